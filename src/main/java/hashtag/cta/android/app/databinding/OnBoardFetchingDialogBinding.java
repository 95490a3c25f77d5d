/*
 * Wraps the on-board fetching dialog layout, which holds an image and a Lottie loading animation
 * inside a ConstraintLayout root. The inflate overloads build the layout and pass the root to
 * bind. bind looks up both children by id and then constructs the object with final references. A
 * missing child or a root of another type stops binding with an exception.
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

import com.airbnb.lottie.LottieAnimationView;

import hashtag.cta.android.app.R;

public final class OnBoardFetchingDialogBinding implements ViewBinding {
  /**
   * Holds the same instance as layoutLoading; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUmpa;

  /**
   * Not found by id: the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private OnBoardFetchingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUmpa,
      @NonNull ConstraintLayout layoutLoading, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.ivUmpa = ivUmpa;
    this.layoutLoading = layoutLoading;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardFetchingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardFetchingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters, but the inflater does not attach, so the returned view is
    // the layout's own root.
    View root = inflater.inflate(R.layout.on_board_fetching_dialog, parent, false);
    // Attaching needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardFetchingDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // If ivUmpa is absent, id keeps R.id.ivUmpa and binding stops before the root cast and the
      // animation lookup.
      id = R.id.ivUmpa;
      ImageView ivUmpa = ViewBindings.findChildViewById(rootView, id);
      if (ivUmpa == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the ivUmpa
      // check has passed.
      ConstraintLayout layoutLoading = (ConstraintLayout) rootView;

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      return new OnBoardFetchingDialogBinding((ConstraintLayout) rootView, ivUmpa, layoutLoading,
          loadingAnimation);
    }
    // Only reached through a break; the exception message carries the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
