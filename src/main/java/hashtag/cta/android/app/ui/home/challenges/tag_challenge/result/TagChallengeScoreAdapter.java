/*
 * Supplies score rows to a RecyclerView through ScoreViewHolder over the item_score layout.
 * setScores diffs a new list against the current one and then replaces the contents.
 * onBindViewHolder draws each row as a divider, as a ranked entry, or as a faded entry with a
 * negative score, and it highlights the current player's row in green. When the server gives no
 * rank, the index shown assumes the list starts after three rows shown elsewhere.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.GlideRequests;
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

public class TagChallengeScoreAdapter extends RecyclerView.Adapter<ScoreViewHolder> {
    private final Context mContext;

    /**
     * Owned by the adapter and never reassigned. setScores copies the elements in, so later
     * changes to the caller's list do not alter the rows.
     */
    private final ArrayList<ModelScore> scores;

    public TagChallengeScoreAdapter(Context context) {
        scores = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    public void setScores(ArrayList<ModelScore> scores) {
        // The diff runs between the current contents and the new list before the contents are
        // replaced. ScoreListDiffUtilCallback decides which rows match.
        final ScoreListDiffUtilCallback diffCallback = new ScoreListDiffUtilCallback(this.scores, scores);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        diffResult.dispatchUpdatesTo(this);

        this.scores.clear();
        this.scores.addAll(scores);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ScoreViewHolder holder, int position) {
        ModelScore score = scores.get(position);
        // Row views are reused, so the divider branch resets index, name, score, alpha, background
        // and avatar. It then shows "..." in place of a rank.
        if (score.isDivider()) {
            holder.binding.tvIndex.setVisibility(View.VISIBLE);
            holder.binding.tvIndex.setText("...");
            holder.binding.tvName.setText("");
            holder.binding.tvScore.setText("");
            holder.binding.layoutItem.setAlpha(1);
            holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            Glide.with(mContext).clear(holder.binding.ivAvatar);
        } else {
            holder.binding.ivWinner.setVisibility(View.GONE);
            holder.binding.tvName.setText(score.getUsername());
            // A score of zero still counts as a real score. A negative score hides the index,
            // blanks the score and fades the row to half opacity.
            if (score.getScore() >= 0) {
                holder.binding.tvIndex.setVisibility(View.VISIBLE);

                int rank = score.getRank();
                // A positive server rank is shown as is. Otherwise the index is position + 4:
                // position 0 shows 4, matching a list that starts after the top three.
                if (rank > 0) {
                    holder.binding.tvIndex.setText(String.valueOf(rank));
                }
                else {
                    holder.binding.tvIndex.setText(String.valueOf(3 + position + 1));
                }
                holder.binding.layoutItem.setAlpha(1);
                // Formats with the default locale, so 12.5 shows as "12.50".
                holder.binding.tvScore.setText(String.format("%.2f", score.getScore()));
            } else {
                holder.binding.tvIndex.setVisibility(View.INVISIBLE);
                holder.binding.layoutItem.setAlpha(0.5f);
                holder.binding.tvScore.setText("");
            }

            // The current player's row is green, and every other row is reset to white.
            if (score.isMe()) {
                holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            } else {
                holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            }

            // The default avatar is used both as the placeholder while loading and as the image on
            // error, and the request is disk-cached with DiskCacheStrategy.ALL.
            RequestBuilder builder = Glide.with(mContext)
                    .load(Url.getFullImageUrl(score.getImgUrl()));
            ((RequestBuilder) ((RequestBuilder) GlideRequests.cachedWithPlaceholder(new RequestOptions(), DiskCacheStrategy.ALL, builder, R.drawable.ic_default_avatar))
                    .error(R.drawable.ic_default_avatar))
                    .into(holder.binding.ivAvatar);
        }
    }

    @NonNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_score, parent, false);
        return new ScoreViewHolder(view);
    }
}
