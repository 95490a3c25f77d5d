/*
 * Shows a full-screen, transparent-backed loading dialog that only code can close. The class is
 * itself a Dialog, but everything is set up on a second Dialog kept in dialog, and showDialog and
 * dismissDialog act on that one.
 */
package hashtag.cta.android.app.ui.walk_through;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.OnBoardFetchingDialogBinding;

/**
 * Full-screen loading shown after the last walk-through slide while the app gets ready. The user
 * can't close it; the walk-through dismisses it.
 */
public class OnBoardFetchingDialog extends Dialog {

    private final Dialog dialog;

    public OnBoardFetchingDialog(@NonNull Context context) {
        super(context);
        dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        OnBoardFetchingDialogBinding dialogBinding = OnBoardFetchingDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(dialogBinding.getRoot());
        // Back presses and touches outside do not close it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // Set after the content so the window fills the screen; the transparent background
            // lets the layout's own background show.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        // The isShowing check turns a repeat or early dismiss into a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null) {
            // Shows the inner dialog, not this one.
            dialog.show();
        }
    }
}
