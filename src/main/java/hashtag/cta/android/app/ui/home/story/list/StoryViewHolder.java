/*
 * Holds a challenge story card and binds the inflated view once, so the adapter fills cover, logo,
 * progress, avatar and tap handling through this binding.
 */
package hashtag.cta.android.app.ui.home.story.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemStoryBinding;

public class StoryViewHolder extends RecyclerView.ViewHolder {
    public ItemStoryBinding binding;

    public StoryViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ItemStoryBinding.bind(itemView);
    }

}
