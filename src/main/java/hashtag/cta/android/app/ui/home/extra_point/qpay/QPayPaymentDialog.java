/*
 * Builds a full-screen payment dialog that shows the purchased extra points, the price, an icon
 * and a three-column grid of payment deep links from an invoice response. The class extends Dialog
 * but builds and shows a separate inner Dialog. showDialog, dismissDialog, isDialogShowing,
 * setDialogCancelable and setOnDismissListener all act on that inner dialog, so callers should use
 * them instead of the inherited show. Taps on a deep link go to the given interface, while taps on
 * the item layout or the close icon dismiss the dialog.
 */
package hashtag.cta.android.app.ui.home.extra_point.qpay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.QpayPaymentDialogBinding;
import hashtag.cta.android.app.model.response.QPayCreateInvoiceResponse;

public class QPayPaymentDialog extends Dialog {

    private final Dialog dialog;

    public QPayPaymentDialog(@NonNull Context context, String extraPoint, String price, String imageUrl,
                             int imageResId, QPayCreateInvoiceResponse response,
                             QPayDeepLinkInterface qPayDeepLinkInterface) {
        super(context);
        dialog = new Dialog(context);

        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        QpayPaymentDialogBinding binding = QpayPaymentDialogBinding.inflate(
                LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());

        binding.rvQrDeepLinks.setLayoutManager(new GridLayoutManager(context, 3));
        int space = context.getResources().getDimensionPixelSize(R.dimen.qpay_deep_link_item_space);
        binding.rvQrDeepLinks.addItemDecoration(new QPayDeepLinkItemSpaceDecoration(space));
        binding.rvQrDeepLinks.setNestedScrollingEnabled(false);
        // response must not be null here; its deep-link list is handed to the adapter as is.
        QPayDeepLinkAdapter adapter = new QPayDeepLinkAdapter(context, response.getqPayDeepLinks(),
                qPayDeepLinkInterface);
        binding.rvQrDeepLinks.setAdapter(adapter);

        // A remote image URL takes precedence over the resource id. With neither, the icon view
        // keeps whatever the layout defines.
        if (imageUrl != null) {
            Glide.with(context)
                    .load(Url.getFullImageUrl(imageUrl))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivIcon);
        } else if (imageResId > 0) {
            binding.ivIcon.setImageResource(imageResId);
        }
        binding.lblExtraPoint.setText(extraPoint);
        binding.lblPrice.setText(price);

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

        Window window = dialog.getWindow();
        if (window != null) {
            // The window fills the screen with a transparent background, so only the inflated
            // layout's own backgrounds are visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public interface DialogClickListener {
        void onClickProceed();
    }

    public void dismissDialog() {
        // Guarded by isShowing, so calling this twice, or before showDialog, does nothing.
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
     * Overridden so that dismiss listeners attach to the inner dialog, the one that is actually
     * shown.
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
}
