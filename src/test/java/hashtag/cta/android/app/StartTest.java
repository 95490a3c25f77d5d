/*
 * Runs the app from its launcher intent against a local backend and duel server, which are started
 * before each test and stopped after it. Each test taps through the language dialog and then
 * follows the activities the splash starts, waiting by stepping the main looper until the expected
 * texts appear. Tests run in name order. Each printed screen lists the texts of the activity
 * window and of its showing dialogs under a heading.
 */
package hashtag.cta.android.app;

import static hashtag.cta.android.app.JobsTestSupport.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.walk_through.OnBoardSliderActivity;
import hashtag.cta.android.backend.BackendServer;
import hashtag.cta.android.duel.DuelServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app as Android starts it (CTAApplication, then the manifest's launcher activity) against the
 * backend replacement and the duel stand-in, driven as a first-time user; prints the texts each
 * screen shows. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    private BackendServer backend;
    private DuelServer duel;

    @Before
    public void startServers() throws Exception {
        // Each server listens on the port of the app's own URL constant, so the app reaches it
        // with its URLs unchanged.
        backend = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        duel = DuelServer.start(HttpUrl.get(Url.SOCKET_SERVER_URL).port(), Url.BASE_HOST);
    }

    @After
    public void stopServers() {
        // The servers are stopped in the reverse of their start order; the duel server was given
        // the backend host when it started.
        duel.stop();
        backend.stop();
    }

    @Test
    public void newUserChoosesLanguageAndReachesHomeWithBackendData() throws Exception {
        Activity splash = start(launcherIntent());
        Dialog language = ShadowDialog.getLatestDialog();
        // The dialog is the latest one the splash showed while starting. tap fails unless the view
        // is visible with an area on the screen.
        tap(language.findViewById(R.id.layoutMongolia));
        print("Language dialog, Mongolian tapped", splash);
        tap(language.findViewById(R.id.lblChoose));

        // The choice closes the dialog, the update check passes (the seed's version is this build's) and home opens.
        // Home opens with the walk-through of a first start over it (started last).
        assertTrue(start(waitForStart(splash)) instanceof OnBoardSliderActivity);
        // waitForStart removes the intent it returns, so this second wait yields the next start,
        // which must be home.
        Activity main = start(waitForStart(splash));
        assertTrue(main instanceof MainActivity);
        // The splash must have finished itself after starting home.
        assertTrue(splash.isFinishing());
        // A card title and a tag challenge of the seed.
        waitFor(() -> texts(main).contains("Football Legends") && texts(main).contains("My Family Trivia"));
        print("Home", main);
    }

    @Test
    public void newerForcedVersionShowsForceUpdateDialogOnly() throws Exception {
        // Publishes a newer version marked as forced, so the update check after the language
        // choice no longer passes.
        backend.api.publishVersion("137", true);
        Activity splash = start(launcherIntent());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layoutMongolia));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lblChoose));

        waitFor(() -> texts(splash).contains("A new version is available."));
        print("Forced update", splash);
        Dialog update = ShadowDialog.getLatestDialog();
        // A dialog that is not cancelable ignores Back, so the key down and up pair below must
        // leave it showing.
        assertFalse(shadowOf(update).isCancelable());
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Three seconds of looper time let any delayed step run; none of them may start another
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(update.isShowing());
        // peek checks for a started activity without removing it from the queue.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    /** The launcher's intent for this package, as the manifest declares it. */
    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The activity the intent names, created, started and resumed. */
    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the same helper starts the launcher and
        // every screen started after it.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static Intent waitForStart(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the intent in place while the condition is polled; getNextStartedActivity
        // then removes it, so the next wait sees the following start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 steps, each a 10 ms real sleep plus 50 ms of looper time, which gives up to
        // 50 simulated seconds before the assertion fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts of the activity's window and of each dialog showing over it. */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown ends the walk for its whole subtree, so only visible texts are
        // collected, and empty ones are dropped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        // Newlines become spaces so that each text prints on a single line.
        for (String text : texts(activity)) System.out.println("   " + text.replace('\n', ' '));
    }
}
