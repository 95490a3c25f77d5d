package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.response.ChallengeQuestionResponse;

import rx.Subscriber;

/**
 * Subscriber for the questions request. It drives the splash sequence of its owner fragment from
 * the response.
 */
class QuizSplashFragment$2 extends Subscriber<ChallengeQuestionResponse> {
    public final QuizSplashFragment owner;

    public QuizSplashFragment$2(QuizSplashFragment fragment) {
        this.owner = fragment;
    }

    public void onCompleted() {
    }

    /**
     * Receives request failures and also the exception thrown from onNext for a non-success code,
     * which RxJava passes on here.
     */
    public void onError(Throwable th) {
        QuizSplashFragment QuizSplashFragment
                = this.owner;
        QuizSplashFragment.requestFailed(th);
    }

    public void onNext(ChallengeQuestionResponse challengeQuestionResponse) {

        if (challengeQuestionResponse.getCode()!=QuizSplashFragment.DEFAULT_CODE)
        { throw new RuntimeException(challengeQuestionResponse.getMessage());}


        // A null or empty question list closes the whole activity after a long toast, so the quiz
        // is never opened with no questions.
        if( challengeQuestionResponse.getQuestions()==null ||
                challengeQuestionResponse.getQuestions().isEmpty() ){
            QuizSplashFragment
                    OwnerFragment = owner;
            Toast.makeText(OwnerFragment.requireContext(), OwnerFragment.getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            OwnerFragment.requireActivity().finish();
            return;
        }

        QuizSplashFragment
                OwnerFragment = this.owner;

        // Kept on the fragment so onDestroy can cancel it.
        QuizSplashFragment.setAlphaAnimation(OwnerFragment,

                new AlphaAnimation(0.0f, 1.0f));

        // A 400 ms fade of the counter from transparent to opaque.
        QuizSplashFragment.getAlphaAnimation(OwnerFragment)
                .setDuration(400L);

        QuizSplashFragment.getAlphaAnimation(OwnerFragment)
                .setAnimationListener(new QuizSplashFragment$2$1(this, challengeQuestionResponse));

        QuizSplashFragment.getBinding(OwnerFragment).lblCounter
                .startAnimation(QuizSplashFragment.getAlphaAnimation(OwnerFragment));

    }
}
