/*
 * Turns the end of the first black-to-red fade into an endless red pulse on the duel screen's root
 * layout. DuelQuizFragment creates this listener in startBackgroundRedAnimation. The pulse
 * animator it builds is stored back in the fragment, where stopBackgroundAnimation cancels it.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import hashtag.cta.android.app.R;

class DuelQuizFragmentRedBackgroundListener extends AnimatorListenerAdapter {
    public final DuelQuizFragment fragment;
    /**
     * Used to resolve colors here and, through the cancel listener, for the fade back to black.
     */
    public final Activity activity;

    public DuelQuizFragmentRedBackgroundListener(DuelQuizFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    private void updateLayoutBackground(ValueAnimator animation) {
        DuelQuizFragment.getBinding(this.fragment).layoutRoot.setBackgroundColor((int) animation.getAnimatedValue());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Pulses between the two red shades over 1200 ms. Repeat mode 2 is REVERSE and count -1 is
        // INFINITE, so the pulse runs back and forth until it is cancelled, which triggers the
        // attached cancel listener's fade to black.
        DuelQuizFragment.setAnimBackgroundColorChange(fragment, new ValueAnimator());
        DuelQuizFragment.getAnimBackgroundColorChange(fragment).setIntValues(ContextCompat.getColor(activity, R.color.quiz_background_red_0), ContextCompat.getColor(activity, R.color.quiz_background_red_100));
        DuelQuizFragment.getAnimBackgroundColorChange(fragment).setEvaluator(new ArgbEvaluator());
        DuelQuizFragment.getAnimBackgroundColorChange(fragment).addUpdateListener(this::updateLayoutBackground);
        DuelQuizFragment.getAnimBackgroundColorChange(fragment).addListener(new DuelQuizFragmentRedBackgroundCancelListener(this));
        DuelQuizFragment.getAnimBackgroundColorChange(fragment).setDuration(1200);
        DuelQuizFragment.getAnimBackgroundColorChange(fragment).setRepeatMode(2);
        DuelQuizFragment.getAnimBackgroundColorChange(fragment).setRepeatCount(-1);
        DuelQuizFragment.getAnimBackgroundColorChange(fragment).start();
    }
}
