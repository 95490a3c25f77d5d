/*
 * Shows one image story for a fixed 10-second slot, with a progress bar driven by a CountDownTimer
 * that ticks every 10 ms. onCreateView wires the close button, the touch handling and a Glide
 * image load, and onResume starts the countdown and marks the story viewed in Realm. A touch
 * pauses the countdown by setting isPaused, and the next tick turns that into a cancel.
 * timeRemaining keeps the last remaining time so the countdown can restart from there. Short taps
 * on the right or left half, and the end of the countdown, call the host activity's
 * StorySliderInterface to change story.
 */
package hashtag.cta.android.app.ui.home.story.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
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
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentDefaultStoryImageBinding;
import hashtag.cta.android.app.model.ModelDefaultStory;
import hashtag.cta.android.app.model.realm.ModelDefaultStoryRealm;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class DefaultStoryImageFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the story and onCreate reads it back.
     */
    private static final String ARG_PARAM_STORY = "STORY";

    private ModelDefaultStory story;

    private FragmentDefaultStoryImageBinding binding;

    private StorySliderInterface storySliderInterface;

    /**
     * Current countdown; each startCountDownTimer call replaces it, and it is cancelled on
     * resume-from-touch, onPause and onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Set by a touch-down. The running timer cancels itself on its next tick when it sees this,
     * and resumeCountDownTimer only restarts when it is set.
     */
    private boolean isPaused = false;

    /**
     * Makes onResume start the countdown only once; onPause and a cancelled touch clear it so the
     * next onResume runs again.
     */
    private boolean onResumeCalled = false;

    /**
     * Milliseconds left at the last tick, used as the length of the restarted timer after a pause.
     */
    private long timeRemaining = 0;

    /**
     * Screen width in pixels; a tap to the right of half of it goes forward, otherwise back.
     */
    private int screenWidth = 0;

    public DefaultStoryImageFragment() {
        // Required empty public constructor
    }

    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Loads the cover with Glide using DiskCacheStrategy.ALL, which keeps both the fetched data
     * and the decoded result on disk, then adds the link button if the story has a link.
     */
    private void displayDetail() {
        Glide.with(requireContext())
                .load(Url.getFullImageUrl(story.getStoryCoverUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivStory);

        displayViewMoreIfExists();
    }

    /**
     * Shows the view-more button only for a non-null, non-empty link, and a click opens the link
     * in a Custom Tab. With no link, the layout keeps the visibility its layout file gives it.
     */
    private void displayViewMoreIfExists() {
        String storyLink = story.getStoryLink();
        if (storyLink != null && !storyLink.isEmpty()) {
            binding.layoutViewMore.setVisibility(View.VISIBLE);
            binding.layoutViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(requireContext(), Uri.parse(storyLink));
                }
            });
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGesturesDetector() {
        // A GestureDetector backed by SwipeGestureDetector sees every touch first. A swipe up
        // opens the link when the button is shown and leaves the countdown paused. Sideways
        // swipes, and an up swipe with no button, just resume the countdown, and a swipe down
        // closes the activity.
        SwipeGestureDetector swipeGestureDetector = new SwipeGestureDetector(
                new SwipeGestureDetector.SwipeListener() {
                    @Override
                    public void onSwipeTop() {
                        if (binding.layoutViewMore.getVisibility() == View.VISIBLE) {
                            binding.layoutViewMore.performClick();
                            return;
                        }
                        resumeCountDownTimer();
                    }

                    @Override
                    public void onSwipeRight() {
                        resumeCountDownTimer();
                    }

                    @Override
                    public void onSwipeLeft() {
                        resumeCountDownTimer();
                    }

                    @Override
                    public void onSwipeDown() {
                        requireActivity().finish();
                    }
                });
        final GestureDetector gestureDetector = new GestureDetector(requireContext(), swipeGestureDetector);
        binding.layoutDefaultStory.setOnTouchListener(new View.OnTouchListener() {

            private static final int MAX_CLICK_DURATION = 200;
            private long startClickTime;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every event goes to the detector so its fling tracking stays complete; when it
                // reports a handled gesture, the switch returns before the tap logic runs.
                boolean gestureEvent = gestureDetector.onTouchEvent(motionEvent);

                int touchPositionX = (int) motionEvent.getX();

                switch (motionEvent.getAction()) {

                    // A cancelled gesture resumes the countdown and clears onResumeCalled, then
                    // falls through into the default branch with the same event.
                    case MotionEvent.ACTION_CANCEL:
                        onResumeCalled = false;
                        resumeCountDownTimer();
                    default:
                        if (gestureEvent) return true;
                        else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            // The press time comes from the wall clock so that ACTION_UP can tell
                            // a tap from a hold.
                            startClickTime = Calendar.getInstance().getTimeInMillis();

                            // Returning true for the press is what lets the view keep receiving
                            // the move and up events.
                            pauseCountDownTimer();

                            return true;
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                            long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;

                            // A release within 200 ms counts as a tap. With screenWidth 1080 the
                            // midpoint is 540, so a tap at x 600 goes to the next story and one at
                            // x 540 or less goes back.
                            if (clickDuration < MAX_CLICK_DURATION) {

                                if (screenWidth / 2 < touchPositionX) {
                                    storySliderInterface.onStoryNext();
                                } else {
                                    storySliderInterface.onStoryPrev();
                                }
                            }

                            // After either a hold or a tap, the countdown continues from
                            // timeRemaining.
                            if (isPaused) {
                                resumeCountDownTimer();
                                return true;
                            }
                        }

                }

                // Events not handled above, such as moves, are left unconsumed.
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().finish();
            }
        });

        // On API 30 and up the width comes from the display's real metrics; below that it comes
        // from the default display's metrics.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(displayMetrics);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;

        initGesturesDetector();
    }

    public static DefaultStoryImageFragment newInstance(ModelDefaultStory story) {
        DefaultStoryImageFragment fragment = new DefaultStoryImageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_STORY, story);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only sets the flag, so the bar may still advance once before the next tick cancels the
     * timer.
     */
    private void pauseCountDownTimer() {
        isPaused = true;
    }

    /**
     * Does nothing unless paused. Otherwise it cancels any leftover timer and starts a new one for
     * timeRemaining. Because progress is 10000 minus the time left, a pause at 4,000 ms left
     * resumes with the bar at 6,000.
     */
    private void resumeCountDownTimer() {
        if (!isPaused) return;
        isPaused = false;
        cancelTimer();
        startCountDownTimer(timeRemaining);
    }

    /**
     * The argument is the countdown length, not the tick interval; ticks come every 10 ms. The
     * bar's max is 10000, so at 7,500 ms left it shows 2,500.
     */
    private void startCountDownTimer(long countDownInterval) {
        mCountDownTimer = new CountDownTimer(countDownInterval, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.pbProgress.setProgress((int) (10000 - millisUntilFinished));
                timeRemaining = millisUntilFinished;

                if (isPaused) {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // When the slot runs out the host is told to move to the next story, and the
                // paused flag is cleared.
                if (storySliderInterface != null) {
                    storySliderInterface.onStoryNext();
                }

                isPaused = false;
            }
        }.start();
    }

    /**
     * Looks up the stored story by id. Only if its viewed flag is still 0, it sets the flag to 1
     * in a transaction, opening one only when none is open, then calls sendRefreshBroadcast. A
     * missing record or an already viewed story changes nothing.
     */
    private void updateStoryViewed() {

        ModelDefaultStoryRealm storyRealm = realm.where(ModelDefaultStoryRealm.class).equalTo("id", story.getId()).findFirst();

        if (storyRealm != null && storyRealm.getStoryViewed() == 0) {
            if (!realm.isInTransaction()) realm.beginTransaction();
            storyRealm.setStoryViewed(1);
            realm.commitTransaction();

            sendRefreshBroadcast();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host activity must implement StorySliderInterface; any other context makes this cast
        // throw ClassCastException.
        storySliderInterface = (StorySliderInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The story is expected from newInstance's arguments; without arguments it stays null.
        if (getArguments() != null) story = getArguments().getParcelable(ARG_PARAM_STORY);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView and displayDetail, which both use its views.
        binding = FragmentDefaultStoryImageBinding.inflate(inflater, container, false);
        initView();
        displayDetail();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps tick and finish callbacks from running after destruction.
        cancelTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page resets everything, so the next onResume starts a fresh 10-second slot
        // from an empty bar rather than from the paused point.
        onResumeCalled = false;
        isPaused = false;

        cancelTimer();

        binding.pbProgress.setProgress(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips any onResume that comes without an onPause or a cancelled touch in between.
        if (onResumeCalled) {
            return;
        }
        onResumeCalled = true;
        // A pause set by a touch continues from timeRemaining; otherwise a full 10,000 ms slot
        // starts and the story is marked viewed.
        if (isPaused) {
            resumeCountDownTimer();
        } else {
            binding.pbProgress.setMax(10000);
            startCountDownTimer(10000);

            // update story viewed status
            updateStoryViewed();
        }
    }
}
