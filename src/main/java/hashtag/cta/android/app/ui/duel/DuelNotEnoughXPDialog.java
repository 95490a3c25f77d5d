/*
 * Shows a full-screen, untitled prompt that states an XP shortfall next to a category logo and
 * lets the user close it or proceed. Although the class extends Dialog, all content is built into
 * and shown through a separate inner Dialog. Callers must therefore use showDialog, dismissDialog
 * and the other wrappers rather than the inherited show or dismiss. A listener set after
 * construction is told of the proceed tap.
 */
package hashtag.cta.android.app.ui.duel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.DuelNotEnoughXpDialogBinding;
import hashtag.cta.android.app.model.category.ModelCardServ;

public class DuelNotEnoughXPDialog extends Dialog {
    /**
     * The dialog that actually carries the content and appears on screen.
     */
    private final Dialog dialog;

    public interface DialogClickListener {
        void onClickProceed();
    }

    private DialogClickListener dialogClickListener;

    @SuppressLint("DefaultLocale")
    public DuelNotEnoughXPDialog(@NonNull Context context, int lackXPCount, ModelCardServ categoryPoints) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DuelNotEnoughXpDialogBinding binding = DuelNotEnoughXpDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        // Formats the shortfall with an xp suffix, so a count of 150 becomes 150xp; the default
        // locale is used for the digits.
        binding.lblExtraPoint.setText(String.format("%dxp", lackXPCount));
        // The logo path is turned into a full URL, and Glide caches both the original and the
        // transformed image on disk.
        Glide.with(context).load(Url.getFullImageUrl(categoryPoints.getLogoUrl())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivCategoryLogo);

        binding.layoutItem.setOnClickListener(v -> {
            dismissDialog();
        });

        binding.ivClose.setOnClickListener(v -> {
            dismissDialog();
        });

        // Notifies the listener, if one was set, before dismissing; with no listener this tap only
        // closes the dialog.
        binding.layoutAction.setOnClickListener(v -> {
            if (dialogClickListener != null) dialogClickListener.onClickProceed();
            dismissDialog();
        });

        Window window = dialog.getWindow();
        // Stretches the window to the whole screen with a transparent background so only the
        // inflated layout is visible.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void setDialogCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void showDialog() {
        if (dialog != null) dialog.show();
    }
}
