/*
 * Wraps a category card row; the adapter reads its title, images and click target through this
 * binding.
 */
package hashtag.cta.android.app.ui.home.category.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemCategoryBinding;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public ItemCategoryBinding binding;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ItemCategoryBinding.bind(itemView);
    }
}
