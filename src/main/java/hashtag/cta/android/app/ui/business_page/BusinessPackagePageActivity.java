/*
 * Shows one business package reached through a code: its reward, the next unfinished challenge
 * with a join button and countdown, the other open challenges, recent winners and, once the
 * package has ended, the final ranking. onCreate reads the page from the intent and builds the
 * lists in initView. initData then binds the refresh gesture, the info pager and displayDetail,
 * which picks what to show from the package status. Server calls are RxJava 1 subscriptions added
 * to subscriptions; checkCode re-fetches the page by its code and either re-binds this screen or
 * moves to another one. Timers, a delayed handler post and a looping fade animation are kept in
 * fields so they can be replaced and stopped in onDestroy.
 */
package hashtag.cta.android.app.ui.business_page;

import android.annotation.SuppressLint;
import android.content.Context;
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
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ActivityBusinessPackagePageBinding;
import hashtag.cta.android.app.model.ModelBusinessPage;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelExtraPoint;
import hashtag.cta.android.app.model.ModelPackage;
import hashtag.cta.android.app.model.ModelReward;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.ModelWinner;
import hashtag.cta.android.app.model.response.ChallengeDetailResponse;
import hashtag.cta.android.app.model.response.CheckCanPlayChallengeResponse;
import hashtag.cta.android.app.model.response.CheckCodeResponse;
import hashtag.cta.android.app.model.response.GetScoreResponse;
import hashtag.cta.android.app.model.response.PayChallengeResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.business_page.package_challenges.PackageChallengeAdapter;
import hashtag.cta.android.app.ui.business_page.package_challenges.PackageChallengeItemSpaceDecoration;
import hashtag.cta.android.app.ui.business_page.package_detail.PackageDetailActivity;
import hashtag.cta.android.app.ui.business_page.winners.RecentWinnerAdapter;
import hashtag.cta.android.app.ui.business_page.winners.RecentWinnerItemSpaceDecoration;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.challenge.quiz.QuizActivity;
import hashtag.cta.android.app.ui.challenge.result.BusinessChallengeResultActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultEmptyActivity;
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

/**
 * self, apiService, subscriptions and the loading, error and refresh helpers used below are
 * inherited from BaseActivity rather than declared here.
 */
public class BusinessPackagePageActivity extends BaseActivity {

    /**
     * Guards handlePackageInfoClick against opening PackageDetailActivity twice from quick taps;
     * it is set on the first tap and cleared in onResume when the user comes back.
     */
    private boolean somethingClicked = false;

    /**
     * Asks the server whether the current user may play this challenge on this device. Only a
     * success reply attaches the join click listener, so until then the join button keeps whatever
     * listener it had before. It is called from initJoinButton each time a started, unplayed
     * challenge is displayed.
     */
    private void checkCanPlayChallenge(final ModelChallenge challenge) {
        final ModelUser user = LoginService.getCurrentUser();
        // With no logged-in user, the login choices are offered right away instead of a server
        // check, and no join listener is set.
        if (user == null) {
            final LoginInterface loginInterface = new LoginInterface() {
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
        // The device's ANDROID_ID is sent along with the user and challenge ids, so the server can
        // judge the play right per device as well as per user.
        final String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Subscription subscription = apiService.checkCanPlay(user.getId(),
                challenge.getId(), androidId)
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
                    public void onNext(CheckCanPlayChallengeResponse checkCanPlayChallengeResponse) {
                        dismissLoadingDialog();
                        // A non-zero code is thrown inside onNext, which RxJava 1 routes to this
                        // subscriber's onError and so to showError. The loading dialog is
                        // dismissed first because onError here does not dismiss it.
                        if (checkCanPlayChallengeResponse.getCode() != 0) {
                            throw new RuntimeException(checkCanPlayChallengeResponse.getMessage());
                        }
                        // Reached only when the server returned code 0, so the join flow in
                        // onJoinChallengeClick is never wired before the server has allowed the
                        // play.
                        initJoinButtonClickListener(challenge);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Re-fetches the page for a code and decides where the user goes next: an expired-code dialog,
     * a challenge detail, this screen re-bound with fresh data, or the plain business page. It is
     * used by pull-to-refresh and by both countdown timers when they finish.
     */
    private void checkCode(final String code) {
        final ModelUser user = LoginService.getCurrentUser();
        // Logged-out users get no lookup and no feedback; the screen stays as it is.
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

                    @Override
                    public void onError(Throwable e) {
                        // Every failure ends up here, including the RuntimeExceptions thrown from
                        // onNext for a non-zero code or an unknown reply, so any bad reply closes
                        // this screen after a toast.
                        dismissLoadingDialog();
                        final String errorMessage = getString(R.string.something_is_wrong);
                        Toast.makeText(self, errorMessage, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onNext(CheckCodeResponse checkCodeResponse) {
                        dismissLoadingDialog();
                        if (checkCodeResponse.getCode() != 0) {
                            throw new RuntimeException(checkCodeResponse.getMessage());
                        }
                        // A challenge reply with a null challenge does not return here; it falls
                        // through to the page check below and, failing that, to the final throw.
                        if (checkCodeResponse.getType().equalsIgnoreCase("challenge")) {
                            final ModelChallenge challenge = checkCodeResponse.getChallenge();
                            if (challenge != null) {
                                // An already finished challenge shows the expired dialog, and this
                                // activity finishes only once that dialog is dismissed.
                                if (challenge.isFinished()) {
                                    final CodeExpiredDialog dialog = new CodeExpiredDialog(self, challenge);
                                    dialog.showDialog();
                                    dialog.setOnDismissListener(dialog1 -> finish());
                                } else {
                                    Intent intent = new Intent(self, ChallengeDetailActivity.class);
                                    intent.putExtra("INTENT_CHALLENGE", checkCodeResponse.getChallenge());
                                    startActivity(intent);
                                    sendRefreshBroadcast();
                                    finish();
                                }
                                return;
                            }
                        }

                        // A page reply with a package re-binds this same screen; one without a
                        // package but with challenges hands over to BusinessPageActivity instead.
                        if (checkCodeResponse.getType().equalsIgnoreCase("page") &&
                                checkCodeResponse.getBusinessPageData() != null) {
                            final ModelBusinessPage businessPageData = checkCodeResponse.getBusinessPageData();
                            // The code used for the lookup is stored on the new page data so the
                            // code label, later refreshes and the timers' checkCode calls keep
                            // using it.
                            businessPageData.setCode(code);
                            if (businessPageData.getBusinessPackage() != null) {
                                // observeOn already delivers on the main thread, so runOnUiThread
                                // runs initData at once; it replaces businessPage and rebuilds the
                                // pager and details.
                                runOnUiThread(() -> initData(businessPageData));
                                return;
                            }
                            if (businessPageData.getChallenges() != null) {
                                final Intent intent = new Intent(self, BusinessPageActivity.class);
                                intent.putExtra("INTENT_BUSINESS_PAGE", businessPageData);
                                startActivity(intent);
                                finish();
                                return;
                            }
                        }
                        // Any other type, or a page reply with neither a package nor challenges,
                        // is treated as an error and routed to onError, which finishes the
                        // activity.
                        throw new RuntimeException(checkCodeResponse.getMessage());
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Compares the entered pin with the challenge pin ignoring case, so "ab12" matches "AB12". On
     * a match the dialog closes and the quiz starts; on a mismatch only a toast is shown and the
     * dialog stays open for another try.
     */
    private void confirmPinCode(final String pinCode,
                                final PinCodeConfirmDialog pinCodeConfirmDialog,
                                final ModelChallenge challenge,
                                final String cPinCode) {
        if (pinCode.equalsIgnoreCase(cPinCode)) {
            pinCodeConfirmDialog.dismissDialog();
            navigateToQuiz(challenge);
        } else {
            final String errorMessage = getString(R.string.challenge_pin_code_not_match);
            Toast.makeText(self, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("DefaultLocale")
    private void displayCurrentChallenge(final ModelChallenge challenge) {
        final String title = challenge.getTitle();
        binding.tvGameTitle.setText(title);

        //Image
        final String logoUrl = challenge.getLogoUrl();
        final String fullLogoUrl = Url.getFullImageUrl(logoUrl);
        // The fire icon serves as both placeholder and error image, so a missing or failed logo
        // still shows an icon.
        Glide.with((Context) self)
                .load(fullLogoUrl)
                .placeholder(R.drawable.ic_challenges_fire)
                .error(R.drawable.ic_challenges_fire)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivChallengeFire);

        //Reward
        final ModelReward reward = challenge.getFirstReward();
        if (reward != null) {
            binding.layoutReward.setVisibility(View.VISIBLE);
            //Reward name
            binding.tvChallengeReward.setText(reward.getTitle());
            //Glide reward
            final String url = Url.getFullImageUrl(reward.getImgUrl());
            Glide.with((Context) self)
                    .load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivReward);
        } else {
            binding.layoutReward.setVisibility(View.GONE);
        }
        // The tax is the extra-point cost shown on the button; initJoinButton later hides this
        // view for pin-locked, played or not-started challenges.
        binding.extraPoint.setExtraPoint(challenge.getTax());
        initJoinButton(challenge);
    }

    /**
     * Binds the package header and picks the body from the package status: status 2 (ended) shows
     * the final ranking, and any other status shows the open challenges. Recent winners are bound
     * in both cases. It relies on challengeAdapter and winnerAdapter already existing, which
     * initView ensures.
     */
    private void displayDetail() {
        final ModelPackage pack = businessPage.getBusinessPackage();
        // initData and onCreate already check for a package, so this guard only matters if
        // displayDetail gets called some other way.
        if (pack == null) {
            Toast.makeText(self, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        //Name
        binding.tvPackageTitle.setText(pack.getName());

        //Reward
        final ModelReward reward = pack.getReward();
        if (reward != null) {
            //Reward name
            binding.tvPackageReward.setText(reward.getTitle());
            //Glide reward
            final String url = Url.getFullImageUrl(reward.getImgUrl());
            Glide.with((Context) self)
                    .load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivPackageReward);
        } else {
            binding.tvPackageReward.setText("");
            // Resource id 0 clears the image so a reward from an earlier bind does not linger
            // after a refresh.
            binding.ivPackageReward.setImageResource(0);
        }

        //Code
        if (pack.getStatus() == 2) {
            binding.lblCode.setVisibility(View.GONE);
        } else {
            final String codePrefix = "#";
            final String code = businessPage.getCode();
            binding.lblCode.setText(codePrefix + code);
            binding.lblCode.setVisibility(View.VISIBLE);
        }

        //Dynamic content
        if (pack.getStatus() == 2) {
            //Package has ended
            binding.layoutChallenges.setVisibility(View.GONE);
            binding.layoutChallengeContent.setVisibility(View.GONE);
            binding.layoutPackageWinners.setVisibility(View.VISIBLE);
            // On an ended package the detail button reuses the package info click, so it goes
            // through the same double-tap guard.
            binding.layoutShowDetail.setOnClickListener(this::openPackageInfoFromResult);
            getPackageScores();
        } else {
            //Package running
            binding.layoutChallenges.setVisibility(View.VISIBLE);
            // The list is copied so removing entries does not touch the package's own list. For
            // example, challenges [A finished, B, C] leave unfinished [B, C]: B goes to the top
            // card and the adapter gets [C].
            final ArrayList<ModelChallenge> challenges = new ArrayList<>(pack.getChallenges());
            if (challenges.size() > 0) {
                final ArrayList<ModelChallenge> unfinishedChallenges = new ArrayList<>();
                for (ModelChallenge challenge : challenges) {
                    if (challenge != null && !challenge.isFinished()) {
                        unfinishedChallenges.add(challenge);
                    }
                }
                if (unfinishedChallenges.size() > 0) {
                    binding.layoutChallengeContent.setVisibility(View.VISIBLE);
                    final ModelChallenge currentChallenge = unfinishedChallenges.get(0);
                    displayCurrentChallenge(currentChallenge);
                    // The first unfinished challenge is removed so the list under the card does
                    // not repeat it.
                    unfinishedChallenges.remove(0);
                    challengeAdapter.setChallenges(unfinishedChallenges);
                } else {
                    binding.layoutChallengeContent.setVisibility(View.GONE);
                }
            } else {
                binding.layoutChallengeContent.setVisibility(View.GONE);
            }
        }

        //Recent winners
        final ArrayList<ModelWinner> winners = businessPage.getWinners();
        winnerAdapter.setWinners(winners);
        if (winners.size() > 0) {
            binding.tvRecentWinners.setVisibility(View.VISIBLE);
        } else {
            binding.tvRecentWinners.setVisibility(View.GONE);
        }
    }

    /**
     * Delayed checkCode posted by a timer's onFinish; each finish replaces both fields, and
     * onDestroy removes the latest runnable.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * True while a challenge-detail request is in flight, so tapping several winners quickly sends
     * only one request; it is reset in onCompleted and onError.
     */
    private boolean requestSent = false;

    /**
     * Loads a challenge picked from the recent-winners list and opens its result screen. It only
     * navigates for a finished challenge: one with zero players goes to
     * ChallengeResultEmptyActivity and one with players to BusinessChallengeResultActivity. An
     * unfinished or missing challenge only shows a toast.
     */
    private void getChallengeById(final int challengeId) {
        final ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }
        // The flag is checked before the loading dialog is shown, so a duplicate tap neither shows
        // a second dialog nor sends a second request.
        if (requestSent) {
            return;
        }
        showLoadingDialog(false);
        requestSent = true;
        Subscription subscription = apiService.getChallengeDetailById(challengeId, user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ChallengeDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        // Cleared on completion as well as on error, so the next winner tap works
                        // after a successful load.
                        requestSent = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestSent = false;
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onNext(ChallengeDetailResponse getChallengeResponse) {
                        dismissLoadingDialog();
                        // A non-zero code is thrown into onError, which clears requestSent and
                        // shows the error.
                        if (getChallengeResponse.getCode() != 0) {
                            throw new RuntimeException(getChallengeResponse.getMessage());
                        }
                        final ModelChallenge gameModel = getChallengeResponse.getChallenge();
                        if (gameModel != null && gameModel.isFinished()) {
                            if (gameModel.getTotalPlayedPlayerCount() == 0) {
                                final Intent intent = new Intent(self, ChallengeResultEmptyActivity.class);
                                intent.putExtra("INTENT_CHALLENGE", gameModel);
                                startActivity(intent);
                            } else {
                                final Intent intent = new Intent(self, BusinessChallengeResultActivity.class);
                                intent.putExtra("INTENT_CHALLENGE", gameModel);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(self, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Loads the final ranking of an ended package without a loading dialog; it is started from
     * displayDetail when the status is 2. It quietly does nothing when the user is logged out or
     * there is no package.
     */
    private void getPackageScores() {
        final ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            return;
        }
        final ModelPackage businessPackage = businessPage.getBusinessPackage();
        if (businessPackage == null) {
            return;
        }
        Subscription subscription = apiService.getPackageScoreList(businessPackage.getId(), user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GetScoreResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(GetScoreResponse getScoreResponse) {
                        if (getScoreResponse.getCode() != 0) {
                            throw new RuntimeException(getScoreResponse.getMessage());
                        }
                        // A rank above 0 means the user has a place in the ranking, so their row
                        // is shown; otherwise the row keeps its layout default. The scores list
                        // fills the podium from its first three entries.
                        final ArrayList<ModelScore> scores = getScoreResponse.getScores();

                        //User rank
                        if (getScoreResponse.getRank() > 0) {
                            //Set texts
                            final String rankText = String.format("#%d", getScoreResponse.getRank());
                            binding.tvMyRank.setText(rankText);
                            // The rank shows as "#3" for rank 3, and the score uses two decimals,
                            // so 12.5 shows as "12.50" inside the localized score text.
                            final String scoreFloatText = String.format("%.2f", getScoreResponse.getScore());
                            final String scoreText = getString(R.string.business_page_package_your_score, scoreFloatText);
                            binding.tvMyScore.setText(scoreText);
                            binding.tvMyName.setText(user.getUsername());
                            //Avatar
                            Glide.with((Context) self)
                                    .load(user.getAvatarResource())
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .placeholder(R.drawable.ic_default_avatar)
                                    .error(R.drawable.ic_default_avatar)
                                    .into(binding.ivAvatar);
                            // The detail button changes to the joined color only for ranked users,
                            // so its color tells whether the user took part.
                            binding.layoutRank.setVisibility(View.VISIBLE);
                            //Button
                            binding.layoutShowDetail.setBackgroundColor(ContextCompat.getColor(self, R.color.package_result_joined));
                        }

                        //Winners
                        if (scores.size() > 0) {
                            //First winner
                            final ModelScore scoreFirst = scores.get(0);
                            // Places map to list order: index 0 is first place, 1 second and 2
                            // third. With two scores, first and second are shown and the
                            // third-place views are hidden.
                            binding.layoutWinners.tvFirstPlace.setText(scoreFirst.getUsername());
                            Glide.with((Context) self)
                                    .load(Url.getFullImageUrl(scoreFirst.getImgUrl()))
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(binding.layoutWinners.ivFirstPlace);
                            //Second winner
                            if (scores.size() > 1) {
                                final ModelScore scoreSecond = scores.get(1);
                                binding.layoutWinners.layoutSecondPlace.setVisibility(View.VISIBLE);
                                binding.layoutWinners.tvSecondPlace.setText(scoreSecond.getUsername());
                                Glide.with((Context) self)
                                        .load(Url.getFullImageUrl(scoreSecond.getImgUrl()))
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(binding.layoutWinners.ivSecondPlace);
                            } else {
                                binding.layoutWinners.layoutSecondPlace.setVisibility(View.GONE);
                                binding.layoutWinners.tvSecondPlace.setVisibility(View.GONE);
                            }
                            //Third winner
                            if (scores.size() > 2) {
                                final ModelScore scoreThird = scores.get(2);
                                binding.layoutWinners.layoutThirdPlace.setVisibility(View.VISIBLE);
                                binding.layoutWinners.tvThirdPlace.setText(scoreThird.getUsername());
                                Glide.with((Context) self)
                                        .load(Url.getFullImageUrl(scoreThird.getImgUrl()))
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(binding.layoutWinners.ivThirdPlace);
                            } else {
                                binding.layoutWinners.layoutThirdPlace.setVisibility(View.GONE);
                                binding.layoutWinners.tvThirdPlace.setVisibility(View.GONE);
                            }
                        } else {
                            // With no scores the whole podium container is hidden, while the
                            // user's own rank row above may still be shown.
                            binding.layoutWinners.layoutWinnersContainer.setVisibility(View.GONE);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sets up the vertical list of remaining open challenges. Nested scrolling is off so the list
     * scrolls with the page around it. The selection callback does nothing, so choosing a row
     * starts no action from this screen.
     */
    private void initChallenges() {
        challengeAdapter = new PackageChallengeAdapter(self, 2, BusinessPackagePageActivity::onChallengeNoOp);
        final int itemSpace = getResources().getDimensionPixelSize(R.dimen.package_challenge_item_space);
        binding.rvChallenges.addItemDecoration(new PackageChallengeItemSpaceDecoration(itemSpace));

        binding.rvChallenges.setLayoutManager(new LinearLayoutManager(self));
        binding.rvChallenges.setNestedScrollingEnabled(false);
        binding.rvChallenges.setAdapter(challengeAdapter);
    }

    /**
     * Countdown for the current challenge; initJoinButton cancels the old one before making a new
     * one, and onDestroy cancels the last.
     */
    private CountDownTimer challengeTimer;

    /**
     * Binds a page to the screen; it is called from onCreate and again from checkCode after each
     * refresh. The field is assigned before the null check, and on bad data the activity finishes
     * with a toast.
     */
    private void initData(ModelBusinessPage businessPage) {
        this.businessPage = businessPage;
        if (businessPage == null || businessPage.getBusinessPackage() == null) {
            final String errorText = getString(R.string.something_is_wrong);
            Toast.makeText(self, errorText, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A running package refreshes by re-checking its code; an ended one just stops the
        // spinner, since its data is final.
        if (this.businessPage.getBusinessPackage().getStatus() != 2) {
            binding.swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        } else {
            binding.swipeRefreshLayout.setOnRefreshListener(this::onRefreshDone);
        }
        // The pager is built before displayDetail, and each call makes a new adapter from the
        // current businessPage.
        initViewPager();
        displayDetail();
    }

    /**
     * Sets the join button and countdown from the challenge state: finished does nothing, started
     * and played opens the detail, started and unplayed waits for checkCanPlayChallenge, and not
     * started shows the start time. A started challenge counts down to its end date and a
     * not-started one to its start date.
     */
    private void initJoinButton(final ModelChallenge challenge) {
        // Cancelled first so a re-bind after refresh never leaves two timers writing to the same
        // views.
        if (challengeTimer != null) {
            challengeTimer.cancel();
        }
        if (!challenge.isFinished()) {
            if (challenge.isStarted()) {
                // A played challenge shows the joined label and opens ChallengeDetailActivity
                // right away, with no server check.
                if (challenge.isPlayed()) {
                    //Already played, Get result
                    binding.tvCreateChallenge.setText(R.string.challenge_joined_button);
                    binding.ivGlove.setVisibility(View.VISIBLE);
                    binding.extraPoint.setVisibility(View.GONE);
                    binding.ivLock.setVisibility(View.GONE);
                    binding.layoutJoinChallenge.setBackground(ContextCompat.getDrawable(self, R.drawable.package_challenge_white));
                    binding.layoutJoinChallenge.setOnClickListener(view -> openChallengeDetail(challenge, view));
                } else {
                    //Not played, join now
                    final String pinCode = challenge.getPin();
                    // A pin-protected challenge shows the lock instead of the extra-point cost;
                    // the pin itself is asked for later in onJoinChallengeClick.
                    if (pinCode != null && !pinCode.isEmpty()) {
                        binding.ivLock.setVisibility(View.VISIBLE);
                        binding.extraPoint.setVisibility(View.GONE);
                    } else {
                        binding.ivLock.setVisibility(View.GONE);
                        binding.extraPoint.setVisibility(View.VISIBLE);
                    }
                    binding.tvCreateChallenge.setText(R.string.challenge_join_button);
                    binding.ivGlove.setVisibility(View.VISIBLE);
                    binding.layoutJoinChallenge.setBackground(ContextCompat.getDrawable(self, R.drawable.package_challenge_green));
                    // The join click listener is attached only if this server check succeeds.
                    checkCanPlayChallenge(challenge);
                }
                binding.ivLive.setImageResource(R.drawable.ic_package_challenge_live);
                // The live icon pulses only while a challenge is running; the not-started branch
                // stops it.
                startLiveAnimation();
                //Timer
                final Date date = DateUtils.getFormattedDate(challenge.getEndDate());
                if (date != null) {
                    final long endTime = date.getTime();
                    final long today = Calendar.getInstance().getTimeInMillis();
                    // The gap is taken as an absolute value, so an end date 10 minutes in the past
                    // gives the same 10-minute countdown as one 10 minutes ahead.
                    final long remainingTime = Math.abs(endTime - today);
                    // Five seconds are added past the end time and the timer ticks every second.
                    // An end 90 minutes away gives 5,405,000 ms, so the first tick shows 1 hour,
                    // 30 minutes and 5 seconds.
                    challengeTimer = new CountDownTimer(remainingTime + 5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Hours are not wrapped, so 26 hours left shows as 26 hours; minutes
                            // and seconds wrap at 60.
                            long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                            long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                            long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                            String text;
                            if (hour == 0) {
                                final String minuteTitle = getString(R.string.short_time_minute);
                                final String secondTitle = getString(R.string.short_time_second);
                                text = String.format(
                                        "%02d " +
                                                minuteTitle + " : %02d " + secondTitle,
                                        minute, second);
                            } else {
                                // Only reached with hour of at least 1, so the singular title is
                                // used for exactly one hour and the plural above that.
                                final String hourTitle = getString((hour <= 1) ? R.string.time_hour : R.string.time_hours);
                                final String minuteTitle = getString(R.string.short_time_minute);
                                final String secondTitle = getString(R.string.short_time_second);
                                text = String.format(
                                        "%02d " +
                                                hourTitle + " : %02d " + minuteTitle + " : %02d " + secondTitle,
                                        hour, minute, second);
                            }
                            // While running, the countdown goes into the time label and the button
                            // text stays "join" or "joined".
                            binding.tvChallengeTime.setText(text);
                        }

                        @Override
                        public void onFinish() {
                            final String minuteTitle = getString(R.string.short_time_minute);
                            final String secondTitle = getString(R.string.short_time_second);
                            final String text = String.format(
                                    "%02d " +
                                            minuteTitle + " : %02d " + secondTitle,
                                    0, 0);
                            binding.tvChallengeTime.setText(text);
                            // After showing zero, the page is re-checked three seconds later, so
                            // the screen moves on to the next challenge or to the ended view once
                            // the server updates.
                            handler = new Handler(Looper.getMainLooper());
                            runnable = this::checkCodeOnFinish;
                            handler.postDelayed(runnable, 3000);
                        }

                        // Reads businessPage when it fires, so a refresh made during the countdown
                        // is re-checked with the current code.
                        private void checkCodeOnFinish() {
                            checkCode(businessPage.getCode());
                        }
                    };
                    challengeTimer.start();
                }
            } else {
                //Not started
                final String dateTitle = DateUtils.getNearbyDateTitle(self, challenge.getStartDate());
                // Start time is shown as "HH:mm", 24-hour with leading zeros, for example "09:30",
                // after a date title from DateUtils.
                final String startTime = DateUtils.getFormattedDateString(challenge.getStartDate(), "HH:mm");
                final String availableTime = String.format("%s %s " + getString(R.string.challenge_time_hour), dateTitle, startTime);
                binding.tvChallengeTime.setText(availableTime);

                binding.ivGlove.setVisibility(View.GONE);
                binding.ivLock.setVisibility(View.GONE);
                binding.extraPoint.setVisibility(View.GONE);
                binding.ivLive.setImageResource(R.drawable.ic_load);
                stopLiveAnimation();
                binding.layoutJoinChallenge.setBackground(ContextCompat.getDrawable(self, R.drawable.package_challenge_white));
                // Before the start, a tap only shows a "not started" toast, and a later re-bind
                // replaces this listener.
                binding.layoutJoinChallenge.setOnClickListener(this::onChallengeNotStarted);

                //Timer
                final Date date = DateUtils.getFormattedDate(challenge.getStartDate());
                if (date != null) {
                    final long startTime1 = date.getTime();
                    final long today = Calendar.getInstance().getTimeInMillis();
                    final long remainingTime = Math.abs(startTime1 - today);
                    // Same countdown arithmetic as the running branch, but it counts to the start
                    // date and writes into the button text instead of the time label.
                    challengeTimer = new CountDownTimer(remainingTime + 5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                            long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                            long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                            String text;
                            if (hour == 0) {
                                final String minuteTitle = getString(R.string.short_time_minute);
                                final String secondTitle = getString(R.string.short_time_second);
                                text = String.format(
                                        "%02d " +
                                                minuteTitle + " : %02d " + secondTitle,
                                        minute, second);
                            } else {
                                final String hourTitle = getString((hour <= 1) ? R.string.time_hour : R.string.time_hours);
                                final String minuteTitle = getString(R.string.short_time_minute);
                                final String secondTitle = getString(R.string.short_time_second);
                                text = String.format(
                                        "%02d " +
                                                hourTitle + " : %02d " + minuteTitle + " : %02d " + secondTitle,
                                        hour, minute, second);
                            }
                            binding.tvCreateChallenge.setText(text);
                        }

                        @Override
                        public void onFinish() {
                            final String minuteTitle = getString(R.string.short_time_minute);
                            final String secondTitle = getString(R.string.short_time_second);
                            final String text = String.format(
                                    "%02d " +
                                            minuteTitle + " : %02d " + secondTitle,
                                    0, 0);
                            binding.tvCreateChallenge.setText(text);
                            // When the start time arrives, the page is re-checked three seconds
                            // later, so the challenge comes back as started and gets its join
                            // state.
                            handler = new Handler(Looper.getMainLooper());
                            runnable = this::checkCodeOnFinish;
                            handler.postDelayed(runnable, 3000);
                        }

                        private void checkCodeOnFinish() {
                            checkCode(businessPage.getCode());
                        }
                    };
                    challengeTimer.start();
                }

            }
        }
    }

    /**
     * Kept apart from initJoinButton so that it runs only from the checkCanPlayChallenge success
     * callback.
     */
    private void initJoinButtonClickListener(ModelChallenge challenge) {
        binding.layoutJoinChallenge.setOnClickListener(view -> onJoinChallengeClick(challenge, view));
    }

    /**
     * Non-null while the live icon is pulsing; startLiveAnimation uses it to avoid stacking a
     * second animation.
     */
    private AlphaAnimation liveAnimation;

    /**
     * Winners scroll horizontally; picking one loads that challenge's result through
     * getChallengeById.
     */
    private void initRecentWinners() {
        winnerAdapter = new RecentWinnerAdapter(self, this::onWinnerSelected);
        binding.rvWinners.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        binding.rvWinners.setNestedScrollingEnabled(false);
        final int itemSpace = getResources().getDimensionPixelSize(R.dimen.recent_winner_item_space);
        binding.rvWinners.addItemDecoration(new RecentWinnerItemSpaceDecoration(itemSpace));
        binding.rvWinners.setAdapter(winnerAdapter);
    }

    /**
     * Runs once in onCreate before initData, because displayDetail feeds the adapters created
     * here.
     */
    private void initView() {
        binding.layoutBack.setOnClickListener(this::onBackClick);
        binding.layoutPackageInfo.setOnClickListener(this::handlePackageInfoClick);
        binding.tvHowToWinInfo.setText(R.string.business_package_page_how_to_win_info);
        initChallenges();
        initRecentWinners();
    }

    /**
     * Shows the page's info slides and keeps the dot indicator on the selected page. Each call
     * registers a new callback, and the field keeps only the latest for onDestroy to unregister.
     */
    private void initViewPager() {
        final BusinessInfoViewPagerAdapter adapter = new BusinessInfoViewPagerAdapter(this, businessPage);
        binding.viewPager.setAdapter(adapter);
        binding.pageIndicatorView.setCount(adapter.getItemCount());
        binding.pageIndicatorView.setSelection(0);
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.pageIndicatorView.setSelection(position);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);
    }

    /**
     * Forwards to the package info button so both entry points share the somethingClicked guard.
     */
    private void openPackageInfoFromResult(View view) {
        binding.layoutPackageInfo.performClick();
    }

    /**
     * The swipe spinner is stopped at once; checkCode shows its own loading dialog while the page
     * reloads.
     */
    private void onRefreshRequested() {
        binding.swipeRefreshLayout.setRefreshing(false);
        checkCode(businessPage.getCode());
    }

    /**
     * Current page data, replaced on each refresh; the code it carries drives every checkCode call
     * on this screen.
     */
    private ModelBusinessPage businessPage;

    /**
     * Used for ended packages, whose data does not change, so a pull only ends the spinner.
     */
    private void onRefreshDone() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Unlike navigateToQuiz, this keeps the activity open, so back returns to the package.
     */
    private void openChallengeDetail(ModelChallenge challenge, View view) {
        Intent intent = new Intent(self, ChallengeDetailActivity.class);
        intent.putExtra("INTENT_CHALLENGE", challenge);
        startActivity(intent);
    }

    /**
     * Passed as the challenge list's callback so list selection does nothing on this screen.
     */
    private static void onChallengeNoOp(ModelChallenge challenge) {
    }

    private void onChallengeNotStarted(View view) {
        final String errorText = getString(R.string.challenge_not_started);
        Toast.makeText(self, errorText, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the payment dialog's confirm: with enough points it pays the tax and goes on to the
     * quiz, and otherwise it opens ExtraPointActivity to get more points.
     */
    private void onPayOrExtraPointChoice(boolean pay, ModelChallenge challenge) {
        if (pay) {
            payChallengeTax(challenge);
        } else {
            startActivity(new Intent(self, ExtraPointActivity.class));
        }
    }

    /**
     * Join checks run in a fixed order: login, then pin, then tax. A pin-protected challenge never
     * reaches the tax dialog from here, and a zero-tax challenge goes straight to the quiz.
     */
    private void onJoinChallengeClick(final ModelChallenge challenge, View view) {
        ModelUser user = LoginService.getCurrentUser();
        if (user == null) {
            final LoginInterface loginInterface = new LoginInterface() {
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
        // A null or empty pin means no pin; otherwise the typed pin is checked in confirmPinCode
        // before the quiz opens.
        final String password = challenge.getPin();
        if (password != null && !password.isEmpty()) {
            final PinCodeConfirmDialog pinCodeConfirmDialog = new PinCodeConfirmDialog(self, challenge);
            pinCodeConfirmDialog.setDialogClickListener(cPinCode -> confirmPinCode(password, pinCodeConfirmDialog, challenge, cPinCode));
            pinCodeConfirmDialog.showDialog();
            return;
        }
        final int tax = challenge.getTax();
        if (tax == 0) {
            navigateToQuiz(challenge);
            return;
        }
        // Compares the user's cached points with the tax. For example, 10 points against a tax of
        // 15 gives false, so confirming the dialog opens ExtraPointActivity rather than paying.
        final boolean enoughExtraPoints = (user.getExtraPoint() >= challenge.getTax());
        final PaymentConfirmDialog paymentConfirmDialog = new PaymentConfirmDialog(self, challenge, enoughExtraPoints);
        paymentConfirmDialog.setDialogClickListener(() -> onPayOrExtraPointChoice(enoughExtraPoints, challenge));
        paymentConfirmDialog.showDialog();
    }

    /**
     * Each winner entry carries the id of the challenge it was won in, which is loaded for its
     * result screen.
     */
    private void onWinnerSelected(ModelWinner modelWinner) {
        getChallengeById(modelWinner.getChallengeId());
    }

    private PackageChallengeAdapter challengeAdapter;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The guard is cleared in onResume, so the button works again once the detail screen closes.
     */
    private void handlePackageInfoClick(View view) {
        if (somethingClicked) {
            return;
        }
        somethingClicked = true;
        Intent intent = new Intent(self, PackageDetailActivity.class);
        intent.putExtra("INTENT_BUSINESS_PAGE", businessPage);
        startActivity(intent);
    }

    /**
     * Finishes this activity, so leaving the quiz does not come back to this package screen.
     */
    private void navigateToQuiz(ModelChallenge challenge) {
        final Intent intent = new Intent(self, QuizActivity.class);
        intent.putExtra("INTENT_CHALLENGE", challenge);
        startActivity(intent);
        finish();
    }

    /**
     * Same as navigateToQuiz but passes a snack bar title, message and icon for QuizActivity to
     * show, here the points charged.
     */
    private void navigateToQuizWithSnackBar(final String title, final String message, final int icon, final ModelChallenge challenge) {
        final Intent intent = new Intent(self, QuizActivity.class);
        intent.putExtra("INTENT_CHALLENGE", challenge);
        intent.putExtra("INTENT_SHOW_SNACK_BAR", true);
        intent.putExtra("INTENT_SNACK_BAR_TITLE", title);
        intent.putExtra("INTENT_SNACK_BAR_MESSAGE", message);
        intent.putExtra("INTENT_SNACK_BAR_ICON", icon);
        startActivity(intent);
        finish();
    }

    /**
     * Charges the challenge tax and then opens the quiz. When the reply includes a points change,
     * the change is shown on the quiz screen as a snack bar; otherwise the quiz opens plainly.
     */
    private void payChallengeTax(final ModelChallenge challenge) {
        final ModelUser user = LoginService.getCurrentUser();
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
                    public void onNext(PayChallengeResponse payChallengeResponse) {
                        // A non-zero code is thrown before the dialog is dismissed, and onError
                        // dismisses it and shows the error.
                        if (payChallengeResponse.getCode() != 0) {
                            throw new RuntimeException(payChallengeResponse.getMessage());
                        }
                        dismissLoadingDialog();

                        final ModelExtraPoint extraPoint = payChallengeResponse.getExtraPoint();
                        if (extraPoint != null) {
                            final String title = extraPoint.getMessage();
                            final int point = extraPoint.getExtraPoint();
                            // Positive points get "+" and all others "-", on the absolute value:
                            // -20 shows "-20xp", 5 shows "+5xp", and 0 shows "-0xp".
                            final String prefixString = (point > 0) ? "+" : "-";
                            final String point_title = String.format(
                                    "%s%dxp",
                                    prefixString,
                                    Math.abs(point)
                            );
                            // The minus icon is used whatever the sign of the points.
                            final int icon = R.drawable.ic_extra_point_minus;
                            navigateToQuizWithSnackBar(title, point_title, icon, challenge);
                        } else {
                            navigateToQuiz(challenge);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Latest pager callback, kept so onDestroy can unregister it.
     */
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;

    /**
     * Repeated calls do nothing while an animation is running, so re-binding does not restart the
     * pulse.
     */
    private void startLiveAnimation() {
        if (liveAnimation != null) {
            return;
        }
        // Fades from fully visible to invisible over 1.5 s and back in reverse, repeating without
        // end, for one full pulse every 3 s.
        liveAnimation = new AlphaAnimation(1.0f, 0.0f);
        liveAnimation.setDuration(1500);
        liveAnimation.setInterpolator(new LinearInterpolator());
        liveAnimation.setRepeatCount(Animation.INFINITE);
        liveAnimation.setRepeatMode(Animation.REVERSE);
        binding.ivLive.startAnimation(liveAnimation);
    }

    /**
     * The field is cleared as well so a later startLiveAnimation builds a fresh animation.
     */
    private void stopLiveAnimation() {
        if (liveAnimation != null) {
            liveAnimation.cancel();
            liveAnimation = null;
        }
    }

    /**
     * Requires a page with a package under "INTENT_BUSINESS_PAGE"; without it the activity shows a
     * toast and finishes before any view setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBusinessPackagePageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //Get data from intent
        final Intent packageIntent = getIntent();
        if (packageIntent != null) {
            final ModelBusinessPage p = packageIntent.getParcelableExtra("INTENT_BUSINESS_PAGE");
            if (p != null && p.getBusinessPackage() != null) {
                // initView must run first because initData, through displayDetail, uses the
                // adapters it creates.
                initView();
                initData(p);
            } else {
                Toast.makeText(self, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(self, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    /**
     * Releases everything that can still call back into the views: server subscriptions, the
     * countdown, the delayed re-check and the animation.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
        if (challengeTimer != null) {
            challengeTimer.cancel();
        }
        // Only the most recent delayed re-check is removed, since each timer finish overwrites
        // handler and runnable.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        stopLiveAnimation();
        // Wrapped so a failure to unregister, for example after an early finish in onCreate left
        // the callback unset, is only logged.
        try {
            binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        } catch (Exception e) {
            Timber.e("Error: " + e);
        }
    }

    /**
     * Clearing the flag here re-enables the package info button after returning from
     * PackageDetailActivity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        somethingClicked = false;
    }

    /**
     * Created in initRecentWinners and refilled by displayDetail on every bind.
     */
    private RecentWinnerAdapter winnerAdapter;

    /**
     * Inflated first in onCreate, before any view is touched.
     */
    private ActivityBusinessPackagePageBinding binding;
}
