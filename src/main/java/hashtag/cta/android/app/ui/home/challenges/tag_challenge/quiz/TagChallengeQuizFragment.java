/*
 * Runs one timed multiple-choice question inside a parent TagChallengeFragment. onResume shows a
 * preview dialog, and when the dialog's splash timer ends a countdown starts that shrinks the
 * points the user can still earn and, past 60% of the time, pulses the background red. A tap on
 * one of up to three shuffled answers, or the timeout, locks the question, plays sounds, updates
 * score and indicator, and writes the result into the parent. After two seconds it asks the host
 * activity, through CategoryInterface, for the next item. isAnswered, the timers and the animators
 * live in fields so onPause, onResume and onDestroy can stop, restart or release them.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentTagChallengeQuizBinding;
import hashtag.cta.android.app.model.ModelAnswer;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategoryInterface;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.TagChallengeFragment;
import hashtag.cta.android.app.utils.MathUtils;
import hashtag.cta.android.app.utils.custom_view.TagChallengeQuestionIndicator;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class TagChallengeQuizFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constant.
     */
    private static final String ARG_PARAM_TAG_CHALLENGE = "ARG_PARAM_TAG_CHALLENGE";
    private static final String ARG_PARAM_ARG_PARAM_QUESTION = "ARG_PARAM_ARG_PARAM_QUESTION";
    private static final String ARG_PARAM_QUESTION_INDEX = "ARG_PARAM_QUESTION_INDEX";
    private static final String ARG_PARAM_QUESTION_COLOR = "ARG_PARAM_QUESTION_COLOR";

    /**
     * Result kinds passed to playQuizSound; any other value plays nothing.
     */
    private final int TYPE_QUIZ_ANSWERED = 2;
    private final int TYPE_QUIZ_RESULT_WRONG = 3;
    private final int TYPE_QUIZ_RESULT_CORRECT = 4;

    private FragmentTagChallengeQuizBinding binding;

    private CategoryInterface categoryInterface;

    private ModelChallenge challenge;
    private ModelQuestion question;
    private ArrayList<ModelAnswer> shuffledAnswers;

    private TagChallengeQuestionPreviewDialog questionPreviewDialog;

    /**
     * Set once the question is settled by a tap or by timeout. It blocks further taps, keeps the
     * red pulse from starting and makes initQuiz resume only the move-on timer.
     */
    private boolean isAnswered = false;

    /**
     * Question length in milliseconds; startQuiz replaces it with the question's time in seconds
     * times 1000, so 15 gives 15000.
     */
    private long QUESTION_DURATION = 10000;

    private CountDownTimer scoreCountDownTimer;
    private CountDownTimer nextQuestionCountDownTimer;

    private ArrayList<TagChallengeQuestionIndicator> indicators;

    /**
     * Running total copied from the parent in initQuiz and written back by writeResponse.
     */
    private float mTotalPoints = 0;
    /**
     * Points still earnable, recomputed on every tick as 1000 minus the elapsed share in
     * thousandths; added to mTotalPoints on a correct tap.
     */
    private float userPossibleTakePoints = 0;
    private int questionIndex = 0;

    private MediaPlayer quizMediaPlayer;
    private ValueAnimator animBackgroundColorChange;

    private ValueAnimator firstBackgroundColorChange;
    private ValueAnimator clearBackgroundColorChange;
    private String color;

    /**
     * Kept so onDestroy can remove the pending move-on that a timeout posts.
     */
    private Handler delayHandler;
    private Runnable delayRunnable;

    /**
     * Cancel only stops the timers; the objects stay so initQuiz can restart
     * nextQuestionCountDownTimer.
     */
    private void cancelTimers() {
        if (scoreCountDownTimer != null) {
            scoreCountDownTimer.cancel();
        }
        if (nextQuestionCountDownTimer != null) {
            nextQuestionCountDownTimer.cancel();
        }
    }

    private void hideQuestionPreviewDialog() {
        if (questionPreviewDialog != null) {
            questionPreviewDialog.dismissDialog();
        }
    }

    @SuppressLint("DefaultLocale")
    private void initQuiz() {
        // This runs on every onResume. Old timers are cancelled first so two countdowns never run
        // at once. After a pause an unanswered question shows the preview again and a new
        // full-length timer starts; an answered one restarts the move-on timer.
        cancelTimers();
        // An answered question needs no new preview or layout. start() reruns the move-on timer
        // from its full two seconds. After a timeout this timer is null, so nothing restarts here.
        if (isAnswered) {
            if (nextQuestionCountDownTimer != null) {
                nextQuestionCountDownTimer.start();
            }
            return;
        }
        showQuestionPreviewDialog();
        // Tints the root with the color argument. Color.parseColor throws IllegalArgumentException
        // on a string it cannot parse, and only the three drawable kinds listed are recolored.
        Drawable background = binding.layoutRoot.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(Color.parseColor(color));
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(Color.parseColor(color));
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(Color.parseColor(color));
        }

        // Progress data comes from the parent; when this fragment sits under another parent,
        // points stay as they were and indicators is not rebuilt.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof TagChallengeFragment) {
            TagChallengeFragment parent = ((TagChallengeFragment) parentFragment);
            mTotalPoints = parent.getTotalPoints();
            ArrayList<ModelQuestion> answers = parent.getUserAnswers();

            indicators = new ArrayList<>();
            // The count of the parent's stored answers is shown as the question total, and the
            // position shown is one-based, so index 0 shows 1.
            binding.lblTotalQuestionCount.setText(answers.size() + "");
            binding.lblAnswerCount.setText(questionIndex + 1 + "");
            for (int i = 0; i < answers.size(); i++)
            {
                ModelQuestion answer = answers.get(i);
                TagChallengeQuestionIndicator indicator = new TagChallengeQuestionIndicator(requireContext());
                // Entries up to and including the current index get the correct icon only if their
                // stored answer is non-null and correct. Any other, the current unanswered one
                // included, gets the wrong icon; later entries get no icon.
                if (i <= questionIndex)
                {
                    ModelAnswer userAnswer = answer.getUserAnswer();
                    if (userAnswer != null && userAnswer.isCorrect())
                    {
                        indicator.setStatusIcon(R.drawable.ic_tag_challenge_quiz_correct);
                    }
                    else
                    {
                        indicator.setStatusIcon(R.drawable.ic_tag_challenge_quiz_wrong);
                    }
                }
                indicators.add(indicator);
            }
        }

        binding.lblQuestion.setText(question.getQuestion());
        // Question text longer than 50 characters is shown at 17sp.
        if (binding.lblQuestion.length() > 50) {
            binding.lblQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
        ArrayList<ModelAnswer> answers = question.getAnswers();

        binding.lblQuestion.setText(question.getQuestion());
        // A shuffled copy; onClick maps the three slots back to answers through this list, not
        // through the question's own order.
        shuffledAnswers = shuffleAnswers(answers);

        // Only the first three shuffled answers get a slot; with two answers, slot three is
        // hidden.
        if (shuffledAnswers.size() > 0) {
            binding.clAnswer1.setVisibility(View.VISIBLE);
            binding.lblAnswer1.setText(shuffledAnswers.get(0).getAnswer());
        } else {
            binding.clAnswer1.setVisibility(View.GONE);
        }

        if (shuffledAnswers.size() > 1) {
            binding.clAnswer2.setVisibility(View.VISIBLE);
            binding.lblAnswer2.setText(shuffledAnswers.get(1).getAnswer());
        } else {
            binding.clAnswer2.setVisibility(View.GONE);
        }

        if (shuffledAnswers.size() > 2) {
            binding.clAnswer3.setVisibility(View.VISIBLE);
            binding.lblAnswer3.setText(shuffledAnswers.get(2).getAnswer());
        } else {
            binding.clAnswer3.setVisibility(View.GONE);
        }
        binding.lblTotalScore.setText(String.format("%d", ((int) mTotalPoints)));
        String imageUrl = question.getQuestionImgUrl();
        // With no image, the image area keeps its space as INVISIBLE and the question text is
        // pushed down by a larger top margin.
        if (imageUrl == null || imageUrl.isEmpty()) {
            binding.layoutQuestion.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams questionParams = (ConstraintLayout.LayoutParams) binding.lblQuestion.getLayoutParams();
            questionParams.topMargin = getResources().getDimensionPixelSize(R.dimen.marginXXXXLarge);
            binding.lblQuestion.setLayoutParams(questionParams);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            final int screenWidth;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().getDisplay().getRealMetrics(metrics);
                screenWidth = metrics.widthPixels;
            } else {
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenWidth = metrics.widthPixels;
            }
            // The image box is 40% of the screen width; a 1080 px wide screen gives 432 px.
            final int maxImageHeight = (int) (screenWidth / 2.5);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutQuestion.getLayoutParams();
            layoutParams.height = maxImageHeight;
            binding.layoutQuestion.setLayoutParams(layoutParams);
            binding.layoutQuestion.setVisibility(View.VISIBLE);

            // This first load decodes a bitmap to learn the picture's size, skipping the memory
            // cache and caching only the source data on disk.
            Glide
                    .with(this)
                    .asBitmap()
                    .load(Url.getFullImageUrl(imageUrl))
                    .error(R.drawable.ic_photo_quiz_error)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // A picture at least as wide as the screen and taller than wide is
                            // capped at the box height and scaled with its aspect ratio kept; any
                            // other picture gets the fixed box height.
                            if (width >= screenWidth && height > width) {
                                binding.ivQuestion.setMaxHeight(maxImageHeight);
                                binding.ivQuestion.setAdjustViewBounds(true);
                            } else {
                                FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) binding.ivQuestion.getLayoutParams();
                                imageLayoutParams.height = maxImageHeight;
                                binding.ivQuestion.setLayoutParams(imageLayoutParams);
                            }
                            // asBitmap yields a still image, so for these URLs a second plain load
                            // into the view lets Glide choose the decoder, which can give an
                            // animated GIF; that load caches all variants on disk.
                            if (imageUrl.contains("giphy")) {
                                Glide
                                        .with(TagChallengeQuizFragment.this)
                                        .load(Url.getFullImageUrl(imageUrl))
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(binding.ivQuestion);
                            } else {
                                binding.ivQuestion.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Shows the error drawable set with error() above.
                            binding.ivQuestion.setImageDrawable(errorDrawable);
                        }
                    });
        }

    }

    @SuppressLint("DefaultLocale")
    private void initView() {
    }

    /**
     * Packs the challenge, question, zero-based index and color string into the arguments so they
     * survive fragment recreation.
     */
    public static TagChallengeQuizFragment newInstance(ModelChallenge challenge, ModelQuestion question, int index, String color) {
        TagChallengeQuizFragment fragment = new TagChallengeQuizFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_TAG_CHALLENGE, challenge);
        args.putParcelable(ARG_PARAM_ARG_PARAM_QUESTION, question);
        args.putInt(ARG_PARAM_QUESTION_INDEX, index);
        args.putString(ARG_PARAM_QUESTION_COLOR, color);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any earlier player is released first, after being stopped if it is playing, so at most one
     * MediaPlayer is held. This happens even for a type that then plays nothing.
     */
    private void playQuizSound(int resultType) {
        if (quizMediaPlayer != null) {
            if (quizMediaPlayer.isPlaying()) {
                quizMediaPlayer.stop();
            }
            quizMediaPlayer.release();
            quizMediaPlayer = null;
        }

        final int quizSoundResource;
        switch (resultType) {
            case TYPE_QUIZ_ANSWERED:
                quizSoundResource = R.raw.quiz_answered;
                break;
            case TYPE_QUIZ_RESULT_WRONG:
                quizSoundResource = R.raw.quiz_wrong;
                break;
            case TYPE_QUIZ_RESULT_CORRECT:
                quizSoundResource = R.raw.quiz_correct;
                break;
            default:
                quizSoundResource = -1;
                break;
        }
        if (quizSoundResource == -1) {
            return;
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, so start() is
        // guarded.
        quizMediaPlayer = MediaPlayer.create(requireContext(), quizSoundResource);
        if (quizMediaPlayer != null) {
            quizMediaPlayer.start();
        }
    }

    /**
     * Replaces any open preview. The countdown and the answer taps begin only from the dialog's
     * onSplashTimerEnded callback.
     */
    private void showQuestionPreviewDialog() {
        hideQuestionPreviewDialog();
        questionPreviewDialog = new TagChallengeQuestionPreviewDialog(requireContext(), requireActivity(), question, questionIndex, color, new TagChallengeQuestionPreviewDialog.TagChallengeQuestionPreviewInterface() {
            @Override
            public void onSplashTimerEnded() {
                startQuiz();
            }
        });
        questionPreviewDialog.showDialog();
    }

    /**
     * clone() gives a new list holding the same answer objects, so shuffling does not reorder the
     * question's list.
     */
    private ArrayList<ModelAnswer> shuffleAnswers(ArrayList<ModelAnswer> answers) {
        ArrayList<ModelAnswer> shuffledAnswers = (ArrayList<ModelAnswer>) answers.clone();
        Collections.shuffle(shuffledAnswers);
        return shuffledAnswers;
    }

    // Fades the background to red, then pulses between red shades until cancelled
    private void startBackgroundRedAnimation() {
        // This is called on every tick after 60% of the time, so the guards below keep the chain
        // from restarting while any of its three stages runs.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (firstBackgroundColorChange != null && firstBackgroundColorChange.isRunning()) {
            return;
        }
        if (animBackgroundColorChange != null && animBackgroundColorChange.isRunning()) {
            return;
        }
        if (clearBackgroundColorChange != null && clearBackgroundColorChange.isRunning()) {
            return;
        }

        // backgroundColor is also captured by the cancel listener below as the color to fade back
        // to.
        int backgroundColor = ContextCompat.getColor(requireContext(), R.color.tag_challenge_quiz_background);
        int redTint = ContextCompat.getColor(activity, R.color.quiz_background_red_0);
        firstBackgroundColorChange = new ValueAnimator();
        firstBackgroundColorChange.setIntValues(backgroundColor, redTint);
        firstBackgroundColorChange.setEvaluator(new ArgbEvaluator());

        firstBackgroundColorChange.addUpdateListener(updatedAnimator ->
                binding.layoutRoot.setBackgroundColor((Integer) (updatedAnimator.getAnimatedValue())));

        // Cancelling an animator also delivers onAnimationEnd, so this flag keeps a cancelled fade
        // from starting the pulse. The isAnswered check covers a tap during the fade, because
        // stopBackgroundAnimation cancels only the pulse.
        firstBackgroundColorChange.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (cancelled || isAnswered) {
                    return;
                }
                int redTint0 = ContextCompat.getColor(activity, R.color.quiz_background_red_0);
                int redTint100 = ContextCompat.getColor(activity, R.color.quiz_background_red_100);
                animBackgroundColorChange = new ValueAnimator();
                animBackgroundColorChange.setIntValues(redTint0, redTint100);
                animBackgroundColorChange.setEvaluator(new ArgbEvaluator());

                animBackgroundColorChange.addUpdateListener(updatedAnimator ->
                        binding.layoutRoot.setBackgroundColor((Integer) (updatedAnimator.getAnimatedValue())));

                // Cancelling the pulse is what restores the normal color: it fades from the
                // current shade to backgroundColor over 500 ms.
                animBackgroundColorChange.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        Drawable background = binding.layoutRoot.getBackground();
                        int currentColor = ContextCompat.getColor(activity, R.color.quiz_background_red_0);
                        // Only a ColorDrawable reports its color; otherwise the fade starts from
                        // the first red.
                        if (background instanceof ColorDrawable) {
                            currentColor = ((ColorDrawable) background).getColor();
                        }

                        clearBackgroundColorChange = new ValueAnimator();
                        clearBackgroundColorChange.setIntValues(currentColor, backgroundColor);
                        clearBackgroundColorChange.setEvaluator(new ArgbEvaluator());

                        clearBackgroundColorChange.addUpdateListener(updatedAnimator ->
                                binding.layoutRoot.setBackgroundColor((Integer) (updatedAnimator.getAnimatedValue())));
                        clearBackgroundColorChange.setDuration(500);
                        clearBackgroundColorChange.start();
                    }
                });
                // 1200 ms per leg, reversing forever until cancelled.
                animBackgroundColorChange.setDuration(1200);
                animBackgroundColorChange.setRepeatMode(ValueAnimator.REVERSE);
                animBackgroundColorChange.setRepeatCount(ValueAnimator.INFINITE);
                animBackgroundColorChange.start();
            }
        });
        firstBackgroundColorChange.setDuration(500);
        firstBackgroundColorChange.start();
    }

    private void startQuiz() {
        // Both bars use a 0 to 1000 scale matching the points the user can still take.
        binding.pbScore.setMax(1000);
        indicators.get(questionIndex).setProgressBarMax(1000);
        QUESTION_DURATION = question.getTime() * 1000L;

        // The host's progress bar works in milliseconds: max is the duration, and each tick
        // reports elapsed milliseconds.
        categoryInterface.onProgressSetMax(((int) QUESTION_DURATION));
        // Ticks every 10 ms.
        scoreCountDownTimer = new CountDownTimer(QUESTION_DURATION, 10) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // On timeout the question counts as answered with no answer and unchanged points.
                // The wrong sound plays, and the next item is requested after 2 s through the
                // handler that onDestroy can clear.
                binding.pbScore.setProgress(0);
                isAnswered = true;
                playQuizSound(TYPE_QUIZ_RESULT_WRONG);
                delayHandler = new Handler(Looper.getMainLooper());
                delayRunnable = () -> requireActivity().runOnUiThread(() -> categoryInterface.onSubCategoryNext());
                delayHandler.postDelayed(delayRunnable, 2000);
                // Passing null leaves the question's user answer as it was before the question is
                // added to the parent.
                writeResponse(null);
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                long currentTime = QUESTION_DURATION - millisUntilFinished;
                categoryInterface.onProgressUpdate((int) currentTime);

                // percent is the elapsed share in thousandths. For a 10 s question with 4000 ms
                // elapsed it is 400, leaving 600 points; after 6000 ms it passes 600 and the red
                // pulse starts.
                double percent = (currentTime * 1000.0) / QUESTION_DURATION;
                percent = MathUtils.round(percent, 2);
                if (percent > 600) {
                    startBackgroundRedAnimation();
                }

                userPossibleTakePoints = (float) (1000 - percent);
                binding.pbScore.setProgress((int) userPossibleTakePoints);
                indicators.get(questionIndex).setProgressBarPercent((int) userPossibleTakePoints);
            }
        };
        scoreCountDownTimer.start();

        // Taps are wired only now, so no choice can be made during the preview.
        binding.clAnswer1.setOnClickListener(this);
        binding.clAnswer2.setOnClickListener(this);
        binding.clAnswer3.setOnClickListener(this);
    }

    /**
     * Cancels only the pulse; its cancel listener then starts the fade back to the normal color.
     */
    private void stopBackgroundAnimation() {
        if (animBackgroundColorChange != null) {
            animBackgroundColorChange.cancel();
        }
    }

    /**
     * release() also ends any playback, so no stop() call is needed.
     */
    private void stopQuizSound() {
        if (quizMediaPlayer != null) {
            quizMediaPlayer.release();
            quizMediaPlayer = null;
        }
    }

    /**
     * On API 29 and up, a one-shot waveform (-1 means no repeat) gives a single 20 ms pulse; older
     * versions use the plain 20 ms call.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 20, 0}, -1));
        } else {
            vibrator.vibrate(20);
        }
    }

    /**
     * Saves the running total and the answer on the parent; nothing is written when the parent is
     * not a TagChallengeFragment.
     */
    private void writeResponse(ModelAnswer answer) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof TagChallengeFragment) {
            TagChallengeFragment parent = ((TagChallengeFragment) parentFragment);
            parent.setTotalPoints(mTotalPoints);
            if (answer != null) {
                question.setUserAnswer(answer);
            }
            // The question object, carrying any user answer, is stored at this index.
            parent.addUserAnswer(question, questionIndex);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement CategoryInterface, or this cast throws
        // ClassCastException.
        categoryInterface = (CategoryInterface) context;
    }

    @SuppressLint({"DefaultLocale", "NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        // Only the first tap counts; later taps, and taps after a timeout, return here.
        if (isAnswered) {
            return;
        }
        if (scoreCountDownTimer != null) {
            scoreCountDownTimer.cancel();
        }

        // isAnswered is set right after this, so a first fade still running ends without starting
        // the pulse.
        stopBackgroundAnimation();
        isAnswered = true;

        // The next playQuizSound call below releases this player and plays the result sound
        // instead, within the same tap.
        playQuizSound(TYPE_QUIZ_ANSWERED);

        Animation progressBarFadeOut = new AlphaAnimation(1f, 0f);
        progressBarFadeOut.setInterpolator(new DecelerateInterpolator());
        progressBarFadeOut.setDuration(500);
        // fillAfter keeps the bar hidden once the fade ends.
        progressBarFadeOut.setFillAfter(true);
        binding.pbScore.startAnimation(progressBarFadeOut);

        // Defaults to the first slot, so answer is never null when the id matches no case.
        ModelAnswer answer = shuffledAnswers.get(0);
        switch (view.getId()) {
            case R.id.clAnswer1:
                answer = shuffledAnswers.get(0);
                binding.lblAnswer1.setTextColor(Color.WHITE);
                binding.clAnswer1.setBackground(ResourcesCompat.getDrawable(getResources(), answer.isCorrect() ? R.drawable.tag_quiz_green_rounded_48 : R.drawable.tag_quiz_red_rounded_48, null));
                // The chosen slot turns green or red by its correctness, and the other two are
                // dimmed to 14% opacity.
                binding.clAnswer2.setAlpha(0.14f);
                binding.clAnswer3.setAlpha(0.14f);
                break;
            case R.id.clAnswer2:
                answer = shuffledAnswers.get(1);
                binding.lblAnswer2.setTextColor(Color.WHITE);
                binding.clAnswer2.setBackground(ResourcesCompat.getDrawable(getResources(), answer.isCorrect() ? R.drawable.tag_quiz_green_rounded_48 : R.drawable.tag_quiz_red_rounded_48, null));
                binding.clAnswer1.setAlpha(0.14f);
                binding.clAnswer3.setAlpha(0.14f);
                break;
            case R.id.clAnswer3:
                answer = shuffledAnswers.get(2);
                binding.lblAnswer3.setTextColor(Color.WHITE);
                binding.clAnswer3.setBackground(ResourcesCompat.getDrawable(getResources(), answer.isCorrect() ? R.drawable.tag_quiz_green_rounded_48 : R.drawable.tag_quiz_red_rounded_48, null));
                binding.clAnswer1.setAlpha(0.14f);
                binding.clAnswer2.setAlpha(0.14f);
                break;
        }
        vibrate();
        if (answer.isCorrect()) {
            // Points are taken as they stood at the tap: a total of 2300 plus 600 remaining gives
            // 2900. Each score label shows the value truncated to an int.
            mTotalPoints = mTotalPoints + userPossibleTakePoints;

            binding.lblTotalScore.setText(String.format("%d", ((int) mTotalPoints)));
            playQuizSound(TYPE_QUIZ_RESULT_CORRECT);
            switch (view.getId()) {
                case R.id.clAnswer1:
                    binding.lblScore.setText(String.format("%d", ((int) userPossibleTakePoints)));
                    binding.layoutScore.setVisibility(View.VISIBLE);
                    break;
                case R.id.clAnswer2:
                    binding.lblScore1.setText(String.format("%d", ((int) userPossibleTakePoints)));
                    binding.layoutScore1.setVisibility(View.VISIBLE);
                    break;
                case R.id.clAnswer3:
                    binding.lblScore2.setText(String.format("%d", ((int) userPossibleTakePoints)));
                    binding.layoutScore2.setVisibility(View.VISIBLE);
                    break;
            }
            indicators.get(questionIndex).setStatusIcon(R.drawable.ic_tag_challenge_quiz_correct);
            binding.confettiView.playAnimation();
        } else {
            playQuizSound(TYPE_QUIZ_RESULT_WRONG);
            indicators.get(questionIndex).setStatusIcon(R.drawable.ic_tag_challenge_quiz_wrong);
        }

        // Stored so onPause can cancel it and initQuiz can rerun it; onSubCategoryNext fires 2 s
        // after the tap.
        nextQuestionCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long p0) {
            }

            @Override
            public void onFinish() {
                categoryInterface.onSubCategoryNext();
            }
        }.start();
        // Runs after the points are added, so the parent receives the new total.
        writeResponse(answer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A question is required; without one the whole activity is closed.
        Bundle args = getArguments();
        if (args != null) {
            challenge = args.getParcelable(ARG_PARAM_TAG_CHALLENGE);
            question = args.getParcelable(ARG_PARAM_ARG_PARAM_QUESTION);
            questionIndex = args.getInt(ARG_PARAM_QUESTION_INDEX);
            color = args.getString(ARG_PARAM_QUESTION_COLOR);
        }
        if (question == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later step uses this binding, and initQuiz runs only afterwards, from onResume.
        binding = FragmentTagChallengeQuizBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order matters here: cancelling the pulse starts a new clear fade, so
        // clearBackgroundColorChange is cancelled after it.
        cancelTimers();
        if (questionPreviewDialog != null)
            questionPreviewDialog.dismissDialog();
        stopBackgroundAnimation();
        if (firstBackgroundColorChange != null) {
            firstBackgroundColorChange.cancel();
        }
        if (clearBackgroundColorChange != null) {
            clearBackgroundColorChange.cancel();
        }
        stopQuizSound();
        // Drops a pending move-on so it cannot fire after the fragment is destroyed.
        if (delayHandler != null && delayRunnable != null) {
            delayHandler.removeCallbacks(delayRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers and the preview stop here; onResume rebuilds the question through initQuiz.
        cancelTimers();
        hideQuestionPreviewDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        initQuiz();
    }
}
