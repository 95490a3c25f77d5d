/*
 * Wraps a category-detail row view and binds its layout once, so adapters can reach the child
 * views through the binding field.
 */
package hashtag.cta.android.app.ui.home.category.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemCategoryDetailBinding;

public class CategoryDetailListViewHolder extends RecyclerView.ViewHolder {

    public ItemCategoryDetailBinding binding;

    public CategoryDetailListViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ItemCategoryDetailBinding.bind(itemView);
    }
}
