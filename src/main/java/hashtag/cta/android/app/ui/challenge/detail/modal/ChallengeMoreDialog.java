/*
 * Builds a full-screen options popup for a challenge whose only action is finishing it, reported
 * back through ChallengeMoreClickInterface. As in the other detail popups, the content lives in an
 * inner Dialog reached only through showDialog and closeDialog, and tapping the backdrop closes
 * it.
 */
package hashtag.cta.android.app.ui.challenge.detail.modal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.ChallengeDetailMoreDialogBinding;
import hashtag.cta.android.app.model.ModelChallenge;

public class ChallengeMoreDialog extends Dialog {
    private final Dialog dialog;
    private ChallengeDetailMoreDialogBinding bindingDialog;

    @SuppressLint("DefaultLocale")
    public ChallengeMoreDialog(@NonNull Context context, ModelChallenge challenge, ChallengeMoreClickInterface clickInterface) {
        super(context);
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        bindingDialog = ChallengeDetailMoreDialogBinding.inflate(inflater, null, false);
        this.dialog.setContentView(bindingDialog.getRoot());

        bindingDialog.layoutItem.setOnClickListener(view -> closeDialog(ChallengeMoreDialog.this));
        // Finish is offered only for the user's own challenge that is not yet finished; an own
        // challenge that is finished, or anyone else's challenge, hides the option.
        if (!(challenge.isMyChallenge() && !challenge.isFinished())) {
            bindingDialog.lblFinishChallenge.setVisibility(View.GONE);
        } else {
            bindingDialog.lblFinishChallenge.setVisibility(View.VISIBLE);
            // The callback runs before the popup closes, so the listener handles the click while
            // the popup is still showing.
            bindingDialog.lblFinishChallenge.setOnClickListener(view -> {
                clickInterface.onFinishChallengeClicked();
                closeDialog(ChallengeMoreDialog.this);
            });
        }

        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static void closeDialog(ChallengeMoreDialog dialog) {
        dialog.dismissDialog();
    }

    private void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void showDialog() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    /**
     * Implemented by the host screen to act on the finish choice; it is called once per tap on the
     * finish label.
     */
    public interface ChallengeMoreClickInterface {
        void onFinishChallengeClicked();
    }
}
