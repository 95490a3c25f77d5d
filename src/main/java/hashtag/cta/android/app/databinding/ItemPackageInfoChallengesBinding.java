/*
 * Binds the item_package_info_challenges layout, rooted at a LinearLayout, to typed fields.
 * inflate builds the tree and calls bind. bind looks up three children by id and throws naming the
 * first absent one. The fields are final and set only through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class ItemPackageInfoChallengesBinding implements ViewBinding {
  /**
   * Same object as layoutItem; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Assigned from the root by cast in bind, not found by id.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView tvStatus;

  private ItemPackageInfoChallengesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layoutItem, @NonNull TextView lblDate,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutItem = layoutItem;
    this.lblDate = lblDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageInfoChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageInfoChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, then attaches manually if
    // asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_package_info_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageInfoChallengesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Order matters for reporting: with ivStatus and tvStatus both absent, the message names
    // ivStatus.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Cast runs only if ivStatus was found; a non-LinearLayout root throws ClassCastException
      // here.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemPackageInfoChallengesBinding((LinearLayout) rootView, ivStatus, layoutItem,
          lblDate, tvStatus);
    }
    // The id still holds whichever lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
