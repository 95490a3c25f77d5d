package hashtag.cta.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.model.realm.ModelUserRealm;
import hashtag.cta.android.app.model.response.LoginResponse;
import hashtag.cta.android.app.ui.login.OAuthService;

import io.realm.Realm;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the job tests share: a Google login kept as the login screens keep it, waiting, taps, the
 * texts shown, the dialog on top and the screen started next.
 */
public final class JobsTestSupport {

    private static Application application;
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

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

    /**
     * A user's tap: the view is brought on screen as a user would bring it (its scrolling parent
     * scrolls to it), must then be shown with an area on the screen, and is clicked.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(view + " is not on the screen", view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch where the view's touch listener reads its place; the place must be shown on the screen. */
    public static void touch(View view, float x, float y) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect((int) x, (int) y, (int) x + 1, (int) y + 1), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view + " is not on the screen at " + x + "," + y, view.isShown() && view.getGlobalVisibleRect(shown) && shown.contains(at[0] + (int) x, at[1] + (int) y));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap on home's tab strip (MainFragment's view) at the tab's place; the pager then slides to its page. */
    public static void tapTab(View main, int position) {
        RecyclerView tabs = main.findViewById(R.id.tabLayoutTest);
        View tab = tabs.findViewHolderForAdapterPosition(position).itemView;
        touch(tabs, tab.getLeft() + tab.getWidth() / 2f, tab.getTop() + tab.getHeight() / 2f);
        // The pager slides to the page a frame at a time; Robolectric draws no frames, so they run here.
        ViewPager pager = main.findViewById(R.id.viewPager);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing the text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The window of the dialog showing on top, or null. */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /**
     * The screen that was started next, of the given type, set up as Android starts it. A screen
     * that finished itself is destroyed, as Android does, so its timers stop.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(from.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        if (from.getApplication() != application) {
            // A new test: the screens of the last one are gone.
            application = from.getApplication();
            controllers.clear();
        }
        if (from.isFinishing() && controllers.containsKey(from)) controllers.remove(from).pause().stop().destroy();
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }
}
