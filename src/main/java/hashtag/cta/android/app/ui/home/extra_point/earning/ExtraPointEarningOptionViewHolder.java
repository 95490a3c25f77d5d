/*
 * Holds one earning-option row and the view binding made from it once, so binds reach the child
 * views without repeated lookups. The view must be inflated from the matching row layout.
 */
package hashtag.cta.android.app.ui.home.extra_point.earning;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemExtraPointEarningOptionBinding;

public class ExtraPointEarningOptionViewHolder extends RecyclerView.ViewHolder {

    public ItemExtraPointEarningOptionBinding binding;

    public ExtraPointEarningOptionViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemExtraPointEarningOptionBinding.bind(itemView);
    }
}
