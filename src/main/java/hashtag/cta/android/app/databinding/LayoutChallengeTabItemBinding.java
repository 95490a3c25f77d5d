/*
 * Wraps the layout_challenge_tab_item layout, whose FrameLayout root contains a single required
 * label. inflate builds the tree, and bind finds the label, throwing with its resource name if it
 * is absent.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class LayoutChallengeTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lblItem;

  private LayoutChallengeTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lblItem) {
    this.rootView = rootView;
    this.lblItem = lblItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done separately so that bind gets
    // the tab item root, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_challenge_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a failure always reports lblItem. A root that is not a FrameLayout
    // throws ClassCastException at the return.
    missingId: {
      id = R.id.lblItem;
      TextView lblItem = ViewBindings.findChildViewById(rootView, id);
      if (lblItem == null) {
        break missingId;
      }

      return new LayoutChallengeTabItemBinding((FrameLayout) rootView, lblItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
