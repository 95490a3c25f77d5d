/*
 * Asks the user to confirm a deletion, using a caller-supplied title and body in a full-screen,
 * title-less panel held in an inner Dialog. An optional DialogClickListener hears the confirm and
 * cancel buttons. Both buttons always close the dialog after notifying the listener. Whether a
 * backdrop tap closes it depends on whether a listener has been set.
 */
package hashtag.cta.android.app.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.DeleteConfirmDialogBinding;

public class DeleteConfirmDialog extends Dialog {

    private final Dialog dialog;
    /**
     * Optional. It can be set or replaced at any time before a button is tapped, because the click
     * handlers read this field when they run.
     */
    private DialogClickListener dialogOnClickListener;

    public DeleteConfirmDialog(@NonNull Context context, String title, String body) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DeleteConfirmDialogBinding dialogBinding = DeleteConfirmDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(dialogBinding.getRoot());

        dialogBinding.lblTitle.setText(title);
        dialogBinding.lblBody.setText(body);

        dialogBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a listener is registered, backdrop taps are ignored, so the user has to
                // choose Cancel or Confirm explicitly. Without a listener, a backdrop tap closes
                // the dialog.
                if (dialogOnClickListener != null) {
                    return;
                }
                dismissDialog();
            }
        });

        dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first and the dialog closes afterwards, so the listener
                // runs while the dialog is still showing.
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onCancelProceed();
                }
                dismissDialog();
            }
        });

        dialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm follows the same order as cancel: notify the listener, then dismiss,
                // whether or not a listener is set.
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onClickProceed();
                }
                dismissDialog();
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        dialog.setOnDismissListener(onDismissListener);
    }

    public boolean isDialogShowing(){
        return dialog.isShowing();
    }

    /**
     * Passing null restores the behaviour in which a backdrop tap dismisses the dialog.
     */
    public void setDialogOnClickListener(DialogClickListener dialogOnClickListener) {
        this.dialogOnClickListener = dialogOnClickListener;
    }

    public void dismissDialog(){
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if(dialog != null){
            dialog.show();
        }
    }

    public void setDialogCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    /**
     * onClickProceed answers the confirm button and onCancelProceed the cancel button.
     */
    public interface DialogClickListener {
        void onClickProceed();
        void onCancelProceed();
    }

}
