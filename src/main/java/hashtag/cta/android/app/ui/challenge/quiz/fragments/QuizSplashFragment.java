package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.FragmentQuizSplashBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Splash shown before the quiz. It loads the challenge's questions and fades in the counter. It
 * then plays a sound, counts down and opens the quiz with the questions in random order.
 */
public class QuizSplashFragment extends BaseFragment {

    /**
     * The only response code treated as success. Any other code makes the subscriber throw with
     * the response message.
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

    public static void runSplashTimer(QuizSplashFragment fragment, ArrayList<ModelQuestion> questions) {
        fragment.startSplashTimer(questions);
    }

    public static QuizSplashFragment newInstance() {
        return new QuizSplashFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getQuestions reads the id of this challenge, so the fragment needs an
            // INTENT_CHALLENGE argument before its view is created.
            challenge = getArguments().getParcelable("INTENT_CHALLENGE");
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle saveInstance) {
        binding = FragmentQuizSplashBinding.inflate(inflater, container, false);
        initView();
        // Runs on every view creation, so recreating the view sends the question request again.
        getQuestions();

        return binding.getRoot();
    }

    private void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down everything the splash may have started: the fade-in, the pending request, the
        // sound and the countdown.
        if (alphaAnimation != null) alphaAnimation.cancel();
        clearSubscriptions();
        stopQuizSound();

        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void getQuestions() {
        // The spinner stays visible until the fade-in starts; onAnimationStart in
        // QuizSplashFragment$2$1 hides it.
        binding.pbLoading.setVisibility(View.VISIBLE);

        // The request runs on the io scheduler and is delivered on the main thread, because the
        // subscriber touches views. Adding it to subscriptions lets onDestroy drop it.
        Subscription subscription = apiService.getChallengeQuestions(challenge.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new QuizSplashFragment$2(this));
        subscriptions.add(subscription);
    }

    private void startSplashTimer(ArrayList<ModelQuestion> pendingQuestions) {
        // 4600 ms total with a tick every 500 ms, so the counter shows roughly 3, 2 and 1 for
        // about a second each, then the go text until onFinish.
        countDownTimer = new CountDownTimer(4600L, 500L) {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division plus the minus one shifts the display. For example, 4600 ms
                // left gives 4 - 1 = 3, 2600 ms gives 1, and 1600 ms gives 0, which shows the go
                // text.
                int seconds = (int) (millisUntilFinished / 1000) - 1;
                if (seconds <= 0) {
                    binding.lblCounter.setText(R.string.challenge_quiz_go);
                } else {
                    binding.lblCounter.setText(String.format(" %d ", seconds));
                }
            }

            @Override
            public void onFinish() {
                // Question order is randomized each time the countdown finishes.
                Collections.shuffle(pendingQuestions);
                ModelQuestion[] questions = pendingQuestions.toArray(new ModelQuestion[0]);
                // One answer slot per question, all starting at 0. The quiz opens at question
                // index 0 with 0 points.
                int[] userAnswers = new int[pendingQuestions.size()];

                NavController navController = Navigation.findNavController(binding.getRoot());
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
            // Nulling after release makes a second call a no-op, so onDestroy can always call
            // this.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
