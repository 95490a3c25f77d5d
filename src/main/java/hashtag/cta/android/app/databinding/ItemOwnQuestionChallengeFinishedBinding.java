/*
 * Holds typed references to the views of the item_own_question_challenge_finished layout, whose
 * root is a CardView. inflate builds the view tree from that layout and passes it to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * Every field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ItemOwnQuestionChallengeFinishedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object as layoutItem.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivStory;

  /**
   * Not a child lookup: bind assigns the root itself here, so layoutItem and getRoot return the
   * same CardView.
   */
  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final TextView lblChallengeEnded;

  @NonNull
  public final TextView lblUserName;

  @NonNull
  public final View mask;

  @NonNull
  public final ProgressBar pbDuration;

  @NonNull
  public final TextView tvParticipantCount;

  /**
   * Private, so every instance passes through bind, which has already rejected any null view
   * before calling this.
   */
  private ItemOwnQuestionChallengeFinishedBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivStory,
      @NonNull CardView layoutItem, @NonNull TextView lblChallengeEnded,
      @NonNull TextView lblUserName, @NonNull View mask, @NonNull ProgressBar pbDuration,
      @NonNull TextView tvParticipantCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStory = ivStory;
    this.layoutItem = layoutItem;
    this.lblChallengeEnded = lblChallengeEnded;
    this.lblUserName = lblUserName;
    this.mask = mask;
    this.pbDuration = pbDuration;
    this.tvParticipantCount = tvParticipantCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemOwnQuestionChallengeFinishedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnQuestionChallengeFinishedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still supplies layout params, and
    // the returned view is the inflated root rather than the parent, which bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_own_question_challenge_finished, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnQuestionChallengeFinishedBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The checks run in field order, so if both ivStory and pbDuration are absent, only ivStory is
    // named in the exception.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStory;
      ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This is reached only after the ivAvatar and
      // ivStory checks pass, and a root that is not a CardView fails here with ClassCastException,
      // not the missing-view error.
      CardView layoutItem = (CardView) rootView;

      id = R.id.lblChallengeEnded;
      TextView lblChallengeEnded = ViewBindings.findChildViewById(rootView, id);
      if (lblChallengeEnded == null) {
        break missingId;
      }

      id = R.id.lblUserName;
      TextView lblUserName = ViewBindings.findChildViewById(rootView, id);
      if (lblUserName == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.pbDuration;
      ProgressBar pbDuration = ViewBindings.findChildViewById(rootView, id);
      if (pbDuration == null) {
        break missingId;
      }

      id = R.id.tvParticipantCount;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned a view.
      return new ItemOwnQuestionChallengeFinishedBinding((CardView) rootView, ivAvatar, ivStory,
          layoutItem, lblChallengeEnded, lblUserName, mask, pbDuration, tvParticipantCount);
    }
    // Turns the numeric id held at the break into its resource name, so the message names the
    // absent view; for example, a failed lblUserName lookup leaves id at R.id.lblUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
