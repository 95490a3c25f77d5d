/*
 * Gives typed access to the five required children of the user answer detail layout and to its
 * ConstraintLayout root. The inflate methods load the layout and hand its root to bind. bind
 * searches the root's descendants for each id in a fixed order and stops at the first one that is
 * missing. A returned holder therefore has every field set, while a layout lacking a view fails at
 * once with an exception.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hashtag.cta.android.app.R;

public final class FragmentUserAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView lblAnswer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvUsers;

  private FragmentUserAnswerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutHeader,
      @NonNull TextView lblAnswer,
      @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvUsers) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.lblAnswer = lblAnswer;
    this.nestedScroll = nestedScroll;
    this.pbLoading = pbLoading;
    this.rvUsers = rvUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the returned root the
    // layout's own root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAnswerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every field here is found by searching below the root; the root itself is only exposed
      // through getRoot.
      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.lblAnswer;
      TextView lblAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lblAnswer == null) {
        break missingId;
      }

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

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as the missing-id message.
      return new FragmentUserAnswerDetailBinding((ConstraintLayout) rootView, layoutHeader, lblAnswer, nestedScroll, pbLoading, rvUsers);
    }
    // Reached only through a break, with id holding the first missing id. For example, with
    // lblAnswer absent the message ends in id/lblAnswer, and pbLoading and rvUsers are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
