/*
 * Holds one tag row. The view is bound once when the holder is created, so the adapter can reach
 * the row's label directly through binding.
 */
package hashtag.cta.android.app.ui.profile.tag;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemProfileTagBinding;

public class TagViewHolder extends RecyclerView.ViewHolder {
    public ListItemProfileTagBinding binding;

    public TagViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemProfileTagBinding.bind(itemView);
    }
}
