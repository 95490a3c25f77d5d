/*
 * Binds the item_story_loading card, a CardView showing a default image, a logo, a title and a
 * mask view. inflate forwards the new tree to bind. bind looks up four children by id, reuses the
 * root as layoutItem and throws naming the first absent id.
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

public final class ItemStoryLoadingBinding implements ViewBinding {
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

  private ItemStoryLoadingBinding(@NonNull CardView rootView, @NonNull View defaultStoryMask,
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
  public static ItemStoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent-based layout params are built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag alone decides, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_story_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryLoadingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    // A break records nothing new; id already holds the failing lookup's id when control leaves
    // the block.
    missingId: {
      id = R.id.defaultStoryMask;
      View defaultStoryMask = ViewBindings.findChildViewById(rootView, id);
      if (defaultStoryMask == null) {
        break missingId;
      }

      id = R.id.ivDefaultStoryImage;
      ImageView ivDefaultStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultStoryImage == null) {
        break missingId;
      }

      id = R.id.ivDefaultStoryLogo;
      ImageView ivDefaultStoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultStoryLogo == null) {
        break missingId;
      }

      // The root itself is layoutItem. A root that is not a CardView throws ClassCastException
      // here, after the first three lookups succeed, instead of the missing-view error.
      CardView layoutItem = (CardView) rootView;

      id = R.id.tvDefaultStoryTitle;
      TextView tvDefaultStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStoryTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutItem, so both fields point to one view.
      return new ItemStoryLoadingBinding((CardView) rootView, defaultStoryMask, ivDefaultStoryImage,
          ivDefaultStoryLogo, layoutItem, tvDefaultStoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
