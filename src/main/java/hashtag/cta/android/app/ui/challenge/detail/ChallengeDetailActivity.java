/*
 * Shows one quiz challenge: its owner, title or logo, reward, join code, a live countdown to its
 * end date and a score bottom sheet, and sends the user on to the quiz or to a result screen.
 * onCreate takes the challenge from the intent or loads it by id or code, then init builds the
 * views, the bottom sheet and the display. The score fragment reports back through
 * onScoreListFetched, which sets the played-user count that later picks the result screen. All
 * work that leaves the screen (countdown end, finish request, already-finished callback) goes
 * through a single guard flag, so the screen switch happens at most once.
 */
package hashtag.cta.android.app.ui.challenge.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityChallengeDetailBinding;
import hashtag.cta.android.app.databinding.LayoutScoreBottomSheetBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelCode;
import hashtag.cta.android.app.model.ModelExtraPoint;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.ModelUserAnswerAnswer;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.response.ChallengeDetailResponse;
import hashtag.cta.android.app.model.response.CheckCanPlayChallengeResponse;
import hashtag.cta.android.app.model.response.FinishChallengeResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.challenge.detail.invite.ChallengeInviteDialog;
import hashtag.cta.android.app.ui.challenge.detail.modal.ChallengeCategoryDialog;
import hashtag.cta.android.app.ui.challenge.detail.modal.ChallengeMoreDialog;
import hashtag.cta.android.app.ui.challenge.detail.modal.ChallengeTimeDialog;
import hashtag.cta.android.app.ui.challenge.detail.modal.ChallengeUserDialog;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.ChallengeDetailInterface;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.ScoreBottomSheetFragment;
import hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet.user_answer.UserAnswerDetailFragment;
import hashtag.cta.android.app.ui.challenge.quiz.QuizActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultEmptyActivity;
import hashtag.cta.android.app.ui.custom.ChallengeDeviceLimitErrorDialog;
import hashtag.cta.android.app.ui.custom.ChallengeUserLimitErrorDialog;
import hashtag.cta.android.app.ui.home.nearby.ConfirmDialog;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.BackgroundUtils;
import hashtag.cta.android.app.utils.DateUtils;
import hashtag.cta.android.app.utils.anim.MyBounceInterpolator;
import hashtag.cta.android.app.utils.swipe.BottomSheetSwipeGestureDetector;
import hashtag.cta.android.app.utils.swipe.SwipeGestureDetector;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Also serves as callback target for the invite dialog and the score bottom sheet fragment, which
 * reach it through the two implemented interfaces.
 */
public class ChallengeDetailActivity extends BaseActivity implements ChallengeInviteDialog.ChallengeInviteDialogInterface, ChallengeDetailInterface {
    public static final int DEFAULT_VALUE = 0;

    private ActivityChallengeDetailBinding binding;
    private LayoutScoreBottomSheetBinding scoreBinding;

    /**
     * Holds every Rx request started here; cleared in onDestroy so no response arrives after the
     * views are gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set only when the end date is still in the future; null otherwise, which cancelTimer
     * tolerates.
     */
    private CountDownTimer endDateTimer;

    private ModelChallenge challenge;
    private ModelCardServ category;

    /**
     * Read from the intent; decides whether the invite dialog opens by itself and is passed on to
     * the quiz screen.
     */
    private boolean challengeJustCreated = false;
    /**
     * Keeps the automatic invite dialog from reopening once any invite dialog has been shown.
     */
    private boolean inviteDialogShowed = false;
    /**
     * Non-null only while an invite dialog is open, so a share link that arrives late can be
     * pushed into it.
     */
    private ChallengeInviteDialog inviteDialog;

    /**
     * Cached short share link; null until generation succeeds and reset to null on failure so the
     * next invite tries again.
     */
    private String shareLink = null;

    /**
     * Created in initGestureDetector; stays null if the challenge never loads, hence the null
     * checks in the back and tab handlers.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Filled by onScoreListFetched; until the first score list arrives it stays 0, which sends a
     * navigation to the empty result screen.
     */
    private int totalPlayedUserCount = 0;
    /**
     * Set by the first navigation to a result screen; later calls return at once.
     */
    private boolean changingScreen = false;

    /**
     * Needs one of three extras: a full challenge object, a positive id, or a non-empty code,
     * tried in that order.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChallengeDetailBinding.inflate(getLayoutInflater());
        scoreBinding = binding.layoutScore;

        setContentView(binding.getRoot());

        // The challenge id defaults to 0 when the extra is absent, which the id branch below
        // treats as "no id".
        final Intent intent = getIntent();
        challenge = intent.getParcelableExtra("INTENT_CHALLENGE");
        final int challengeId = intent.getIntExtra("INTENT_CHALLENGE_ID", 0);
        final String code = intent.getStringExtra("INTENT_CHALLENGE_CODE");

        challengeJustCreated = intent.getBooleanExtra("INTENT_CHALLENGE_CREATED", false);

        // With a full challenge object the screen is built at once; the id and code branches build
        // it only after the server answers, in their onNext.
        if (challenge != null) {
            category = challenge.getCategory();
            init();
        } else {
            if (challengeId > 0) {
                getChallengeById(challengeId);
            } else if (code != null && !code.isEmpty()) {
                getChallengeByCode(code);
            } else {
                // Without a challenge, id or code there is nothing to load, so the screen closes
                // after a toast.
                final String msg = getString(R.string.something_is_wrong);
                Toast.makeText(self, msg, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing unsubscribes pending requests so their callbacks do not touch a destroyed
        // activity.
        if (subscriptions != null) {
            subscriptions.clear();
        }

        // Stops the countdown so onFinish cannot open a result screen after this activity is gone.
        cancelTimer();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Back first closes an answer detail fragment on the back stack, then collapses an
        // expanded score sheet, and only then leaves the screen.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (bottomSheetBehavior != null &&
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    // interface function

    @Override
    public void onChallengeInviteDialogDismissed() {
        // Dropping the reference stops share-link results from being pushed into a dialog that is
        // closed.
        inviteDialog = null;
    }

    /**
     * Reached through the bottom-sheet interface; it uses the same guarded navigation as the
     * countdown end.
     */
    @Override
    public void onChallengeAlreadyFinished() {
        navigateToChallengeResult();
    }

    /**
     * Selecting a tab on a collapsed sheet opens it fully; an expanded sheet is left as is.
     */
    @Override
    public void onBottomSheetTabSelected() {
        if (bottomSheetBehavior != null &&
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Pushes the answer detail over the score container on the back stack, so back or collapsing
     * the sheet pops it.
     */
    @Override
    public void showAnswerDetail(ModelUserAnswerAnswer answer) {
        getSupportFragmentManager().beginTransaction() //
                .setCustomAnimations(R.anim.slide_in_right, R //
                        .anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right) //
                .add(R.id.container, UserAnswerDetailFragment.newInstance(challenge, answer)) //
                .addToBackStack(null) //
                .commit();
    }

    // init

    private void init() {
        // Order matters: initView creates the bottom sheet behavior used later, and
        // displayChallenge runs last because it may finish the activity at once for a finished
        // challenge.
        category = challenge.getCategory();
        initView();
        initBottomSheet();
        displayChallenge();
    }

    /**
     * Wires the header buttons, aligns a few view sizes after layout and sets up swipe handling;
     * assumes challenge is non-null.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The category dialog is anchored at the logo's vertical screen position, so the listener
        // exists only when a category is present.
        if (category != null) {
            binding.ivCategoryLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posting defers the position read until the view is laid out; l[1] is the Y
                    // coordinate on screen.
                    binding.ivCategoryLogo.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] l = new int[2];
                            binding.ivCategoryLogo.getLocationOnScreen(l);
                            final int logoLocationY = l[1];

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ChallengeCategoryDialog dialog = new ChallengeCategoryDialog(self, category, logoLocationY);
                                    dialog.showDialog();
                                }
                            });
                        }
                    });
                }
            });
        }

        binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ModelUser user = challenge.getUser();
                // No user dialog for a missing owner or for a teacher.
                if (user == null || user.isTeacher()) {
                    return;
                }

                ChallengeUserDialog dialog = new ChallengeUserDialog(self, challenge);
                dialog.showDialog();
            }
        });

        binding.layoutLeftTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChallengeTimeDialog dialog = new ChallengeTimeDialog(self, challenge);
                dialog.showDialog();
            }
        });

        // After layout, the hour label's width plus 15 px becomes the width of all three time
        // labels, since one params object is applied to each, keeping the countdown digits evenly
        // spaced.
        binding.lblHour.post(new Runnable() {
            @Override
            public void run() {
                int width = binding.lblHour.getWidth();

                ViewGroup.LayoutParams params = binding.lblHour.getLayoutParams();
                params.width = width + 15;

                binding.lblHour.setLayoutParams(params);
                binding.lblMinute.setLayoutParams(params);
                binding.lblSecond.setLayoutParams(params);
            }
        });

        // The More button takes the measured height of the close button so both header buttons
        // match.
        binding.layoutClose.post(new Runnable() {
            @Override
            public void run() {
                int h = binding.layoutClose.getHeight();

                ViewGroup.LayoutParams params = binding.layoutMore.getLayoutParams();
                params.height = h;

                binding.layoutMore.setLayoutParams(params);
            }
        });

        // The More menu, which offers finishing the challenge, is shown only to the owner of an
        // unfinished challenge.
        if (challenge.isMyChallenge() && !challenge.isFinished()) {
            binding.layoutMore.setVisibility(View.VISIBLE);
            binding.layoutMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChallengeMoreDialog.ChallengeMoreClickInterface challengeMoreClickInterface = new ChallengeMoreDialog.ChallengeMoreClickInterface() {
                        @Override
                        public void onFinishChallengeClicked() {
                            finishChallengeButtonClicked();
                        }
                    };

                    ChallengeMoreDialog dialog = new ChallengeMoreDialog(self, challenge, challengeMoreClickInterface);
                    dialog.showDialog();
                }
            });
        } else {
            binding.layoutMore.setVisibility(View.GONE);
        }

        initGestureDetector();
    }

    /**
     * Links touch gestures on the content to the score sheet and closes the screen on a downward
     * swipe.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initGestureDetector() {
        bottomSheetBehavior = BottomSheetBehavior.from(scoreBinding.layoutScore);
        // Of the four swipe directions only down has an action; the detector also receives the
        // sheet behavior.
        final GestureDetector gestureDetector = new GestureDetector(self, new BottomSheetSwipeGestureDetector(bottomSheetBehavior, new SwipeGestureDetector.SwipeListener() {
            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeRight() {

            }

            @Override
            public void onSwipeTop() {

            }

            @Override
            public void onSwipeDown() {
                finish();
            }
        }));

        // Collapsing the sheet pops any answer detail fragment, so reopening it shows the score
        // list again.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The touch listener returns true, consuming every touch on the container so all of them
        // reach the gesture detector.
        binding.layoutContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Replace, not add, so rebuilding puts exactly one score fragment in the container.
     */
    private void initBottomSheet() {
        getSupportFragmentManager().beginTransaction() //
                .replace(R.id.container, ScoreBottomSheetFragment.newInstance(challenge)) //
                .commit();
    }

    // walk through

    private void checkWalkThrough() {
        // The walk-through runs once per install, guarded by a stored preference flag.
        if (Prefs.getBoolean("MAIN_SHOW_CASE_CHALLENGE_DETAIL_COMPLETED", false)) {
            return;
        }

        // With the start button visible the tour has three steps (start button, score sheet, More
        // menu); without it, two; the More step is skipped when the More button is hidden.
        if (binding.ivStart.getVisibility() == View.VISIBLE) {
            showGuide(getString(R.string.walk_through_challenge_detail_title_1),
                    getString(R.string.walk_through_challenge_detail_body_1), binding.ivStart, 16,
                    new BaseActivity.GuideDismissedListener() {
                        @Override
                        public void onGuideDismissed() {
                            showGuide(getString(R.string.walk_through_challenge_detail_title_2),
                                    getString(R.string.walk_through_challenge_detail_body_2), scoreBinding.layoutScore, 17,
                                    new BaseActivity.GuideDismissedListener() {
                                        @Override
                                        public void onGuideDismissed() {
                                            // Visibility is checked when the previous guide is
                                            // dismissed, not when the tour starts.
                                            if (binding.layoutMore.getVisibility() == View.VISIBLE) {
                                                showGuide(getString(R.string.walk_through_challenge_detail_title_3),
                                                        getString(R.string.walk_through_challenge_detail_body_3), binding.layoutMore, 17,
                                                        new BaseActivity.GuideDismissedListener() {
                                                            @Override
                                                            public void onGuideDismissed() {

                                                            }
                                                        });
                                            }
                                        }
                                    });
                        }
                    });
        } else {
            // Same tail as the branch above, starting from the score sheet step.
            showGuide(getString(R.string.walk_through_challenge_detail_title_2),
                    getString(R.string.walk_through_challenge_detail_body_2), scoreBinding.layoutScore, 17,
                    new BaseActivity.GuideDismissedListener() {
                        @Override
                        public void onGuideDismissed() {
                            if (binding.layoutMore.getVisibility() == View.VISIBLE) {
                                showGuide(getString(R.string.walk_through_challenge_detail_title_3),
                                        getString(R.string.walk_through_challenge_detail_body_3), binding.layoutMore, 17,
                                        new BaseActivity.GuideDismissedListener() {
                                            @Override
                                            public void onGuideDismissed() {

                                            }
                                        });
                            }
                        }
                    });
        }

        // The flag is stored as soon as the first guide is requested, so a tour left halfway is
        // not shown again.
        Prefs.putBoolean("MAIN_SHOW_CASE_CHALLENGE_DETAIL_COMPLETED", true);
    }

    // displayer

    @SuppressLint("SetTextI18n")
    private void displayChallenge() {
        // A finished challenge skips the detail view: with no players it opens the empty result
        // screen, otherwise the normal one, and closes this screen.
        if (challenge.isFinished()) {
            Intent intent;

            if (challenge.getTotalPlayedPlayerCount() == 0) {
                intent = new Intent(self, ChallengeResultEmptyActivity.class);
            } else {
                intent = new Intent(self, ChallengeResultActivity.class);
            }

            intent.putExtra("INTENT_CHALLENGE", challenge);
            startActivity(intent);
            finish();

            return;
        }

        // The avatar falls back to the default drawable when loading the image fails.
        final ModelUser user = challenge.getUser();
        if (user != null) {
            Glide.with((Context) self) //
                    .load(Url.getFullImageUrl(user.getImgUrl())).error(R.drawable.ic_default_avatar) //
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)) //
                    .into(binding.ivAvatar);
        }

        // Own-question challenges show their title in place of the reward and logo; INVISIBLE
        // keeps their space in the layout.
        if (challenge.isOwnQuestionChallenge()) {
            binding.lblRewardTitle.setVisibility(View.INVISIBLE);
            binding.lblReward.setVisibility(View.INVISIBLE);
            binding.ivCategoryLogo.setVisibility(View.INVISIBLE);
            binding.lblChallengeTitle.setText(challenge.getTitle());
            binding.lblChallengeTitle.setVisibility(View.VISIBLE);
        } else {
            binding.lblRewardTitle.setVisibility(View.VISIBLE);
            binding.lblReward.setVisibility(View.VISIBLE);

            // Public challenges show their logo if one is set, otherwise their title.
            if (challenge.isPublicChallenge()) {
                if (challenge.getLogoUrl() != null && !challenge.getLogoUrl().isEmpty()) {
                    Glide.with((Context) self) //
                            .load(Url.getFullImageUrl(challenge.getLogoUrl())) //
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)) //
                            .into(binding.ivCategoryLogo);
                } else {
                    binding.ivCategoryLogo.setVisibility(View.INVISIBLE);
                    binding.lblChallengeTitle.setText(challenge.getTitle());
                    binding.lblChallengeTitle.setVisibility(View.VISIBLE);
                }
            } else if (category != null) {
                // A category with getIsCreatedUser() of 0 shows its logo; any other value shows
                // the category title as text.
                category = challenge.getCategory();
                if (category.getIsCreatedUser() == 0) {
                    String logoUrl = category.getLogoUrl();
                    Glide.with((Context) self) //
                            .load(Url.getFullImageUrl(logoUrl)) //
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)) //
                            .into(binding.ivCategoryLogo);
                    binding.ivCategoryLogo.setVisibility(View.VISIBLE);
                    binding.lblChallengeTitle.setVisibility(View.GONE);
                } else {
                    binding.ivCategoryLogo.setVisibility(View.INVISIBLE);
                    binding.lblChallengeTitle.setText(category.getTitle());
                    binding.lblChallengeTitle.setVisibility(View.VISIBLE);
                }
            } else {
                // With no public logo and no category, the title becomes the owner's username
                // inserted into a string resource, left unset without a user.
                binding.ivCategoryLogo.setVisibility(View.INVISIBLE);
                binding.lblChallengeTitle.setVisibility(View.VISIBLE);

                if (user != null) {
                    final String title = getString(R.string.challenge_detail_screen_whos_challenge, user.getUsername());

                    binding.lblChallengeTitle.setText(title);
                }
            }
        }

        // The code area appears only when the challenge has a code; tapping it opens the invite
        // dialog by hand.
        final ModelCode code = challenge.getCode();
        if (code != null) {
            binding.lblCode.setText(code.getCode());
            binding.layoutCode.setVisibility(View.VISIBLE);

            binding.layoutCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInviteDialog(false);
                }
            });

            // A just-created challenge opens the invite dialog once on its own; inviteDialogShowed
            // stops repeats.
            if (challengeJustCreated && !inviteDialogShowed) {
                showInviteDialog(true);
            }
        } else {
            binding.layoutCode.setVisibility(View.GONE);
        }

        binding.lblReward.setText(challenge.getRewardTitle());

        // An end date that cannot be parsed, or one already past, leaves the time labels untouched
        // and starts no timer.
        Date date = DateUtils.getFormattedDate(challenge.getEndDate());
        if (date != null) {
            final long endDateTimeStamp = date.getTime();
            final long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
            // Remaining time in milliseconds, e.g. an end 90 seconds from now gives 90,000 and a
            // timer ticking once per second.
            final long timeDiff = endDateTimeStamp - currentTimeStamp;

            if (timeDiff > 0) { // not end date
                endDateTimer = new CountDownTimer(timeDiff, 1000) {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Hours are not wrapped at 24. For 3,723,000 ms: 1 hour, 62 % 60 = 2
                        // minutes, 3,723 % 60 = 3 seconds, shown as 01:02:03; 30 hours left shows
                        // 30.
                        long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                        binding.lblHour.setText(String.format("%02d", hour));
                        binding.lblMinute.setText(String.format("%02d", min));
                        binding.lblSecond.setText(String.format("%02d", sec));
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onFinish() {
                        // At zero the labels read 00:00:00 and the screen moves to the result,
                        // guarded against a second navigation.
                        binding.lblHour.setText(String.format("%02d", 0));
                        binding.lblMinute.setText(String.format("%02d", 0));
                        binding.lblSecond.setText(String.format("%02d", 0));

                        navigateToChallengeResult();
                    }
                }.start();
            }
        }

        // Only a color string starting with "#" is parsed; it tints the whole screen and picks a
        // matching code background.
        final String backgroundColor = challenge.getColor();
        if (backgroundColor != null && backgroundColor.startsWith("#")) {
            binding.layoutChallengeDetail.setBackgroundColor(Color.parseColor(backgroundColor));
            binding.layoutCode.setBackgroundResource(BackgroundUtils.getChallengeDetailCodeBackground(self, backgroundColor));
        }
    }

    /**
     * Called by the score fragment with the challenge count and the number of users who played;
     * the user count is stored for choosing the result screen.
     */
    @Override
    public void onScoreListFetched(final int challengeCount, int userCount) {
        totalPlayedUserCount = userCount;

        // The start button is offered only when challengeCount is zero or less and the challenge
        // is not finished; otherwise it is hidden.
        if (challengeCount <= 0 && !challenge.isFinished()) {
            // Skips the animation when the button is already visible, so repeated score updates do
            // not replay it.
            if (binding.ivStart.getVisibility() != View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(self, R.anim.bounce_with_fade_in);

                // Amplitude 0.2 and frequency 10 shape the bounce of the interpolator.
                double amplitude = 0.2;
                double frequency = 10;
                MyBounceInterpolator interpolator = new MyBounceInterpolator(amplitude, frequency);

                animation.setInterpolator(interpolator);

                // The button becomes visible when the animation starts, so it never shows before
                // its entrance.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        binding.ivStart.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                binding.ivStart.startAnimation(animation);
                // Tapping start asks the server first; the quiz opens only on its approval.
                binding.ivStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkCanPlayChallenge();
                    }
                });
            }
        } else {
            binding.ivStart.setVisibility(View.GONE);
        }

        // Every ScoreBottomSheetFragment in the manager gets the user count as its score tab
        // title.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (final Fragment fragment : fragments) {
            if (fragment instanceof ScoreBottomSheetFragment) {
                ((ScoreBottomSheetFragment) fragment).setScoreTabTitle(userCount);
            }
        }
    }

    // screen change

    private void navigateToChallengeResult() {
        // The guard matters because the countdown end, the already-finished callback and the
        // finish request can each lead here.
        if (changingScreen) {
            return;
        }

        changingScreen = true;

        // Both broadcasts go out before the result screen starts; any receiver of the close action
        // is outside this class.
        closeChallengeScreen();
        sendRefreshBroadcast();

        // No players means the empty result screen; any players means the normal one.
        if (totalPlayedUserCount == 0) {
            Intent intent = new Intent(self, ChallengeResultEmptyActivity.class);
            intent.putExtra("INTENT_CHALLENGE", challenge);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(self, ChallengeResultActivity.class);
            intent.putExtra("INTENT_CHALLENGE", challenge);

            startActivity(intent);
            finish();
        }
    }

    /**
     * Like navigateToChallengeResult, but the normal result screen also gets a snack bar built
     * from the extra points.
     */
    @SuppressLint("DefaultLocale")
    private void navigateToChallengeResultWithSnackBar(ModelExtraPoint extraPoint) {
        if (changingScreen) {
            return;
        }

        changingScreen = true;

        // With no players the snack bar data is dropped and the empty result screen opens.
        if (totalPlayedUserCount == 0) {
            Intent intent = new Intent(self, ChallengeResultEmptyActivity.class);
            intent.putExtra("INTENT_CHALLENGE", challenge);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(self, ChallengeResultActivity.class);

            intent.putExtra("INTENT_CHALLENGE", challenge);

            intent.putExtra("INTENT_SHOW_SNACK_BAR", true);

            int point = extraPoint.getExtraPoint();
            intent.putExtra("INTENT_SNACK_BAR_TITLE", extraPoint.getMessage());
            // The sign goes before the absolute value: 25 gives "+25xp", -10 gives "-10xp", 0
            // gives "+0xp".
            intent.putExtra("INTENT_SNACK_BAR_MESSAGE", String.format("%s%dxp", point >= 0 ? "+" : "-", Math.abs(point)));
            intent.putExtra("INTENT_SNACK_BAR_ICON", R.drawable.ic_extra_point_plus);

            startActivity(intent);
            finish();
        }

        // Here the broadcasts are sent after the new activity is started.
        closeChallengeScreen();
        sendRefreshBroadcast();
    }

    /**
     * An empty intent carrying only an action, sent as a broadcast.
     */
    private void closeChallengeScreen() {
        Intent intent = new Intent();
        intent.setAction("CHALLENGE_FINISHED_BROADCAST_MESSAGE");
        sendBroadcast(intent);
    }

    // timer

    private void cancelTimer() {
        // Safe to call when no timer was started.
        if (endDateTimer != null) {
            endDateTimer.cancel();
        }
    }

    // api call

    private void getChallengeByCode(String code) {
        // Without a signed-in user no request is made and the screen stays as it is.
        final ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        // The loading dialog is dismissed in both onNext and onError.
        showLoadingDialog(false);

        // Runs the request on the io scheduler and delivers the result on the main thread, where
        // init touches the views.
        Subscription subscription = apiService.getChallengeDetailByCode(code, user.getId()) //
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()) //
                .subscribe(new Subscriber<ChallengeDetailResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onNext(ChallengeDetailResponse response) {
                        dismissLoadingDialog();

                        // A nonzero response code is thrown; RxJava routes an exception from
                        // onNext to onError, which shows it.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        challenge = response.getChallenge();
                        init();

                        // Only the code lookup sends a refresh broadcast after loading; the id
                        // lookup does not.
                        sendRefreshBroadcast();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Same flow as getChallengeByCode, keyed by challenge id.
     */
    private void getChallengeById(int challengeId) {
        final ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        showLoadingDialog(false);

        Subscription subscription = apiService.getChallengeDetailById(challengeId, user.getId()) //
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()) //
                .subscribe(new Subscriber<ChallengeDetailResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onNext(ChallengeDetailResponse response) {
                        dismissLoadingDialog();

                        // As above, a nonzero code ends in onError through the thrown exception.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        challenge = response.getChallenge();
                        init();
                    }
                });

        subscriptions.add(subscription);

    }

    /**
     * Asks the server whether this user on this device may play before opening the quiz.
     */
    private void checkCanPlayChallenge() {
        final ModelUser user = LoginService.getCurrentUser();
        // Without a signed-in user the start button is hidden, as no check can be made.
        if (user == null) {
            binding.ivStart.setVisibility(View.GONE);
            return;
        }

        showLoadingDialog(false);

        // The device is identified by the Android secure ANDROID_ID setting.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        Subscription subscription = apiService.checkCanPlay(user.getId(), challenge.getId(), deviceId) //
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()) //
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<CheckCanPlayChallengeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onNext(CheckCanPlayChallengeResponse response) {

                        dismissLoadingDialog();

                        // Code 0 opens the quiz and closes this screen; 2 and 3 show their limit
                        // dialogs; any other code shows the server message.
                        switch (response.getCode()) {
                            case 0:
                                // The just-created flag is passed on with the challenge.
                                Intent intent = new Intent(self, QuizActivity.class);
                                intent.putExtra("INTENT_CHALLENGE", challenge);
                                intent.putExtra("INTENT_CHALLENGE_CREATED", challengeJustCreated);

                                startActivity(intent);

                                finish();

                                break;
                            // Shows ChallengeDeviceLimitErrorDialog and leaves the user on this
                            // screen.
                            case 2:
                                new ChallengeDeviceLimitErrorDialog(self).showDialog();
                                break;
                            // Shows ChallengeUserLimitErrorDialog and leaves the user on this
                            // screen.
                            case 3:
                                new ChallengeUserLimitErrorDialog(self).showDialog();
                                break;
                            // Wraps the server message in an exception so it uses the shared error
                            // display.
                            default:
                                showError(new RuntimeException(response.getMessage()));
                                break;
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Ends the challenge on the server for the signed-in owner, then moves to the result screen.
     */
    private void finishChallenge() {
        final ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        // Score refresh stops on the first ScoreBottomSheetFragment found before the finish
        // request goes out.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (final Fragment fragment : fragments) {
            if (fragment instanceof ScoreBottomSheetFragment) {
                ((ScoreBottomSheetFragment) fragment).stopScoreRefresh();
                break;
            }
        }

        // Subscriptions are cleared first; the finish request is then added as the only entry.
        clearSubscriptions();

        // No loading dialog is shown for this request.
        Subscription subscription = apiService.finishChallenge(user.getId(), challenge.getId()) //
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<FinishChallengeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(FinishChallengeResponse finishChallengeResponse) {
                        if (finishChallengeResponse.getCode() != 0) {
                            throw new RuntimeException(finishChallengeResponse.getMessage());
                        }

                        final ModelExtraPoint extraPoint = finishChallengeResponse.getExtraPoint();
                        // Extra points from the response choose the result screen with a snack
                        // bar; without them the plain navigation runs.
                        if (extraPoint != null) {
                            navigateToChallengeResultWithSnackBar(extraPoint);
                        } else {
                            navigateToChallengeResult();
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    // share link

    /**
     * Generate a short dynamic link for sharing the challenge code
     */
    private void generateShareLink() {
        // Needs the challenge code for the link; the owner only changes the preview title.
        final ModelCode code = challenge.getCode();
        final ModelUser user = challenge.getUser();

        // Without a code no link can be built: the cache is cleared and the user is told.
        if (code == null || code.getCode() == null) {
            shareLink = null;

            final String msg = getString(R.string.challenge_detail_cannot_generate_share_link);
            Toast.makeText(self, msg, Toast.LENGTH_SHORT).show();

            return;
        }

        // A cached link is reused with no new request.
        if (shareLink != null) {
            return;
        }

        // The iOS bundle id, store id and minimum version come from string resources.
        final String bundleId = getString(R.string.ios_app_store_bundle_id);
        final String appStoreId = getString(R.string.ios_app_store_id);
        final String minimumVersion = getString(R.string.ios_app_store_minimum_version);

        // The preview title is a fixed string unless the challenge has an owner, whose username
        // fills a string resource.
        String title = "UMPA";

        if (user != null) {
            title = getString(R.string.challenge_detail_screen_whos_challenge, user.getUsername());
        }

        final String description = getString(R.string.challenge_detail_share_link_social_description);

        // Builds a short Firebase Dynamic Link whose deep link carries the code as a query
        // parameter; the completion listener is bound to this activity, so the Tasks API drops it
        // once the activity stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink() //
                .setLink(Uri.parse("https://www.quizapp.example/share?code=" + code.getCode())) //
                .setDomainUriPrefix("https://share.quizapp.example/") //
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("hashtag.cta.android.app") //
                        .setMinimumVersion(32) //
                        .build()) //
                .setIosParameters(new DynamicLink.IosParameters.Builder(bundleId) //
                        .setAppStoreId(appStoreId) //
                        .setMinimumVersion(minimumVersion) //
                        .build()) //
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder() //
                        .setTitle(title) //
                        .setDescription(description) //
                        .setImageUrl(Uri.parse("https://quizapp.example/img/share.png")) //
                        .build()) //
                .buildShortDynamicLink() //
                .addOnCompleteListener(ChallengeDetailActivity.this, task -> onShareLinkResult(task))
                .addOnFailureListener(e -> onShareLinkFailure(e));
    }

    /**
     * On success with a non-null short link, the link is cached and given to an open invite
     * dialog; a success without a link changes nothing.
     */
    private void onShareLinkResult(@NonNull Task<ShortDynamicLink> task) {

        if (task.isSuccessful()) {
            Uri uri = task.getResult().getShortLink();

            if (uri != null) {
                shareLink = uri.toString();
                if (inviteDialog != null) {
                    inviteDialog.setShareLink(shareLink);
                }
            }
        } else if (task.getException() == null) {
            // A task that ends without success or exception clears the cache so the next invite
            // request tries again, and an open dialog is told there is no link; failures with an
            // exception are handled by onShareLinkFailure.
            shareLink = null;
            if (inviteDialog != null) {
                inviteDialog.setShareLink(null);
            }

            final String msg = getString(R.string.challenge_detail_cannot_generate_share_link);
            Toast.makeText(self, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the cache so the next invite tries again and tells an open dialog that no link is
     * available.
     */
    private void onShareLinkFailure(@NonNull Exception e) {
        shareLink = null;

        if (inviteDialog != null) {
            inviteDialog.setShareLink(null);
        }

        final String msg = getString(R.string.challenge_detail_cannot_generate_share_link);
        Toast.makeText(self, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Create and show invite dialog
     *
     * @param dialog true when shown automatically right after the challenge was created
     */
    private void showInviteDialog(boolean dialog) {
        // Marked before the dialog is built, so the automatic invite from displayChallenge runs at
        // most once.
        inviteDialogShowed = true;

        // With a cached link the dialog gets it right away; otherwise it opens without one and
        // receives it later through setShareLink.
        if (shareLink != null) {
            inviteDialog = ChallengeInviteDialog.newInstance(dialog, challenge, shareLink);
        } else {
            inviteDialog = ChallengeInviteDialog.newInstance(dialog, challenge);
            generateShareLink();
        }

        // The dialog is given the detail layout as the view to share.
        inviteDialog.setLayoutShareScreen(binding.layoutChallengeDetail);
        inviteDialog.show(getSupportFragmentManager(), "challengeInviteDialog");
    }

    /**
     * Also reachable through the bottom-sheet interface, not only from the More menu.
     */
    @Override
    public void finishChallengeButtonClicked() {
        String message = getString(R.string.challenge_detail_are_you_sure_to_finish_challenge);

        // Finishing is confirmed in a dialog first.
        ConfirmDialog dialog = new ConfirmDialog(self, R.drawable.ic_star, 19, message);
        dialog.setDialogOnClickListener(new ConfirmDialog.DialogClickListener() {
            @Override
            public void onClickProceed() {
                // Proceeding runs the finish request; cancelling does nothing.
                finishChallenge();
            }

            @Override
            public void onCancelProceed() {

            }
        });

        dialog.showDialog();
    }
}
