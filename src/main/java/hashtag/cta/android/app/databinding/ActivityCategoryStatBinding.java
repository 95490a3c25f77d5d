/*
 * Builds a typed holder for the views of the activity_category_stat layout, so callers reach those
 * views through fields instead of repeated id lookups. Callers use inflate to create the layout
 * and then bind, or call bind directly on a view that is already inflated. bind finds each
 * required child by id, wraps the winners section in its own nested binding, and builds the holder
 * only if every view was found. The root FrameLayout is both the object returned by getRoot and
 * the layoutRoot field.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.custom.NoPaddingTextView;

public final class ActivityCategoryStatBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot; bind stores this same object in layoutRoot
   * as well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space extraSpace;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout layoutLeaders;

  /**
   * Never looked up by id: bind casts the root itself, so this field and getRoot() always return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutScoreContainer;

  @NonNull
  public final LinearLayout layoutStat;

  /**
   * Nested binding for the winners section, built by passing the view found under
   * R.id.layoutWinners to LayoutWinnersBinding.bind.
   */
  @NonNull
  public final LayoutWinnersBinding layoutWinners;

  @NonNull
  public final NoPaddingTextView lblTotalRankedUser;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final NoPaddingTextView tvMyCorrectAnswerPercent;

  @NonNull
  public final NoPaddingTextView tvMyRank;

  @NonNull
  public final NoPaddingTextView tvMyTotalScore;

  @NonNull
  public final TextView tvTotalPlayerCount;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null.
   */
  private ActivityCategoryStatBinding(@NonNull FrameLayout rootView, @NonNull Space extraSpace,
      @NonNull ImageView ivCategoryLogo, @NonNull ImageButton ivClose,
      @NonNull LinearLayout layoutLeaders, @NonNull FrameLayout layoutRoot,
      @NonNull LinearLayout layoutScoreContainer, @NonNull LinearLayout layoutStat,
      @NonNull LayoutWinnersBinding layoutWinners, @NonNull NoPaddingTextView lblTotalRankedUser,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvScore,
      @NonNull NoPaddingTextView tvMyCorrectAnswerPercent, @NonNull NoPaddingTextView tvMyRank,
      @NonNull NoPaddingTextView tvMyTotalScore, @NonNull TextView tvTotalPlayerCount) {
    this.rootView = rootView;
    this.extraSpace = extraSpace;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivClose = ivClose;
    this.layoutLeaders = layoutLeaders;
    this.layoutRoot = layoutRoot;
    this.layoutScoreContainer = layoutScoreContainer;
    this.layoutStat = layoutStat;
    this.layoutWinners = layoutWinners;
    this.lblTotalRankedUser = lblTotalRankedUser;
    this.nestedScroll = nestedScroll;
    this.rvScore = rvScore;
    this.tvMyCorrectAnswerPercent = tvMyCorrectAnswerPercent;
    this.tvMyRank = tvMyRank;
    this.tvMyTotalScore = tvMyTotalScore;
    this.tvTotalPlayerCount = tvTotalPlayerCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryStatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach=false so the inflater can build fitting layout params from
    // it, while attaching is done below. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_category_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryStatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the first view that
    // was missing and skips all later lookups.
    missingId: {
      id = R.id.extraSpace;
      Space extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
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

      id = R.id.layoutLeaders;
      LinearLayout layoutLeaders = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaders == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, because findChildViewById searches only
      // below the root. If the layout root is not a FrameLayout, this cast throws
      // ClassCastException.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.layoutScoreContainer;
      LinearLayout layoutScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreContainer == null) {
        break missingId;
      }

      id = R.id.layoutStat;
      LinearLayout layoutStat = ViewBindings.findChildViewById(rootView, id);
      if (layoutStat == null) {
        break missingId;
      }

      id = R.id.layoutWinners;
      View layoutWinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinners == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check above, so LayoutWinnersBinding.bind
      // never receives null.
      LayoutWinnersBinding binding_layoutWinners = LayoutWinnersBinding.bind(layoutWinners);

      id = R.id.lblTotalRankedUser;
      NoPaddingTextView lblTotalRankedUser = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalRankedUser == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.tvMyCorrectAnswerPercent;
      NoPaddingTextView tvMyCorrectAnswerPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCorrectAnswerPercent == null) {
        break missingId;
      }

      id = R.id.tvMyRank;
      NoPaddingTextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tvMyTotalScore;
      NoPaddingTextView tvMyTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTotalScore == null) {
        break missingId;
      }

      id = R.id.tvTotalPlayerCount;
      TextView tvTotalPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPlayerCount == null) {
        break missingId;
      }

      // The same root is cast again for the private rootView field, so rootView and layoutRoot
      // refer to one object.
      return new ActivityCategoryStatBinding((FrameLayout) rootView, extraSpace, ivCategoryLogo,
          ivClose, layoutLeaders, layoutRoot, layoutScoreContainer, layoutStat, binding_layoutWinners,
          lblTotalRankedUser, nestedScroll, rvScore, tvMyCorrectAnswerPercent, tvMyRank,
          tvMyTotalScore, tvTotalPlayerCount);
    }
    // Reached only through a break. If, for example, ivCategoryLogo is absent, id still holds
    // R.id.ivCategoryLogo and the message ends in a name like package:id/ivCategoryLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
