/*
 * Builds a typed holder for the views of the activity_challenge_add layout, giving callers direct
 * fields for the reward entry, avatar and background images, reward template lists, progress bars
 * and the success animation. inflate creates the layout and hands its root to bind, which finds
 * every required child by id in a fixed order. bind constructs the holder only once all of them
 * are present; otherwise it reports the first missing id by name. The root CoordinatorLayout is
 * exposed both by getRoot and by the layoutAddChallenge field, while layoutRoot is a separate
 * ConstraintLayout found inside it.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ActivityChallengeAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in
   * layoutAddChallenge.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etReward;

  @NonNull
  public final ImageView ivAddChallenge;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarRectangle;

  @NonNull
  public final ImageView ivCategoryLogo;

  /**
   * Declared as a TextView, so callers set text on it, not an image.
   */
  @NonNull
  public final TextView ivCategoryTitle;

  @NonNull
  public final CircleImageView ivChangeBackground;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivOwnChallengeAvatar;

  @NonNull
  public final ImageView ivOwnChallengeQuestion;

  /**
   * Not found by id but cast from the root, so it is the same CoordinatorLayout that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout layoutAddChallenge;

  @NonNull
  public final LinearLayout layoutChangeBackground;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final LinearLayout layoutRewardTemplateDetail;

  /**
   * Unlike layoutAddChallenge, this is a child ConstraintLayout looked up by R.id.layoutRoot, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView lblReward;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbRewardLoading;

  @NonNull
  public final RecyclerView rvRewardTemplate;

  @NonNull
  public final RecyclerView rvRewardTemplateDetail;

  /**
   * Lottie animation view, found and null-checked like the other children, so callers can drive it
   * without checking for null.
   */
  @NonNull
  public final LottieAnimationView successAnimation;

  /**
   * Kept as a plain View because only View methods are needed on it; bind checks only that the id
   * exists, not its subtype.
   */
  @NonNull
  public final View topIndicator;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so instances come only from bind, which passes the views here in field order after
   * confirming none of them is null.
   */
  private ActivityChallengeAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull EditText etReward,
      @NonNull ImageView ivAddChallenge, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarRectangle, @NonNull ImageView ivCategoryLogo,
      @NonNull TextView ivCategoryTitle, @NonNull CircleImageView ivChangeBackground,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivOwnChallengeAvatar, @NonNull ImageView ivOwnChallengeQuestion,
      @NonNull CoordinatorLayout layoutAddChallenge, @NonNull LinearLayout layoutChangeBackground,
      @NonNull LinearLayout layoutClose, @NonNull ConstraintLayout layoutOptions,
      @NonNull LinearLayout layoutReward, @NonNull LinearLayout layoutRewardTemplateDetail,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView lblReward,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbRewardLoading,
      @NonNull RecyclerView rvRewardTemplate, @NonNull RecyclerView rvRewardTemplateDetail,
      @NonNull LottieAnimationView successAnimation, @NonNull View topIndicator,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.container = container;
    this.etReward = etReward;
    this.ivAddChallenge = ivAddChallenge;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRectangle = ivAvatarRectangle;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivCategoryTitle = ivCategoryTitle;
    this.ivChangeBackground = ivChangeBackground;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivOwnChallengeAvatar = ivOwnChallengeAvatar;
    this.ivOwnChallengeQuestion = ivOwnChallengeQuestion;
    this.layoutAddChallenge = layoutAddChallenge;
    this.layoutChangeBackground = layoutChangeBackground;
    this.layoutClose = layoutClose;
    this.layoutOptions = layoutOptions;
    this.layoutReward = layoutReward;
    this.layoutRewardTemplateDetail = layoutRewardTemplateDetail;
    this.layoutRoot = layoutRoot;
    this.lblReward = lblReward;
    this.pbLoading = pbLoading;
    this.pbRewardLoading = pbRewardLoading;
    this.rvRewardTemplate = rvRewardTemplate;
    this.rvRewardTemplateDetail = rvRewardTemplateDetail;
    this.successAnimation = successAnimation;
    this.topIndicator = topIndicator;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root, the view callers attach or pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityChallengeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false lets the inflater take layout params from the parent while
    // attaching is done explicitly. When attachToParent is true, parent must not be null, or
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_challenge_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and each one sets id before searching. The first null result
    // breaks out with id still naming that view, and no later lookups run.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etReward;
      // Each findChildViewById call returns its result as the type of the local it is assigned to,
      // so a view of a different class under this id would fail with ClassCastException, not with
      // the missing-view error below.
      EditText etReward = ViewBindings.findChildViewById(rootView, id);
      if (etReward == null) {
        break missingId;
      }

      id = R.id.ivAddChallenge;
      ImageView ivAddChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChallenge == null) {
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

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivCategoryTitle;
      TextView ivCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryTitle == null) {
        break missingId;
      }

      id = R.id.ivChangeBackground;
      CircleImageView ivChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBackground == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOwnChallengeAvatar;
      CircleImageView ivOwnChallengeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnChallengeAvatar == null) {
        break missingId;
      }

      id = R.id.ivOwnChallengeQuestion;
      ImageView ivOwnChallengeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnChallengeQuestion == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById searches only below
      // the root. If the layout root is not a CoordinatorLayout, this throws ClassCastException.
      CoordinatorLayout layoutAddChallenge = (CoordinatorLayout) rootView;

      id = R.id.layoutChangeBackground;
      LinearLayout layoutChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeBackground == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      ConstraintLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutReward;
      LinearLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.layoutRewardTemplateDetail;
      LinearLayout layoutRewardTemplateDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardTemplateDetail == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      // This id names a descendant, not the root, so it goes through the normal lookup and null
      // check.
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.lblReward;
      TextView lblReward = ViewBindings.findChildViewById(rootView, id);
      if (lblReward == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbRewardLoading;
      ProgressBar pbRewardLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbRewardLoading == null) {
        break missingId;
      }

      id = R.id.rvRewardTemplate;
      RecyclerView rvRewardTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardTemplate == null) {
        break missingId;
      }

      id = R.id.rvRewardTemplateDetail;
      RecyclerView rvRewardTemplateDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardTemplateDetail == null) {
        break missingId;
      }

      id = R.id.successAnimation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.topIndicator;
      // Looked up as a plain View, so any view class under this id is accepted.
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and
      // layoutAddChallenge are one object.
      return new ActivityChallengeAddBinding((CoordinatorLayout) rootView, container, etReward,
          ivAddChallenge, ivAvatar, ivAvatarRectangle, ivCategoryLogo, ivCategoryTitle,
          ivChangeBackground, ivClear, ivClose, ivOwnChallengeAvatar, ivOwnChallengeQuestion,
          layoutAddChallenge, layoutChangeBackground, layoutClose, layoutOptions, layoutReward,
          layoutRewardTemplateDetail, layoutRoot, lblReward, pbLoading, pbRewardLoading,
          rvRewardTemplate, rvRewardTemplateDetail, successAnimation, topIndicator, tvDuration);
    }
    // Only a break reaches this line. For example, if every view through ivClear is present but
    // ivClose is not, id still holds R.id.ivClose, getResourceName turns it into a name like
    // package:id/ivClose, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
