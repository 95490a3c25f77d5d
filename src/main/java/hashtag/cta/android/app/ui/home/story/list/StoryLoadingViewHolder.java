/*
 * Holds a placeholder row shown while stories load; the constructor binds the inflated loading
 * layout once, so its views are reachable through the public binding field.
 */
package hashtag.cta.android.app.ui.home.story.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemStoryLoadingBinding;

public class StoryLoadingViewHolder extends RecyclerView.ViewHolder {
    public ItemStoryLoadingBinding binding;
    public StoryLoadingViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = ItemStoryLoadingBinding.bind(itemView);
    }
}
