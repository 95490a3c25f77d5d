/*
 * Wraps the payment-confirm dialog layout: an avatar, a category logo, a close button, action and
 * info areas, and an extra-point block with its label. The inflate overloads build the layout and
 * hand the root to bind. bind finds the nine children by id in field order and stops at the first
 * one absent, then passes them with the root to the private constructor. One field, layoutItem, is
 * the root itself rather than a child. All references are final once built.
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

public final class PaymentConfirmDialogBinding implements ViewBinding {
  /**
   * Same object as layoutItem; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Circular image view from the CircleImageView library, typed so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * A nested ConstraintLayout inside the root, found by id like the plain widgets.
   */
  @NonNull
  public final ConstraintLayout layoutExtraPoint;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Assigned from the root in bind, not searched for, because the child search does not match the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblExtraPoint;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvInfo;

  /**
   * Only bind calls this, after every lookup has returned non-null, so all fields are set.
   */
  private PaymentConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCategoryLogo,
      @NonNull ImageButton ivClose, @NonNull LinearLayout layoutAction,
      @NonNull ConstraintLayout layoutExtraPoint, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView lblExtraPoint,
      @NonNull TextView tvAction, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.layoutAction = layoutAction;
    this.layoutExtraPoint = layoutExtraPoint;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.lblExtraPoint = lblExtraPoint;
    this.tvAction = tvAction;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root's layout_* attributes are not resolved and the view stays unattached.
   */
  @NonNull
  public static PaymentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout parameters; attach is false so the returned view is the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.payment_confirm_dialog, parent, false);
    // Needs a non-null parent when true, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentConfirmDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup; if the first five are found but layoutInfo is
      // missing, id holds R.id.layoutInfo at the break and the last three lookups never run.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutExtraPoint;
      ConstraintLayout layoutExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraPoint == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the first
      // six checks have passed.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.lblExtraPoint;
      TextView lblExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (lblExtraPoint == null) {
        break missingId;
      }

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

      // The root is cast again for rootView, so rootView and layoutItem are the same view.
      return new PaymentConfirmDialogBinding((ConstraintLayout) rootView, ivAvatar, ivCategoryLogo,
          ivClose, layoutAction, layoutExtraPoint, layoutInfo, layoutItem, lblExtraPoint, tvAction,
          tvInfo);
    }
    // Only reached through a break; getResourceName gives the full package:type/entry name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
