/*
 * Forwards each ValueAnimator frame to a static handler on one of three classes, chosen by the
 * kind fixed at construction. The target is cast to the class matching that kind, so the
 * constructor must get a matching pair, or the cast throws ClassCastException when the first frame
 * arrives.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.quiz;

import android.animation.ValueAnimator;

public final class QuizAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public QuizAnimatorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The kind tells which class the target is and which handler receives the update.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                TagChallengeQuizFragment$4.handleAnimationUpdate((TagChallengeQuizFragment$4) target, valueAnimator);
                return;
            case 1:
                TagChallengeQuizFragment$4$1.handleAnimationUpdate((TagChallengeQuizFragment$4$1) target, valueAnimator);
                return;
            default:
                // Any kind other than 0 or 1 lands here, so the target must then be a
                // TagChallengeQuizFragment.
                TagChallengeQuizFragment.handleAnimationUpdate((TagChallengeQuizFragment) target, valueAnimator);
        }
    }
}
