package hashtag.cta.android.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInActivity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.backend.BackendServer;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import rx.Subscription;

/**
 * The provider sign-ins (stand-ins here) handing their token to OAuthService, which logs in at the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OAuthServiceTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        new Prefs.Builder().setContext(RuntimeEnvironment.getApplication()).setMode(Context.MODE_PRIVATE)
                .setPrefsName(RuntimeEnvironment.getApplication().getPackageName()).setUseDefaultSharedPreference(true).build();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void googleOneTapAccountLogsIn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInClient client = Identity.getSignInClient(activity);
        BeginSignInResult begin = client.beginSignIn(BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true).setServerClientId(activity.getString(R.string.google_client_id)).build())
                .build()).getResult();

        Intent sheet = shadowOf(begin.getPendingIntent()).getSavedIntent();
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, sheet).setup().get();
        clickButton(signIn);
        SignInCredential credential = client.getSignInCredentialFromIntent(shadowOf(signIn).getResultIntent());
        LoginResponse response = login(listener -> OAuthService.getOAuthToken(credential.getGoogleIdToken(), listener, true));

        assertEquals("player@localhost", credential.getId());
        assertEquals(0, response.getCode());
        assertNotNull(response.getoAuth().getAccessToken());
    }

    @Test
    public void facebookLoginGivesTokenAndProfileAndLogsIn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallbackManager callbackManager = CallbackManager.Factory.create();
        AtomicReference<AccessToken> token = new AtomicReference<>();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                token.set(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(FacebookActivity.class, started.intent).setup().get();
        clickButton(screen);
        callbackManager.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        LoginResponse response = login(listener -> OAuthService.getOAuthToken(token.get(), listener));

        assertEquals(AccessToken.getCurrentAccessToken(), token.get());
        assertEquals("Local Player", Profile.getCurrentProfile().getName());
        assertEquals(0, response.getCode());
        assertNotNull(response.getUserInfo());
    }

    private interface LoginCall {
        Subscription start(OAuthService.OAuthInterface listener) throws Exception;
    }

    /** Starts the login and runs the main looper until OAuthService answers (10 s at most). */
    private static LoginResponse login(LoginCall call) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.start(new OAuthService.OAuthInterface() {
            @Override
            public void onLoginComplete(LoginResponse loginResponse) {
                answer.set(loginResponse);
            }

            @Override
            public void onError(String message) {
                answer.set(new AssertionError("login failed: " + message));
            }
        });
        for (int wait = 0; wait < 500 && answer.get() == null; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (answer.get() instanceof AssertionError) {
            throw (AssertionError) answer.get();
        }
        assertNotNull("no answer from the login", answer.get());
        return (LoginResponse) answer.get();
    }

    private static void clickButton(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button on " + activity);
    }
}
