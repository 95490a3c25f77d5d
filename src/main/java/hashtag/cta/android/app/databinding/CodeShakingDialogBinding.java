/*
 * Holds direct references to the views of the code_shaking_dialog layout: a Lottie animation, a
 * header image, and three texts. inflate creates the layout and passes the root to bind. bind
 * looks up five children by ID in a fixed order and reuses the root as layoutItem. It returns a
 * binding only when all five are found and otherwise throws NullPointerException naming the first
 * one missing.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import hashtag.cta.android.app.R;

public final class CodeShakingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library. The view with this ID must be that class,
   * or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationShaking;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Same object as rootView: bind passes the root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvShake;

  @NonNull
  public final TextView tvShaking;

  private CodeShakingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationShaking, @NonNull ImageView ivHeader,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvInfo, @NonNull TextView tvShake,
      @NonNull TextView tvShaking) {
    this.rootView = rootView;
    this.animationShaking = animationShaking;
    this.ivHeader = ivHeader;
    this.layoutItem = layoutItem;
    this.tvInfo = tvInfo;
    this.tvShake = tvShake;
    this.tvShaking = tvShaking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeShakingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeShakingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView attaches the
    // root afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.code_shaking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeShakingDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.animationShaking;
      // Before each lookup, id is set to the ID being looked up, so after a break it names the
      // failed view. For example, if tvShake is missing, tvShaking is never checked and the error
      // names tvShake.
      LottieAnimationView animationShaking = ViewBindings.findChildViewById(rootView, id);
      if (animationShaking == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The root itself is used here. The cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvShake;
      TextView tvShake = ViewBindings.findChildViewById(rootView, id);
      if (tvShake == null) {
        break missingId;
      }

      id = R.id.tvShaking;
      TextView tvShaking = ViewBindings.findChildViewById(rootView, id);
      if (tvShaking == null) {
        break missingId;
      }

      return new CodeShakingDialogBinding((ConstraintLayout) rootView, animationShaking, ivHeader,
          layoutItem, tvInfo, tvShake, tvShaking);
    }
    // getResourceName turns the failing numeric ID into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
