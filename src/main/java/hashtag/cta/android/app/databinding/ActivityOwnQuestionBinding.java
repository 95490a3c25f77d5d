/*
 * Wraps the views of the activity_own_question layout in one object so callers reach them as typed
 * fields instead of looking each one up by id. Either inflate overload builds the layout and hands
 * the root to bind. bind looks up thirteen child views by id and passes them, with the root cast
 * to ConstraintLayout, to the private constructor. If any lookup returns null, bind throws instead
 * of returning a partly filled binding. Every instance therefore holds all thirteen views.
 */
package hashtag.cta.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import hashtag.cta.android.app.R;

/**
 * Each field is final and set once by the constructor, so a binding always points at the same
 * views it was bound to.
 */
public final class ActivityOwnQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower ConstraintLayout
   * type in place of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final FrameLayout layoutAddAnswer;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final FrameLayout layoutCreateChallenge;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSaveQuestion;

  @NonNull
  public final TextView lblIndicator;

  @NonNull
  public final TextView lblSaveQuestion;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has found its view.
   */
  private ActivityOwnQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete,
      @NonNull FrameLayout layoutAddAnswer, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutClose, @NonNull FrameLayout layoutCreateChallenge,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutSaveQuestion,
      @NonNull TextView lblIndicator, @NonNull TextView lblSaveQuestion,
      @NonNull ProgressBar pbLoading, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.layoutAddAnswer = layoutAddAnswer;
    this.layoutButtons = layoutButtons;
    this.layoutClose = layoutClose;
    this.layoutCreateChallenge = layoutCreateChallenge;
    this.layoutProgress = layoutProgress;
    this.layoutSaveQuestion = layoutSaveQuestion;
    this.lblIndicator = lblIndicator;
    this.lblSaveQuestion = lblSaveQuestion;
    this.pbLoading = pbLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is not attached anywhere and gets no layout params from
   * a parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityOwnQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it with
   * parent.addView.
   */
  @NonNull
  public static ActivityOwnQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params for
    // that parent while leaving the attach step to the branch below.
    View root = inflater.inflate(R.layout.activity_own_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order, ivAdd first and viewPager last, so the error always names
   * the earliest missing view in that order.
   */
  @NonNull
  public static ActivityOwnQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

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

      id = R.id.layoutAddAnswer;
      FrameLayout layoutAddAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAnswer == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutCreateChallenge;
      FrameLayout layoutCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateChallenge == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSaveQuestion;
      LinearLayout layoutSaveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveQuestion == null) {
        break missingId;
      }

      id = R.id.lblIndicator;
      TextView lblIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lblIndicator == null) {
        break missingId;
      }

      id = R.id.lblSaveQuestion;
      TextView lblSaveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lblSaveQuestion == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new ActivityOwnQuestionBinding((ConstraintLayout) rootView, ivAdd, ivClose, ivDelete,
          layoutAddAnswer, layoutButtons, layoutClose, layoutCreateChallenge, layoutProgress,
          layoutSaveQuestion, lblIndicator, lblSaveQuestion, pbLoading, viewPager);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name. For example, a
    // missing ivClose gives a name ending in "id/ivClose", which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a null field, matching the @NonNull
    // annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
