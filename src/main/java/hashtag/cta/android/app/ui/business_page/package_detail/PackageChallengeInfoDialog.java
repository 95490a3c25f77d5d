/*
 * Full-screen popup that lists every given challenge in a three-column grid, with a close icon.
 * The class extends Dialog but builds a separate inner Dialog and sends all of its own methods to
 * that inner one. Callers therefore open and close it with showDialog and dismissDialog, not with
 * this object's own show or dismiss. The grid reuses PackageDetailInfoAdapter and the grid spacing
 * decoration.
 */
package hashtag.cta.android.app.ui.business_page.package_detail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.PackageChallengeInfoDialogBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.ui.business_page.PackageDetailInfoAdapter;

import java.util.ArrayList;

public class PackageChallengeInfoDialog extends Dialog {

    /**
     * This inner dialog is the one actually displayed. The superclass part of this object is only
     * constructed.
     */
    private final Dialog dialog;

    public PackageChallengeInfoDialog(@NonNull Context context, ArrayList<ModelChallenge> challenges) {
        super(context);
        dialog = new Dialog(context);
        // On Android, window features must be requested before content is set, so this call has to
        // come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PackageChallengeInfoDialogBinding binding = PackageChallengeInfoDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        binding.rvChallenges.setLayoutManager(manager);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.package_challenge_info_item_space);
        // The 3 passed here must match the GridLayoutManager span, because the decoration drops
        // the right gap on every third item.
        binding.rvChallenges.addItemDecoration(new PackageChallengeInfoItemSpaceDecoration(margin, 3));
        binding.rvChallenges.setNestedScrollingEnabled(false);
        PackageDetailInfoAdapter adapter = new PackageDetailInfoAdapter(context);
        binding.rvChallenges.setHasFixedSize(true);
        binding.rvChallenges.setAdapter(adapter);
        adapter.setChallenges(challenges);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Both dimensions are MATCH_PARENT so the popup fills the screen. The transparent
        // background lets the layout's own shape show instead of the default dialog frame.
        Window window = dialog.getWindow();
        if (window != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void dismissDialog() {
        // The isShowing check makes repeated close taps harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void setDialogCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * The listener goes to the inner dialog, so it fires when the visible popup closes.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dismissListener);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface DialogClickListener {
        void onClickProceed();
    }
}
