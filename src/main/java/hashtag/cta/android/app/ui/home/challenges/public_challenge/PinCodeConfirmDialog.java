/*
 * Builds a full-screen dialog that asks for a challenge's PIN code and passes the entered text to
 * a listener. The constructor inflates the layout into an inner Dialog and loads the avatar and
 * category logo. It attaches PinInputStyleWatcher to restyle the field and button as the user
 * types, and DoneActionListener so the keyboard's Done key presses the action button. The action
 * button hands a non-empty PIN to the listener but does not close the dialog, so the caller
 * decides when to call dismissDialog, for example after checking the code.
 */
package hashtag.cta.android.app.ui.home.challenges.public_challenge;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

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
 * All showing, dismissing and listener calls go through the inner dialog field; the superclass
 * Dialog itself is never given content.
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

        // The watcher only changes fonts, colours and the button background; it does not block or
        // trim input.
        binding.pinCodeInput.addTextChangedListener(new PinInputStyleWatcher(binding, context));

        // Routing Done through the button means the keyboard path gets the same empty-PIN check as
        // a tap.
        binding.pinCodeInput.setOnEditorActionListener(new DoneActionListener(binding));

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

        // The item area and the close icon only dismiss; the listener is not told.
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

        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing. An empty field also returns early,
                // while any non-empty text is passed on whatever its length, even though the green
                // background marks only the full length.
                if (dialogClickListener != null) {
                    String pinCode = binding.pinCodeInput.getText().toString();
                    if (pinCode.isEmpty()) return;
                    dialogClickListener.onClickProceed(pinCode);
                }
            }
        });

        // The match-parent size and transparent background let the layout's own shapes cover the
        // screen.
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
        // Checking isShowing makes a second dismiss call harmless.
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

    public interface DialogClickListener {
        void onClickProceed(String pinCode);
    }

    /**
     * Restyles the PIN field and action button after every edit; the two empty callbacks exist
     * only because TextWatcher requires them.
     */
    static class PinInputStyleWatcher implements TextWatcher {
        public final PublicChallengePinCodeBinding binding;
        public final Context context;

        public PinInputStyleWatcher(PublicChallengePinCodeBinding binding, Context context) {
            this.binding = binding;
            this.context = context;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field switches to the medium font and the hint colour. The button
            // background is left as it was.
            if (editable.length() == 0) {
                binding.pinCodeInput.setTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium));
                binding.pinCodeInput.setTextColor(ContextCompat.getColor(context, R.color.pin_code_input_hint));
            } else {
                // The button turns green only when the length equals the configured PIN length,
                // for example 4 characters against a length of 4. Three or five characters give
                // the light grey background.
                if (editable.length() == context.getResources().getInteger(R.integer.public_challenge_pin_code_length)) {
                    binding.tvAction.setBackgroundResource(R.drawable.green_rounded_27);
                } else {
                    binding.tvAction.setBackgroundResource(R.drawable.light_grey_rounded_27);
                }

                binding.pinCodeInput.setTypeface(ResourcesCompat.getFont(context, R.font.rubik_bold));
                binding.pinCodeInput.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            }
        }
    }

    /**
     * Handles only IME_ACTION_DONE and returns false otherwise, so other editor actions keep their
     * default behaviour.
     */
    static class DoneActionListener implements TextView.OnEditorActionListener {
        public final PublicChallengePinCodeBinding binding;

        public DoneActionListener(PublicChallengePinCodeBinding binding) {
            this.binding = binding;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.tvAction.performClick();
                return true;
            }
            return false;
        }
    }
}
