/*
 * Holds direct references to the podium block of a tag challenge, all under a ConstraintLayout
 * root: three circular avatars, three per-place containers, and a name label and a score label for
 * each of first, second and third place. It is used standalone through inflate or embedded, since
 * LayoutTagChallengeScoreBottomSheetBinding calls bind on an included copy of this layout. bind
 * resolves all twelve children in a fixed order and builds the object only once every one is
 * found.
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

public final class LayoutTagChallengeWinnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each place has a matching set of fields: an avatar, a container, a name label and a score
   * label, all keyed by view IDs of the same ordinal.
   */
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
   * Not a separate child: bind stores the root here too, so this field and getRoot refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutWinnersContainer;

  @NonNull
  public final TextView lblFirstPlace;

  @NonNull
  public final TextView lblFirstPlaceScore;

  @NonNull
  public final TextView lblSecondPlace;

  @NonNull
  public final TextView lblSecondPlaceScore;

  @NonNull
  public final TextView lblThirdPlace;

  @NonNull
  public final TextView lblThirdPlaceScore;

  /**
   * Takes views already resolved by bind, its only caller, so an instance exists only once every
   * field has been found non-null.
   */
  private LayoutTagChallengeWinnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivFirstPlace, @NonNull CircleImageView ivSecondPlace,
      @NonNull CircleImageView ivThirdPlace, @NonNull ConstraintLayout layoutFirstPlace,
      @NonNull ConstraintLayout layoutSecondPlace, @NonNull ConstraintLayout layoutThirdPlace,
      @NonNull ConstraintLayout layoutWinnersContainer, @NonNull TextView lblFirstPlace,
      @NonNull TextView lblFirstPlaceScore, @NonNull TextView lblSecondPlace,
      @NonNull TextView lblSecondPlaceScore, @NonNull TextView lblThirdPlace,
      @NonNull TextView lblThirdPlaceScore) {
    this.rootView = rootView;
    this.ivFirstPlace = ivFirstPlace;
    this.ivSecondPlace = ivSecondPlace;
    this.ivThirdPlace = ivThirdPlace;
    this.layoutFirstPlace = layoutFirstPlace;
    this.layoutSecondPlace = layoutSecondPlace;
    this.layoutThirdPlace = layoutThirdPlace;
    this.layoutWinnersContainer = layoutWinnersContainer;
    this.lblFirstPlace = lblFirstPlace;
    this.lblFirstPlaceScore = lblFirstPlaceScore;
    this.lblSecondPlace = lblSecondPlace;
    this.lblSecondPlaceScore = lblSecondPlaceScore;
    this.lblThirdPlace = lblThirdPlace;
    this.lblThirdPlaceScore = lblThirdPlaceScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagChallengeWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagChallengeWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent while leaving the add to the branch below, which avoids adding the same view
    // twice.
    View root = inflater.inflate(R.layout.layout_tag_challenge_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagChallengeWinnersBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in declaration order: images, then place containers, then labels. When several
    // views are absent, the first in that order is the one reported; e.g. a layout lacking both
    // lblFirstPlace and ivThirdPlace reports ivThirdPlace.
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

      // The container is the root itself, so it needs no lookup and cannot be missing; the cast
      // fails with ClassCastException if the layout root is another type.
      ConstraintLayout layoutWinnersContainer = (ConstraintLayout) rootView;

      id = R.id.lblFirstPlace;
      TextView lblFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstPlace == null) {
        break missingId;
      }

      id = R.id.lblFirstPlaceScore;
      TextView lblFirstPlaceScore = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstPlaceScore == null) {
        break missingId;
      }

      id = R.id.lblSecondPlace;
      TextView lblSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (lblSecondPlace == null) {
        break missingId;
      }

      id = R.id.lblSecondPlaceScore;
      TextView lblSecondPlaceScore = ViewBindings.findChildViewById(rootView, id);
      if (lblSecondPlaceScore == null) {
        break missingId;
      }

      id = R.id.lblThirdPlace;
      TextView lblThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (lblThirdPlace == null) {
        break missingId;
      }

      id = R.id.lblThirdPlaceScore;
      TextView lblThirdPlaceScore = ViewBindings.findChildViewById(rootView, id);
      if (lblThirdPlaceScore == null) {
        break missingId;
      }

      return new LayoutTagChallengeWinnersBinding((ConstraintLayout) rootView, ivFirstPlace,
          ivSecondPlace, ivThirdPlace, layoutFirstPlace, layoutSecondPlace, layoutThirdPlace,
          layoutWinnersContainer, lblFirstPlace, lblFirstPlaceScore, lblSecondPlace,
          lblSecondPlaceScore, lblThirdPlace, lblThirdPlaceScore);
    }
    // id still holds the last ID attempted, which is the one that came back null; getResourceName
    // turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
