/*
 * Binds the challenge_result_dialog layout, holding its avatar, category logo, close button,
 * center line, info container and date, rank, creator, username and show-result text views as
 * final fields. inflate creates the view tree and passes the root to bind, which finds every child
 * by id before the private constructor stores them. A missing child makes bind throw instead of
 * returning a binding with null fields. getRoot() and layoutItem return the same root view.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ChallengeResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Assigned from the root view itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView tvChallengeDate;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvShowResult;

  @NonNull
  public final TextView tvUsername;

  /**
   * Called only by bind once each lookup has found its view.
   */
  private ChallengeResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerLine, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCategoryLogo, @NonNull ImageButton ivClose,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView lblDate, @NonNull TextView tvChallengeDate, @NonNull TextView tvCreated,
      @NonNull TextView tvRank, @NonNull TextView tvShowResult, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.ivAvatar = ivAvatar;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.layoutInfo = layoutInfo;
    this.layoutItem = layoutItem;
    this.lblDate = lblDate;
    this.tvChallengeDate = tvChallengeDate;
    this.tvCreated = tvCreated;
    this.tvRank = tvRank;
    this.tvShowResult = tvShowResult;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ChallengeResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; the parent, when given, only
    // supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.challenge_result_dialog, parent, false);
    // parent is used directly here, so attachToParent true with a null parent is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, centerLine first, and stop at the first absent view, so a layout
   * missing both centerLine and tvRank reports only centerLine. The root must be a
   * ConstraintLayout for the casts to work.
   */
  @NonNull
  public static ChallengeResultDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error below.
    int id;
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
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
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is another class this fails with ClassCastException
      // instead of reaching the missing-view error.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.tvChallengeDate;
      TextView tvChallengeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeDate == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvShowResult;
      TextView tvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResult == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ChallengeResultDialogBinding((ConstraintLayout) rootView, centerLine, ivAvatar,
          ivCategoryLogo, ivClose, layoutInfo, layoutItem, lblDate, tvChallengeDate, tvCreated,
          tvRank, tvShowResult, tvUsername);
    }
    // Turns the id of the first missing child, still held in id, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
