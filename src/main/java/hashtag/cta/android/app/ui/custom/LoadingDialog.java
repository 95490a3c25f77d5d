/*
 * Wraps a separate Dialog that shows the loading_dialog layout full screen over a transparent
 * window. showDialog starts an endless rotation on the loading image before showing the window.
 * dismissDialog clears that animation before closing, so each show should be ended through
 * dismissDialog to stop the spin. isCancelable decides whether the back key can cancel the window.
 */
package hashtag.cta.android.app.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.LoadingDialogBinding;

/**
 * Full-screen spinner shown while a request runs. The loading image turns for as long as the
 * dialog is up.
 */
public class LoadingDialog extends Dialog {

    private final Dialog dialog;
    private final LoadingDialogBinding dialogBinding;

    public LoadingDialog(@NonNull Context context, boolean isCancelable) {
        this(context, isCancelable, 0);
    }

    /**
     * backgroundRes 0 keeps the layout's background.
     */
    public LoadingDialog(@NonNull Context context, boolean isCancelable, @DrawableRes int backgroundRes) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated with no parent because setContentView attaches the root. The binding is kept so
        // that show and dismiss can reach ivLoading.
        dialogBinding = LoadingDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(dialogBinding.getRoot());

        if (backgroundRes != 0) {
            dialogBinding.layoutLoading.setBackgroundResource(backgroundRes);
        }

        // With false, the back key cannot cancel the spinner.
        dialog.setCancelable(isCancelable);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public boolean isDialogShowing() {
        // Reports the inner dialog, which is the one showDialog opens.
        return dialog.isShowing();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            // Clearing the animation stops the rotation that showDialog set to repeat without end.
            dialogBinding.ivLoading.clearAnimation();
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null) {
            // One turn a second around the image's centre, repeated until dismissed.
            RotateAnimation rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setRepeatCount(Animation.INFINITE);
            // Started before show so the image is already turning when the window appears. A new
            // animation is built on every call.
            dialogBinding.ivLoading.startAnimation(rotate);

            dialog.show();
        }
    }
}
