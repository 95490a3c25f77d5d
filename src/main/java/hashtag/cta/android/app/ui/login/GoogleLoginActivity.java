/*
 * Runs Google One Tap sign-in and turns the resulting Google ID token into an app login. onCreate
 * checks for Play Services, builds a sign-in request and launches One Tap's pending intent with
 * request code REQ_ONE_TAP. onActivityResult reads the credential, and for an ID token login
 * exchanges it via OAuthService, stores the OAuth token in Prefs, requests the Firebase messaging
 * token, registers the device with apiService, saves the user in Realm and finishes with
 * RESULT_OK. One Tap cancellations and errors, and password credentials, end the activity without
 * RESULT_OK. Rx subscriptions are kept in the base class's subscriptions and cleared in onDestroy.
 */
package hashtag.cta.android.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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

import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoogleLoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;

    private CallbackManager mCallbackManager;
    /**
     * Same value as the platform's Activity.RESULT_CANCELED.
     */
    public static final int RESULT_CANCELED = 0;
    /**
     * Log tag, also exposed through getTag.
     */
    private String TAG = "GOOGLE_LOGIN";
    private boolean showOneTapUI = true;
    private final Context mContext = this;
    private BeginSignInRequest signInRequest;
    private SignInClient oneTapClient;
    /**
     * Request code for the One Tap intent; onActivityResult only handles results that carry this
     * code.
     */
    private static final int REQ_ONE_TAP = 2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int isPlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        // Without Play Services a toast is shown and the activity finishes with RESULT_CANCELED.
        if (isPlayServicesAvailable == ConnectionResult.SUCCESS) {
            oneTapClient = Identity.getSignInClient(this);
            // Accepts either a saved password or a Google ID token issued for the server's client
            // ID. With filterByAuthorizedAccounts false every Google account on the device is
            // offered, not only ones used here before, and auto-select lets One Tap skip the
            // chooser when it can settle on a single credential.
            signInRequest = BeginSignInRequest.builder()
                    .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                            .setSupported(true)
                            .build())
                    .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                            .setSupported(true)
                            .setServerClientId(getString(R.string.google_client_id))
                            .setFilterByAuthorizedAccounts(false)
                            .build())
                    .setAutoSelectEnabled(true)
                    .build();
            // Both listeners are bound to this activity, so they are dropped if it stops before
            // the task completes.
            oneTapClient.beginSignIn(signInRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<BeginSignInResult>() {
                        @Override
                        public void onSuccess(BeginSignInResult result) {
                            try {
                                // The result of this intent comes back to onActivityResult with
                                // requestCode REQ_ONE_TAP.
                                startIntentSenderForResult(
                                        result.getPendingIntent().getIntentSender(), REQ_ONE_TAP,
                                        null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException e) {
                                // Handled here, since the failure listener below does not see
                                // it.
                                Log.e(TAG, "Couldn't start One Tap UI: " + e.getLocalizedMessage());
                                dismissLoadingDialog();
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.d(TAG, e.getLocalizedMessage());
                            Log.d(TAG, e.getMessage());
                            // No result is set on this path, so the caller receives the platform
                            // default, RESULT_CANCELED.
                            dismissLoadingDialog();
                            finish();
                        }
                    });
        } else {
            Log.e(TAG, "One Tap API is not available on this device.");
            Toast.makeText(mContext, "One Tap API is not available on this device.", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_ONE_TAP:
                try {
                    // Throws ApiException on failure; the catch below handles it by status code.
                    SignInCredential googleCredential = oneTapClient.getSignInCredentialFromIntent(data);
                    String idToken = googleCredential.getGoogleIdToken();
                    String username = googleCredential.getId();
                    String password = googleCredential.getPassword();
                    String displayName = googleCredential.getDisplayName();
                    // An ID token wins over a password when both are present; only the token, the
                    // credential id and the display name go on to login.
                    if (idToken !=  null) {
                        this.login(idToken, username, displayName);
                    } else if (password !=  null) {
                        // Got a saved username and password.
                        String msg = "Got password.";
                        // A password credential is only logged; the activity finishes with
                        // RESULT_CANCELED.
                        Log.d(TAG, msg);
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                } catch (ApiException e) {
                    // Signing out of One Tap first resets its state for every failure code below.
                    oneTapClient.signOut();
                    // Each status ends the activity with a toast of the exception message; only
                    // the log line differs, and CANCELED also clears showOneTapUI.
                    switch (e.getStatusCode()) {
                        case CommonStatusCodes.CANCELED:
                            Log.d(TAG, "One-tap dialog was closed.");
                            // Don't re-prompt the user.
                            showOneTapUI = false;
                            dismissLoadingDialog();
                            finish();
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        case CommonStatusCodes.NETWORK_ERROR:
                            Log.d(TAG, "One-tap encountered a network error.");
                            dismissLoadingDialog();
                            finish();
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "Couldn't get credential from result."
                                    + e.getLocalizedMessage());
                            dismissLoadingDialog();
                            finish();
                            break;
                    }
                }
                break;
        }
    }

    private void login(String idToken, final String username, final String displayName) {
        // The loading dialog appears only now, once a token is in hand, and is hidden again by
        // loginFailed or onDestroy.
        showLoadingDialog(false);
        try {
            // Passes the Google ID token with a true flag to OAuthService; the returned
            // subscription is kept so onDestroy can cancel it.
            final Subscription oAuthToken = OAuthService.getOAuthToken(idToken, new OAuthService.OAuthInterface() {
                @Override
                public void onLoginComplete(LoginResponse loginResponse) {
                    ModelOAuth oAuth = loginResponse.getoAuth();
                    // Expiry is stored as an absolute time: current milliseconds plus expiresIn,
                    // so a clock of 1,000,000 and expiresIn of 3,600,000 give 4,600,000.
                    Prefs.putLong("OAUTH_ACCESS_TOKEN_EXPIRES_IN", Calendar.getInstance().getTimeInMillis() + oAuth.getExpiresIn());
                    Prefs.putString("OAUTH_ACCESS_TOKEN", oAuth.getAccessToken());
                    ModelUser currentUser = loginResponse.getUserInfo();
                    // Goes on to the Firebase token request with the server's user as returned.
                    GoogleLoginActivity.requestSaveDeviceInfo(GoogleLoginActivity.this, currentUser);
                }

                @Override
                public void onError(String message) {
                    GoogleLoginActivity.reportLoginFailure(GoogleLoginActivity.this, message);
                    // One Tap is also signed out, so auto-select does not reuse the rejected
                    // account on the next attempt.
                    GoogleLoginActivity.getOneTapClient(GoogleLoginActivity.this).signOut();
                }
            }, true);
            subscriptions.add(oAuthToken);
        } catch (Exception e) {
            // An exception while building the request only shows a generic toast and signs out of
            // One Tap.
            e.printStackTrace();
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_SHORT).show();
            oneTapClient.signOut();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Cancels pending OAuth and device requests so they cannot call back into a destroyed
        // activity.
        clearSubscriptions();
    }

    private void saveDeviceInfo(final ModelUser currentUser) {
        // One listener type handles both outcomes of the Firebase token request, each instance
        // built from this activity and the user.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnSuccessListener(new GoogleLoginTaskListener(this, currentUser))
                .addOnFailureListener(new GoogleLoginTaskListener(this, currentUser));
    }

    private void setResultOk() {
        sendRefreshBroadcast();
        setResult(RESULT_OK);
        finish();
    }

    private void loginFailed(String message) {
        dismissLoadingDialog();
        // Also clears any Facebook SDK session, then shows the message and finishes with
        // RESULT_CANCELED.
        LoginManager.getInstance().logOut();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * These static forwarders give the anonymous callbacks and other code outside the instance
     * access to private members.
     */
    public static void saveUserAndFinish(GoogleLoginActivity googleLoginActivity, ModelUser modelUser, Exception exception) {
        googleLoginActivity.saveUserRealmAndFinish(modelUser, exception);
    }

    public static String getTag(GoogleLoginActivity googleLoginActivity) {
        return googleLoginActivity.TAG;
    }

    public static void requestSaveDeviceInfo(GoogleLoginActivity googleLoginActivity, ModelUser currentUser) {
        googleLoginActivity.saveDeviceInfo(currentUser);
    }

    public static void reportLoginFailure(GoogleLoginActivity googleLoginActivity, String message) {
        googleLoginActivity.loginFailed(message);
    }

    public static SignInClient getOneTapClient(GoogleLoginActivity googleLoginActivity) {
        return googleLoginActivity.oneTapClient;
    }

    public static void finishWithResultOk(GoogleLoginActivity googleLoginActivity) {
        googleLoginActivity.setResultOk();
    }

    private void saveUserRealmAndFinish(final ModelUser currentUser, Exception exception) {
        ModelUserRealm currentUserRealm = new ModelUserRealm(currentUser);
        // Realm throws on a nested beginTransaction, so one is only opened when none is active;
        // the commit below closes it.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        // Inserts the user or replaces the stored one that shares its primary key.
        currentUserRealm = realm.copyToRealmOrUpdate(currentUserRealm);
        realm.commitTransaction();
        setResultOk();
    }

    public static void subscribeSaveDevice(GoogleLoginActivity googleLoginActivity, ModelUser currentUser, String token) {
        googleLoginActivity.subscribeSaveDeviceInfo(currentUser, token);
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
                        // Receives both network failures and the exception thrown from onNext.
                        reportLoginFailure(GoogleLoginActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(SaveDeviceResponse saveDeviceResponse) {
                        // A nonzero code counts as a rejection; RxJava's subscribe wrapper routes
                        // the thrown exception to onError above.
                        if (saveDeviceResponse.getCode() != 0)
                            throw new RuntimeException(saveDeviceResponse.getMessage());
                        saveUserRealmAndFinish(currentUser, null);
                    }
                });
        subscriptions.add(subscription);
    }
}
