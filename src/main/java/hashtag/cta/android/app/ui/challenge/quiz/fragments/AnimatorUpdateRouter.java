/*
 * Forwards each ValueAnimator frame update to one of two static handlers, chosen by a selector
 * fixed at construction. The stored listener is cast to whatever type the chosen handler expects.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class AnimatorUpdateRouter implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorListenerAdapter target;
    public final int selector;

    public AnimatorUpdateRouter(AnimatorListenerAdapter target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Selector 0 goes to the background-update handler. Any other value, such as 1 or -1, goes
        // to the exit-listener handler. The target must therefore be of the matching nested type,
        // or the cast throws ClassCastException.
        switch (selector) {
            case 0:
                QuizFragment.CratoonAnimationListener.invokeUpdateBackground((QuizFragment.CratoonAnimationListener) target, animation);
                break;
            default:
                QuizFragment.CratoonAnimationListener.CratoonExitAnimationListener.invokeCancelBackgroundUpdate((QuizFragment.CratoonAnimationListener.CratoonExitAnimationListener) target, animation);
        }
    }
}
