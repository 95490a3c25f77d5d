/*
 * Gives typed access to a three-place winners block under a ConstraintLayout root: circular
 * avatars, per-place ConstraintLayout containers and one TextView per place. It uses the same
 * avatar and container IDs as LayoutTagChallengeWinnersBinding, but has a single text view per
 * place instead of a name and score pair, and it inflates R.layout.layout_winners. inflate
 * delegates to bind, which validates all nine children before any instance is created.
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

public final class LayoutWinnersBinding implements ViewBinding {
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
   * Refers to the root itself, not a child; bind fills it with the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutWinnersContainer;

  /**
   * One text per place; unlike the challenge winners binding, there is no separate score label to
   * fill.
   */
  @NonNull
  public final TextView tvFirstPlace;

  @NonNull
  public final TextView tvSecondPlace;

  @NonNull
  public final TextView tvThirdPlace;

  private LayoutWinnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivFirstPlace, @NonNull CircleImageView ivSecondPlace,
      @NonNull CircleImageView ivThirdPlace, @NonNull ConstraintLayout layoutFirstPlace,
      @NonNull ConstraintLayout layoutSecondPlace, @NonNull ConstraintLayout layoutThirdPlace,
      @NonNull ConstraintLayout layoutWinnersContainer, @NonNull TextView tvFirstPlace,
      @NonNull TextView tvSecondPlace, @NonNull TextView tvThirdPlace) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params derived from a parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds afterwards, so attachToParent controls attachment while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinnersBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to that lookup's ID; e.g. if only tvSecondPlace is
    // absent, all seven earlier lookups pass and the thrown message names tvSecondPlace.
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

      // Assigned without a lookup because the container is the root view; a root of another type
      // throws ClassCastException here.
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

      return new LayoutWinnersBinding((ConstraintLayout) rootView, ivFirstPlace, ivSecondPlace,
          ivThirdPlace, layoutFirstPlace, layoutSecondPlace, layoutThirdPlace, layoutWinnersContainer,
          tvFirstPlace, tvSecondPlace, tvThirdPlace);
    }
    // Reached only through a break, so id is the ID whose lookup returned null; its resource name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
