/*
 * Binds the score bottom sheet: a ConstraintLayout root with a close button, a RecyclerView and an
 * embedded winners layout that gets its own nested binding. inflate builds the view tree and hands
 * it to bind. bind locates the children, delegates the embedded block to
 * LayoutTagChallengeWinnersBinding.bind, and only then constructs the binding, so callers get
 * either a fully populated object or an exception.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class LayoutTagChallengeScoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClose;

  /**
   * layoutScore is not a child: bind stores the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutScore;

  /**
   * Nested binding for the included winners block, giving access to its podium views through this
   * one object.
   */
  @NonNull
  public final LayoutTagChallengeWinnersBinding layoutWinners;

  @NonNull
  public final RecyclerView rvScore;

  private LayoutTagChallengeScoreBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivClose, @NonNull ConstraintLayout layoutScore,
      @NonNull LayoutTagChallengeWinnersBinding layoutWinners, @NonNull RecyclerView rvScore) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutScore = layoutScore;
    this.layoutWinners = layoutWinners;
    this.rvScore = rvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagChallengeScoreBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagChallengeScoreBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tag_challenge_score_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagChallengeScoreBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Aliases the root rather than searching for it, since the score container is the root
      // itself; the cast throws ClassCastException for any other root type.
      ConstraintLayout layoutScore = (ConstraintLayout) rootView;

      id = R.id.layoutWinners;
      View layoutWinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinners == null) {
        break missingId;
      }
      // A missing view inside the embedded winners layout surfaces from this nested bind with that
      // layout's ID, before rvScore is checked.
      LayoutTagChallengeWinnersBinding binding_layoutWinners = LayoutTagChallengeWinnersBinding.bind(layoutWinners);

      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      return new LayoutTagChallengeScoreBottomSheetBinding((ConstraintLayout) rootView, ivClose,
          layoutScore, binding_layoutWinners, rvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
