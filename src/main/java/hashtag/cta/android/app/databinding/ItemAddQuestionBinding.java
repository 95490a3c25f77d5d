/*
 * Wraps the add-question item layout, whose root is a CardView and whose only bound view is that
 * root. There are no child lookups, so bind cannot fail on a missing id.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import hashtag.cta.android.app.R;

public final class ItemAddQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutItem;

  private ItemAddQuestionBinding(@NonNull CardView rootView,
      @NonNull CardView layoutItem) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddQuestionBinding bind(@NonNull View rootView) {
    // layoutItem and rootView are the same object. The cast throws ClassCastException if the view
    // handed to bind is not a CardView.
    CardView layoutItem = (CardView) rootView;

    return new ItemAddQuestionBinding((CardView) rootView, layoutItem);
  }
}
