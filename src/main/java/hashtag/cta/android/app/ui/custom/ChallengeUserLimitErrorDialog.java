/*
 * Displays the challenge user limit notice as a full-screen, title-less panel inside an inner
 * Dialog held by this object. Every public method works on that inner dialog, including the
 * dismiss-listener override. Both clickable views in the layout only close the notice and report
 * nothing back.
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

import hashtag.cta.android.app.databinding.ChallengeUserLimitDialogBinding;

public class ChallengeUserLimitErrorDialog extends Dialog {

    /**
     * Created once in the constructor and never replaced. Its state, not this outer Dialog's, is
     * what isDialogShowing reports.
     */
    private final Dialog dialog;

    public ChallengeUserLimitErrorDialog(@NonNull Context context) {
        super(context);
        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ChallengeUserLimitDialogBinding dialogBinding = ChallengeUserLimitDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(dialogBinding.getRoot());

        dialogBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        dialogBinding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        Window window = dialog.getWindow();
        // The window can be null. If it is, the dialog keeps its default size and frame.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        // Overridden so the listener fires when the visible inner dialog is dismissed, not the
        // unused outer one.
        dialog.setOnDismissListener(onDismissListener);
    }

    public boolean isDialogShowing(){
        return dialog.isShowing();
    }

    public void dismissDialog(){
        // Guarded so that closing an already hidden dialog does nothing.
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
