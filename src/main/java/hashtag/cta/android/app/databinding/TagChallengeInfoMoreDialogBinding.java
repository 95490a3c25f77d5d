/*
 * Gives typed access to the tag_challenge_info_more_dialog layout: two plain views named top and
 * bottom, a card, a linear layout and three labels. inflate builds the tree and hands its root to
 * bind. bind resolves each id in order and either returns a complete holder or throws, naming the
 * first id it could not find. The ConstraintLayout root is stored twice, as the root and as
 * layoutItem.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class TagChallengeInfoMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final CardView layoutEdit;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView lblDelete;

  @NonNull
  public final TextView lblEdit;

  @NonNull
  public final TextView lblResult;

  @NonNull
  public final View top;

  private TagChallengeInfoMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull CardView layoutEdit, @NonNull ConstraintLayout layoutItem,
      @NonNull LinearLayout layoutMore, @NonNull TextView lblDelete, @NonNull TextView lblEdit,
      @NonNull TextView lblResult, @NonNull View top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.layoutEdit = layoutEdit;
    this.layoutItem = layoutItem;
    this.layoutMore = layoutMore;
    this.lblDelete = lblDelete;
    this.lblEdit = lblEdit;
    this.lblResult = lblResult;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagChallengeInfoMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagChallengeInfoMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself, and attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.tag_challenge_info_more_dialog, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagChallengeInfoMoreDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      // findChildViewById returns the view under the declared type, so a layoutEdit that is not a
      // CardView fails with ClassCastException instead of the missing-view error.
      CardView layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      // The root is reused as layoutItem, with no lookup or null check of its own.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.lblDelete;
      TextView lblDelete = ViewBindings.findChildViewById(rootView, id);
      if (lblDelete == null) {
        break missingId;
      }

      id = R.id.lblEdit;
      TextView lblEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblEdit == null) {
        break missingId;
      }

      id = R.id.lblResult;
      TextView lblResult = ViewBindings.findChildViewById(rootView, id);
      if (lblResult == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new TagChallengeInfoMoreDialogBinding((ConstraintLayout) rootView, bottom, layoutEdit,
          layoutItem, layoutMore, lblDelete, lblEdit, lblResult, top);
    }
    // The message reports only the first missing id in check order, even when several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
