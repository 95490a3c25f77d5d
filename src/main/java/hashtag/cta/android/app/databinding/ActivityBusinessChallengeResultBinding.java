/*
 * Binds the activity_business_challenge_result layout to typed fields, including two nested
 * bindings for included sub-layouts. inflate builds the view tree and passes its root to bind.
 * bind looks up each required child by id in a fixed order, wraps the two included roots in their
 * own binding classes, and hands everything to the private constructor. The first missing view
 * stops binding and raises an exception naming it. Otherwise callers reach views through the final
 * fields and the root through getRoot.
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

public final class ActivityBusinessChallengeResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCtaLogo;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final CoordinatorLayout layoutChallengeResult;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutMyRank;

  @NonNull
  public final LinearLayout layoutMyScore;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSaveImage;

  /**
   * Holds a nested binding, not a view; its root is the view found under R.id.layoutScore.
   */
  @NonNull
  public final ScoreBottomSheetBinding layoutScore;

  /**
   * Also a nested binding, wrapping the view found under R.id.layoutWinners.
   */
  @NonNull
  public final LayoutChallengeWinnersBinding layoutWinners;

  @NonNull
  public final SnappingRecyclerView rvShare;

  @NonNull
  public final TextView tvChallengeTitle;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final NoPaddingTextView tvMyRank;

  @NonNull
  public final TextView tvMyScore;

  /**
   * Private, so instances are built only by bind after each lookup was checked for null.
   */
  private ActivityBusinessChallengeResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Space bottomSpace, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull ImageView ivCtaLogo, @NonNull ImageView ivHeader,
      @NonNull CoordinatorLayout layoutChallengeResult, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutMyRank, @NonNull LinearLayout layoutMyScore,
      @NonNull ConstraintLayout layoutRank, @NonNull FrameLayout layoutRoot,
      @NonNull ConstraintLayout layoutSaveImage, @NonNull ScoreBottomSheetBinding layoutScore,
      @NonNull LayoutChallengeWinnersBinding layoutWinners, @NonNull SnappingRecyclerView rvShare,
      @NonNull TextView tvChallengeTitle, @NonNull TextView tvMyName,
      @NonNull NoPaddingTextView tvMyRank, @NonNull TextView tvMyScore) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCtaLogo = ivCtaLogo;
    this.ivHeader = ivHeader;
    this.layoutChallengeResult = layoutChallengeResult;
    this.layoutClose = layoutClose;
    this.layoutMyRank = layoutMyRank;
    this.layoutMyScore = layoutMyScore;
    this.layoutRank = layoutRank;
    this.layoutRoot = layoutRoot;
    this.layoutSaveImage = layoutSaveImage;
    this.layoutScore = layoutScore;
    this.layoutWinners = layoutWinners;
    this.rvShare = rvShare;
    this.tvChallengeTitle = tvChallengeTitle;
    this.tvMyName = tvMyName;
    this.tvMyRank = tvMyRank;
    this.tvMyScore = tvMyScore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessChallengeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the inflated root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessChallengeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true. The parent only provides layout params
    // here, and the addView below attaches the root, so attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_challenge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessChallengeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block at the first missing view in the listed order, with id still set
    // to that view's id for the report at the end.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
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

      // No lookup and no id update here because the root itself serves as this view, so the
      // missing-id report can never name it. The cast throws ClassCastException if the root is
      // another type.
      CoordinatorLayout layoutChallengeResult = (CoordinatorLayout) rootView;

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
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

      id = R.id.layoutRank;
      ConstraintLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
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
      // Found as a plain View because the nested binding class, not this one, types the included
      // layout's children.
      View layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out of this method and
      // skips the missing-id report below.
      ScoreBottomSheetBinding binding_layoutScore = ScoreBottomSheetBinding.bind(layoutScore);

      id = R.id.layoutWinners;
      View layoutWinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinners == null) {
        break missingId;
      }
      // Same pattern as layoutScore: the nested binding is kept in place of the included view.
      LayoutChallengeWinnersBinding binding_layoutWinners = LayoutChallengeWinnersBinding.bind(layoutWinners);

      id = R.id.rvShare;
      SnappingRecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tvChallengeTitle;
      TextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTitle == null) {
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

      // The root is cast again here, so rootView and layoutChallengeResult refer to the same
      // CoordinatorLayout.
      return new ActivityBusinessChallengeResultBinding((CoordinatorLayout) rootView, bottomSpace,
          ivAvatar, ivClose, ivCtaLogo, ivHeader, layoutChallengeResult, layoutClose, layoutMyRank,
          layoutMyScore, layoutRank, layoutRoot, layoutSaveImage, binding_layoutScore,
          binding_layoutWinners, rvShare, tvChallengeTitle, tvMyName, tvMyRank, tvMyScore);
    }
    // Example: if layoutRank is missing, bottomSpace through layoutMyScore were already found and
    // id still equals R.id.layoutRank. Its resource name is appended to the message, and later
    // views such as rvShare are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
