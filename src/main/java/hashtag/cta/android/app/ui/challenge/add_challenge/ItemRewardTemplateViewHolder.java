/*
 * Holds one reward-template row and its view binding, bound once at creation. Both reward-template
 * adapters use it with the item_reward_template_default layout to reach the text and container
 * views.
 */
package hashtag.cta.android.app.ui.challenge.add_challenge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.databinding.ItemRewardTemplateDefaultBinding;

public class ItemRewardTemplateViewHolder extends RecyclerView.ViewHolder {

    public ItemRewardTemplateDefaultBinding binding;

    public ItemRewardTemplateViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemRewardTemplateDefaultBinding.bind(itemView);
    }
}
