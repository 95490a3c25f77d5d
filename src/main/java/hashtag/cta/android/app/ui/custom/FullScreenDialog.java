/*
 * Builds a full-screen message overlay in code: a vertical LinearLayout with an icon above centred
 * white text on a mostly opaque black background. The views go into a separate Dialog held in the
 * dialog field. Callers open and close that window through showDialog and dismissDialog, and a
 * click on the layout, which fills the window, also dismisses it.
 */
package hashtag.cta.android.app.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import hashtag.cta.android.app.R;

/**
 * Full-screen confirmation: an icon above a message on a dimmed background, closed by a tap
 * anywhere. No layout exists for it, so its two views are built here.
 */
public class FullScreenDialog extends Dialog {

    private final Dialog dialog;

    public FullScreenDialog(@NonNull Context context, String message, @DrawableRes int iconRes) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layoutItem = new LinearLayout(context);
        layoutItem.setOrientation(LinearLayout.VERTICAL);
        layoutItem.setGravity(Gravity.CENTER);
        // Alpha 0xCC is 204 of 255, so the black is about 80 percent opaque.
        layoutItem.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));

        ImageView ivIcon = new ImageView(context);
        ivIcon.setImageResource(iconRes);
        layoutItem.addView(ivIcon, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The gap between icon and message is the marginDefault dimension, converted to pixels.
        messageParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.marginDefault);
        layoutItem.addView(tvMessage, messageParams);

        dialog.setContentView(layoutItem);

        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // getWindow can return null, hence the check. MATCH_PARENT both ways plus a transparent
        // window background let the dimmed layout cover the screen instead of sitting in the
        // default dialog frame.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        // The isShowing check turns a second dismiss, or one made before show, into a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
