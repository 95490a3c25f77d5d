/*
 * Shows a full-screen dialog with a transparent background that describes a draft challenge and
 * its draft message and offers edit and delete. Although it extends Dialog, every show, dismiss,
 * cancelable and dismiss-listener call goes to a second Dialog built in the constructor, which
 * owns the inflated layout. Edit and delete first notify the listener set by
 * setDialogOnClickListener and then dismiss; close and taps on the item layout only dismiss.
 */
package hashtag.cta.android.app.ui.profile.tag_challenge;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.TagChallengeDraftDialogBinding;
import hashtag.cta.android.app.model.ModelChallenge;

public class TagChallengeDraftModal extends Dialog {
    private final Context context;
    /**
     * The dialog that is actually shown; this class gives no content to the superclass instance.
     */
    private final Dialog dialog;

    private final TagChallengeDraftDialogBinding binding;

    private DraftChallengeInterface dialogOnClickListener;

    public TagChallengeDraftModal(@NonNull Context context, ModelChallenge challenge) {
        super(context);

        this.context = context;
        this.dialog = new Dialog(context);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = TagChallengeDraftDialogBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
        );

        dialog.setContentView(binding.getRoot());

        // The title fills the string resource's format argument, and the result is parsed as HTML
        // so markup in the resource is rendered.
        binding.lblBody.setText(Html.fromHtml(context.getString(R.string.draft_challenge_body, challenge.getTitle())));
        binding.lblDraftMessage.setText(challenge.getDraftMessage());

        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        binding.lblEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onEditClicked();
                }

                dismissDialog();
            }
        });

        binding.lblDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onDeleteClicked();
                }

                dismissDialog();
            }
        });

        // Stretches the window to the full screen and clears its default background so only the
        // layout's own drawing shows; the null check skips this when there is no window.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Dismisses only while showing, so repeated taps or calls do nothing more.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void setDialogCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setDialogOnClickListener(DraftChallengeInterface dialogOnClickListener) {
        this.dialogOnClickListener = dialogOnClickListener;
    }

    /**
     * Forwards to the inner dialog, since the outer one is not the one shown and its listener
     * would not fire on these dismissals.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface DraftChallengeInterface {
        void onEditClicked();

        void onDeleteClicked();
    }

}
