/*
 * Binds the item_default_story layout, a root CardView with a mask view, an image, a logo and a
 * title, to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the four children in a fixed order and throws on the first missing one, so a returned
 * binding holds only non-null views. layoutItem is the root card, as returned by getRoot.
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

import hashtag.cta.android.app.R;

public final class ItemDefaultStoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View defaultStoryMask;

  @NonNull
  public final ImageView ivDefaultStoryImage;

  @NonNull
  public final ImageView ivDefaultStoryLogo;

  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final TextView tvDefaultStoryTitle;

  private ItemDefaultStoryBinding(@NonNull CardView rootView, @NonNull View defaultStoryMask,
      @NonNull ImageView ivDefaultStoryImage, @NonNull ImageView ivDefaultStoryLogo,
      @NonNull CardView layoutItem, @NonNull TextView tvDefaultStoryTitle) {
    this.rootView = rootView;
    this.defaultStoryMask = defaultStoryMask;
    this.ivDefaultStoryImage = ivDefaultStoryImage;
    this.ivDefaultStoryLogo = ivDefaultStoryLogo;
    this.layoutItem = layoutItem;
    this.tvDefaultStoryTitle = tvDefaultStoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; false keeps the result the root card. If
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_default_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultStoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.defaultStoryMask;
      // The mask is kept as a plain View, so it is not cast and any view type with this id is
      // accepted.
      View defaultStoryMask = ViewBindings.findChildViewById(rootView, id);
      if (defaultStoryMask == null) {
        break missingId;
      }

      id = R.id.ivDefaultStoryImage;
      // findChildViewById searches below rootView, and the cast throws ClassCastException if the
      // match is not an ImageView.
      ImageView ivDefaultStoryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultStoryImage == null) {
        break missingId;
      }

      id = R.id.ivDefaultStoryLogo;
      ImageView ivDefaultStoryLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultStoryLogo == null) {
        break missingId;
      }

      // The root is the item card, so it is cast rather than searched for; a non-CardView root
      // fails here.
      CardView layoutItem = (CardView) rootView;

      id = R.id.tvDefaultStoryTitle;
      TextView tvDefaultStoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStoryTitle == null) {
        break missingId;
      }

      return new ItemDefaultStoryBinding((CardView) rootView, defaultStoryMask, ivDefaultStoryImage,
          ivDefaultStoryLogo, layoutItem, tvDefaultStoryTitle);
    }
    // Only a break reaches this line; for example, if the mask and image are found but the logo is
    // not, id is R.id.ivDefaultStoryLogo and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
