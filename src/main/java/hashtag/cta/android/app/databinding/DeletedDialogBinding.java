/*
 * Inflates the deleted_dialog layout, or binds an already inflated root, and keeps nine typed
 * subview references alongside the root. Both inflate overloads hand the inflated view to bind.
 * bind searches for eight children by id, in a fixed order, and constructs the binding only when
 * all are present. Otherwise it throws NullPointerException carrying the resource name of the
 * first missing id. layoutItem is the root cast to ConstraintLayout, so it is the same object
 * getRoot() returns.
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

import hashtag.cta.android.app.R;

public final class DeletedDialogBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind also stores it in layoutItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout confirmContainer;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivGlove;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoDescription;

  /**
   * Private; bind is the only caller, and it has already checked every argument for null.
   */
  private DeletedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout confirmContainer, @NonNull ImageButton ivClose,
      @NonNull ImageView ivGlove, @NonNull ImageView ivHeader, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvConfirm, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoDescription) {
    this.rootView = rootView;
    this.confirmContainer = confirmContainer;
    this.ivClose = ivClose;
    this.ivGlove = ivGlove;
    this.ivHeader = ivHeader;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvInfoDescription = tvInfoDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs, while a given parent still supplies layout params; if attachToParent is true, parent
    // must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.deleted_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletedDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup updates id before searching, so a break always leaves id naming the view that
    // was not found; with ivGlove and tvInfo both missing, ivGlove is reported.
    missingId: {
      id = R.id.confirmContainer;
      // findChildViewById is generic, so a view with this id that is not a LinearLayout fails with
      // ClassCastException at the assignment rather than being treated as missing.
      LinearLayout confirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGlove;
      ImageView ivGlove = ViewBindings.findChildViewById(rootView, id);
      if (ivGlove == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // Not looked up by id: a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoDescription;
      TextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      return new DeletedDialogBinding((ConstraintLayout) rootView, confirmContainer, ivClose,
          ivGlove, ivHeader, layoutInfo, layoutItem, tvConfirm, tvInfo, tvInfoDescription);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
