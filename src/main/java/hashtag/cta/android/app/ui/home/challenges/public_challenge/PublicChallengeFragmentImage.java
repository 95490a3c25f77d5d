/*
 * Shows a public challenge's cover image as one story-style page. A 10-second countdown reports
 * progress to the host through CategoryInterface and advances to the next page when it ends.
 * onCreate reads the challenge from the arguments set by newInstance, onCreateView measures the
 * screen width and wires the touch handling, onResume starts the timer, and onPause cancels it and
 * resets progress to 0. Holding a finger down pauses the countdown and releasing resumes it. A
 * short tap moves to the next page on the right half and the previous page on the left. Swiping
 * down finishes the activity and swiping up opens DefaultStoriesActivity.
 */
package hashtag.cta.android.app.ui.home.challenges.public_challenge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentPublicChallengeImageBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategoryInterface;
import hashtag.cta.android.app.ui.home.story.instruction.DefaultStoriesActivity;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class PublicChallengeFragmentImage extends BaseFragment {
    private static final String ARG_PUBLIC_CHALLENGE = "ARG_PUBLIC_CHALLENGE";

    private FragmentPublicChallengeImageBinding binding;
    private CategoryInterface categoryInterface;
    /**
     * isPaused is raised on touch-down; the next tick sees it, cancels the timer and leaves the
     * last remaining time in timeRemaining. onResumeCalled keeps onResume from starting a second
     * timer in the same cycle.
     */
    private CountDownTimer mCountDownTimer;
    private boolean isPaused = false;
    private boolean onResumeCalled = false;
    private long timeRemaining = 0;
    private int screenWidth = 0;

    private ModelChallenge challenge;

    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * When the cover URL is null, no load is started and the image view keeps the layout's
     * content.
     */
    private void displayChallengeDetail() {
        String coverUrl = challenge.getCoverUrl();
        if(coverUrl != null) {
            Glide.with(requireContext())
                    .load(Url.getFullImageUrl(coverUrl))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivCategoryCover);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGestureDetector() {
        // SwipeGestureDetector gets first look at each event; if it consumes a swipe, the tap and
        // pause logic below is skipped for that event.
        GestureDetector gestureDetector
                = new GestureDetector(requireContext(),
                new SwipeGestureDetector(new SwipeGestureDetector.SwipeListener() {
                    @Override
                    public void onSwipeDown() {
                        requireActivity().finish();
                    }

                    @Override
                    public void onSwipeLeft() {
                    }

                    @Override
                    public void onSwipeRight() {
                    }

                    @Override
                    public void onSwipeTop() {
                        startActivity(new Intent(requireContext(), DefaultStoriesActivity.class));
                    }
                }));

        binding.layoutCategoryDetail.setOnTouchListener(new View.OnTouchListener() {

            // One click duration in milliseconds
            private static final int MAX_CLICK_DURATION = 200;

            private long startClickTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean result = gestureDetector.onTouchEvent(event);
                // A cancelled gesture clears onResumeCalled and restarts a paused countdown from
                // timeRemaining, so progress does not stay frozen.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        PublicChallengeFragmentImage.this.onResumeCalled = false;
                        // A cancelled press resumes progress like a release does.
                        if (PublicChallengeFragmentImage.this.isPaused) {
                            PublicChallengeFragmentImage.this.cancelTimer();
                            PublicChallengeFragmentImage.this.resumeCountDownTimer();
                        }
                        break;
                }

                int eventX = (int) event.getX();
                if (!result) {
                    // Touch-down records the start time for the tap test and sets the paused flag.
                    // Returning true keeps later events of the gesture coming to this listener.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        PublicChallengeFragmentImage.this.pauseCountDownTimer();
                        result = true;
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        // Only a release within 200 ms counts as a tap; a longer hold just pauses
                        // and resumes without changing page.
                        if (clickDuration < MAX_CLICK_DURATION) {
                            // For example, with a screen width of 1080, a tap at x=700 is past 540
                            // and goes to the next page, while x=540 or less goes back.
                            int divider = screenWidth / 2;
                            if (divider < eventX) {
                                PublicChallengeFragmentImage.this.categoryInterface.onSubCategoryNext();
                            } else {
                                PublicChallengeFragmentImage.this.categoryInterface.onSubCategoryPrevious();
                            }
                        }

                        // Releasing always resumes a paused countdown from where the last tick
                        // left it, whether or not the touch was a tap.
                        if (PublicChallengeFragmentImage.this.isPaused) {
                            PublicChallengeFragmentImage.this.resumeCountDownTimer();
                            result = true;
                        }
                    }
                }
                return result;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // API 30 and above read the real metrics from the activity's display; older levels use the
        // window manager's default display. Only the width is kept, as the tap divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(displayMetrics);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        screenWidth = displayMetrics.widthPixels;

        initGestureDetector();
    }

    public static PublicChallengeFragmentImage newInstance(ModelChallenge challenge) {
        PublicChallengeFragmentImage fragment = new PublicChallengeFragmentImage();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PUBLIC_CHALLENGE, challenge);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Only sets the flag; the running timer stops itself on its next tick, at most about 10 ms
     * later.
     */
    private void pauseCountDownTimer() {
        isPaused = true;
    }

    /**
     * Does nothing unless paused. Otherwise it starts a fresh timer for the remaining time, since
     * a cancelled CountDownTimer is not restarted.
     */
    private void resumeCountDownTimer() {
        if (!isPaused) {
            return;
        }

        isPaused = false;
        startCountDownTimer(timeRemaining);
    }

    private void startCountDownTimer(long millisInFuture) {
        // Each start replaces mCountDownTimer with a new timer that ticks every 10 ms.
        mCountDownTimer = new CountDownTimer(millisInFuture, 10) {
            @Override
            public void onFinish() {
                // Clearing isPaused at the end means a touch held until the timer finishes does
                // not resume an expired countdown on release.
                if (PublicChallengeFragmentImage.this.categoryInterface != null) {
                    PublicChallengeFragmentImage.this.categoryInterface.onSubCategoryNext();
                }
                PublicChallengeFragmentImage.this.isPaused = false;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is measured against the fixed 10000 ms total even when resuming with
                // less time left. For example, 7500 ms remaining reports 2500.
                PublicChallengeFragmentImage.this.categoryInterface.onProgressUpdate((int) (10000 - millisUntilFinished));
                timeRemaining = millisUntilFinished;

                if (PublicChallengeFragmentImage.this.isPaused) {
                    this.cancel();
                }
            }
        }.start();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement CategoryInterface; any other host fails this cast when
        // the fragment attaches.
        categoryInterface = (CategoryInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            challenge = getArguments().getParcelable(ARG_PUBLIC_CHALLENGE);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPublicChallengeImageBinding.inflate(inflater, container, false);

        initView();
        displayChallengeDetail();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        cancelTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing both flags makes the next onResume start a full 10-second countdown instead of
        // resuming a partial one.
        onResumeCalled = false;
        isPaused = false;
        cancelTimer();
        // Reset progress value
        categoryInterface.onProgressUpdate(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A second onResume without an onPause or a cancelled touch in between is ignored, so only
        // one timer runs.
        if (onResumeCalled) return;
        onResumeCalled = true;

        if (isPaused) {
            resumeCountDownTimer();
        } else {
            // The maximum set here matches the 10000 ms that onTick subtracts from, so the host's
            // progress bar fills exactly when the timer finishes.
            categoryInterface.onProgressSetMax(10000);
            startCountDownTimer(10000);
        }
    }
}
