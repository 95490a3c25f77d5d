/*
 * Binds the challenge_detail_user_dialog layout to an object whose final fields hold its avatar
 * images, arrow, close button, info panel and text views, so callers use them without their own
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id and only then calls the private constructor. If any lookup fails, bind
 * throws instead of returning a partly filled binding, so every field of a returned instance is
 * set.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ChallengeDetailUserDialogBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot(); the same object is also exposed as
   * layoutItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarRectangle;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this and rootView are one
   * object.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfoDescription;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which calls this after every lookup has
   * returned a non-null view.
   */
  private ChallengeDetailUserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarRectangle, @NonNull ImageButton ivClose,
      @NonNull LinearLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvDescription, @NonNull TextView tvInfoDescription,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRectangle = ivAvatarRectangle;
    this.ivClose = ivClose;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvDescription = tvDescription;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoTitle = tvInfoTitle;
    this.tvQuestionCount = tvQuestionCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout parameters
   * from, so this suits content whose parameters are set elsewhere.
   */
  @NonNull
  public static ChallengeDetailUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the call
    // returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.challenge_detail_user_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent child, so when several views are
   * missing only the earliest is reported (a layout lacking both ivArrow and ivAvatar names
   * ivArrow). rootView must also be a ConstraintLayout for the casts below to succeed.
   */
  @NonNull
  public static ChallengeDetailUserDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error below.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarRectangle;
      ImageView ivAvatarRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRectangle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step has no null check and cannot reach
      // the error below.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoDescription;
      TextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ChallengeDetailUserDialogBinding((ConstraintLayout) rootView, ivArrow, ivAvatar,
          ivAvatarRectangle, ivClose, layoutInfo, layoutItem, tvDescription, tvInfoDescription,
          tvInfoTitle, tvQuestionCount, tvUserName);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the view's full resource name, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
