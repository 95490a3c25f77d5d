/*
 * Shows reward templates with the same tap callback and selected-index tracking as the detail
 * adapter, but with a different look. When anything is selected, unselected items fade to 32%
 * opacity and the selected one stays opaque, and backgrounds follow each model's flag. Every
 * selection change calls notifyDataSetChanged, because the fade depends on selectedRewardIndex and
 * so affects all rows, not just the two that changed.
 */
package hashtag.cta.android.app.ui.challenge.add_challenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;

import java.util.List;

public class RewardTemplateAdapter extends RecyclerView.Adapter<ItemRewardTemplateViewHolder> {

    private final Context mContext;
    private List<ModelRewardTemplate> rewards;
    private final RewardItemTemplateInterface rewardItemTemplateInterface;
    /**
     * -1 means nothing is selected; only setSelected and clearSelected change it, and setRewards
     * leaves it as it is.
     */
    private int selectedRewardIndex = -1;

    public RewardTemplateAdapter(Context mContext, RewardItemTemplateInterface rewardItemTemplateInterface) {
        this.mContext = mContext;
        this.rewardItemTemplateInterface = rewardItemTemplateInterface;
    }

    public void clearSelected(){
        if(selectedRewardIndex > -1) {
            ModelRewardTemplate selectedReward = rewards.get(selectedRewardIndex);
            selectedReward.setSelected(!selectedReward.isSelected());
        }
        selectedRewardIndex = -1;
        // A full refresh is needed so that every row returns to full opacity.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rewards == null ? 0 : rewards.size();
    }

    public void setRewards(List<ModelRewardTemplate> rewards) {
        this.rewards = rewards;
        notifyDataSetChanged();
    }

    /**
     * Example: with item 0 selected, setSelected(3) unmarks 0, marks 3 and redraws all rows so 0
     * fades; calling setSelected(3) again unmarks it, and every row returns to opacity 1.
     */
    public void setSelected(int position){
        if(selectedRewardIndex > -1) {
            ModelRewardTemplate selectedReward = rewards.get(selectedRewardIndex);
            selectedReward.setSelected(!selectedReward.isSelected());
        }

        if(selectedRewardIndex == position){
            rewards.get(position).setSelected(false);
            selectedRewardIndex = -1;
        }else{
            rewards.get(position).setSelected(true);
            selectedRewardIndex = position;
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRewardTemplateViewHolder holder, int position) {
        ModelRewardTemplate model = rewards.get(position);
        holder.binding.tvItem.setText(model.getTitle());

        // With no selection nothing fades; otherwise only items whose flag is set stay at alpha 1.
        if(selectedRewardIndex != -1){
            holder.binding.tvItem.setAlpha(model.isSelected() ? 1f : 0.32f);
        }else {
            holder.binding.tvItem.setAlpha(1f);
        }

        holder.binding.layoutItem.setBackgroundResource(
                model.isSelected() ? R.drawable.item_reward_template_selected_background :
                        R.drawable.item_reward_template_default_background
        );

        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
