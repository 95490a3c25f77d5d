/*
 * Binds the item_category_skeleton layout, a root CardView with a single challenge image, to typed
 * fields. The inflate overloads pass the inflated root to bind, which finds the one child or
 * throws. layoutItem and getRoot refer to the same card.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class ItemCategorySkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final CardView layoutItem;

  private ItemCategorySkeletonBinding(@NonNull CardView rootView, @NonNull ImageView ivChallenge,
      @NonNull CardView layoutItem) {
    this.rootView = rootView;
    this.ivChallenge = ivChallenge;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the root card; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_category_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySkeletonBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block: a missing image throws at once, naming
    // R.id.ivChallenge.
    ImageView ivChallenge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivChallenge);
    if (ivChallenge == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivChallenge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, not searched for, so a root that is not a CardView throws
    // ClassCastException.
    CardView layoutItem = (CardView) rootView;

    return new ItemCategorySkeletonBinding((CardView) rootView, ivChallenge, layoutItem);
  }
}
