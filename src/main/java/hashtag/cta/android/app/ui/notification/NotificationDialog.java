/*
 * Shows one notification's title and body in a full-screen, title-less dialog with an optional
 * action button. The class extends Dialog but builds a separate inner Dialog in the constructor,
 * and showDialog and dismissDialog act on that inner instance. Tapping the action button reports
 * the notification to the supplied interface and then dismisses, while tapping the backdrop layout
 * or the close icon only dismisses.
 */
package hashtag.cta.android.app.ui.notification;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.NotificationDialogBinding;
import hashtag.cta.android.app.model.ModelNotification;

public class NotificationDialog extends Dialog {
    private final Context context;
    /**
     * The dialog actually displayed; assigned only in initView, which the constructor calls once.
     */
    private Dialog dialog;
    private final NotificationDialogInterface notificationDialogInterface;

    public interface NotificationDialogInterface {
        void onNotificationOpenClicked(ModelNotification modelNotification);
    }

    public NotificationDialog(@NonNull Context context, ModelNotification data, NotificationDialogInterface notificationDialogClickedInterface) {
        super(context);
        this.context = context;
        this.notificationDialogInterface = notificationDialogClickedInterface;
        initView(data);
    }

    /**
     * Static accessor the click handler uses to reach the listener; it returns null when the
     * constructor was given none.
     */
    public static NotificationDialogInterface getNotificationDialogInterface(NotificationDialog dialog) {
        return dialog.notificationDialogInterface;
    }

    private void initView(final ModelNotification data) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NotificationDialogBinding binding = NotificationDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        binding.tvNotificationTitle.setText(data.getTitle());
        binding.tvNotificationBody.setText(data.getBody());

        // The action button shows when the notification targets a challenge or carries a link:
        // challenge id 5 shows it whatever the link, while id 0 with a null or empty link hides
        // it.
        if (data.getChallengeId() > 0) {
            binding.tvActionButton.setVisibility(View.VISIBLE);
        } else {
            String link = data.getLink();
            if (link == null || link.isEmpty()) {
                binding.tvActionButton.setVisibility(View.GONE);
            } else {
                binding.tvActionButton.setVisibility(View.VISIBLE);
            }
        }

        binding.tvActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationDialog notificationDialog = NotificationDialog.this;
                // The listener is optional, and with a null one the button still closes the
                // dialog.
                if (getNotificationDialogInterface(notificationDialog) != null) {
                    getNotificationDialogInterface(notificationDialog).onNotificationOpenClicked(data);
                }
                notificationDialog.dismissDialog();
            }
        });
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationDialog.this.dismissDialog();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationDialog.this.dismissDialog();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for width and height, and the transparent background lets the
            // layout's own backdrop fill the screen instead of the default dialog frame.
            window.setLayout(-1, -1);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        // The isShowing check turns repeated dismiss calls from the several click handlers into
        // no-ops.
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
