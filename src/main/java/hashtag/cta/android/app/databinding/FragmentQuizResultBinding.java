/*
 * Holds typed references to the views of the quiz result screen, so callers read fields instead of
 * looking views up by id. The inflate overloads build the view tree from the fragment_quiz_result
 * layout and pass its root to bind. bind resolves every required child in a fixed order and either
 * returns a fully populated instance or throws, naming the first id it could not find. The root
 * must be a CoordinatorLayout, and it backs both getRoot and the layoutRoot field. The included
 * score sheet is exposed through its own nested binding rather than as a plain view.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.challenge.share.SnappingRecyclerView;
import hashtag.cta.android.app.ui.custom.NoPaddingTextView;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups succeed, so a caller holding an instance can rely on each field being non-null.
 */
public final class FragmentQuizResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCtaLogo;

  @NonNull
  public final FlexboxLayout layoutAnswerStatus;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutCardContainer;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutQuizResult;

  @NonNull
  public final LinearLayout layoutRewards;

  /**
   * layoutRoot is not looked up by id: bind casts the root view itself, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  /**
   * A nested binding for the included score sheet, so its inner views are reached through
   * layoutScore's own fields rather than through this class.
   */
  @NonNull
  public final LayoutScoreBottomSheetBinding layoutScore;

  @NonNull
  public final TextView lblChallengeTitle;

  @NonNull
  public final TextView lblExtraPoint;

  @NonNull
  public final TextView lblReward;

  @NonNull
  public final TextView lblRewardTitle;

  @NonNull
  public final SnappingRecyclerView rvShare;

  @NonNull
  public final NoPaddingTextView tvRank;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvYourExtraPoint;

  @NonNull
  public final TextView tvYourRank;

  @NonNull
  public final TextView tvYourScore;

  /**
   * Several parameters share a type (TextView, ImageView, ConstraintLayout), so the argument order
   * in bind must match this list; a swap would still compile but would point fields at the wrong
   * views.
   */
  private FragmentQuizResultBinding(@NonNull CoordinatorLayout rootView, @NonNull View centerView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCategoryLogo,
      @NonNull ImageView ivClose, @NonNull ImageView ivCtaLogo,
      @NonNull FlexboxLayout layoutAnswerStatus, @NonNull ConstraintLayout layoutCard,
      @NonNull ConstraintLayout layoutCardContainer, @NonNull LinearLayout layoutClose,
      @NonNull ConstraintLayout layoutQuizResult, @NonNull LinearLayout layoutRewards,
      @NonNull CoordinatorLayout layoutRoot, @NonNull LayoutScoreBottomSheetBinding layoutScore,
      @NonNull TextView lblChallengeTitle, @NonNull TextView lblExtraPoint,
      @NonNull TextView lblReward, @NonNull TextView lblRewardTitle,
      @NonNull SnappingRecyclerView rvShare, @NonNull NoPaddingTextView tvRank,
      @NonNull TextView tvTotalScore, @NonNull TextView tvYourExtraPoint,
      @NonNull TextView tvYourRank, @NonNull TextView tvYourScore) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.ivAvatar = ivAvatar;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.ivCtaLogo = ivCtaLogo;
    this.layoutAnswerStatus = layoutAnswerStatus;
    this.layoutCard = layoutCard;
    this.layoutCardContainer = layoutCardContainer;
    this.layoutClose = layoutClose;
    this.layoutQuizResult = layoutQuizResult;
    this.layoutRewards = layoutRewards;
    this.layoutRoot = layoutRoot;
    this.layoutScore = layoutScore;
    this.lblChallengeTitle = lblChallengeTitle;
    this.lblExtraPoint = lblExtraPoint;
    this.lblReward = lblReward;
    this.lblRewardTitle = lblRewardTitle;
    this.rvShare = rvShare;
    this.tvRank = tvRank;
    this.tvTotalScore = tvTotalScore;
    this.tvYourExtraPoint = tvYourExtraPoint;
    this.tvYourRank = tvYourRank;
    this.tvYourScore = tvYourScore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; when attachToParent is
    // true the root is added by hand below, which requires a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first one that returns null decides which id is
   * reported: if both ivClose and tvRank are missing, the exception names ivClose because its
   * lookup comes first.
   */
  @NonNull
  public static FragmentQuizResultBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing value, with no flag or nested ifs.
    missingId: {
      id = R.id.centerView;
      // findChildViewById returns null when no view under rootView carries the id. Its result is
      // cast on assignment, so a view of a different class for that id throws ClassCastException
      // rather than the missing-view exception.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCtaLogo;
      ImageView ivCtaLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCtaLogo == null) {
        break missingId;
      }

      id = R.id.layoutAnswerStatus;
      FlexboxLayout layoutAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerStatus == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCardContainer;
      ConstraintLayout layoutCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardContainer == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutQuizResult;
      ConstraintLayout layoutQuizResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuizResult == null) {
        break missingId;
      }

      id = R.id.layoutRewards;
      LinearLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      // id is not updated here, so a root that is not a CoordinatorLayout fails with
      // ClassCastException instead of the missing-view message.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.layoutScore;
      View layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }
      // The included layout's root is handed to LayoutScoreBottomSheetBinding.bind, which resolves
      // that layout's own children; anything it throws propagates out of this method unchanged,
      // not through this block's id.
      LayoutScoreBottomSheetBinding binding_layoutScore = LayoutScoreBottomSheetBinding.bind(layoutScore);

      id = R.id.lblChallengeTitle;
      TextView lblChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblChallengeTitle == null) {
        break missingId;
      }

      id = R.id.lblExtraPoint;
      TextView lblExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (lblExtraPoint == null) {
        break missingId;
      }

      id = R.id.lblReward;
      TextView lblReward = ViewBindings.findChildViewById(rootView, id);
      if (lblReward == null) {
        break missingId;
      }

      id = R.id.lblRewardTitle;
      TextView lblRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblRewardTitle == null) {
        break missingId;
      }

      id = R.id.rvShare;
      SnappingRecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tvRank;
      NoPaddingTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvYourExtraPoint;
      TextView tvYourExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvYourExtraPoint == null) {
        break missingId;
      }

      id = R.id.tvYourRank;
      TextView tvYourRank = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRank == null) {
        break missingId;
      }

      id = R.id.tvYourScore;
      TextView tvYourScore = ViewBindings.findChildViewById(rootView, id);
      if (tvYourScore == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the second cast of rootView yields the
      // same object as layoutRoot.
      return new FragmentQuizResultBinding((CoordinatorLayout) rootView, centerView, ivAvatar,
          ivCategoryLogo, ivClose, ivCtaLogo, layoutAnswerStatus, layoutCard, layoutCardContainer,
          layoutClose, layoutQuizResult, layoutRewards, layoutRoot, binding_layoutScore,
          lblChallengeTitle, lblExtraPoint, lblReward, lblRewardTitle, rvShare, tvRank,
          tvTotalScore, tvYourExtraPoint, tvYourRank, tvYourScore);
    }
    // This is reached only through a break, so id is the first missing view; getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no partially bound instance ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
