/*
 * Binds the category fragment layout: a FrameLayout container, a FrameLayout close area and a
 * LinearLayout progress area under a ConstraintLayout root. inflate ends in bind, which resolves
 * the three views by id in that order. bind either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hashtag.cta.android.app.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container and layoutClose share the FrameLayout type, so if their ids were swapped in the
   * layout, bind would still succeed without error.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final LinearLayout layoutProgress;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container,
      @NonNull FrameLayout layoutClose,
      @NonNull LinearLayout layoutProgress) {
    this.rootView = rootView;
    this.container = container;
    this.layoutClose = layoutClose;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives this layout's root. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      FrameLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast throws ClassCastException for
      // any other root type.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, container, layoutClose, layoutProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
