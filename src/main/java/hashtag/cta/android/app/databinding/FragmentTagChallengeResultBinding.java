/*
 * Wraps the fragment_tag_challenge_result layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate methods build the view tree and then call bind.
 * bind finds each required view by id, stops at the first one that is absent, and passes every
 * view it found to the private constructor. The included score bottom sheet is exposed as its own
 * binding object, built from the view found under its id. Fields are set once and never
 * reassigned, so a binding stays tied to the one tree it was bound to.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.custom.NoPaddingTextView;
import hashtag.cta.android.app.utils.custom_view.PercentageView;

/**
 * Holds one reference for each id view of the result screen plus the root; instances can only be
 * obtained through bind.
 */
public final class FragmentTagChallengeResultBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind also passes this same object in as mainRoot, so both
   * fields point to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout avatarContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarConst;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivTotalPercent;

  @NonNull
  public final ImageView ivTotalScore;

  @NonNull
  public final LinearLayout layoutAnswerCounts;

  @NonNull
  public final ConstraintLayout layoutChallengeCreated;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutRestart;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final CardView layoutScore;

  @NonNull
  public final LinearLayout layoutScoreDetail;

  /**
   * This is a binding, not a view, so the bottom sheet's inner views are reached through that
   * object's own fields.
   */
  @NonNull
  public final LayoutTagChallengeScoreBottomSheetBinding layoutScoreDetailBottomSheet;

  @NonNull
  public final ConstraintLayout layoutTotalPercent;

  @NonNull
  public final ConstraintLayout layoutTotalScore;

  @NonNull
  public final TextView lblCorrectAnswerCount;

  @NonNull
  public final TextView lblNameConst;

  @NonNull
  public final TextView lblPercent;

  @NonNull
  public final NoPaddingTextView lblRank;

  @NonNull
  public final TextView lblScore;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblTotalPercent;

  @NonNull
  public final TextView lblTotalScore;

  @NonNull
  public final TextView lblTotalUserCount;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final TextView lblWrongAnswerCount;

  /**
   * The same CoordinatorLayout as rootView, because bind gets it by casting the root rather than
   * by searching for an id.
   */
  @NonNull
  public final CoordinatorLayout mainRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PercentageView percentageView;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private FragmentTagChallengeResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout avatarContainer, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivAvatarConst, @NonNull ImageView ivClose,
      @NonNull TextView ivTotalPercent, @NonNull ImageView ivTotalScore,
      @NonNull LinearLayout layoutAnswerCounts, @NonNull ConstraintLayout layoutChallengeCreated,
      @NonNull LinearLayout layoutClose, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutRestart, @NonNull ConstraintLayout layoutResult,
      @NonNull CardView layoutScore, @NonNull LinearLayout layoutScoreDetail,
      @NonNull LayoutTagChallengeScoreBottomSheetBinding layoutScoreDetailBottomSheet,
      @NonNull ConstraintLayout layoutTotalPercent, @NonNull ConstraintLayout layoutTotalScore,
      @NonNull TextView lblCorrectAnswerCount, @NonNull TextView lblNameConst,
      @NonNull TextView lblPercent, @NonNull NoPaddingTextView lblRank,
      @NonNull TextView lblScore, @NonNull TextView lblTitle, @NonNull TextView lblTotalPercent,
      @NonNull TextView lblTotalScore, @NonNull TextView lblTotalUserCount,
      @NonNull TextView lblUsername, @NonNull TextView lblWrongAnswerCount,
      @NonNull CoordinatorLayout mainRoot, @NonNull ProgressBar pbLoading,
      @NonNull PercentageView percentageView, @NonNull RecyclerView rvScore,
      @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.ivAvatar = ivAvatar;
    this.ivAvatarConst = ivAvatarConst;
    this.ivClose = ivClose;
    this.ivTotalPercent = ivTotalPercent;
    this.ivTotalScore = ivTotalScore;
    this.layoutAnswerCounts = layoutAnswerCounts;
    this.layoutChallengeCreated = layoutChallengeCreated;
    this.layoutClose = layoutClose;
    this.layoutNext = layoutNext;
    this.layoutRestart = layoutRestart;
    this.layoutResult = layoutResult;
    this.layoutScore = layoutScore;
    this.layoutScoreDetail = layoutScoreDetail;
    this.layoutScoreDetailBottomSheet = layoutScoreDetailBottomSheet;
    this.layoutTotalPercent = layoutTotalPercent;
    this.layoutTotalScore = layoutTotalScore;
    this.lblCorrectAnswerCount = lblCorrectAnswerCount;
    this.lblNameConst = lblNameConst;
    this.lblPercent = lblPercent;
    this.lblRank = lblRank;
    this.lblScore = lblScore;
    this.lblTitle = lblTitle;
    this.lblTotalPercent = lblTotalPercent;
    this.lblTotalScore = lblTotalScore;
    this.lblTotalUserCount = lblTotalUserCount;
    this.lblUsername = lblUsername;
    this.lblWrongAnswerCount = lblWrongAnswerCount;
    this.mainRoot = mainRoot;
    this.pbLoading = pbLoading;
    this.percentageView = percentageView;
    this.rvScore = rvScore;
    this.rvTag = rvTag;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout so callers need no cast; each
   * call returns the same root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere;
   * the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentTagChallengeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentTagChallengeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The parent is still passed so the root's layout params match that parent type.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_tag_challenge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the inflated root whether or not it was attached to parent.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. The root must be a CoordinatorLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static FragmentTagChallengeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to search for before searching. Breaking out therefore
    // leaves id naming exactly the view that was absent, and the views after it are never
    // searched.
    missingId: {
      id = R.id.avatarContainer;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id, which triggers the break.
      LinearLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarConst;
      CircleImageView ivAvatarConst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarConst == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTotalPercent;
      TextView ivTotalPercent = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalPercent == null) {
        break missingId;
      }

      id = R.id.ivTotalScore;
      ImageView ivTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalScore == null) {
        break missingId;
      }

      id = R.id.layoutAnswerCounts;
      LinearLayout layoutAnswerCounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerCounts == null) {
        break missingId;
      }

      id = R.id.layoutChallengeCreated;
      ConstraintLayout layoutChallengeCreated = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeCreated == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutRestart;
      LinearLayout layoutRestart = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestart == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      ConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      CardView layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layoutScoreDetail;
      LinearLayout layoutScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreDetail == null) {
        break missingId;
      }

      id = R.id.layoutScoreDetailBottomSheet;
      // Found as a plain View because the bottom sheet's binding class does the typing; this null
      // check covers only the container of the included layout.
      View layoutScoreDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreDetailBottomSheet == null) {
        break missingId;
      }
      // Wraps the found container in the bottom sheet's own binding before the next lookup runs;
      // any checks on the sheet's inner views happen inside that call.
      LayoutTagChallengeScoreBottomSheetBinding binding_layoutScoreDetailBottomSheet = LayoutTagChallengeScoreBottomSheetBinding.bind(layoutScoreDetailBottomSheet);

      id = R.id.layoutTotalPercent;
      ConstraintLayout layoutTotalPercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPercent == null) {
        break missingId;
      }

      id = R.id.layoutTotalScore;
      ConstraintLayout layoutTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalScore == null) {
        break missingId;
      }

      id = R.id.lblCorrectAnswerCount;
      TextView lblCorrectAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCorrectAnswerCount == null) {
        break missingId;
      }

      id = R.id.lblNameConst;
      TextView lblNameConst = ViewBindings.findChildViewById(rootView, id);
      if (lblNameConst == null) {
        break missingId;
      }

      id = R.id.lblPercent;
      TextView lblPercent = ViewBindings.findChildViewById(rootView, id);
      if (lblPercent == null) {
        break missingId;
      }

      id = R.id.lblRank;
      NoPaddingTextView lblRank = ViewBindings.findChildViewById(rootView, id);
      if (lblRank == null) {
        break missingId;
      }

      id = R.id.lblScore;
      TextView lblScore = ViewBindings.findChildViewById(rootView, id);
      if (lblScore == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblTotalPercent;
      TextView lblTotalPercent = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalPercent == null) {
        break missingId;
      }

      id = R.id.lblTotalScore;
      TextView lblTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalScore == null) {
        break missingId;
      }

      id = R.id.lblTotalUserCount;
      TextView lblTotalUserCount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalUserCount == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.lblWrongAnswerCount;
      TextView lblWrongAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (lblWrongAnswerCount == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view, so no missing id can be reported
      // here; a root of any other type fails this cast with ClassCastException.
      CoordinatorLayout mainRoot = (CoordinatorLayout) rootView;

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.percentageView;
      PercentageView percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentTagChallengeResultBinding((CoordinatorLayout) rootView, avatarContainer,
          ivAvatar, ivAvatarConst, ivClose, ivTotalPercent, ivTotalScore, layoutAnswerCounts,
          layoutChallengeCreated, layoutClose, layoutNext, layoutRestart, layoutResult, layoutScore,
          layoutScoreDetail, binding_layoutScoreDetailBottomSheet, layoutTotalPercent,
          layoutTotalScore, lblCorrectAnswerCount, lblNameConst, lblPercent, lblRank, lblScore,
          lblTitle, lblTotalPercent, lblTotalScore, lblTotalUserCount, lblUsername,
          lblWrongAnswerCount, mainRoot, pbLoading, percentageView, rvScore, rvTag);
    }
    // Example: if lblRank were absent, id still holds R.id.lblRank, and getResourceName turns it
    // into that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whichever view is missing; only the message says which one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
