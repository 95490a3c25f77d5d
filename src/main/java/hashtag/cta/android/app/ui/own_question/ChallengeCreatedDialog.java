/*
 * Full-screen, untitled confirmation popup with a close label. It extends Dialog but builds and
 * drives a separate inner Dialog, so showing, dismissing and dismiss listeners all go to that
 * inner dialog and not to this object's own window. Callers use showDialog to display it.
 */
package hashtag.cta.android.app.ui.own_question;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.ChallengeCreatedDialogBinding;

public class ChallengeCreatedDialog extends Dialog {

    /**
     * The inner dialog that holds the content; every public method acts on it instead of on this
     * instance.
     */
    private final Dialog dialog;


    public ChallengeCreatedDialog(@NonNull Context context) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ChallengeCreatedDialogBinding binding = ChallengeCreatedDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        binding.lblClose.setOnClickListener(view -> {
            dismissDialog();
        });

        Window window = dialog.getWindow();
        if (window != null) {
            // The window fills the screen and its background is made transparent, so only the
            // inflated layout shows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

    }

    private void dismissDialog() {
        // Dismissing only while showing keeps repeated close taps from dismissing twice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Routed to the inner dialog, since that is the one that is actually shown and dismissed.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
