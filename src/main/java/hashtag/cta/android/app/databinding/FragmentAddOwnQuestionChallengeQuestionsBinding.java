/*
 * Binds the fragment_add_own_question_challenge_questions layout. Its root is a LinearLayout
 * containing a top bar, an index strip backed by a RecyclerView, a ViewPager2 and a next-button
 * area. inflate builds the tree and hands the root to bind. bind resolves ten ids in a fixed order
 * and either returns a holder of final references or throws a NullPointerException naming the
 * first absent id. The holder only stores views and sets no adapters or listeners.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import hashtag.cta.android.app.R;

public final class FragmentAddOwnQuestionChallengeQuestionsBinding implements ViewBinding {
  /**
   * The LinearLayout root; it is not looked up by id and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout layoutIndex;

  @NonNull
  public final LinearLayout layoutIndexContainer;

  @NonNull
  public final FrameLayout layoutNext;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView lblNext;

  @NonNull
  public final RecyclerView rvIndex;

  /**
   * Like every field, it is set once in the constructor and never replaced.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAddOwnQuestionChallengeQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull ImageView ivPreview,
      @NonNull LinearLayout layoutIndex, @NonNull LinearLayout layoutIndexContainer,
      @NonNull FrameLayout layoutNext, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView lblNext, @NonNull RecyclerView rvIndex, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.layoutIndex = layoutIndex;
    this.layoutIndexContainer = layoutIndexContainer;
    this.layoutNext = layoutNext;
    this.layoutTop = layoutTop;
    this.lblNext = lblNext;
    this.rvIndex = rvIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOwnQuestionChallengeQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOwnQuestionChallengeQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned View is the layout root. When
    // attachToParent is true, addView below attaches it, and a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_add_own_question_challenge_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOwnQuestionChallengeQuestionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups go ivClose, ivDelete, ivPreview, layoutIndex, layoutIndexContainer, layoutNext,
    // layoutTop, lblNext, rvIndex, viewPager; the first null ends the block.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layoutIndex;
      LinearLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.layoutIndexContainer;
      LinearLayout layoutIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndexContainer == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      FrameLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lblNext;
      TextView lblNext = ViewBindings.findChildViewById(rootView, id);
      if (lblNext == null) {
        break missingId;
      }

      id = R.id.rvIndex;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is checked last, so a layout lacking only it still runs all nine earlier
      // searches before failing.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a root of another class throws
      // ClassCastException instead of returning.
      return new FragmentAddOwnQuestionChallengeQuestionsBinding((LinearLayout) rootView, ivClose,
          ivDelete, ivPreview, layoutIndex, layoutIndexContainer, layoutNext, layoutTop, lblNext,
          rvIndex, viewPager);
    }
    // Example: if layoutTop and viewPager are both absent, id stops at R.id.layoutTop, the seventh
    // lookup, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
