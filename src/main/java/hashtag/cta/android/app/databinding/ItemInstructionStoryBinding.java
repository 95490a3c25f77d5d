/*
 * Binds the item_instruction_story layout, whose root is a CardView, to typed final fields. The
 * fields are a plain View, two ImageViews and a TextView found by id, plus the root also exposed
 * as layoutItem. Both inflate overloads end in bind, which reaches the private constructor only
 * after all four lookups return non-null. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class ItemInstructionStoryBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; layoutItem refers to the same CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Held only as a View, so no subtype is required for this id.
   */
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

  private ItemInstructionStoryBinding(@NonNull CardView rootView, @NonNull View defaultStoryMask,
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
  public static ItemInstructionStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is created stand-alone, without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the parent here only shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.item_instruction_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionStoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Breaking out of this block bypasses the constructor, leaving id on the lookup that failed.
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

      // The root itself, taken by cast without a lookup, so it needs no null check.
      CardView layoutItem = (CardView) rootView;

      // Checked last, after the cast, so a missing title is reported only when the mask and both
      // images were found.
      id = R.id.tvDefaultStoryTitle;
      TextView tvDefaultStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStoryTitle == null) {
        break missingId;
      }

      return new ItemInstructionStoryBinding((CardView) rootView, defaultStoryMask,
          ivDefaultStoryImage, ivDefaultStoryLogo, layoutItem, tvDefaultStoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, turned from the int id just
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
