/*
 * Shows an untitled, full-screen dialog with a transparent background, a square shaking animation
 * and an item layout that closes the dialog when tapped. The constructor builds the inner dialog
 * straight away. The public methods all act on that inner dialog: showDialog, dismissDialog,
 * isDialogShowing and setDismissListener.
 */
package hashtag.cta.android.app.ui.home.nearby;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.CodeShakingDialogBinding;

public class ShakeDialog extends Dialog {

    private final Context context;
    // The visible dialog is this inner instance, not the ShakeDialog itself
    private Dialog dialog;

    public ShakeDialog(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    private void initView() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CodeShakingDialogBinding dialogView = CodeShakingDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(dialogView.getRoot());

        // The square's side is 70% of the screen width in pixels, truncated to an int; a
        // 1080-pixel-wide screen gives 756.
        int size = (int) (0.7 * context.getResources().getDisplayMetrics().widthPixels);
        ViewGroup.LayoutParams params = dialogView.animationShaking.getLayoutParams();
        params.width = size;
        params.height = size;
        dialogView.animationShaking.setLayoutParams(params);

        dialogView.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Stretching the window to match parent and clearing its background lets the layout fill
        // the screen without the default dialog frame; getWindow can return null, hence the guard.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        // Dismissing only while showing makes repeated calls harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    /**
     * The listener goes on the inner dialog, so it fires whenever that dialog is dismissed,
     * including through a tap on the item.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
