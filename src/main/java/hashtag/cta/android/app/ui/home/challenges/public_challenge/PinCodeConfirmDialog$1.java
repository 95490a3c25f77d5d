package hashtag.cta.android.app.ui.home.challenges.public_challenge;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.PublicChallengePinCodeBinding;

/**
 * This restyles the pin input on each change. Empty input uses the hint color and the medium font,
 * and anything typed switches to bold black.
 */
class PinCodeConfirmDialog$1 implements TextWatcher {
    public final PublicChallengePinCodeBinding binding;
    public final Context context;

    public PinCodeConfirmDialog$1(PublicChallengePinCodeBinding binding, Context context) {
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
        if (editable.length() == 0) {
            binding.pinCodeInput.setTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium));
            binding.pinCodeInput.setTextColor(ContextCompat.getColor(context, R.color.pin_code_input_hint));
        } else {
            // The background turns green only at exactly the configured length, e.g. with a length
            // of 4, "123" stays grey and "1234" turns green. The empty branch leaves the
            // background as it was.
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
