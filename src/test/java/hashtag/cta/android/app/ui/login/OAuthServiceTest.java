/*
 * Drives each provider's sign-in screens under Robolectric to get a token, passes the token to
 * OAuthService, and checks the login answer and user. The BackendServer is started for each test
 * on the port of Url.BASE_HOST. The helpers walk the provider activities by clicking their first
 * button and reading the result intent. login turns OAuthService's callback into a return value by
 * pumping the main looper. System properties named cta.* set the account the sign-ins report, and
 * stopServer clears them between tests.
 */
package hashtag.cta.android.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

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
import com.linecorp.linesdk.auth.LineAuthenticationActivity;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelUser;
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

    /**
     * The backend for one test; startServer creates it and stopServer stops it.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Binds the server to the port parsed from Url.BASE_HOST, so requests the app sends to its
        // base host land on it.
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        // The test runs on the plain Application named in Config, so it builds Prefs itself, on
        // the default shared preferences, before OAuthService runs.
        new Prefs.Builder().setContext(RuntimeEnvironment.getApplication()).setMode(Context.MODE_PRIVATE)
                .setPrefsName(RuntimeEnvironment.getApplication().getPackageName()).setUseDefaultSharedPreference(true).build();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears every account property a test may set, so a name or id from one test doesn't
        // carry into the next test run in the same JVM.
        for (String setting : new String[]{"cta.google.name", "cta.facebook.id", "cta.facebook.name"}) System.clearProperty(setting);
    }

    @Test
    public void googleOneTapAccountLogsIn() throws Exception {
        SignInCredential credential = googleCredential();
        // Only the id token from the One Tap result is sent to OAuthService; the credential's id
        // is checked separately below.
        LoginResponse response = login(listener -> OAuthService.getOAuthToken(credential.getGoogleIdToken(), listener, true));

        assertEquals("player@localhost", credential.getId());
        assertEquals(0, response.getCode());
        assertNotNull(response.getoAuth().getAccessToken());
    }

    /** The backend learns the account from the provider: a new user has its name, one account stays one user, two accounts are two. */
    @Test
    public void theBackendKnowsEachProvidersAccount() throws Exception {
        // Set before the sign-in so the Google account carries this full name; the asserts expect
        // it split at the space into first and last name.
        System.setProperty("cta.google.name", "Khulan Erdene");
        String idToken = googleCredential().getGoogleIdToken();
        ModelUser google = login(listener -> OAuthService.getOAuthToken(idToken, listener, true)).getUserInfo();
        assertEquals("Khulan", google.getFirstName());
        assertEquals("Erdene", google.getLastName());
        assertEquals("player@localhost", google.getEmail());

        ModelUser line = lineLogin("Saraa Tsog");
        assertEquals("Saraa", line.getFirstName());
        // A second login with the same display name must give back the same backend user id.
        assertEquals(line.getId(), lineLogin("Saraa Tsog").getId());

        // Two Facebook accounts that differ in id and name; the properties are set before each
        // facebookToken call so that each token belongs to its own account.
        int[] facebook = new int[2];
        for (int i = 0; i < 2; i++) {
            System.setProperty("cta.facebook.id", "facebook-user-" + i);
            System.setProperty("cta.facebook.name", "Bat " + i);
            AccessToken token = facebookToken();
            // token is a new local on each loop pass, which is what lets the lambda capture it as
            // effectively final.
            facebook[i] = login(listener -> OAuthService.getOAuthToken(token, listener)).getUserInfo().getId();
        }
        assertNotEquals(facebook[0], facebook[1]);
    }

    /** The account that the Google One Tap sheet signs in. */
    private static SignInCredential googleCredential() throws Exception {
        // An activity that the SignInClient needs as its context; setup() takes it through to
        // resumed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInClient client = Identity.getSignInClient(activity);
        // getResult() reads the Task's value directly, so beginSignIn must already be complete
        // here; a pending task would make it throw.
        BeginSignInResult begin = client.beginSignIn(BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true).setServerClientId(activity.getString(R.string.google_client_id)).build())
                .build()).getResult();

        // The saved intent is the sheet's own launch intent, which is started by hand as
        // SignInActivity because Robolectric does not launch it.
        Intent sheet = shadowOf(begin.getPendingIntent()).getSavedIntent();
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, sheet).setup().get();
        // The first button on the sheet picks the account; the activity then sets the result
        // intent that the client parses into the credential.
        clickButton(signIn);
        return client.getSignInCredentialFromIntent(shadowOf(signIn).getResultIntent());
    }

    /** The user that the backend gives for a LINE login of the display name. */
    private static ModelUser lineLogin(String displayName) throws Exception {
        // Opens the LINE login screen from the SDK's own login intent for the given channel.
        Activity screen = Robolectric.buildActivity(LineAuthenticationActivity.class,
                LineLoginApi.getLoginIntent(RuntimeEnvironment.getApplication(), "channel")).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Every EditText directly under the root gets the display name, which names the LINE
        // account.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EditText) ((EditText) root.getChildAt(i)).setText(displayName);
        }
        clickButton(screen);
        // Unwraps the result intent into the access token string that OAuthService sends to the
        // backend.
        String token = LineLoginApi.getLoginResultFromIntent(shadowOf(screen).getResultIntent()).getLineCredential().getAccessToken().getTokenString();
        return login(listener -> OAuthService.getOAuthToken(token, listener)).getUserInfo();
    }

    @Test
    public void facebookLoginGivesTokenAndProfileAndLogsIn() throws Exception {
        AccessToken token = facebookToken();
        LoginResponse response = login(listener -> OAuthService.getOAuthToken(token, listener));

        // The SDK also records the token as the current one and loads the profile; both are
        // checked here.
        assertEquals(AccessToken.getCurrentAccessToken(), token);
        assertEquals("Local Player", Profile.getCurrentProfile().getName());
        assertEquals(0, response.getCode());
        assertNotNull(response.getUserInfo());
    }

    /** The token of the Facebook stand-in's login. */
    private static AccessToken facebookToken() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback manager routes the activity result back to the registered callback, which
        // stores the token; onCancel and onError leave it null, so facebookToken then returns
        // null.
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
        // Under Robolectric this only records the started-for-result intent on the activity;
        // nothing runs until that intent is replayed below.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(FacebookActivity.class, started.intent).setup().get();
        clickButton(screen);
        // Hands FacebookActivity's result to the callback manager under the request code
        // LoginManager started it with, so the registered callback is reached.
        callbackManager.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Runs the work posted to the main thread, so the success callback has stored the token
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return token.get();
    }

    /**
     * Lets start throw checked exceptions, so each lambda can call APIs that declare them.
     */
    private interface LoginCall {
        Subscription start(OAuthService.OAuthInterface listener) throws Exception;
    }

    /** Starts the login and runs the main looper until OAuthService answers (10 s at most). */
    private static LoginResponse login(LoginCall call) throws Exception {
        // Holds either the LoginResponse or an AssertionError built from the error message, so one
        // slot tells success from failure.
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
        // 500 rounds of idle plus a 20 ms sleep give the 10 s bound; each idle runs the callbacks
        // that the network thread posted to the main looper.
        for (int wait = 0; wait < 500 && answer.get() == null; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The failure is rethrown on the test thread, because throwing inside onError would only
        // reach whoever invoked the callback.
        if (answer.get() instanceof AssertionError) {
            throw (AssertionError) answer.get();
        }
        // If the time runs out with no answer, the test fails here rather than on a null cast.
        assertNotNull("no answer from the login", answer.get());
        return (LoginResponse) answer.get();
    }

    private static void clickButton(Activity activity) {
        // Only the direct children of the content view's root layout are searched, and the first
        // Button wins; buttons nested deeper are not found.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button) {
                child.performClick();
                return;
            }
        }
        // A screen without such a button fails the test and names the activity.
        throw new AssertionError("no button on " + activity);
    }
}
