/*
 * Inflates the donation_success_dialog layout, or binds an existing root, and exposes eight
 * looked-up subviews plus the root as typed fields. Both inflate overloads funnel into bind. bind
 * checks the children one at a time and builds the binding through the private constructor only
 * after every lookup succeeds. Otherwise it throws with the resource name of the first missing id.
 * Unlike the other dialog bindings here, layoutItem is found by id as a descendant, so it is a
 * different view from getRoot().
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

public final class DonationSuccessDialogBinding implements ViewBinding {
  /**
   * Held separately from layoutItem, which here is a child found by id rather than the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView rather than an ImageButton, so a layout that declares this id with a different
   * view type fails the lookup with ClassCastException.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only path here, and it passes no null argument.
   */
  private DonationSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvAction, @NonNull TextView tvBody,
      @NonNull TextView tvFooter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.tvAction = tvAction;
    this.tvBody = tvBody;
    this.tvFooter = tvFooter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the layout gets no parent layout params and is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so that the returned view is the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.donation_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationSuccessDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookup order decides which id the error reports when several are absent; with ivIcon and
    // tvTitle both missing, ivIcon is named.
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

      // layoutItem must exist as a descendant of rootView with this id; the root itself is not
      // used for it.
      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a non-ConstraintLayout root
      // throws ClassCastException at this point.
      return new DonationSuccessDialogBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          layoutInfo, layoutItem, tvAction, tvBody, tvFooter, tvTitle);
    }
    // id holds the failed lookup's id; getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
