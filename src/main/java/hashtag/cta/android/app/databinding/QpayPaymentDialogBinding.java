/*
 * Gives typed access to the qpay_payment_dialog layout: close and icon images, price and
 * extra-point labels, two inner ConstraintLayouts and a RecyclerView for deep links. The inflate
 * overloads create the view tree and route it through bind, which can also be called on an
 * existing root. bind resolves every child by id in declaration order, and the first absence
 * aborts with a NullPointerException carrying that id's resource name. Unlike the item bindings in
 * this package, layoutItem here is a real child found by id, not the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class QpayPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Resolved by id as a view under the root, so it is a distinct object from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblExtraPoint;

  @NonNull
  public final TextView lblPrice;

  /**
   * bind only stores this reference; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvQrDeepLinks;

  private QpayPaymentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView lblExtraPoint,
      @NonNull TextView lblPrice, @NonNull RecyclerView rvQrDeepLinks) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.lblExtraPoint = lblExtraPoint;
    this.lblPrice = lblPrice;
    this.rvQrDeepLinks = rvQrDeepLinks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QpayPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QpayPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater size the root from the
    // parent's layout params without adding it.
    View root = inflater.inflate(R.layout.qpay_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QpayPaymentDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // A real lookup, so a layout without this id fails here with its own name in the message.
      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.lblExtraPoint;
      TextView lblExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (lblExtraPoint == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.rvQrDeepLinks;
      RecyclerView rvQrDeepLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvQrDeepLinks == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new QpayPaymentDialogBinding((ConstraintLayout) rootView, ivClose, ivIcon, layoutInfo,
          layoutItem, lblExtraPoint, lblPrice, rvQrDeepLinks);
    }
    // Example: if layoutInfo is absent, id is R.id.layoutInfo and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
