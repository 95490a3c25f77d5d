/*
 * Gives typed access to the fifteen public view fields of the category item layout, which has a
 * CardView root. After inflate loads the layout, bind finds fourteen children by id in the order
 * the fields are declared, and takes layoutItem from the root itself. A holder is built only when
 * all fourteen are present. Otherwise the first missing id is named in a thrown
 * NullPointerException, and later ids are not searched.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * ivAvatar must be a CircleImageView in the layout; the generic lookup casts to the declared
   * type and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CardView layoutItem;

  /**
   * layoutUser is typed as LinearLayout, so a different container class under that id would fail
   * the cast in bind.
   */
  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblExtraPoint;

  @NonNull
  public final TextView lblLive;

  @NonNull
  public final TextView lblPlayedCount;

  @NonNull
  public final TextView lblReward;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblTotalRankedUser;

  @NonNull
  public final TextView lblUsername;

  @NonNull
  public final TextView tvChallenge;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private ItemCategoryBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBorder,
      @NonNull ImageView ivChallenge,
      @NonNull ImageView ivLogo,
      @NonNull CardView layoutItem,
      @NonNull LinearLayout layoutUser,
      @NonNull TextView lblDate,
      @NonNull TextView lblExtraPoint,
      @NonNull TextView lblLive,
      @NonNull TextView lblPlayedCount,
      @NonNull TextView lblReward,
      @NonNull TextView lblTitle,
      @NonNull TextView lblTotalRankedUser,
      @NonNull TextView lblUsername,
      @NonNull TextView tvChallenge) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBorder = ivBorder;
    this.ivChallenge = ivChallenge;
    this.ivLogo = ivLogo;
    this.layoutItem = layoutItem;
    this.layoutUser = layoutUser;
    this.lblDate = lblDate;
    this.lblExtraPoint = lblExtraPoint;
    this.lblLive = lblLive;
    this.lblPlayedCount = lblPlayedCount;
    this.lblReward = lblReward;
    this.lblTitle = lblTitle;
    this.lblTotalRankedUser = lblTotalRankedUser;
    this.lblUsername = lblUsername;
    this.tvChallenge = tvChallenge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a manual addView keeps the returned root the item's CardView even
    // when attaching. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Before each search, id is set to the id being searched, so on a break it names the missing
      // view.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.ivChallenge;
      ImageView ivChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivChallenge == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No search: layoutItem is the root cast to CardView and is the same object as rootView;
      // this line leaves id unchanged.
      CardView layoutItem = (CardView) rootView;

      id = R.id.layoutUser;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblExtraPoint;
      TextView lblExtraPoint = ViewBindings.findChildViewById(rootView, id);
      if (lblExtraPoint == null) {
        break missingId;
      }

      id = R.id.lblLive;
      TextView lblLive = ViewBindings.findChildViewById(rootView, id);
      if (lblLive == null) {
        break missingId;
      }

      // Worked case: if ivAvatar through lblLive are found but lblPlayedCount is not, the break
      // leaves id at R.id.lblPlayedCount and the five lookups after it never run.
      id = R.id.lblPlayedCount;
      TextView lblPlayedCount = ViewBindings.findChildViewById(rootView, id);
      if (lblPlayedCount == null) {
        break missingId;
      }

      id = R.id.lblReward;
      TextView lblReward = ViewBindings.findChildViewById(rootView, id);
      if (lblReward == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblTotalRankedUser;
      TextView lblTotalRankedUser = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalRankedUser == null) {
        break missingId;
      }

      id = R.id.lblUsername;
      TextView lblUsername = ViewBindings.findChildViewById(rootView, id);
      if (lblUsername == null) {
        break missingId;
      }

      id = R.id.tvChallenge;
      TextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, since the identical cast for layoutItem
      // already succeeded.
      return new ItemCategoryBinding((CardView) rootView, ivAvatar, ivBorder, ivChallenge, ivLogo, layoutItem, layoutUser, lblDate, lblExtraPoint, lblLive, lblPlayedCount, lblReward, lblTitle, lblTotalRankedUser, lblUsername, tvChallenge);
    }
    // getResourceName gives the readable name of the failing id for the message, for example one
    // ending in id/lblPlayedCount in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
