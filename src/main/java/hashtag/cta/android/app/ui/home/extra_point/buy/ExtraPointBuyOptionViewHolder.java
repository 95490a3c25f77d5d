/*
 * Holds one option row and binds its layout once at creation, so the adapter reaches the row's
 * views through the binding field on each bind without looking them up again.
 */
package hashtag.cta.android.app.ui.home.extra_point.buy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemExtraPointBuyOptionBinding;

public class ExtraPointBuyOptionViewHolder extends RecyclerView.ViewHolder{
    public ItemExtraPointBuyOptionBinding binding;

    public ExtraPointBuyOptionViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ItemExtraPointBuyOptionBinding.bind(itemView);
    }
}
