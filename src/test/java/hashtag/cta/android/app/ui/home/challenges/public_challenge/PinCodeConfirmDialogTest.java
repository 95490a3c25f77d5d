/*
 * Checks that PinCodeConfirmDialog's proceed button follows the typed PIN's length. The dialog is
 * shown over a bare AppCompatActivity with an empty ModelChallenge, and Robolectric's drawable
 * shadow reports which resource the background was inflated from after 3, 4 and 5 digits.
 */
package hashtag.cta.android.app.ui.home.challenges.public_challenge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelChallenge;

/**
 * A plain Application keeps the app's own Application class out of this dialog test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinCodeConfirmDialogTest {

    /** The proceed button turns green only when the typed PIN has the configured length (4). */
    @Test
    public void proceedTurnsGreenOnlyAtThePinLength() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new PinCodeConfirmDialog(activity, new ModelChallenge()).showDialog();
        Dialog shown = ShadowDialog.getLatestDialog();
        EditText input = shown.findViewById(R.id.pinCodeInput);
        TextView action = shown.findViewById(R.id.tvAction);

        // Three digits stay grey, four turn green and five turn grey again, so green needs exactly
        // the PIN length, not just at least that many digits.
        input.setText("123");
        assertEquals(R.drawable.light_grey_rounded_27, shadowOf(action.getBackground()).getCreatedFromResId());
        input.setText("1234");
        assertEquals(R.drawable.green_rounded_27, shadowOf(action.getBackground()).getCreatedFromResId());
        input.setText("12345");
        assertEquals(R.drawable.light_grey_rounded_27, shadowOf(action.getBackground()).getCreatedFromResId());
    }
}
