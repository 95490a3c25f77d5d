/*
 * Binds the challenge_device_limit_dialog layout, holding its status image, info container and
 * header, info and action text views as final fields. inflate produces the view tree and hands its
 * root to bind, which resolves each child by id before calling the private constructor. A missing
 * child makes bind throw, so an instance exists only with all its views present.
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

import hashtag.cta.android.app.R;

public final class ChallengeDeviceLimitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Refers to the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInfo;

  /**
   * Reached only from bind, after each lookup has produced a view.
   */
  private ChallengeDeviceLimitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvAction, @NonNull TextView tvHeader,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvAction = tvAction;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDeviceLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the view for the caller to place, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDeviceLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // returned view stays the layout root; attachment is done below.
    View root = inflater.inflate(R.layout.challenge_device_limit_dialog, parent, false);
    // This branch dereferences parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivStatus, layoutInfo, tvAction, tvHeader, tvInfo in that order; the first one absent
   * ends the block and is the only one named in the exception.
   */
  @NonNull
  public static ChallengeDeviceLimitDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error below.
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the error below.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ChallengeDeviceLimitDialogBinding((ConstraintLayout) rootView, ivStatus,
          layoutInfo, layoutItem, tvAction, tvHeader, tvInfo);
    }
    // Translates the id of the first missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
