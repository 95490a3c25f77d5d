/*
 * Wraps an inflated dialog layout so callers reach its child views through typed final fields
 * instead of repeated id lookups. Both inflate overloads end in bind, and bind can also be handed
 * an existing root view directly. bind either returns a binding holding every view or throws
 * naming the first id it could not find.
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

public final class AppNameChangedDialogBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUmpa;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * This is the same object as rootView, because bind assigns the cast root here rather than
   * looking up a child by id.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private AppNameChangedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivUmpa, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvAction, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    // The constructor is private, so bind is the only path to an instance, and by then every field
    // has passed its null check.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUmpa = ivUmpa;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvAction = tvAction;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNameChangedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to anything and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNameChangedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still returns the inflated root rather than parent. Attaching is done separately below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_name_changed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNameChangedDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUmpa;
      ImageView ivUmpa = ViewBindings.findChildViewById(rootView, id);
      if (ivUmpa == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // There is no lookup or null check here, so a root that is not a ConstraintLayout fails with
      // a ClassCastException instead of the missing-view error.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppNameChangedDialogBinding((ConstraintLayout) rootView, ivClose, ivUmpa,
          layoutInfo, layoutItem, tvAction, tvInfo, tvTitle);
    }
    // id still holds the last lookup tried, so only the first missing view in lookup order is
    // reported, as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
