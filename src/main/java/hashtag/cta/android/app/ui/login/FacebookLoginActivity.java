/*
 * Runs a Facebook sign-in and turns it into an app login. onCreate registers the SDK callback and
 * opens the Facebook dialog, whose result comes back through onActivityResult. A successful login
 * exchanges the Facebook access token via OAuthService, stores the returned OAuth token in Prefs,
 * requests the Firebase messaging token, registers the device with apiService, saves the user in
 * Realm and finishes with RESULT_OK. Failures from the Facebook SDK, from OAuthService and from
 * device registration go to loginFailed, which finishes with RESULT_CANCELED. Rx subscriptions are
 * collected in the base class's subscriptions and cleared in onDestroy.
 */
package hashtag.cta.android.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityLoginBinding;
import hashtag.cta.android.app.model.ModelOAuth;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.app.model.response.SaveDeviceResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FacebookLoginActivity extends BaseActivity {
    /**
     * Same value as the platform's Activity.RESULT_CANCELED, so callers can compare against
     * either.
     */
    public static final int RESULT_CANCELED = 0;

    /**
     * Created in onCreate and passed every activity result; the registered FacebookCallback only
     * fires once the dialog's result has gone through it.
     */
    private CallbackManager mCallbackManager;
    private ActivityLoginBinding binding;
    /**
     * The activity itself, used as the Toast context.
     */
    private final Context mContext = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mCallbackManager = CallbackManager.Factory.create();
        // The callback must be registered before logInWithReadPermissions below, because the
        // dialog's result is delivered to whichever callback the manager holds.
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // A fresh login can succeed before the SDK has loaded the profile; in that
                        // case the token exchange waits for the profile to arrive, otherwise it
                        // runs at once.
                        if (Profile.getCurrentProfile() == null) {
                            // Wait until the profile is loaded before logging in.
                            new ProfileTracker() {
                                    @Override
                                    public final void onCurrentProfileChanged(Profile oldProfile, Profile profile) {
                                        // Stopping first makes the tracker fire only once, so a
                                        // later profile change cannot start a second login.
                                        this.stopTracking();
                                        Profile.setCurrentProfile(profile);
                                        loginWithToken(FacebookLoginActivity.this, loginResult.getAccessToken());
                                    }
                                };

                        } else {
                            loginWithToken(FacebookLoginActivity.this, loginResult.getAccessToken());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled Facebook dialog ends the activity the same way as a failure.
                        reportLoginFailure(FacebookLoginActivity.this, getString(R.string.facebook_login_failed));
                    }

                    @Override
                    public void onError(FacebookException error) {
                        reportLoginFailure(FacebookLoginActivity.this, String.format("%s %s",
                                getString(R.string.facebook_login_failed),
                                error.getMessage()));
                    }
                });
        // Shown before the Facebook dialog opens and hidden again in loginFailed or onDestroy.
        showLoadingDialog(false);
        LoginManager.getInstance().logInWithReadPermissions(
                FacebookLoginActivity.this,
                Arrays.asList("email", "public_profile"));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call the Facebook dialog's result never reaches the callback registered in
        // onCreate.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Unsubscribing here stops the OAuth and device requests from calling back into a
        // destroyed activity.
        clearSubscriptions();
    }

    private void saveDeviceInfo(ModelUser currentUser) {
        // The same listener type handles both outcomes of the Firebase token request, each
        // instance built from this activity and the user.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnSuccessListener(new FacebookLoginTaskListener(this, currentUser))
                .addOnFailureListener(new FacebookLoginTaskListener(this, currentUser));
    }

    private void setResultOk() {
        // Broadcasts a refresh, then reports RESULT_OK to the caller and closes.
        sendRefreshBroadcast();
        setResult(RESULT_OK);
        finish();
    }

    private void login(AccessToken accessToken) {
        try {
            // The returned subscription is kept so onDestroy can cancel it; an exception thrown
            // while building the request shows a generic error instead.
            final Subscription oAuthToken = OAuthService.getOAuthToken(accessToken, new OAuthService.OAuthInterface() {
                @Override
                public void onError(String message) {
                    reportLoginFailure(FacebookLoginActivity.this, message);
                }

                @Override
                public void onLoginComplete(LoginResponse loginResponse) {
                    ModelOAuth oAuth = loginResponse.getoAuth();
                    // Expiry is stored as an absolute time: the current clock in milliseconds plus
                    // expiresIn, so a clock of 1,000,000 and expiresIn of 3,600,000 store
                    // 4,600,000.
                    Prefs.putLong("OAUTH_ACCESS_TOKEN_EXPIRES_IN", Calendar.getInstance().getTimeInMillis() + oAuth.getExpiresIn());
                    Prefs.putString("OAUTH_ACCESS_TOKEN", oAuth.getAccessToken());
                    ModelUser currentUser = loginResponse.getUserInfo();
                    // The Facebook user id is attached to the server's user before it is
                    // registered and persisted.
                    currentUser.setFacebookId(accessToken.getUserId());
                    System.out.println("new userid === " + accessToken.getUserId());

                    FacebookLoginActivity.requestSaveDeviceInfo(FacebookLoginActivity.this, currentUser);
                }
            });
            subscriptions.add(oAuthToken);
        } catch (Exception e) {
            e.printStackTrace();
            loginFailed(getString(R.string.something_is_wrong));
        }
    }

    private void loginFailed(String message) {
        dismissLoadingDialog();
        // Clears the Facebook session so a login that failed on the app side does not leave the
        // SDK signed in.
        LoginManager.getInstance().logOut();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * These static methods forward to private members so code outside the instance, such as the
     * anonymous callbacks here, can drive the flow.
     */
    public static void saveUserAndFinish(FacebookLoginActivity facebookLoginActivity, ModelUser currentUser, Exception exception) {
        facebookLoginActivity.saveUserRealmAndFinish(currentUser, exception);
    }

    public static void loginWithToken(FacebookLoginActivity facebookLoginActivity, AccessToken accessToken) {
        facebookLoginActivity.login(accessToken);
    }

    public static void reportLoginFailure(FacebookLoginActivity facebookLoginActivity, String message) {
        facebookLoginActivity.loginFailed(message);
    }

    public static void requestSaveDeviceInfo(FacebookLoginActivity facebookLoginActivity, ModelUser currentUser) {
        facebookLoginActivity.saveDeviceInfo(currentUser);
    }

    public static void finishWithResultOk(FacebookLoginActivity facebookLoginActivity) {
        facebookLoginActivity.setResultOk();
    }

    private void saveUserRealmAndFinish(final ModelUser currentUser, Exception exception) {
        ModelUserRealm currentUserRealm = new ModelUserRealm(currentUser);
        // Realm throws if a transaction is begun twice, so one is only started when none is open;
        // the commit below ends either one.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Inserts the user or overwrites the stored record that has the same primary key.
        currentUserRealm = realm.copyToRealmOrUpdate(currentUserRealm);
        realm.commitTransaction();
        setResultOk();
    }

    public static void subscribeSaveDevice(FacebookLoginActivity facebookLoginActivity, ModelUser currentUser, String token) {
        facebookLoginActivity.subscribeSaveDeviceInfo(currentUser, token);
    }

    private void subscribeSaveDeviceInfo(ModelUser currentUser, String token) {
        // Sent with the messaging token: the Android ID, a "manufacturer model" name, the bare
        // model, the SDK level as text and the fixed OS name.
        String androidId = Settings.Secure
                .getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceName = String
                .format("%s %s", Build.MANUFACTURER, Build.MODEL);
        String deviceVersion = String
                .valueOf(Build.VERSION.SDK_INT);
        String deviceOs = "android";
        Subscription subscription = apiService.saveDeviceInfo(
                        currentUser.getId(),
                        androidId,
                        deviceName,
                        Build.MODEL,
                        token,
                        deviceVersion,
                        deviceOs)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SaveDeviceResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and the exception thrown in onNext both end here and fail
                        // the login with their message.
                        reportLoginFailure(FacebookLoginActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(SaveDeviceResponse saveDeviceResponse) {
                        // Any nonzero code counts as a rejection; RxJava's subscribe wrapper turns
                        // the thrown exception into a call to onError above.
                        if (saveDeviceResponse.getCode() != 0)
                            throw new RuntimeException(saveDeviceResponse.getMessage());
                        saveUserRealmAndFinish(currentUser, null);
                    }
                });
        subscriptions.add(subscription);
    }
}
