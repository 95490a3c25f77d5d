/*
 * Wraps a row view using the new-category layout, bound once at construction and exposed through
 * the binding field.
 */
package hashtag.cta.android.app.ui.home.category.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemCategoryNewBinding;

public class CategoryNewViewHolder extends RecyclerView.ViewHolder {

    public ItemCategoryNewBinding binding;

    public CategoryNewViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ItemCategoryNewBinding.bind(itemView);
    }
}
