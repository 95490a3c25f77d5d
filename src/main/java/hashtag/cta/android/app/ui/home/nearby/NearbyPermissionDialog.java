/*
 * Shows a full-screen explanation of the permissions the nearby feature needs, using an
 * HTML-formatted string resource, with an action button and a close icon. It wraps an inner Dialog
 * that every public method acts on, so callers use showDialog and dismissDialog instead of the
 * inherited methods. The action button calls the optional listener's onClickProceed and then
 * dismisses, while the close icon dismisses without a callback.
 */
package hashtag.cta.android.app.ui.home.nearby;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.NearbyPermissionDialogBinding;

public class NearbyPermissionDialog extends Dialog {
    private final NearbyPermissionDialogBinding binding;
    private final Dialog dialog;
    private final Context context;
    private DialogClickListener dialogOnClickListener;
    
    public NearbyPermissionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        binding = NearbyPermissionDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        
        // Html.fromHtml converts the resource's markup into styled text.
        binding.tvInfo.setText(Html.fromHtml(context.getString(R.string.nearby_permissions_info)));
        
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, background taps are ignored, so the user has to choose
                // the action button or the close icon.
                if (null != dialogOnClickListener) return;
                dismissDialog();
            }
        });

        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, while the dialog is still showing, and then the dialog
                // closes.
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
        
        // Full-screen size and a transparent background leave all of the visible styling to the
        // inflated layout.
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
        void onClickProceed();
    }
}
