/*
 * Binds the main screen's layout, whose root is a FrameLayout, to typed fields for its header,
 * reward and extra-point panels, labels, search bar, story list, tabs and pager. Both inflate
 * overloads create the view tree and pass it to bind. bind resolves every field from that tree in
 * a fixed order and stops at the first ID it cannot find. Only a fully resolved set of views
 * reaches the private constructor, so a binding either has every field non-null or is never
 * created, and its fields do not change afterwards.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.utils.custom_view.HomeWrapContentHeightViewPager;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot hands it out, and layoutRoot refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView homeAnimationRadar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarRectangle;

  @NonNull
  public final LottieAnimationView ivExtraPoint;

  @NonNull
  public final LottieAnimationView ivReward;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutReward;

  @NonNull
  public final ConstraintLayout layoutRewardInstruction;

  /**
   * Not a separate child view: bind fills it by casting rootView, so layoutRoot and getRoot() are
   * one object.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutTotalExtraPoint;

  @NonNull
  public final ConstraintLayout layoutTotalExtraPointInstruction;

  @NonNull
  public final TextView lblDeveloped;

  @NonNull
  public final TextView lblExtraPoint;

  @NonNull
  public final TextView lblRewardCount;

  @NonNull
  public final TextView lblTotalExtraPoint;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final TextView lblWins;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final ImageView scrollUp;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final ImageView searchBtn;

  /**
   * Kept as a plain View, so callers get no widget-specific methods unless they cast it
   * themselves.
   */
  @NonNull
  public final View searchLine;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView tabLayoutTest;

  @NonNull
  public final HomeWrapContentHeightViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before it is stored.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView homeAnimationRadar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarRectangle, @NonNull LottieAnimationView ivExtraPoint,
      @NonNull LottieAnimationView ivReward, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutReward, @NonNull ConstraintLayout layoutRewardInstruction,
      @NonNull FrameLayout layoutRoot, @NonNull ConstraintLayout layoutTotalExtraPoint,
      @NonNull ConstraintLayout layoutTotalExtraPointInstruction,
      @NonNull TextView lblDeveloped, @NonNull TextView lblExtraPoint,
      @NonNull TextView lblRewardCount, @NonNull TextView lblTotalExtraPoint,
      @NonNull TextView lblUsername, @NonNull TextView lblWins, @NonNull ImageView logo,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvStories,
      @NonNull ImageView scrollUp, @NonNull ConstraintLayout searchBarContainer,
      @NonNull ImageView searchBtn, @NonNull View searchLine,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull RecyclerView tabLayoutTest,
      @NonNull HomeWrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.homeAnimationRadar = homeAnimationRadar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRectangle = ivAvatarRectangle;
    this.ivExtraPoint = ivExtraPoint;
    this.ivReward = ivReward;
    this.layoutHeader = layoutHeader;
    this.layoutReward = layoutReward;
    this.layoutRewardInstruction = layoutRewardInstruction;
    this.layoutRoot = layoutRoot;
    this.layoutTotalExtraPoint = layoutTotalExtraPoint;
    this.layoutTotalExtraPointInstruction = layoutTotalExtraPointInstruction;
    this.lblDeveloped = lblDeveloped;
    this.lblExtraPoint = lblExtraPoint;
    this.lblRewardCount = lblRewardCount;
    this.lblTotalExtraPoint = lblTotalExtraPoint;
    this.lblUsername = lblUsername;
    this.lblWins = lblWins;
    this.logo = logo;
    this.nestedScroll = nestedScroll;
    this.rvStories = rvStories;
    this.scrollUp = scrollUp;
    this.searchBarContainer = searchBarContainer;
    this.searchBtn = searchBtn;
    this.searchLine = searchLine;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutTest = tabLayoutTest;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must
    // place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below rather than by the inflater. parent still supplies
    // the root's layout parameters, and when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    // Each lookup sets id before searching and breaks out on null, so later lookups never run and
    // id names the first missing view. For example, if the first four views are found but ivReward
    // is absent, id stays R.id.ivReward and the exception reads "Missing required view with ID:
    // <package>:id/ivReward".
    missingId: {
      id = R.id.homeAnimationRadar;
      // findChildViewById searches the root's descendants, not the root itself, and takes its
      // return type from the variable. A view of another class under this ID throws
      // ClassCastException instead of the missing-view error.
      LottieAnimationView homeAnimationRadar = ViewBindings.findChildViewById(rootView, id);
      if (homeAnimationRadar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarRectangle;
      ImageView ivAvatarRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRectangle == null) {
        break missingId;
      }

      id = R.id.ivExtraPoint;
      LottieAnimationView ivExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraPoint == null) {
        break missingId;
      }

      id = R.id.ivReward;
      LottieAnimationView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutReward;
      ConstraintLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.layoutRewardInstruction;
      ConstraintLayout layoutRewardInstruction = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardInstruction == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before the remaining IDs are checked, even if one of them is missing.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.layoutTotalExtraPoint;
      ConstraintLayout layoutTotalExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalExtraPoint == null) {
        break missingId;
      }

      id = R.id.layoutTotalExtraPointInstruction;
      ConstraintLayout layoutTotalExtraPointInstruction =
          ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalExtraPointInstruction == null) {
        break missingId;
      }

      id = R.id.lblDeveloped;
      TextView lblDeveloped = ViewBindings.findChildViewById(rootView, id);
      if (lblDeveloped == null) {
        break missingId;
      }

      id = R.id.lblExtraPoint;
      TextView lblExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (lblExtraPoint == null) {
        break missingId;
      }

      id = R.id.lblRewardCount;
      TextView lblRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (lblRewardCount == null) {
        break missingId;
      }

      id = R.id.lblTotalExtraPoint;
      TextView lblTotalExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalExtraPoint == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.lblWins;
      TextView lblWins = ViewBindings.findChildViewById(rootView, id);
      if (lblWins == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      // The search goes through each child's whole subtree, so views nested inside scroll or
      // refresh containers are still found. If an ID occurs twice, the first match in child order
      // wins.
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvStories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.scrollUp;
      ImageView scrollUp = ViewBindings.findChildViewById(rootView, id);
      if (scrollUp == null) {
        break missingId;
      }

      // These resource IDs use underscores while the fields use camel case, so a missing view is
      // reported under names like search_bar_container, not searchBarContainer.
      id = R.id.search_bar_container;
      ConstraintLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_line;
      View searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutTest;
      RecyclerView tabLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTest == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the final lookup; getting past it means every required view was found.
      HomeWrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the root argument. The earlier FrameLayout cast already
      // succeeded, so this cast cannot fail.
      return new FragmentMainBinding((FrameLayout) rootView, homeAnimationRadar, ivAvatar,
          ivAvatarRectangle, ivExtraPoint, ivReward, layoutHeader, layoutReward,
          layoutRewardInstruction, layoutRoot, layoutTotalExtraPoint,
          layoutTotalExtraPointInstruction, lblDeveloped, lblExtraPoint, lblRewardCount,
          lblTotalExtraPoint, lblUsername, lblWins, logo, nestedScroll, rvStories,
          scrollUp, searchBarContainer, searchBtn, searchLine, swipeRefreshLayout, tabLayout,
          tabLayoutTest, viewPager);
    }
    // getResourceName turns the numeric ID back into package:type/name form for the message. This
    // line is reached only by a break, and each break follows an assignment to id, so id always
    // holds a real lookup ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // views found before the failure are simply discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
