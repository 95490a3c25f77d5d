/*
 * Binds the main fragment tab item, whose whole layout is one TextView, so lblItem and the root
 * are the same view. inflate creates the view and passes it to bind, which only checks for null
 * and casts.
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

public final class MainFragmentTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lblItem;

  private MainFragmentTabItemBinding(@NonNull TextView rootView, @NonNull TextView lblItem) {
    this.rootView = rootView;
    this.lblItem = lblItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent gives only layout parameters; addView below
    // attaches on request and throws if parent is null.
    View root = inflater.inflate(R.layout.main_fragment_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentTabItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException, and bind has no
    // other check to fail.
    TextView lblItem = (TextView) rootView;

    return new MainFragmentTabItemBinding((TextView) rootView, lblItem);
  }
}
