/*
 * Binds the fragment_public_challenge_image layout. inflate builds it, and bind checks for the one
 * child it needs, ivCategoryCover, then wraps the ConstraintLayout root, which is also exposed as
 * layoutCategoryDetail.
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

import hashtag.cta.android.app.R;

public final class FragmentPublicChallengeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryCover;

  @NonNull
  public final ConstraintLayout layoutCategoryDetail;

  private FragmentPublicChallengeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryCover, @NonNull ConstraintLayout layoutCategoryDetail) {
    this.rootView = rootView;
    this.ivCategoryCover = ivCategoryCover;
    this.layoutCategoryDetail = layoutCategoryDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicChallengeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentPublicChallengeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_public_challenge_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup there is no labeled block; the missing-view check throws directly and
   * names ivCategoryCover. A root that is not a ConstraintLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentPublicChallengeImageBinding bind(@NonNull View rootView) {
    ImageView ivCategoryCover = ViewBindings.findChildViewById(rootView, R.id.ivCategoryCover);
    if (ivCategoryCover == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivCategoryCover);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast instead of looked up because the child search skips rootView, so
    // layoutCategoryDetail and rootView are the same object.
    ConstraintLayout layoutCategoryDetail = (ConstraintLayout) rootView;

    return new FragmentPublicChallengeImageBinding((ConstraintLayout) rootView, ivCategoryCover,
        layoutCategoryDetail);
  }
}
