package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the Facebook SDK's LoginManager: logs in through the stand-in login screen
 * (FacebookActivity). Its result, handed to the CallbackManager, makes the token current and
 * calls the callback; the Profile follows on the main thread, as the SDK fetches it separately.
 */
public class LoginManager {

    /** Long-lived tokens last 60 days. */
    private static final long TOKEN_LIFETIME_MS = TimeUnit.DAYS.toMillis(60);

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(FacebookActivity.REQUEST_LOGIN, (resultCode, data) -> onLoginResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(FacebookActivity.loginIntent(activity, permissions), FacebookActivity.REQUEST_LOGIN);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private void onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return;
        }
        String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN);
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onError(new FacebookException("Login failed."));
            return;
        }
        String userId = data.getStringExtra(FacebookActivity.EXTRA_USER_ID);
        // Expiry is fixed at 60 days from now, where the SDK takes the expiry the server returns.
        AccessToken accessToken = new AccessToken(token, userId, new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        AccessToken.setCurrentAccessToken(accessToken);
        // The profile comes from the login screen's extras, where the SDK fetches it from the
        // Graph API after login.
        Profile profile = new Profile(userId, data.getStringExtra(FacebookActivity.EXTRA_NAME));
        new Handler(Looper.getMainLooper()).post(() -> Profile.setCurrentProfile(profile));
        callback.onSuccess(new LoginResult(accessToken));
    }
}
