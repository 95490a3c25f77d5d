/*
 * Full-screen confirmation dialog with a transparent background. The class extends Dialog but
 * builds and drives a separate inner Dialog, and its show, dismiss, cancelable, showing-state and
 * dismiss-listener methods all act on that inner one. Tapping the root layout, the action text or
 * the close icon dismisses it.
 */
package hashtag.cta.android.app.ui.home.extra_point.donation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.DonationSuccessDialogBinding;

public class DonationSuccessDialog extends Dialog {
    private final Dialog dialog;

    public DonationSuccessDialog(@NonNull Context context) {
        super(context);

        this.dialog = new Dialog(context);
        // Requesting no title must come before setContentView, because Android rejects window
        // features requested after content is set.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DonationSuccessDialogBinding binding =
                DonationSuccessDialogBinding.inflate(LayoutInflater.from(context), null, false);

        this.dialog.setContentView(binding.getRoot());

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DonationSuccessDialog.this.dismissDialog();
            }
        });

        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DonationSuccessDialog.this.dismissDialog();
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DonationSuccessDialog.this.dismissDialog();
            }
        });

        // Applied after content is set and only when the window exists; MATCH_PARENT fills the
        // screen and the transparent background removes the default dialog backdrop.
        Window window = this.dialog.getWindow();

        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        // Does nothing when the dialog is not showing, so the three tap handlers and outside
        // callers can all call it repeatedly.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return this.dialog.isShowing();
    }

    public void setDialogCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
    }

    /**
     * Attaches the listener to the inner dialog, so it fires when the displayed dialog closes,
     * whether by tap, dismissDialog or cancel.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dialog.setOnDismissListener(listener);
    }

    public void showDialog() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    public interface DialogClickListener {
        void onClickProceed();
    }
}
