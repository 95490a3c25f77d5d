/*
 * Builds a full-screen popup that shows a challenge's reward title and a live hours, minutes and
 * seconds countdown to its end date. The constructor parses the end date through DateUtils and
 * starts a one-second CountDownTimer at once. It then ties the timer's cancellation to the inner
 * Dialog's dismissal, so the timer runs from construction until the popup is dismissed. Showing
 * and hiding go through showDialog and closeDialog, which act on the inner Dialog.
 */
package hashtag.cta.android.app.ui.challenge.detail.modal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.ChallengeDetailTimeDialogBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ChallengeTimeDialog extends Dialog {
    private final Dialog dialog;

    @SuppressLint("DefaultLocale")
    public ChallengeTimeDialog(@NonNull Context context, ModelChallenge challenge) {
        super(context);
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        ChallengeDetailTimeDialogBinding bindingDialog = ChallengeDetailTimeDialogBinding.inflate(inflater, null, false);
        this.dialog.setContentView(bindingDialog.getRoot());

        bindingDialog.layoutItem.setOnClickListener(view -> closeDialog(ChallengeTimeDialog.this));
        bindingDialog.ivClose.setOnClickListener(view -> closeDialog(ChallengeTimeDialog.this));

        // Give hour, minute and second labels the same, slightly widened width
        bindingDialog.lblHour.post(() -> {
            int standardWidth = bindingDialog.lblHour.getWidth();
            ViewGroup.LayoutParams hourLayout = bindingDialog.lblHour.getLayoutParams();
            standardWidth += 15;
            hourLayout.width = standardWidth;
            bindingDialog.lblHour.setLayoutParams(hourLayout);
            bindingDialog.lblMinute.setLayoutParams(hourLayout);
            bindingDialog.lblSecond.setLayoutParams(hourLayout);
        });

        // With no challenge, or an end date that DateUtils cannot parse, the labels keep whatever
        // text the layout gives them and no timer starts.
        if (challenge != null) {
            bindingDialog.tvDescription.setText(challenge.getRewardTitle());
            Date endDate = DateUtils.getFormattedDate(challenge.getEndDate());
            if (endDate != null) {
                // An end date already in the past gives zero or a negative value; CountDownTimer
                // then calls onFinish straight away, which shows 00 00 00.
                long remainingTime = endDate.getTime() - Calendar.getInstance().getTimeInMillis();

                CountDownTimer timer = new CountDownTimer(remainingTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Hours are not wrapped at 24, so 90,061,000 ms shows 25, 01, 01. The %02d
                        // format pads single digits, but a countdown of 100 hours or more shows
                        // three hour digits.
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                        bindingDialog.lblHour.setText(String.format("%02d", hours));
                        bindingDialog.lblMinute.setText(String.format("%02d", minutes));
                        bindingDialog.lblSecond.setText(String.format("%02d", seconds));
                    }

                    @Override
                    public void onFinish() {
                        bindingDialog.lblHour.setText(String.format("%02d", 0));
                        bindingDialog.lblMinute.setText(String.format("%02d", 0));
                        bindingDialog.lblSecond.setText(String.format("%02d", 0));
                    }
                }.start();
                // Cancelling on dismiss stops ticks from updating the views of a closed popup.
                this.dialog.setOnDismissListener(dialog -> timer.cancel());
            }
        }

        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static void closeDialog(ChallengeTimeDialog dialog) {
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
