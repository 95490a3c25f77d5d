/*
 * Shows a full-screen, title-less notice built from the challenge device limit layout. It does
 * this inside a second Dialog that it creates and keeps. Showing, dismissing, cancel settings and
 * the dismiss listener all go to that inner dialog rather than to this object. A tap on either the
 * backdrop layout or the action text closes it.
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

import hashtag.cta.android.app.databinding.ChallengeDeviceLimitDialogBinding;

public class ChallengeDeviceLimitErrorDialog extends Dialog {

    /**
     * The dialog that is actually displayed. The inherited show and dismiss act on this outer
     * object, which is given no content here, so callers use showDialog and dismissDialog instead.
     */
    private final Dialog dialog;

    public ChallengeDeviceLimitErrorDialog(@NonNull Context context) {
        super(context);
        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, otherwise Android
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ChallengeDeviceLimitDialogBinding dialogBinding = ChallengeDeviceLimitDialogBinding.inflate(LayoutInflater.from(context), null, false);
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
        // With a match-parent size and a transparent window background, the inflated layout covers
        // the whole screen and serves as its own backdrop.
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

    public void dismissDialog(){
        // The isShowing check turns a second tap, or a dismiss before showDialog, into a no-op.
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
