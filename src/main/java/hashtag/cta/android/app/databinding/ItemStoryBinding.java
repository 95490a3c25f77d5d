/*
 * Gives typed access to the views of the item_story card inside a CardView root: images, title
 * labels, a mask view, a progress bar and a participant count. inflate creates the tree from the
 * layout and delegates to bind. bind resolves ten children by id and reuses the root as
 * layoutItem, returning a binding only when all are present. Any absent child aborts with an
 * exception naming the first missing id in lookup order.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final TextView lblCardTitle;

  @NonNull
  public final TextView lblChallengeEnded;

  @NonNull
  public final TextView lblChallengeTitle;

  @NonNull
  public final View mask;

  @NonNull
  public final ProgressBar pbDuration;

  @NonNull
  public final TextView tvParticipantCount;

  private ItemStoryBinding(@NonNull CardView rootView, @NonNull LinearLayout container,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCategoryLogo,
      @NonNull ImageView ivStory, @NonNull CardView layoutItem, @NonNull TextView lblCardTitle,
      @NonNull TextView lblChallengeEnded, @NonNull TextView lblChallengeTitle, @NonNull View mask,
      @NonNull ProgressBar pbDuration, @NonNull TextView tvParticipantCount) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivStory = ivStory;
    this.layoutItem = layoutItem;
    this.lblCardTitle = lblCardTitle;
    this.lblChallengeEnded = lblChallengeEnded;
    this.lblChallengeTitle = lblChallengeTitle;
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
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives fitting layout params and leaves attaching to the
    // flag below. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    // Every break leaves id at the failing lookup, which the code after the block turns into a
    // name. A successful pass returns inside and never reaches that code.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivStory;
      ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      // layoutItem needs no lookup because it is the root. This cast throws ClassCastException
      // only after the four earlier views were found, and it leaves id unchanged.
      CardView layoutItem = (CardView) rootView;

      id = R.id.lblCardTitle;
      TextView lblCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCardTitle == null) {
        break missingId;
      }

      id = R.id.lblChallengeEnded;
      TextView lblChallengeEnded = ViewBindings.findChildViewById(rootView, id);
      if (lblChallengeEnded == null) {
        break missingId;
      }

      id = R.id.lblChallengeTitle;
      TextView lblChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblChallengeTitle == null) {
        break missingId;
      }

      id = R.id.mask;
      // Assigned to plain View, so no type mismatch can fail here.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.pbDuration;
      ProgressBar pbDuration = ViewBindings.findChildViewById(rootView, id);
      if (pbDuration == null) {
        break missingId;
      }

      id = R.id.tvParticipantCount;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      // This root cast repeats the one made for layoutItem, so it cannot fail at this point.
      return new ItemStoryBinding((CardView) rootView, container, ivAvatar, ivCategoryLogo, ivStory,
          layoutItem, lblCardTitle, lblChallengeEnded, lblChallengeTitle, mask, pbDuration,
          tvParticipantCount);
    }
    // getResourceName gives the full package:type/entry name of the id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
