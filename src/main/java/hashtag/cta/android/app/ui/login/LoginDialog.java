/*
 * Shows a full-screen login chooser with LINE, Facebook and Google buttons and reports the choice
 * through a LoginInterface. The class extends Dialog but builds and drives a separate inner Dialog
 * in initView. Callers must therefore use showDialog, dismissDialog and setOnDismissDialogListener
 * rather than the inherited show and dismiss. Each login button notifies the interface, which may
 * be null, and then closes the dialog.
 */
package hashtag.cta.android.app.ui.login;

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
import hashtag.cta.android.app.databinding.NeedLoginDialogBinding;

public class LoginDialog extends Dialog {
    private final Context context;
    /**
     * The dialog that is actually shown; it is created in the constructor, so it is non-null for
     * every public method.
     */
    private Dialog dialog;
    private final LoginInterface loginInterface;

    public LoginDialog(@NonNull Context context, LoginInterface loginInterface) {
        super(context);
        this.context = context;
        this.loginInterface = loginInterface;
        this.initView();
    }

    public static LoginInterface getLoginInterface(LoginDialog loginDialog) {
        return loginDialog.loginInterface;
    }

    private void initView() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NeedLoginDialogBinding binding = NeedLoginDialogBinding.inflate(LayoutInflater.from(context), null, false);
        this.dialog.setContentView(binding.getRoot());
        // Tapping the layoutItem view or the close icon only dismisses, without calling the
        // interface.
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
        // Html.fromHtml renders the markup held in the string resource.
        binding.tvInfoDescription.setText(Html.fromHtml(context.getString(R.string.login_dialog_info)));
        binding.tvLoginLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginInterface != null)
                    loginInterface.onLineLoginClicked();
                dismissDialog();
            }
        });
        binding.tvLoginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginInterface != null)
                    loginInterface.onFacebookLoginClicked();
                dismissDialog();
            }
        });
        binding.tvLoginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginInterface != null)
                    loginInterface.onGoogleLoginClicked();
                dismissDialog();
            }
        });
        final Window window = this.dialog.getWindow();
        if (window != null) {
            // Full screen with a transparent background, so only the inflated layout's own drawing
            // shows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void setOnDismissDialogListener(DialogInterface.OnDismissListener dismissListener) {
        // Set on the inner dialog, so it fires for every dismiss path, including the button
        // clicks.
        this.dialog.setOnDismissListener(dismissListener);
    }

    public void showDialog() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }
}
