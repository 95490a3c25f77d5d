/*
 * Binds the item_extra_point_buy_option layout: its ConstraintLayout root plus six child views
 * found by id are kept as final fields for callers to fill in. Both inflate overloads finish in
 * bind. bind checks ivThunder, layoutValue, tvDescription, tvDiscount, tvPrice and tvTitle in that
 * order and reaches the private constructor only when none is null. The first missing view stops
 * the search and is reported by name in a NullPointerException.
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

public final class ItemExtraPointBuyOptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; layoutOption refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThunder;

  @NonNull
  public final ConstraintLayout layoutOption;

  /**
   * A nested ConstraintLayout found by id inside the root, unlike layoutOption, which is the root.
   */
  @NonNull
  public final ConstraintLayout layoutValue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemExtraPointBuyOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThunder, @NonNull ConstraintLayout layoutOption,
      @NonNull ConstraintLayout layoutValue, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscount, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThunder = ivThunder;
    this.layoutOption = layoutOption;
    this.layoutValue = layoutValue;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraPointBuyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraPointBuyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attachment, if
    // asked for, happens through the explicit addView below.
    View root = inflater.inflate(R.layout.item_extra_point_buy_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraPointBuyOptionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Breaking out of this block skips the constructor; id still holds the id that was not found.
    missingId: {
      id = R.id.ivThunder;
      ImageView ivThunder = ViewBindings.findChildViewById(rootView, id);
      if (ivThunder == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it needs no null check.
      ConstraintLayout layoutOption = (ConstraintLayout) rootView;

      id = R.id.layoutValue;
      ConstraintLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first gap is reported: with tvDiscount and tvPrice
      // both absent, the message names tvDiscount, because the break happens before tvPrice is
      // tried.
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExtraPointBuyOptionBinding((ConstraintLayout) rootView, ivThunder,
          layoutOption, layoutValue, tvDescription, tvDiscount, tvPrice, tvTitle);
    }
    // Builds the message from the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
