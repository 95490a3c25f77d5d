/*
 * Covers the screens around home that start from SplashActivity: the walk-through, the new-name
 * notice, Google login, notification extras and links, the PIN page, and nearby invites found by
 * shaking. Before each test a BackendServer is started on Url.BASE_HOST's port, English is stored
 * and an accelerometer is registered. launch() builds SplashActivity with optional key/value
 * extras, and next() waits for the activity it starts and builds it. returningUser() sets the
 * Prefs flags that skip first-run screens, and shake() sends one accelerometer reading to the
 * listeners a resumed screen registered.
 */
package hashtag.cta.android.app.ui.home;

import static hashtag.cta.android.app.JobsTestSupport.dialog;
import static hashtag.cta.android.app.JobsTestSupport.logIn;
import static hashtag.cta.android.app.JobsTestSupport.tap;
import static hashtag.cta.android.app.JobsTestSupport.text;
import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.identity.SignInActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelBusinessPage;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.app_name_changed.AppNameChangedActivity;
import hashtag.cta.android.app.ui.business_page.BusinessPackagePageActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.login.GoogleLoginActivity;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.ui.splash.SplashActivity;
import hashtag.cta.android.app.ui.walk_through.CTAGuideView;
import hashtag.cta.android.app.ui.walk_through.OnBoardSliderActivity;
import hashtag.cta.android.backend.BackendServer;

import java.time.Duration;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

/**
 * Walk-through, notifications and links, and the app-name notice, from SplashActivity (a language
 * already chosen) as a user reaches them, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OtherJobsTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Binds the port parsed out of Url.BASE_HOST, so requests aimed at that host's port reach
        // this server.
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        Prefs.putString("CURRENT_LOCALE", "en");
        // The phone has an accelerometer, which screens look up when they resume.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    @After
    public void stopServer() {
        // Runs after every test, passed or failed, so the port is released each time.
        server.stop();
    }

    /** The activity started next, started as Android would start it. */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local. Once it is set, the
        // short-circuit keeps the first intent found instead of consuming another.
        Intent[] started = new Intent[1];
        // The start may come only after queued or timed work runs, so the record of started
        // activities is polled until it yields an intent.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // Building from the recorded intent passes on its extras and data.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** SplashActivity started with the extras a notification carries, then the MainActivity it opens. */
    private static MainActivity launch(String... extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // Extras come as alternating key, value pairs: launch("title", "News") puts title=News. An
        // odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // The caller gets MainActivity; next() fails if another activity is started first.
        return next(MainActivity.class);
    }

    /** A user who has been through the walk-through and the new-name notice. */
    private static void returningUser() {
        Prefs.putBoolean("WALK_THROUGH_LAUNCHED", true);
        Prefs.putBoolean("APP_NAME_CHANGED_COMPLETED", true);
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** The phone shaken: one accelerometer reading of 3 g. */
    private static void shake() {
        // getDefaultSensor finds an accelerometer because startServer registered one.
        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 3 × GRAVITY_EARTH is about 29.4 m/s², on the y axis alone, sent to the listeners of that
        // sensor.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{0, 3 * SensorManager.GRAVITY_EARTH, 0}).build(), accelerometer);
    }

    /** First start: the slides over home, "Begin" on the last, then two seconds of fetching. */
    @Test
    public void walkThroughOpensOverHomeOnceAndClosesAfterTheLastSlide() throws Exception {
        // No Prefs flags are set, so this is a first start.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Started last, over home.
        OnBoardSliderActivity slider = next(OnBoardSliderActivity.class);
        // Home must also have been started; its activity is not used further.
        next(MainActivity.class);
        // Three taps on Next reach the last slide, where the button reads Begin.
        for (int i = 0; i < 3; i++) tap(slider.findViewById(R.id.lblNext));
        assertEquals("Begin", ((TextView) slider.findViewById(R.id.lblNext)).getText().toString());
        tap(slider.findViewById(R.id.lblNext));
        // Begin brings up a dialog while fetching.
        assertTrue(dialog() != null);
        // Moves the main looper's clock on by two seconds, so the delayed close runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(slider.isFinishing());
        assertTrue(dialog() == null);

        // launch() consumes the MainActivity intent, so a null next activity means the slider did
        // not open again.
        launch();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A user who had walked through is told of the new name once; its button opens the details. */
    @Test
    public void aReturningUserSeesTheNewNameOnce() throws Exception {
        // Only the walk-through flag is set, so the name notice is still unseen and shows.
        Prefs.putBoolean("WALK_THROUGH_LAUNCHED", true);
        launch();
        assertEquals("New name", text(dialog(), R.id.tvTitle));
        tap(dialog().findViewById(R.id.tvAction));
        assertEquals("The app has a new name.", text(next(AppNameChangedActivity.class).getWindow().getDecorView(), R.id.lblInfo1));

        // A second start, after the notice was seen.
        launch();
        assertTrue(dialog() == null);
    }

    /** Logging in with Google saves this install's push token with add_device. */
    @Test
    public void googleLoginSavesThePushToken() throws Exception {
        GoogleLoginActivity login = Robolectric.buildActivity(GoogleLoginActivity.class).setup().get();
        // Sends the sign-in request the login screen raised; Robolectric only records it.
        shadowOf(login).getLastIntentSenderRequest().send();
        SignInActivity signIn = next(SignInActivity.class);
        // Taps the child at index 2 of the first view under the sign-in screen's content root.
        tap(((ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2));
        // Robolectric does not deliver results back, so request code 2 and the sign-in screen's
        // result are passed to onActivityResult by hand.
        login.onActivityResult(2, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        waitFor(login::isFinishing);

        ModelUser user = LoginService.getCurrentUser();
        // The token is saved by a request of its own after login, so it is waited for.
        waitFor(() -> server.api.pushToken(user.getId()) != null);
        // Compared with the token FirebaseMessaging reports in this environment.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), server.api.pushToken(user.getId()));
    }

    /** A challenge's notification shows its dialog, whose button opens the challenge; a package's opens the package. */
    @Test
    public void notificationExtrasOpenTheChallengeOrPackageTheyName() throws Exception {
        returningUser();
        logIn("seed-google-anu");
        // The values are strings, as notification data carries them; challenge_id "1" names
        // challenge 1.
        launch("title", "Your challenge", "body", "It has started", "challenge_id", "1");
        waitFor(() -> dialog() != null && text(dialog(), R.id.tvNotificationTitle).equals("Your challenge"));
        tap(dialog().findViewById(R.id.tvActionButton));
        // The challenge is handed on as a parcelable ModelChallenge under INTENT_CHALLENGE.
        assertEquals(1, next(ChallengeDetailActivity.class).getIntent().<ModelChallenge>getParcelableExtra("INTENT_CHALLENGE").getId());

        // package_id leads to the package page, with no dialog step in this test.
        launch("title", "Summer Music", "body", "New round", "package_id", "1");
        ModelBusinessPage page = next(BusinessPackagePageActivity.class).getIntent().getParcelableExtra("INTENT_BUSINESS_PAGE");
        assertEquals("Summer Music Package", page.getBusinessPackage().getName());
    }

    /** A notification with only a link opens the link from its dialog; an unknown challenge shows the server's message. */
    @Test
    public void aLinkNotificationOpensItsLinkAndAnUnknownChallengeShowsTheError() throws Exception {
        returningUser();
        logIn("seed-google-anu");
        launch("title", "News", "body", "Read more", "data_link", "https://quizapp.example/news");
        tap(dialog().findViewById(R.id.tvActionButton));
        // The link is opened as an ACTION_VIEW intent carrying the URL as its data.
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://quizapp.example/news", tab.getDataString());

        // An id the server does not know; the server's message becomes the dialog's body.
        launch("title", "Gone", "body", "?", "challenge_id", "999");
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tvBody) != null);
        assertEquals("Challenge not found.", text(dialog(), R.id.tvBody));
    }

    /** The PIN page's guide shows over the code field on the first visit only. */
    @Test
    public void thePinPageShowsItsGuideOnce() throws Exception {
        returningUser();
        MainActivity main = launch();
        // vst_start_button leads to the PIN page.
        tap(main.findViewById(R.id.vst_start_button));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The guide is added as the last child of the decor view, so it draws over the content.
        View guide = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(guide instanceof CTAGuideView);
        // Splitting with limit -1 keeps trailing empty parts, so the count of pieces minus one is
        // the number of times the phrase occurs: once gives 2 pieces, hence 1.
        assertEquals(1, shadowOf(guide).innerText().split("Join by code", -1).length - 1);

        MainActivity again = launch();
        tap(again.findViewById(R.id.vst_start_button));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decorAgain = (ViewGroup) again.getWindow().getDecorView();
        // On the second visit the decor's last child is not a guide.
        assertFalse(decorAgain.getChildAt(decorAgain.getChildCount() - 1) instanceof CTAGuideView);
    }

    /** A shared challenge link opens the app's home, which opens the challenge by its code. */
    @Test
    public void aDynamicLinkOpensItsChallengeByCode() throws Exception {
        returningUser();
        logIn("seed-google-anu");
        // The share link carries the challenge link, encoded, in its link parameter.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.quizapp.example/?link="
                + Uri.encode("https://www.quizapp.example/share?code=1234")));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolved through the manifest's intent filters, which must point at MainActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);

        // Robolectric does not launch implicit intents, so the resolved component is set
        // explicitly.
        Robolectric.buildActivity(MainActivity.class, view.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup();
        ChallengeDetailActivity detail = next(ChallengeDetailActivity.class);
        assertEquals("1234", text(detail.getWindow().getDecorView(), R.id.lblCode));
        // The detail screen stays open, so the code was accepted.
        assertFalse(detail.isFinishing());
    }

    /** A shake on home finds the invite that an open invite dialog sends nearby; its start button joins by the code. */
    @Test
    public void aShakeFindsAnInviteOpenNearbyAndJoinsItsChallengeByCode() throws Exception {
        returningUser();
        logIn("seed-google-anu");
        // Fine location is granted up front, so the shake goes straight to searching.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launch();
        // The inviting phone: challenge 1234's invite dialog.
        tap(main.findViewById(R.id.vst_start_button));
        ((EditText) main.findViewById(R.id.etCode)).setText("1234");
        // Opens challenge 1234 from the code typed in.
        tap(main.findViewById(R.id.ivArrowStatus));
        ChallengeDetailActivity inviting = next(ChallengeDetailActivity.class);
        // The code row gets its click listener only once the challenge has loaded.
        waitFor(() -> inviting.findViewById(R.id.layoutCode).hasOnClickListeners());
        // Tapping the code opens the invite dialog, the side that sends the invite nearby.
        tap(inviting.findViewById(R.id.layoutCode));

        shake();
        // The shaking animation marks the search dialog.
        assertNotNull(dialog().findViewById(R.id.animationShaking));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("nearbyChallengeDialog") != null);
        View invites = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("nearbyChallengeDialog")).requireView();
        assertEquals("1 урилга ирлээ", text(invites, R.id.tvRequestCount));
        // The same phone both invites and shakes, so the invite names the current user.
        assertTrue(text(invites, R.id.tvInfo).startsWith(LoginService.getCurrentUser().getUsername() + " таныг"));
        tap(invites.findViewById(R.id.tvStartChallenge));
        assertEquals("1234", text(next(ChallengeDetailActivity.class).getWindow().getDecorView(), R.id.lblCode));
    }

    /** Without the location permission a shake explains it first; granted from there, the search starts. */
    @Test
    public void aShakeWithoutLocationAsksForItThroughTheNearbyPermissionDialog() throws Exception {
        returningUser();
        MainActivity main = launch();
        // Denied after launch, so the shake takes the path without permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shake();
        assertEquals("Allow location to find challenges nearby.", text(dialog(), R.id.tvInfo));
        // The dialog's action asks the system for the permission.
        tap(dialog().findViewById(R.id.tvAction));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not answer permission requests, so the result goes to the activity by
        // hand, with the same code and permission.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The search animation now shows, as after a shake with permission.
        assertNotNull(dialog().findViewById(R.id.animationShaking));
    }

    /** The PIN page's "Challenge code" title tells how to come by a code. */
    @Test
    public void theChallengeCodeTitleOpensTheCodeInfo() throws Exception {
        returningUser();
        MainActivity main = launch();
        tap(main.findViewById(R.id.vst_start_button));
        // The title opens an info dialog about getting a code.
        tap(main.findViewById(R.id.tvChallengeCode));
        assertTrue(text(dialog(), R.id.tvInfo).contains("shake your phone"));
        tap(dialog().findViewById(R.id.ivClose));
        // Closing it leaves no dialog showing.
        assertNull(dialog());
    }
}
