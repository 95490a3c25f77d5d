/*
 * Forwards each ValueAnimator frame to one of three static QuizFragment update hooks, chosen by
 * kind: 0 goes to the total score, 1 to the background color, and any other value to the progress.
 * The owning fragment and the running animator are both passed on unchanged.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.animation.ValueAnimator;

public final class QuizFragmentAnimatorListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final QuizFragment owner;

    public QuizFragmentAnimatorListener(QuizFragment quizFragment, int kind) {
        this.kind = kind;
        this.owner = quizFragment;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        QuizFragment OBJECT_QUIZ_QUESTION;

        switch (this.kind) {

            case 0:
                OBJECT_QUIZ_QUESTION = this.owner;
                QuizFragment.invokeUpdateTotalScore(OBJECT_QUIZ_QUESTION, valueAnimator);
                return;

            case 1:
                OBJECT_QUIZ_QUESTION = this.owner;
                QuizFragment.invokeUpdateBackgroundColor(OBJECT_QUIZ_QUESTION, valueAnimator);
                return;

            // Every kind other than 0 or 1, negative values included, falls through to the
            // progress update.
            default:
                OBJECT_QUIZ_QUESTION = this.owner;
                QuizFragment.invokeUpdateProgress(OBJECT_QUIZ_QUESTION, valueAnimator);
                return;
        }
    }
}
