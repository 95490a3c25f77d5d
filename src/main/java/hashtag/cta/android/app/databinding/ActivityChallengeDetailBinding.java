/*
 * Binds the views of the challenge detail layout to typed, non-null fields, so callers reach each
 * view without doing their own lookups. The inflate overloads build the view tree from
 * R.layout.activity_challenge_detail and hand it to bind. bind resolves every required child by
 * id, wraps the score section in its own nested binding, and passes everything to the private
 * constructor. An instance exists only when every lookup succeeded; otherwise bind throws before
 * any object is created. All fields are final and assigned once.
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

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.custom.NoPaddingTextView;

public final class ActivityChallengeDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind supplies the same cast root for this field
   * and for layoutChallengeDetail, so both refer to one CoordinatorLayout object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarRectangle;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final CircleImageView ivStart;

  @NonNull
  public final CoordinatorLayout layoutChallengeDetail;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutLeftTime;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * Holds a nested binding object rather than a View. bind builds it by passing the child found
   * under R.id.layoutScore to LayoutScoreBottomSheetBinding.bind.
   */
  @NonNull
  public final LayoutScoreBottomSheetBinding layoutScore;

  @NonNull
  public final TextView lblChallengeTitle;

  @NonNull
  public final NoPaddingTextView lblCode;

  @NonNull
  public final TextView lblHour;

  @NonNull
  public final TextView lblLeftTime;

  @NonNull
  public final TextView lblMinute;

  @NonNull
  public final TextView lblReward;

  @NonNull
  public final TextView lblRewardTitle;

  @NonNull
  public final TextView lblSecond;

  /**
   * Only bind calls this constructor, so every argument has already passed its null check. The six
   * TextView parameters after lblCode share one type, so swapping two of them at the call in bind
   * would still compile. Keep the argument order there in step with this list.
   */
  private ActivityChallengeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomSpace, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarRectangle, @NonNull ImageView ivCategoryLogo,
      @NonNull ImageView ivClose, @NonNull ImageView ivCode, @NonNull CircleImageView ivStart,
      @NonNull CoordinatorLayout layoutChallengeDetail, @NonNull LinearLayout layoutClose,
      @NonNull LinearLayout layoutCode, @NonNull ConstraintLayout layoutContainer,
      @NonNull LinearLayout layoutLeftTime, @NonNull LinearLayout layoutMore,
      @NonNull LayoutScoreBottomSheetBinding layoutScore, @NonNull TextView lblChallengeTitle,
      @NonNull NoPaddingTextView lblCode, @NonNull TextView lblHour, @NonNull TextView lblLeftTime,
      @NonNull TextView lblMinute, @NonNull TextView lblReward, @NonNull TextView lblRewardTitle,
      @NonNull TextView lblSecond) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRectangle = ivAvatarRectangle;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivStart = ivStart;
    this.layoutChallengeDetail = layoutChallengeDetail;
    this.layoutClose = layoutClose;
    this.layoutCode = layoutCode;
    this.layoutContainer = layoutContainer;
    this.layoutLeftTime = layoutLeftTime;
    this.layoutMore = layoutMore;
    this.layoutScore = layoutScore;
    this.lblChallengeTitle = lblChallengeTitle;
    this.lblCode = lblCode;
    this.lblHour = lblHour;
    this.lblLeftTime = lblLeftTime;
    this.lblMinute = lblMinute;
    this.lblReward = lblReward;
    this.lblRewardTitle = lblRewardTitle;
    this.lblSecond = lblSecond;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params suited to it, but
    // attachment always happens through the explicit addView below. LayoutInflater returns the
    // parent instead of the inflated root when asked to attach, so deferring keeps root pointing
    // at the layout itself in both cases. If attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any lookup that yields null breaks out of this block with id still set, which skips the
    // return and reaches the throw. Lookups run in the order written, so only the first missing
    // view is reported. For example, if both ivClose and lblSecond are absent, the exception names
    // ivClose.
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic lookup takes its type from this variable. A view that exists under this id but
      // is not a CircleImageView therefore fails with ClassCastException, not with the
      // missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarRectangle;
      ImageView ivAvatarRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRectangle == null) {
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

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivStart;
      CircleImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // The root itself fills the layoutChallengeDetail role, so it is cast rather than searched
      // for among the children. The cast runs after the first seven lookups. A root that is not a
      // CoordinatorLayout raises ClassCastException only if those seven views were all found;
      // otherwise the missing-view exception comes first.
      CoordinatorLayout layoutChallengeDetail = (CoordinatorLayout) rootView;

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutCode;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutLeftTime;
      LinearLayout layoutLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftTime == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      View layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception that call throws for its own children propagates directly and does not pass
      // through the missingId exit.
      LayoutScoreBottomSheetBinding binding_layoutScore = LayoutScoreBottomSheetBinding.bind(layoutScore);

      id = R.id.lblChallengeTitle;
      TextView lblChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblChallengeTitle == null) {
        break missingId;
      }

      id = R.id.lblCode;
      NoPaddingTextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblHour;
      TextView lblHour = ViewBindings.findChildViewById(rootView, id);
      if (lblHour == null) {
        break missingId;
      }

      id = R.id.lblLeftTime;
      TextView lblLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (lblLeftTime == null) {
        break missingId;
      }

      id = R.id.lblMinute;
      TextView lblMinute = ViewBindings.findChildViewById(rootView, id);
      if (lblMinute == null) {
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

      id = R.id.lblSecond;
      TextView lblSecond = ViewBindings.findChildViewById(rootView, id);
      if (lblSecond == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. rootView is cast again for the private
      // field, which yields the same object already held in layoutChallengeDetail.
      return new ActivityChallengeDetailBinding((CoordinatorLayout) rootView, bottomSpace, ivAvatar,
          ivAvatarRectangle, ivCategoryLogo, ivClose, ivCode, ivStart, layoutChallengeDetail,
          layoutClose, layoutCode, layoutContainer, layoutLeftTime, layoutMore,
          binding_layoutScore, lblChallengeTitle, lblCode, lblHour, lblLeftTime, lblMinute,
          lblReward, lblRewardTitle, lblSecond);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // package-qualified form package:id/name, so the message identifies the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block. A layout edit that drops or
    // renames any of these ids surfaces here at runtime, not at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
