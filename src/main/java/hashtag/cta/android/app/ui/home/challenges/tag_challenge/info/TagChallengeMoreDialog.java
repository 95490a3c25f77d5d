/*
 * Shows a full-screen menu with a transparent background and edit, delete and result options for a
 * tag challenge. The constructor builds an inner Dialog holding the inflated layout. Each option
 * calls the matching ChallengeMoreClickInterface method, if a listener was given, and then
 * dismisses; tapping layoutItem only dismisses. showDialog and closeDialog act on the inner
 * dialog, so callers use them rather than the inherited show and dismiss.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.info;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.TagChallengeInfoMoreDialogBinding;
import hashtag.cta.android.app.model.category.ModelCardServ;

public class TagChallengeMoreDialog extends Dialog {

    /**
     * The dialog that is actually shown; the superclass instance is never given content.
     */
    private final Dialog dialog;
    private TagChallengeInfoMoreDialogBinding binding;

    @SuppressLint("DefaultLocale")
    public TagChallengeMoreDialog(@NonNull Context context, ModelCardServ challenge, ChallengeMoreClickInterface challengeMoreClickInterface) {
        super(context);
        dialog = new Dialog(context);
        // Must come before setContentView, as Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = TagChallengeInfoMoreDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog(TagChallengeMoreDialog.this);
            }
        });

        binding.lblEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(challengeMoreClickInterface != null) {
                    challengeMoreClickInterface.onEditChallengeClicked();
                }
                // Dismisses after the callback returns, so a callback that opens another dialog,
                // as delete does, runs while this menu is still up.
                closeDialog(TagChallengeMoreDialog.this);
            }
        });

        binding.lblDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(challengeMoreClickInterface != null) {
                    challengeMoreClickInterface.onDeleteChallengeClicked();
                }
                closeDialog(TagChallengeMoreDialog.this);
            }
        });

        binding.lblResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(challengeMoreClickInterface != null) {
                    challengeMoreClickInterface.onResultChallengeClicked();
                }
                closeDialog(TagChallengeMoreDialog.this);
            }
        });

        // Full-screen window with a transparent background, so the layout decides the visible area
        // and taps outside the options land on layoutItem.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static void closeDialog(TagChallengeMoreDialog mTagChallengeMoreDialog) {
        mTagChallengeMoreDialog.dismissDialog();
    }

    /**
     * Dismisses only while showing, so repeated closes do nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Implemented by the caller; each method fires once per option tap, before the menu dismisses.
     */
    public interface ChallengeMoreClickInterface {
        void onEditChallengeClicked();
        void onDeleteChallengeClicked();
        void onResultChallengeClicked();
    }
}
