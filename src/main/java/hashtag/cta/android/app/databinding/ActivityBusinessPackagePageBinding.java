/*
 * Wires up the activity_business_package_page layout and holds a typed reference to each of its
 * named views, plus one nested binding. Both inflate overloads inflate the layout and hand the
 * result to bind. bind looks up every child by ID in a fixed order, stops at the first one that is
 * absent and throws with that ID's resource name; otherwise it passes all views to the private
 * constructor. The root must be a SwipeRefreshLayout, and that same object is stored both as
 * rootView and as swipeRefreshLayout. Every field is final and set once, so the holder never
 * changes after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.custom.NoPaddingTextView;
import hashtag.cta.android.app.utils.custom_view.XPView;

/**
 * Instances come only from bind, directly or through inflate, so callers never build one with
 * partial views.
 */
public final class ActivityBusinessPackagePageBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the public swipeRefreshLayout field points at this
   * same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final XPView extraPoint;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivChallengeFire;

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
  public final ImageView ivPackageReward;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final FrameLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutChallengeContent;

  @NonNull
  public final LinearLayout layoutChallengeTime;

  @NonNull
  public final CardView layoutChallenges;

  @NonNull
  public final LinearLayout layoutDeveloped;

  @NonNull
  public final LinearLayout layoutJoinChallenge;

  @NonNull
  public final LinearLayout layoutMyRank;

  @NonNull
  public final LinearLayout layoutMyScore;

  @NonNull
  public final LinearLayout layoutPackageInfo;

  @NonNull
  public final CardView layoutPackageWinners;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final LinearLayout layoutRewardAndTime;

  @NonNull
  public final LinearLayout layoutShowDetail;

  @NonNull
  public final LinearLayout layoutWinnerInfo;

  /**
   * A nested binding rather than a view: its views are reached through it, and its root is the
   * descendant found under R.id.layoutWinners.
   */
  @NonNull
  public final LayoutChallengeWinnersBinding layoutWinners;

  @NonNull
  public final TextView lblCode;

  /**
   * Typed as plain View, so a cast is needed before calling anything beyond the View API.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView rvChallenges;

  @NonNull
  public final RecyclerView rvWinners;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it always equals rootView.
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
  public final TextView tvCreateChallenge;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvHowToWin;

  @NonNull
  public final TextView tvHowToWinInfo;

  @NonNull
  public final TextView tvMyName;

  /**
   * Uses the app's NoPaddingTextView type, so the view in the XML under this ID must be that class
   * or a subclass.
   */
  @NonNull
  public final NoPaddingTextView tvMyRank;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvPackageReward;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvRecentWinners;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from the end of bind, after every lookup has returned non-null, which is what
   * makes the NonNull annotations hold. Arguments are positional, so adding or reordering a view
   * means changing the field list, this parameter list, the lookup in bind and the final
   * constructor call together.
   */
  private ActivityBusinessPackagePageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Space bottomSpace, @NonNull XPView extraPoint, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivChallengeFire, @NonNull ImageView ivFire, @NonNull ImageView ivGlove,
      @NonNull ImageView ivHeart, @NonNull ImageView ivLive, @NonNull ImageView ivLock,
      @NonNull ImageView ivPackageReward, @NonNull ImageView ivReward, @NonNull ImageView ivTime,
      @NonNull FrameLayout layoutBack, @NonNull ConstraintLayout layoutChallengeContent,
      @NonNull LinearLayout layoutChallengeTime, @NonNull CardView layoutChallenges,
      @NonNull LinearLayout layoutDeveloped, @NonNull LinearLayout layoutJoinChallenge,
      @NonNull LinearLayout layoutMyRank, @NonNull LinearLayout layoutMyScore,
      @NonNull LinearLayout layoutPackageInfo, @NonNull CardView layoutPackageWinners,
      @NonNull ConstraintLayout layoutRank, @NonNull LinearLayout layoutReward,
      @NonNull LinearLayout layoutRewardAndTime, @NonNull LinearLayout layoutShowDetail,
      @NonNull LinearLayout layoutWinnerInfo, @NonNull LayoutChallengeWinnersBinding layoutWinners,
      @NonNull TextView lblCode, @NonNull View line, @NonNull NestedScrollView nestedScroll,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull RecyclerView rvChallenges,
      @NonNull RecyclerView rvWinners, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBuy, @NonNull TextView tvChallengeReward, @NonNull TextView tvChallengeTime,
      @NonNull TextView tvCreateChallenge, @NonNull TextView tvGameTitle,
      @NonNull TextView tvHowToWin, @NonNull TextView tvHowToWinInfo, @NonNull TextView tvMyName,
      @NonNull NoPaddingTextView tvMyRank, @NonNull TextView tvMyScore,
      @NonNull TextView tvPackageReward, @NonNull TextView tvPackageTitle,
      @NonNull TextView tvRecentWinners, @NonNull ViewPager2 viewPager) {
    // Plain assignments with no copying or checks; all validation has already happened in bind.
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.extraPoint = extraPoint;
    this.ivAvatar = ivAvatar;
    this.ivChallengeFire = ivChallengeFire;
    this.ivFire = ivFire;
    this.ivGlove = ivGlove;
    this.ivHeart = ivHeart;
    this.ivLive = ivLive;
    this.ivLock = ivLock;
    this.ivPackageReward = ivPackageReward;
    this.ivReward = ivReward;
    this.ivTime = ivTime;
    this.layoutBack = layoutBack;
    this.layoutChallengeContent = layoutChallengeContent;
    this.layoutChallengeTime = layoutChallengeTime;
    this.layoutChallenges = layoutChallenges;
    this.layoutDeveloped = layoutDeveloped;
    this.layoutJoinChallenge = layoutJoinChallenge;
    this.layoutMyRank = layoutMyRank;
    this.layoutMyScore = layoutMyScore;
    this.layoutPackageInfo = layoutPackageInfo;
    this.layoutPackageWinners = layoutPackageWinners;
    this.layoutRank = layoutRank;
    this.layoutReward = layoutReward;
    this.layoutRewardAndTime = layoutRewardAndTime;
    this.layoutShowDetail = layoutShowDetail;
    this.layoutWinnerInfo = layoutWinnerInfo;
    this.layoutWinners = layoutWinners;
    this.lblCode = lblCode;
    this.line = line;
    this.nestedScroll = nestedScroll;
    this.pageIndicatorView = pageIndicatorView;
    this.rvChallenges = rvChallenges;
    this.rvWinners = rvWinners;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBuy = tvBuy;
    this.tvChallengeReward = tvChallengeReward;
    this.tvChallengeTime = tvChallengeTime;
    this.tvCreateChallenge = tvCreateChallenge;
    this.tvGameTitle = tvGameTitle;
    this.tvHowToWin = tvHowToWin;
    this.tvHowToWinInfo = tvHowToWinInfo;
    this.tvMyName = tvMyName;
    this.tvMyRank = tvMyRank;
    this.tvMyScore = tvMyScore;
    this.tvPackageReward = tvPackageReward;
    this.tvPackageTitle = tvPackageTitle;
    this.tvRecentWinners = tvRecentWinners;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object that was passed to bind, already typed as SwipeRefreshLayout, so
   * callers can use refresh APIs without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and any layout_ attributes on the XML root
   * that depend on a parent are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityBusinessPackagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBusinessPackagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here even when attaching. Inflating with a parent still lets
    // the inflater build LayoutParams from it. The manual addView below then attaches the view
    // while keeping the returned value the inflated root; with attach set to true, the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_business_package_page, parent, false);
    if (attachToParent) {
      // Done before bind, so the views are already in the parent's hierarchy when the binding is
      // created; bind itself does not care whether the root is attached.
      parent.addView(root);
    }
    // Failures in bind propagate out of inflate unchanged. If a required view is missing, the
    // inflated root may already have been added to the parent before the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or of one with the same IDs and view types. A missing
   * ID produces a NullPointerException naming it. A root that is not a SwipeRefreshLayout fails
   * with a ClassCastException at the cast further down, but only once every lookup before that
   * point has succeeded.
   */
  @NonNull
  public static ActivityBusinessPackagePageBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the exact view that was
    // missing.
    int id;
    // A labeled block used as a single exit for failures: every break jumps past the return to the
    // error path, and the only normal way out is the return at the end.
    missingId: {
      id = R.id.bottomSpace;
      // Returns null when no view under rootView carries the ID. The result is generic, so if the
      // XML uses an unrelated view type for an ID, the assignment fails with a ClassCastException
      // rather than a null.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Each following lookup repeats the same pattern. Lookups run in declaration order and stop
      // at the first failure, so only the first missing ID is ever reported. For example, if both
      // layoutBack and tvBuy are absent, the message names layoutBack.
      id = R.id.extraPoint;
      XPView extraPoint = ViewBindings.findChildViewById(rootView, id);
      if (extraPoint == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChallengeFire;
      ImageView ivChallengeFire = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeFire == null) {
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

      id = R.id.ivPackageReward;
      ImageView ivPackageReward = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageReward == null) {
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

      id = R.id.layoutChallengeContent;
      ConstraintLayout layoutChallengeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeContent == null) {
        break missingId;
      }

      id = R.id.layoutChallengeTime;
      LinearLayout layoutChallengeTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeTime == null) {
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

      id = R.id.layoutMyRank;
      LinearLayout layoutMyRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRank == null) {
        break missingId;
      }

      id = R.id.layoutMyScore;
      LinearLayout layoutMyScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyScore == null) {
        break missingId;
      }

      id = R.id.layoutPackageInfo;
      LinearLayout layoutPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageInfo == null) {
        break missingId;
      }

      id = R.id.layoutPackageWinners;
      CardView layoutPackageWinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageWinners == null) {
        break missingId;
      }

      id = R.id.layoutRank;
      ConstraintLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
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

      id = R.id.layoutShowDetail;
      LinearLayout layoutShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowDetail == null) {
        break missingId;
      }

      id = R.id.layoutWinnerInfo;
      LinearLayout layoutWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinnerInfo == null) {
        break missingId;
      }

      id = R.id.layoutWinners;
      // Found as a plain View because it is the root of an included layout; its own children are
      // resolved by the nested bind call below.
      View layoutWinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinners == null) {
        break missingId;
      }
      // Runs the included layout's own bind on that subtree. Nothing here catches exceptions, so
      // any exception from it propagates out of this method as it is, not through the missingId
      // path.
      LayoutChallengeWinnersBinding binding_layoutWinners = LayoutChallengeWinnersBinding.bind(layoutWinners);

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The root is cast directly instead of being searched for, because the lookup only searches
      // the root's descendants. This cast and the one in the constructor call act on the same
      // object.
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

      id = R.id.tvMyName;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tvMyRank;
      NoPaddingTextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tvMyScore;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = R.id.tvPackageReward;
      TextView tvPackageReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageReward == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvRecentWinners;
      TextView tvRecentWinners = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentWinners == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup; reaching the return below means every required view and the nested
      // binding were found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root cast as SwipeRefreshLayout for rootView and the already-cast
      // swipeRefreshLayout, so both fields hold one object.
      return new ActivityBusinessPackagePageBinding((SwipeRefreshLayout) rootView, bottomSpace,
          extraPoint, ivAvatar, ivChallengeFire, ivFire, ivGlove, ivHeart, ivLive, ivLock,
          ivPackageReward, ivReward, ivTime, layoutBack, layoutChallengeContent, layoutChallengeTime,
          layoutChallenges, layoutDeveloped, layoutJoinChallenge, layoutMyRank, layoutMyScore,
          layoutPackageInfo, layoutPackageWinners, layoutRank, layoutReward, layoutRewardAndTime,
          layoutShowDetail, layoutWinnerInfo, binding_layoutWinners, lblCode, line, nestedScroll,
          pageIndicatorView, rvChallenges, rvWinners, swipeRefreshLayout, tvBuy, tvChallengeReward,
          tvChallengeTime, tvCreateChallenge, tvGameTitle, tvHowToWin, tvHowToWinInfo, tvMyName,
          tvMyRank, tvMyScore, tvPackageReward, tvPackageTitle, tvRecentWinners, viewPager);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // the int into the package:type/entry form, for example the app's package followed by
    // id/layoutBack, so the message shows a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing required view. Callers that want to handle a
    // layout without some view must avoid this binding, since it offers no optional lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
