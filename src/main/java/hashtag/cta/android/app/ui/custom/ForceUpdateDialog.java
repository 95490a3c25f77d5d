/*
 * Tells the user about an app update in a full-screen, title-less inner Dialog that shows a
 * caller-supplied message. When the update is optional, the dialog can be cancelled and closed
 * from the backdrop or the close icon. When it is forced, the close icon is hidden and cancelling
 * is switched off. In both cases the action button goes to the registered listener, if there is
 * one, and otherwise just closes the dialog.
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

import hashtag.cta.android.app.databinding.ForceUpdateDialogBinding;

public class ForceUpdateDialog extends Dialog {

    private final Dialog dialog;
    private DialogClickListener dialogOnClickListener;

    public ForceUpdateDialog(@NonNull Context context, String message, boolean isForceUpdate) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ForceUpdateDialogBinding dialogBinding = ForceUpdateDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(dialogBinding.getRoot());

        dialogBinding.tvInfo.setText(message);

        // Optional update: the back key, the backdrop and the close icon all dismiss the dialog.
        if(!isForceUpdate){
            dialog.setCancelable(true);
            dialogBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
            dialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }else{
            dialogBinding.ivClose.setVisibility(View.GONE);
            dialog.setCancelable(false);
        }

        dialogBinding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener, the dialog stays open after onClickProceed, which keeps a
                // forced update on screen while the listener acts, for example by opening the
                // store. Without one, the action simply closes the dialog.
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
     * Must be set before the user taps the action, because the handler reads the field on each
     * click.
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

    /**
     * Overrides the cancel setting chosen in the constructor from isForceUpdate.
     */
    public void setDialogCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    public interface DialogClickListener {
        void onClickProceed();
    }

}
