/*
 * Binds a list of tags into list_item_tag_challenge_result_tag rows, each showing the tag name
 * with a "#" prefix. setTags replaces the list and refreshes every row. getItemCount treats a null
 * list as empty, so the adapter shows nothing until setTags is called.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelTag;

import java.util.ArrayList;

public class TagChallengeResultTagAdapter extends RecyclerView.Adapter<TagChallengeResultTagViewHolder> {

    private Context mContext;
    private ArrayList<ModelTag> tags;

    public TagChallengeResultTagAdapter(Context context){
        this.mContext = context;
    }

    @NonNull
    @Override
    public TagChallengeResultTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_tag_challenge_result_tag, parent, false);
        return new TagChallengeResultTagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list stays null until setTags, which reports zero rows.
        return tags != null ? tags.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTags(ArrayList<ModelTag> tags) {
        // Keeps the caller's list reference; later changes to that list show only after another
        // notify.
        this.tags = tags;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TagChallengeResultTagViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ModelTag tag = tags.get(position);
        // For example, a tag named "music" shows as "#music".
        holder.binding.lblItem.setText("#" + tag.getName());
    }
}
