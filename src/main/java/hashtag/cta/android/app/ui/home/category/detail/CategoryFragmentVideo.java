/*
 * Plays one card's video inside a pager page and reports playback to the hosting activity through
 * CategoryInterface. On the first resume, onResume builds the player and media source; on later
 * resumes it only resumes playback. A 10 ms Timer then pushes the player position to the host
 * until playback ends or the player is released. Holding a finger on the page pauses the video, a
 * short tap moves to the next or previous sub-item by screen half, and vertical swipes open the
 * create-challenge action or close the activity. Reaching the end of the video, or dismissing the
 * error dialog, also advances to the next sub-item.
 */
package hashtag.cta.android.app.ui.home.category.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentCategoryVideoBinding;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;
import hashtag.cta.android.app.utils.video.CTACacheDataSourceFactory;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * buildMediaSource registers this fragment as its own player listener, so the state callbacks
 * below drive the buffering indicator, the host's progress maximum and auto-advance.
 */
public class CategoryFragmentVideo extends BaseFragment implements Player.EventListener {

    /**
     * Bundle key under which newInstance stores the card and onCreate reads it back.
     */
    private static final String ARG_PARAM_CATEGORY = "MODEL_CATEGORY";

    private ModelCard category;
    /**
     * Host activity, cast in onAttach; the timer thread also calls it for progress updates.
     */
    private CategoryInterface categoryInterface;

    /**
     * Created by initializePlayer and set back to null by releasePlayer; the timer task reads it
     * while holding the fragment's monitor, the same lock releasePlayer uses.
     */
    private SimpleExoPlayer player;
    /**
     * Background timer that samples playback position; a new one replaces it on each start, and
     * each stop cancels it.
     */
    private Timer timer;

    /**
     * Chooses in onResume between a first build of the media source and a plain resume;
     * releasePlayer clears it so the next onResume rebuilds from scratch.
     */
    private boolean isStarted = false;

    private FragmentCategoryVideoBinding binding;

    /**
     * Display width in pixels, captured in initView and used to split taps into a left (previous)
     * half and a right (next) half.
     */
    private int screenWidth = 0;

    /**
     * Builds the player if needed, points it at the card's full video URL through a cached data
     * source, and starts playing at once; setting isStarted makes later resumes skip this method.
     */
    private void buildMediaSource() {
        initializePlayer();
        String videoUrl = Url.getFullVideoUrl(category.getVideoUrl());

        Uri videoUri = Uri.parse(videoUrl);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(requireContext()).build();

        // Network reads go through CTACacheDataSourceFactory as the upstream factory, with the
        // bandwidth meter measuring transfers.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(requireActivity(), bandwidthMeter, new CTACacheDataSourceFactory(requireContext()));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri));

        player.setMediaSource(mediaSource);
        player.prepare();
        player.play();
        player.addListener(this);

        isStarted = true;

        // This runs after the player exists, since startProgressUpdater returns early when player
        // is null.
        startProgressUpdater();
    }

    private void displayCategoryDetail() {

    }

    /**
     * Each touch on the detail layout goes to the swipe detector first, and only events it does
     * not consume are treated as taps. A swipe up triggers the create-challenge click, a swipe
     * down closes the activity, and horizontal swipes are ignored.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initGestureDetector() {
        GestureDetector swipe = new GestureDetector(requireContext(), new SwipeGestureDetector(new SwipeGestureDetector.SwipeListener() {
            @Override
            public void onSwipeLeft() {
                // Do nothing
            }

            @Override
            public void onSwipeRight() {
                // Do nothing
            }

            @Override
            public void onSwipeTop() {
                binding.tvCreateChallenge.performClick();
            }

            @Override
            public void onSwipeDown() {
                requireActivity().finish();
            }
        }));

        binding.layoutCategoryDetail.setOnTouchListener(new View.OnTouchListener() {
            // Presses shorter than 200 ms count as navigation taps; longer presses only pause and
            // then resume playback.
            private static final int MAX_CLICK_DURATION = 200;
            private long startClickTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event, including ACTION_DOWN, so it can recognise a
                // fling across the whole gesture.
                final boolean gestureResult = swipe.onTouchEvent(event);
                final int x = (int) event.getX();
                if (!gestureResult) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        // Playback pauses as soon as a finger goes down, so holding the screen
                        // freezes the video.
                        pausePlayer();

                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        if (clickDuration < MAX_CLICK_DURATION) {
                            // For example, on a 1080 px wide screen a quick tap at x 700 goes to
                            // the next sub-item, while a tap at x 400 or exactly 540 goes to the
                            // previous one.
                            if ((screenWidth / 2) < x) {
                                categoryInterface.onSubCategoryNext();
                            } else {
                                categoryInterface.onSubCategoryPrevious();
                            }
                        }
                        // Playback resumes on every unconsumed ACTION_UP, whether or not the press
                        // counted as a tap.
                        resumePlayer();
                    }
                }
                // Returning true claims the gesture, so the later MOVE and UP events reach this
                // listener.
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Only a signed-out user gets a reaction, which is the login dialog.
        binding.tvCreateChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginService.getCurrentUser() == null) {
                    showLoginDialog();
                }
            }
        });

        // Get Screen Size
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // From Android R the activity's own display supplies real metrics; older versions read the
        // window manager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(displayMetrics);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        screenWidth = displayMetrics.widthPixels;
        // This must follow the width assignment, since the tap handler reads screenWidth.
        initGestureDetector();
    }

    /**
     * Creates at most one player per release cycle and binds it to the video view; an existing
     * player is reused as is.
     */
    private void initializePlayer() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(requireContext()).build();

            // Disable thread checking for devices
            player.setThrowsWhenUsingWrongThread(false);
            binding.videoView.setPlayer(player);
        }
    }

    /**
     * Stores the card as a parcelable argument so it survives fragment recreation.
     */
    public static CategoryFragmentVideo newInstance(ModelCard modelCard) {
        CategoryFragmentVideo fragment = new CategoryFragmentVideo();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_CATEGORY, modelCard);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops playback without releasing the player, and cancels the progress timer even when no
     * player exists.
     */
    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }

        stopProgressUpdater();
    }

    /**
     * Releases and clears the player under the monitor the timer task also takes, so the task sees
     * either the live player or null. Resetting isStarted makes the next onResume build a fresh
     * player.
     */
    private void releasePlayer() {
        synchronized (this) {
            if (player != null) {
                player.release();
                player = null;
            }
        }
        isStarted = false;
    }

    /**
     * The dialog's three buttons each start their own login activity. The video pauses while the
     * dialog shows, and dismissing the dialog resumes it.
     */
    private void showLoginDialog() {
        LoginDialog loginDialog = new LoginDialog(requireContext(), new LoginInterface() {
            @Override
            public void onFacebookLoginClicked() {
                startActivity(new Intent(requireContext(), FacebookLoginActivity.class));
            }

            @Override
            public void onGoogleLoginClicked() {
                startActivity(new Intent(requireContext(), GoogleLoginActivity.class));
            }

            @Override
            public void onLineLoginClicked() {
                startActivity(new Intent(requireContext(), LineLoginActivity.class));
            }
        });

        loginDialog.setOnDismissDialogListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                resumePlayer();
            }
        });

        loginDialog.showDialog();
        pausePlayer();
    }

    /**
     * Schedules a task that runs after 10 ms and then every 10 ms, sending the position in
     * milliseconds to the host from the timer's thread. The task reads position and duration under
     * the fragment's monitor. It cancels itself once the player is null or the position equals the
     * duration.
     */
    private void startProgressUpdater() {
        if (player == null) return;

        // Cancel a running updater so only one timer reports progress
        stopProgressUpdater();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long currentPosition;
                long duration;
                synchronized (CategoryFragmentVideo.this) {
                    if (player == null) {
                        cancel();
                        return;
                    }
                    currentPosition = player.getCurrentPosition();
                    duration = player.getDuration();
                }
                // Narrowing to int is exact for positions below Integer.MAX_VALUE ms, about 24.8
                // days.
                int currentProgress = (int) currentPosition;
                categoryInterface.onProgressUpdate(currentProgress);
                // The task stops itself only on an exact match; otherwise it runs until
                // stopProgressUpdater cancels the timer or the player is released.
                if (currentPosition == duration) {
                    cancel();
                }
            }
        }, 10, 10);
    }

    /**
     * Cancelling an already cancelled Timer has no effect, so repeated stops are fine.
     */
    private void stopProgressUpdater() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Public so the host can restart playback; the timer restart returns at once when there is no
     * player.
     */
    public final void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
        startProgressUpdater();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement CategoryInterface.
        this.categoryInterface = (CategoryInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, category stays null.
        if (getArguments() != null) {
            category = getArguments().getParcelable(ARG_PARAM_CATEGORY);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before initView because the listeners and gesture setup
        // reference its views.
        binding = FragmentCategoryVideoBinding.inflate(inflater, container, false);
        initView();
        displayCategoryDetail();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the release; a task already inside run sees player as null
        // afterwards and cancels itself.
        stopProgressUpdater();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here also stops the timer; onResume later resumes playback or rebuilds the
        // player.
        pausePlayer();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Buffering shows the status indicator; ready hides it and sends the duration, in ms as an
        // int, to the host as the progress maximum.
        if (state == Player.STATE_BUFFERING) {
            binding.videoStatus.setVisibility(View.VISIBLE);
        } else if (state == Player.STATE_READY) {
            int timeDurations = (int) player.getDuration();
            categoryInterface.onProgressSetMax(timeDurations);
            binding.videoStatus.setVisibility(View.GONE);
        } else if (state == Player.STATE_ENDED) {
            // The player is released before advancing, so if this page resumes again, isStarted is
            // false and the video is rebuilt from the start.
            if (categoryInterface == null) return;
            releasePlayer();
            categoryInterface.onSubCategoryNext();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The error detail is dropped; only the generic message is shown. Dismissing the
        // dialog advances to the next sub-category.
        Throwable playError = new RuntimeException(getString(R.string.cannot_play_video));
        showErrorWithListener(playError, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (categoryInterface == null) return;
                categoryInterface.onSubCategoryNext();
            }
        });
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume, or any resume after a release, builds the player and media source;
        // later resumes only continue playback.
        if (isStarted) {
            resumePlayer();
        } else {
            buildMediaSource();
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

}
