/*
 * Binds the item_challenge layout to typed fields: an avatar, a category logo, a story image, a
 * title, a date, a status label and a mask view, all inside a root CardView. Each inflate overload
 * inflates the layout and passes the root to bind. bind resolves seven children in a fixed order,
 * so a binding exists only when every one was found. layoutItem is the root card itself, the same
 * object getRoot returns.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final TextView lblChallengeTitle;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvStatus;

  private ItemChallengeBinding(@NonNull CardView rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCategoryLogo, @NonNull ImageView ivStory, @NonNull CardView layoutItem,
      @NonNull TextView lblChallengeTitle, @NonNull TextView lblDate, @NonNull View mask,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivStory = ivStory;
    this.layoutItem = layoutItem;
    this.lblChallengeTitle = lblChallengeTitle;
    this.lblDate = lblDate;
    this.mask = mask;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be built; false keeps the result the root card. An
    // attachToParent of true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The lookup searches under rootView; the cast throws ClassCastException if the match has
      // another type.
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivStory;
      ImageView ivStory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      // Cast rather than searched: the item card is the root, and a non-CardView root throws
      // ClassCastException.
      CardView layoutItem = (CardView) rootView;

      id = R.id.lblChallengeTitle;
      TextView lblChallengeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblChallengeTitle == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.mask;
      // mask is kept as a plain View with no cast, so any view type with this id is accepted.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemChallengeBinding((CardView) rootView, ivAvatar, ivCategoryLogo, ivStory,
          layoutItem, lblChallengeTitle, lblDate, mask, tvStatus);
    }
    // id names the first view not found; for example, if the first three images and both labels
    // are found but mask is not, id is R.id.mask and tvStatus is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
