/*
 * Binds the category image fragment layout: a cover image, two text actions, and the root itself
 * as layoutCategoryDetail. bind looks up the image and the two texts by id and takes
 * layoutCategoryDetail by casting the root. It throws a NullPointerException naming the first id
 * not found.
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
import hashtag.cta.android.app.R;

public final class FragmentCategoryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryCover;

  /**
   * Filled from the root itself rather than by a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutCategoryDetail;

  @NonNull
  public final TextView tvCreateChallenge;

  @NonNull
  public final TextView tvHowToUse;

  private FragmentCategoryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryCover,
      @NonNull ConstraintLayout layoutCategoryDetail,
      @NonNull TextView tvCreateChallenge,
      @NonNull TextView tvHowToUse) {
    this.rootView = rootView;
    this.ivCategoryCover = ivCategoryCover;
    this.layoutCategoryDetail = layoutCategoryDetail;
    this.tvCreateChallenge = tvCreateChallenge;
    this.tvHowToUse = tvHowToUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's root, which it needs as
    // layoutCategoryDetail. Attaching, when asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryImageBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.ivCategoryCover;
      ImageView ivCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryCover == null) {
        break missingId;
      }

      // No lookup and no null check are needed here because the root is the argument itself. id
      // keeps R.id.ivCategoryCover until the next assignment.
      ConstraintLayout layoutCategoryDetail = (ConstraintLayout) rootView;

      id = R.id.tvCreateChallenge;
      TextView tvCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChallenge == null) {
        break missingId;
      }

      id = R.id.tvHowToUse;
      TextView tvHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUse == null) {
        break missingId;
      }

      return new FragmentCategoryImageBinding((ConstraintLayout) rootView, ivCategoryCover, layoutCategoryDetail, tvCreateChallenge, tvHowToUse);
    }
    // For example, if tvHowToUse is the only missing view, id is R.id.tvHowToUse and the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
