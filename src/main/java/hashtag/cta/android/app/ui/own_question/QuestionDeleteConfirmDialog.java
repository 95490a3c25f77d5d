/*
 * Asks the user to confirm deleting a question. The constructor builds a separate inner Dialog
 * with a custom full-screen layout, and every public method acts on that inner dialog, not on this
 * object. The confirm and cancel labels notify an optional listener and then close the dialog;
 * tapping the mask closes it only when no listener is set.
 */
package hashtag.cta.android.app.ui.own_question;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.QuestionDeleteConfirmDialogBinding;

public class QuestionDeleteConfirmDialog extends Dialog {
    /**
     * The dialog that showDialog displays; dismissDialog, isDialogShowing and the cancelable and
     * dismiss setters all act on it.
     */
    private final Dialog dialog;
    private DialogClickListener dialogOnClickListener;

    public QuestionDeleteConfirmDialog(@NonNull Context context) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        QuestionDeleteConfirmDialogBinding binding = QuestionDeleteConfirmDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        // With a listener set, a tap on the mask leaves the dialog open; without one, it
        // dismisses.
        binding.layoutMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnClickListener != null) {

                } else {
                    dismissDialog();
                }
            }
        });

        binding.lblCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dismiss, so any dismiss listener fires after
                // onCancelProceed or onClickProceed.
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onCancelProceed();
                }
                dismissDialog();
            }
        });

        binding.lblConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onClickProceed();
                }
                dismissDialog();
            }
        });

        // A full-screen window with a transparent background lets the layout's own mask cover the
        // whole screen.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void setDialogCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setDialogOnClickListener(DialogClickListener dialogClick) {
        this.dialogOnClickListener = dialogClick;
    }

    /**
     * Redirected to the inner dialog, so the listener follows the dialog that showDialog displays.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dismissListener);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    // Click Listener
    public interface DialogClickListener {
        void onClickProceed();

        void onCancelProceed();
    }
}
