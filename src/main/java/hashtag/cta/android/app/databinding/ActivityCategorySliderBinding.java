/*
 * Binds the category slider layout to typed references. inflate builds the tree from
 * R.layout.activity_category_slider and passes its root to bind. bind looks up the pager and the
 * detail container by id and casts the root to CoordinatorLayout. A missing id makes bind throw
 * before a binding exists, so every field of a returned binding is set.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import hashtag.cta.android.app.R;

public final class ActivityCategorySliderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 categoryViewPager;

  @NonNull
  public final ConstraintLayout layoutCategoryDetail;

  /**
   * Filled by casting the root, so it is the same CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  private ActivityCategorySliderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 categoryViewPager, @NonNull ConstraintLayout layoutCategoryDetail,
      @NonNull CoordinatorLayout layoutCoordinator) {
    this.rootView = rootView;
    this.categoryViewPager = categoryViewPager;
    this.layoutCategoryDetail = layoutCategoryDetail;
    this.layoutCoordinator = layoutCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the id being looked up, so a break names the missing view in the error below.
    missingId: {
      id = R.id.categoryViewPager;
      ViewPager2 categoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewPager == null) {
        break missingId;
      }

      id = R.id.layoutCategoryDetail;
      ConstraintLayout layoutCategoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryDetail == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast instead of searched for; a root of another
      // class throws ClassCastException here.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      return new ActivityCategorySliderBinding((CoordinatorLayout) rootView, categoryViewPager,
          layoutCategoryDetail, layoutCoordinator);
    }
    // Worked case: if layoutCategoryDetail is absent, id still holds R.id.layoutCategoryDetail, so
    // the thrown message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
