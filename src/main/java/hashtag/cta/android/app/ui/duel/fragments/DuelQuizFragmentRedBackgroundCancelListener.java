/*
 * Fades the duel screen's root background from its current color back to black when the pulsing
 * red warning is cancelled. DuelQuizFragmentRedBackgroundListener attaches this listener to the
 * pulse animator, and it reaches the fragment and activity through that parent listener.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import hashtag.cta.android.app.R;

class DuelQuizFragmentRedBackgroundCancelListener extends AnimatorListenerAdapter {
    public final DuelQuizFragmentRedBackgroundListener parentListener;

    public DuelQuizFragmentRedBackgroundCancelListener(DuelQuizFragmentRedBackgroundListener parentListener) {
        this.parentListener = parentListener;
    }

    private void updateLayoutBackground(ValueAnimator animation) {
        // Writes each ARGB value of the fade-out to the fragment's root layout.
        DuelQuizFragment.getBinding(this.parentListener.fragment).layoutRoot.setBackgroundColor((int) animation.getAnimatedValue());
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);

        // Starts from the color on screen at the moment of cancelling, so the fade does not jump.
        // A background that is not a plain color falls back to the first red.
        final Drawable background = DuelQuizFragment.getBinding(this.parentListener.fragment).layoutRoot.getBackground();
        int backgroundRedColor = ContextCompat.getColor(this.parentListener.activity, R.color.quiz_background_red_0);
        int currentColor;
        if (background instanceof ColorDrawable) {
            currentColor = ((ColorDrawable) background).getColor();
        } else {
            currentColor = backgroundRedColor;
        }
        DuelQuizFragment fragment = this.parentListener.fragment;
        // The fade-out is stored in the fragment's clearBackgroundColorChange, so
        // startBackgroundRedAnimation waits until this 500 ms fade ends and onDestroyView can
        // cancel it.
        DuelQuizFragment.setClearBackgroundColorChange(fragment, new ValueAnimator());
        DuelQuizFragment.getClearBackgroundColorChange(fragment).setIntValues(currentColor, ContextCompat.getColor(this.parentListener.activity, android.R.color.black));
        DuelQuizFragment.getClearBackgroundColorChange(fragment).setEvaluator(new ArgbEvaluator());
        DuelQuizFragment.getClearBackgroundColorChange(fragment).addUpdateListener(this::updateLayoutBackground);
        DuelQuizFragment.getClearBackgroundColorChange(fragment).setDuration(500);
        DuelQuizFragment.getClearBackgroundColorChange(fragment).start();
    }
}
