package hashtag.cta.android.app.ui.home.challenges.public_challenge;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import hashtag.cta.android.app.databinding.PublicChallengePinCodeBinding;

class PinCodeConfirmDialog$2 implements TextView.OnEditorActionListener {
    public final PublicChallengePinCodeBinding binding;

    public PinCodeConfirmDialog$2(PublicChallengePinCodeBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed here. Returning false lets the editor handle other actions itself.
        // The click goes through the action handler, so empty input is ignored there too.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.tvAction.performClick();
            return true;
        }
        return false;
    }
}
