/*
 * Binds the item_category_new layout to typed fields: an avatar, a challenge image, a user row and
 * text labels including questionCount, all inside a root CardView. Inflating through either
 * inflate method, or binding an existing view, ends in bind. bind looks up seven children in a
 * fixed order and throws on the first one absent. So any binding it returns holds non-null
 * references only. The public layoutItem field and getRoot return the same card.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.ui.custom.NoPaddingTextView;

public final class ItemCategoryNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final NoPaddingTextView lblTotalRankedUser;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final TextView questionCount;

  @NonNull
  public final TextView tvChallenge;

  private ItemCategoryNewBinding(@NonNull CardView rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivChallenge, @NonNull CardView layoutItem,
      @NonNull LinearLayout layoutUser, @NonNull NoPaddingTextView lblTotalRankedUser,
      @NonNull TextView lblUsername, @NonNull TextView questionCount,
      @NonNull TextView tvChallenge) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChallenge = ivChallenge;
    this.layoutItem = layoutItem;
    this.layoutUser = layoutUser;
    this.lblTotalRankedUser = lblTotalRankedUser;
    this.lblUsername = lblUsername;
    this.questionCount = questionCount;
    this.tvChallenge = tvChallenge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; false makes inflate return the card itself. When
    // attachToParent is true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_category_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Each lookup searches the descendants of rootView and casts the result; a view of the wrong
      // type throws ClassCastException instead of breaking out.
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChallenge;
      ImageView ivChallenge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChallenge == null) {
        break missingId;
      }

      // The item card is the root view, so it is cast rather than searched for; a non-CardView
      // root throws ClassCastException.
      CardView layoutItem = (CardView) rootView;

      id = R.id.layoutUser;
      LinearLayout layoutUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.lblTotalRankedUser;
      NoPaddingTextView lblTotalRankedUser = (NoPaddingTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTotalRankedUser == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.questionCount;
      // A layout that has questionNumber but no questionCount stops here, with id naming
      // questionCount in the exception.
      TextView questionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.tvChallenge;
      TextView tvChallenge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      return new ItemCategoryNewBinding((CardView) rootView, ivAvatar, ivChallenge, layoutItem,
          layoutUser, lblTotalRankedUser, lblUsername, questionCount, tvChallenge);
    }
    // Runs only after a break; for example, if every lookup up to lblUsername succeeds and
    // questionCount is missing, id is R.id.questionCount and tvChallenge is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
