/*
 * Shows a full-screen, title-less information popup whose text comes from an HTML-formatted string
 * resource. The constructor builds a separate inner Dialog, and every public method acts on that
 * inner dialog rather than on this instance, so callers use showDialog, dismissDialog and
 * setDismissListener instead of the inherited show and dismiss. Tapping the background layout or
 * the close icon dismisses it.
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
import hashtag.cta.android.app.databinding.CodeInfoDialogBinding;

public class CodeInfoDialog extends Dialog {
    /**
     * Kept so that initView, which the constructor calls, can inflate views and read resources.
     */
    private final Context context;
    private Dialog dialog;
    
    public CodeInfoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }
    
    private void initView() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        CodeInfoDialogBinding binding = CodeInfoDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        
        // Html.fromHtml turns the markup in the string resource into styled text before it is
        // shown.
        binding.tvInfo.setText(Html.fromHtml(context.getString(R.string.code_info_dialog)));
        
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        
        // Stretches the window to fill the screen and clears its default background, so only the
        // inflated layout is visible.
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
     * Relies on the inner dialog that initView creates during construction.
     */
    public boolean isDialogShowing() {
        return dialog.isShowing();
    }
    
    public void setDismissListener(OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }
    
    public void showDialog() {
        if (dialog != null) dialog.show();
    }
}
