/*
 * Binds the extra_point_snack_bar layout. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up six child views by id, uses the root itself as layoutRoot, and wraps
 * everything in one holder whose fields never change. A layout that lacks any looked-up id fails
 * in bind, so both paths fail the same way, with a NullPointerException naming the first absent
 * id.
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

public final class ExtraPointSnackBarBinding implements ViewBinding {
  /**
   * The same object as layoutRoot; getRoot returns it so callers can place the whole snack bar in
   * a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Not a child lookup: bind fills it with the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ExtraPointSnackBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.layoutClose = layoutClose;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraPointSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the tree comes back detached and the caller must
    // add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraPointSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent. Attaching is done by addView below, and a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.extra_point_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraPointSnackBarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching. A null result jumps past the return to the throw
    // below, so this order decides which id is reported when several are absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // tvMessage and tvTitle are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExtraPointSnackBarBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          layoutClose, layoutContent, layoutRoot, tvMessage, tvTitle);
    }
    // Example: if ivClose is found but ivIcon is absent, id is left at R.id.ivIcon and the message
    // ends with its resource name, id/ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
