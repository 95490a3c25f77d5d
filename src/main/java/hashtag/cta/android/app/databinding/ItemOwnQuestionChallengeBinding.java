/*
 * Binds the item_own_question_challenge layout, whose root is a CardView, to typed final fields.
 * Seven children are found by id: a CircleImageView, an ImageView, two TextViews, a plain View, a
 * ProgressBar and a participant-count TextView. The root is also exposed as layoutItem. Both
 * inflate overloads pass the new root to bind, which builds the binding only if every lookup
 * succeeds. The first missing id is reported in a NullPointerException.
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

public final class ItemOwnQuestionChallengeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; layoutItem holds the same reference.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final TextView lblChallengeEnded;

  @NonNull
  public final TextView lblUserName;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final ProgressBar pbDuration;

  @NonNull
  public final TextView tvParticipantCount;

  private ItemOwnQuestionChallengeBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivStory, @NonNull CardView layoutItem,
      @NonNull TextView lblChallengeEnded, @NonNull TextView lblUserName, @NonNull View mask,
      @NonNull ProgressBar pbDuration, @NonNull TextView tvParticipantCount) {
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

  @NonNull
  public static ItemOwnQuestionChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnQuestionChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, the explicit addView below attaches it.
    View root = inflater.inflate(R.layout.item_own_question_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnQuestionChallengeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup exits this block by break, so the constructor runs only when all seven
    // children exist.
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

      // Cast from the root instead of looked up, so this field cannot trigger the missing-view
      // exception.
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

      // Final lookup: if mask and tvParticipantCount are both missing, the message names mask,
      // because its check runs first.
      id = R.id.tvParticipantCount;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      return new ItemOwnQuestionChallengeBinding((CardView) rootView, ivAvatar, ivStory, layoutItem,
          lblChallengeEnded, lblUserName, mask, pbDuration, tvParticipantCount);
    }
    // Converts the failing id into its full resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
