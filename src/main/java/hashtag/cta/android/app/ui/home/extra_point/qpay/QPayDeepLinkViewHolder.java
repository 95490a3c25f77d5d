/*
 * Holds one deep-link grid item and the view binding made from it once, which the adapter uses for
 * the label, icon and click target on each bind.
 */
package hashtag.cta.android.app.ui.home.extra_point.qpay;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.QpayDeepLinkItemBinding;

public class QPayDeepLinkViewHolder extends RecyclerView.ViewHolder {

    public QpayDeepLinkItemBinding binding;

    public QPayDeepLinkViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = QpayDeepLinkItemBinding.bind(itemView);
    }
}
