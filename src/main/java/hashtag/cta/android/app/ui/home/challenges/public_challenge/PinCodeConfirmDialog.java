package hashtag.cta.android.app.ui.home.challenges.public_challenge;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.PublicChallengePinCodeBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;

/**
 * This follows the same wrapper pattern as PaymentConfirmDialog: showing and dismissing go through
 * the inner dialog, not this instance.
 */
public class PinCodeConfirmDialog extends Dialog {
    private final Dialog dialog;
    private DialogClickListener dialogClickListener;

    @SuppressLint("DefaultLocale")
    public PinCodeConfirmDialog(@NonNull Context context, ModelChallenge challenge) {
        super(context);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final PublicChallengePinCodeBinding binding = PublicChallengePinCodeBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        // The watcher restyles the input and the action background as the user types.
        binding.pinCodeInput.addTextChangedListener(new PinCodeConfirmDialog$1(binding, context));

        // The keyboard's Done action triggers the same handler as the action button.
        binding.pinCodeInput.setOnEditorActionListener(new PinCodeConfirmDialog$2(binding));

        ModelUser user = challenge.getUser();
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

        // Unlike the payment dialog, proceeding does not dismiss the dialog. It stays open until
        // the listener or the user closes it.
        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) {
                    String pinCode = binding.pinCodeInput.getText().toString();
                    // Empty input is ignored. A non-empty code of any length is passed on, because
                    // the configured pin length only affects the button background.
                    if (pinCode.isEmpty()) return;
                    dialogClickListener.onClickProceed(pinCode);
                }
            }
        });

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
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * This receives the code exactly as typed, and it is never empty.
     */
    public interface DialogClickListener {
        void onClickProceed(String pinCode);
    }
}
