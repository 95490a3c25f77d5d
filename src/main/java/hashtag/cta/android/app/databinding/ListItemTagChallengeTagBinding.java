/*
 * Binds the tag challenge tag item, a layout made of one TextView, so lblItem refers to the root
 * view itself. Both inflate overloads end in bind, which only checks for null and casts.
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

public final class ListItemTagChallengeTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lblItem;

  private ListItemTagChallengeTagBinding(@NonNull TextView rootView, @NonNull TextView lblItem) {
    this.rootView = rootView;
    this.lblItem = lblItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTagChallengeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTagChallengeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters without attaching; addView below attaches
    // only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.list_item_tag_challenge_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTagChallengeTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and lblItem are one object, so text set through lblItem changes the root; a
    // non-TextView root throws ClassCastException here.
    TextView lblItem = (TextView) rootView;

    return new ListItemTagChallengeTagBinding((TextView) rootView, lblItem);
  }
}
