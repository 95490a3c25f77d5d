/*
 * Builds a photo-source picker. The class extends Dialog but builds its own inner Dialog, and that
 * inner dialog is the one that is laid out, shown, dismissed and made cancelable. The constructor
 * inflates the layout, sets the title, and uses three flags to show or hide the Facebook, Unsplash
 * and camera rows. The gallery row is always left as inflated. Tapping any option calls the
 * matching method on the listener, if one was set, and then dismisses. Call
 * setDialogOnClickListener before the user can tap, then call showDialog.
 */
package hashtag.cta.android.app.ui.profile.profile_update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import hashtag.cta.android.app.databinding.SelectPhotoSourceDialogBinding;

public class SelectPhotoSourceDialog extends Dialog {
    private final Context context;
    /**
     * The dialog that actually appears on screen. The public methods below act on it, not on this
     * outer Dialog.
     */
    private final Dialog dialog;
    private final SelectPhotoSourceDialogBinding binding;
    /**
     * Optional and set after construction. While it is null, option taps only dismiss the dialog.
     */
    private SelectPhotoSourceDialogInterface dialogOnClickListener;

    public SelectPhotoSourceDialog(@NonNull Context context, String title, boolean isFacebookAvailable, boolean isUnsplashAvailable, boolean openSetting) {
        super(context);
        this.context = context;
        dialog = new Dialog(context);
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is inflated with no parent, so its root layout parameters are not applied.
        // The window size is set further down instead.
        binding = SelectPhotoSourceDialogBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        binding.lblTitle.setText(title);

        if (isFacebookAvailable) {
            binding.lineFacebook.setVisibility(View.VISIBLE);
            binding.lblImageFromFacebook.setVisibility(View.VISIBLE);
        } else {
            binding.lineFacebook.setVisibility(View.GONE);
            binding.lblImageFromFacebook.setVisibility(View.GONE);
        }

        if (isUnsplashAvailable) {
            binding.lineUnsplash.setVisibility(View.VISIBLE);
            binding.lblImageFromUnsplash.setVisibility(View.VISIBLE);
        } else {
            binding.lineUnsplash.setVisibility(View.GONE);
            binding.lblImageFromUnsplash.setVisibility(View.GONE);
        }

        // The openSetting flag is what controls whether the camera row is shown.
        if (openSetting) {
            binding.lineCamera.setVisibility(View.VISIBLE);
            binding.lblImageFromCamera.setVisibility(View.VISIBLE);
        } else {
            binding.lineCamera.setVisibility(View.GONE);
            binding.lblImageFromCamera.setVisibility(View.GONE);
        }

        // Tapping the item area or the close area dismisses the dialog without calling the
        // listener.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismissDialog();
            }
        });

        binding.layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismissDialog();
            }
        });

        // The four option handlers share one pattern: notify the listener, then dismiss. The
        // listener therefore runs while the dialog is still showing.
        binding.lblImageFromFacebook.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onImportFacebookImageClicked();
                }
                dismissDialog();
            }
        });

        binding.lblImageFromUnsplash.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onSelectImageFromUnsplash();
                }
                dismissDialog();
            }
        });

        // The gallery option has no visibility flag, so it is never hidden here.
        binding.lblImageFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onSelectFromGalleryClicked();
                }
                dismissDialog();
            }
        });

        binding.lblImageFromCamera.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onOpenCameraClicked();
                }
                dismissDialog();
            }
        });

        // getWindow can return null. When it does, the dialog keeps the default size and
        // background.
        Window window = dialog.getWindow();
        if (window != null) {
            // A full-screen window with a transparent background lets the inflated layout control
            // what is visible and where.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * The isShowing check makes repeated calls harmless, for example a tap handler followed by a
     * close tap.
     */
    public void dismissDialog() {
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

    public void setDialogOnClickListener(SelectPhotoSourceDialogInterface dialogOnClickListener) {
        this.dialogOnClickListener = dialogOnClickListener;
    }

    /**
     * The listener is sent to the inner dialog, because the outer one is never shown or dismissed
     * by this class.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface SelectPhotoSourceDialogInterface {
        void onImportFacebookImageClicked();
        void onSelectImageFromUnsplash();
        void onSelectFromGalleryClicked();
        void onOpenCameraClicked();
    }
}
