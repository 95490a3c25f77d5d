/*
 * Wraps the inflated question-indicator layout, a FrameLayout root holding a status ImageView and
 * a ProgressBar, so callers reach both children through final fields instead of repeated lookups.
 * Both inflate overloads funnel into bind, which checks that each required child exists and fails
 * fast otherwise. bind can also be called directly on a view inflated elsewhere.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hashtag.cta.android.app.R;

public final class LayoutTagChallengeQuestionIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutTagChallengeQuestionIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagChallengeQuestionIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagChallengeQuestionIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_tag_challenge_question_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagChallengeQuestionIndicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID just tried; e.g. if ivStatus is found but progressBar is not, the message
    // names the resource name of R.id.progressBar.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view with another root type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutTagChallengeQuestionIndicatorBinding((FrameLayout) rootView, ivStatus,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
