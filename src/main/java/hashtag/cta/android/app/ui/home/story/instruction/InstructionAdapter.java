/*
 * Binds each default story to a grid cell: its title, cover and logo images, which Glide loads
 * with full disk caching. A tap on the cell reports the position and story to the supplied
 * InstructionInterface. Items come from setStories, which replaces the list and redraws
 * everything. After layout, each cell's height is set from its measured width to make portrait
 * tiles.
 */
package hashtag.cta.android.app.ui.home.story.instruction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelDefaultStory;

import java.util.List;

public class InstructionAdapter extends RecyclerView.Adapter<InstructionStoryViewHolder> {

    private final Context mContext;
    private List<ModelDefaultStory> stories;
    private final InstructionInterface instructionInterface;
    private final int DEFAULT_STORY = 1;
    private final int MAIN_STORY = 2;

    public InstructionAdapter(Context mContext, InstructionInterface instructionInterface) {
        this.mContext = mContext;
        this.instructionInterface = instructionInterface;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setStories is called.
        return stories == null ? 0 : stories.size();
    }

    public void setStories(List<ModelDefaultStory> stories) {
        this.stories = stories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final InstructionStoryViewHolder holder, final int position) {
        final ModelDefaultStory story = stories.get(position);
        holder.binding.tvDefaultStoryTitle.setText(story.getStoryTitle());
        // The logo is made visible on every bind, so a recycled holder never keeps a hidden logo.
        holder.binding.ivDefaultStoryLogo.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(Url.getFullImageUrl(story.getStoryCoverUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivDefaultStoryImage);
        Glide.with(mContext)
                .load(Url.getFullImageUrl(story.getStoryLogoUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivDefaultStoryLogo);
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (instructionInterface != null) {
                    instructionInterface.onInstructionItemClicked(position, story);
                }
            }
        });

        // Once measured, make the item 1.5 times as tall as it is wide
        holder.binding.layoutItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once per bind; setting new layout
                // parameters causes another layout pass that would otherwise call it again. A
                // measured width of 300 pixels gives a height of 450.
                holder.binding.layoutItem.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int parentWidth = holder.binding.layoutItem.getMeasuredWidth();
                ViewGroup.LayoutParams params = holder.binding.layoutItem.getLayoutParams();
                params.height = (int) (parentWidth * 1.5);
                holder.binding.layoutItem.setLayoutParams(params);
            }
        });
    }

    @NonNull
    @Override
    public InstructionStoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the item the parent's layout
        // parameter type, which the height adjustment later edits.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_instruction_story, parent, false);
        return new InstructionStoryViewHolder(v);
    }
}
