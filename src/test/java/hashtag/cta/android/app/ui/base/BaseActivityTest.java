/*
 * Checks two BaseActivity helpers under Robolectric: the guide overlay shown over a target view,
 * and the loading dialog. setUp initialises Realm and the easyprefs Prefs store on the test
 * application before it builds the activity, so both exist when setup() runs the activity's
 * lifecycle. The guide test draws the overlay into a bitmap and compares the transparency over the
 * target with the dimmed area. It then dismisses one guide with a tap and another with its close
 * button. The dialog test checks that a second show call reuses the dialog already showing.
 */
package hashtag.cta.android.app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.ui.custom.LoadingDialog;
import hashtag.cta.android.app.ui.walk_through.CTAGuideView;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which the alpha checks in
 * the guide test read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseActivityTest {

    private BaseActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        new Prefs.Builder().setContext(app).setMode(Context.MODE_PRIVATE)
                .setPrefsName(app.getPackageName()).setUseDefaultSharedPreference(true).build();
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist for the tests.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Runs every task queued on the paused main looper, so layout and any work the guide posts
     * finish before the test reads views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the decor view's last child when it is a CTAGuideView, otherwise null; this relies
     * on the guide being added as the topmost child of the decor view.
     */
    private CTAGuideView topGuide() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof CTAGuideView ? (CTAGuideView) top : null;
    }

    /**
     * The guide dims the screen except over its target; a tap anywhere closes it and tells the
     * listener, while its close button closes it without telling.
     */
    @Test
    public void theGuideLeavesItsTargetClearAndATapAnywhereDismissesIt() {
        FrameLayout content = new FrameLayout(activity);
        View target = new View(activity);
        // A 120x60 target centred in the content; its centre is at offset (60, 30) from its own
        // top-left corner.
        content.addView(target, new FrameLayout.LayoutParams(120, 60, Gravity.CENTER));
        activity.setContentView(content);
        idle();

        // A one-element array, because the lambda can only change an effectively final variable
        // through its contents.
        int[] dismissed = {0};
        activity.showGuide("Start", "Tap to play", target, 17, () -> dismissed[0]++);
        idle();
        CTAGuideView guide = topGuide();

        Bitmap bitmap = Bitmap.createBitmap(guide.getWidth(), guide.getHeight(), Bitmap.Config.ARGB_8888);
        guide.draw(new Canvas(bitmap));
        int[] targetInGuide = new int[2];
        int[] guideInWindow = new int[2];
        target.getLocationInWindow(targetInGuide);
        guide.getLocationInWindow(guideInWindow);
        // Target position relative to the guide plus half its size gives the target's centre: a
        // target at (120, 290) and a guide at (0, 0) give (180, 320).
        int x = targetInGuide[0] - guideInWindow[0] + 60;
        int y = targetInGuide[1] - guideInWindow[1] + 30;
        assertEquals(0, Color.alpha(bitmap.getPixel(x, y)));
        // A point 2 px inside the bottom-left corner lies outside the target, so it must be drawn
        // with some dimming.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(2, guide.getHeight() - 2)));

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap in the dimmed area.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, guide.getHeight() - 2, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, guide.getHeight() - 2, 0));
        assertEquals(null, guide.getParent());
        assertEquals(1, dismissed[0]);

        activity.showGuide("Start", "Tap to play", target, 16, () -> dismissed[0]++);
        idle();
        CTAGuideView second = topGuide();
        // The close button is taken to be the guide's last child.
        ImageView close = (ImageView) second.getChildAt(second.getChildCount() - 1);
        close.performClick();
        assertEquals(null, second.getParent());
        // The count stays at 1, because the close button removes the guide without calling the
        // listener.
        assertEquals(1, dismissed[0]);
    }

    /** Asking for the loading dialog while one shows keeps that one; dismissing closes it. */
    @Test
    public void theLoadingDialogIsNotStacked() {
        activity.showLoadingDialog(false);
        // Reads the activity's package-visible loadingDialog field, which this test can reach
        // because it shares the activity's package.
        LoadingDialog first = activity.loadingDialog;
        activity.showLoadingDialog(false);
        assertSame(first, activity.loadingDialog);
        assertTrue(first.isDialogShowing());

        activity.dismissLoadingDialog();
        assertFalse(first.isDialogShowing());
    }
}
