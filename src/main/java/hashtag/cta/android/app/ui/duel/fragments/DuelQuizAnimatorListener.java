/*
 * Relays each ValueAnimator frame to one of four static DuelQuizFragment handlers, choosing by the
 * step fixed at construction and passing the held fragment along with the animator.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.animation.ValueAnimator;

// Forwards value animator updates to the DuelQuizFragment handler selected by step.
public final class DuelQuizAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int step;
    public final DuelQuizFragment fragment;

    public DuelQuizAnimatorListener(DuelQuizFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Steps 0, 1 and 2 map to fixed handlers; 3 and every other value, negatives included,
        // fall through to onBackgroundColorUpdate.
        switch (step) {
            case 0:
                DuelQuizFragment.onMyScoreUpdate(fragment, animator);
                break;
            case 1:
                DuelQuizFragment.onScoreBarUpdate(fragment, animator);
                break;
            case 2:
                DuelQuizFragment.onAnimatorUpdate(fragment, animator);
                break;
            default:
                DuelQuizFragment.onBackgroundColorUpdate(fragment, animator);
                break;
        }
    }

}
