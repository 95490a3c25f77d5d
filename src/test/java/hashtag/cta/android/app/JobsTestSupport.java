package hashtag.cta.android.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.app.ui.login.OAuthService;

import io.realm.Realm;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the job tests share: a Google login kept as the login screens keep it, and waiting. */
public final class JobsTestSupport {

    /** A Google login through the app's OAuthService, stored as GoogleLoginActivity stores it. */
    public static void logIn(String googleToken) throws Exception {
        LoginResponse[] login = new LoginResponse[1];
        OAuthService.getOAuthToken(googleToken, new OAuthService.OAuthInterface() {
            @Override
            public void onLoginComplete(LoginResponse loginResponse) {
                login[0] = loginResponse;
            }

            @Override
            public void onError(String message) {
            }
        }, true);
        waitFor(() -> login[0] != null);
        Prefs.putLong("OAUTH_ACCESS_TOKEN_EXPIRES_IN", System.currentTimeMillis() + login[0].getoAuth().getExpiresIn());
        Prefs.putString("OAUTH_ACCESS_TOKEN", login[0].getoAuth().getAccessToken());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new ModelUserRealm(login[0].getUserInfo()));
        realm.commitTransaction();
    }

    /** Runs the main looper, 10 ms of clock a step, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }
}
