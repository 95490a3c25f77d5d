/*
 * Binds the item_category_detail layout, whose root is a CardView, to typed references for its
 * avatar, challenge image, user row and three text labels. Both inflate methods end in bind, and
 * callers can also pass bind a view they already inflated. bind looks up every child by id and
 * builds the instance through the private constructor. A binding is returned only when all seven
 * child lookups succeed, so each public field is non-null; otherwise bind throws. layoutItem and
 * the view returned by getRoot are the same CardView object.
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

public final class ItemCategoryDetailBinding implements ViewBinding {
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
  public final TextView questionNumber;

  @NonNull
  public final TextView tvChallenge;

  private ItemCategoryDetailBinding(@NonNull CardView rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivChallenge, @NonNull CardView layoutItem,
      @NonNull LinearLayout layoutUser, @NonNull NoPaddingTextView lblTotalRankedUser,
      @NonNull TextView lblUsername, @NonNull TextView questionNumber,
      @NonNull TextView tvChallenge) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChallenge = ivChallenge;
    this.layoutItem = layoutItem;
    this.layoutUser = layoutUser;
    this.lblTotalRankedUser = lblTotalRankedUser;
    this.lblUsername = lblUsername;
    this.questionNumber = questionNumber;
    this.tvChallenge = tvChallenge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the
    // return value the root rather than parent; attaching is done by hand below. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches below rootView, not rootView itself; the cast throws
      // ClassCastException if the view with this id has another type.
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChallenge;
      ImageView ivChallenge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChallenge == null) {
        break missingId;
      }

      // No lookup is made here: the root is the item card itself, and the cast throws
      // ClassCastException if the layout's root is not a CardView.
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

      id = R.id.questionNumber;
      TextView questionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.tvChallenge;
      TextView tvChallenge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      return new ItemCategoryDetailBinding((CardView) rootView, ivAvatar, ivChallenge, layoutItem,
          layoutUser, lblTotalRankedUser, lblUsername, questionNumber, tvChallenge);
    }
    // Reached only through a break, with id still naming the first view not found; for example, if
    // ivAvatar is found but ivChallenge is not, id is R.id.ivChallenge and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
