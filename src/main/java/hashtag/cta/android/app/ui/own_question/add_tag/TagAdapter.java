/*
 * Lists tags whose selected state lives on each ModelTag itself, so selection survives rebinding
 * and is visible to whoever holds the list. A row tap flips that flag, rebinds only that row, then
 * reports the position to the listener; removeTagSelected(ModelTag) clears the flag for a tag
 * found by id. setTags must run before addTags, since the list starts null and addTags appends to
 * it.
 */
package hashtag.cta.android.app.ui.own_question.add_tag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelTag;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagItemViewHolder> {

    public interface TagItemInterface {
        void onTagItemClicked(int position);
    }

    private Context mContext;
    private ArrayList<ModelTag> tags;
    private TagItemInterface tagItemInterface;

    public TagAdapter(Context mContext, TagItemInterface tagItemInterface){
        this.mContext = mContext;
        this.tagItemInterface = tagItemInterface;
    }

    public void addTags(List<ModelTag> tags){
        int recentSize = this.tags.size();
        this.tags.addAll(tags);
        // Here tags is the parameter, so the count is the number added: with 10 rows and 5 new
        // tags, rows 10 to 14 are reported as inserted.
        notifyItemRangeInserted(recentSize, tags.size());
    }

    public ModelTag getItem(int index){
        return tags.get(index);
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    public ArrayList<ModelTag> getTags() {
        // Returns the live list, not a copy, so the caller sees selection changes.
        return tags;
    }

    public void removeTagSelected(int position){
        // Selection changes refresh only the row at position via notifyItemChanged, so other rows
        // are not rebound.
        tags.get(position).setSelected(false);
        notifyItemChanged(position);
    }

    public void setTagSelected(int position){
        tags.get(position).setSelected(true);
        notifyItemChanged(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTags(ArrayList<ModelTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TagItemViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ModelTag tag = tags.get(position);


        holder.binding.lblTag.setText(tag.getName());
        holder.binding.lblUserCount.setVisibility(View.GONE);
        holder.binding.lblFollow.setVisibility(View.GONE);
        holder.binding.ivStatus.setVisibility(View.VISIBLE);
        // lblStatus shows only for the tag whose id is exactly -92893; every other row hides it.
        holder.binding.lblStatus.setVisibility(tag.getId() == -92893 ? View.VISIBLE : View.GONE);

        if(tag.isSelected()){
            holder.binding.ivStatus.setImageResource(R.drawable.ic_add_tag_selected);
            holder.binding.lblHashtag.setBackgroundResource(R.drawable.list_item_tag_border_selected);
            holder.binding.lblHashtag.setTextColor(ContextCompat.getColor(mContext, R.color.add_tag_hashtag_selected));
            holder.binding.lblTag.setTextColor(ContextCompat.getColor(mContext, R.color.add_tag_hashtag_selected));
        }else{
            holder.binding.ivStatus.setImageResource(R.drawable.ic_add_tag_default);
            holder.binding.lblHashtag.setBackgroundResource(R.drawable.list_item_tag_border);
            holder.binding.lblHashtag.setTextColor(ContextCompat.getColor(mContext, R.color.add_tag_hashtag_default));
            holder.binding.lblTag.setTextColor(ContextCompat.getColor(mContext, R.color.add_tag_hashtag_default));
        }

        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tag is the object bound at this position, so its flag decides whether the tap
                // selects or deselects; the listener is told after the flag changes.
                if(tag.isSelected()) removeTagSelected(position);
                else setTagSelected(position);

                if(tagItemInterface != null)tagItemInterface.onTagItemClicked(position);

            }
        });

    }

    @NonNull
    @Override
    public TagItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_tag, parent, false);
        return new TagItemViewHolder(view);
    }

    public void removeTagSelected(ModelTag removeTag){
        // Only clears the selected flag of the first tag with a matching id; the tag stays in the
        // list, and no match changes nothing.
        int removeIndex = -1;

        for(int i = 0; i < tags.size(); i++){
            ModelTag tag = tags.get(i);

            if(removeTag.getId() == tag.getId()){
                removeIndex = i;
                break;
            }
        }

        if(removeIndex > -1){
            tags.get(removeIndex).setSelected(false);
            notifyItemChanged(removeIndex);
        }

    }

}
