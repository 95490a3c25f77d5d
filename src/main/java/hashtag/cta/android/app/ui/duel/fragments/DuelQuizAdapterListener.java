/*
 * Relays each frame of a ValueAnimator to one of two static background-color handlers, picking the
 * handler by the step fixed at construction and passing along the held adapter cast to that
 * handler's type.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

// Forwards value animator updates to the listener adapter selected by step.
public final class DuelQuizAdapterListener implements ValueAnimator.AnimatorUpdateListener {

    public final int step;
    public final AnimatorListenerAdapter adapter;

    public DuelQuizAdapterListener(AnimatorListenerAdapter adapter, int step) {
        this.step = step;
        this.adapter = adapter;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Step 0 needs a DuelQuizFragment$10 adapter, and every other step casts to
        // DuelQuizFragment$10$1, so a step paired with the wrong adapter type fails with
        // ClassCastException on the first frame.
        switch (step) {
            case 0:
                DuelQuizFragment$10.onBackgroundColorEndUpdate((DuelQuizFragment$10) adapter, animator);
                break;
            default:
                DuelQuizFragment$10$1.onBackgroundColorCancelUpdate((DuelQuizFragment$10$1) adapter, animator);
                break;
        }
    }

}
