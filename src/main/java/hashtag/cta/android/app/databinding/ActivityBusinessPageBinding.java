/*
 * Binds the business page layout to typed view references. inflate builds the tree from
 * R.layout.activity_business_page and hands its root to bind. bind looks up each required child id
 * under that root, casts the root itself to SwipeRefreshLayout, and passes every view to the
 * private constructor. Callers then read views from final fields instead of repeating id lookups.
 * If any required id is absent, bind throws before a binding exists, so every field of a returned
 * binding is set.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.utils.custom_view.XPView;

/**
 * Instances come only from bind, whether called directly or through either inflate overload,
 * because the constructor is private.
 */
public final class ActivityBusinessPageBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same object later stored in
   * swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final XPView extraPoint;

  @NonNull
  public final ImageView ivChallengeFire;

  @NonNull
  public final ImageView ivDino;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivGlove;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final FrameLayout layoutBack;

  @NonNull
  public final CardView layoutChallenge;

  @NonNull
  public final CardView layoutChallenges;

  @NonNull
  public final LinearLayout layoutDeveloped;

  @NonNull
  public final LinearLayout layoutJoinChallenge;

  @NonNull
  public final CardView layoutNoChallenge;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final LinearLayout layoutRewardAndTime;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView rvChallenges;

  @NonNull
  public final RecyclerView rvWinners;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it refers to the same
   * SwipeRefreshLayout as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChallengeReward;

  @NonNull
  public final TextView tvChallengeTime;

  @NonNull
  public final TextView tvChallenges;

  @NonNull
  public final TextView tvCreateChallenge;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvHowToWin;

  @NonNull
  public final TextView tvHowToWinInfo;

  @NonNull
  public final TextView tvWinners;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and the
   * constructor stores them without further checks.
   */
  private ActivityBusinessPageBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Space bottomSpace,
      @NonNull XPView extraPoint, @NonNull ImageView ivChallengeFire, @NonNull ImageView ivDino,
      @NonNull ImageView ivFire, @NonNull ImageView ivGlove, @NonNull ImageView ivHeart,
      @NonNull ImageView ivLive, @NonNull ImageView ivLock, @NonNull ImageView ivReward,
      @NonNull ImageView ivTime, @NonNull FrameLayout layoutBack, @NonNull CardView layoutChallenge,
      @NonNull CardView layoutChallenges, @NonNull LinearLayout layoutDeveloped,
      @NonNull LinearLayout layoutJoinChallenge, @NonNull CardView layoutNoChallenge,
      @NonNull LinearLayout layoutReward, @NonNull LinearLayout layoutRewardAndTime,
      @NonNull TextView lblCode, @NonNull NestedScrollView nestedScroll,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull RecyclerView rvChallenges,
      @NonNull RecyclerView rvWinners, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBuy, @NonNull TextView tvChallengeReward,
      @NonNull TextView tvChallengeTime, @NonNull TextView tvChallenges,
      @NonNull TextView tvCreateChallenge, @NonNull TextView tvGameTitle,
      @NonNull TextView tvHowToWin, @NonNull TextView tvHowToWinInfo, @NonNull TextView tvWinners,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.extraPoint = extraPoint;
    this.ivChallengeFire = ivChallengeFire;
    this.ivDino = ivDino;
    this.ivFire = ivFire;
    this.ivGlove = ivGlove;
    this.ivHeart = ivHeart;
    this.ivLive = ivLive;
    this.ivLock = ivLock;
    this.ivReward = ivReward;
    this.ivTime = ivTime;
    this.layoutBack = layoutBack;
    this.layoutChallenge = layoutChallenge;
    this.layoutChallenges = layoutChallenges;
    this.layoutDeveloped = layoutDeveloped;
    this.layoutJoinChallenge = layoutJoinChallenge;
    this.layoutNoChallenge = layoutNoChallenge;
    this.layoutReward = layoutReward;
    this.layoutRewardAndTime = layoutRewardAndTime;
    this.lblCode = lblCode;
    this.nestedScroll = nestedScroll;
    this.pageIndicatorView = pageIndicatorView;
    this.rvChallenges = rvChallenges;
    this.rvWinners = rvWinners;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBuy = tvBuy;
    this.tvChallengeReward = tvChallengeReward;
    this.tvChallengeTime = tvChallengeTime;
    this.tvChallenges = tvChallenges;
    this.tvCreateChallenge = tvCreateChallenge;
    this.tvGameTitle = tvGameTitle;
    this.tvHowToWin = tvHowToWin;
    this.tvHowToWinInfo = tvHowToWinInfo;
    this.tvWinners = tvWinners;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout rather than plain View, so callers get the
   * refresh layout without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is not attached anywhere, and the root's layout
   * attributes are not turned into layout params because there is no parent to build them.
   */
  @NonNull
  public static ActivityBusinessPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the call returns the layout's own root rather than the parent;
    // a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_business_page, parent, false);
    // Attaching is done here by hand, so when attachToParent is true the caller must pass a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not the parent, so its lookups stay within this layout's
    // tree.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, such as one inflated elsewhere; rootView must
   * be a SwipeRefreshLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static ActivityBusinessPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below. id always
    // holds the id currently being looked up, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.bottomSpace;
      // findChildViewById searches below rootView and returns null when no view has that id; the
      // check right after turns a null into a break.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.extraPoint;
      // The lookup is generic, so the target type comes from the declared variable; a view with
      // this id but another class fails with ClassCastException at this assignment.
      XPView extraPoint = ViewBindings.findChildViewById(rootView, id);
      if (extraPoint == null) {
        break missingId;
      }

      id = R.id.ivChallengeFire;
      ImageView ivChallengeFire = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeFire == null) {
        break missingId;
      }

      id = R.id.ivDino;
      ImageView ivDino = ViewBindings.findChildViewById(rootView, id);
      if (ivDino == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.ivGlove;
      ImageView ivGlove = ViewBindings.findChildViewById(rootView, id);
      if (ivGlove == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      FrameLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutChallenge;
      CardView layoutChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallenge == null) {
        break missingId;
      }

      id = R.id.layoutChallenges;
      CardView layoutChallenges = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallenges == null) {
        break missingId;
      }

      id = R.id.layoutDeveloped;
      LinearLayout layoutDeveloped = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeveloped == null) {
        break missingId;
      }

      id = R.id.layoutJoinChallenge;
      LinearLayout layoutJoinChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinChallenge == null) {
        break missingId;
      }

      id = R.id.layoutNoChallenge;
      CardView layoutNoChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoChallenge == null) {
        break missingId;
      }

      id = R.id.layoutReward;
      LinearLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.layoutRewardAndTime;
      LinearLayout layoutRewardAndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardAndTime == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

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

      id = R.id.rvChallenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      id = R.id.rvWinners;
      RecyclerView rvWinners = ViewBindings.findChildViewById(rootView, id);
      if (rvWinners == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast rather than searched for. The lookups run
      // in id-name order, and this step sits between rvWinners and tvBuy in that order.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvChallengeReward;
      TextView tvChallengeReward = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeReward == null) {
        break missingId;
      }

      id = R.id.tvChallengeTime;
      TextView tvChallengeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTime == null) {
        break missingId;
      }

      id = R.id.tvChallenges;
      TextView tvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenges == null) {
        break missingId;
      }

      id = R.id.tvCreateChallenge;
      TextView tvCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChallenge == null) {
        break missingId;
      }

      id = R.id.tvGameTitle;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tvHowToWin;
      TextView tvHowToWin = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToWin == null) {
        break missingId;
      }

      id = R.id.tvHowToWinInfo;
      TextView tvHowToWinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToWinInfo == null) {
        break missingId;
      }

      id = R.id.tvWinners;
      TextView tvWinners = ViewBindings.findChildViewById(rootView, id);
      if (tvWinners == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // argument.
      return new ActivityBusinessPageBinding((SwipeRefreshLayout) rootView, bottomSpace,
          extraPoint, ivChallengeFire, ivDino, ivFire, ivGlove, ivHeart, ivLive, ivLock, ivReward,
          ivTime, layoutBack, layoutChallenge, layoutChallenges, layoutDeveloped,
          layoutJoinChallenge, layoutNoChallenge, layoutReward, layoutRewardAndTime, lblCode,
          nestedScroll, pageIndicatorView, rvChallenges, rvWinners, swipeRefreshLayout, tvBuy,
          tvChallengeReward, tvChallengeTime, tvChallenges, tvCreateChallenge, tvGameTitle,
          tvHowToWin, tvHowToWinInfo, tvWinners, viewPager);
    }
    // Worked case: if ivLock is absent, id still holds R.id.ivLock at the break, and
    // getResourceName yields a full name such as hashtag.cta.android.app:id/ivLock. The message
    // then reads Missing required view with ID: hashtag.cta.android.app:id/ivLock. Only the first
    // missing id in lookup order is reported, and views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
