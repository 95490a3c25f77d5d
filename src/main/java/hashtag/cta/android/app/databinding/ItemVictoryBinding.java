/*
 * Binds the item_victory layout, which holds three circular avatars, a medal, a handshake icon,
 * two image containers and four labels. Callers either inflate a new tree or bind an existing one.
 * Both paths end in bind, which resolves each child by ID under the root and builds the holder
 * only when all of them are found. The root ConstraintLayout is returned by getRoot and is also
 * exposed as layoutItem. The class keeps no other state, and its fields are final once built.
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

public final class ItemVictoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCreateUmpaWinner;

  @NonNull
  public final ImageView ivHandShake;

  @NonNull
  public final CircleImageView ivHost;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final CircleImageView ivWinner;

  @NonNull
  public final FrameLayout layoutCreateUmpaImage;

  @NonNull
  public final FrameLayout layoutImage;

  /**
   * layoutItem refers to the same object as rootView, so changes made through either one affect
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblReward;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvWinnerReward;

  private ItemVictoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCreateUmpaWinner, @NonNull ImageView ivHandShake,
      @NonNull CircleImageView ivHost, @NonNull ImageView ivMedal,
      @NonNull CircleImageView ivWinner, @NonNull FrameLayout layoutCreateUmpaImage,
      @NonNull FrameLayout layoutImage, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView lblDate, @NonNull TextView lblReward, @NonNull TextView tvHost,
      @NonNull TextView tvHostName, @NonNull TextView tvWinnerReward) {
    this.rootView = rootView;
    this.ivCreateUmpaWinner = ivCreateUmpaWinner;
    this.ivHandShake = ivHandShake;
    this.ivHost = ivHost;
    this.ivMedal = ivMedal;
    this.ivWinner = ivWinner;
    this.layoutCreateUmpaImage = layoutCreateUmpaImage;
    this.layoutImage = layoutImage;
    this.layoutItem = layoutItem;
    this.lblDate = lblDate;
    this.lblReward = lblReward;
    this.tvHost = tvHost;
    this.tvHostName = tvHostName;
    this.tvWinnerReward = tvWinnerReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVictoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent and no attaching leaves the root unattached, without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVictoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so the inflate result is this layout's own root
    // and not the parent. addView then attaches it when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_victory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVictoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each one first stores its ID in id. The first null result
    // leaves the block with id naming that view. For example, if the first five views are found
    // but layoutImage is missing, the exception reports layoutImage, and no later view is checked.
    missingId: {
      id = R.id.ivCreateUmpaWinner;
      CircleImageView ivCreateUmpaWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateUmpaWinner == null) {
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

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivWinner;
      CircleImageView ivWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivWinner == null) {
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

      // This entry reuses the root, cast to ConstraintLayout, instead of searching for it. Its
      // place in the sequence means id is not updated for it.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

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

      id = R.id.tvWinnerReward;
      TextView tvWinnerReward = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerReward == null) {
        break missingId;
      }

      // Control reaches this return only after every lookup above succeeded, so each stored field
      // is non-null, as the annotations promise.
      return new ItemVictoryBinding((ConstraintLayout) rootView, ivCreateUmpaWinner, ivHandShake,
          ivHost, ivMedal, ivWinner, layoutCreateUmpaImage, layoutImage, layoutItem, lblDate,
          lblReward, tvHost, tvHostName, tvWinnerReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
