/*
 * Binds the item_category_loading layout, a CardView holding two images and one label, to typed
 * fields. The inflate overloads inflate the layout and hand the root to bind, which resolves each
 * child by id. bind returns a binding only when every child is found, so the public fields are
 * never null. layoutItem is the root card itself.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class ItemCategoryLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final TextView tvChallenge;

  private ItemCategoryLoadingBinding(@NonNull CardView rootView, @NonNull ImageView ivChallenge,
      @NonNull ImageView ivLogo, @NonNull CardView layoutItem, @NonNull TextView tvChallenge) {
    this.rootView = rootView;
    this.ivChallenge = ivChallenge;
    this.ivLogo = ivLogo;
    this.layoutItem = layoutItem;
    this.tvChallenge = tvChallenge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root; addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLoadingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivChallenge;
      // The cast throws ClassCastException if the view with this id is not an ImageView.
      ImageView ivChallenge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChallenge == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // layoutItem is not looked up; the root is cast directly, so a root that is not a CardView
      // fails here.
      CardView layoutItem = (CardView) rootView;

      id = R.id.tvChallenge;
      TextView tvChallenge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      return new ItemCategoryLoadingBinding((CardView) rootView, ivChallenge, ivLogo, layoutItem,
          tvChallenge);
    }
    // id holds the first id whose lookup returned null, e.g. R.id.ivLogo when only ivChallenge was
    // found, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
