/*
 * Gives typed access to the fragment_tag_leaderboard layout: a ConstraintLayout root holding an
 * included winners section and a score RecyclerView. bind looks up both ids in order, wraps the
 * winners container in its own binding, and throws with the name of the first id that is absent.
 * The inflate methods only build the tree and call bind.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentTagLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the winners section's inner views are reached through its fields.
   */
  @NonNull
  public final LayoutChallengeWinnersBinding layoutWinners;

  @NonNull
  public final RecyclerView rvScore;

  private FragmentTagLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutChallengeWinnersBinding layoutWinners, @NonNull RecyclerView rvScore) {
    this.rootView = rootView;
    this.layoutWinners = layoutWinners;
    this.rvScore = rvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root; the parent only decides its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_tag_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagLeaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutWinners;
      // Looked up as a plain View because the nested binding supplies the typing.
      View layoutWinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinners == null) {
        break missingId;
      }
      // This runs before rvScore is searched, so the winners container is wrapped even if the
      // later lookup fails.
      LayoutChallengeWinnersBinding binding_layoutWinners = LayoutChallengeWinnersBinding.bind(layoutWinners);

      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      return new FragmentTagLeaderboardBinding((ConstraintLayout) rootView, binding_layoutWinners,
          rvScore);
    }
    // Example: if rvScore is absent, id still holds R.id.rvScore, and that resource name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
