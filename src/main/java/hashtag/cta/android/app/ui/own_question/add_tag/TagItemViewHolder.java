/*
 * Holds the generated view binding for one row of the tag list, so TagAdapter can reach its label,
 * status icon and item layout directly.
 */
package hashtag.cta.android.app.ui.own_question.add_tag;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ListItemTagBinding;

public class TagItemViewHolder extends RecyclerView.ViewHolder {

    public ListItemTagBinding binding;

    public TagItemViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemTagBinding.bind(itemView);
    }
}
