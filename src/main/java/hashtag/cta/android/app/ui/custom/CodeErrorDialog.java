/*
 * Tells the user that a given code does not exist, by placing that code inside a formatted string
 * resource that is shown as HTML in the header. The message lives in an inner Dialog owned by this
 * object, and every public method is forwarded to it. Tapping the backdrop or the action text
 * closes it. No result is passed back to the caller beyond the optional dismiss listener.
 */
package hashtag.cta.android.app.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.CodeErrorDialogBinding;

public class CodeErrorDialog extends Dialog {

    /**
     * Holds the content and receives every show, dismiss and cancel call. The outer Dialog this
     * class extends is never given the layout.
     */
    private final Dialog dialog;

    public CodeErrorDialog(@NonNull Context context, String code) {
        super(context);
        dialog = new Dialog(context);
        // Requested before content is set, since the feature can no longer be changed afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        CodeErrorDialogBinding dialogBinding = CodeErrorDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(dialogBinding.getRoot());

        // code is escaped before it is placed into the string resource, so any markup characters in
        // code show as plain text rather than being parsed with the resource's own tags.
        dialogBinding.tvHeader.setText(Html.fromHtml(context.getString(R.string.code_error_dialog_code_not_exist, Html.escapeHtml(code))));

        dialogBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        dialogBinding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        Window window = dialog.getWindow();
        // Filling the screen with a transparent window lets the layout's own background replace
        // the standard dialog frame.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        // Routes the listener to the inner dialog, so it runs when dismissDialog or a cancel
        // closes the shown panel.
        dialog.setOnDismissListener(onDismissListener);
    }

    public boolean isDialogShowing(){
        return dialog.isShowing();
    }

    public void dismissDialog(){
        // Only dismisses while showing, so repeated taps cannot dismiss twice.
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
