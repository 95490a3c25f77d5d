/*
 * Shows reward templates as items whose text colour and background follow each model's selected
 * flag, and reports taps with position and model to a RewardItemTemplateInterface.
 * selectedRewardIndex remembers one selected position: setRewards derives it from the list,
 * setSelected moves or toggles it, and clearSelected drops it. Selection changes redraw only the
 * affected rows, while a new list redraws everything.
 */
package hashtag.cta.android.app.ui.challenge.add_challenge;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;

import java.util.List;

public class DetailRewardTemplateAdapter extends RecyclerView.Adapter<ItemRewardTemplateViewHolder>{

    private final Context mContext;
    private List<ModelRewardTemplate> rewards;
    private final RewardItemTemplateInterface rewardItemTemplateInterface;
    /**
     * -1 means no selected item; any other value is an index into rewards and holds only for the
     * list it was taken from.
     */
    private int selectedRewardIndex = -1;

    public DetailRewardTemplateAdapter(Context mContext, RewardItemTemplateInterface rewardItemTemplateInterface) {
        this.mContext = mContext;
        this.rewardItemTemplateInterface = rewardItemTemplateInterface;
    }

    public void clearSelected(){
        // Flips the stored item's flag (true to false when it was selected) and redraws only that
        // row.
        if(selectedRewardIndex > -1) {
            ModelRewardTemplate selectedReward = rewards.get(selectedRewardIndex);
            selectedReward.setSelected(!selectedReward.isSelected());
            notifyItemChanged(selectedRewardIndex);
        }
        selectedRewardIndex = -1;
    }

    @Override
    public int getItemCount() {
        return rewards == null ? 0 : rewards.size();
    }

    /**
     * selectedRewardIndex is taken from the first selected item in the new list, or -1 if none.
     */
    public void setRewards(List<ModelRewardTemplate> rewards) {
        this.rewards = rewards;
        selectedRewardIndex = -1;
        for (int i = 0; rewards != null && i < rewards.size(); i++) {
            if (rewards.get(i).isSelected()) {
                selectedRewardIndex = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Example: with item 2 selected, setSelected(5) clears 2 and marks 5; calling setSelected(5)
     * again clears 5 and leaves nothing selected. Taps only reach the callback, so the selection
     * changes only when the callback calls this method.
     */
    public void setSelected(int position){
        if(selectedRewardIndex > -1) {
            ModelRewardTemplate selectedReward = rewards.get(selectedRewardIndex);
            selectedReward.setSelected(!selectedReward.isSelected());
            notifyItemChanged(selectedRewardIndex);
        }

        // Choosing the same position twice acts as a deselect, so a second tap on the chosen item
        // clears the selection.
        if(selectedRewardIndex == position){
            rewards.get(position).setSelected(false);
            selectedRewardIndex = -1;
        }else{
            rewards.get(position).setSelected(true);
            selectedRewardIndex = position;
        }

        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRewardTemplateViewHolder holder, int position) {
        ModelRewardTemplate model = rewards.get(position);
        holder.binding.tvItem.setText(model.getTitle());
        holder.binding.tvItem.setTextColor(ContextCompat.getColor(mContext,
                model.isSelected() ? R.color.reward_template_detail_text_selected : R.color.reward_template_detail_text_default
        ));
        // Text size is set to 14sp on every bind, overriding whatever the layout gives.
        holder.binding.tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        holder.binding.layoutItem.setBackgroundResource(
                model.isSelected() ? R.drawable.item_reward_detail_template_selected_background : R.drawable.item_reward_detail_template_default_background);

        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time, together with its model, to the
                // callback.
                rewardItemTemplateInterface.onRewardItemClicked(position, model);
            }
        });
    }

    @NonNull
    @Override
    public ItemRewardTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reward_template_default, parent, false);
        return new ItemRewardTemplateViewHolder(view);
    }
}
