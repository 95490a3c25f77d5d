/*
 * Wraps the quiz layout, whose root is a CoordinatorLayout, for the ViewBinding interface.
 * Inflation goes through bind, which needs no id lookups because the one exposed view is the root
 * itself.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import hashtag.cta.android.app.R;

public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object that getRoot returns, since bind fills both from one cast.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  private ActivityQuizBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params.
    // Attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here.
    CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

    return new ActivityQuizBinding((CoordinatorLayout) rootView, layoutRoot);
  }
}
