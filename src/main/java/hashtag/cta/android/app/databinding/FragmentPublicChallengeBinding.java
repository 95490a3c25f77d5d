/*
 * Binds the fragment_public_challenge layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the layout and passes its root to bind. bind looks up each child by ID in
 * declaration order, breaks to a single throw naming the first one missing, and otherwise hands
 * every view to the private constructor. Unlike the profile binding, the root has no public field
 * of its own besides what getRoot returns.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.utils.custom_view.XPView;

/**
 * Instances are created only through bind; every field is final and is set once.
 */
public final class FragmentPublicChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as XPView, so bind's lookup fails with ClassCastException if the view with this ID is of
   * another type.
   */
  @NonNull
  public final XPView extraPoint;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGlove;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutJoinChallenge;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView tvCreateChallenge;

  @NonNull
  public final TextView tvInfo;

  private FragmentPublicChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull XPView extraPoint, @NonNull ImageView ivCategoryLogo,
      @NonNull ImageView ivClose, @NonNull ImageView ivGlove, @NonNull ImageView ivLock,
      @NonNull LinearLayout layoutClose, @NonNull LinearLayout layoutJoinChallenge,
      @NonNull LinearLayout layoutProgress, @NonNull TextView tvCreateChallenge,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.container = container;
    this.extraPoint = extraPoint;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.ivGlove = ivGlove;
    this.ivLock = ivLock;
    this.layoutClose = layoutClose;
    this.layoutJoinChallenge = layoutJoinChallenge;
    this.layoutProgress = layoutProgress;
    this.tvCreateChallenge = tvCreateChallenge;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the root's layout params are built for it, then attaches by hand. A true
   * attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentPublicChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_public_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the constructor call throws
   * ClassCastException. Lookups search only below rootView.
   */
  @NonNull
  public static FragmentPublicChallengeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw below, with the failed ID left in id.
    // For example, if ivGlove is missing, the lookups after it never run.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.extraPoint;
      XPView extraPoint = ViewBindings.findChildViewById(rootView, id);
      if (extraPoint == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGlove;
      ImageView ivGlove = ViewBindings.findChildViewById(rootView, id);
      if (ivGlove == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutJoinChallenge;
      LinearLayout layoutJoinChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinChallenge == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.tvCreateChallenge;
      TextView tvCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChallenge == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new FragmentPublicChallengeBinding((ConstraintLayout) rootView, container, extraPoint,
          ivCategoryLogo, ivClose, ivGlove, ivLock, layoutClose, layoutJoinChallenge, layoutProgress,
          tvCreateChallenge, tvInfo);
    }
    // Turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
