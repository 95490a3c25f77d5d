/*
 * Shows leaderboard score rows, reusing the challenge score row layout and view holder. setScores
 * works out the difference between the current list and the new one with DiffUtil and sends the
 * resulting item updates to the RecyclerView. It then copies the new entries into the adapter's
 * own list. Binding chooses one of three row looks: divider, unscored, or ranked. Every look
 * resets alpha and background, because row views are recycled.
 */
package hashtag.cta.android.app.ui.profile.tag.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.ui.challenge.score.ScoreListDiffUtilCallback;
import hashtag.cta.android.app.ui.challenge.score.ScoreViewHolder;

import java.util.ArrayList;

public class LeaderboardScoreAdapter extends RecyclerView.Adapter<ScoreViewHolder> {

    private final Context mContext;
    /**
     * Owned by the adapter and never reassigned. setScores replaces its contents instead of
     * swapping the reference.
     */
    private final ArrayList<ModelScore> scores = new ArrayList<>();

    public LeaderboardScoreAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    public void setScores(ArrayList<ModelScore> scores) {
        // The diff compares the old contents with the new list before the internal list changes.
        // That is why the clear and addAll calls come after it.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ScoreListDiffUtilCallback(this.scores, scores));
        diffResult.dispatchUpdatesTo(this);
        this.scores.clear();
        this.scores.addAll(scores);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(@NonNull final ScoreViewHolder holder,
                                 final int position) {
        final ModelScore score = scores.get(position);
        // Divider rows show "..." and have no name, score or avatar. Clearing the Glide target
        // stops a recycled row from showing a previous avatar. ivWinner is left untouched on this
        // branch.
        if (score.isDivider()) {
            holder.binding.tvIndex.setText("...");
            holder.binding.tvName.setText("");
            holder.binding.tvScore.setText("");
            holder.binding.tvIndex.setVisibility(View.VISIBLE);
            holder.binding.layoutItem.setAlpha(1f);
            holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            Glide.with(mContext).clear(holder.binding.ivAvatar);
        } else {
            holder.binding.ivWinner.setVisibility(View.GONE);
            holder.binding.tvName.setText(score.getUsername());
            // A negative score marks an unscored row. It gets a hidden index, blank score text and
            // half opacity.
            if (score.getScore() >= 0) {
                holder.binding.tvIndex.setVisibility(View.VISIBLE);
                int rank = score.getRank();
                if (rank > 0) {
                    holder.binding.tvIndex.setText(String.valueOf(rank));
                } else {
                    // With no positive rank, the number is worked out from the position. For
                    // example, position 0 shows 4 and position 2 shows 6.
                    holder.binding.tvIndex.setText(String.valueOf(position + 1 + 3));
                }
                holder.binding.layoutItem.setAlpha(1f);
                // The score is shown with two decimals in the device locale. For example, 7.5
                // shows as 7.50, and in some locales the separator is a comma.
                holder.binding.tvScore.setText(String.format("%.2f", score.getScore()));
            } else {
                holder.binding.tvIndex.setVisibility(View.INVISIBLE);
                holder.binding.layoutItem.setAlpha(0.5f);
                holder.binding.tvScore.setText("");
            }
            // The current user's row is highlighted green. Other rows are set back to white, so a
            // recycled highlighted row does not keep the color.
            if (score.isMe()) {
                holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            } else {
                holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            }
            // The avatar URL is expanded by Url.getFullImageUrl. The default avatar is shown while
            // it loads and if the load fails.
            Glide.with(mContext)
                    .load(Url.getFullImageUrl(score.getImgUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_avatar))
                    .error(R.drawable.ic_default_avatar)
                    .into(holder.binding.ivAvatar);
        }
    }

    @NonNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_score,
                parent, false);
        return new ScoreViewHolder(view);
    }
}
