/*
 * Loads a challenge's questions and then plays a short countdown splash before opening the quiz
 * screen. onCreateView starts the request. QuestionsSubscriber checks the response on the main
 * thread and fades the counter in. CounterFadeInListener hides the spinner when the fade begins;
 * when it ends, it plays the splash sound and starts a CountDownTimer whose onFinish shuffles the
 * questions and navigates. The binding, animation and player are shared with these nested classes
 * through static accessors, and onDestroy cancels the animation, the subscription, the sound and
 * the timer.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentQuizSplashBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.response.ChallengeQuestionResponse;
import hashtag.cta.android.app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuizSplashFragment extends BaseFragment {

    /**
     * Response code counted as success; onNext throws for any other code.
     */
    public static final int DEFAULT_CODE = 0;

    private FragmentQuizSplashBinding binding;

    private ModelChallenge challenge;

    private CountDownTimer countDownTimer;

    private MediaPlayer mediaPlayer;

    private AlphaAnimation alphaAnimation;

    // Accessors used by the response subscriber and its animation listener
    public static FragmentQuizSplashBinding getBinding(QuizSplashFragment fragment) {
        return fragment.binding;
    }

    public static ModelChallenge getChallenge(QuizSplashFragment fragment) {
        return fragment.challenge;
    }

    public static AlphaAnimation getAlphaAnimation(QuizSplashFragment fragment) {
        return fragment.alphaAnimation;
    }

    public static void setAlphaAnimation(QuizSplashFragment fragment, AlphaAnimation alphaAnimation) {
        fragment.alphaAnimation = alphaAnimation;
    }

    public static MediaPlayer getMediaPlayer(QuizSplashFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static void setMediaPlayer(QuizSplashFragment fragment, MediaPlayer mediaPlayer) {
        fragment.mediaPlayer = mediaPlayer;
    }

    /**
     * Lets the nested animation listener start the countdown, since startSplashTimer is private.
     */
    public static void runSplashTimer(QuizSplashFragment fragment, ArrayList<ModelQuestion> questions) {
        fragment.startSplashTimer(questions);
    }

    public static QuizSplashFragment newInstance() {
        return new QuizSplashFragment();
    }

    /**
     * The arguments must carry a challenge under INTENT_CHALLENGE. If there are no arguments,
     * challenge stays null, yet getQuestions reads its id during onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            challenge = getArguments().getParcelable("INTENT_CHALLENGE");
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle saveInstance) {
        // The request is started from view creation, so each newly created view sends a new
        // request.
        binding = FragmentQuizSplashBinding.inflate(inflater, container, false);
        initView();
        getQuestions();

        return binding.getRoot();
    }

    private void initView() {

    }

    /**
     * Each step is guarded or idempotent, so destroying before the response arrives, or before the
     * fade or timer starts, does nothing for the parts not yet created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (alphaAnimation != null) alphaAnimation.cancel();
        clearSubscriptions();
        stopQuizSound();

        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void getQuestions() {
        // The spinner stays visible until the fade-in starts; onAnimationStart in
        // CounterFadeInListener hides it.
        binding.pbLoading.setVisibility(View.VISIBLE);

        // The network call runs on the io scheduler, and results come back on the main thread so
        // the subscriber can touch views and show a Toast.
        Subscription subscription = apiService.getChallengeQuestions(challenge.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new QuestionsSubscriber(this));
        // Kept in subscriptions so that clearSubscriptions in onDestroy unsubscribes a request
        // still in flight.
        subscriptions.add(subscription);
    }

    /**
     * The countdown lasts 4600 ms with a tick every 500 ms; onFinish navigates, so the quiz opens
     * about 4.6 s after the fade-in ends.
     */
    private void startSplashTimer(ArrayList<ModelQuestion> pendingQuestions) {
        countDownTimer = new CountDownTimer(4600L, 500L) {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division, then minus one. For example, 3600 ms gives 3 - 1 = 2 and 1600
                // ms gives 1 - 1 = 0, so the first few ticks show 3, 3, 2, 2, 1, 1, and the rest,
                // down to finish, show the go text.
                int seconds = (int) (millisUntilFinished / 1000) - 1;
                if (seconds <= 0) {
                    binding.lblCounter.setText(R.string.challenge_quiz_go);
                } else {
                    binding.lblCounter.setText(String.format(" %d ", seconds));
                }
            }

            @Override
            public void onFinish() {
                // The shuffle reorders the caller's list in place before it is copied, so each run
                // presents the questions in a fresh order.
                Collections.shuffle(pendingQuestions);
                ModelQuestion[] questions = pendingQuestions.toArray(new ModelQuestion[0]);
                // One answer slot per question, each starting at 0; the quiz screen reads these by
                // question index.
                int[] userAnswers = new int[pendingQuestions.size()];

                NavController navController = Navigation.findNavController(binding.getRoot());
                // The quiz starts at question 0 with zero points; the challenge is passed on as
                // is.
                navController.navigate(
                        QuizSplashFragmentDirections.actionQuizSplashFragmentToQuizFragment(
                                challenge,    // challenge
                                questions,          // questions
                                userAnswers,        // userAnswers
                                0,    // questionIndex
                                0.0f  // totalPoints
                        )
                );
            }
        }.start();
    }

    private void stopQuizSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Holds a strong reference to the fragment until the subscription ends or is cleared in
     * onDestroy.
     */
    static class QuestionsSubscriber extends Subscriber<ChallengeQuestionResponse> {
        public final QuizSplashFragment owner;

        public QuestionsSubscriber(QuizSplashFragment fragment) {
            this.owner = fragment;
        }

        public void onCompleted() {
        }

        /**
         * Network errors and the code check below both end up here, where BaseFragment's
         * requestFailed handles them.
         */
        public void onError(Throwable th) {
            owner.requestFailed(th);
        }

        public void onNext(ChallengeQuestionResponse challengeQuestionResponse) {

            // rx's subscribe wraps this subscriber, so the exception thrown here is routed to
            // onError and therefore to requestFailed, not to the caller.
            if (challengeQuestionResponse.getCode()!=QuizSplashFragment.DEFAULT_CODE)
            { throw new RuntimeException(challengeQuestionResponse.getMessage());}


            // A null or empty question list shows a Toast and closes the host activity; no
            // animation or timer is created.
            if( challengeQuestionResponse.getQuestions()==null ||
                    challengeQuestionResponse.getQuestions().isEmpty() ){
                Toast.makeText(owner.requireContext(), owner.getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
                owner.requireActivity().finish();
                return;
            }

            // A 400 ms fade from fully transparent to opaque. The listener carries the response so
            // its questions reach the timer once the fade ends.
            QuizSplashFragment.setAlphaAnimation(owner,

                    new AlphaAnimation(0.0f, 1.0f));

            QuizSplashFragment.getAlphaAnimation(owner)
                    .setDuration(400L);

            // The animation is stored on the fragment before it starts, so onDestroy can cancel it
            // mid-fade.
            QuizSplashFragment.getAlphaAnimation(owner)
                    .setAnimationListener(new CounterFadeInListener(this, challengeQuestionResponse));

            QuizSplashFragment.getBinding(owner).lblCounter
                    .startAnimation(QuizSplashFragment.getAlphaAnimation(owner));

        }
    }

    static class CounterFadeInListener implements Animation.AnimationListener {

        public final QuestionsSubscriber subscriber;

        public final ChallengeQuestionResponse questionResponse;

        public CounterFadeInListener(QuestionsSubscriber subscriber, ChallengeQuestionResponse challengeQuestionResponse) {
            this.subscriber = subscriber;
            this.questionResponse = challengeQuestionResponse;
        }

        /**
         * The sound and the countdown start together, right after the counter is fully visible.
         */
        public void onAnimationEnd(Animation animation) {
            QuizSplashFragment owner = this.subscriber.owner;



            // Any earlier player is released before it is replaced, so a repeated fade does not
            // leak a MediaPlayer.
            MediaPlayer previousPlayer = QuizSplashFragment.getMediaPlayer(owner);
            if (previousPlayer != null) {
                previousPlayer.release();
            }

            QuizSplashFragment.setMediaPlayer(owner,
                    MediaPlayer.create(owner.requireContext(), R.raw.quiz_splash));

            // MediaPlayer.create returns null when the resource cannot be prepared; the splash
            // then goes on without sound.
            if (QuizSplashFragment.getMediaPlayer(owner) != null) {
                QuizSplashFragment.getMediaPlayer(owner).start();
            }

            QuizSplashFragment.runSplashTimer(owner, this.questionResponse.getQuestions());


        }

        public void onAnimationRepeat(Animation animation) {
        }

        /**
         * The spinner is swapped for the counter as the fade begins, so the two are never shown
         * together.
         */
        public void onAnimationStart(Animation animation) {
            QuizSplashFragment owner = this.subscriber.owner;

            QuizSplashFragment.getBinding(owner).pbLoading.setVisibility(View.GONE);
            QuizSplashFragment.getBinding(owner).lblCounter.setVisibility(View.VISIBLE);

        }
    }
}
