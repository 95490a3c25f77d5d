/*
 * Binds the tag challenge result tag item, whose layout is a single TextView, so lblItem and the
 * root are the same view. inflate builds the view from its layout and passes it to bind, which
 * looks up no children.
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

public final class ListItemTagChallengeResultTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lblItem;

  private ListItemTagChallengeResultTagBinding(@NonNull TextView rootView,
      @NonNull TextView lblItem) {
    this.rootView = rootView;
    this.lblItem = lblItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTagChallengeResultTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTagChallengeResultTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_item_tag_challenge_result_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTagChallengeResultTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; with no children to find,
    // this and a null root are the only ways bind fails.
    TextView lblItem = (TextView) rootView;

    return new ListItemTagChallengeResultTagBinding((TextView) rootView, lblItem);
  }
}
