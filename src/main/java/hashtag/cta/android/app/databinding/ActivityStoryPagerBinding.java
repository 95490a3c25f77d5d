/*
 * Binds the story pager layout, exposing its ViewPager2 under a ConstraintLayout root. inflate
 * delegates to bind, which finds the pager by id. bind either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import hashtag.cta.android.app.R;

public final class ActivityStoryPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 storyViewPager;

  private ActivityStoryPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 storyViewPager) {
    this.rootView = rootView;
    this.storyViewPager = storyViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout's own root. Attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_story_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryPagerBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path below can name it; with only one lookup it can only
    // be R.id.storyViewPager.
    int id;
    missingId: {
      id = R.id.storyViewPager;
      ViewPager2 storyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storyViewPager == null) {
        break missingId;
      }

      return new ActivityStoryPagerBinding((ConstraintLayout) rootView, storyViewPager);
    }
    // getResourceName returns the package-qualified name, so the message shows a readable name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
