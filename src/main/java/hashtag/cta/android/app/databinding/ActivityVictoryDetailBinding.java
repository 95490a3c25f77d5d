/*
 * Holds typed references to the views of the activity_victory_detail layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each required child by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when every view was found. A missing id ends bind with a
 * NullPointerException naming that id. A root that is not a ConstraintLayout fails its cast with a
 * ClassCastException. getRoot hands back the same view that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.challenge.share.SnappingRecyclerView;

public final class ActivityVictoryDetailBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; it is the same object as layoutVictoryDetail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarRectangle;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final CircleImageView ivCreateUmpaWinner;

  @NonNull
  public final ImageView ivCtaLogo;

  @NonNull
  public final ImageView ivHandShake;

  @NonNull
  public final CircleImageView ivHost;

  @NonNull
  public final CircleImageView ivWinner;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final FrameLayout layoutCreateUmpaImage;

  @NonNull
  public final FrameLayout layoutImage;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and rootView refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout layoutVictoryDetail;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblReward;

  /**
   * The lookup result is cast to this declared type where it is assigned, so a view of another
   * class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final SnappingRecyclerView rvShare;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final TextView tvWinnerName;

  /**
   * Private, so bind is the only caller, and it calls this only after all nineteen lookups
   * returned non-null views.
   */
  private ActivityVictoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarRectangle,
      @NonNull ImageView ivCategoryLogo, @NonNull CircleImageView ivCreateUmpaWinner,
      @NonNull ImageView ivCtaLogo, @NonNull ImageView ivHandShake,
      @NonNull CircleImageView ivHost, @NonNull CircleImageView ivWinner,
      @NonNull ConstraintLayout layoutCard, @NonNull FrameLayout layoutCreateUmpaImage,
      @NonNull FrameLayout layoutImage, @NonNull ConstraintLayout layoutVictoryDetail,
      @NonNull TextView lblDate, @NonNull TextView lblReward, @NonNull SnappingRecyclerView rvShare,
      @NonNull TextView tvHost, @NonNull TextView tvHostName, @NonNull TextView tvRewardName,
      @NonNull TextView tvWinner, @NonNull TextView tvWinnerName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRectangle = ivAvatarRectangle;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivCreateUmpaWinner = ivCreateUmpaWinner;
    this.ivCtaLogo = ivCtaLogo;
    this.ivHandShake = ivHandShake;
    this.ivHost = ivHost;
    this.ivWinner = ivWinner;
    this.layoutCard = layoutCard;
    this.layoutCreateUmpaImage = layoutCreateUmpaImage;
    this.layoutImage = layoutImage;
    this.layoutVictoryDetail = layoutVictoryDetail;
    this.lblDate = lblDate;
    this.lblReward = lblReward;
    this.rvShare = rvShare;
    this.tvHost = tvHost;
    this.tvHostName = tvHostName;
    this.tvRewardName = tvRewardName;
    this.tvWinner = tvWinner;
    this.tvWinnerName = tvWinnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so layout_
   * attributes on the layout's root tag are not applied.
   */
  @NonNull
  public static ActivityVictoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVictoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set to true returns the
    // parent rather than the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_victory_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null here or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example one set as an activity's content view. rootView
   * must be the ConstraintLayout at the top of activity_victory_detail, since it is cast later.
   */
  @NonNull
  public static ActivityVictoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById is generic, so the result takes the type of the variable it is assigned
      // to.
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

      id = R.id.ivCreateUmpaWinner;
      CircleImageView ivCreateUmpaWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateUmpaWinner == null) {
        break missingId;
      }

      id = R.id.ivCtaLogo;
      ImageView ivCtaLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCtaLogo == null) {
        break missingId;
      }

      id = R.id.ivHandShake;
      ImageView ivHandShake = ViewBindings.findChildViewById(rootView, id);
      if (ivHandShake == null) {
        break missingId;
      }

      id = R.id.ivHost;
      CircleImageView ivHost = ViewBindings.findChildViewById(rootView, id);
      if (ivHost == null) {
        break missingId;
      }

      id = R.id.ivWinner;
      CircleImageView ivWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivWinner == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCreateUmpaImage;
      FrameLayout layoutCreateUmpaImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateUmpaImage == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The root's own id is never searched for; the root is cast instead. A root of another class
      // throws ClassCastException, not the missing-view exception.
      ConstraintLayout layoutVictoryDetail = (ConstraintLayout) rootView;

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblReward;
      TextView lblReward = ViewBindings.findChildViewById(rootView, id);
      if (lblReward == null) {
        break missingId;
      }

      id = R.id.rvShare;
      SnappingRecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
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

      id = R.id.tvRewardName;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tvWinner;
      TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      id = R.id.tvWinnerName;
      TextView tvWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerName == null) {
        break missingId;
      }

      // Reached only if no break fired. The root goes in twice, once as rootView and once as
      // layoutVictoryDetail.
      return new ActivityVictoryDetailBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarRectangle, ivCategoryLogo, ivCreateUmpaWinner, ivCtaLogo, ivHandShake, ivHost,
          ivWinner, layoutCard, layoutCreateUmpaImage, layoutImage, layoutVictoryDetail, lblDate,
          lblReward, rvShare, tvHost, tvHostName, tvRewardName, tvWinner, tvWinnerName);
    }
    // Turns the last assigned id into its full name. For example, if ivAvatar and
    // ivAvatarRectangle are found but ivCategoryLogo is not, this gives a name of the form
    // package:id/ivCategoryLogo.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of inflate and bind
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
