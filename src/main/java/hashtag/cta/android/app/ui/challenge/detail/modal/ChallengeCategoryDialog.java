/*
 * Builds a full-screen category popup that shows a category's title, description and logo from a
 * ModelCardServ, with the logo optionally pushed down to line up with a caller-given offset. The
 * constructor inflates the layout into a separate inner Dialog held in the field, not into this
 * object itself. As a result the popup appears and disappears only through showDialog and
 * closeDialog; the inherited show and dismiss do not touch that inner window. Tapping the backdrop
 * or the close icon dismisses it.
 */
package hashtag.cta.android.app.ui.challenge.detail.modal;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.ChallengeDetailCategoryDialogBinding;
import hashtag.cta.android.app.model.category.ModelCardServ;

public class ChallengeCategoryDialog extends Dialog {
    /**
     * Window that actually holds the inflated content; every show and dismiss in this class goes
     * through it.
     */
    private final Dialog dialog;

    public ChallengeCategoryDialog(@NonNull Context context, ModelCardServ categoryModel, int margin) {
        super(context);
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        ChallengeDetailCategoryDialogBinding bindingDialog = ChallengeDetailCategoryDialogBinding.inflate(inflater, null, false);
        this.dialog.setContentView(bindingDialog.getRoot());

        // A margin of zero or less leaves the logo's layout margin as the layout defines it.
        // Example: margin 200 with a 63 px status bar gives topMargin 137; if the platform
        // dimension is not found, the full 200 is used.
        if (margin > 0) {
            // The given margin includes the status bar, which the dialog window does not
            int statusBarHeight = 0;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }

            // The cast assumes the logo's parent is a ConstraintLayout, since a view's
            // LayoutParams type comes from its parent; any other parent makes this throw
            // ClassCastException.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bindingDialog.ivCategoryLogo.getLayoutParams();
            params.topMargin = margin - statusBarHeight;
            bindingDialog.ivCategoryLogo.setLayoutParams(params);
        }

        bindingDialog.tvCategoryTitle.setText(categoryModel.getTitle());
        bindingDialog.tvCategoryDescription.setText(categoryModel.getDescription());
        // Glide fetches the logo asynchronously from the full URL built by Url and caches both the
        // original and the resized data on disk.
        Glide.with(context)
                .load(Url.getFullImageUrl(categoryModel.getLogoUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(bindingDialog.ivCategoryLogo);

        bindingDialog.layoutItem.setOnClickListener(view -> closeDialog(ChallengeCategoryDialog.this));
        bindingDialog.ivClose.setOnClickListener(view -> closeDialog(ChallengeCategoryDialog.this));

        Window window = this.dialog.getWindow();
        if (window != null) {
            // Full-screen size with a transparent background lets the inflated layout, not the
            // default dialog frame, cover the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static void closeDialog(ChallengeCategoryDialog dialog) {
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
