/*
 * Binds a list of ModelTag objects to rows that reuse TagItemViewHolder from the tag-adding
 * screen. setTags stores the list and triggers a full rebind, and onCreateViewHolder inflates
 * list_item_tag. onBindViewHolder fills in each tag's name and formatted user count. It also
 * forwards taps on the follow label to the TagItemInterface given at construction.
 */
package hashtag.cta.android.app.ui.pin.discover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelTag;
import hashtag.cta.android.app.ui.own_question.add_tag.TagItemViewHolder;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;

public class DiscoverTagAdapter extends RecyclerView.Adapter<TagItemViewHolder> {

    /**
     * Stays null until setTags runs; getItemCount counts null as zero rows, so onBindViewHolder is
     * not called before a list is given.
     */
    private ArrayList<ModelTag> tags;
    private Context mContext;
    private TagItemInterface tagItemInterface;

    public DiscoverTagAdapter(Context context, TagItemInterface tagItemInterface) {
        this.mContext = context;
        this.tagItemInterface = tagItemInterface;
    }

    /**
     * Callback for the follow label, which receives the adapter position of the tapped row.
     */
    public interface TagItemInterface {
        void onTagFollowClicked(int position);
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so the caller's later edits only appear
     * after another notify call.
     */
    public void setTags(ArrayList<ModelTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TagItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ModelTag tag = tags.get(position);
        holder.binding.lblTag.setText(tag.getName());
        holder.binding.lblUserCount.setText(MathUtils.getFormattedNumber(tag.getTotalUserCount()));

        // The position passed is the one this row had when it was bound. If the interface is null,
        // the tap does nothing.
        holder.binding.lblFollow.setOnClickListener(view -> {
            if (tagItemInterface != null) tagItemInterface.onTagFollowClicked(position);
        });
    }

    @NonNull
    @Override
    public TagItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_tag, parent, false);
        return new TagItemViewHolder(view);
    }
}
