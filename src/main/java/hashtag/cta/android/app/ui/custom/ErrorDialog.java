/*
 * Shows either a general error or a no-internet notice in a full-screen, title-less inner Dialog.
 * The type argument picks the icon, texts and background colour. A registered DialogClickListener
 * takes over the close button and stops backdrop taps from closing the dialog. With no listener,
 * both views simply dismiss it. All public methods work on the inner dialog.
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
import androidx.core.content.ContextCompat;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ErrorDialogBinding;

public class ErrorDialog extends Dialog {

    /**
     * Values accepted by the constructor's type argument. The constructor compares against them
     * only through its switch.
     */
    public static final int TYPE_NO_INTERNET = 254;
    public static final int TYPE_ERROR = 255;

    private final Dialog dialog;
    private DialogClickListener dialogOnClickListener;

    public ErrorDialog(@NonNull Context context, String message, int type) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ErrorDialogBinding dialogBinding = ErrorDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(dialogBinding.getRoot());

        // A type matching neither constant skips both branches, leaving the icon, texts and
        // background as the layout defines them. The message argument is then ignored.
        switch (type){
            case TYPE_ERROR:
                dialogBinding.ivIcon.setImageResource(R.drawable.ic_error_icon);
                // A null or empty message falls back to the generic error string. For example, new
                // ErrorDialog(ctx, "", TYPE_ERROR) shows the default text.
                if(message == null || message.isEmpty()){
                    message = context.getString(R.string.error_dialog_error_message);
                }
                dialogBinding.tvBody.setText(message);
                dialogBinding.tvClose.setText(R.string.error_dialog_error_ok);
                dialogBinding.layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.error_dialog_background));
                break;

            // The no-internet variant always uses fixed resource strings and ignores the message
            // argument.
            case TYPE_NO_INTERNET:
                dialogBinding.ivIcon.setImageResource(R.drawable.ic_no_internet);
                dialogBinding.tvBody.setText(R.string.error_dialog_no_internet_connection);
                dialogBinding.tvClose.setText(R.string.error_dialog_no_internet_connection_check);
                dialogBinding.layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.no_internet_dialog_background));
                break;
        }

        dialogBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener present, the backdrop does nothing, so the user must press the
                // close button.
                if (dialogOnClickListener != null) {
                    return;
                }
                dismissDialog();
            }
        });

        dialogBinding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener replaces the default close. The dialog stays open after
                // onClickProceed, so the listener is responsible for calling dismissDialog, for
                // example after the connection has been checked again.
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onClickProceed();
                    return;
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
     * Register before the user can tap. The handlers check this field on each click.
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

    public interface DialogClickListener {
        void onClickProceed();
    }

}
