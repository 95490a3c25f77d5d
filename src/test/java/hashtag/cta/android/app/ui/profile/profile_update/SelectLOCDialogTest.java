/*
 * Checks the profile settings' language dialog on a bare application. The test sets up the
 * preferences and Lingver itself, picks Japanese through the dialog's views, and then reads back
 * both the stored locale and the application's configuration.
 */
package hashtag.cta.android.app.ui.profile.profile_update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.pixplicity.easyprefs.library.Prefs;
import com.yariksoffice.lingver.Lingver;

import hashtag.cta.android.app.R;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectLOCDialogTest {

    /** A language picked in the profile settings is kept for later starts and applied now. */
    @Test
    public void aPickedLanguageIsStoredAndApplied() {
        Application app = RuntimeEnvironment.getApplication();
        // The bare Application sets up no Prefs, so the test builds them on the package's default
        // shared preferences before any put or get.
        new Prefs.Builder().setContext(app).setMode(Context.MODE_PRIVATE)
                .setPrefsName(app.getPackageName()).setUseDefaultSharedPreference(true).build();
        // Starting from Mongolian in both the stored preference and Lingver means a switch to
        // Japanese shows up in each of the two checks.
        Prefs.putString("CURRENT_LOCALE", "mn");
        Lingver.init(app, "mn");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        new SelectLOCDialog(activity).showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The Japan row is picked first and the choose button then confirms it; the order follows
        // the dialog's own flow.
        dialog.findViewById(R.id.layoutJapan).performClick();
        dialog.findViewById(R.id.lblChoose).performClick();
        // Lets the work the choice posted to the main looper, up to 300 ms ahead, run before the
        // asserts read its results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals("ja", Prefs.getString("CURRENT_LOCALE", null));
        assertEquals(new Locale("ja"), app.getResources().getConfiguration().getLocales().get(0));
    }
}
