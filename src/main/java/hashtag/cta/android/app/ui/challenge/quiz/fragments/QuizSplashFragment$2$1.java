package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.response.ChallengeQuestionResponse;

/**
 * Listener for the counter fade-in. At the start it swaps the spinner for the counter. At the end
 * it plays the splash sound and starts the countdown.
 */
class QuizSplashFragment$2$1 implements Animation.AnimationListener {

    public final QuizSplashFragment$2 subscriber;

    public final ChallengeQuestionResponse questionResponse;

    public QuizSplashFragment$2$1(QuizSplashFragment$2 subscriber, ChallengeQuestionResponse challengeQuestionResponse) {
        this.subscriber = subscriber;
        this.questionResponse = challengeQuestionResponse;
    }

    public void onAnimationEnd(Animation animation) {
        QuizSplashFragment OwnerFragment_2 = this.subscriber.owner;



        MediaPlayer previousPlayer = QuizSplashFragment.getMediaPlayer(OwnerFragment_2);
        if (previousPlayer != null) {
            previousPlayer.release();
        }

        // MediaPlayer.create returns null when the sound cannot be prepared; the check below then
        // lets the countdown run without sound.
        QuizSplashFragment.setMediaPlayer(OwnerFragment_2,
                MediaPlayer.create(OwnerFragment_2.requireContext(), R.raw.quiz_splash));

        if (QuizSplashFragment.getMediaPlayer(OwnerFragment_2) != null) {
            QuizSplashFragment.getMediaPlayer(OwnerFragment_2).start();
        }

        // The countdown begins only after the fade-in ends, so sound and counting start together.
        QuizSplashFragment.runSplashTimer(OwnerFragment_2, this.questionResponse.getQuestions());


    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        QuizSplashFragment OwnerFragment
                = this.subscriber.owner;

        QuizSplashFragment.getBinding(OwnerFragment).pbLoading.setVisibility(View.GONE);
        QuizSplashFragment.getBinding(OwnerFragment).lblCounter.setVisibility(View.VISIBLE);

    }
}
