/*
 * Inflates the error_dialog layout, or binds an existing root, and exposes the root and five
 * subviews as typed fields. The inflate overloads delegate to bind. bind finds four children by
 * id, then builds the binding through the private constructor. If any child is missing, it throws
 * naming the missing id. layoutItem is the root cast to ConstraintLayout, not a separate child.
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

public final class ErrorDialogBinding implements ViewBinding {
  /**
   * Same object as layoutItem; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Here layoutInfo is a LinearLayout, so a layout declaring this id as another view type fails
   * bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvClose;

  private ErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvBody, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvBody = tvBody;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root comes back; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order ivIcon, layoutInfo, tvBody, tvClose sets which id is reported: the first one absent.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before tvBody and
      // tvClose are looked up.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new ErrorDialogBinding((ConstraintLayout) rootView, ivIcon, layoutInfo, layoutItem,
          tvBody, tvClose);
    }
    // id still holds the failed lookup's id, and getResourceName expands it to package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
