/*
 * Binds the score_bottom_sheet layout, whose root is a LinearLayout, to typed fields. These
 * include an avatar, a category logo, text views for user, boss, date, player count and finish
 * messages, a score RecyclerView, a top indicator and nested LinearLayouts. Both inflate overloads
 * create the tree and hand it to bind, which can also take a root inflated elsewhere. bind
 * resolves twelve children by id in order and stops at the first absent one, throwing a
 * NullPointerException that names that resource. layoutScore needs no lookup, because it is the
 * root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ScoreBottomSheetBinding implements ViewBinding {
  /**
   * Same object as layoutScore; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final LinearLayout layoutCaution;

  /**
   * Not a child: bind assigns the root here, so layoutScore and rootView are one view.
   */
  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutScoreContainer;

  @NonNull
  public final TextView lblFinish;

  @NonNull
  public final TextView lblFinishDescription;

  @NonNull
  public final RecyclerView rvScore;

  /**
   * A plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View topIndicator;

  @NonNull
  public final TextView tvBoss;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvTotalPlayerCount;

  @NonNull
  public final TextView tvUsername;

  private ScoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCategoryLogo,
      @NonNull LinearLayout layoutCaution, @NonNull LinearLayout layoutScore,
      @NonNull LinearLayout layoutScoreContainer, @NonNull TextView lblFinish,
      @NonNull TextView lblFinishDescription, @NonNull RecyclerView rvScore,
      @NonNull View topIndicator, @NonNull TextView tvBoss, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvTotalPlayerCount, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCategoryLogo = ivCategoryLogo;
    this.layoutCaution = layoutCaution;
    this.layoutScore = layoutScore;
    this.layoutScoreContainer = layoutScoreContainer;
    this.lblFinish = lblFinish;
    this.lblFinishDescription = lblFinishDescription;
    this.rvScore = rvScore;
    this.topIndicator = topIndicator;
    this.tvBoss = tvBoss;
    this.tvCreatedDate = tvCreatedDate;
    this.tvTotalPlayerCount = tvTotalPlayerCount;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.score_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root is added to the parent before bind runs. bind
      // searches only below the root, so attaching does not change the lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.layoutCaution;
      LinearLayout layoutCaution = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaution == null) {
        break missingId;
      }

      // A cast without a lookup. id still holds R.id.layoutCaution, which does no harm because
      // nothing can break out at this step.
      LinearLayout layoutScore = (LinearLayout) rootView;

      id = R.id.layoutScoreContainer;
      LinearLayout layoutScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreContainer == null) {
        break missingId;
      }

      id = R.id.lblFinish;
      TextView lblFinish = ViewBindings.findChildViewById(rootView, id);
      if (lblFinish == null) {
        break missingId;
      }

      id = R.id.lblFinishDescription;
      TextView lblFinishDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishDescription == null) {
        break missingId;
      }

      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      // Typed as View, so any widget with this id passes.
      id = R.id.topIndicator;
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      id = R.id.tvBoss;
      TextView tvBoss = ViewBindings.findChildViewById(rootView, id);
      if (tvBoss == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvTotalPlayerCount;
      TextView tvTotalPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPlayerCount == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // rootView is cast again to fill the private root field; it is the same object as
      // layoutScore.
      return new ScoreBottomSheetBinding((LinearLayout) rootView, ivAvatar, ivCategoryLogo,
          layoutCaution, layoutScore, layoutScoreContainer, lblFinish, lblFinishDescription, rvScore,
          topIndicator, tvBoss, tvCreatedDate, tvTotalPlayerCount, tvUsername);
    }
    // Example: with the first ten children present and tvTotalPlayerCount missing, id is
    // R.id.tvTotalPlayerCount, and getResourceName gives its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
