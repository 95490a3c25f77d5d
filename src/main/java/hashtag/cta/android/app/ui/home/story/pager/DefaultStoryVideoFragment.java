/*
 * Plays one video story with ExoPlayer and mirrors the playback position in a progress bar,
 * updated every 10 ms from a java.util.Timer. The first onResume builds the player and media
 * source and marks the story viewed in Realm; later resumes only restart playback, and onPause
 * pauses it. Touches pause playback and the updater while held. Short taps on either half, the end
 * of the video, or dismissing an error dialog ask the host's StorySliderInterface to change story.
 * The player field and isStarted are shared by the lifecycle, touch and listener callbacks;
 * releasing the player clears both, so the next resume rebuilds it.
 */
package hashtag.cta.android.app.ui.home.story.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.browser.customtabs.CustomTabsIntent;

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
import hashtag.cta.android.app.databinding.FragmentDefaultStoryVideoBinding;
import hashtag.cta.android.app.model.ModelDefaultStory;
import hashtag.cta.android.app.model.realm.ModelDefaultStoryRealm;
import hashtag.cta.android.app.ui.base.BaseFragment;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;
import hashtag.cta.android.app.utils.video.CTACacheDataSourceFactory;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class DefaultStoryVideoFragment extends BaseFragment implements Player.EventListener {

    private static final String ARG_PARAM_STORY = "STORY";

    private ModelDefaultStory story;

    private FragmentDefaultStoryVideoBinding binding;

    private StorySliderInterface storySliderInterface;

    /**
     * Created by initializePlayer and set to null by releasePlayer, which runs when playback ends
     * or on destroy.
     */
    private SimpleExoPlayer player;

    /**
     * Timer of the progress updater; each startProgressUpdater call assigns a new one, and
     * stopProgressUpdater cancels the one held here.
     */
    private Timer timer;

    /**
     * True once buildMediaSource has run, so onResume resumes instead of rebuilding; releasePlayer
     * resets it.
     */
    private boolean isStarted = false;

    /**
     * Screen width in pixels; a tap right of its half goes forward, otherwise back.
     */
    private int screenWidth = 0;

    public DefaultStoryVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Reads go through a DefaultDataSourceFactory with CTACacheDataSourceFactory as its upstream
     * factory and the bandwidth meter listening to transfers. A progressive source plays the
     * single video file. After playback starts, the fragment registers as listener, marks itself
     * started and starts the progress updater.
     */
    private void buildMediaSource() {
        initializePlayer();

        Uri uri = Uri.parse(Url.getFullVideoUrl(story.getStoryVideoUrl()));

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(requireContext()).build();
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(requireActivity(), bandwidthMeter,
                new CTACacheDataSourceFactory(requireContext()));
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        player.setMediaSource(videoSource);

        player.prepare();
        player.play();
        player.addListener(this);

        isStarted = true;

        startProgressUpdater();
    }

    private void displayDetail() {
        displayViewMoreIfExists();
    }

    /**
     * Works like the image story: the button is shown only for a non-empty link, which opens in a
     * Custom Tab.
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
        // Sideways swipes, and an up swipe without a link, resume playback. An up swipe with a
        // link opens it and leaves playback paused. A down swipe closes the activity.
        SwipeGestureDetector swipeGestureDetector = new SwipeGestureDetector(
                new SwipeGestureDetector.SwipeListener() {
                    @Override
                    public void onSwipeTop() {
                        if (binding.layoutViewMore.getVisibility() == View.VISIBLE) {
                            binding.layoutViewMore.performClick();
                            return;
                        }
                        resumePlayer();
                    }

                    @Override
                    public void onSwipeRight() {
                        resumePlayer();
                    }

                    @Override
                    public void onSwipeLeft() {
                        resumePlayer();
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
                // The gesture detector sees each event first; a recognised swipe ends handling
                // before the tap logic.
                boolean gestureEvent = gestureDetector.onTouchEvent(motionEvent);

                int touchPositionX = (int) motionEvent.getX();

                switch (motionEvent.getAction()) {

                    // ACTION_CANCEL only resumes playback. Every other action goes through the
                    // same tap logic.
                    default:
                        if (gestureEvent) return true;
                        else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            // A press records the time and pauses both playback and the progress
                            // updater until release.
                            startClickTime = Calendar.getInstance().getTimeInMillis();

                            pausePlayer();

                            return true;
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                            long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;

                            // Under 200 ms counts as a tap. On a 1080-pixel screen, x 541 and
                            // beyond goes to the next story, and anything up to 540 goes back.
                            if (clickDuration < MAX_CLICK_DURATION) {
                                if (screenWidth / 2 < touchPositionX) {
                                    storySliderInterface.onStoryNext();
                                } else {
                                    storySliderInterface.onStoryPrev();
                                }
                            }

                            // Playback resumes after every release, whether tap or hold.
                            resumePlayer();

                            return true;
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            resumePlayer();

                            return true;
                        }

                }
                // All other events are consumed as well, so the view keeps the whole gesture.
                return true;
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

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().getDisplay().getRealMetrics(displayMetrics);
        } else {
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;

        initGesturesDetector();
    }

    /**
     * Builds the player only once and attaches it to the player view. With the wrong-thread check
     * turned off, the progress TimerTask can read the player from the Timer thread without an
     * exception being thrown.
     */
    private void initializePlayer() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(requireContext()).build();

            player.setThrowsWhenUsingWrongThread(false);

            binding.videoView.setPlayer(player);
        }
    }

    public static DefaultStoryVideoFragment newInstance(ModelDefaultStory story) {
        DefaultStoryVideoFragment fragment = new DefaultStoryVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_STORY, story);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setPlayWhenReady(false) pauses without releasing, so position and buffer are kept, and
     * stopping the updater freezes the bar.
     */
    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }

        stopProgressUpdater();
    }

    /**
     * Restarts playback and a new progress updater; after a release, the updater start is skipped
     * because player is null.
     */
    public final void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }

        startProgressUpdater();
    }

    /**
     * Frees the player and clears isStarted, so a later onResume builds a new player and plays
     * from the start.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }

        isStarted = false;
    }

    /**
     * After a 10 ms delay, and every 10 ms after that, copies the player position in milliseconds
     * into the bar, whose max is the duration set on STATE_READY. For example, a 15,000 ms video
     * at 6,000 ms shows 40 percent.
     */
    private void startProgressUpdater() {
        if (player == null) return;

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Reading the field once gives this run a fixed reference if the player is
                // released meanwhile; a null player ends the task.
                SimpleExoPlayer currentPlayer = player;
                if (currentPlayer == null) {
                    cancel();
                    return;
                }

                long progress = currentPlayer.getCurrentPosition();
                binding.pbProgress.setProgress((int) progress);
                // The task stops itself only when the position equals the duration exactly.
                if (progress == currentPlayer.getDuration()) {
                    cancel();
                }
            }
        }, 10, 10);
    }

    /**
     * Cancels the last scheduled Timer; before the first start the timer is null and nothing
     * happens.
     */
    private void stopProgressUpdater() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Only a stored story whose viewed flag is still 0 is set to 1, inside a transaction opened
     * only if none is open, followed by sendRefreshBroadcast.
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

        // The host activity must implement StorySliderInterface, or this cast throws
        // ClassCastException.
        storySliderInterface = (StorySliderInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) story = getArguments().getParcelable(ARG_PARAM_STORY);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before initView and displayDetail use its views.
        binding = FragmentDefaultStoryVideoBinding.inflate(inflater, container, false);
        initView();
        displayDetail();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The updater is stopped before the player is released and nulled.
        stopProgressUpdater();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the player, so onResume continues where playback stopped.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isStarted separates a first show, which builds the player and marks the story viewed,
        // from a return, which only resumes.
        if (isStarted) {
            resumePlayer();
        } else {
            buildMediaSource();
            updateStoryViewed();
        }
    }

    /**
     * Parameter, position, repeat, shuffle and track changes get no handling; only state changes
     * and errors drive this fragment.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Only the ready, buffering and ended states are handled; idle changes nothing.
        switch (playbackState) {
            case Player.STATE_READY:
                if (player != null) {
                    // The duration is known once the player is ready, so the bar's max is set here
                    // in milliseconds to match the updater's position values.
                    binding.pbProgress.setMax((int) player.getDuration());
                }
                binding.videoStatus.setVisibility(View.GONE);
                break;
            case Player.STATE_BUFFERING:
                binding.videoStatus.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED:
                // Releasing first clears isStarted, so coming back to this page replays from a new
                // player.
                if (storySliderInterface!=null) {
                    releasePlayer();
                    storySliderInterface.onStoryNext();
                }
                break;
        }
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
        // Any playback error shows a dialog through the base class, and dismissing it moves to the
        // next story.
        showErrorWithListener(new RuntimeException("Couldn't play this video"), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (storySliderInterface!=null) storySliderInterface.onStoryNext();
            }
        });
    }
}
