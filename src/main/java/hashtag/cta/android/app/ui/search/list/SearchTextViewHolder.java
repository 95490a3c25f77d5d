/*
 * Wraps one recent-search row's view and binds ItemSearchTextBinding to it once, at construction,
 * so child views are reached through the public binding field.
 */
package hashtag.cta.android.app.ui.search.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemSearchTextBinding;

public class SearchTextViewHolder extends RecyclerView.ViewHolder
{
    public ItemSearchTextBinding binding;

    public SearchTextViewHolder(@NonNull final View itemView)
    {
        super(itemView);
        binding = ItemSearchTextBinding.bind(itemView);
    }
}
