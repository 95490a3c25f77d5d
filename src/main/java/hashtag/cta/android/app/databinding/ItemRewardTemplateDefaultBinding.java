/*
 * Binds the item_reward_template_default layout, a LinearLayout root holding one TextView, to
 * typed final fields. inflate builds the tree and hands it to bind. bind casts the root and looks
 * up tvItem, throwing if it is absent.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class ItemRewardTemplateDefaultBinding implements ViewBinding {
  /**
   * Same object as layoutItem; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvItem;

  private ItemRewardTemplateDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTemplateDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTemplateDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_reward_template_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTemplateDefaultBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup here, so a root of the wrong type throws ClassCastException
    // even if tvItem is also absent.
    LinearLayout layoutItem = (LinearLayout) rootView;

    int id = R.id.tvItem;
    TextView tvItem = ViewBindings.findChildViewById(rootView, id);
    if (tvItem == null) {
      // Only one child is required, so the check and the exception are made inline rather than
      // through a labelled block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRewardTemplateDefaultBinding((LinearLayout) rootView, layoutItem,
        tvItem);
  }
}
