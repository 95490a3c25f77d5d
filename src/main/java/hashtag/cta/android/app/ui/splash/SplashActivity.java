/*
 * Decides what happens at app start. On first run it asks for a language and stores it; otherwise
 * it shows the splash layout. In both cases it then asks the server whether a newer version
 * exists. A newer version shows an update dialog whose proceed button opens the store, and
 * returning from the store repeats the check. An optional update lets the user dismiss the dialog
 * and reach home after a two-second timer, while no update goes straight to home. navigateToMain
 * forwards the launch extras and finishes the splash, and onDestroy releases the timer and
 * subscriptions.
 */
package hashtag.cta.android.app.ui.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.pixplicity.easyprefs.library.Prefs;
import com.yariksoffice.lingver.Lingver;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Constants;
import hashtag.cta.android.app.databinding.ActivitySplashBinding;
import hashtag.cta.android.app.model.response.CheckUpdateResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.custom.ForceUpdateDialog;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.locale.ChangeLanguageDialog;
import hashtag.cta.android.app.ui.walk_through.OnBoardSliderActivity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    /**
     * These launchers are field initializers because result launchers must be registered before
     * the activity is started. When the screen launched through this one returns, the app goes to
     * home.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            launchMain(SplashActivity.this);
                        }
                    });
    /**
     * Used for the store intents. When the user comes back from the store, the version check runs
     * again, so a forced update keeps showing its dialog while the published version is still
     * above this build's.
     */
    private final ActivityResultLauncher<Intent> checkUpdateResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            runCheckUpdate(SplashActivity.this);
                        }
                    });
    private ForceUpdateDialog forceUpdateDialog;
    private CountDownTimer splashCountDownTimer;
    private ChangeLanguageDialog changeLanguageDialog;

    /**
     * Response code that counts as success in checkUpdate; any other code skips the version
     * comparison.
     */
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_gray));

        binding = ActivitySplashBinding.inflate(getLayoutInflater());

        // A null locale means no language was ever chosen, which is treated as the first run.
        String selectLocale = Prefs.getString("CURRENT_LOCALE", null);
        if (selectLocale == null) {
            // The chosen language is saved before it is applied, so the next launch takes the else
            // branch.
            ChangeLanguageDialog.ChangeLanguageInterface changeLanguageCallback = new ChangeLanguageDialog.ChangeLanguageInterface() {
                @Override
                public void optionLanguageSelected(String language) {
                    Prefs.putString("CURRENT_LOCALE", language);
                    Lingver.getInstance().setLocale(self, language);
                }
            };
            // Dismissing this dialog starts the update check. setContentView is not called on this
            // path, so only the dialog is shown.
            changeLanguageDialog = new ChangeLanguageDialog(self, changeLanguageCallback);
            changeLanguageDialog.setOnDismissDialogListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    runCheckUpdate(SplashActivity.this);
                }
            });
            changeLanguageDialog.showDialog();
        }
        else {
            setContentView(binding.getRoot());
            initView();

            checkUpdate();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timer exists only after an optional update dialog was dismissed, hence the null
        // check. Cancelling it stops onFinish from navigating after destruction.
        if(splashCountDownTimer != null) {
            splashCountDownTimer.cancel();
        }
        clearSubscriptions();
    }

    private void initView() {  }

    private void navigateToMain() {
        Intent intent = new Intent(self, MainActivity.class);

        // Extras from the launching intent are copied, so whatever started the app reaches
        // MainActivity with the same extras.
        Intent intentRecv = getIntent();

        if (intentRecv.getExtras() != null)
            intent.putExtras(intentRecv.getExtras());

        startActivity(intent);
        // The walk-through opens over home once; a new user learns the app by its new name.
        if (!Prefs.getBoolean(Constants.WALK_THROUGH_LAUNCHED, false)) {
            Prefs.putBoolean(Constants.APP_NAME_CHANGED_COMPLETED, true);
            startActivity(new Intent(self, OnBoardSliderActivity.class));
        }
        // finish removes the splash from the back stack, so Back from home does not return here.
        finish();
    }
    private void navigateToPlayStore() {
        final Intent apiIntent = new Intent(Intent.ACTION_VIEW);
        // The market scheme targets the store app. If no activity handles it, launch throws
        // ActivityNotFoundException and the web URL is tried.
        apiIntent.setData(Uri.parse("market://details?id=" + this.getPackageName()));

        try {
            checkUpdateResultLauncher.launch(apiIntent);
        } catch (ActivityNotFoundException exception) {
            // No store app installed: fall back to the web listing
            apiIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
            openInWebView(apiIntent);
        }
    }

    private void openInWebView(Intent intent) {
        try {
            // If nothing can open the web URL either, the failed launch is ignored and nothing
            // further happens.
            checkUpdateResultLauncher.launch(intent);
        } catch (ActivityNotFoundException exception) {
        }
    }

    private void checkUpdate() {
        // The request runs on io and its callbacks on the main thread. A failure only shows the
        // error and navigates nowhere.
        Subscription subscription = apiService.checkUpdate("Android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CheckUpdateResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(CheckUpdateResponse checkUpdateResponse) {
                        if (checkUpdateResponse.getCode() == DEFAULT_VALUE) {
                            try {
                                // Compare the published version with this build's version code
                                if (Integer.parseInt(checkUpdateResponse.getVersion()) > 136) {
                                    forceUpdateDialog = new ForceUpdateDialog(self, checkUpdateResponse.getMessage(), checkUpdateResponse.isForceUpdate());
                                    // A forced update cannot be cancelled. Only an optional update
                                    // gets the dismiss listener that continues to home after the
                                    // timer.
                                    forceUpdateDialog.setDialogCancelable(!checkUpdateResponse.isForceUpdate());
                                    forceUpdateDialog.setDialogOnClickListener(new ForceUpdateDialog.DialogClickListener() {
                                        @Override
                                        public void onClickProceed() {
                                            navigateToPlayStore();
                                        }
                                    });
                                    forceUpdateDialog.showDialog();
                                    if (!checkUpdateResponse.isForceUpdate()) {
                                        forceUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialogInterface) {
                                                startMainNavigationTimer();
                                            }
                                        });
                                    }
                                } else {
                                    if (forceUpdateDialog != null)
                                        forceUpdateDialog.dismissDialog();
                                    launchMain(SplashActivity.this);
                                }
                            } catch (Exception ex) {
                            }
                        } else {
                            // A non-zero code only closes a leftover dialog; no navigation happens
                            // on this path.
                            if (forceUpdateDialog != null)
                                forceUpdateDialog.dismissDialog();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void startMainNavigationTimer() {
        // Does nothing while the language dialog is still open, since dismissing that dialog
        // starts a fresh check.
        if(changeLanguageDialog != null && changeLanguageDialog.isShowingDialog()) {
            return;
        }
        // Fires onFinish once after 2000 ms; the 1000 ms ticks do nothing.
        splashCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }
            @Override
            public void onFinish() {
                launchMain(SplashActivity.this);
            }
        }.start();
    }


    /**
     * Static entry points that forward to the private methods of the given activity. The anonymous
     * callbacks above reach navigation and the update check this way.
     */
    public static void launchMain(SplashActivity activity){
        activity.navigateToMain();
    }
    public static void runCheckUpdate(SplashActivity activity){
        activity.checkUpdate();
    }
    public static void runNavigateToPlayStore(SplashActivity activity){
        activity.navigateToPlayStore();
    }
    public static void runStartMainNavigationTimer(SplashActivity activity){
        activity.startMainNavigationTimer();
    }


    /**
     * Static accessors for the current update dialog, which checkUpdate replaces on each
     * newer-version response and dismisses when no update is needed.
     */
    public static ForceUpdateDialog getForceUpdateDialog(SplashActivity activity){
        return activity.forceUpdateDialog;
    }
    public static void setForceUpdateDialog(SplashActivity activity, ForceUpdateDialog dialog){
        activity.forceUpdateDialog = dialog;
    }

}
