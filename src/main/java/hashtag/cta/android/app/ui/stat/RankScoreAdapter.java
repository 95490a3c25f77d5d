/*
 * Lists the leaderboard rows that come after the top three in a RecyclerView, using the shared
 * score view holder and item layout. setScores compares the held rows with the new ones through
 * ScoreListDiffUtilCallback, dispatches the resulting changes, then copies the new rows into the
 * adapter's own list. Because the list is a copy, later changes to the caller's list do not reach
 * it. onBindViewHolder draws each row either as a divider or as a score row. Each branch sets
 * every view it uses, because holders are reused across positions.
 */
package hashtag.cta.android.app.ui.stat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelScore;
import hashtag.cta.android.app.ui.challenge.score.ScoreListDiffUtilCallback;
import hashtag.cta.android.app.ui.challenge.score.ScoreViewHolder;

import java.util.ArrayList;

public class RankScoreAdapter extends RecyclerView.Adapter<ScoreViewHolder> {
    /**
     * Owned by the adapter. setScores replaces its contents but never the reference, so this list
     * is never null.
     */
    private final ArrayList<ModelScore> scores;
    private final Context mContext;

    public RankScoreAdapter(Context mContext) {
        this.scores = new ArrayList<>();

        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    /**
     * The diff is computed from the current contents against the new rows before those contents
     * are cleared and refilled.
     */
    public void setScores(ArrayList<ModelScore> scores) {
        ScoreListDiffUtilCallback callback = new ScoreListDiffUtilCallback(this.scores, scores);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        diffResult.dispatchUpdatesTo(this);

        this.scores.clear();
        this.scores.addAll(scores);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(@NonNull ScoreViewHolder holder, int position) {
        ModelScore score = scores.get(position);

        // A divider row shows '...' as its index with blank name and score, full opacity and a
        // white background. It clears any avatar left on the reused holder.
        if (score.isDivider()) {
            holder.binding.tvIndex.setVisibility(View.VISIBLE);
            holder.binding.tvIndex.setText("...");
            holder.binding.tvName.setText("");
            holder.binding.tvScore.setText("");
            holder.binding.layoutItem.setAlpha(1f);
            holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            Glide.with(mContext).clear(holder.binding.ivAvatar);
        } else {
            // The winner badge is hidden on every score row.
            holder.binding.ivWinner.setVisibility(View.GONE);
            holder.binding.tvName.setText(score.getUsername());

            // A negative score hides the index, dims the row and clears the score text.
            if (score.getScore() >= 0) {
                holder.binding.tvIndex.setVisibility(View.VISIBLE);
                // A positive rank from the server is shown as is. Otherwise the index is derived
                // from the position, so position 0 shows 4 and position 2 shows 6.
                final int rank = score.getRank();
                // This list follows the top three winners
                holder.binding.tvIndex.setText(rank > 0 ? String.valueOf(rank) : String.valueOf(position + 1 + 3));
                holder.binding.layoutItem.setAlpha(1f);
                // Zero still counts as a score here and shows as '0.00'. The format uses the
                // device locale.
                holder.binding.tvScore.setText(String.format("%.2f", score.getScore()));
            } else {
                holder.binding.tvIndex.setVisibility(View.INVISIBLE);
                holder.binding.layoutItem.setAlpha(0.5f);
                holder.binding.tvScore.setText("");
            }

            // The current user's row is green; every other row is reset to white, since holders
            // are reused.
            if (score.isMe()) {
                holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            } else {
                holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            }

            // The default avatar shows while the image loads and replaces it if loading fails.
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                    .load(Url.getFullImageUrl(score.getImgUrl()))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_default_avatar))
                    .error(R.drawable.ic_default_avatar);
            requestBuilder.into(holder.binding.ivAvatar);
        }
    }

    @NonNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_score, parent, false);
        return new ScoreViewHolder(itemView);
    }
}
