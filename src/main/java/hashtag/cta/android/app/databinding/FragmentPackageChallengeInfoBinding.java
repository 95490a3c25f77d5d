/*
 * Binds the package challenge info layout to typed fields: inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id and fails if
 * any is absent. Callers then reach the detail container and the challenge list through the public
 * fields, and the root through getRoot.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentPackageChallengeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutShowDetail;

  @NonNull
  public final RecyclerView rvChallenges;

  private FragmentPackageChallengeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutShowDetail, @NonNull RecyclerView rvChallenges) {
    this.rootView = rootView;
    this.layoutShowDetail = layoutShowDetail;
    this.rvChallenges = rvChallenges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageChallengeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageChallengeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters here; the view
    // is added by the explicit addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_package_challenge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageChallengeInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.layoutShowDetail;
      LinearLayout layoutShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowDetail == null) {
        break missingId;
      }

      id = R.id.rvChallenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentPackageChallengeInfoBinding((ConstraintLayout) rootView, layoutShowDetail,
          rvChallenges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
