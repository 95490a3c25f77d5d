/*
 * Holds typed references to the fragment_tag_challenge_quiz layout: twenty-one descendant views
 * found by id, plus the ConstraintLayout root, which is exposed both as getRoot() and as mainRoot.
 * Both inflate overloads end in bind. bind runs the lookups in a fixed order and stops at the
 * first id that finds nothing, reporting that id by name in a NullPointerException. The private
 * constructor runs only after every lookup and the root cast have succeeded, so a binding never
 * holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;

import hashtag.cta.android.app.R;

public final class FragmentTagChallengeQuizBinding implements ViewBinding {
  /**
   * getRoot returns this view, and mainRoot holds the same object, because bind fills both from
   * one cast of the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clAnswer1;

  @NonNull
  public final LinearLayout clAnswer2;

  @NonNull
  public final LinearLayout clAnswer3;

  /**
   * If the view at this id is not a LottieAnimationView, bind throws ClassCastException when the
   * unchecked generic result is assigned.
   */
  @NonNull
  public final LottieAnimationView confettiView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final FrameLayout layoutQuestion;

  /**
   * This is a descendant ConstraintLayout found by its own id. It is a different view from
   * rootView and mainRoot, which are both the layout's root.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutScore;

  @NonNull
  public final FrameLayout layoutScore1;

  @NonNull
  public final FrameLayout layoutScore2;

  @NonNull
  public final TextView lblAnswer1;

  @NonNull
  public final TextView lblAnswer2;

  @NonNull
  public final TextView lblAnswer3;

  @NonNull
  public final TextView lblAnswerCount;

  @NonNull
  public final TextView lblQuestion;

  @NonNull
  public final TextView lblScore;

  @NonNull
  public final TextView lblScore1;

  @NonNull
  public final TextView lblScore2;

  @NonNull
  public final TextView lblTotalQuestionCount;

  @NonNull
  public final TextView lblTotalScore;

  /**
   * Set by casting the root, not by an id lookup, so this is always the same instance that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final ProgressBar pbScore;

  /**
   * The constructor is private, so bind is the only way to build a binding. All twenty-two fields
   * are final and assigned once here.
   */
  private FragmentTagChallengeQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clAnswer1, @NonNull LinearLayout clAnswer2,
      @NonNull LinearLayout clAnswer3, @NonNull LottieAnimationView confettiView,
      @NonNull ImageView ivQuestion, @NonNull FrameLayout layoutQuestion,
      @NonNull ConstraintLayout layoutRoot, @NonNull FrameLayout layoutScore,
      @NonNull FrameLayout layoutScore1, @NonNull FrameLayout layoutScore2,
      @NonNull TextView lblAnswer1, @NonNull TextView lblAnswer2, @NonNull TextView lblAnswer3,
      @NonNull TextView lblAnswerCount, @NonNull TextView lblQuestion, @NonNull TextView lblScore,
      @NonNull TextView lblScore1, @NonNull TextView lblScore2,
      @NonNull TextView lblTotalQuestionCount, @NonNull TextView lblTotalScore,
      @NonNull ConstraintLayout mainRoot, @NonNull ProgressBar pbScore) {
    this.rootView = rootView;
    this.clAnswer1 = clAnswer1;
    this.clAnswer2 = clAnswer2;
    this.clAnswer3 = clAnswer3;
    this.confettiView = confettiView;
    this.ivQuestion = ivQuestion;
    this.layoutQuestion = layoutQuestion;
    this.layoutRoot = layoutRoot;
    this.layoutScore = layoutScore;
    this.layoutScore1 = layoutScore1;
    this.layoutScore2 = layoutScore2;
    this.lblAnswer1 = lblAnswer1;
    this.lblAnswer2 = lblAnswer2;
    this.lblAnswer3 = lblAnswer3;
    this.lblAnswerCount = lblAnswerCount;
    this.lblQuestion = lblQuestion;
    this.lblScore = lblScore;
    this.lblScore1 = lblScore1;
    this.lblScore2 = lblScore2;
    this.lblTotalQuestionCount = lblTotalQuestionCount;
    this.lblTotalScore = lblTotalScore;
    this.mainRoot = mainRoot;
    this.pbScore = pbScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagChallengeQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters come from no container and the view is left
    // unattached; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagChallengeQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout parameters; attaching happens in the next step. A
    // null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_tag_challenge_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagChallengeQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the end of this block to the error path, so the return
    // statement inside it runs only when every view was found.
    missingId: {
      id = R.id.clAnswer1;
      LinearLayout clAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer1 == null) {
        break missingId;
      }

      id = R.id.clAnswer2;
      LinearLayout clAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer2 == null) {
        break missingId;
      }

      id = R.id.clAnswer3;
      LinearLayout clAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer3 == null) {
        break missingId;
      }

      id = R.id.confettiView;
      LottieAnimationView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      FrameLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // This id must therefore belong to a nested view, while the root is bound separately below
      // as mainRoot.
      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      FrameLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layoutScore1;
      FrameLayout layoutScore1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore1 == null) {
        break missingId;
      }

      id = R.id.layoutScore2;
      FrameLayout layoutScore2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore2 == null) {
        break missingId;
      }

      id = R.id.lblAnswer1;
      TextView lblAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (lblAnswer1 == null) {
        break missingId;
      }

      id = R.id.lblAnswer2;
      TextView lblAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (lblAnswer2 == null) {
        break missingId;
      }

      id = R.id.lblAnswer3;
      TextView lblAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (lblAnswer3 == null) {
        break missingId;
      }

      id = R.id.lblAnswerCount;
      TextView lblAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (lblAnswerCount == null) {
        break missingId;
      }

      id = R.id.lblQuestion;
      TextView lblQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lblQuestion == null) {
        break missingId;
      }

      id = R.id.lblScore;
      TextView lblScore = ViewBindings.findChildViewById(rootView, id);
      if (lblScore == null) {
        break missingId;
      }

      id = R.id.lblScore1;
      TextView lblScore1 = ViewBindings.findChildViewById(rootView, id);
      if (lblScore1 == null) {
        break missingId;
      }

      id = R.id.lblScore2;
      TextView lblScore2 = ViewBindings.findChildViewById(rootView, id);
      if (lblScore2 == null) {
        break missingId;
      }

      id = R.id.lblTotalQuestionCount;
      TextView lblTotalQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalQuestionCount == null) {
        break missingId;
      }

      id = R.id.lblTotalScore;
      TextView lblTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalScore == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the twenty earlier lookups have succeeded and before
      // pbScore is checked.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      id = R.id.pbScore;
      ProgressBar pbScore = ViewBindings.findChildViewById(rootView, id);
      if (pbScore == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and mainRoot refer to the same
      // object.
      return new FragmentTagChallengeQuizBinding((ConstraintLayout) rootView, clAnswer1, clAnswer2,
          clAnswer3, confettiView, ivQuestion, layoutQuestion, layoutRoot, layoutScore, layoutScore1,
          layoutScore2, lblAnswer1, lblAnswer2, lblAnswer3, lblAnswerCount, lblQuestion, lblScore,
          lblScore1, lblScore2, lblTotalQuestionCount, lblTotalScore, mainRoot, pbScore);
    }
    // id is the value assigned just before the lookup that failed; the root cast does not change
    // it. For example, if only pbScore is missing, id equals R.id.pbScore and the message gives
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
