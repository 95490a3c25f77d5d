/*
 * Presents a full-screen confirmation popup with a header image, a message, and confirm, cancel
 * and close controls. The constructor builds an inner Dialog and wires its buttons, and all public
 * methods act on that inner dialog, not on this instance. A caller creates it, may set a
 * DialogClickListener and cancelability, then calls showDialog. Confirm and cancel report to the
 * listener before dismissing, while the close icon dismisses without a callback.
 */
package hashtag.cta.android.app.ui.home.nearby;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.ConfirmDialogBinding;

public class ConfirmDialog extends Dialog {
    private final Dialog dialog;
    private DialogClickListener dialogOnClickListener;
    
    /**
     * drawableId fills the header image, and rotate turns that image clockwise by that many
     * degrees (180, for example, flips it upside down). info becomes the message text.
     */
    public ConfirmDialog(@NonNull Context context, @DrawableRes int drawableId, int rotate, String info) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        ConfirmDialogBinding binding = ConfirmDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        
        binding.tvInfo.setText(info);
        binding.ivHeader.setImageResource(drawableId);
        binding.ivHeader.setRotation(rotate);
        
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a listener is set, a tap on the background layout is ignored, so the user
                // has to pick confirm, cancel or close. Without a listener the tap dismisses the
                // dialog.
                if (null != dialogOnClickListener) return;
                dismissDialog();
            }
        });
        
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogOnClickListener) dialogOnClickListener.onCancelProceed();
                dismissDialog();
            }
        });
        
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified first, while the dialog is still showing.
                if (null != dialogOnClickListener) dialogOnClickListener.onClickProceed();
                dismissDialog();
            }
        });
        
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
    
    public boolean isDialogShowing() {
        return dialog.isShowing();
    }
    
    /**
     * Controls whether the back key can close the inner dialog.
     */
    public void setDialogCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }
    
    public void setDialogOnClickListener(DialogClickListener dialogClickListener) {
        this.dialogOnClickListener = dialogClickListener;
    }
    
    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }
    
    public void showDialog() {
        if (dialog != null) dialog.show();
    }
    
    public interface DialogClickListener {
        void onCancelProceed();
        
        void onClickProceed();
    }
}
