/*
 * Binds a list item whose whole layout is one TextView serving as the add button. inflate passes
 * the inflated view to bind, which needs no child lookup because the root and lblAddButton are the
 * same TextView.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hashtag.cta.android.app.R;

public final class ListItemAddTagAddButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lblAddButton;

  private ListItemAddTagAddButtonBinding(@NonNull TextView rootView,
      @NonNull TextView lblAddButton) {
    this.rootView = rootView;
    this.lblAddButton = lblAddButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddTagAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddTagAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_add_tag_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddTagAddButtonBinding bind(@NonNull View rootView) {
    // Rejects null up front with an exception naming rootView, since casting null does not throw
    // and would otherwise yield a binding of null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root directly; a root that is not a TextView throws ClassCastException.
    TextView lblAddButton = (TextView) rootView;

    return new ListItemAddTagAddButtonBinding((TextView) rootView, lblAddButton);
  }
}
