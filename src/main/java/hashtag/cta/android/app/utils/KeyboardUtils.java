/*
 * Hides or shows the soft keyboard for an activity through InputMethodManager.
 */
package hashtag.cta.android.app.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a fresh View stands in, so there is still a view to take a window
        // token from.
        if (view == null) {
            view = new View(activity);
        }
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Focus is requested first, so the edit text is the view the keyboard attaches to.
        editText.requestFocus();
        // showSoftInput shows the keyboard and leaves it showing if it is already visible.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
