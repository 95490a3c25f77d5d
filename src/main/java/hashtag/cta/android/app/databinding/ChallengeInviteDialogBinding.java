/*
 * Binds the challenge_invite_dialog layout, exposing its code, link, title and close labels and
 * the row containers for copying a link, saving an image, sharing and specific apps as final
 * fields. The inflate overloads build the view tree from that layout and hand the root to bind,
 * which looks up each child by id and then calls the private constructor. If any child is absent,
 * bind throws, so a returned instance never holds a null view. The root view is reachable both
 * through getRoot() and through layoutItem.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.custom.NoPaddingTextView;

public final class ChallengeInviteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutCopyLink;

  @NonNull
  public final LinearLayout layoutFacebook;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutInstagram;

  /**
   * Holds the root view itself; bind casts it instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutMessenger;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutSaveImage;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView lblClose;

  /**
   * Typed as the app's NoPaddingTextView, so the layout's lblCode element must be of that class or
   * a subclass for the assignment in bind to work.
   */
  @NonNull
  public final NoPaddingTextView lblCode;

  @NonNull
  public final TextView lblLink;

  @NonNull
  public final TextView lblTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ChallengeInviteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCode, @NonNull LinearLayout layoutCopyLink,
      @NonNull LinearLayout layoutFacebook, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutInstagram, @NonNull ConstraintLayout layoutItem,
      @NonNull LinearLayout layoutMessenger, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutSaveImage, @NonNull LinearLayout layoutShare,
      @NonNull TextView lblClose, @NonNull NoPaddingTextView lblCode, @NonNull TextView lblLink,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.layoutCode = layoutCode;
    this.layoutCopyLink = layoutCopyLink;
    this.layoutFacebook = layoutFacebook;
    this.layoutInfo = layoutInfo;
    this.layoutInstagram = layoutInstagram;
    this.layoutItem = layoutItem;
    this.layoutMessenger = layoutMessenger;
    this.layoutMore = layoutMore;
    this.layoutSaveImage = layoutSaveImage;
    this.layoutShare = layoutShare;
    this.lblClose = lblClose;
    this.lblCode = lblCode;
    this.lblLink = lblLink;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no layout parameters are built for the root from its layout_ attributes
   * and the view is not attached anywhere.
   */
  @NonNull
  public static ChallengeInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout root,
    // which bind needs, and the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.challenge_invite_dialog, parent, false);
    // Attaching needs a non-null parent because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the order of the fields and ends at the first missing one, so the
   * exception names only that one. For example, a layout lacking layoutFacebook and lblTitle
   * reports layoutFacebook, since it is checked first. The root must be a ConstraintLayout for the
   * casts to succeed.
   */
  @NonNull
  public static ChallengeInviteDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error below.
    int id;
    missingId: {
      id = R.id.layoutCode;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layoutCopyLink;
      LinearLayout layoutCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyLink == null) {
        break missingId;
      }

      id = R.id.layoutFacebook;
      LinearLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutInstagram;
      LinearLayout layoutInstagram = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstagram == null) {
        break missingId;
      }

      // The root is used as-is, so this step needs no lookup or null check.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.layoutMessenger;
      LinearLayout layoutMessenger = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessenger == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutSaveImage;
      LinearLayout layoutSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveImage == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.lblClose;
      TextView lblClose = ViewBindings.findChildViewById(rootView, id);
      if (lblClose == null) {
        break missingId;
      }

      id = R.id.lblCode;
      // The returned view is assigned to a NoPaddingTextView variable, so a view of another class
      // under this id would fail with ClassCastException rather than the missing-view error.
      NoPaddingTextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblLink;
      TextView lblLink = ViewBindings.findChildViewById(rootView, id);
      if (lblLink == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out of the block, so every argument is
      // non-null.
      return new ChallengeInviteDialogBinding((ConstraintLayout) rootView, layoutCode,
          layoutCopyLink, layoutFacebook, layoutInfo, layoutInstagram, layoutItem, layoutMessenger,
          layoutMore, layoutSaveImage, layoutShare, lblClose, lblCode, lblLink, lblTitle);
    }
    // id is the one assigned just before the failed lookup; getResourceName gives its full
    // resource name, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
