/*
 * Wraps a category skeleton row, binding its layout once at construction so callers use the public
 * binding field.
 */
package hashtag.cta.android.app.ui.home.category.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemCategorySkeletonBinding;

public class CategorySkeletonViewHolder extends RecyclerView.ViewHolder {

    public ItemCategorySkeletonBinding binding;

    public CategorySkeletonViewHolder(@NonNull View itemView) {
        super(itemView);

        binding = ItemCategorySkeletonBinding.bind(itemView);
    }
}
