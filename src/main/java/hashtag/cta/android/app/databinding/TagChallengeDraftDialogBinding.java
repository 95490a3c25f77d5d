/*
 * Holds typed references into the tag_challenge_draft_dialog layout: a close image, an action row,
 * an info block and five text labels, all resolved once from the inflated tree. The inflate
 * overloads create the view hierarchy and pass its root to bind. bind checks each required id in
 * turn and constructs the holder only if all of them are present. The root doubles as layoutItem,
 * so it must be a ConstraintLayout.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class TagChallengeDraftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblBody;

  @NonNull
  public final TextView lblDelete;

  @NonNull
  public final TextView lblDraftMessage;

  @NonNull
  public final TextView lblEdit;

  @NonNull
  public final TextView lblTitle;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private TagChallengeDraftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutAction,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView lblBody, @NonNull TextView lblDelete, @NonNull TextView lblDraftMessage,
      @NonNull TextView lblEdit, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutAction = layoutAction;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.lblBody = lblBody;
    this.lblDelete = lblDelete;
    this.lblDraftMessage = lblDraftMessage;
    this.lblEdit = lblEdit;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagChallengeDraftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagChallengeDraftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, which is the
    // view bind expects. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.tag_challenge_draft_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails with NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagChallengeDraftDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      // A nested ConstraintLayout found by id, unlike layoutItem below, which is the root itself.
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.lblBody;
      TextView lblBody = ViewBindings.findChildViewById(rootView, id);
      if (lblBody == null) {
        break missingId;
      }

      id = R.id.lblDelete;
      TextView lblDelete = ViewBindings.findChildViewById(rootView, id);
      if (lblDelete == null) {
        break missingId;
      }

      id = R.id.lblDraftMessage;
      TextView lblDraftMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblDraftMessage == null) {
        break missingId;
      }

      id = R.id.lblEdit;
      TextView lblEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblEdit == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new TagChallengeDraftDialogBinding((ConstraintLayout) rootView, ivClose, layoutAction,
          layoutInfo, layoutItem, lblBody, lblDelete, lblDraftMessage, lblEdit, lblTitle);
    }
    // Reached only through a break. getResourceName turns the pending id into its package:id/name
    // form; for example, it names ivClose when that first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
