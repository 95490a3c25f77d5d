/*
 * Wraps the home-challenges layout, a LinearLayout holding a progress bar and a RecyclerView, so
 * callers get typed references to its views. Callers either inflate the layout through inflate,
 * which always ends in bind, or pass an existing root view straight to bind. bind looks up each
 * child once, and the constructor stores them in final fields that are never reassigned.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentHomeChallengesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvChallenges;

  private FragmentHomeChallengesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvChallenges) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.pbLoading = pbLoading;
    this.rvChallenges = rvChallenges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the code below adds the view itself, so here
    // parent only supplies layout parameters for the root. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChallengesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    missingId: {
      // layoutRoot is the root itself, cast rather than searched for, so it is the same object
      // getRoot returns. A root that is not a LinearLayout throws ClassCastException here, before
      // either child is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvChallenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      return new FragmentHomeChallengesBinding((LinearLayout) rootView, layoutRoot, pbLoading,
          rvChallenges);
    }
    // id still holds the last ID tried. For example, with rvChallenges absent the message ends in
    // <package>:id/rvChallenges.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
