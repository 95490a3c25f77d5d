/*
 * Provides typed references to the views of the item_recent_challenges layout, whose root is a
 * ConstraintLayout. inflate builds the tree and delegates to bind. bind looks up four children by
 * id in order, and throws on the first absent one with its resource name. Fields are final and
 * assigned once in the private constructor.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ItemRecentChallengesBinding implements ViewBinding {
  /**
   * Same object as layoutItem; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivIcon;

  /**
   * Taken from the root by cast in bind rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after checking every view, can build an instance.
   */
  private ItemRecentChallengesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull CircleImageView ivIcon,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView lblCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
    this.lblCode = lblCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflated root, not the parent, is what bind receives; attaching
    // follows only when asked.
    View root = inflater.inflate(R.layout.item_recent_challenges, parent, false);
    // parent is dereferenced directly here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentChallengesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Checked in field order; with ivIcon and lblCode both absent, the exception names ivIcon.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only when ivArrow and ivIcon were found; a root of another type throws
      // ClassCastException here.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecentChallengesBinding((ConstraintLayout) rootView, ivArrow, ivIcon,
          layoutItem, lblCode, tvTitle);
    }
    // Uses the id left by the failed lookup to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
