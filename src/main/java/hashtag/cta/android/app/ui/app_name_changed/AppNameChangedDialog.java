/*
 * Shows a full-screen notice with an HTML title and info text, closed by tapping layoutItem, the
 * close icon or the action text; the action also reports to an optional listener. The class
 * extends Dialog but builds a second Dialog in its constructor and puts all the content on that
 * one. showDialog, dismissDialog, isDialogShowing, setDialogCancelable and setOnDismissListener
 * all act on that inner dialog, not on this instance.
 */
package hashtag.cta.android.app.ui.app_name_changed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.decoder.Api24Html;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.AppNameChangedDialogBinding;

public class AppNameChangedDialog extends Dialog {
    /**
     * The dialog that is actually shown; it is created, given content and sized in the
     * constructor, and never replaced.
     */
    private final Dialog dialog;

    private DialogClickListener dialogOnClickListener;

    public AppNameChangedDialog(@NonNull Context context) {
        super(context);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        AppNameChangedDialogBinding binding = AppNameChangedDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvTitle.setText(Api24Html.fromHtml(context.getString(R.string.name_changed_title)));
        } else {
            binding.tvTitle.setText(Html.fromHtml(context.getString(R.string.name_changed_title)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvInfo.setText(Api24Html.fromHtml(context.getString(R.string.name_changed_info)));
        } else {
            binding.tvInfo.setText(Html.fromHtml(context.getString(R.string.name_changed_info)));
        }

        // Lets the back key cancel it, which also dismisses it and fires any dismiss listener set
        // through setOnDismissListener.
        dialog.setCancelable(true);

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; when set, it runs before the dismiss, so any dismiss
                // listener fires after onClickProceed.
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onClickProceed();
                }

                dismissDialog();
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            // Full-width and full-height with a transparent window background, so only the
            // inflated layout's own drawing is visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        // Dismisses only when the dialog is showing, so repeated taps or calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void setDialogCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    public void setDialogOnClickListener(DialogClickListener dialogOnClickListener) {
        this.dialogOnClickListener = dialogOnClickListener;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface DialogClickListener {
        void onClickProceed();
    }
}
