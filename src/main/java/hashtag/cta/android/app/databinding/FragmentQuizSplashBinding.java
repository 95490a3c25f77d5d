/*
 * Binds the quiz splash layout, a ConstraintLayout root holding a counter label and a loading
 * ProgressBar, to typed fields. inflate builds the view tree from fragment_quiz_splash and passes
 * it to bind, which returns an instance only when both children are found, and otherwise throws
 * naming the missing id.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class FragmentQuizSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblCounter;

  @NonNull
  public final ProgressBar pbLoading;

  private FragmentQuizSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblCounter, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.lblCounter = lblCounter;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; with attachToParent true
    // the root is added afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_quiz_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizSplashBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // lblCounter is checked before pbLoading, so if both are missing the message names
      // lblCounter.
      id = R.id.lblCounter;
      TextView lblCounter = ViewBindings.findChildViewById(rootView, id);
      if (lblCounter == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new FragmentQuizSplashBinding((ConstraintLayout) rootView, lblCounter, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
