/*
 * Plays one video full screen with ExoPlayer and reports playback to the host activity through
 * CategoryInterface. It sends the maximum when the player is ready, the position every 10 ms, and
 * a move to the next subcategory when the video ends or fails. The player is built on the first
 * onResume, paused on onPause and on touch-down, resumed on later onResume calls or after a long
 * press, and released on end or destroy. The player, the progress Timer and isStarted are shared
 * state, and releasePlayer clears all three, so the next onResume builds a fresh player. A tap on
 * the right or left half steps forward or back, a swipe down finishes the activity and a swipe up
 * opens the stories activity.
 */
package hashtag.cta.android.app.ui.home.challenges.public_challenge;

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

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentPublicChallengeVideoBinding;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.ui.home.category.detail.CategoryInterface;
import hashtag.cta.android.app.ui.home.story.instruction.DefaultStoriesActivity;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;
import hashtag.cta.android.app.utils.video.CTACacheDataSourceFactory;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class PublicChallengeFragmentVideo extends BaseFragment implements Player.EventListener {

    private static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";

    /**
     * Relative path read from the arguments in onCreate; Url.getFullVideoUrl turns it into the
     * address that is played.
     */
    private String videoUrl;

    private FragmentPublicChallengeVideoBinding binding;

    private CategoryInterface categoryInterface;
    private SimpleExoPlayer player;

    /**
     * True from buildMediaSource until releasePlayer; onResume uses it to choose between resuming
     * and building a new player.
     */
    private boolean isStarted = false;
    /**
     * Display width in pixels, set in initView; the touch listener splits it in half to tell next
     * from previous.
     */
    private int screenWidth = 0;

    /**
     * Progress ticker, null when stopped; each start cancels the previous one so only one task
     * runs.
     */
    private Timer timer;

    /**
     * Called from onResume when nothing is playing. The data source factory hands network reads to
     * CTACacheDataSourceFactory, with the bandwidth meter as transfer listener. Playback starts at
     * once, then this fragment registers for state changes and the progress ticker starts.
     */
    private void buildMediaSource() {
        initializePlayer();

        Uri uri = Uri.parse(Url.getFullVideoUrl(videoUrl));

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(requireContext()).build();
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(requireActivity(), bandwidthMeter,
                        new CTACacheDataSourceFactory(requireContext()));

        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));

        player.setMediaSource(mediaSource);
        player.prepare();
        player.play();

        player.addListener(this);
        isStarted = true;

        startProgressUpdater();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGestureDetector() {
        final GestureDetector detector = new GestureDetector(requireContext(),
                new SwipeGestureDetector(new SwipeGestureDetector.SwipeListener() {
                    @Override
                    public void onSwipeDown() {
                        requireActivity().finish();
                    }

                    @Override
                    public void onSwipeTop() {
                        startActivity(new Intent(requireContext(), DefaultStoriesActivity.class));
                    }

                    @Override
                    public void onSwipeRight() {

                    }

                    @Override
                    public void onSwipeLeft() {

                    }
                }));

        binding.layoutCategoryDetail.setOnTouchListener(new View.OnTouchListener() {
            private long startClickTime;
            private static final int MAX_CLICK_DURATION = 200;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The swipe detector sees every event first, and only events it does not consume
                // are treated as taps or holds.
                boolean handled = detector.onTouchEvent(event);
                int x = (int) event.getX();

                if (!handled) {
                    // Touch-down always pauses, so holding a finger on the video freezes it.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        pausePlayer();
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        // A release under 200 ms counts as a tap. With screenWidth 1080 the split
                        // is at 540, so a tap at x = 700 goes to the next subcategory and one at x
                        // = 300 to the previous. The player is not resumed on this path.
                        if (clickDuration < MAX_CLICK_DURATION) {
                            int halfScreenWidth = screenWidth / 2;

                            if (halfScreenWidth < x) {
                                categoryInterface.onSubCategoryNext();
                            } else {
                                categoryInterface.onSubCategoryPrevious();
                            }
                            return true;
                        } else {
                            // A longer hold ends the pause started on touch-down.
                            resumePlayer();
                        }
                    }
                }

                // Every event is consumed so the view keeps receiving the rest of the gesture.
                return true;
            }
        });
    }

    private void initView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        // From Android R the activity's Display gives the real full-screen size; older versions
        // read the default display through the WindowManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(displayMetrics);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        screenWidth = displayMetrics.widthPixels;
        initGestureDetector();
    }

    /**
     * Creates the player only when none exists and attaches it to the video view. With the
     * wrong-thread exception turned off, the Timer thread in startProgressUpdater can read the
     * position without ExoPlayer throwing.
     */
    private void initializePlayer() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(requireContext()).build();
            player.setThrowsWhenUsingWrongThread(false);
            binding.videoView.setPlayer(player);
        }
    }

    /**
     * Stores the video path in the arguments so it survives fragment recreation.
     */
    public static PublicChallengeFragmentVideo newInstance(String videoUrl) {
        PublicChallengeFragmentVideo fragment = new PublicChallengeFragmentVideo();
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_URL, videoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops playback and the ticker but keeps the player and its position, so resumePlayer can
     * continue from there.
     */
    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }

        stopProgressUpdater();
    }

    /**
     * The ticker is stopped before the release so no further task reads the player. Clearing
     * player and isStarted makes the next onResume call buildMediaSource.
     */
    private void releasePlayer() {
        stopProgressUpdater();
        if (player != null) {
            player.release();
            player = null;
        }

        isStarted = false;
    }

    /**
     * Does nothing without a player. The task runs on the Timer's own thread every 10 ms after a
     * 10 ms delay.
     */
    private void startProgressUpdater() {
        if (player == null) {
            return;
        }

        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The field is copied to a local so a concurrent releasePlayer setting it to null
                // cannot change it mid-run; a null player ends the task.
                SimpleExoPlayer currentPlayer = player;
                if (currentPlayer == null) {
                    cancel();
                    return;
                }

                long currentPosition = currentPlayer.getCurrentPosition();
                // Positions are milliseconds cast to int, the same unit as the int maximum sent
                // from onPlaybackStateChanged.
                categoryInterface.onProgressUpdate((int) currentPosition);

                // Once the position equals the duration the task cancels itself.
                if (currentPosition == currentPlayer.getDuration()) {
                    cancel();
                }
            }
        }, 10, 10);
    }

    private void stopProgressUpdater() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Also restarts the ticker that pausePlayer stopped.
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
        // The host activity must implement CategoryInterface; any other host fails here with a
        // ClassCastException.
        categoryInterface = (CategoryInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoUrl = getArguments().getString(ARG_VIDEO_URL);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPublicChallengeVideoBinding.inflate(inflater, container, false);

        initView();

        // When the view is recreated while the fragment still holds its player, that player is
        // attached to the new video view.
        if (player != null) {
            binding.videoView.setPlayer(player);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopProgressUpdater();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {
        switch (state) {
            // The ready state sends the duration as the progress maximum and hides the buffering
            // indicator.
            case Player.STATE_READY: {
                if (player != null) {
                    int duration = (int) player.getDuration();
                    categoryInterface.onProgressSetMax(duration);
                    binding.videoStatus.setVisibility(View.GONE);
                }
                break;
            }

            // At the end the player is released before the host is asked for the next subcategory,
            // so a later onResume here builds a new player.
            case Player.STATE_ENDED: {
                if (categoryInterface != null) {
                    releasePlayer();
                    categoryInterface.onSubCategoryNext();
                }
                break;
            }

            // Buffering shows the status indicator until the next ready state hides it.
            case Player.STATE_BUFFERING: {
                binding.videoStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Any playback error shows a dialog, and dismissing it advances to the next subcategory.
        showErrorWithListener(new RuntimeException("Couldn't play this video"), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (categoryInterface != null) {
                    categoryInterface.onSubCategoryNext();
                }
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

        // The first resume builds and starts the player; later resumes continue the paused one.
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
