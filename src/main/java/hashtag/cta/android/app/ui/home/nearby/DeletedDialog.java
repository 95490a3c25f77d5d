/*
 * Shows a full-screen notice with a header image, a description, a message and a single confirm
 * area. Like the other dialogs here, it wraps an inner Dialog that all of its public methods
 * operate on. Tapping the confirm area calls the optional DialogClickListener's onClickProceed and
 * then dismisses the dialog.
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

import hashtag.cta.android.app.databinding.DeletedDialogBinding;

public class DeletedDialog extends Dialog {
    
    private final Dialog dialog;
    private DialogClickListener dialogOnClickListener;
    
    /**
     * description and info fill two separate text views. drawableId and rotate set the header
     * image and its rotation in degrees.
     */
    public DeletedDialog(@NonNull Context context, @DrawableRes int drawableId, int rotate, String description, String info) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        DeletedDialogBinding binding = DeletedDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        
        binding.tvInfoDescription.setText(description);
        
        binding.tvInfo.setText(info);
        binding.ivHeader.setImageResource(drawableId);
        binding.ivHeader.setRotation(rotate);
        
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, background taps do nothing, and the confirm area is what
                // closes the dialog from within the layout.
                if (null != dialogOnClickListener) return;
                dismissDialog();
            }
        });
        
        binding.confirmContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogOnClickListener) dialogOnClickListener.onClickProceed();
                dismissDialog();
            }
        });
        
        // Full-screen size and a transparent background let the inflated layout supply all of the
        // visible styling.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
    
    /**
     * Relies on the inner dialog that the constructor creates.
     */
    public boolean isDialogShowing() {
        return dialog.isShowing();
    }
    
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
