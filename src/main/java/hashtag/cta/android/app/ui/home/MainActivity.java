/*
 * Runs the home screen: a pager whose page 1 holds a MainFragment and whose page 2 holds a
 * NewProfileFragment, with snap tabs above it. Push notification extras and Firebase Dynamic Links
 * from the launching or a new intent become API lookups by challenge id, package id or code, and
 * the lookup result opens a detail, business page or result screen. A shake, once location
 * permission is granted, listens for Nearby messages and shows the challenges found. The checkCode
 * field carries a code across a login prompt so it can be retried, and a broadcast receiver
 * refreshes the pages while the activity lives.
 */
package hashtag.cta.android.app.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;
import com.google.android.gms.nearby.messages.MessagesClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instacart.library.truetime.TrueTime;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.CTAApplication;
import hashtag.cta.android.app.constants.Constants;
import hashtag.cta.android.app.constants.TimeConstants;
import hashtag.cta.android.app.databinding.ActivityMainBinding;
import hashtag.cta.android.app.model.ModelBusinessPage;
import hashtag.cta.android.app.model.ModelBusinessPageWrapper;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelNearbyChallenge;
import hashtag.cta.android.app.model.ModelNotification;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.response.ChallengeDetailResponse;
import hashtag.cta.android.app.model.response.CheckCodeResponse;
import hashtag.cta.android.app.ui.app_name_changed.AppNameChangedActivity;
import hashtag.cta.android.app.ui.app_name_changed.AppNameChangedDialog;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.business_page.BusinessPackagePageActivity;
import hashtag.cta.android.app.ui.business_page.BusinessPageActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultDialog;
import hashtag.cta.android.app.ui.challenge.result.ChallengeResultEmptyActivity;
import hashtag.cta.android.app.ui.custom.CodeExpiredDialog;
import hashtag.cta.android.app.ui.custom.SnapTabsView;
import hashtag.cta.android.app.ui.home.category.detail.CategorySliderActivity;
import hashtag.cta.android.app.ui.home.nearby.NearbyChallengeDialog;
import hashtag.cta.android.app.ui.home.nearby.NearbyChallengeDialogInterface;
import hashtag.cta.android.app.ui.home.nearby.NearbyChallengeInterface;
import hashtag.cta.android.app.ui.home.nearby.NearbyPermissionDialog;
import hashtag.cta.android.app.ui.home.nearby.ShakeDialog;
import hashtag.cta.android.app.ui.login.FacebookLoginActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LineLoginActivity;
import hashtag.cta.android.app.ui.login.LoginDialog;
import hashtag.cta.android.app.ui.login.LoginInterface;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.notification.NotificationDialog;
import hashtag.cta.android.app.ui.own_question.AddOwnQuestionChallengeActivity;
import hashtag.cta.android.app.ui.profile.NewProfileFragment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Besides being the home screen, it acts as its own accelerometer listener and as the callback for
 * the nearby challenge dialog, which reports clicks and dismissal back here.
 */
public class MainActivity extends BaseActivity implements NearbyChallengeDialogInterface, NearbyChallengeInterface, SensorEventListener {

    public static final int NONE = 0b00000000;

    /**
     * Anonymous listeners below use this field so they get the activity as their Context, not the
     * inner class instance.
     */
    private final Context mContext = this;
    /**
     * Holds a code that arrived while no user was logged in; showLoginDialog's result handlers
     * retry it after a successful login and then reset it to null.
     */
    private String checkCode = null;

    private ActivityMainBinding binding;
    private MainViewPagerAdapter adapter;
    private BroadcastReceiver refreshFragmentReceiver;
    /**
     * Null whenever no nearby dialog is on screen; the first Nearby message creates it, later ones
     * add pages to it, and onNearbyChallengeDialogDismissed sets it back to null.
     */
    private NearbyChallengeDialog nearbyChallengeDialog;
    /**
     * Starting one full window in the past lets the very first shake pass the debounce, because
     * elapsedRealtime is never negative, so now minus this value is at least
     * SHAKE_DIALOG_DISMISS_TIME.
     */
    private long lastShakeTime = -TimeConstants.SHAKE_DIALOG_DISMISS_TIME;

    /**
     * Resolves the intent through Firebase Dynamic Links asynchronously; a "code" query parameter
     * wins over "id", so ?code=ABC calls getChallengeByCode("ABC") and ?id=42 calls
     * getChallengeById(42).
     */
    private void checkDynamicLink(Intent intent) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();

                            if (deepLink != null) {
                                String code = deepLink.getQueryParameter("code");

                                if (code != null && !code.isEmpty()) {
                                    getChallengeByCode(code);
                                } else {
                                    // A missing or non-numeric id makes Integer.parseInt throw,
                                    // which the empty catch swallows, so such a link does nothing.
                                    String dynamicChallengeId = deepLink.getQueryParameter("id");
                                    try {
                                        int challengeId = Integer.parseInt(dynamicChallengeId);
                                        getChallengeById(challengeId);
                                    } catch (Exception e) {
                                        // No need for handling this exception
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Acts only when the extras carry both a title and a body. A positive challenge_id takes
     * precedence over package_id, and both send the notification through getChallenge; with
     * neither, a plain notification dialog is shown.
     */
    private void checkNotification(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String title = extras.getString("title");
            String body = extras.getString("body");
            String link = extras.getString("data_link");
            String challengeIdString = extras.getString("challenge_id");
            String packageIdString = extras.getString("package_id");
            // Zero means no id was sent, which is why the checks below test for values greater
            // than zero.
            int challengeId = 0;
            int packageId = 0;
            if (challengeIdString != null) {
                challengeId = Integer.parseInt(challengeIdString);
            }
            if (packageIdString != null) {
                packageId = Integer.parseInt(packageIdString);
            }

            if (title != null && body != null) {
                ModelNotification notification = new ModelNotification();
                notification.setTitle(title);
                notification.setBody(body);

                if (link != null && !link.isEmpty()) {
                    notification.setLink(link);
                }

                if (challengeId > 0) {
                    notification.setChallengeId(challengeId);
                    getChallenge(notification);
                } else if (packageId > 0) {
                    notification.setPackageId(packageId);
                    getChallenge(notification);
                } else {
                    // The open button reads the link from the notification built here and opens it
                    // in a Custom Tab; an empty or absent link makes openLink do nothing.
                    NotificationDialog dialog = new NotificationDialog(mContext, notification, new NotificationDialog.NotificationDialogInterface() {
                        @Override
                        public void onNotificationOpenClicked(ModelNotification openedNotification) {
                            String link = notification.getLink();
                            openLink(link);
                        }
                    });
                    dialog.showDialog();
                }
            }
        }
    }

    /**
     * Unlike getChallengeByCode, a missing user makes this return with nothing shown and no login
     * prompt. Only one request is made, picked by the same challenge-over-package order as
     * checkNotification.
     */
    private void getChallenge(ModelNotification notification) {
        ModelUser user = LoginService.getCurrentUser();

        if (user == null) {
            return;
        }
        showLoadingDialog(false);
        if (notification.getChallengeId() > 0) {
            // The request runs on the IO scheduler and its callbacks run on the main thread, so
            // the dialogs and activities below can be touched from them.
            subscriptions.add(apiService.getChallengeDetailById(notification.getChallengeId(), user.getId())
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
                            if (response.getCode() == 0) {
                                ModelChallenge challenge = response.getChallenge();
                                handleChallenge(challenge, notification);
                            } else {
                                // RxJava's wrapping subscriber turns an exception thrown from
                                // onNext into a call to onError, so a non-zero response code ends
                                // in showError with the server's message.
                                throw new RuntimeException(response.getMessage());
                            }
                        }
                    }));
        } else if (notification.getPackageId() > 0) {
            // A package notification skips handleChallenge and opens the package page directly.
            subscriptions.add(apiService.getPackageDetailById(notification.getPackageId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ModelBusinessPageWrapper>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            showError(e);
                        }

                        @Override
                        public void onNext(ModelBusinessPageWrapper result) {
                            dismissLoadingDialog();
                            if (result.getCode() == 0) {
                                ModelBusinessPage businessPage = result.getBusinessPageData();
                                Intent intent = new Intent(mContext, BusinessPackagePageActivity.class);
                                intent.putExtra("INTENT_BUSINESS_PAGE", businessPage);
                                startActivity(intent);
                            } else {
                                throw new RuntimeException(result.getMessage());
                            }
                        }
                    }));
        }
    }

    /**
     * With no user, the code is kept in checkCode and the login dialog is shown, so the lookup
     * resumes after login. Otherwise the server says whether the code names a challenge or a page,
     * and the matching screen opens.
     */
    private void getChallengeByCode(String code) {
        ModelUser user = LoginService.getCurrentUser();

        if (user == null) {
            checkCode = code;
            showLoginDialog();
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
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onNext(CheckCodeResponse response) {
                        dismissLoadingDialog();

                        // Each successful branch returns; a non-zero code, an unknown type, or a
                        // page with neither a package nor a challenge list falls through to the
                        // throw at the end.
                        if (response.getCode() == 0) {

                            if (response.getType().equalsIgnoreCase("challenge") && response.getChallenge() != null) {
                                ModelChallenge challenge = response.getChallenge();

                                // A finished challenge shows the expired dialog instead of the
                                // detail screen, and no refresh broadcast is sent on that path.
                                if (challenge.isFinished()) {
                                    CodeExpiredDialog expiredDialog = new CodeExpiredDialog(mContext, challenge);
                                    expiredDialog.showDialog();
                                } else {
                                    Intent intent = new Intent(mContext, ChallengeDetailActivity.class);
                                    intent.putExtra("INTENT_CHALLENGE", response.getChallenge());
                                    startActivity(intent);
                                    sendRefreshBroadcast();
                                }
                                return;
                            } else if (response.getType().equalsIgnoreCase("page") && response.getBusinessPageData() != null) {
                                ModelBusinessPage businessPage = response.getBusinessPageData();
                                // The code that found the page is stamped onto it before it is
                                // passed to the next screen.
                                businessPage.setCode(code);
                                // A page with a package goes to the package screen even when it
                                // also has challenges; only a page without a package but with a
                                // challenge list goes to the plain business page.
                                if (businessPage.getBusinessPackage() != null) {
                                    Intent intent = new Intent(mContext, BusinessPackagePageActivity.class);
                                    intent.putExtra("INTENT_BUSINESS_PAGE", businessPage);
                                    startActivity(intent);
                                    return;
                                } else if (businessPage.getChallenges() != null) {
                                    Intent intent = new Intent(mContext, BusinessPageActivity.class);
                                    intent.putExtra("INTENT_BUSINESS_PAGE", businessPage);
                                    startActivity(intent);
                                    return;
                                }
                            }
                        }

                        // Reached for a non-zero code or a response that matched no branch above;
                        // RxJava delivers this to onError, which shows the message.
                        throw new RuntimeException(response.getMessage());
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * With no user this only prompts for login; the id is not saved, so the lookup is not repeated
     * after logging in.
     */
    private void getChallengeById(int id) {
        ModelUser user = LoginService.getCurrentUser();

        if (user == null) {
            showLoginDialog();
            return;
        }
        showLoadingDialog(false);
        Subscription subscription = apiService.getChallengeDetailById(id, user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ChallengeDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        // Do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showError(e);
                    }

                    @Override
                    public void onNext(ChallengeDetailResponse response) {
                        dismissLoadingDialog();
                        if (response.getCode() == 0) {
                            ModelChallenge challenge = response.getChallenge();
                            // Own public question challenges open in the category slider
                            if (challenge.isOwnPublicQuestionChallenge()) {
                                // The slider takes a list of categories and a start index, so the
                                // single challenge is wrapped in a one-element list opened at
                                // index 0.
                                Bundle bundle = new Bundle();
                                ArrayList groups = new ArrayList<>();
                                groups.add(challenge);
                                bundle.putParcelableArrayList("BUNDLE_CATEGORIES", groups);
                                bundle.putInt("BUNDLE_CATEGORY_INDEX", 0);

                                Intent intent = new Intent(mContext, CategorySliderActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, ChallengeDetailActivity.class);
                                intent.putExtra("INTENT_CHALLENGE", challenge);
                                startActivity(intent);
                            }
                        } else {
                            throw new RuntimeException(response.getMessage());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Picks the screen by state: a finished challenge with zero players opens the empty result
     * screen, a finished one with players shows the result dialog, and an unfinished one shows the
     * notification dialog.
     */
    private void handleChallenge(ModelChallenge challenge, ModelNotification notification) {
        if (challenge.isFinished()) {
            if (challenge.getTotalPlayedPlayerCount() == 0) {
                startActivity(new Intent(mContext, ChallengeResultEmptyActivity.class).putExtra("INTENT_CHALLENGE", challenge));
                sendRefreshBroadcast();
            } else {
                ChallengeResultDialog resultDialog = new ChallengeResultDialog(mContext, challenge);
                // The refresh waits until the result dialog closes, whereas the other two branches
                // send it right away.
                resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        sendRefreshBroadcast();
                    }
                });
                resultDialog.showDialog();
            }
        } else {
            NotificationDialog dialog = new NotificationDialog(mContext, notification, new NotificationDialog.NotificationDialogInterface() {
                @Override
                public void onNotificationOpenClicked(ModelNotification notification) {

                    if (notification.getChallengeId() > 0) {
                        Intent intent = new Intent(mContext, ChallengeDetailActivity.class);
                        intent.putExtra("INTENT_CHALLENGE", challenge);
                        startActivity(intent);
                    } else {
                        openLink(notification.getLink());
                    }

                }
            });
            dialog.showDialog();
            sendRefreshBroadcast();
        }
    }

    /**
     * Registered once from onCreate and unregistered in onDestroy, so any broadcast with this
     * action during the activity's lifetime calls refreshFragments.
     */
    private void initRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFRESH_HOME_FRAGMENTS_BROADCAST_MESSAGE");
        refreshFragmentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshFragments();
            }
        };
        registerReceiver(refreshFragmentReceiver, intentFilter);
    }

    /**
     * Null or empty links are ignored; otherwise the URL opens in a Chrome Custom Tab over this
     * activity.
     */
    private void openLink(String link) {
        if (link != null && !link.isEmpty()) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(mContext, Uri.parse(link));
        }
    }

    /**
     * Each provider button launches its own login activity through the activity result registry
     * under the key "login". On RESULT_OK, with a user now logged in and a pending code,
     * getChallengeByCode runs again. checkCode is cleared in every case, so a cancelled login
     * drops the pending code.
     */
    private void showLoginDialog() {
        LoginDialog loginDialog = new LoginDialog(mContext, new LoginInterface() {
            @Override
            public void onFacebookLoginClicked() {
                Intent intent = new Intent(mContext, FacebookLoginActivity.class);
                getActivityResultRegistry().register("login", new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (LoginService.isLogged() && checkCode != null) {
                            getChallengeByCode(checkCode);
                        }
                    }
                    checkCode = null;
                }).launch(intent);
            }

            @Override
            public void onGoogleLoginClicked() {
                Intent intent = new Intent(mContext, GoogleLoginActivity.class);
                getActivityResultRegistry().register("login", new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (LoginService.isLogged() && checkCode != null) {
                            getChallengeByCode(checkCode);
                        }
                    }
                    checkCode = null;
                }).launch(intent);
            }

            @Override
            public void onLineLoginClicked() {
                Intent intent = new Intent(mContext, LineLoginActivity.class);
                getActivityResultRegistry().register("login", new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (LoginService.isLogged() && checkCode != null) {
                            getChallengeByCode(checkCode);
                        }
                    }
                    checkCode = null;
                }).launch(intent);
            }
        });
        loginDialog.showDialog();
    }

    /**
     * Back first returns to page 1, the home page; the activity closes only when back is pressed
     * while page 1 is already showing.
     */
    @Override
    public void onBackPressed() {
        if (binding.viewPager.getCurrentItem() != 1) {
            binding.viewPager.setCurrentItem(1, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tapping the centre tab away from page 1 scrolls back to it; tapping it while on page 1
        // scrolls the home fragment to its top.
        binding.tabLayout.getCenterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.viewPager.getCurrentItem() != 1) {
                    binding.viewPager.setCurrentItem(1, true);
                } else {
                    if (adapter.getItem(1) instanceof MainFragment) {
                        MainFragment mainFragment = (MainFragment) adapter.getItem(1);
                        mainFragment.scrollToTop();
                    }
                }
            }
        });

        adapter = new MainViewPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        // The pager opens on page 1 without animation, so page 0 sits to its left.
        binding.viewPager.setCurrentItem(1, false);
        // Using the item count as the offscreen limit keeps every page alive on both sides of the
        // current one.
        binding.viewPager.setOffscreenPageLimit(adapter.getItemCount());
        // Selecting tab 1 while page 1 is already showing acts as a create button: it opens the
        // own-question screen, or the login dialog if nobody is logged in.
        binding.tabLayout.setOnTabSelectedListener(new SnapTabsView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (adapter == null) {
                    return;
                }
                if (position == 1) {

                    if (binding.viewPager.getCurrentItem() != 1) {
                        binding.viewPager.setCurrentItem(1, true);
                    } else {
                        if (adapter.getItem(1) instanceof MainFragment) {

                            if (!LoginService.isLogged()) {
                                showLoginDialog();
                                return;
                            }

                            Intent intent = new Intent(mContext, AddOwnQuestionChallengeActivity.class);
                            startActivity(intent);
                        }
                    }
                } else if (position == 2) {
                    if (adapter.getItem(2) instanceof NewProfileFragment) {
                        NewProfileFragment profileFragment = (NewProfileFragment) adapter.getItem(2);
                        profileFragment.scrollToTop();
                    }
                }
            }
        });

        // The launching intent goes through the same notification and dynamic link handling that
        // onNewIntent applies to later intents.
        Intent activityIntent = getIntent();
        checkNotification(activityIntent);
        checkDynamicLink(activityIntent);

        // The flag is written only after the topic subscribe task completes, so an app closed
        // before that point tries again on the next launch.
        boolean generalTopicSubscribed = Prefs.getBoolean("GENERAL_TOPIC_SUBSCRIBED", false);
        if (!generalTopicSubscribed) {
            FirebaseMessaging.getInstance().subscribeToTopic("general")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            Prefs.putBoolean("GENERAL_TOPIC_SUBSCRIBED", true);
                        }
                    });
        }
        // Stores the device clock's offset from TrueTime, rounded up to whole minutes, only while
        // the stored value is zero. Example: a clock 90 s ahead gives 90000 ms, 1.5 minutes, ceil
        // 2, so 120000 ms; a clock 90 s behind gives -1.5, ceil -1, so -60000 ms.
        if (CTAApplication.timeDifference == 0) {
            long time = System.currentTimeMillis();
            long trueTime = TrueTime.now().getTime();
            float diff = time - trueTime;
            diff = (diff / 1000) / 60;
            CTAApplication.timeDifference = (int) Math.ceil(diff) * 1000L * 60L;
        }

        // A user who has been through the walk-through hears of the new name once.
        if (Prefs.getBoolean(Constants.WALK_THROUGH_LAUNCHED, false) && !Prefs.getBoolean(Constants.APP_NAME_CHANGED_COMPLETED, false)) {
            // The proceed button opens the screen that explains the new name.
            AppNameChangedDialog nameChangedDialog = new AppNameChangedDialog(mContext);
            nameChangedDialog.setDialogOnClickListener(new AppNameChangedDialog.DialogClickListener() {
                @Override
                public void onClickProceed() {
                    startActivity(new Intent(mContext, AppNameChangedActivity.class));
                }
            });
            nameChangedDialog.showDialog();
            // The flag is written as soon as the dialog is shown, so it appears once whether the
            // user proceeds or just closes it.
            Prefs.putBoolean(Constants.APP_NAME_CHANGED_COMPLETED, true);
        }

        // Done last, after the pager and adapter exist, so a refresh broadcast always finds them
        // set.
        initRefreshReceiver();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is caught and only logged.
        try {
            if (refreshFragmentReceiver != null) {
                unregisterReceiver(refreshFragmentReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        clearSubscriptions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered in onResume and removed in onPause, so shakes are detected
        // only while this screen is in the foreground.
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A shake is more than 2.5 g; one shake starts one search (or the permission dialog).
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = SystemClock.elapsedRealtime();
        // At rest the accelerometer reads about 1 g from gravity alone. Example: (15, 15, 10)
        // gives a magnitude of about 23.5, under the roughly 24.5 threshold, so it is ignored;
        // (20, 15, 5) gives about 25.5 and counts. A second shake inside SHAKE_DIALOG_DISMISS_TIME
        // is dropped, matching the listening window.
        if (Math.sqrt(x * x + y * y + z * z) < 2.5 * SensorManager.GRAVITY_EARTH || now - lastShakeTime < TimeConstants.SHAKE_DIALOG_DISMISS_TIME) return;
        lastShakeTime = now;

        PermissionHandler search = new PermissionHandler() {
            @Override
            public void onGranted() {
                searchNearbyChallenges();
            }
        };
        // With fine location already granted the search starts at once; otherwise the explanation
        // dialog comes first, and its button asks for the permission with the same handler, so the
        // search runs only once access is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            search.onGranted();
        } else {
            NearbyPermissionDialog permissionDialog = new NearbyPermissionDialog(mContext);
            permissionDialog.setDialogOnClickListener(() -> Permissions.check(mContext, Manifest.permission.ACCESS_FINE_LOCATION, null, search));
            permissionDialog.showDialog();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Shows the shake dialog and listens for SHAKE_DIALOG_DISMISS_TIME for the invitations that
     * challenge invite dialogs nearby publish: username, code, avatar and category logo, joined by
     * the separator. Each one found becomes a page of the nearby challenge dialog.
     */
    private void searchNearbyChallenges() {
        ShakeDialog shakeDialog = new ShakeDialog(mContext);
        MessagesClient messagesClient = Nearby.getMessagesClient(this);
        MessageListener listener = new MessageListener() {
            @Override
            public void onFound(Message message) {
                // showNow after the state has been saved would throw IllegalStateException, so
                // messages that arrive while the activity is stopped are dropped.
                if (getSupportFragmentManager().isStateSaved()) return;
                shakeDialog.dismissDialog();
                // The limit of -1 keeps trailing empty fields, so an invite with an empty avatar
                // or logo still splits into four entries; split also reads the separator as a
                // regular expression.
                String[] fields = new String(message.getContent(), StandardCharsets.UTF_8).split(Constants.NEARBY_MESSAGE_SEPARATOR_CHARACTER, -1);
                ModelNearbyChallenge nearbyChallenge = new ModelNearbyChallenge(fields[0], fields[1], fields[2], fields[3]);
                if (nearbyChallengeDialog == null) {
                    nearbyChallengeDialog = NearbyChallengeDialog.newInstance(nearbyChallenge);
                    nearbyChallengeDialog.showNow(getSupportFragmentManager(), "nearbyChallengeDialog");
                } else {
                    nearbyChallengeDialog.addNearbyChallenge(nearbyChallenge);
                }
            }
        };
        messagesClient.subscribe(listener);
        shakeDialog.showDialog();
        // After the window the subscription ends and the shake dialog closes; this second
        // dismissal also runs when onFound has already closed the dialog.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            messagesClient.unsubscribe(listener);
            shakeDialog.dismissDialog();
        }, TimeConstants.SHAKE_DIALOG_DISMISS_TIME);
    }

    @Override
    public void onNearbyChallengeDialogDismissed() {
        nearbyChallengeDialog = null;
    }

    @Override
    public void onNearbyChallengeClicked(ModelNearbyChallenge nearbyChallenge) {
        nearbyChallengeDialog.dismiss();
        getChallengeByCode(nearbyChallenge.getCode());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkNotification(intent);
        checkDynamicLink(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshFragments() {
        if (adapter != null) {
            adapter.notifyDataSet();
        }
        binding.tabLayout.drawIcons();
    }

    public void setCurrentItem(int index) {
        // Scrolls the pager with animation; index 1 is the home page that back navigation returns
        // to.
        binding.viewPager.setCurrentItem(index, true);
    }

}
