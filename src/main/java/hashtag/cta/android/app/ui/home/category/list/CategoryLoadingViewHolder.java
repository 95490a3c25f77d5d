/*
 * Wraps a loading placeholder row, binding its layout once so its views are reachable through the
 * binding field.
 */
package hashtag.cta.android.app.ui.home.category.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemCategoryLoadingBinding;

public class CategoryLoadingViewHolder extends RecyclerView.ViewHolder {

    public ItemCategoryLoadingBinding binding;

    public CategoryLoadingViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ItemCategoryLoadingBinding.bind(itemView);
    }
}
