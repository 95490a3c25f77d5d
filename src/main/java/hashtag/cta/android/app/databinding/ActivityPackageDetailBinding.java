/*
 * Gives typed access to the views of the activity_package_detail layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads create the layout and pass the root to bind. bind
 * looks up the child views by id in a fixed order. It also hands the included score sheet to
 * ScoreBottomSheetBinding.bind, so that part is exposed as a nested binding rather than a View. A
 * missing required view makes bind throw instead of returning a binding.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.utils.custom_view.WrapContentHeightViewPager;

/**
 * Holds final references fixed at construction, and rootView and swipeRefreshLayout refer to the
 * same object.
 */
public final class ActivityPackageDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CircleImageView ivBusiness;

  @NonNull
  public final FrameLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * A nested binding rather than a View, so callers reach the sheet's own views through
   * layoutScore's fields and its root through layoutScore.getRoot().
   */
  @NonNull
  public final ScoreBottomSheetBinding layoutScore;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  /**
   * Not found by lookup; bind fills it with the root itself, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPackageInfo;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private ActivityPackageDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CircleImageView ivBusiness, @NonNull FrameLayout layoutBack,
      @NonNull ConstraintLayout layoutContainer, @NonNull ScoreBottomSheetBinding layoutScore,
      @NonNull NestedScrollView nestedScroll, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvPackageInfo,
      @NonNull TextView tvPackageTitle, @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.ivBusiness = ivBusiness;
    this.layoutBack = layoutBack;
    this.layoutContainer = layoutContainer;
    this.layoutScore = layoutScore;
    this.nestedScroll = nestedScroll;
    this.pageIndicatorView = pageIndicatorView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPackageInfo = tvPackageInfo;
    this.tvPackageTitle = tvPackageTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build matching layout params
    // without attaching yet.
    View root = inflater.inflate(R.layout.activity_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order ivBusiness, layoutBack, layoutContainer, layoutScore, nestedScroll,
   * pageIndicatorView, tvPackageInfo, tvPackageTitle and viewPager. The first one missing is
   * reported.
   */
  @NonNull
  public static ActivityPackageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBusiness;
      CircleImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      FrameLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      // Found as a plain View, because it is only used as the root handed to the nested binding.
      View layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }
      // Hands the included view to ScoreBottomSheetBinding.bind before nestedScroll and the later
      // ids are checked here.
      ScoreBottomSheetBinding binding_layoutScore = ScoreBottomSheetBinding.bind(layoutScore);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // Takes the root itself, with no lookup, so id is not updated and this step cannot break
      // out.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvPackageInfo;
      TextView tvPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageInfo == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a SwipeRefreshLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityPackageDetailBinding((SwipeRefreshLayout) rootView, ivBusiness, layoutBack,
          layoutContainer, binding_layoutScore, nestedScroll, pageIndicatorView, swipeRefreshLayout,
          tvPackageInfo, tvPackageTitle, viewPager);
    }
    // Turns the id of the first missing view into its "package:type/entry" resource name for the
    // message. For example, a missing tvPackageTitle yields a name ending in "id/tvPackageTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
