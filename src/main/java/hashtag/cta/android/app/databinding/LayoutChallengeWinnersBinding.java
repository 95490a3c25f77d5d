/*
 * Binds the layout_challenge_winners layout, which shows first, second and third place, each with
 * a circular image, a container and a label, under a winners title. Both inflate overloads feed
 * bind, which resolves the children in declaration order. bind stops at the first one that is
 * absent and reports it by resource name. The root ConstraintLayout is reachable through getRoot
 * and as layoutWinnersContainer.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class LayoutChallengeWinnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivFirstPlace;

  @NonNull
  public final CircleImageView ivSecondPlace;

  @NonNull
  public final CircleImageView ivThirdPlace;

  @NonNull
  public final ConstraintLayout layoutFirstPlace;

  @NonNull
  public final ConstraintLayout layoutSecondPlace;

  @NonNull
  public final ConstraintLayout layoutThirdPlace;

  /**
   * layoutWinnersContainer is not a child view but the root itself, identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutWinnersContainer;

  @NonNull
  public final TextView tvFirstPlace;

  @NonNull
  public final TextView tvSecondPlace;

  @NonNull
  public final TextView tvThirdPlace;

  @NonNull
  public final TextView tvWinners;

  private LayoutChallengeWinnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivFirstPlace, @NonNull CircleImageView ivSecondPlace,
      @NonNull CircleImageView ivThirdPlace, @NonNull ConstraintLayout layoutFirstPlace,
      @NonNull ConstraintLayout layoutSecondPlace, @NonNull ConstraintLayout layoutThirdPlace,
      @NonNull ConstraintLayout layoutWinnersContainer, @NonNull TextView tvFirstPlace,
      @NonNull TextView tvSecondPlace, @NonNull TextView tvThirdPlace,
      @NonNull TextView tvWinners) {
    this.rootView = rootView;
    this.ivFirstPlace = ivFirstPlace;
    this.ivSecondPlace = ivSecondPlace;
    this.ivThirdPlace = ivThirdPlace;
    this.layoutFirstPlace = layoutFirstPlace;
    this.layoutSecondPlace = layoutSecondPlace;
    this.layoutThirdPlace = layoutThirdPlace;
    this.layoutWinnersContainer = layoutWinnersContainer;
    this.tvFirstPlace = tvFirstPlace;
    this.tvSecondPlace = tvSecondPlace;
    this.tvThirdPlace = tvThirdPlace;
    this.tvWinners = tvWinners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to produce suitable layout params, while attaching stays off.
    // The manual addView then attaches the winners root itself. That branch needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_challenge_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeWinnersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching. A failed search breaks to the throw with id
    // still pointing at that view. For example, if all three images are found but
    // layoutSecondPlace is missing, the message names layoutSecondPlace, and the remaining views
    // are not searched.
    missingId: {
      id = R.id.ivFirstPlace;
      CircleImageView ivFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPlace == null) {
        break missingId;
      }

      id = R.id.ivSecondPlace;
      CircleImageView ivSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPlace == null) {
        break missingId;
      }

      id = R.id.ivThirdPlace;
      CircleImageView ivThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPlace == null) {
        break missingId;
      }

      id = R.id.layoutFirstPlace;
      ConstraintLayout layoutFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstPlace == null) {
        break missingId;
      }

      id = R.id.layoutSecondPlace;
      ConstraintLayout layoutSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondPlace == null) {
        break missingId;
      }

      id = R.id.layoutThirdPlace;
      ConstraintLayout layoutThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdPlace == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never causes the missing-ID exception. A
      // non-ConstraintLayout root fails with ClassCastException instead.
      ConstraintLayout layoutWinnersContainer = (ConstraintLayout) rootView;

      id = R.id.tvFirstPlace;
      TextView tvFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPlace == null) {
        break missingId;
      }

      id = R.id.tvSecondPlace;
      TextView tvSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPlace == null) {
        break missingId;
      }

      id = R.id.tvThirdPlace;
      TextView tvThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPlace == null) {
        break missingId;
      }

      id = R.id.tvWinners;
      TextView tvWinners = ViewBindings.findChildViewById(rootView, id);
      if (tvWinners == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned views.
      return new LayoutChallengeWinnersBinding((ConstraintLayout) rootView, ivFirstPlace,
          ivSecondPlace, ivThirdPlace, layoutFirstPlace, layoutSecondPlace, layoutThirdPlace,
          layoutWinnersContainer, tvFirstPlace, tvSecondPlace, tvThirdPlace, tvWinners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
