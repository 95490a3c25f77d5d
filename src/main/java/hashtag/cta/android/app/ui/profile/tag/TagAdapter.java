/*
 * Feeds a list of tags to a RecyclerView and keeps at most one tag selected. The selected position
 * is stored in selectedRewardIndex and mirrored in each tag's selected flag. Binding draws the
 * selected or default style from that flag. A tap only reports the position and tag to
 * TagItemInterface. The owner must call setSelected to change the selection; every change then
 * rebinds all rows.
 */
package hashtag.cta.android.app.ui.profile.tag;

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

public class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {
    private Context mContext;
    private ArrayList<ModelTag> tags;
    /**
     * -1 means nothing is selected. Any other value is a position in tags.
     */
    private int selectedRewardIndex = -1;
    private TagItemInterface tagItemInterface;

    public TagAdapter(Context mContext, TagItemInterface tagItemInterface) {
        this.mContext = mContext;
        this.tagItemInterface = tagItemInterface;
    }

    /**
     * This flips the remembered tag's flag rather than forcing it to false. It relies on that tag
     * being the selected one.
     */
    public void clearSelected() {
        if (selectedRewardIndex > -1) {
            tags.get(selectedRewardIndex).setSelected(!tags.get(selectedRewardIndex).isSelected());
        }
        selectedRewardIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    /**
     * setTags must have been called first, and the index must be in range. Example: if 2 is
     * selected and 2 is tapped, tag 2 flips to false, is set false again, and the index becomes
     * -1. If 5 is tapped instead, tag 2 flips off, tag 5 turns on, and the index becomes 5.
     */
    public void setSelected(int selectedRewardIndex) {
        if (this.selectedRewardIndex > -1) {
            // Set unselected last selected
            tags.get(this.selectedRewardIndex).setSelected(!tags.get(this.selectedRewardIndex).isSelected());
        }
        if (this.selectedRewardIndex == selectedRewardIndex) {
            // the same user click reward again, unselect it
            tags.get(selectedRewardIndex).setSelected(false);
            this.selectedRewardIndex = -1;
        } else {
            tags.get(selectedRewardIndex).setSelected(true);
            this.selectedRewardIndex = selectedRewardIndex;
        }
        notifyDataSetChanged();
    }

    /**
     * The list itself is stored, not a copy, so the adapter sees the caller's later edits to it.
     */
    public void setTags(ArrayList<ModelTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final TagViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ModelTag tag = tags.get(position);
        holder.binding.lblItem.setText(tag.getName());
        if (tag.isSelected()) {
            holder.binding.lblItem.setBackgroundResource(R.drawable.profile_tag_selected);
            holder.binding.lblItem.setTextColor(ContextCompat.getColor(mContext, R.color.profile_tag_text_selected));
        } else {
            holder.binding.lblItem.setBackgroundResource(R.drawable.profile_tag_default);
            holder.binding.lblItem.setTextColor(ContextCompat.getColor(mContext, R.color.profile_tag_text_default));
        }
        // The handler uses the position and tag captured at bind time. It is reset on every bind,
        // so recycled views report their current row.
        holder.binding.lblItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagItemInterface != null) {
                    tagItemInterface.onItemClicked(position, tag);
                }
            }
        });
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_profile_tag, parent, false);
        return new TagViewHolder(view);
    }
}
