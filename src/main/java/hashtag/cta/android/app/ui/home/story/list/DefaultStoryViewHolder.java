/*
 * Holds a default story row and binds its inflated view once in the constructor, so the adapter
 * can set title, cover, logo and tap handling without repeated view lookups.
 */
package hashtag.cta.android.app.ui.home.story.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemDefaultStoryBinding;

public class DefaultStoryViewHolder extends RecyclerView.ViewHolder {
    public ItemDefaultStoryBinding binding;

    public DefaultStoryViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ItemDefaultStoryBinding.bind(itemView);
    }

}
