/*
 * Binds the two image children of the item_recent_winner layout, rooted at a ConstraintLayout, to
 * typed final fields. inflate creates the tree and calls bind. bind finds ivAvatar and then
 * ivWinner by id, and throws naming the first one absent.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ItemRecentWinnerBinding implements ViewBinding {
  /**
   * Exposed via getRoot; bind passes the same view as layoutItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivWinner;

  /**
   * Filled by casting the root, so it and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * Only bind constructs instances, after both lookups succeed.
   */
  private ItemRecentWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivWinner,
      @NonNull ConstraintLayout layoutItem) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivWinner = ivWinner;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent by inflating detached; attaching happens
    // afterward if requested.
    View root = inflater.inflate(R.layout.item_recent_winner, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentWinnerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // If both image views are absent, only ivAvatar is reported, because it is checked first.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivWinner;
      ImageView ivWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivWinner == null) {
        break missingId;
      }

      // The cast runs after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      return new ItemRecentWinnerBinding((ConstraintLayout) rootView, ivAvatar, ivWinner,
          layoutItem);
    }
    // The id from the failed lookup becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
