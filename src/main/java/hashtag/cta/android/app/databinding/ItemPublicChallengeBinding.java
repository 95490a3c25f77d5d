/*
 * Wraps the views of the item_public_challenge layout, whose root is a CardView, in typed final
 * fields. inflate creates the layout and passes it to bind. bind finds seven children by id in a
 * fixed order and gives up at the first one absent. Instances are made only by bind through the
 * private constructor, and never change afterward.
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

public final class ItemPublicChallengeBinding implements ViewBinding {
  /**
   * Identical to layoutItem; exposed via getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Set by casting the root inside bind, so it is the same CardView getRoot returns.
   */
  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblExtraPoint;

  @NonNull
  public final TextView lblLive;

  @NonNull
  public final TextView lblReward;

  /**
   * Only bind calls this, once every argument has been checked non-null.
   */
  private ItemPublicChallengeBinding(@NonNull CardView rootView, @NonNull ImageView ivBorder,
      @NonNull ImageView ivChallenge, @NonNull ImageView ivLogo, @NonNull CardView layoutItem,
      @NonNull TextView lblDate, @NonNull TextView lblExtraPoint, @NonNull TextView lblLive,
      @NonNull TextView lblReward) {
    this.rootView = rootView;
    this.ivBorder = ivBorder;
    this.ivChallenge = ivChallenge;
    this.ivLogo = ivLogo;
    this.layoutItem = layoutItem;
    this.lblDate = lblDate;
    this.lblExtraPoint = lblExtraPoint;
    this.lblLive = lblLive;
    this.lblReward = lblReward;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root rather than the parent;
    // attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.item_public_challenge, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicChallengeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookups stop at the first null. If ivLogo and lblReward are both absent, the exception names
    // ivLogo, since it is checked earlier.
    missingId: {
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

      // Only reached after the three image lookups pass; if the root is not a CardView the cast
      // throws ClassCastException rather than the missing-view error.
      CardView layoutItem = (CardView) rootView;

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

      id = R.id.lblReward;
      TextView lblReward = ViewBindings.findChildViewById(rootView, id);
      if (lblReward == null) {
        break missingId;
      }

      // All seven child lookups found their view by this point.
      return new ItemPublicChallengeBinding((CardView) rootView, ivBorder, ivChallenge, ivLogo,
          layoutItem, lblDate, lblExtraPoint, lblLive, lblReward);
    }
    // Maps the id from the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
