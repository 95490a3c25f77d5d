/*
 * Binds the list item that shows one selected tag, a layout made of a single TextView. bind treats
 * that root as lblTag, so getRoot and lblTag always return the same view. There are no children to
 * look up, and thus no missing-view error.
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

public final class ListItemAddTagSelectedTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lblTag;

  private ListItemAddTagSelectedTagBinding(@NonNull TextView rootView, @NonNull TextView lblTag) {
    this.rootView = rootView;
    this.lblTag = lblTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddTagSelectedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddTagSelectedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_add_tag_selected_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddTagSelectedTagBinding bind(@NonNull View rootView) {
    // Null is rejected up front because the cast below accepts null and would build a binding
    // holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView lblTag = (TextView) rootView;

    return new ListItemAddTagSelectedTagBinding((TextView) rootView, lblTag);
  }
}
