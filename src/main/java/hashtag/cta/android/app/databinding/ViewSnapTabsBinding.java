/*
 * Binds the tab strip layout: it inflates the layout or takes an already inflated root, finds the
 * five children it needs, and holds them as final fields. The public inflate overloads both end in
 * bind, so bind is the one place where the child lookups and the missing-view check happen. A
 * binding exists only once every child has been found, which is why each field can be non-null.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

/**
 * Holds one view tree's references; the root and layoutTabLayout are the same FrameLayout object.
 */
public final class ViewSnapTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutTabLayout;

  @NonNull
  public final ImageView vstBottomButton;

  @NonNull
  public final ImageView vstCenterButton;

  @NonNull
  public final ImageView vstEndButton;

  @NonNull
  public final View vstIndicator;

  @NonNull
  public final ImageView vstStartButton;

  private ViewSnapTabsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutTabLayout, @NonNull ImageView vstBottomButton,
      @NonNull ImageView vstCenterButton, @NonNull ImageView vstEndButton,
      @NonNull View vstIndicator, @NonNull ImageView vstStartButton) {
    this.rootView = rootView;
    this.layoutTabLayout = layoutTabLayout;
    this.vstBottomButton = vstBottomButton;
    this.vstCenterButton = vstCenterButton;
    this.vstEndButton = vstEndButton;
    this.vstIndicator = vstIndicator;
    this.vstStartButton = vstStartButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnapTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnapTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters; the view
    // is then added by hand below, which keeps bind working on an unattached root.
    View root = inflater.inflate(R.layout.view_snap_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnapTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first child that was
    // not found, and the code after the block turns it into a readable resource name.
    missingId: {
      // The root itself doubles as layoutTabLayout; a root that is not a FrameLayout fails here
      // with ClassCastException before any lookup.
      FrameLayout layoutTabLayout = (FrameLayout) rootView;

      id = R.id.vst_bottom_button;
      ImageView vstBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (vstBottomButton == null) {
        break missingId;
      }

      id = R.id.vst_center_button;
      ImageView vstCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (vstCenterButton == null) {
        break missingId;
      }

      id = R.id.vst_end_button;
      ImageView vstEndButton = ViewBindings.findChildViewById(rootView, id);
      if (vstEndButton == null) {
        break missingId;
      }

      id = R.id.vst_indicator;
      View vstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vstIndicator == null) {
        break missingId;
      }

      id = R.id.vst_start_button;
      ImageView vstStartButton = ViewBindings.findChildViewById(rootView, id);
      if (vstStartButton == null) {
        break missingId;
      }

      return new ViewSnapTabsBinding((FrameLayout) rootView, layoutTabLayout, vstBottomButton,
          vstCenterButton, vstEndButton, vstIndicator, vstStartButton);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
