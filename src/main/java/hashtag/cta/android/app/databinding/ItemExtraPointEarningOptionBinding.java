/*
 * Binds the item_extra_point_earning_option layout: its ConstraintLayout root and six child views
 * found by id are exposed as final fields. Both inflate overloads pass the inflated root to bind.
 * bind resolves ivThunder, layoutValue, tvDescription, tvEqual, tvTitle and tvValue in turn. The
 * binding is built only when all six are found; otherwise the first missing id is thrown as a
 * NullPointerException.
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

public final class ItemExtraPointEarningOptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored as layoutOption.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThunder;

  @NonNull
  public final ConstraintLayout layoutOption;

  /**
   * A child ConstraintLayout looked up by id, separate from the root-level layoutOption.
   */
  @NonNull
  public final ConstraintLayout layoutValue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemExtraPointEarningOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThunder, @NonNull ConstraintLayout layoutOption,
      @NonNull ConstraintLayout layoutValue, @NonNull TextView tvDescription,
      @NonNull TextView tvEqual, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivThunder = ivThunder;
    this.layoutOption = layoutOption;
    this.layoutValue = layoutValue;
    this.tvDescription = tvDescription;
    this.tvEqual = tvEqual;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraPointEarningOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraPointEarningOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is decided by attachToParent
    // just below.
    View root = inflater.inflate(R.layout.item_extra_point_earning_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraPointEarningOptionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup jumps past the constructor call to the code after this block, with id naming
    // the view not found.
    missingId: {
      id = R.id.ivThunder;
      ImageView ivThunder = ViewBindings.findChildViewById(rootView, id);
      if (ivThunder == null) {
        break missingId;
      }

      // The root itself, obtained by cast with no lookup, so it is never the cause of the
      // exception.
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

      id = R.id.tvEqual;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup: if only tvValue is absent, the five earlier checks pass and the message names
      // tvValue.
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemExtraPointEarningOptionBinding((ConstraintLayout) rootView, ivThunder,
          layoutOption, layoutValue, tvDescription, tvEqual, tvTitle, tvValue);
    }
    // Converts the failing int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
