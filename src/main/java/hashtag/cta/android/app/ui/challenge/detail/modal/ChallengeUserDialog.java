/*
 * Builds a full-screen popup about the challenge's creator: an avatar loaded by Glide, an
 * HTML-formatted info text from a string resource, and the challenge's reward title. The content
 * lives in an inner Dialog that is opened with showDialog and closed through closeDialog from the
 * backdrop or the close icon.
 */
package hashtag.cta.android.app.ui.challenge.detail.modal;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ChallengeDetailUserDialogBinding;
import hashtag.cta.android.app.model.ModelChallenge;

public class ChallengeUserDialog extends Dialog {
    private final Dialog dialog;

    /**
     * Unlike the timer popup, challenge must not be null here, because its user and reward title
     * are read without a check.
     */
    public ChallengeUserDialog(@NonNull Context context, ModelChallenge challenge) {
        super(context);
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        ChallengeDetailUserDialogBinding bindingDialog = ChallengeDetailUserDialogBinding.inflate(inflater, null, false);
        this.dialog.setContentView(bindingDialog.getRoot());

        bindingDialog.layoutItem.setOnClickListener(view -> closeDialog(ChallengeUserDialog.this));
        bindingDialog.ivClose.setOnClickListener(view -> closeDialog(ChallengeUserDialog.this));

        // Html.fromHtml turns the markup in the string resource into styled text for the TextView.
        bindingDialog.tvInfoDescription.setText(Html.fromHtml(context.getString(R.string.challenge_detail_user_info_description)));

        // With no user, no load is made and the avatar keeps the layout's own image; a pending or
        // failed load shows the default avatar.
        if (challenge.getUser() != null) {
            Glide.with(context)
                    .load(Url.getFullImageUrl(challenge.getUser().getImgUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(bindingDialog.ivAvatar);
        }

        bindingDialog.tvDescription.setText(challenge.getRewardTitle());

        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Static entry used by the click listeners. Dismissal is skipped when the popup is not
     * showing, so repeated taps do nothing extra.
     */
    public static void closeDialog(ChallengeUserDialog dialog) {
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
}
