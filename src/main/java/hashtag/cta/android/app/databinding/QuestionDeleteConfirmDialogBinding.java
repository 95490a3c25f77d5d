/*
 * Binds the question_delete_confirm_dialog layout under a ConstraintLayout root: a title, a
 * question text, cancel and confirm labels, a mask view and an inner info layout. inflate creates
 * the tree and passes it to bind, and callers holding an inflated root call bind directly. bind
 * checks six children by id in turn and throws a NullPointerException naming the first one
 * missing. layoutItem is the root itself, not a looked-up child.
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

public final class QuestionDeleteConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * Typed only as View, so any widget class can carry this id in the layout.
   */
  @NonNull
  public final View layoutMask;

  @NonNull
  public final TextView lblCancel;

  @NonNull
  public final TextView lblConfirm;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  private QuestionDeleteConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull View layoutMask, @NonNull TextView lblCancel, @NonNull TextView lblConfirm,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.layoutMask = layoutMask;
    this.lblCancel = lblCancel;
    this.lblConfirm = lblConfirm;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDeleteConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDeleteConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_delete_confirm_dialog, parent, false);
    // The root is always inflated detached first and then added only if asked, so both paths reach
    // bind with the same tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDeleteConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // Taken from the root, so it can never be the missing view; id keeps R.id.layoutInfo across
      // this step.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.layoutMask;
      // Any View subclass is accepted here, matching the field's type.
      View layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.lblCancel;
      TextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lblConfirm;
      TextView lblConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lblConfirm == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QuestionDeleteConfirmDialogBinding((ConstraintLayout) rootView, layoutInfo,
          layoutItem, layoutMask, lblCancel, lblConfirm, tvQuestion, tvTitle);
    }
    // Reached only through a break; on success, the return above leaves the method first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
