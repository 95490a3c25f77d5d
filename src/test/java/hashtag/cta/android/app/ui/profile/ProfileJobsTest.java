package hashtag.cta.android.app.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.login.OAuthService;
import hashtag.cta.android.app.ui.profile.challenges.ChallengesActivity;
import hashtag.cta.android.app.ui.profile.profile_update.ProfileUpdateActivity;
import hashtag.cta.android.backend.BackendServer;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logging in from the login dialog, the profile tab of the home pager and the profile update
 * screen, reached from MainActivity as the splash screen opens it, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        Prefs.putString("CURRENT_LOCALE", "en");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View profile(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewProfileFragment).findFirst().get().getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in through a choice of the login dialog, its provider's stand-in account screen and the backend. */
    @SuppressWarnings("unchecked")
    private static MainActivity logIn(int choice) throws Exception {
        MainActivity activity = main();
        // The home tab tapped while home shows asks a guest to log in.
        activity.findViewById(R.id.vst_bottom_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity provider = Robolectric.buildActivity((Class<Activity>) Class.forName(started.intent.getComponent().getClassName()), started.intent).setup().get();
        ShadowActivity.IntentForResult sheet = shadowOf(provider).getNextStartedActivityForResult();
        Activity account = Robolectric.buildActivity((Class<Activity>) Class.forName(sheet.intent.getComponent().getClassName()), sheet.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) account.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            // LINE's screen asks a display name first.
            if (root.getChildAt(i) instanceof EditText) ((EditText) root.getChildAt(i)).setText("Saraa");
            if (root.getChildAt(i) instanceof Button) root.getChildAt(i).performClick();
        }
        shadowOf(provider).receiveResult(sheet.intent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        waitFor(provider::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(provider).getResultCode());
        shadowOf(activity).receiveResult(started.intent, shadowOf(provider).getResultCode(), shadowOf(provider).getResultIntent());
        return activity;
    }

    /** Facebook and LINE from the dialog each log in at the backend and store the user. */
    @Test
    public void facebookAndLineLogInFromTheDialog() throws Exception {
        for (int choice : new int[]{R.id.tvLoginFacebook, R.id.tvLoginLine}) {
            logIn(choice);
            assertTrue(LoginService.isLogged());
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(ModelUserRealm.class);
            realm.commitTransaction();
        }
    }

    /** Google login from the dialog keeps the token and the user; logging out from the settings clears both. */
    @Test
    public void aGuestLogsInFromTheDialogAndLogsOutFromTheSettings() throws Exception {
        MainActivity activity = logIn(R.id.tvLoginGoogle);
        assertTrue(LoginService.isLogged());
        // The stand-in's account is new to the backend, which names it.
        assertTrue(Realm.getDefaultInstance().where(ModelUserRealm.class).findFirst().getFirstName().startsWith("Player "));
        assertTrue(!Prefs.getString("OAUTH_ACCESS_TOKEN", "").isEmpty());

        View profile = profile(activity);
        activity.sendBroadcast(new Intent("REFRESH_HOME_PAGE_BROADCAST_MESSAGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layoutLogged).getVisibility());
        profile.findViewById(R.id.layoutSettings).performClick();
        ProfileUpdateActivity settings = follow(activity, ProfileUpdateActivity.class);
        // The screen shows the linked account once the backend names it.
        waitFor(() -> text(settings.getWindow().getDecorView(), R.id.lblSocialAccount).startsWith("Player "));
        settings.findViewById(R.id.lblLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();

        assertTrue(settings.isFinishing());
        assertNull(LoginService.getCurrentUser());
        assertEquals("", Prefs.getString("OAUTH_ACCESS_TOKEN", null));
        waitFor(() -> profile(activity).findViewById(R.id.layoutNotLogged).getVisibility() == View.VISIBLE);
    }

    /** Logged in as the login screens leave the app for a seeded account, on the home. */
    private static MainActivity loggedIn(String googleToken) throws Exception {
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
        return main();
    }

    /** The profile tab: name, the backend's counts, the user's cards; the counts open the played and created challenges. */
    @Test
    public void theProfileTabShowsTheUsersStatsAndOpensThePlayedAndCreatedChallenges() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        View profile = profile(activity);
        waitFor(() -> !"0".equals(text(profile, R.id.lblPlayedCount)) && profile.findViewById(R.id.pbLoading).getVisibility() == View.GONE);
        assertEquals("Anu", text(profile, R.id.lblFullName));
        assertEquals("2", text(profile, R.id.lblCreatedCount));

        profile.findViewById(R.id.layoutCreated).performClick();
        RecyclerView created = follow(activity, ChallengesActivity.class).findViewById(R.id.rvChallenges);
        waitFor(() -> created.getAdapter() != null && created.getAdapter().getItemCount() == 2);
        profile.findViewById(R.id.layoutPlayed).performClick();
        RecyclerView played = follow(activity, ChallengesActivity.class).findViewById(R.id.rvChallenges);
        waitFor(() -> played.getAdapter() != null && played.getAdapter().getItemCount() == 1);
    }

    /** A new name goes to the backend and into Realm; a chosen language is sent as the region. */
    @Test
    public void theSettingsRenameTheUserAndSendTheRegion() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        activity.sendBroadcast(new Intent("REFRESH_HOME_PAGE_BROADCAST_MESSAGE"));
        shadowOf(Looper.getMainLooper()).idle();
        profile(activity).findViewById(R.id.layoutSettings).performClick();
        ProfileUpdateActivity settings = follow(activity, ProfileUpdateActivity.class);

        settings.findViewById(R.id.lblChangeName).performClick();
        ((EditText) settings.findViewById(R.id.etName)).setText("Bataa");
        settings.findViewById(R.id.lblChangeName).performClick();
        waitFor(() -> "Bataa".equals(LoginService.getCurrentUser().getUsername()));

        settings.findViewById(R.id.lblLocaleOption).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        language.findViewById(R.id.layoutJapan).performClick();
        language.findViewById(R.id.lblChoose).performClick();
        waitFor(() -> "ja".equals(Prefs.getString("CURRENT_LOCALE", null)));
        // The backend keeps the region on its user record, which no call reads back.
        Field users = server.api.getClass().getDeclaredField("users");
        users.setAccessible(true);
        Object anu = ((Map<?, ?>) users.get(server.api)).get(1);
        Field region = anu.getClass().getDeclaredField("region");
        region.setAccessible(true);
        waitFor(() -> {
            try {
                return "ja".equals(region.get(anu));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Deleting the account, once confirmed, removes it at the backend and logs out here. */
    @Test
    public void aConfirmedDeleteRemovesTheAccountAndLogsOut() throws Exception {
        MainActivity activity = loggedIn("seed-google-anu");
        profile(activity).findViewById(R.id.layoutSettings).performClick();
        ProfileUpdateActivity settings = follow(activity, ProfileUpdateActivity.class);
        int id = LoginService.getCurrentUser().getId();

        settings.findViewById(R.id.deleteAccount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitFor(settings::isFinishing);
        assertNull(LoginService.getCurrentUser());
        assertTrue(ServiceGenerator.getApiService().getProfileInfo(id).toBlocking().first().getCode() != 0);
    }
}
