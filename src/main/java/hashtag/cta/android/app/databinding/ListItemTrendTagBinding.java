/*
 * Binds one trend tag row, giving typed access to its root and to the tag and user count labels.
 * inflate creates the row from its layout, optionally adds it to the parent, then calls bind; bind
 * checks each label in turn and throws naming the first one it cannot find.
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

public final class ListItemTrendTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblItem;

  @NonNull
  public final TextView lblUserCount;

  private ListItemTrendTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextView lblItem,
      @NonNull TextView lblUserCount) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.lblItem = lblItem;
    this.lblUserCount = lblUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTrendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the parent lends only layout parameters;
    // attaching happens below, and asking to attach with a null parent throws.
    View root = inflater.inflate(R.layout.list_item_trend_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrendTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // layoutItem needs no lookup because it is the root; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout layoutItem = (LinearLayout) rootView;

      // id is recorded before the lookup so that a break reports this view; if only lblUserCount
      // is missing, the message names lblUserCount.
      id = R.id.lblItem;
      TextView lblItem = ViewBindings.findChildViewById(rootView, id);
      if (lblItem == null) {
        break missingId;
      }

      id = R.id.lblUserCount;
      TextView lblUserCount = ViewBindings.findChildViewById(rootView, id);
      if (lblUserCount == null) {
        break missingId;
      }

      return new ListItemTrendTagBinding((LinearLayout) rootView, layoutItem, lblItem, lblUserCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
