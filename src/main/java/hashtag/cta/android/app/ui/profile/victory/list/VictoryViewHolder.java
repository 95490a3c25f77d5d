/*
 * Holds the view binding created from an inflated item_victory view, through which the adapter
 * reaches the row's child views while binding.
 */
package hashtag.cta.android.app.ui.profile.victory.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemVictoryBinding;

public class VictoryViewHolder extends RecyclerView.ViewHolder {
    public ItemVictoryBinding binding;

    public VictoryViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemVictoryBinding.bind(itemView);
    }
}
