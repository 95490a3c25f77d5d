/*
 * Binds the item_home_tag_challenge layout, whose root is a CardView, exposing ten child views
 * found by id as final fields. The child views are two ImageViews, a CircleImageView, a
 * FrameLayout, a ConstraintLayout, a nested CardView, a LinearLayout and three TextViews. Both
 * inflate overloads end in bind. bind looks up each id in field order and builds the binding only
 * when every lookup is non-null. The first missing view stops the search and is named in a
 * NullPointerException.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ItemHomeTagChallengeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; unlike several other item layouts, no field here is the
   * root itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final FrameLayout layoutBottom;

  /**
   * Looked up by id like the other children, so it is a view inside the root CardView, not the
   * root.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * A second CardView nested inside the root, distinct from rootView.
   */
  @NonNull
  public final CardView layoutNew;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView lblPlayedCount;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblUsername;

  private ItemHomeTagChallengeBinding(@NonNull CardView rootView, @NonNull ImageView checked,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivChallenge,
      @NonNull FrameLayout layoutBottom, @NonNull ConstraintLayout layoutItem,
      @NonNull CardView layoutNew, @NonNull LinearLayout layoutUser,
      @NonNull TextView lblPlayedCount, @NonNull TextView lblTitle, @NonNull TextView lblUsername) {
    this.rootView = rootView;
    this.checked = checked;
    this.ivAvatar = ivAvatar;
    this.ivChallenge = ivChallenge;
    this.layoutBottom = layoutBottom;
    this.layoutItem = layoutItem;
    this.layoutNew = layoutNew;
    this.layoutUser = layoutUser;
    this.lblPlayedCount = lblPlayedCount;
    this.lblTitle = lblTitle;
    this.lblUsername = lblUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTagChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTagChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.item_home_tag_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTagChallengeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Any null lookup breaks out of this block, skipping construction, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The lookup's type follows the variable, so an ivAvatar view that is not a CircleImageView
      // fails with ClassCastException rather than the missing-view exception.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChallenge;
      ImageView ivChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivChallenge == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // All ten children, including this layout, go through the same null check.
      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      CardView layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.lblPlayedCount;
      TextView lblPlayedCount = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayedCount == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Checked last: with both layoutUser and lblUsername absent, only layoutUser is reported,
      // since its break comes first.
      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a layout whose root is another view type throws
      // ClassCastException.
      return new ItemHomeTagChallengeBinding((CardView) rootView, checked, ivAvatar, ivChallenge,
          layoutBottom, layoutItem, layoutNew, layoutUser, lblPlayedCount, lblTitle, lblUsername);
    }
    // Produces the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
