/*
 * Holds one category cell and its view binding, bound once at construction, so onBindViewHolder
 * reaches the name label and item layout without looking views up.
 */
package hashtag.cta.android.app.ui.search.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemSearchCategoryBinding;

public class SearchCategoryViewHolder extends RecyclerView.ViewHolder {
    public ItemSearchCategoryBinding binding;
    public SearchCategoryViewHolder(@NonNull View v)
    {
        super(v);
        binding = ItemSearchCategoryBinding.bind(v);
    }
}
