/*
 * Gives typed access to the sixteen public view fields of one business page item, whose root is a
 * CardView. The inflate methods load the layout and call bind. bind searches for fifteen children
 * by id in field order, takes layoutItem from the root itself, and builds the holder only when
 * every search succeeds. On the first miss it throws a NullPointerException naming that id, so
 * callers never see a partly filled holder. Nothing here sets content; filling the views is left
 * to whoever holds the binding.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import hashtag.cta.android.app.R;

public final class ItemBusinessPageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The lookup below returns this view typed as CircleImageView, so the layout must declare
   * ivAvatar with that class or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivDefaultStoryImage;

  @NonNull
  public final ImageView ivDefaultStoryLogo;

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
  public final TextView lblCode;

  /**
   * mask is bound as a plain View, so a widget of any class with that id satisfies the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final ProgressBar pbDuration;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvDefaultStoryTitle;

  @NonNull
  public final TextView tvParticipantCount;

  /**
   * Private: holders are built only through bind, which passes only views it actually found.
   */
  private ItemBusinessPageBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBusiness,
      @NonNull ImageView ivCategoryLogo,
      @NonNull ImageView ivDefaultStoryImage,
      @NonNull ImageView ivDefaultStoryLogo,
      @NonNull ImageView ivStory,
      @NonNull CardView layoutItem,
      @NonNull TextView lblCardTitle,
      @NonNull TextView lblChallengeEnded,
      @NonNull TextView lblChallengeTitle,
      @NonNull TextView lblCode,
      @NonNull View mask,
      @NonNull ProgressBar pbDuration,
      @NonNull TextView tvBusinessName,
      @NonNull TextView tvDefaultStoryTitle,
      @NonNull TextView tvParticipantCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBusiness = ivBusiness;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivDefaultStoryImage = ivDefaultStoryImage;
    this.ivDefaultStoryLogo = ivDefaultStoryLogo;
    this.ivStory = ivStory;
    this.layoutItem = layoutItem;
    this.lblCardTitle = lblCardTitle;
    this.lblChallengeEnded = lblChallengeEnded;
    this.lblChallengeTitle = lblChallengeTitle;
    this.lblCode = lblCode;
    this.mask = mask;
    this.pbDuration = pbDuration;
    this.tvBusinessName = tvBusinessName;
    this.tvDefaultStoryTitle = tvDefaultStoryTitle;
    this.tvParticipantCount = tvParticipantCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned binding always wraps the item's own
    // CardView. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_business_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every search so that a break leaves it naming the missing view.
      // The searches run in field order and stop at the first miss.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBusiness;
      ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.ivCategoryLogo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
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

      id = R.id.ivStory;
      ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      // layoutItem needs no search and does not touch id: it is the root cast to CardView, the
      // same object getRoot returns.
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

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      // Worked case: if every view up to lblCode exists but mask does not, id equals R.id.mask at
      // the break, and pbDuration through tvParticipantCount are never searched.
      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.pbDuration;
      ProgressBar pbDuration = ViewBindings.findChildViewById(rootView, id);
      if (pbDuration == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvDefaultStoryTitle;
      TextView tvDefaultStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStoryTitle == null) {
        break missingId;
      }

      id = R.id.tvParticipantCount;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; this cannot fail here, because
      // the first cast already succeeded.
      return new ItemBusinessPageBinding((CardView) rootView, ivAvatar, ivBusiness, ivCategoryLogo, ivDefaultStoryImage, ivDefaultStoryLogo, ivStory, layoutItem, lblCardTitle, lblChallengeEnded, lblChallengeTitle, lblCode, mask, pbDuration, tvBusinessName, tvDefaultStoryTitle, tvParticipantCount);
    }
    // Resolves the numeric id to a resource name, such as one ending in id/mask, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
