/*
 * Shows a business page passed in the launching intent: a header pager of business info, the first
 * challenge as the current one with a join button and a countdown, the other challenges in a
 * vertical list, and recent winners in a horizontal list. The current challenge drives one
 * CountDownTimer toward its start or end time. When that timer runs out, a delayed runnable
 * re-queries the page's code through checkCode, which either redraws this screen with fresh data
 * or moves to another screen. Joining runs checkCanPlayChallenge, then a pin or payment dialog,
 * then payChallengeTax when a tax is due, and ends in QuizActivity. Every network call subscribes
 * on the io scheduler, delivers on the main thread and is added to subscriptions.
 */
package hashtag.cta.android.app.ui.business_page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityBusinessPageBinding;
import hashtag.cta.android.app.model.ModelBusinessPage;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelExtraPoint;
import hashtag.cta.android.app.model.ModelReward;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.ModelWinner;
import hashtag.cta.android.app.model.response.ChallengeDetailResponse;
import hashtag.cta.android.app.model.response.CheckCanPlayChallengeResponse;
import hashtag.cta.android.app.model.response.CheckCodeResponse;
import hashtag.cta.android.app.model.response.PayChallengeResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.business_page.package_challenges.PackageChallengeAdapter;
import hashtag.cta.android.app.ui.business_page.package_challenges.PackageChallengeInterface;
import hashtag.cta.android.app.ui.business_page.package_challenges.PackageChallengeItemSpaceDecoration;
import hashtag.cta.android.app.ui.business_page.winners.RecentWinnerAdapter;
import hashtag.cta.android.app.ui.business_page.winners.RecentWinnerInterface;
import hashtag.cta.android.app.ui.business_page.winners.RecentWinnerItemSpaceDecoration;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.challenge.quiz.QuizActivity;
import hashtag.cta.android.app.ui.challenge.result.BusinessChallengeResultActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultEmptyActivity;
import hashtag.cta.android.app.ui.custom.ChallengeDeviceLimitErrorDialog;
import hashtag.cta.android.app.ui.custom.ChallengeUserLimitErrorDialog;
import hashtag.cta.android.app.ui.custom.CodeExpiredDialog;
import hashtag.cta.android.app.ui.home.challenges.public_challenge.PaymentConfirmDialog;
import hashtag.cta.android.app.ui.home.challenges.public_challenge.PinCodeConfirmDialog;
import hashtag.cta.android.app.ui.home.extra_point.ExtraPointActivity;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BusinessPageActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    private ActivityBusinessPageBinding binding;
    private PackageChallengeAdapter adapter;
    private RecentWinnerAdapter winnerAdapter;
    /**
     * Page currently on screen; set by initData and replaced when checkCode returns fresh page
     * data with challenges. The refresh listener and the timers' recheck read its code.
     */
    private ModelBusinessPage businessPage;
    /**
     * Only one timer is kept at a time: initJoinButton cancels the previous one before it may
     * create another, and onDestroy cancels it.
     */
    private CountDownTimer challengeTimer;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    /**
     * handler and runnable are created only when a countdown finishes, so onDestroy checks both
     * for null before removing the pending recheck.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Non-null while the blinking live indicator runs; startLiveAnimation uses it as a guard and
     * stopLiveAnimation resets it so the animation can start again.
     */
    private AlphaAnimation liveAnimation;

    @Override
    public final void onDestroy() {
        // Teardown order: pending requests are dropped first, then the countdown and the delayed
        // recheck, so neither can call checkCode or touch views after the activity is gone.
        super.onDestroy();
        clearSubscriptions();
        if (challengeTimer != null) {
            challengeTimer.cancel();
        }
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        stopLiveAnimation();
        // Any exception from unregistering is only logged, so teardown still completes when the
        // callback was never registered because onCreate returned early.
        try {
            binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        } catch (Exception e) {
            Timber.e("Error: " + e.getMessage());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before the intent check so it already exists when onDestroy runs
        // after an early finish.
        binding = ActivityBusinessPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This local shadows the field; initData copies it into the field only after the views
        // exist.
        ModelBusinessPage businessPage = getIntent().getParcelableExtra("INTENT_BUSINESS_PAGE");
        // Without a page there is nothing to display, so the user gets a short error toast and the
        // activity closes before any view setup.
        if (businessPage == null) {
            String errorText = getString(R.string.something_is_wrong);
            Toast.makeText(self, errorText, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Views and adapters must exist before initData, because displayDetail hands data straight
        // to adapter and winnerAdapter.
        initView();
        initData(businessPage);
    }

    private void initView() {
        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvHowToWinInfo.setText(R.string.business_page_how_to_win_info);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull-to-refresh spinner is stopped at once; checkCode shows its own loading
                // dialog while the page is fetched again.
                binding.swipeRefreshLayout.setRefreshing(false);
                // Re-queries the code of the page on screen; if no user is logged in, checkCode
                // returns without doing anything.
                checkCode(businessPage.getCode());
            }
        });
        initChallenges();
        initRecentWinners();
    }

    private void initRecentWinners() {
        RecentWinnerInterface listener = new RecentWinnerInterface() {
            @Override
            public void onRecentWinnerClicked(ModelWinner winner) {
                // A winner entry leads to that challenge's result screen, fetched by id.
                getChallengeById(winner.getChallengeId());
            }
        };

        winnerAdapter = new RecentWinnerAdapter(self, listener);
        binding.rvWinners.setLayoutManager(new LinearLayoutManager(self, RecyclerView.HORIZONTAL, false));
        binding.rvWinners.setNestedScrollingEnabled(false);

        // getDimensionPixelSize returns a size in pixels, rounded from the dimension resource,
        // even though the variable name says dp.
        int spaceInDp = getResources().getDimensionPixelSize(R.dimen.recent_winner_item_space);
        binding.rvWinners.addItemDecoration(new RecentWinnerItemSpaceDecoration(spaceInDp));
        binding.rvWinners.setAdapter(winnerAdapter);
    }

    private void initChallenges() {
        PackageChallengeInterface listener = new PackageChallengeInterface() {
            @Override
            public void onPackageChallengeItemClicked(ModelChallenge challenge) {

            }
        };

        // Stored in the adapter field, which displayDetail fills with every challenge except the
        // first.
        adapter = new PackageChallengeAdapter(self, 1, listener);

        int spaceInDp = getResources().getDimensionPixelSize(R.dimen.package_challenge_item_space);
        binding.rvChallenges.addItemDecoration(new PackageChallengeItemSpaceDecoration(spaceInDp));
        binding.rvChallenges.setLayoutManager(new LinearLayoutManager(self));
        binding.rvChallenges.setNestedScrollingEnabled(false);
        binding.rvChallenges.setAdapter(adapter);
    }

    private void initData(ModelBusinessPage businessPage) {
        // Stored in the field so later steps and callbacks (initViewPager, displayDetail, the
        // refresh listener and the timers) read the same page.
        this.businessPage = businessPage;
        if (this.businessPage == null) {
            String errorText = getString(R.string.something_is_wrong);
            Toast.makeText(self, errorText, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Runs on first display and again each time checkCode delivers new page data, so the pager
        // adapter and indicator are rebuilt each time.
        initViewPager();
        displayDetail();
    }

    private void initViewPager() {
        BusinessInfoViewPagerAdapter adapter = new BusinessInfoViewPagerAdapter(this, businessPage);
        binding.viewPager.setAdapter(adapter);
        // The dot indicator gets one dot per pager page and starts on the first.
        binding.pageIndicatorView.setCount(adapter.getItemCount());
        binding.pageIndicatorView.setSelection(0);

        // Keeps the indicator dot in step with the page the user swipes to; kept in a field so
        // onDestroy can unregister it.
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.pageIndicatorView.setSelection(position);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);
    }

    private void displayDetail() {
        // The page code is shown with a leading '#', e.g. code ABC shows as #ABC.
        binding.lblCode.setText(String.format("#%s", businessPage.getCode()));

        // Copied into a new list so removing the first item below leaves the page's own list
        // unchanged.
        ArrayList<ModelChallenge> challenges = new ArrayList<>(businessPage.getChallenges());
        if (challenges.size() > 0) {
            // The first challenge is the current one shown in the header card; the rest go to the
            // list. For example, with 3 challenges the first fills the card and 2 appear in the
            // list, and with only 1 the list is empty and its title and section are hidden.
            ModelChallenge challenge = challenges.get(0);
            if (challenge != null) {
                displayCurrentChallenge(challenge);
            }

            challenges.remove(0);
            adapter.setChallenges(challenges);
            if (challenges.size() == 0) {
                binding.tvChallenges.setVisibility(View.GONE);
                binding.layoutChallenges.setVisibility(View.GONE);
            }

            binding.layoutNoChallenge.setVisibility(View.GONE);
        } else {
            binding.layoutChallenge.setVisibility(View.GONE);
            binding.tvChallenges.setVisibility(View.GONE);
            binding.layoutChallenges.setVisibility(View.GONE);
            binding.layoutNoChallenge.setVisibility(View.VISIBLE);
        }

        ArrayList<ModelWinner> winners = businessPage.getWinners();
        // The winners list is handed to the adapter as is and its size decides whether the winners
        // title shows, so getWinners must not return null here.
        winnerAdapter.setWinners(winners);
        if (winners.size() > 0) {
            binding.tvWinners.setVisibility(View.VISIBLE);
        } else {
            binding.tvWinners.setVisibility(View.GONE);
        }
    }

    @SuppressLint("DefaultLocale")
    private void displayCurrentChallenge(ModelChallenge challenge) {
        binding.tvGameTitle.setText(challenge.getTitle());
        // The challenge logo is loaded through Glide with a fire icon shown while loading and on
        // failure, caching both original and transformed images on disk.
        Glide.with((Context) self).load(Url.getFullImageUrl(challenge.getLogoUrl()))
                .placeholder(R.drawable.ic_challenges_fire)
                .error(R.drawable.ic_challenges_fire)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivChallengeFire);

        // Only the first reward is shown; when there is none, the whole reward block is hidden.
        ModelReward reward = challenge.getFirstReward();
        if (reward != null) {
            binding.tvChallengeReward.setText(reward.getTitle());
            Glide.with((Context) self).load(Url.getFullImageUrl(reward.getImgUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivReward);
        } else {
            binding.layoutReward.setVisibility(View.GONE);
        }
        // The extra-point view shows the challenge tax, the cost to join; its visibility is set in
        // initJoinButton.
        binding.extraPoint.setExtraPoint(challenge.getTax());
        initJoinButton(challenge);
    }

    private void initJoinButton(ModelChallenge challenge) {
        // A previous countdown is cancelled first so a redraw after checkCode never leaves two
        // timers writing to the same text view.
        if (challengeTimer != null) {
            challengeTimer.cancel();
        }
        // A finished challenge leaves the button, icons and time text in whatever state the layout
        // or an earlier draw left them.
        if (challenge.isFinished()) {
            return;
        }

        if (challenge.isStarted()) {
            // Already played: the button reads as joined and opens the challenge detail instead of
            // the quiz.
            if (challenge.isPlayed()) {
                binding.tvCreateChallenge.setText(R.string.challenge_joined_button);
                binding.ivGlove.setVisibility(View.VISIBLE);
                binding.extraPoint.setVisibility(View.GONE);
                binding.ivLock.setVisibility(View.GONE);
                binding.layoutJoinChallenge.setBackground(ContextCompat.getDrawable(self, R.drawable.business_page_challenge_white));
                binding.layoutJoinChallenge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(self, ChallengeDetailActivity.class);
                        intent.putExtra("INTENT_CHALLENGE", challenge);
                        startActivity(intent);
                    }
                });
            } else {
                // Not yet played: a lock icon replaces the cost when the challenge needs a pin,
                // since pinned challenges skip payment in the join flow.
                String pinCode = challenge.getPin();
                if (pinCode != null && !pinCode.isEmpty()) {
                    binding.ivLock.setVisibility(View.VISIBLE);
                    binding.extraPoint.setVisibility(View.GONE);
                } else {
                    binding.ivLock.setVisibility(View.GONE);
                    binding.extraPoint.setVisibility(View.VISIBLE);
                }
                binding.tvCreateChallenge.setText(R.string.challenge_join_button);
                binding.ivGlove.setVisibility(View.VISIBLE);
                binding.layoutJoinChallenge.setBackground(ContextCompat.getDrawable(self, R.drawable.business_page_challenge_green));
                // The join button gets its click action only once the server confirms the user may
                // play; until then clicking it does nothing new.
                checkCanPlayChallenge(challenge);
            }
            // The live icon blinks while the challenge is running.
            binding.ivLive.setImageResource(R.drawable.ic_package_challenge_live);
            startLiveAnimation();

            // Counts down to the end time; a null date, when the string cannot be parsed, leaves
            // no timer and the time text unchanged.
            Date countDownDate = DateUtils.getFormattedDate(challenge.getEndDate());
            if (countDownDate != null) {
                // Math.abs keeps the duration positive even when the end time has already passed,
                // in which case the timer runs for that same distance.
                long timeGap = Math.abs(countDownDate.getTime() - Calendar.getInstance().getTimeInMillis());
                // Adds five seconds and ticks every second. Example: an end 2 h 3 min 4 s away
                // gives 7,389,000 ms, so the first tick shows 2 hours, 3 minutes and 9 seconds.
                challengeTimer = new CountDownTimer(timeGap + 5000, 1000) {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onTick(long millisUntilFinished) {
                        // Hours are not wrapped at 24, so a challenge two days away shows 48 or
                        // more hours; minutes and seconds are taken modulo 60.
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60L;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60L;
                        String timeText;
                        // Under one hour only minutes and seconds are shown, e.g. 59,999 ms gives
                        // 00 and 59.
                        if (hours == 0) {
                            timeText = String.format("%02d " + BusinessPageActivity.this.getString(R.string.short_time_minute)
                                            + " : " + "%02d " + BusinessPageActivity.this.getString(R.string.short_time_second),
                                    minutes, seconds);
                        } else {
                            // Exactly one hour uses the singular time_hour string; two or more use
                            // time_hours.
                            int timeType = hours > 1 ?
                                    R.string.time_hours : R.string.time_hour;
                            String stringFormat = "%02d " + BusinessPageActivity.this.getString(timeType)
                                    + " : " + "%02d " + BusinessPageActivity.this.getString(R.string.short_time_minute)
                                    + " : " + "%02d " + BusinessPageActivity.this.getString(R.string.short_time_second);
                            timeText = String.format(stringFormat, hours, minutes, seconds);
                        }
                        binding.tvChallengeTime.setText(timeText);
                    }

                    @Override
                    public void onFinish() {
                        // The final text is forced to zero minutes and zero seconds, since the
                        // last tick may have shown a second or more.
                        String timeText = "%02d " + BusinessPageActivity.this.getString(R.string.short_time_minute)
                                + " : " + "%02d " + BusinessPageActivity.this.getString(R.string.short_time_second);
                        String finishedText = String.format(timeText, 0, 0);
                        binding.tvChallengeTime.setText(finishedText);
                        // After a 3 second delay the page is queried again so the card moves to
                        // its next state (started or finished) with server data; the runnable is
                        // kept in a field so onDestroy can cancel it.
                        handler = new Handler(Looper.getMainLooper());
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                recheckOnFinish();
                            }
                        };
                        handler.postDelayed(runnable, 3000);
                    }

                    private void recheckOnFinish() {
                        checkCode(businessPage.getCode());
                    }
                };
                challengeTimer.start();
            }
        } else {
            // Not started yet: the time text shows a relative day title from DateUtils and the
            // start time as HH:mm, followed by the challenge_time_hour string.
            String timeText = "%s %s " + getString(R.string.challenge_time_hour);
            timeText = String.format(timeText,
                    DateUtils.getNearbyDateTitle(self, challenge.getStartDate()),
                    DateUtils.getFormattedDateString(challenge.getStartDate(), "HH:mm"));
            binding.tvChallengeTime.setText(timeText);
            // Glove, lock and cost are hidden and the live icon is swapped for a loading icon
            // while the challenge is still waiting to start.
            binding.ivGlove.setVisibility(View.GONE);
            binding.ivLock.setVisibility(View.GONE);
            binding.extraPoint.setVisibility(View.GONE);
            binding.ivLive.setImageResource(R.drawable.ic_load);
            stopLiveAnimation();
            binding.layoutJoinChallenge.setBackground(ContextCompat.getDrawable(self, R.drawable.business_page_challenge_white));
            // Until the start time, clicking only explains that the challenge has not started.
            binding.layoutJoinChallenge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(self, getString(R.string.challenge_not_started), Toast.LENGTH_SHORT).show();
                }
            });

            // Counts down to the start time with the same five-second margin, text format and
            // delayed recheck as the running-challenge timer above.
            Date startDate = DateUtils.getFormattedDate(challenge.getStartDate());
            if (startDate != null) {
                long timeGap = Math.abs(startDate.getTime() - Calendar.getInstance().getTimeInMillis());
                // Same example as above: a start 2 h 3 min 4 s away gives a first tick of 2 hours,
                // 3 minutes and 9 seconds.
                challengeTimer = new CountDownTimer(timeGap + 5000, 1000) {

                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onTick(long millisUntilFinished) {
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60L;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60L;
                        String timeText;
                        if (hours == 0) {
                            timeText = String.format("%02d " + BusinessPageActivity.this.getString(R.string.short_time_minute)
                                            + " : " + "%02d " + BusinessPageActivity.this.getString(R.string.short_time_second),
                                    minutes, seconds);
                        } else {
                            int timeType = hours > 1 ?
                                    R.string.time_hours : R.string.time_hour;
                            String stringFormat = "%02d " + BusinessPageActivity.this.getString(timeType)
                                    + " : " + "%02d " + BusinessPageActivity.this.getString(R.string.short_time_minute)
                                    + " : " + "%02d " + BusinessPageActivity.this.getString(R.string.short_time_second);
                            timeText = String.format(stringFormat, hours, minutes, seconds);
                        }
                        binding.tvChallengeTime.setText(timeText);
                    }

                    @Override
                    public void onFinish() {
                        // The final text is set to zero minutes and zero seconds before the
                        // recheck is scheduled.
                        String timeText = "%02d " + BusinessPageActivity.this.getString(R.string.short_time_minute)
                                + " : " + "%02d " + BusinessPageActivity.this.getString(R.string.short_time_second);
                        String finishedText = String.format(timeText, 0, 0);
                        binding.tvChallengeTime.setText(finishedText);
                        // When the recheck fires, checkCode reloads the page and the card is
                        // redrawn as a started challenge.
                        handler = new Handler(Looper.getMainLooper());
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                recheckOnFinish();
                            }
                        };
                        handler.postDelayed(runnable, 3000);
                    }

                    private void recheckOnFinish() {
                        checkCode(businessPage.getCode());
                    }
                };
                challengeTimer.start();
            }
        }
    }

    /**
     * Opens the result screen of a finished challenge chosen from the winners list. With no
     * logged-in user nothing happens and no dialog is shown.
     */
    private void getChallengeById(int id) {
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        // The loading dialog stays up until onNext or onError dismisses it.
        showLoadingDialog(false);
        Subscription challengeDetailSubscription = apiService.getChallengeDetailById(id, user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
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
                        // A non-zero server code is thrown; RxJava's subscriber wrapper routes an
                        // exception thrown from onNext to onError, which shows the message.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        ModelChallenge challenge = response.getChallenge();
                        // Only finished challenges have results; a missing or still running
                        // challenge gets a generic error toast.
                        if (challenge == null || !challenge.isFinished()) {
                            String errorText = getString(R.string.something_is_wrong);
                            Toast.makeText(self, errorText, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // A challenge no one played goes to the empty-result screen, e.g. 0
                        // players opens ChallengeResultEmptyActivity, and 1 or more open
                        // BusinessChallengeResultActivity.
                        if (challenge.getTotalPlayedPlayerCount() == 0) {
                            Intent intent = new Intent(self, ChallengeResultEmptyActivity.class);
                            intent.putExtra("INTENT_CHALLENGE", challenge);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(self, BusinessChallengeResultActivity.class);
                            intent.putExtra("INTENT_CHALLENGE", challenge);
                            startActivity(intent);
                        }
                    }
                });
        subscriptions.add(challengeDetailSubscription);
    }

    /**
     * Asks the server whether this user and device may play the challenge and, on approval, arms
     * the join button. Without a logged-in user it shows the login dialog at once, with a button
     * for each of the three login providers, and sends no request.
     */
    private void checkCanPlayChallenge(ModelChallenge challenge) {
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            LoginInterface loginInterface = new LoginInterface() {
                @Override
                public void onFacebookLoginClicked() {
                    startActivity(new Intent(self, FacebookLoginActivity.class));
                }

                @Override
                public void onGoogleLoginClicked() {
                    startActivity(new Intent(self, GoogleLoginActivity.class));
                }

                @Override
                public void onLineLoginClicked() {
                    startActivity(new Intent(self, LineLoginActivity.class));
                }
            };
            new LoginDialog(self, loginInterface).showDialog();
            return;
        }

        showLoadingDialog(false);
        // The device is identified by Settings.Secure.ANDROID_ID so the server can apply its
        // per-device play limit.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Subscription subscription = apiService.checkCanPlay(user.getId(), challenge.getId(), deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CheckCanPlayChallengeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(CheckCanPlayChallengeResponse response) {
                        dismissLoadingDialog();
                        // Server result codes: 0 means the user may play, 2 is the device limit, 3
                        // is the user limit, and any other value is shown as an error with the
                        // server message.
                        int code = response.getCode();
                        if (code == 0) {
                            binding.layoutJoinChallenge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The user is read again at click time because the login state
                                    // may have changed since the check ran.
                                    ModelUser user = LoginService.getCurrentUser();
                                    if (user == null) {
                                        LoginInterface loginInterface = new LoginInterface() {
                                            @Override
                                            public void onFacebookLoginClicked() {
                                                startActivity(new Intent(self, FacebookLoginActivity.class));
                                            }

                                            @Override
                                            public void onGoogleLoginClicked() {
                                                startActivity(new Intent(self, GoogleLoginActivity.class));
                                            }

                                            @Override
                                            public void onLineLoginClicked() {
                                                startActivity(new Intent(self, LineLoginActivity.class));
                                            }
                                        };
                                        new LoginDialog(self, loginInterface).showDialog();
                                        return;
                                    }
                                    String pinCode = challenge.getPin();
                                    // A pin-protected challenge asks for the pin and never charges
                                    // a tax in this flow.
                                    if (pinCode != null && !pinCode.isEmpty()) {
                                        PinCodeConfirmDialog dialog = new PinCodeConfirmDialog(self, challenge);
                                        dialog.setDialogClickListener(new PinCodeConfirmDialog.DialogClickListener() {
                                            @Override
                                            public void onClickProceed(String code) {
                                                // The pin is compared without regard to case, e.g. a
                                                // pin of abc accepts ABC; a wrong pin keeps the
                                                // dialog open and shows a toast.
                                                if (pinCode.equalsIgnoreCase(code)) {
                                                    dialog.dismissDialog();
                                                    navigateToQuiz(challenge);
                                                } else {
                                                    String errorText = getString(R.string.challenge_pin_code_not_match);
                                                    Toast.makeText(self, errorText, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                        dialog.showDialog();
                                    } else {
                                        // A free challenge goes straight to the quiz with no
                                        // confirmation.
                                        if (challenge.getTax() == 0) {
                                            navigateToQuiz(challenge);
                                            return;
                                        }

                                        // Whether the user has enough points is computed at click
                                        // time from the cached user, e.g. 50 points against a tax
                                        // of 30 is enough and 20 is not.
                                        boolean isEnoughPoint = user.getExtraPoint() >= challenge.getTax();
                                        PaymentConfirmDialog paymentDialog = new PaymentConfirmDialog(self, challenge, isEnoughPoint);
                                        paymentDialog.setDialogClickListener(new PaymentConfirmDialog.DialogClickListener() {
                                            @Override
                                            public void onClickProceed() {
                                                // With enough points Proceed pays the tax; otherwise
                                                // it opens the screen for getting more extra points.
                                                if (isEnoughPoint) {
                                                    payChallengeTax(challenge);
                                                } else {
                                                    startActivity(new Intent(self, ExtraPointActivity.class));
                                                }
                                            }
                                        });
                                        paymentDialog.showDialog();
                                    }
                                }
                            });
                            return;
                        }

                        if (code == 2) {
                            ChallengeDeviceLimitErrorDialog dialog = new ChallengeDeviceLimitErrorDialog(self);
                            dialog.showDialog();
                            return;
                        }

                        if (code == 3) {
                            ChallengeUserLimitErrorDialog dialog = new ChallengeUserLimitErrorDialog(self);
                            dialog.showDialog();
                            return;
                        }

                        showError(new RuntimeException(response.getMessage()));
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Charges the challenge tax on the server, then opens the quiz, showing the change in points
     * when the response includes it. Without a logged-in user nothing happens.
     */
    private void payChallengeTax(ModelChallenge challenge) {
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        showLoadingDialog(false);
        Subscription subscription = apiService.payChallengeTax(user.getId(), challenge.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PayChallengeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(PayChallengeResponse response) {
                        // A non-zero code is thrown and reaches onError, which dismisses the
                        // loading dialog and shows the error.
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        dismissLoadingDialog();
                        ModelExtraPoint extraPoint = response.getExtraPoint();
                        if (extraPoint != null) {
                            String title = extraPoint.getMessage();
                            int extraPointValue = extraPoint.getExtraPoint();
                            // The sign comes from the value and the number from its absolute
                            // value, e.g. -30 gives -30xp and 15 gives +15xp; 0 takes the minus
                            // format and gives -0xp.
                            String extraPointTextFormat = extraPointValue > 0 ? "+%dxp" : "-%dxp";
                            String extraPointText = String.format(extraPointTextFormat, Math.abs(extraPointValue));
                            // The minus icon is passed for every point change, whatever its sign.
                            navigateToQuizWithSnackBar(title, extraPointText, R.drawable.ic_extra_point_minus, challenge);
                        } else {
                            navigateToQuiz(challenge);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Finishes this page after starting the quiz, so leaving the quiz does not return here.
     */
    private void navigateToQuiz(ModelChallenge challenge) {
        Intent intent = new Intent(self, QuizActivity.class);
        intent.putExtra("INTENT_CHALLENGE", challenge);
        startActivity(intent);
        finish();
    }

    /**
     * Same as navigateToQuiz, with extras that tell QuizActivity to show a snack bar with the
     * given title, text and icon.
     */
    private void navigateToQuizWithSnackBar(String title, String message, int icon, ModelChallenge challenge) {
        Intent intent = new Intent(self, QuizActivity.class);
        intent.putExtra("INTENT_CHALLENGE", challenge);
        intent.putExtra("INTENT_SHOW_SNACK_BAR", true);
        intent.putExtra("INTENT_SNACK_BAR_TITLE", title);
        intent.putExtra("INTENT_SNACK_BAR_MESSAGE", message);
        intent.putExtra("INTENT_SNACK_BAR_ICON", icon);
        startActivity(intent);
        finish();
    }

    /**
     * Looks the code up again and routes by the answer: a challenge opens its detail or an
     * expired-code dialog, a page with a package opens the package page, and a page with
     * challenges redraws this screen. Without a logged-in user nothing happens.
     */
    private void checkCode(String code) {
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }

        showLoadingDialog(false);
        Subscription subscription = apiService.checkCode(code, user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CheckCodeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure, including the exceptions thrown from onNext below, shows a
                    // generic error and closes this page.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        String errorText = getString(R.string.something_is_wrong);
                        Toast.makeText(self, errorText, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onNext(CheckCodeResponse response) {
                        dismissLoadingDialog();
                        if (response.getCode() != 0) {
                            throw new RuntimeException(response.getMessage());
                        }

                        // The response type is compared without regard to case; "challenge" needs
                        // a challenge object and "page" needs page data, otherwise the response
                        // counts as an error.
                        if (response.getType().equalsIgnoreCase("challenge")
                                && response.getChallenge() != null) {
                            ModelChallenge challenge = response.getChallenge();
                            if (challenge.isFinished()) {
                                // A finished challenge shows the expired-code dialog and this page
                                // closes when that dialog is dismissed.
                                CodeExpiredDialog dialog = new CodeExpiredDialog(self, challenge);
                                dialog.showDialog();
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        finish();
                                    }
                                });
                            } else {
                                Intent intent = new Intent(self, ChallengeDetailActivity.class);
                                intent.putExtra("INTENT_CHALLENGE", response.getChallenge());
                                startActivity(intent);
                                // The refresh broadcast is sent before this page finishes and the
                                // challenge detail takes over.
                                sendRefreshBroadcast();
                                finish();
                            }
                        } else if (response.getType().equalsIgnoreCase("page")
                                && response.getBusinessPageData() != null) {
                            ModelBusinessPage businessPage = response.getBusinessPageData();
                            // The code is set on the page object so the next refresh and timer
                            // recheck can query it again.
                            businessPage.setCode(code);
                            // A page with a business package is shown by a different activity, so
                            // this one hands over the page and closes.
                            if (businessPage.getBusinessPackage() != null) {
                                Intent intent = new Intent(self, BusinessPackagePageActivity.class);
                                intent.putExtra("INTENT_BUSINESS_PAGE", businessPage);
                                startActivity(intent);
                                finish();
                            } else if (businessPage.getChallenges() != null) {
                                // onNext already runs on the main thread, so initData runs at once
                                // and redraws the pager, the challenge card and both lists with
                                // the new data.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initData(businessPage);
                                    }
                                });
                            } else {
                                // Page data with neither a package nor a challenge list counts as
                                // an error and closes the page through onError.
                                throw new RuntimeException(response.getMessage());
                            }
                        } else {
                            throw new RuntimeException(response.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void startLiveAnimation() {
        // Returns early while an animation is already running, so repeated redraws of a live
        // challenge do not restart the blink.
        if (liveAnimation != null) {
            return;
        }
        // Fades from fully visible to invisible over 1.5 seconds and back, repeating forever, so
        // one full blink takes 3 seconds.
        liveAnimation = new AlphaAnimation(1.0f, 0.0f);
        liveAnimation.setDuration(1500); // You can manage the blinking time with this parameter
        liveAnimation.setInterpolator(new LinearInterpolator());
        liveAnimation.setRepeatCount(Animation.INFINITE);
        liveAnimation.setRepeatMode(Animation.REVERSE);
        binding.ivLive.startAnimation(liveAnimation);
    }

    private void stopLiveAnimation() {
        if (liveAnimation != null) {
            // The reference is cleared after cancelling so the next call to startLiveAnimation
            // creates and starts a new animation.
            liveAnimation.cancel();
            liveAnimation = null;
        }
    }
}
