/*
 * Lists trend tags with their formatted user counts and tracks at most one selected tag by index.
 * setTags takes the first tag already flagged as selected, setSelected toggles a position and
 * moves the flag, and clearSelected drops the selection. Each of these calls rebinds the whole
 * list. Taps on a tag's label are only reported to the TrendTagItemInterface, and the caller
 * decides whether to call setSelected.
 */
package hashtag.cta.android.app.ui.pin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelTag;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;

public class TrendTagAdapter extends RecyclerView.Adapter<TrendTagViewHolder> {

    private ArrayList<ModelTag> tags;
    private Context mContext;
    private TrendTagItemInterface tagItemInterface;

    /**
     * -1 when no tag is selected; otherwise an index into tags.
     */
    private int selectedTagIndex = -1;

    public TrendTagAdapter(Context mContext, TrendTagItemInterface tagItemInterface) {
        this.mContext = mContext;
        this.tagItemInterface = tagItemInterface;
    }

    public void clearSelected() {
        if (selectedTagIndex > -1) {
            ModelTag selectedTag = tags.get(selectedTagIndex);
            selectedTag.setSelected(!selectedTag.isSelected());
        }
        selectedTagIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    /**
     * Example: with tag 2 selected, setSelected(5) flips tag 2's flag and selects tag 5. Calling
     * setSelected(5) again unflags tag 5 and leaves the index at -1.
     */
    public void setSelected(int position) {
        if (selectedTagIndex > -1) {
            ModelTag selectedTag = tags.get(selectedTagIndex);
            selectedTag.setSelected(!selectedTag.isSelected());
        }

        if (selectedTagIndex == position) {
            tags.get(position).setSelected(false);
            selectedTagIndex = -1;
        }
        else {
            tags.get(position).setSelected(true);
            selectedTagIndex = position;
        }
        notifyDataSetChanged();
    }

    public void setTags(ArrayList<ModelTag> tags) {
        this.tags = tags;
        selectedTagIndex = -1;
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                // Only the first flagged tag becomes the selection; any later flagged tags are not
                // tracked.
                if (tags.get(i).isSelected()) {
                    selectedTagIndex = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TrendTagViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ModelTag tag = tags.get(position);
        holder.binding.lblItem.setText(tag.getName());
        holder.binding.lblUserCount.setText(MathUtils.getFormattedNumber(tag.getTotalUserCount()));
        // The listener captures the position at bind time. Every change method above calls
        // notifyDataSetChanged, so listeners are rebuilt with current positions.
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
    public TrendTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_trend_tag, parent, false);
        return new TrendTagViewHolder(view);
    }
}
