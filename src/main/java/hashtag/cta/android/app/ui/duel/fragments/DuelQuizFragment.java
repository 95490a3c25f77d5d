/*
 * Runs one duel quiz screen. Each question gets a 10-second countdown that turns the remaining
 * time into the score a correct answer earns, and each answer is reported to the hosting
 * DuelActivity through userAnswered. The public methods displayQuestion, enemyAnswered,
 * bothAnswered, showAnswer, goToResult and someoneLeft are not called within this file. Each
 * question runs in order: displayQuestion, showQuestion, startQuiz with setQuestion, a one-second
 * pause, a staggered fade-in of the answers, then startGameTimer, which starts the countdown and
 * only then enables the answer buttons. In a bot match, onCreateView plans which questions the bot
 * gets right, and the countdown sends the bot's answer when the remaining score falls to a random
 * value. Mutable fields such as isAnswered, the checkAnswer and bot fields and the animators carry
 * state between these callbacks.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.transition.TransitionInflater;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentDuelQuizBinding;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.duel.ModelRoom;
import hashtag.cta.android.app.model.duel.ModelRoomUser;
import hashtag.cta.android.app.model.duel.ScoreUpdateInterface;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.duel.DuelActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.MathUtils;
import hashtag.cta.android.app.utils.anim.MyBounceInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * The fragment is itself the click listener, so the three answer containers share onClick and are
 * told apart by view id.
 */
@SuppressLint("SetTextI18n")
public class DuelQuizFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Sound types for playQuizSound; any other value stops the current sound and plays nothing.
     */
    private final int TYPE_QUIZ_ANSWERED = 2;
    private final int TYPE_QUIZ_RESULT_WRONG= 3;
    private final int TYPE_QUIZ_RESULT_CORRECT = 4;
    /**
     * Score ceiling per question: the counter starts at this value, pbScore uses it as its max,
     * and each total bar uses it times questionCount.
     */
    private final float maxPoint = 1000f;

    /**
     * Set once the user answers or time runs out. While set, onClick ignores taps and the tick
     * stops updating the counter text, until showQuestion clears it.
     */
    private boolean isAnswered = false;
    /**
     * Lets the bot countdown tick send the bot's answer only once per question.
     */
    private boolean botAnswered = false;
    /**
     * Running totals, increased in showAnswer and handed to the result screen by goToResult.
     */
    private float myTotalPoints = 0;
    private float enemyTotalPoints = 0;
    /**
     * Number of questions, read from the navigation arguments; it sizes botAnswers and the maximum
     * of the total-score bars.
     */
    private int questionCount = 0;

    private ModelRoom duelRoom;
    /**
     * The question's answers in display order. Indexes 0, 1 and 2 map to clAnswer1, clAnswer2 and
     * clAnswer3, so every lookup by position depends on this order.
     */
    private ArrayList<ModelAnswer> shuffledAnswers;
    private ModelQuestion question;

    /**
     * Ten-second score countdown, built once in initView and started for each question by
     * startGameTimer.
     */
    private CountDownTimer scoreCountDownTimer;
    /**
     * One-second pause between filling pbScore and revealing the answers; startQuiz creates a new
     * one for each question.
     */
    private CountDownTimer answerShowCountDownTimer;
    private ModelUser currentUser;
    private FragmentDuelQuizBinding binding;
    private MediaPlayer quizMediaPlayer;
    private ValueAnimator myTotalScoreAnimator;
    private ValueAnimator enemyTotalScoreAnimator;

    /**
     * Three stages of the red warning background: fade in, endless pulse, fade back to black. The
     * pulse and the fade-out are created by the listener classes through the static accessors
     * below.
     */
    private ValueAnimator firstBackgroundColorChange;
    private ValueAnimator animBackgroundColorChange;
    private ValueAnimator clearBackgroundColorChange;
    private ValueAnimator scoreFillViewAnimator;
    /**
     * The user's pending answer for the current question, written by onClick or the timeout and
     * read by showAnswer. Id -1 with score 0 means no answer was given.
     */
    private View checkAnswerView;
    private boolean checkAnswerCorrect;
    private int checkAnswerId;
    private float checkAnswerPossibleTakeScore;
    /**
     * In a bot match, botAnswers holds for each question index whether the bot is set to be right.
     * The three bot fields above it hold the chosen answer, its correctness and the score at which
     * the bot answers, and setQuestion refills them.
     */
    private boolean isBotMatch = false;
    private boolean botAnswerCorrect;
    private int botAnswerId;
    private float botPossibleTakeScore;
    private ArrayList<Boolean> botAnswers;
    /**
     * Host callback, set in onAttach only when the context implements ScoreUpdateInterface;
     * showAnswer reports both totals to it.
     */
    private ScoreUpdateInterface mListener;

    public static DuelQuizFragment newInstance() {
        return new DuelQuizFragment();
    }

    // Accessors used by the background animation listeners
    public static FragmentDuelQuizBinding getBinding(DuelQuizFragment fragment) {
        return fragment.binding;
    }

    public static ValueAnimator getAnimBackgroundColorChange(DuelQuizFragment fragment) {
        return fragment.animBackgroundColorChange;
    }

    /**
     * Lets the listener classes in this package replace the pulsing animator, so
     * startBackgroundRedAnimation and stopBackgroundAnimation act on the new one.
     */
    public static void setAnimBackgroundColorChange(DuelQuizFragment fragment, ValueAnimator animBackgroundColorChange) {
        fragment.animBackgroundColorChange = animBackgroundColorChange;
    }

    public static ValueAnimator getClearBackgroundColorChange(DuelQuizFragment fragment) {
        return fragment.clearBackgroundColorChange;
    }

    /**
     * The fade-out animator set here is checked by startBackgroundRedAnimation and cancelled in
     * onDestroyView.
     */
    public static void setClearBackgroundColorChange(DuelQuizFragment fragment, ValueAnimator clearBackgroundColorChange) {
        fragment.clearBackgroundColorChange = clearBackgroundColorChange;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared elements animate with the platform move transition. initView calls
        // startPostponedEnterTransition when the user's avatar load ends.
        setSharedElementEnterTransition(TransitionInflater.from(getContext())
                .inflateTransition(android.R.transition.move));
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDuelQuizBinding.inflate(inflater, container, false);

        // Room and question count come from the navigation arguments; without arguments duelRoom
        // stays null and questionCount stays 0.
        if (getArguments() != null){
            duelRoom = DuelQuizFragmentArgs.fromBundle(getArguments()).getRoom();
            questionCount = DuelQuizFragmentArgs.fromBundle(getArguments()).getQuestionCount();
        }

        currentUser = LoginService.getCurrentUser();
        // Without a logged-in user or an enemy in the room the duel cannot run, so the activity is
        // finished and no view is returned.
        if(currentUser == null || duelRoom.getEnemy() == null){
            Toast.makeText(requireContext(), getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
            requireActivity().finish();
            return null;
        }

        // For a bot enemy, decide up front which questions the bot answers correctly: start with
        // questionCount false values, then set some to true.
        if(duelRoom.getEnemy().isBot()){
            isBotMatch = true;
            botAnswers = new ArrayList<>();
            for (int i = 0; i < questionCount; i++){
                botAnswers.add(false);
            }

            // Capping at questionCount lets the loop below fill at most every slot. For example, a
            // correct count of 7 with 5 questions marks all 5; with 0 questions the loop breaks at
            // once.
            int botTrueAnswerCount = Math.min(duelRoom.getEnemy().getCorrectCount(), questionCount);
            int temp = 0;
            int randomAnswerIndex;

            // Draws random indexes until exactly getCorrectCount() slots (at most all) are true. An index that
            // is already true is drawn again, so each slot counts once. For example, 5 questions
            // with a count of 3 give three distinct true slots.
            while(true){
                if(botTrueAnswerCount == temp){
                    break;
                }
                // Math.random() times questionCount, truncated, gives an index from 0 to
                // questionCount - 1; for example 0.73 * 5 gives 3.
                randomAnswerIndex = (int) (Math.random() * questionCount + 0);

                if(!botAnswers.get(randomAnswerIndex)){
                    botAnswers.set(randomAnswerIndex, true);
                    temp++;
                }
            }

        }

        // initView relies on currentUser, duelRoom and questionCount being set above.
        initView();

        return binding.getRoot();
    }

    @SuppressLint("DefaultLocale")
    private void initView() {

        // Both listener callbacks start the postponed transition, so it runs whether the avatar
        // loads or fails. Returning false lets Glide still put the image or the error drawable
        // into the view.
        com.android.billingclient.api.GlideRequests.loadAvatar(currentUser, Glide.with(requireContext()))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        startPostponedEnterTransition();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        startPostponedEnterTransition();
                        return false;
                    }
                })
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivUser1);
        binding.lblNameUser1.setText(currentUser.getUsername());

        ModelRoomUser enemyUser = duelRoom.getEnemy();
        if(enemyUser != null){
            // A bot's avatar is a local resource: the padded version goes in the header and the
            // plain one in each answer marker.
            if(enemyUser.isBot()){
                int eneyAvatarId = enemyUser.getAvatarId();
                binding.ivUser2.setImageResource(enemyUser.getPaddingAvatarId());
                binding.enemyAnswer1.setImageResource(eneyAvatarId);
                binding.enemyAnswer2.setImageResource(eneyAvatarId);
                binding.enemyAnswer3.setImageResource(eneyAvatarId);
            } else {
                // A human enemy's picture loads as a bitmap into the header, and the same bitmap
                // is copied to the three answer markers. On failure the markers get the default
                // avatar, while error() shows it in the header.
                com.android.billingclient.api.GlideRequests.cached(DiskCacheStrategy.ALL, Glide.with(requireContext())
                        .asBitmap()
                        .load(Url.getFullImageUrl(enemyUser.getImgUrl()))
                        .error(R.drawable.ic_default_avatar))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                binding.enemyAnswer1.setImageResource(R.drawable.ic_default_avatar);
                                binding.enemyAnswer2.setImageResource(R.drawable.ic_default_avatar);
                                binding.enemyAnswer3.setImageResource(R.drawable.ic_default_avatar);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                binding.enemyAnswer1.setImageBitmap(resource);
                                binding.enemyAnswer2.setImageBitmap(resource);
                                binding.enemyAnswer3.setImageBitmap(resource);
                                return false;
                            }
                        })
                        .into(binding.ivUser2);
            }

            binding.lblNameUser2.setText(enemyUser.getUsername());
        }

        // pbScore spans one question, 0 to 1000. Each total bar spans the best possible total; for
        // example, 5 questions give 5000.
        binding.pbScore.setMax((int) maxPoint);
        int maxTotalScore = (int) (maxPoint * questionCount);
        binding.pbScoreUser1.setMax(maxTotalScore);
        binding.pbScoreUser2.setMax(maxTotalScore );
// set the count down timer...
        if(isBotMatch){
            // Ticks every 10 ms for 10 s. Elapsed milliseconds divided by 10, rounded to 2 places,
            // give elapsed points, and the counter shows 1000 minus that. With 7000 ms left, 3000
            // ms have elapsed, which gives 300, so the counter reads 700.00.
            scoreCountDownTimer = new CountDownTimer(10000, 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    double newValue = ((10000 - millisUntilFinished) * maxPoint / 10000);
                    double millisUntilFinishedVar = MathUtils.round(newValue, 2);
                    if (!isAnswered) {
                        // Past 600 elapsed points (the counter below 400) the red warning starts.
                        // It is requested on every tick, and startBackgroundRedAnimation ignores
                        // calls while a stage is running.
                        if (millisUntilFinishedVar > 600) {
                            startBackgroundRedAnimation();
                        }
                        // %.2f follows the default locale, so the text may contain a comma;
                        // onClick turns commas back into dots before parsing it as the score.
                        binding.tvCounter.setText(String.format("%.2f", 1000 - millisUntilFinishedVar));
                    }
                    // The bar keeps moving after the user answers, because this update is outside
                    // the isAnswered check.
                    int currentScore = (int) (1000 - millisUntilFinishedVar);
                    binding.pbScore.setProgress(currentScore);

                    // The bot answers on the first tick where the remaining whole points reach its
                    // planned score. For example, a planned 650.3 fires when the counter shows
                    // 650.99, which truncates to 650. A wrong bot answer is sent with 0. This
                    // check ignores isAnswered, so the bot still answers after the user has.
                    if (currentScore <= botPossibleTakeScore && !botAnswered) {
                        // Bot time to answer
                        botAnswered = true;
                        sendUserAnswer(
                                duelRoom.getEnemy().getUserId(),
                                question.getId(),
                                botAnswerId,
                                botAnswerCorrect ? botPossibleTakeScore : 0
                        );
                    }
                }

                @Override
                public void onFinish() {
                    binding.pbScore.setProgress(0);
                    // Time ran out with no answer: the warning stops, the wrong sound plays, and
                    // an empty answer (id -1, score 0) is stored and sent. showAnswer then treats
                    // it as wrong without replaying the sound.
                    if (!isAnswered) {
                        binding.tvCounter.setText("0.00");
                        stopBackgroundAnimation();
                        isAnswered = true;
                        playQuizSound(TYPE_QUIZ_RESULT_WRONG);
                        checkAnswerView = null;
                        checkAnswerCorrect = false;
                        checkAnswerId = -1;
                        checkAnswerPossibleTakeScore = 0;
                        sendUserAnswer(currentUser.getId(), question.getId(), -1, 0);
                    }
                }
            };
        } else {
            // Same countdown as the bot version but without the bot's answer step; here the
            // enemy's answer shows up only through enemyAnswered and showAnswer.
            scoreCountDownTimer = new CountDownTimer(10000, 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    double newValue = ((10000 - millisUntilFinished) * maxPoint / 10000);
                    double millisUntilFinishedVar = MathUtils.round(newValue, 2);
                    if (!isAnswered) {
                        if (millisUntilFinishedVar > 600) {
                            startBackgroundRedAnimation();
                        }
                        binding.tvCounter.setText(String.format("%.2f",1000 - millisUntilFinishedVar));
                    }
                    int currentScore = (int) (1000- millisUntilFinishedVar);
                    binding.pbScore.setProgress(currentScore);
                }

                @Override
                public void onFinish() {
                    binding.pbScore.setProgress(0);
                    if (!isAnswered) {
                        binding.tvCounter.setText("0.00");
                        stopBackgroundAnimation();
                        isAnswered = true;
                        playQuizSound(TYPE_QUIZ_RESULT_WRONG);
                        checkAnswerView = null;
                        checkAnswerCorrect = false;
                        checkAnswerId = -1;
                        checkAnswerPossibleTakeScore = 0;
                        sendUserAnswer(currentUser.getId(), question.getId(), -1, 0);
                    }
                }
            };
        }

        // Score Fill View Animation
        scoreFillViewAnimator = ValueAnimator.ofFloat(0f, maxPoint);
        // Fills pbScore from 0 to 1000 over 400 ms at the start of each question. When the fill
        // starts, the answer area is hidden and pbAnswer is shown until answerShowCountDownTimer
        // reveals the answers.
        scoreFillViewAnimator.setDuration(400);
        scoreFillViewAnimator.addUpdateListener(this::updateScoreBar);
        scoreFillViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.clQuizAnswerView.setVisibility(View.GONE);
                binding.pbAnswer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Update listener for scoreFillViewAnimator; the float value is truncated to an int progress.
     */
    private void updateScoreBar(ValueAnimator animation) {
        float progressValue = (float) animation.getAnimatedValue();
        binding.pbScore.setProgress((int) progressValue);
    }

    /**
     * Used by firstBackgroundColorChange; the animated value is an ARGB int produced by
     * ArgbEvaluator.
     */
    private void updateBackgroundColor(ValueAnimator animation){
        int animatedValue = (int)animation.getAnimatedValue();
        binding.layoutRoot.setBackgroundColor(animatedValue);
    }

    // Animate red background
    private void startBackgroundRedAnimation() {
        // Check is activity still active
        FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }
        // Only one stage runs at a time: while the fade-in, pulse or fade-out is running, the
        // repeated calls from the ticks do nothing.
        if (firstBackgroundColorChange != null && firstBackgroundColorChange.isRunning()) return;
        if (animBackgroundColorChange != null && animBackgroundColorChange.isRunning()) return;
        if (clearBackgroundColorChange != null && clearBackgroundColorChange.isRunning()) return;

        // Fades from black to the first red over 500 ms; when it ends,
        // DuelQuizFragmentRedBackgroundListener starts the endless pulse.
        firstBackgroundColorChange = new ValueAnimator();
        firstBackgroundColorChange.setIntValues(
                ContextCompat.getColor(activity, android.R.color.black),
                ContextCompat.getColor(activity, R.color.quiz_background_red_0)
        );
        firstBackgroundColorChange.setEvaluator(new ArgbEvaluator());
        firstBackgroundColorChange.addUpdateListener(this::updateBackgroundColor);
        firstBackgroundColorChange.addListener(new DuelQuizFragmentRedBackgroundListener(this, activity));
        firstBackgroundColorChange.setDuration(500);
        firstBackgroundColorChange.start();
    }

    private void vibrate() {
        // A 20 ms buzz on each answer tap; nothing happens if no vibrator service is returned.
        Vibrator v = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null) return;
        long timings[] = {0, 20, 0};
        // From API 29 the timing array 0, 20, 0 goes through waveformOnce; below that the plain 20
        // ms vibrate call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            v.vibrate(com.facebook.gamingservices.VibrationEffects.waveformOnce(timings));
        } else {
            v.vibrate(20);
        }
    }

    // Animate the answer buttons
    private void startAnswerShowAnimation() {
        // Reveals the three answers one after another: each fades in over 100 ms, starting at 0,
        // 100 and 200 ms, so all are visible after 300 ms.
        Animation fadeIn_1 = new AlphaAnimation(0.0f, 1.0f);
        DecelerateInterpolator interpolator_1 = new DecelerateInterpolator();
        fadeIn_1.setInterpolator(interpolator_1);
        fadeIn_1.setDuration(100);
        binding.clAnswer1.startAnimation(fadeIn_1);

        Animation fadeIn_2 = new AlphaAnimation(0.0f, 1.0f);
        DecelerateInterpolator interpolator_2 = new DecelerateInterpolator();
        fadeIn_2.setInterpolator(interpolator_2);
        fadeIn_2.setStartOffset(100);
        fadeIn_2.setDuration(100);
        binding.clAnswer2.startAnimation(fadeIn_2);

        Animation fadeIn_3 = new AlphaAnimation(0.0f, 1.0f);
        DecelerateInterpolator interpolator_3 = new DecelerateInterpolator();
        fadeIn_3.setInterpolator(interpolator_3);
        fadeIn_3.setStartOffset(200);
        fadeIn_3.setDuration(100);
        // Only the last fade has a listener. Its end starts the countdown and enables taps, so no
        // answer can be given while the answers are still appearing.
        fadeIn_3.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startGameTimer();
            }
        });

        binding.clAnswer3.startAnimation(fadeIn_3);
    }

    // Start the count down timer
    private void startGameTimer() {
        if (scoreCountDownTimer != null) {
            scoreCountDownTimer.start();
        }

        // The listeners removed in displayQuestion are restored here, after the countdown starts,
        // so taps before this point do nothing.
        binding.clAnswer1.setOnClickListener(this);
        binding.clAnswer2.setOnClickListener(this);
        binding.clAnswer3.setOnClickListener(this);
    }

    private void stopBackgroundAnimation() {
        // Cancels the pulsing stage; its cancel listener then fades the background back to black.
        if (animBackgroundColorChange != null) animBackgroundColorChange.cancel();
    }

    /**
     * The user's answers and the bot's answers both go through here to DuelActivity.userAnswered.
     * If the host is another activity or the fragment is detached, nothing is sent.
     */
    private void sendUserAnswer(int userId, int questionId, int answerId, float score) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DuelActivity) {
            ((DuelActivity) activity).userAnswered(userId, questionId, answerId, score);
        }
    }

    /* SOUND OPERATIONS */

    // Play the sound
    private void playQuizSound(int type) {
        // The previous player is released before a new one is created, so at most one MediaPlayer
        // is held at a time.
        stopQuizSound();

        int quizSoundId = -1;
        switch (type) {
            case TYPE_QUIZ_ANSWERED:
                quizSoundId = R.raw.quiz_answered;
                break;
            case TYPE_QUIZ_RESULT_CORRECT:
                quizSoundId = R.raw.quiz_correct;
                break;
            case TYPE_QUIZ_RESULT_WRONG:
                quizSoundId = R.raw.quiz_wrong;
                break;
        }

        // Unknown types play nothing, after the current sound has been stopped.
        if (quizSoundId == -1) {
            return;
        }

        // Create quiz media player
        quizMediaPlayer = MediaPlayer.create(requireContext(), quizSoundId);
        if (quizMediaPlayer != null) {
            quizMediaPlayer.start();
        }
    }

    // Stop the sound
    private void stopQuizSound() {
        if (quizMediaPlayer != null) {
            quizMediaPlayer.release();
            quizMediaPlayer = null;
        }
    }

    // Update answer button backgrounds
    private void updateAnswerViewUI(int answerViewId, boolean isCorrect) {
        // The chosen answer turns green or red by correctness and the other two turn grey. For a
        // wrong pick, showAnswer then repaints the correct one green through displayCorrectAnswer.
        if (answerViewId == R.id.clAnswer1) {

            int answerBg1;
            if (isCorrect) {
                answerBg1 = R.drawable.duel_quiz_green_rounded_27;
            } else {
                answerBg1 = R.drawable.duel_quiz_red_rounded_27;
            }
            binding.clAnswer1.setBackground(ResourcesCompat.getDrawable(getResources(), answerBg1, null));
        } else {
            binding.clAnswer1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_grey_rounded_27, null));
        }

        if (answerViewId == R.id.clAnswer2) {
            int answerBg2;
            if (isCorrect) {
                answerBg2 = R.drawable.duel_quiz_green_rounded_27;
            } else {
                answerBg2 = R.drawable.duel_quiz_red_rounded_27;
            }
            binding.clAnswer2.setBackground(ResourcesCompat.getDrawable(getResources(), answerBg2, null));
        } else {
            binding.clAnswer2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_grey_rounded_27, null));
        }

        if (answerViewId == R.id.clAnswer3) {
            int answerBg3;
            if (isCorrect) {
                answerBg3 = R.drawable.duel_quiz_green_rounded_27;
            } else {
                answerBg3 = R.drawable.duel_quiz_red_rounded_27;
            }
            binding.clAnswer3.setBackground(ResourcesCompat.getDrawable(getResources(), answerBg3, null));
        } else {
            binding.clAnswer3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_grey_rounded_27, null));
        }
    }

    // Start the bouce animation on the selected button
    private void startButtonBounceAnimation(LinearLayout layout) {
        final Animation myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.quiz_answer_bounce);

        // The bounce comes from MyBounceInterpolator, which replaces the interpolator of the
        // animation loaded from quiz_answer_bounce.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 10);
        myAnim.setInterpolator(interpolator);

        layout.startAnimation(myAnim);
    }

    private void addMyScoreAnimation(float startPoint, float endPoint) {
        // Animates pbScoreUser1 from the old to the new total over 200 ms. Each call replaces the
        // field, so onDestroyView cancels only the latest animator.
        myTotalScoreAnimator = ValueAnimator.ofFloat(startPoint , endPoint);
        myTotalScoreAnimator.setDuration(200);
        myTotalScoreAnimator.addUpdateListener(this::updateMyScore);
        myTotalScoreAnimator.start();
    }

    private void updateMyScore(ValueAnimator animation) {
        float dByX = (float) animation.getAnimatedValue();
        binding.pbScoreUser1.setProgress((int) dByX);
    }

    public void goToResult() {
        // Passes the room and both running totals to the result screen through the generated
        // navigation directions.
        DuelQuizFragmentDirections.ActionDuelQuizFragmentToDuelQuizResultFragment action = DuelQuizFragmentDirections.actionDuelQuizFragmentToDuelQuizResultFragment(
                duelRoom,
                myTotalPoints,
                enemyTotalPoints);
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host that implements ScoreUpdateInterface is kept as mListener.
        if (context instanceof ScoreUpdateInterface) {
            mListener = (ScoreUpdateInterface) context;
        }
    }

    @SuppressLint("DefaultLocale")
    public void showAnswer(float enemyScore) {
        // After a timeout checkAnswerView is null, so no pick is colored and only the correct
        // answer is highlighted below.
        if(checkAnswerView != null){
            updateAnswerViewUI(checkAnswerView.getId(), checkAnswerCorrect);
        }

        if (scoreCountDownTimer != null) {
            scoreCountDownTimer.cancel();
        }

        if(checkAnswerCorrect){
            float startPoint = myTotalPoints;
            myTotalPoints += checkAnswerPossibleTakeScore;
            float endPoint = myTotalPoints;
            addMyScoreAnimation(startPoint, endPoint);
            binding.lblScoreUser1.setText(String.format("%.2f", myTotalPoints));
            playQuizSound(TYPE_QUIZ_RESULT_CORRECT);
        } else {
            // A timeout sets checkAnswerId to -1 and has already played the wrong sound in
            // onFinish, so the sound plays here only for a real wrong pick.
            if(checkAnswerId > 0){
                playQuizSound(TYPE_QUIZ_RESULT_WRONG);
            }
            displayCorrectAnswer();
        }

        // The enemy score is added whether or not the user answered; a value of 0 leaves the total
        // and the bar where they were.
        float tempEnemyTotalPoints = enemyTotalPoints;
        enemyTotalPoints += enemyScore;
        addEnemyScoreAnimation(tempEnemyTotalPoints, enemyTotalPoints);
        binding.lblScoreUser2.setText(String.format("%.2f", enemyTotalPoints));
        mListener.setScores(myTotalPoints, enemyTotalPoints);
    }

    private void addEnemyScoreAnimation(float enemyTotalPoints, float enemyTotalPoints1) {
        // Same 200 ms animation as addMyScoreAnimation, applied to pbScoreUser2; the parameters
        // are the old and the new enemy total.
        enemyTotalScoreAnimator = ValueAnimator.ofFloat(enemyTotalPoints , enemyTotalPoints1);
        enemyTotalScoreAnimator.setDuration(200);
        enemyTotalScoreAnimator.addUpdateListener(this::updateEnemyScore);
        enemyTotalScoreAnimator.start();
    }

    private void updateEnemyScore(ValueAnimator animation) {
        float dByX = (float) animation.getAnimatedValue();
        binding.pbScoreUser2.setProgress((int) dByX);
    }

    private void displayCorrectAnswer() {
        // Finds the first answer marked correct in display order and paints its button green. If
        // no answer is marked correct nothing changes, and only positions 0 to 2 have buttons.
        int rightPosition = -1;
        for(int i = 0; i < shuffledAnswers.size(); i++){
            if(shuffledAnswers.get(i).isCorrect()){
                rightPosition = i;
                break;
            }
        }

        if(rightPosition > -1){
            switch (rightPosition){
                case 0:
                    binding.clAnswer1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_green_rounded_27, null));
                    break;
                case 1:
                    binding.clAnswer2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_green_rounded_27, null));
                    break;
                case 2:
                    binding.clAnswer3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_green_rounded_27, null));
                    break;
            }
        }
    }

    public void someoneLeft() {
        // Goes to the result screen with -100 in place of both totals rather than the running
        // totals.
        Navigation.findNavController(binding.getRoot())
                .navigate(DuelQuizFragmentDirections
                        .actionDuelQuizFragmentToDuelQuizResultFragment(duelRoom, -100f, -100f));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops every timer, animator and sound that touches the binding, so none of their
        // callbacks run after the view is gone.
        if (scoreCountDownTimer != null) scoreCountDownTimer.cancel();
        if (answerShowCountDownTimer != null) answerShowCountDownTimer.cancel();
        if (scoreFillViewAnimator != null) scoreFillViewAnimator.cancel();
        if (myTotalScoreAnimator != null) myTotalScoreAnimator.cancel();
        if (enemyTotalScoreAnimator != null) enemyTotalScoreAnimator.cancel();
        stopBackgroundAnimation();
        if (firstBackgroundColorChange != null) firstBackgroundColorChange.cancel();
        if (clearBackgroundColorChange != null) clearBackgroundColorChange.cancel();
        stopQuizSound();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the cleanup; cancelling a timer or animator a second time and stopping a
        // released player do nothing more.
        if (scoreCountDownTimer != null) scoreCountDownTimer.cancel();
        if (answerShowCountDownTimer != null) answerShowCountDownTimer.cancel();
        if (scoreFillViewAnimator != null) scoreFillViewAnimator.cancel();
        if (myTotalScoreAnimator != null) myTotalScoreAnimator.cancel();
        if (enemyTotalScoreAnimator != null) enemyTotalScoreAnimator.cancel();
        stopBackgroundAnimation();
        stopQuizSound();
    }

    @Override
    public void onClick(View v){
        // A second tap, or a tap after the timeout, is ignored.
        if (isAnswered) return;

        // The score is the counter text at the moment of the tap with commas turned into dots, so
        // "734,56" becomes 734.56. Before the first tick the text is "1000.0", set by
        // showQuestion.
        String currentTime =  binding.tvCounter.getText().toString().replaceAll(",", ".");
        // Stops the warning pulse; with isAnswered set, the ticks no longer restart it or update
        // the counter.
        stopBackgroundAnimation();
        isAnswered = true;
        playQuizSound(TYPE_QUIZ_ANSWERED);

        ModelAnswer selectedAnswer = null;

        // The view id picks the answer at the same index of shuffledAnswers. The pick turns orange
        // and bounces until showAnswer recolors it.
        switch (v.getId()) {
            case R.id.clAnswer1: {
                selectedAnswer = shuffledAnswers.get(0);
                binding.clAnswer1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_orange_rounded_27, null));
                startButtonBounceAnimation(binding.clAnswer1);
                break;
            }
            case R.id.clAnswer2:{
                selectedAnswer = shuffledAnswers.get(1);
                binding.clAnswer2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_orange_rounded_27, null));
                startButtonBounceAnimation(binding.clAnswer2);
                break;
            }
            case R.id.clAnswer3:{
                selectedAnswer = shuffledAnswers.get(2);
                binding.clAnswer3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_orange_rounded_27, null));
                startButtonBounceAnimation(binding.clAnswer3);
                break;
            }
        }

        // Vibrate
        vibrate();

        // If no case matches, selectedAnswer stays null and the answer is sent as wrong with id
        // -1.
        int questionId = question.getId();
        boolean isCorrect = false;
        int answerId = -1;
        if(selectedAnswer != null){
            isCorrect = selectedAnswer.isCorrect();
            questionId = question.getId();
            answerId = selectedAnswer.getId();
        }

        // These fields hold the pick until showAnswer, so the score sent now is the same score
        // showAnswer adds later.
        checkAnswerView = v;
        checkAnswerCorrect = isCorrect;
        checkAnswerId = answerId;
        // A wrong answer scores 0 however fast it was given.
        checkAnswerPossibleTakeScore = isCorrect ? Float.parseFloat(currentTime) : 0;

        sendUserAnswer(currentUser.getId(), questionId, answerId, checkAnswerPossibleTakeScore);
    }

    // Animate answer show texts
    public void displayQuestion(ModelQuestion question, int questionCounter) {
        binding.tvQuestion.setText(question.getQuestion());

        binding.clAnswer1.setOnClickListener(null);
        binding.clAnswer2.setOnClickListener(null);
        binding.clAnswer3.setOnClickListener(null);
        if(questionCounter == 0){
            // First Question
            showQuestion(question, questionCounter);
        } else {
            // A text-only question hides the previous image now; for an image question,
            // showQuestion lays out the image area again.
            if(!question.isImageQuestion()){
                binding.layoutQuestion.setVisibility(View.GONE);
                binding.ivQuestion.setImageDrawable(null);
            }
            binding.clQuizAnswerView.setVisibility(View.GONE);
            binding.pbAnswer.setVisibility(View.VISIBLE);

            Animation animationLeftQuestionView = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_slide_in_right);
            Animation animationLeftQuestionText = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_slide_in_right);
            Animation animationLeftQuestionPb = AnimationUtils.loadAnimation(requireContext(), R.anim.duel_slide_in_right);

            animationLeftQuestionPb.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    showQuestion(question, questionCounter);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.layoutQuestion.startAnimation(animationLeftQuestionView);
            binding.tvQuestion.startAnimation(animationLeftQuestionText);
            binding.pbAnswer.startAnimation(animationLeftQuestionPb);
        }

    }

    private void showQuestion(ModelQuestion question, int questionCounter) {
        // Resets all per-question state (the answered flags, the user's pick and the bot's plan)
        // before any tick or tap can read it, then lays out the optional image and calls
        // startQuiz.
        this.question = question;
        isAnswered = false;
        botAnswered = false;

        checkAnswerView = null;
        checkAnswerCorrect = false;
        checkAnswerId = -1;
        checkAnswerPossibleTakeScore = 0;

        botAnswerCorrect = false;
        botAnswerId = -1;
        botPossibleTakeScore = 0;

        // The counter starts at "1000.0", the text of maxPoint.
        binding.tvCounter.setText(String.valueOf(maxPoint));
        int questionImageMaxHeight = 0;
        String questionImgURL = question.getQuestionImgUrl();
        if (questionImgURL != null && !questionImgURL.isEmpty()){
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().getDisplay().getRealMetrics(displayMetrics);
            } else {
                Display display = requireActivity().getWindowManager().getDefaultDisplay();
                display.getMetrics(displayMetrics);
            }

            int maxWidth = displayMetrics.widthPixels;
            // The image area is the screen width divided by 2.5; for example, 1080 px wide gives
            // 432 px.
            questionImageMaxHeight = (int) (maxWidth / 2.5);
            ConstraintLayout.LayoutParams tvQuestionParams = (ConstraintLayout.LayoutParams) binding.tvQuestion.getLayoutParams();
            tvQuestionParams.topMargin = getResources().getDimensionPixelSize(R.dimen.marginDefault);
            binding.tvQuestion.setLayoutParams(tvQuestionParams);

            ConstraintLayout.LayoutParams layoutQuestionParams = (ConstraintLayout.LayoutParams) binding.layoutQuestion.getLayoutParams();
            layoutQuestionParams.height = questionImageMaxHeight;
            binding.layoutQuestion.setLayoutParams(layoutQuestionParams);
            binding.layoutQuestion.setVisibility(View.VISIBLE);
            binding.ivQuestion.setImageResource(R.drawable.ic_photo_quiz_placeholder);

            final int finalQuestionImageMaxHeight = questionImageMaxHeight;
            final int finalMaxWidth = maxWidth;
            // The image skips the memory cache and keeps only the source data on disk. startQuiz
            // runs on both success and failure, so a broken image does not hold up the round.
            Glide.with(requireContext())
                    .asBitmap()
                    .load(Url.getFullImageUrl(questionImgURL))
                    .error(R.drawable.ic_photo_quiz_error)
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Only bitmaps at least as wide as the screen are constrained. One
                            // taller than it is wide is capped at the area height and keeps its
                            // ratio; a wider one gets that fixed height. Narrower bitmaps keep
                            // their layout.
                            if(resource.getWidth() >= finalMaxWidth ){
                                if(resource.getHeight() > resource.getWidth()){
                                    binding.ivQuestion.setMaxHeight(finalQuestionImageMaxHeight);
                                    binding.ivQuestion.setAdjustViewBounds(true);
                                } else {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivQuestion.getLayoutParams();
                                    params.height = finalQuestionImageMaxHeight;
                                    binding.ivQuestion.setLayoutParams(params);
                                }
                            }
                            binding.ivQuestion.setImageBitmap(resource);
                            startQuiz(questionCounter);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            binding.ivQuestion.setImageDrawable(errorDrawable);
                            startQuiz(questionCounter);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            // Without an image, the container is hidden, the question text gets a larger top
            // margin and the quiz starts at once.
            binding.layoutQuestion.setVisibility(View.GONE);
            binding.ivQuestion.setImageDrawable(null);
            ConstraintLayout.LayoutParams tvQuestionParams = (ConstraintLayout.LayoutParams) binding.tvQuestion.getLayoutParams();
            tvQuestionParams.topMargin = getResources().getDimensionPixelSize(R.dimen.marginXXXXLarge);
            binding.tvQuestion.setLayoutParams(tvQuestionParams);

            startQuiz(questionCounter);
        }

    }

    private void startQuiz(int questionCounter) {
        // Sets up the answers and the bot plan, fills pbScore over 400 ms, waits one second and
        // then shows the answers; the last answer fade starts the countdown.
        setQuestion(questionCounter);
        // Stops any countdown still running from the previous question; the new one is started
        // later by startGameTimer.
        if(scoreCountDownTimer != null){
            scoreCountDownTimer.cancel();
        }

        AlphaAnimation gone_to_show = new AlphaAnimation(0f, 1f);
        gone_to_show.setInterpolator(new DecelerateInterpolator());
        gone_to_show.setDuration(200);
        // fillAfter keeps pbScore visible after the fade, replacing the faded-out state that
        // bothAnswered leaves in place.
        gone_to_show.setFillAfter(true);
        binding.pbScore.startAnimation(gone_to_show);

        if(scoreFillViewAnimator != null) {
            // Calling cancel and then start restarts the fill from 0 even if it was still running.
            scoreFillViewAnimator.cancel();
            scoreFillViewAnimator.start();
        }

        // A single 1000 ms interval, so only onFinish does anything. The timer is kept in the
        // field so onDestroyView can cancel it.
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

    @SuppressLint("DefaultLocale")
    private void setQuestion(int questionCounter) {
        // A shuffled copy, so the order changes for each question while the question's own list
        // keeps its order.
        shuffledAnswers = shuffleAnswers(question.getAnswers());

        if(isBotMatch){
            // Bot simulator part
            if(botAnswers.get(questionCounter)){
                for(ModelAnswer answer : shuffledAnswers){
                    // bots update
                    if(answer.isCorrect()){
                        botAnswerId = answer.getId();
                        botAnswerCorrect = true;
                    }
                }

            } else {
                // Otherwise the bot picks evenly among all answers and may still land on the
                // correct one; 3 answers give index 0, 1 or 2.
                int min = 0;
                int max = shuffledAnswers.size();
                int randomAnswerIndex = (int) (Math.random() * max + min);
                ModelAnswer answer = shuffledAnswers.get(randomAnswerIndex);
                // bots update
                botAnswerId = answer.getId();
                botAnswerCorrect = answer.isCorrect();
            }

            ModelRoomUser enemyUser = duelRoom.getEnemy();
            // The bot's score is uniform between min and max. For example, min 300, max 800 and
            // nextFloat 0.5 give 550, so the bot answers when the counter falls to 550.
            float maxBotScore = enemyUser.getMaxScore();
            float minBotScore = enemyUser.getMinScore();
            // Get random score
            float generatedScore = minBotScore + ((maxBotScore - minBotScore) * new Random().nextFloat());
            // Bots update
            botPossibleTakeScore = generatedScore;
        }

        // Up to three answers are shown and missing slots are hidden. Each shown slot gets its
        // text and a white background, and its enemy marker is hidden for the new question.
        if (shuffledAnswers.size() > 0) {
            binding.tvAnswer1.setText(shuffledAnswers.get(0).getAnswer());
            binding.enemyAnswer1.setVisibility(View.GONE);
            binding.clAnswer1.setVisibility(View.VISIBLE);
            binding.clAnswer1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_white_rounded_27, null));
        } else {
            binding.clAnswer1.setVisibility(View.GONE);
        }

        if (shuffledAnswers.size() > 1) {
            binding.tvAnswer2.setText(shuffledAnswers.get(1).getAnswer());
            binding.enemyAnswer2.setVisibility(View.GONE);
            binding.clAnswer2.setVisibility(View.VISIBLE);
            binding.clAnswer2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_white_rounded_27, null));
        } else {
            binding.clAnswer2.setVisibility(View.GONE);
        }

        if (shuffledAnswers.size() > 2) {
            binding.tvAnswer3.setText(shuffledAnswers.get(2).getAnswer());
            binding.enemyAnswer3.setVisibility(View.GONE);
            binding.clAnswer3.setVisibility(View.VISIBLE);
            binding.clAnswer3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.duel_quiz_white_rounded_27, null));
        } else {
            binding.clAnswer3.setVisibility(View.GONE);
        }
    }

    public void bothAnswered() {
        // Stops the countdown and fades pbScore out over 500 ms; it stays hidden until startQuiz
        // fades it back in.
        if (scoreCountDownTimer != null) {
            scoreCountDownTimer.cancel();
        }
        AlphaAnimation showToGone = new AlphaAnimation(1f, 0f);
        showToGone.setInterpolator(new DecelerateInterpolator());
        showToGone.setDuration(500);
        showToGone.setFillAfter(true);
        binding.pbScore.startAnimation(showToGone);
    }

    public void enemyAnswered(int answerId) {
        // Shows the enemy avatar beside the button whose answer id matches. An id that is not in
        // shuffledAnswers, such as -1, shows nothing.
        int rightPosition = -1;
        for(int i = 0; i < shuffledAnswers.size(); i++){
            if(shuffledAnswers.get(i).getId() == answerId){
                rightPosition = i;
                break;
            }
        }

        if(rightPosition > -1){
            switch (rightPosition){
                case 0:
                    binding.enemyAnswer1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.enemyAnswer2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.enemyAnswer3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private ArrayList<ModelAnswer> shuffleAnswers(ArrayList<ModelAnswer> answers){
        // ArrayList.clone makes a shallow copy, so the shuffle reorders only the copy while the
        // answer objects stay shared.
        ArrayList<ModelAnswer> clonedList = (ArrayList<ModelAnswer>) answers.clone();
        Collections.shuffle(clonedList);
        return clonedList;
    }
}
