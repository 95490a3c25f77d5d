/*
 * Gives typed access to the three required children of the user answers layout and to its
 * ConstraintLayout root. bind looks up nestedScroll, pbLoading and rvUserAnswer in that order. The
 * first id not found ends the lookups and is reported in a NullPointerException, so a returned
 * holder has no null fields.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hashtag.cta.android.app.R;

public final class FragmentUserAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvUserAnswer;

  private FragmentUserAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvUserAnswer) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
    this.pbLoading = pbLoading;
    this.rvUserAnswer = rvUserAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and attaching is done separately, so bind always
    // receives the inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAnswersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // If both earlier views exist but this one does not, id still equals R.id.rvUserAnswer at
      // the break, so the message names rvUserAnswer.
      id = R.id.rvUserAnswer;
      RecyclerView rvUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvUserAnswer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup passes.
      return new FragmentUserAnswersBinding((ConstraintLayout) rootView, nestedScroll, pbLoading, rvUserAnswer);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
