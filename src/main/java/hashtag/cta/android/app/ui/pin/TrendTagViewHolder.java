/*
 * Holds the view binding for one trend tag row. The binding is created once from the inflated row,
 * so onBindViewHolder can set text and listeners without looking views up again.
 */
package hashtag.cta.android.app.ui.pin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemTrendTagBinding;

public class TrendTagViewHolder extends RecyclerView.ViewHolder {

    public ListItemTrendTagBinding binding;

    public TrendTagViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemTrendTagBinding.bind(itemView);
    }
}
