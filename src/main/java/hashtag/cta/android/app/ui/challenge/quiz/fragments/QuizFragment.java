/*
 * Runs one timed question of a challenge quiz per fragment instance, then either moves to the next
 * question or to the results screen. Each instance gets the challenge, all questions, the
 * per-question answer codes, the current index and the running total from its navigation
 * arguments, and passes the updated values on when it navigates to itself. The flow is: set up the
 * view, optionally load the question image, fill the score bar, fade in the answers, then start
 * the countdown and accept taps. A tap or a timeout marks the question answered, plays feedback,
 * reports the outcome to the API and schedules the navigation. Timers, animators, the media player
 * and a delayed runnable are held in fields so that onDestroy can stop all of them.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentQuizBinding;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.AddPlayResponse;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.challenge.quiz.QuizActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.MathUtils;
import hashtag.cta.android.app.utils.anim.MyBounceInterpolator;
import hashtag.cta.android.app.utils.crypto.CryptoHandler;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Taps on the three answer containers arrive through onClick, which is registered only once the
 * countdown has started.
 */
public class QuizFragment extends Fragment implements View.OnClickListener {

    //View Binding
    private FragmentQuizBinding binding;

    //Constants
    private final int TYPE_QUIZ_ANSWERED = 2;
    /**
     * Result sound types passed to playQuizSound. Any other value plays nothing.
     */
    private final int TYPE_QUIZ_RESULT_WRONG = 3;
    private final int TYPE_QUIZ_RESULT_CORRECT = 4;
    /**
     * Countdown length in milliseconds for the current question. initView overwrites it from the
     * question's time in seconds, for example 15 becomes 15000.
     */
    private long QUESTION_DURATION = 10000;

    //QuizFragment animators
    private CountDownTimer scoreCountDownTimer;
    /**
     * Waits one second after the score bar starts filling before the answers are revealed.
     */
    private CountDownTimer answerShowCountDownTimer;
    /**
     * Runs the two seconds between showing the result and navigating. It is cancelled in onDestroy
     * so that no navigation happens after the fragment is gone.
     */
    private CountDownTimer mAnswerCheckCountDownTimer;
    /**
     * Fills the score progress bar from 0 to 1000 before the countdown starts.
     */
    private ValueAnimator scoreFillViewAnimator;
    /**
     * The red warning runs as a chain of three animators: first from the quiz colour to red, then
     * a pulse between two reds, then a fade back once the pulse is cancelled.
     */
    private ValueAnimator firstBackgroundColorChange;
    private ValueAnimator animBackgroundColorChange;
    private ValueAnimator clearBackgroundColorChange;
    /**
     * Holds the one-second delay after a tap (before checkAnswer) or after a timeout (before
     * checkNavigateToNext). onDestroy removes the pending runnable.
     */
    private Handler delayHandler;
    private Runnable delayRunnable;
    /**
     * Only one player exists at a time, because playQuizSound releases the previous one before
     * creating a new one.
     */
    private MediaPlayer quizMediaPlayer;

    //Quiz Data
    private int mCurrentIndex = 0;
    /**
     * Running total carried across questions through the navigation arguments. Only correct
     * answers add to it.
     */
    private float mTotalPoints = 0;
    /**
     * One entry per question, shared with later instances and with the results screen through the
     * arguments. Timed-out questions keep 0.
     */
    private int[] userAnswers; //0 -> unanswered, 1 -> wrong, 2 -> correct

    //Arguments
    private ModelChallenge challenge;
    private ModelQuestion[] questions;
    /**
     * A shuffled copy of the current question's answers. Index 0, 1 and 2 map to clAnswer1,
     * clAnswer2 and clAnswer3, and onClick relies on that mapping.
     */
    private ArrayList<ModelAnswer> shuffledAnswers;

    //Flags
    private boolean isAnswered = false;
    /**
     * Once set, writeResponse sends nothing more from this instance. It is cleared only when
     * building or sending the request throws.
     */
    private boolean savingChallengeScore = false;

    /**
     * -1 means no colour has been taken from the hosting activity yet. startBackgroundRedAnimation
     * then falls back to black.
     */
    private int quizBackgroundColor = -1;
    /**
     * Holds the elapsed time of the countdown, which is the duration minus the time left, in
     * milliseconds. writeResponse sends it in seconds.
     */
    private long millisRemainingTime = 0;

    /**
     * Navigation recreates the fragment through this constructor and supplies all data through
     * arguments.
     */
    public QuizFragment() {
        // Required empty public constructor
    }

    /**
     * Null checks are needed because each timer is created only at its own stage of the flow.
     */
    private void cancelTimers() {
        if (scoreCountDownTimer != null) scoreCountDownTimer.cancel();
        if (answerShowCountDownTimer != null) answerShowCountDownTimer.cancel();
        if (mAnswerCheckCountDownTimer != null) mAnswerCheckCountDownTimer.cancel();
    }

    /**
     * Checks the answer.
     * Shows the correct answer view and updates the indexes based on result
     * If the game is ended performs the animation to result screen.
     * @param answerView View holding the selected answer
     * @param isCorrect If true the selected answer is correct
     */
    @SuppressLint("DefaultLocale")
    private void checkAnswer(View answerView, boolean isCorrect, final String score, int questionId, int answerId) {
        // Colours the tapped container green or red and the others grey, based on the view id.
        updateAnswerViewUI(answerView.getId(), isCorrect);

        // Stays 0 for a wrong answer, so the reported score is 0.
        float totalQuestionScore = 0;
        // 2 marks correct and 1 marks wrong.
        userAnswers[mCurrentIndex] = isCorrect ? 2 : 1;
        if (isCorrect) {
            // The score is the counter text captured in onClick, for example "750.00", which
            // parses to 750.0.
            totalQuestionScore = Float.parseFloat(score);

            // Counts the displayed total up from the old value to the new one over one second. For
            // example, with 1200.00 and a score of 750.00 it shows 1200.00 rising to 1950.00.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mTotalPoints, mTotalPoints + totalQuestionScore);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(animation -> {
                binding.tvTotalScore.setText(String.format("%.2f", animation.getAnimatedValue()));
            });
            valueAnimator.start();

            startAddingScoreAnimation(totalQuestionScore);
            // The field is updated after the animator is built, so the animation starts from the
            // previous total.
            mTotalPoints += totalQuestionScore;
            playQuizSound(TYPE_QUIZ_RESULT_CORRECT);
        } else playQuizSound(TYPE_QUIZ_RESULT_WRONG);

        // Scheduled before the network call, so navigation does not depend on the request.
        checkNavigateToNext(answerView);

        writeResponse(questionId, String.valueOf(answerId), totalQuestionScore);
    }

    private void checkNavigateToNext(View answerView) {
        // Two seconds with a tick every 500 ms. The tick that reports under 510 ms left is the
        // last one, about half a second before navigation.
        mAnswerCheckCountDownTimer = new CountDownTimer(2000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling the red pulse starts its 500 ms fade back to the quiz colour, which
                // finishes at about the same time as navigation.
                if (millisUntilFinished < 510)
                    stopBackgroundAnimation();
            }

            @Override
            public void onFinish() {
                int nextIndex = mCurrentIndex + 1;
                // After the last question the results screen gets the total and the answer codes.
                // Otherwise this fragment is opened again with the next index.
                if (nextIndex >= questions.length) {
                    NavController navController = Navigation.findNavController(answerView);
                    // The NavController is found from the answer view (or from the question text
                    // on timeout), so that view must still be attached when the timer fires.
                    navController.navigate(QuizFragmentDirections.actionQuizFragmentToQuizResultFragment(challenge, mTotalPoints, userAnswers));
                } else {
                    NavController navController = Navigation.findNavController(answerView);
                    navController.navigate(QuizFragmentDirections.actionQuizFragmentSelf(challenge, questions, userAnswers, nextIndex, mTotalPoints));
                }
            }
        }.start();
    }

    /**
     * Initializes the first view after creation
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void initView() {
        // Shows the total carried in from earlier questions before any animation runs.
        binding.tvTotalScore.setText(String.format("%.2f", mTotalPoints));

        // The background colour is taken only when the host is a QuizActivity. The red warning
        // later fades back to this colour.
        Activity activity = getActivity();
        if (activity instanceof QuizActivity) {
            quizBackgroundColor = ((QuizActivity) activity).getBackgroundColor();
            binding.layoutRoot.setBackgroundColor(quizBackgroundColor);
        }

        // Uses the index from the arguments. onCreateView finishes the activity when the index is
        // out of range.
        ModelQuestion currentQuestion = questions[mCurrentIndex];
        binding.tvIndex.setText(String.valueOf(mCurrentIndex + 1));
        QUESTION_DURATION = currentQuestion.getTime() * 1000L;

        String questionImgUrl = currentQuestion.getQuestionImgUrl();
        // With no image, the image area is hidden, the question text gets a larger top margin, and
        // the quiz starts at once without waiting for a load.
        if (questionImgUrl == null || questionImgUrl.isEmpty()) {
            binding.layoutQuestion.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvQuestion.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.marginXXXXLarge);
            binding.tvQuestion.setLayoutParams(layoutParams);
            startQuiz(currentQuestion);
            return;
        }

        final DisplayMetrics metrics = new DisplayMetrics();
        int screenWidth;
        // From API level R the display is read from the activity. Older versions go through the
        // window manager. Both give the width in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(metrics);
            screenWidth = metrics.widthPixels;
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        }

        // The image area is 40% of the screen width. For example, a width of 1080 px gives a
        // height of 432 px.
        final int questionLayoutHeight = (int) (screenWidth / 2.5);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvQuestion.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.marginDefault);
        binding.tvQuestion.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams questionLayoutParams = (ConstraintLayout.LayoutParams) binding.layoutQuestion.getLayoutParams();
        questionLayoutParams.height = questionLayoutHeight;
        binding.layoutQuestion.setLayoutParams(questionLayoutParams);
        binding.layoutQuestion.setVisibility(View.VISIBLE);

        //Load question img
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .load(Url.getFullImageUrl(questionImgUrl))
                .error(R.drawable.ic_photo_quiz_error);

        // The bitmap skips the memory cache and only the source data is kept on disk. The custom
        // target lets the view be sized from the bitmap before it is shown.
        requestBuilder.apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int imageWidth = resource.getWidth();
                int imageHeight = resource.getHeight();
                // Only images at least as wide as the screen are constrained. Tall ones are capped
                // by max height with bounds adjusted, and wide ones get the fixed area height.
                // Narrower images keep their own size.
                if (imageWidth >= screenWidth) {
                    if (imageHeight > imageWidth) {
                        binding.ivQuestion.setMaxHeight(questionLayoutHeight);
                        binding.ivQuestion.setAdjustViewBounds(true);
                    } else {
                        FrameLayout.LayoutParams imagePreviewParams = (FrameLayout.LayoutParams) binding.ivQuestion.getLayoutParams();
                        imagePreviewParams.height = questionLayoutHeight;
                        binding.ivQuestion.setLayoutParams(imagePreviewParams);
                    }
                }

                binding.ivQuestion.setImageBitmap(resource);
                // The quiz starts only after the image is ready, so the countdown never runs while
                // the image is still missing.
                startQuiz(currentQuestion);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still starts the quiz and shows the error drawable configured on
                // the request.
                super.onLoadFailed(errorDrawable);
                binding.ivQuestion.setImageDrawable(errorDrawable);
                startQuiz(currentQuestion);
            }
        });
    }

    private void playQuizSound(int type) {
        // Releases any sound still playing so that sounds never overlap.
        stopQuizSound();
        int resId;
        switch (type) {
            case TYPE_QUIZ_ANSWERED:
                resId = R.raw.quiz_answered;
                break;
            case TYPE_QUIZ_RESULT_CORRECT:
                resId = R.raw.quiz_correct;
                break;
            case TYPE_QUIZ_RESULT_WRONG:
                resId = R.raw.quiz_wrong;
                break;
            default:
                resId = -1;
                break;
        }

        if (resId == -1) return;
        // MediaPlayer.create returns null when the resource can't be prepared, so start is
        // guarded.
        quizMediaPlayer = MediaPlayer.create(requireContext(), resId);
        if (quizMediaPlayer != null) quizMediaPlayer.start();
    }

    /**
     * Set the view properties for the current question and its shuffled answers.
     */
    @SuppressLint("DefaultLocale")
    private void setQuestion() {
        //Check index overflow
        if (mCurrentIndex >= questions.length) return;

        // Also refreshes the text and the index, which startQuiz and initView have already set.
        ModelQuestion currentQuestion = questions[mCurrentIndex];
        ArrayList<ModelAnswer> answers = currentQuestion.getAnswers();

        binding.tvIndex.setText(String.valueOf(mCurrentIndex + 1));
        binding.tvQuestion.setText(currentQuestion.getQuestion());

        //Creating shuffled answer arrays
        shuffledAnswers = shuffleAnswers(answers);

        // At most three answers are shown. Containers without an answer are hidden, and
        // startAnswerShowAnimation then skips them when choosing which fade starts the timer.
        if (shuffledAnswers.size() > 0) {
            binding.clAnswer1.setVisibility(View.VISIBLE);
            binding.tvAnswer1.setText(shuffledAnswers.get(0).getAnswer());
        } else binding.clAnswer1.setVisibility(View.GONE);

        if (shuffledAnswers.size() > 1) {
            binding.clAnswer2.setVisibility(View.VISIBLE);
            binding.tvAnswer2.setText(shuffledAnswers.get(1).getAnswer());
        } else binding.clAnswer2.setVisibility(View.GONE);

        if (shuffledAnswers.size() > 2) {
            binding.clAnswer3.setVisibility(View.VISIBLE);
            binding.tvAnswer3.setText(shuffledAnswers.get(2).getAnswer());
        } else binding.clAnswer3.setVisibility(View.GONE);

        // Resets the total text, which can be needed while the count-up animation of the previous
        // answer is still running.
        binding.tvTotalScore.setText(String.format("%.2f", mTotalPoints));
    }

    /**
     * Duplicates current question's answers to arrayList and shuffles it to change order.
     */
    private ArrayList<ModelAnswer> shuffleAnswers(ArrayList<ModelAnswer> answerArray) {
        // Shuffles a shallow copy, so the order of the question's own answer list stays unchanged.
        ArrayList<ModelAnswer> cloneArray = (ArrayList<ModelAnswer>) answerArray.clone();
        Collections.shuffle(cloneArray);
        return cloneArray;
    }

    /**
     * Shows the added score with a slide-up animation and hides it when the animation ends.
     *
     * @param point added points to user's total score.
     */
    @SuppressLint("DefaultLocale")
    private void startAddingScoreAnimation(final Float point) {
        // Shows the gained points with a sign and two decimals, for example "+750.00".
        binding.tvAddingScore.setText(String.format("+%.2f", point));
        binding.tvAddingScore.setVisibility(View.VISIBLE);

        Animation slideUpAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.quiz_score_adding_slide_up);
        slideUpAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden again with INVISIBLE rather than GONE, so the layout around it does not
                // shift.
                binding.tvAddingScore.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.tvAddingScore.startAnimation(slideUpAnim);
    }

    /**
     * Starts answer showing animation. After the last visible answer's animation finished starts game timer
     */
    private void startAnswerShowAnimation() {
        // The three fades last 100 ms each and start at 0, 100 and 200 ms, so with three answers
        // the last one ends after about 300 ms.
        Animation answer1Anim = new AlphaAnimation(0.0f, 1.0f);
        answer1Anim.setInterpolator(new DecelerateInterpolator());
        answer1Anim.setDuration(100);

        Animation answer2Anim = new AlphaAnimation(0.0f, 1.0f);
        answer2Anim.setInterpolator(new DecelerateInterpolator());
        answer2Anim.setStartOffset(100);
        answer2Anim.setDuration(100);

        Animation answer3Anim = new AlphaAnimation(0.0f, 1.0f);
        answer3Anim.setInterpolator(new DecelerateInterpolator());
        answer3Anim.setStartOffset(200);
        answer3Anim.setDuration(100);

        // Only the last visible container's fade starts the timer, so taps become possible only
        // after every shown answer has appeared. If none is visible, the timer starts at once.
        if (binding.clAnswer3.getVisibility() == View.VISIBLE) {
            answer3Anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startGameTimer();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else if (binding.clAnswer2.getVisibility() == View.VISIBLE) {
            answer2Anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startGameTimer();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else if (binding.clAnswer1.getVisibility() == View.VISIBLE) {
            answer1Anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startGameTimer();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else startGameTimer();

        // All three animations start even on hidden containers. The order in which the listeners
        // were attached above decides when the timer starts.
        binding.clAnswer1.startAnimation(answer1Anim);
        binding.clAnswer2.startAnimation(answer2Anim);
        binding.clAnswer3.startAnimation(answer3Anim);
    }

    /**
     * First creates background to red gradient animation which is for notification when the user has 60% of the time past.
     * After background animation finished starts another animator to repeat.
     */
    private void startBackgroundRedAnimation() {
        // This is called on every countdown tick past 60%, so it must return quickly when there is
        // no activity.
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Guards against restarting, because ticks arrive every 10 ms while any stage of the chain
        // is running.
        if ((firstBackgroundColorChange != null && firstBackgroundColorChange.isRunning()) ||
                (animBackgroundColorChange != null && animBackgroundColorChange.isRunning()) ||
                (clearBackgroundColorChange != null && clearBackgroundColorChange.isRunning()))
            return;

        // Falls back to black when no activity colour was set, so the fade back has a defined
        // colour to reach.
        if (quizBackgroundColor == -1)
            quizBackgroundColor = ContextCompat.getColor(activity, android.R.color.black);

        firstBackgroundColorChange = new ValueAnimator();
        firstBackgroundColorChange.setIntValues(quizBackgroundColor,
                ContextCompat.getColor(activity, R.color.quiz_background_red_0));
        firstBackgroundColorChange.setEvaluator(new ArgbEvaluator());
        firstBackgroundColorChange.addUpdateListener(animation ->
                binding.layoutRoot.setBackgroundColor((int) animation.getAnimatedValue())
        );
        firstBackgroundColorChange.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The pulse is created only when the first 500 ms transition ends. Cancelling
                // firstBackgroundColorChange before then still triggers this end callback, as
                // cancel does for any Animator.
                animBackgroundColorChange = new ValueAnimator();
                animBackgroundColorChange
                        .setIntValues(ContextCompat.getColor(activity, R.color.quiz_background_red_0),
                                ContextCompat.getColor(activity, R.color.quiz_background_red_100));
                animBackgroundColorChange.setEvaluator(new ArgbEvaluator());
                animBackgroundColorChange.addUpdateListener(valueAnimator -> {
                    binding.layoutRoot.setBackgroundColor((int) valueAnimator.getAnimatedValue());
                });
                animBackgroundColorChange.addListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationCancel(Animator animator) {
                                super.onAnimationCancel(animator);
                                // The fade back starts from whatever colour is currently shown. If
                                // the background is not a plain colour, the first red is used
                                // instead.
                                Drawable currentBackground = binding.layoutRoot.getBackground();
                                int defaultBackgroundColor = ContextCompat.getColor(activity, R.color.quiz_background_red_0);
                                int currentColor = (currentBackground instanceof ColorDrawable) ? ((ColorDrawable) currentBackground).getColor() : defaultBackgroundColor;

                                clearBackgroundColorChange = new ValueAnimator();
                                // The pulse has no natural end, so this fade back runs only when
                                // the pulse is cancelled, either on an answer, on the navigation
                                // timer or in onDestroy.
                                clearBackgroundColorChange.setIntValues(currentColor, quizBackgroundColor);
                                clearBackgroundColorChange.setEvaluator(new ArgbEvaluator());
                                clearBackgroundColorChange.addUpdateListener(valueAnimator -> {
                                    binding.layoutRoot.setBackgroundColor((int) valueAnimator.getAnimatedValue());
                                });
                                clearBackgroundColorChange.setDuration(500);
                                clearBackgroundColorChange.start();
                            }
                        }
                );
                animBackgroundColorChange.setDuration(1200);
                // Reverse mode with infinite repeats moves the colour back and forth between the
                // two reds every 1.2 seconds until it is cancelled.
                animBackgroundColorChange.setRepeatMode(ValueAnimator.REVERSE);
                animBackgroundColorChange.setRepeatCount(ValueAnimator.INFINITE);
                animBackgroundColorChange.start();
            }
        });
        firstBackgroundColorChange.setDuration(500);
        firstBackgroundColorChange.start();
    }

    /**
     * Start the bounce animation on selected view.
     *
     * @param linearLayout selected view.
     */
    private void startButtonBounceAnimation(LinearLayout linearLayout) {
        Animation clickButtonAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.quiz_answer_bounce);

        // Overrides the interpolator of the loaded animation to give the tap a bounce.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 10);
        clickButtonAnimation.setInterpolator(interpolator);
        linearLayout.startAnimation(clickButtonAnimation);
    }

    /**
     * Start Game timer
     */
    private void startGameTimer() {
        // The timer object is created in startQuiz, before the answer animation finishes, so it
        // already exists when this runs.
        if (scoreCountDownTimer != null) scoreCountDownTimer.start();

        // Click listeners are attached only here, so answers cannot be tapped before the countdown
        // runs.
        binding.clAnswer1.setOnClickListener(this);
        binding.clAnswer2.setOnClickListener(this);
        binding.clAnswer3.setOnClickListener(this);
    }

    /**
     * Initialize question view and start animation for question.
     *
     * @param currentQuestion current question object which is used to get question text, answers and time.
     */
    private void startQuiz(ModelQuestion currentQuestion) {

        binding.tvQuestion.setText(currentQuestion.getQuestion());
        // Questions longer than 50 characters are set to 17sp so they fit. Shorter ones keep the
        // layout's size.
        if (binding.tvQuestion.length() > 50) {
            binding.tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }

        // The counter starts at 1000 points and the bar at its maximum of 1000. Both fall together
        // as time passes.
        binding.tvCounter.setText(String.valueOf(1000.0));
        binding.pbScore.setMax(1000);

        setQuestion();

        //QuizFragment repeating countdown timer that updates Text View for score points.
        //onTick is called periodically and the interval is the second argument (10millisecond).
        scoreCountDownTimer = new CountDownTimer(QUESTION_DURATION, 10) {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                // Elapsed time, not remaining time, despite the field name. For example, with a
                // 10000 ms duration and 7500 ms left, it is 2500.
                millisRemainingTime = QUESTION_DURATION - millisUntilFinished;
                // Turns elapsed time into points on a 0 to 1000 scale, rounded to two decimals:
                // 2500 / 10000 × 1000 gives 250.00.
                double value = MathUtils.round(millisRemainingTime * 1000.0 / QUESTION_DURATION, 2);
                // Above 600, more than 60% of the time has passed. For example, 6500 ms of a 10000
                // ms duration gives 650, which starts the red warning.
                if (value > 600.0) {//Start background animation when counting down get 60% of total duration
                    startBackgroundRedAnimation();
                }

                // Points left to earn. In the example, 1000 − 250 gives 750.00, shown on the
                // counter and as bar progress 750.
                double remainingValue = 1000.0 - value;
                binding.tvCounter.setText(String.format("%.2f", remainingValue));
                // The int cast drops the decimals for the bar, while the text keeps two.
                binding.pbScore.setProgress((int) remainingValue);
            }

            public void onFinish() {
                binding.tvCounter.setText("0.00");
                binding.pbScore.setProgress(0);

                // Blocks any late tap in onClick once time is up.
                isAnswered = true;
                playQuizSound(TYPE_QUIZ_RESULT_WRONG);

                // Waits one second so the wrong sound plays before the two-second navigation timer
                // starts.
                delayHandler = new Handler(Looper.getMainLooper());
                delayRunnable = () -> {
                    // Uses the question text view to find the NavController, because no answer
                    // view was tapped.
                    requireActivity().runOnUiThread(() -> checkNavigateToNext(binding.tvQuestion));
                };
                delayHandler.postDelayed(delayRunnable, 1000);

                // A timeout is reported with no answer id and a score of 0. The entry in
                // userAnswers stays 0.
                writeResponse(questions[mCurrentIndex].getId(), null, 0);
            }
        };

        //Fill the progressbar to top
        scoreFillViewAnimator = ValueAnimator.ofFloat(0, 1000);
        // The bar fills over 400 ms. The answers appear only after the separate one-second timer
        // below.
        scoreFillViewAnimator.setDuration(400);
        scoreFillViewAnimator.addUpdateListener(animation -> {
            binding.pbScore.setProgress((int) (float) animation.getAnimatedValue());
        });
        scoreFillViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // The answer loading indicator is shown while the bar fills and hidden when the
                // answers are revealed.
                binding.pbAnswer.setVisibility(View.VISIBLE);
            }
        });
        scoreFillViewAnimator.start();

        // A single one-second wait. onTick has nothing to do, and onFinish swaps the loader for
        // the answer panel.
        answerShowCountDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                binding.pbAnswer.setVisibility(View.GONE);
                binding.clQuizAnswerView.setVisibility(View.VISIBLE);

                startAnswerShowAnimation();
            }
        }.start();
    }

    private void stopBackgroundAnimation() {
        // Cancels only the pulse stage, which in turn starts the fade back to the quiz colour.
        if (animBackgroundColorChange != null) animBackgroundColorChange.cancel();
    }

    private void stopQuizSound() {
        if (quizMediaPlayer != null) {
            // Releasing and setting the field to null lets the next playQuizSound create a fresh
            // player.
            quizMediaPlayer.release();
            quizMediaPlayer = null;
        }
    }

    /**
     * Change positive answer bg colors to green, negative to red.
     */
    private void updateAnswerViewUI(int answerId, boolean isCorrect) {
        // Each container is checked against the tapped id in turn. A match gets green or red, and
        // every other container gets grey.
        if (answerId == R.id.clAnswer1) {
            binding.clAnswer1.setBackground(ResourcesCompat.getDrawable(getResources(),
                    isCorrect ? R.drawable.quiz_green_rounded_27 : R.drawable.quiz_red_rounded_27, null));
        } else
            binding.clAnswer1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.quiz_grey_rounded_27, null));

        if (answerId == R.id.clAnswer2) {
            binding.clAnswer2.setBackground(ResourcesCompat.getDrawable(getResources(),
                    isCorrect ? R.drawable.quiz_green_rounded_27 : R.drawable.quiz_red_rounded_27, null));
        } else
            binding.clAnswer2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.quiz_grey_rounded_27, null));

        // Same rule as the two checks above, with the condition written as a negation.
        if (answerId == R.id.clAnswer3) {
            binding.clAnswer3.setBackground(ResourcesCompat.getDrawable(getResources(),
                    !isCorrect ? R.drawable.quiz_red_rounded_27 : R.drawable.quiz_green_rounded_27, null));
        } else
            binding.clAnswer3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.quiz_grey_rounded_27, null));
    }

    private void vibrate() {
        // getSystemService can return null, so the method returns without vibrating.
        Vibrator v = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null) {
            return;
        }
        // From Android Q a one-shot waveform built from the pattern is used. Older versions
        // vibrate for 20 ms.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            long[] pattern = {0, 20, 0};
            v.vibrate(com.facebook.gamingservices.VibrationEffects.waveformOnce(pattern));
        } else {
            long millis = 20;
            v.vibrate(millis);
        }
    }

    /**
     * Save gameplay result of user to challenge
     */
    private void writeResponse(int questionId, String answerId, float score) {
        // Nothing is reported when no user is logged in.
        ModelUser currentUser = LoginService.getCurrentUser();
        if (currentUser == null) return;

        // Combined with the flag set below, each fragment instance sends at most one response
        // unless an exception resets the flag.
        if (savingChallengeScore) return;
        try {
            savingChallengeScore = true;
            ApiService apiService = ServiceGenerator.getApiService();
            // The device's Android ID is sent along with the play data.
            @SuppressLint("HardwareIds") final String deviceId = Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("challenge_id", challenge.getId());
            jsonObject.addProperty("player_id", currentUser.getId());
            jsonObject.addProperty("question_id", questionId);
            // answer_id is a string, or null on timeout, in which case Gson adds a JSON null.
            jsonObject.addProperty("answer_id", answerId);
            jsonObject.addProperty("score", score);
            jsonObject.addProperty("device_id", deviceId);
            // On timeout the elapsed time is replaced with a fixed 10 ms before it is sent.
            if (answerId == null) millisRemainingTime = 10L;
            // Sent in seconds. For example, 2500 ms elapsed becomes 2.5.
            jsonObject.addProperty("time", (double) millisRemainingTime / 1000d);
            // The JSON is encrypted into a single string before it is passed to the API.
            String requestValue = CryptoHandler.encrypt(jsonObject.toString());
            // The request runs on an IO thread and results come back on the main thread. Success
            // and failure are only logged, and the quiz flow does not wait for them.
            apiService.addPlayResponse(requestValue)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<AddPlayResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("Save Play Response: %s", e.getMessage());
                        }

                        @Override
                        public void onNext(AddPlayResponse addPlayResponse) {
                            // A code of 0 counts as success. Any other code logs the server
                            // message.
                            if (addPlayResponse.getCode() == 0) Timber.e("Save Play Response Success");
                            else Timber.e("Save Play Response: %s", addPlayResponse.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the flag so that a later call from this instance can try again.
            savingChallengeScore = false;

        }
    }

    @Override
    public void onClick(final View itemView) {
        // Ignores repeated taps and taps after a timeout.
        if (isAnswered) return;

        // The counter is formatted with the default locale, which may use a comma as the decimal
        // separator. Replacing commas keeps Float.parseFloat in checkAnswer working.
        final String score = binding.tvCounter.getText().toString().replaceAll(",", ".");
        // Stops the countdown so the captured score cannot drop any further.
        if (scoreCountDownTimer != null) scoreCountDownTimer.cancel();

        // If the red pulse is running, cancelling it starts the fade back to the quiz colour.
        stopBackgroundAnimation();

        isAnswered = true;
        playQuizSound(TYPE_QUIZ_ANSWERED);

        Animation pbHideAnimation = new AlphaAnimation(1f, 0f);
        pbHideAnimation.setInterpolator(new DecelerateInterpolator());
        pbHideAnimation.setDuration(500);
        // Fill-after keeps the score bar hidden after the fade, until navigation replaces the
        // view.
        pbHideAnimation.setFillAfter(true);
        binding.pbScore.startAnimation(pbHideAnimation);

        // Answers are looked up by container position in the shuffled list that setQuestion used
        // for the labels.
        ModelAnswer answer = shuffledAnswers.get(0);
        switch (itemView.getId()) {
            case R.id.clAnswer1:
                answer = shuffledAnswers.get(0);
                binding.clAnswer1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.quiz_orange_rounded_27, null));
                startButtonBounceAnimation(binding.clAnswer1);
                break;
            case R.id.clAnswer2:
                answer = shuffledAnswers.get(1);
                binding.clAnswer2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.quiz_orange_rounded_27, null));
                startButtonBounceAnimation(binding.clAnswer2);
                break;
            case R.id.clAnswer3:
                answer = shuffledAnswers.get(2);
                binding.clAnswer3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.quiz_orange_rounded_27, null));
                startButtonBounceAnimation(binding.clAnswer3);
                break;
            default:
                break;
        }

        vibrate();

        // The values are captured now so that the delayed runnable uses this question's data.
        final boolean isCorrect = answer.isCorrect();
        final int questionId = questions[mCurrentIndex].getId();
        final int answerId = answer.getId();

        //Start check answer delay
        delayHandler = new Handler(Looper.getMainLooper());
        delayRunnable = () -> {
            checkAnswer(itemView, isCorrect, score, questionId, answerId);
        };
        // The one-second pause shows the orange selection before the green or red result.
        delayHandler.postDelayed(delayRunnable, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reads all state from the navigation arguments before building the view, because initView
     * needs the questions and the index.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuizBinding.inflate(inflater, container, false);

        if (getArguments() != null) {
            // Each getter parses the same bundle again. The values come from the previous instance
            // or from the starting navigation.
            challenge = QuizFragmentArgs.fromBundle(getArguments()).getChallenge();
            mTotalPoints = QuizFragmentArgs.fromBundle(getArguments()).getTotalPoints();
            mCurrentIndex = QuizFragmentArgs.fromBundle(getArguments()).getQuestionIndex();
            questions = QuizFragmentArgs.fromBundle(getArguments()).getQuestions();
            userAnswers = QuizFragmentArgs.fromBundle(getArguments()).getUserAnswers();

            // Finishes the hosting activity when there are no questions or the index has passed
            // the end.
            if (questions == null || mCurrentIndex >= questions.length) {
                Activity activity = getActivity();
                if (activity != null) activity.finish();
            }
        }

        // Starts the whole chain: image load, then startQuiz, then the fill animation, then the
        // answer reveal, then the countdown.
        initView();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (scoreCountDownTimer != null) scoreCountDownTimer.cancel();
        if (scoreFillViewAnimator != null) scoreFillViewAnimator.cancel();

        // Also cancels the reveal timer and the navigation timer.
        cancelTimers();
        stopBackgroundAnimation();
        if (firstBackgroundColorChange != null) firstBackgroundColorChange.cancel();
        if (clearBackgroundColorChange != null) clearBackgroundColorChange.cancel();
        stopQuizSound();

        // Drops a pending checkAnswer or checkNavigateToNext, so nothing navigates or touches
        // views after destruction.
        if (delayHandler != null && delayRunnable != null)
            delayHandler.removeCallbacks(delayRunnable);
    }
}
