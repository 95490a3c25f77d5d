/*
 * Tells the user that a challenge has expired. It fills a full-screen, title-less panel with the
 * host's avatar and name, a category line and the challenge's start–end time. Everything is read
 * once from the ModelChallenge in the constructor, which must not be null. Later changes to the
 * model do not update the panel. The panel lives in an inner Dialog that receives all public
 * calls, and both clickable views simply close it.
 */
package hashtag.cta.android.app.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.CodeExpiredDialogBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.utils.DateUtils;

public class CodeExpiredDialog extends Dialog {

    private final Dialog dialog;

    public CodeExpiredDialog(@NonNull Context context, ModelChallenge modelChallenge) {
        super(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        CodeExpiredDialogBinding dialogBinding = CodeExpiredDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(dialogBinding.getRoot());

        // Avatar and host name are filled only when the challenge has a user. With no user, those
        // views keep their layout defaults.
        ModelUser user = modelChallenge.getUser();
        if(user != null){
            // Passes the default avatar drawable and the ALL disk cache strategy to
            // GlideRequests.cachedWithPlaceholder. The same drawable is set as Glide's error
            // image, so a failed load still shows it.
            RequestBuilder requestBuilder = GlideRequests.loadAvatar(user, Glide.with(context));
            ((RequestBuilder) ((RequestBuilder) GlideRequests.cachedWithPlaceholder(new RequestOptions(), DiskCacheStrategy.ALL, requestBuilder,
                    R.drawable.ic_default_avatar))
                    .error(R.drawable.ic_default_avatar))
                    .into(dialogBinding.ivAvatar);
            dialogBinding.tvHostName.setText(user.getUsername());
        }

        // The category line is chosen in this order: public challenge, then own-question
        // challenge, then any other challenge, which uses its category's title. A null title or
        // category leaves the text unchanged.
        if(modelChallenge.isPublicChallenge()) {
            String title = modelChallenge.getTitle();
            if(title != null){
                dialogBinding.tvCategory.setText(title);
            }
        }else if(modelChallenge.isOwnQuestionChallenge()){
            // A host who is a teacher gets the challenge title. Otherwise the caller's own
            // challenge gets a fixed label, and someone else's gets a string built with the host's
            // username. If the user is null and the challenge is not the caller's, nothing is set.
            if(user != null && user.isTeacher()){
                String title = modelChallenge.getTitle();
                if(title != null){
                    dialogBinding.tvCategory.setText(title);
                }
            }else if(modelChallenge.isMyChallenge()){
                dialogBinding.tvCategory.setText(R.string.challenge_own_question_challenge);
            }else if(user != null){
                dialogBinding.tvCategory.setText(context.getString(R.string.challenge_other_persons_challenge, user.getUsername()));
            }
        }else{
            ModelCardServ modelCardServ = modelChallenge.getCategory();
            if(modelCardServ != null) {
                dialogBinding.tvCategory.setText(modelCardServ.getTitle());
            }
        }

        dialogBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Formats both dates as hours and minutes joined by a dash, so a challenge from 9:00 to
        // 9:30 shows "09:00 - 09:30". The day is not shown.
        dialogBinding.tvChallengeTime.setText(String.format("%s - %s",
                DateUtils.getFormattedDateString(modelChallenge.getStartDate(), "HH:mm"),
                DateUtils.getFormattedDateString(modelChallenge.getEndDate(), "HH:mm")));

        dialogBinding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        // Full-screen size with a transparent background lets the inflated layout draw its own
        // backdrop.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        dialog.setOnDismissListener(onDismissListener);
    }

    public boolean isDialogShowing(){
        return dialog.isShowing();
    }

    public void dismissDialog(){
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if(dialog != null){
            dialog.show();
        }
    }

    public void setDialogCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    public interface DialogClickListener {
        void onClickProceed();
    }

}
