/*
 * Binds the views of the challenge result layout to typed, non-null fields. The inflate overloads
 * build the view tree from R.layout.activity_challenge_result and pass it to bind. bind resolves
 * every required child by id, wraps the score section in a nested LayoutScoreBottomSheetBinding,
 * and hands the results to the private constructor. An instance exists only if every lookup
 * succeeded; otherwise bind throws an exception naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.challenge.share.SnappingRecyclerView;
import hashtag.cta.android.app.ui.custom.NoPaddingTextView;

public final class ActivityChallengeResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as layoutChallengeResult, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as Space, so the view under this id must be a Space or a subclass of it, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCtaLogo;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final CoordinatorLayout layoutChallengeResult;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutHost;

  @NonNull
  public final LinearLayout layoutHostName;

  /**
   * A FrameLayout child found by id. Despite its name, it is not the object getRoot returns, which
   * is the CoordinatorLayout at the top of the layout.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSaveImage;

  /**
   * A nested binding rather than a View, built in bind from the child found under
   * R.id.layoutScore.
   */
  @NonNull
  public final LayoutScoreBottomSheetBinding layoutScore;

  @NonNull
  public final TextView lblReward;

  @NonNull
  public final TextView lblRewardTitle;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SnappingRecyclerView rvShare;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final NoPaddingTextView tvRank;

  /**
   * Only bind calls this, with arguments already checked for null. Runs of same-typed parameters,
   * such as the four ImageViews from ivClose to ivReward or tvDescription, tvHost and tvHostName,
   * would accept a reordered call without a compile error. Keep the call in bind matching this
   * order.
   */
  private ActivityChallengeResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Space bottomSpace, @NonNull ImageView ivArrow, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivCtaLogo, @NonNull ImageView ivHeader,
      @NonNull ImageView ivReward, @NonNull LinearLayout layoutCard,
      @NonNull CoordinatorLayout layoutChallengeResult, @NonNull LinearLayout layoutClose,
      @NonNull ConstraintLayout layoutHost, @NonNull LinearLayout layoutHostName,
      @NonNull FrameLayout layoutRoot, @NonNull ConstraintLayout layoutSaveImage,
      @NonNull LayoutScoreBottomSheetBinding layoutScore, @NonNull TextView lblReward,
      @NonNull TextView lblRewardTitle, @NonNull View line, @NonNull SnappingRecyclerView rvShare,
      @NonNull TextView tvDescription, @NonNull TextView tvHost, @NonNull TextView tvHostName,
      @NonNull NoPaddingTextView tvRank) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCtaLogo = ivCtaLogo;
    this.ivHeader = ivHeader;
    this.ivReward = ivReward;
    this.layoutCard = layoutCard;
    this.layoutChallengeResult = layoutChallengeResult;
    this.layoutClose = layoutClose;
    this.layoutHost = layoutHost;
    this.layoutHostName = layoutHostName;
    this.layoutRoot = layoutRoot;
    this.layoutSaveImage = layoutSaveImage;
    this.layoutScore = layoutScore;
    this.lblReward = lblReward;
    this.lblRewardTitle = lblRewardTitle;
    this.line = line;
    this.rvShare = rvShare;
    this.tvDescription = tvDescription;
    this.tvHost = tvHost;
    this.tvHostName = tvHostName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params. Attachment is
    // always done by the addView below, because attaching during inflate would make LayoutInflater
    // return the parent instead of the layout root. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_challenge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block with id still holding the failed view's id, which
    // skips the return and reaches the throw. Checks run in the order written, so if ivArrow and
    // tvRank are both absent, only ivArrow is reported.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The target type comes from the variable. A view under this id that is not a
      // CircleImageView fails here with ClassCastException instead of the missing-view exception.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      // The root serves as layoutChallengeResult, so it is cast rather than looked up. The cast
      // happens after eight lookups. A root of the wrong class therefore raises ClassCastException
      // only when those eight views were all present.
      CoordinatorLayout layoutChallengeResult = (CoordinatorLayout) rootView;

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutHost;
      ConstraintLayout layoutHost = ViewBindings.findChildViewById(rootView, id);
      if (layoutHost == null) {
        break missingId;
      }

      id = R.id.layoutHostName;
      LinearLayout layoutHostName = ViewBindings.findChildViewById(rootView, id);
      if (layoutHostName == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      FrameLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutSaveImage;
      ConstraintLayout layoutSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveImage == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      View layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null. Exceptions it
      // raises for its own missing views propagate directly and bypass the missingId exit.
      LayoutScoreBottomSheetBinding binding_layoutScore = LayoutScoreBottomSheetBinding.bind(layoutScore);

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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvShare;
      // SnappingRecyclerView is the required type. A plain RecyclerView under this id would throw
      // ClassCastException here.
      SnappingRecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHost;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      NoPaddingTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups passed. The root is cast a second time for the
      // private field, giving the same object as layoutChallengeResult.
      return new ActivityChallengeResultBinding((CoordinatorLayout) rootView, bottomSpace, ivArrow,
          ivAvatar, ivClose, ivCtaLogo, ivHeader, ivReward, layoutCard, layoutChallengeResult,
          layoutClose, layoutHost, layoutHostName, layoutRoot, layoutSaveImage, binding_layoutScore,
          lblReward, lblRewardTitle, line, rvShare, tvDescription, tvHost, tvHostName, tvRank);
    }
    // getResourceName maps the id left by the failed lookup to its package:id/name form, so the
    // message names the exact entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so the failure appears at runtime whenever the layout loses or renames
    // one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
