/*
 * Binds the delete_confirm_dialog layout: it inflates it or accepts an inflated root, then keeps
 * the root and six subviews as typed fields. inflate delegates to bind, and bind finds five
 * children by id before calling the private constructor. If any child is missing, bind throws
 * NullPointerException naming that id. layoutItem is the root cast to ConstraintLayout, not a
 * separate child.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class DeleteConfirmDialogBinding implements ViewBinding {
  /**
   * Same view object as layoutItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblBody;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DeleteConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView lblBody, @NonNull TextView lblTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.lblBody = lblBody;
    this.lblTitle = lblTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, and the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; adding it
    // manually when attachToParent is set needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checks run in the order layoutInfo, lblBody, lblTitle, tvCancel, tvConfirm, and id records
    // whichever was tried last, so the error names the first one absent.
    missingId: {
      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The root doubles as layoutItem; this cast and the one in the constructor call both require
      // a ConstraintLayout root.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.lblBody;
      TextView lblBody = ViewBindings.findChildViewById(rootView, id);
      if (lblBody == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DeleteConfirmDialogBinding((ConstraintLayout) rootView, layoutInfo, layoutItem,
          lblBody, lblTitle, tvCancel, tvConfirm);
    }
    // Reached only through a break, so id is always the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
