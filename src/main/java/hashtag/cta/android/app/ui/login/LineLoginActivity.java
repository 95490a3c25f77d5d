/*
 * Turns a LINE sign-in into an app session. onCreate opens the LINE login screen, and
 * onActivityResult passes the LINE access token to OAuthService. Its reply stores the app's OAuth
 * token in Prefs and asks Firebase Messaging for a push token. LineLoginTaskListener gets both
 * outcomes of that request and calls back through one of the static forwarders, either to register
 * the device or to save the user. Failures of the LINE step, the server login and the device
 * registration go to loginFailed. Each Rx subscription is kept in subscriptions so onDestroy can
 * drop it.
 */
package hashtag.cta.android.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessaging;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityLoginBinding;
import hashtag.cta.android.app.model.ModelOAuth;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.app.model.response.SaveDeviceResponse;
import hashtag.cta.android.app.ui.base.BaseActivity;

import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * LINE login, started in onCreate. On success it follows the same chain as the Google and Facebook
 * logins: server login with the LINE access token, device registration and Realm save, finishing
 * with RESULT_OK. A cancelled or failed LINE login finishes with RESULT_CANCELED.
 */
public class LineLoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;

    /**
     * Same value, 0, as Activity.RESULT_CANCELED, which this constant hides inside the class.
     */
    public static final int RESULT_CANCELED = 0;
    private final String TAG = "LINE_LOGIN";
    /**
     * The activity itself, kept as a Context for the LINE, Toast and logout calls.
     */
    private final Context mContext = this;
    /**
     * Request code for the LINE login intent; onActivityResult acts on this code only.
     */
    private static final int REQ_LINE_LOGIN = 3;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The channel id comes from LineHelperService, and the LINE SDK answers through
        // onActivityResult with REQ_LINE_LOGIN.
        Intent loginIntent = LineLoginApi.getLoginIntent(mContext, LineHelperService.getLineChannelId());
        startActivityForResult(loginIntent, REQ_LINE_LOGIN);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes get only the superclass handling.
        if (requestCode != REQ_LINE_LOGIN)
            return;
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        // Any code other than SUCCESS, a cancel included, ends as a failure with the generic
        // message; the code itself is only logged.
        if (result.getResponseCode() == LineApiResponseCode.SUCCESS) {
            // Only the access token string goes on to the server; the rest of the LINE credential
            // is not used.
            login(result.getLineCredential().getAccessToken().getTokenString());
        } else {
            Log.d(TAG, "LINE login ended with " + result.getResponseCode());
            loginFailed(getString(R.string.something_is_wrong));
        }
    }

    private void login(String lineToken) {
        showLoadingDialog(false);
        try {
            final Subscription oAuthToken = OAuthService.getOAuthToken(lineToken, new OAuthService.OAuthInterface() {
                @Override
                public void onLoginComplete(LoginResponse loginResponse) {
                    ModelOAuth oAuth = loginResponse.getoAuth();
                    // Stores an absolute expiry: the current time in milliseconds plus expiresIn
                    // as the server sent it.
                    Prefs.putLong("OAUTH_ACCESS_TOKEN_EXPIRES_IN", Calendar.getInstance().getTimeInMillis() + oAuth.getExpiresIn());
                    Prefs.putString("OAUTH_ACCESS_TOKEN", oAuth.getAccessToken());
                    // The server login alone does not finish the activity; the device step has to
                    // run first.
                    saveDeviceInfo(loginResponse.getUserInfo());
                }

                @Override
                public void onError(String message) {
                    loginFailed(message);
                }
            });
            // Kept so that clearSubscriptions in onDestroy cancels the request if the activity
            // goes away first.
            subscriptions.add(oAuthToken);
        } catch (Exception e) {
            e.printStackTrace();
            loginFailed(getString(R.string.something_is_wrong));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        clearSubscriptions();
    }

    private void saveDeviceInfo(final ModelUser currentUser) {
        // The same listener class is registered for success and failure, each instance holding
        // this activity and the user.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnSuccessListener(new LineLoginTaskListener(this, currentUser))
                .addOnFailureListener(new LineLoginTaskListener(this, currentUser));
    }

    private void loginFailed(String message) {
        dismissLoadingDialog();
        // Ends the LINE session too, so none outlives a failed app login.
        LineHelperService.getLineApiClient(mContext).logout();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        // Every failure path, LINE or server, gives the caller the same RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Static forwarders to the private members, called by LineLoginTaskListener.
     */
    public static void saveUserAndFinish(LineLoginActivity lineLoginActivity, ModelUser modelUser, Exception exception) {
        lineLoginActivity.saveUserRealmAndFinish(modelUser);
    }

    public static void subscribeSaveDevice(LineLoginActivity lineLoginActivity, ModelUser currentUser, String token) {
        lineLoginActivity.subscribeSaveDeviceInfo(currentUser, token);
    }

    private void saveUserRealmAndFinish(final ModelUser currentUser) {
        ModelUserRealm currentUserRealm = new ModelUserRealm(currentUser);
        // Opens a transaction only when none is open and commits either way, so a transaction
        // already open on this Realm is committed here as well.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        realm.copyToRealmOrUpdate(currentUserRealm);
        realm.commitTransaction();
        // The refresh broadcast goes out only after the user is stored, and before the activity
        // finishes.
        sendRefreshBroadcast();
        setResult(RESULT_OK);
        finish();
    }

    private void subscribeSaveDeviceInfo(final ModelUser currentUser, String token) {
        String androidId = Settings.Secure
                .getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Manufacturer and model joined by one space; the model is also sent on its own.
        String deviceName = String
                .format("%s %s", Build.MANUFACTURER, Build.MODEL);
        String deviceVersion = String
                .valueOf(Build.VERSION.SDK_INT);
        String deviceOs = "android";
        // The request runs on the io scheduler and its callbacks come back on the main thread,
        // where the Toast, setResult and finish calls must run.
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
                        // Any network or server error ends the login with that error's message,
                        // including the refusal thrown from onNext.
                        loginFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(SaveDeviceResponse saveDeviceResponse) {
                        // A code other than 0 is a refusal; the exception thrown here reaches
                        // onError through RxJava's subscriber wrapping, not the caller.
                        if (saveDeviceResponse.getCode() != 0)
                            throw new RuntimeException(saveDeviceResponse.getMessage());
                        saveUserRealmAndFinish(currentUser);
                    }
                });
        // Kept so that onDestroy cancels the request if the activity closes first.
        subscriptions.add(subscription);
    }
}
