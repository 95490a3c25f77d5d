/*
 * Holds typed references to the views of the fragment_duel_quiz layout, so callers can reach them
 * without doing their own lookups. Callers get an instance from an inflate overload, which builds
 * the tree from that layout resource and passes its root to bind. They can also call bind directly
 * on a tree built elsewhere. bind looks up the children by ID in a fixed order and throws at the
 * first one it cannot find, naming that resource; otherwise it passes every reference to the
 * private constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

import hashtag.cta.android.app.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so one
 * binding stays tied to one view tree for its whole life.
 */
public final class FragmentDuelQuizBinding implements ViewBinding {
  /**
   * Holds the same object as layoutRoot. It is kept private and returned through getRoot to
   * satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final LinearLayout clAnswer1;

  @NonNull
  public final LinearLayout clAnswer2;

  @NonNull
  public final LinearLayout clAnswer3;

  @NonNull
  public final ConstraintLayout clQuizAnswerView;

  @NonNull
  public final CircleImageView enemyAnswer1;

  @NonNull
  public final CircleImageView enemyAnswer2;

  @NonNull
  public final CircleImageView enemyAnswer3;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final CircleImageView ivUser1;

  @NonNull
  public final CircleImageView ivUser2;

  @NonNull
  public final FrameLayout layoutQuestion;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutUser1;

  @NonNull
  public final LinearLayout layoutUser2;

  @NonNull
  public final TextView lblNameUser1;

  @NonNull
  public final TextView lblNameUser2;

  @NonNull
  public final TextView lblScoreUser1;

  @NonNull
  public final TextView lblScoreUser2;

  @NonNull
  public final ProgressBar pbAnswer;

  @NonNull
  public final ProgressBar pbScore;

  @NonNull
  public final ProgressBar pbScoreUser1;

  @NonNull
  public final ProgressBar pbScoreUser2;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvQuestion;

  private FragmentDuelQuizBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull LinearLayout clAnswer1, @NonNull LinearLayout clAnswer2,
      @NonNull LinearLayout clAnswer3, @NonNull ConstraintLayout clQuizAnswerView,
      @NonNull CircleImageView enemyAnswer1, @NonNull CircleImageView enemyAnswer2,
      @NonNull CircleImageView enemyAnswer3, @NonNull ImageView ivQuestion,
      @NonNull CircleImageView ivUser1, @NonNull CircleImageView ivUser2,
      @NonNull FrameLayout layoutQuestion, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout layoutUser1, @NonNull LinearLayout layoutUser2,
      @NonNull TextView lblNameUser1, @NonNull TextView lblNameUser2, @NonNull TextView lblScoreUser1,
      @NonNull TextView lblScoreUser2, @NonNull ProgressBar pbAnswer, @NonNull ProgressBar pbScore,
      @NonNull ProgressBar pbScoreUser1, @NonNull ProgressBar pbScoreUser2,
      @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3,
      @NonNull TextView tvCounter, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.clAnswer1 = clAnswer1;
    this.clAnswer2 = clAnswer2;
    this.clAnswer3 = clAnswer3;
    this.clQuizAnswerView = clQuizAnswerView;
    this.enemyAnswer1 = enemyAnswer1;
    this.enemyAnswer2 = enemyAnswer2;
    this.enemyAnswer3 = enemyAnswer3;
    this.ivQuestion = ivQuestion;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.layoutQuestion = layoutQuestion;
    this.layoutRoot = layoutRoot;
    this.layoutUser1 = layoutUser1;
    this.layoutUser2 = layoutUser2;
    this.lblNameUser1 = lblNameUser1;
    this.lblNameUser2 = lblNameUser2;
    this.lblScoreUser1 = lblScoreUser1;
    this.lblScoreUser2 = lblScoreUser2;
    this.pbAnswer = pbAnswer;
    this.pbScore = pbScore;
    this.pbScoreUser1 = pbScoreUser1;
    this.pbScoreUser2 = pbScoreUser2;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvCounter = tvCounter;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Returns the ConstraintLayout that bind received, the same object also held in layoutRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's layout_* attributes produce no LayoutParams,
   * because there is no container to supply their type.
   */
  @NonNull
  public static FragmentDuelQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuelQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout_* attributes become LayoutParams of the
    // parent's type. attachToRoot stays false so that inflate returns the layout root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_duel_quiz, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, the ID being tried is saved in id. The first lookup that returns null
   * jumps past the return, so id then names exactly that view. Example: if centerLine and the
   * three answer rows exist but clQuizAnswerView does not, id equals R.id.clQuizAnswerView when
   * the block ends, and that name is reported. A view that exists under the right ID but has
   * another class fails at its assignment with a ClassCastException instead.
   */
  @NonNull
  public static FragmentDuelQuizBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // The labeled block works as a forward jump. It can never finish normally because it ends in a
    // return, so the code after it runs only through a break.
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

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

      id = R.id.clQuizAnswerView;
      ConstraintLayout clQuizAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (clQuizAnswerView == null) {
        break missingId;
      }

      id = R.id.enemyAnswer1;
      CircleImageView enemyAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (enemyAnswer1 == null) {
        break missingId;
      }

      id = R.id.enemyAnswer2;
      CircleImageView enemyAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (enemyAnswer2 == null) {
        break missingId;
      }

      id = R.id.enemyAnswer3;
      CircleImageView enemyAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (enemyAnswer3 == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivUser1;
      CircleImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.ivUser2;
      CircleImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      FrameLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot, so no lookup is made and id is not changed. The cast
      // throws ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutUser1;
      LinearLayout layoutUser1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser1 == null) {
        break missingId;
      }

      id = R.id.layoutUser2;
      LinearLayout layoutUser2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser2 == null) {
        break missingId;
      }

      id = R.id.lblNameUser1;
      TextView lblNameUser1 = ViewBindings.findChildViewById(rootView, id);
      if (lblNameUser1 == null) {
        break missingId;
      }

      id = R.id.lblNameUser2;
      TextView lblNameUser2 = ViewBindings.findChildViewById(rootView, id);
      if (lblNameUser2 == null) {
        break missingId;
      }

      id = R.id.lblScoreUser1;
      TextView lblScoreUser1 = ViewBindings.findChildViewById(rootView, id);
      if (lblScoreUser1 == null) {
        break missingId;
      }

      id = R.id.lblScoreUser2;
      TextView lblScoreUser2 = ViewBindings.findChildViewById(rootView, id);
      if (lblScoreUser2 == null) {
        break missingId;
      }

      id = R.id.pbAnswer;
      ProgressBar pbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (pbAnswer == null) {
        break missingId;
      }

      id = R.id.pbScore;
      ProgressBar pbScore = ViewBindings.findChildViewById(rootView, id);
      if (pbScore == null) {
        break missingId;
      }

      id = R.id.pbScoreUser1;
      ProgressBar pbScoreUser1 = ViewBindings.findChildViewById(rootView, id);
      if (pbScoreUser1 == null) {
        break missingId;
      }

      id = R.id.pbScoreUser2;
      ProgressBar pbScoreUser2 = ViewBindings.findChildViewById(rootView, id);
      if (pbScoreUser2 == null) {
        break missingId;
      }

      id = R.id.tvAnswer1;
      TextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tvAnswer2;
      TextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tvAnswer3;
      TextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and layoutRoot end up as the
      // same object.
      return new FragmentDuelQuizBinding((ConstraintLayout) rootView, centerLine, clAnswer1,
          clAnswer2, clAnswer3, clQuizAnswerView, enemyAnswer1, enemyAnswer2, enemyAnswer3,
          ivQuestion, ivUser1, ivUser2, layoutQuestion, layoutRoot, layoutUser1, layoutUser2,
          lblNameUser1, lblNameUser2, lblScoreUser1, lblScoreUser2, pbAnswer, pbScore,
          pbScoreUser1, pbScoreUser2, tvAnswer1, tvAnswer2, tvAnswer3, tvCounter, tvQuestion);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message ends in id/tvQuestion when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    // Lookups stop at the first miss, so only one absent view is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
