/*
 * Builds a full-screen confirmation dialog for paying a challenge's XP fee, styled by whether the
 * user has enough XP. The constructor inflates the layout into an inner Dialog held in dialog, and
 * sets the texts, colours and images for the chosen case. It also wires three click targets. The
 * public methods all act on that inner dialog, so callers use showDialog, dismissDialog and
 * setDialogClickListener instead of this object's own Dialog methods. The proceed callback fires
 * from the action button in both the enough and not-enough cases, and the dialog then closes.
 */
package hashtag.cta.android.app.ui.home.challenges.public_challenge;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.PaymentConfirmDialogBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;

/**
 * The superclass Dialog is built but never given content; everything visible lives in the inner
 * dialog field.
 */
public class PaymentConfirmDialog extends Dialog {
    private final Dialog dialog;
    private PaymentConfirmDialog.DialogClickListener dialogClickListener;

    /**
     * The suppression covers the locale-free String.format used for the fee label below.
     */
    @SuppressLint("DefaultLocale")
    public PaymentConfirmDialog(@NonNull Context context, ModelChallenge challenge, boolean hasEnoughXP) {
        super(context);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final PaymentConfirmDialogBinding binding = PaymentConfirmDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        // Only the look differs between the two cases: green action with a pay label when XP
        // suffices, red action with a how-to-purchase label otherwise. Both cases share the same
        // click handling.
        if (hasEnoughXP) {
            binding.tvInfo.setText(R.string.payment_confirm_need_to_pay_xp);
            binding.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.payment_xp_enough_info));
            binding.layoutAction.setBackgroundResource(R.drawable.payment_modal_green_rounded_27);
            binding.tvAction.setText(R.string.payment_confirm_pay_xp);
            binding.tvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            binding.tvAction.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            binding.lblExtraPoint.setBackgroundResource(R.drawable.public_challenge_payment_active_background);
        }
        else {
            binding.tvInfo.setText(R.string.payment_confirm_has_not_enough_xp);
            binding.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.payment_xp_not_enough_info));
            binding.layoutAction.setBackgroundResource(R.drawable.payment_modal_red_rounded_27);
            binding.tvAction.setText(R.string.payment_confirm_how_to_purchase_xp);
            binding.tvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            binding.tvAction.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            binding.lblExtraPoint.setBackgroundResource(R.drawable.public_challenge_payment_inactive_background);
        }

        // The fee is shown as an integer with an "xp" suffix, for example a tax of 50 becomes
        // "50xp".
        binding.lblExtraPoint.setText(String.format("%dxp", challenge.getTax()));

        ModelUser user = challenge.getUser();
        // Without a user the avatar view keeps whatever the layout gives it; no placeholder is set
        // in that case.
        if (user != null) {
            // Avatar is loaded with full disk caching and falls back to the default avatar
            RequestBuilder avatarBuilder = GlideRequests.loadAvatar(user, Glide.with(context));
            ((RequestBuilder) ((RequestBuilder) GlideRequests.cachedWithPlaceholder(new RequestOptions(), DiskCacheStrategy.ALL, avatarBuilder,
                    R.drawable.ic_default_avatar)).error(R.drawable.ic_default_avatar)).into(binding.ivAvatar);
        }

        Glide.with(context)
                .load(Url.getFullImageUrl(challenge.getLogoUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivCategoryLogo);

        // Tapping the item area or the close icon only dismisses; neither one notifies the
        // listener.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        binding.layoutAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs while the dialog is still showing, and dismissal follows
                // whether or not a listener is set.
                if (dialogClickListener != null) {
                    dialogClickListener.onClickProceed();
                }
                dismissDialog();
            }
        });

        // A match-parent window with a transparent background lets the layout's own rounded shapes
        // draw over the whole screen instead of the default dialog frame.
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
            );
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        // The isShowing check makes repeated dismiss calls, such as a click right after another
        // dismissal, do nothing.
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

    /**
     * Forwarding to the inner dialog is what makes dismiss listeners fire, since the outer Dialog
     * is never shown.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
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
