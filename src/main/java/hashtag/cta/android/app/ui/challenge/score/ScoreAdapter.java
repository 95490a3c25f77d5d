/*
 * Shows a challenge ranking in a RecyclerView, with one item_score row per ModelScore. setScores
 * swaps in a new list and lets ScoreListDiffUtilCallback work out which rows to insert, remove,
 * move or redraw. onBindViewHolder then fills each ScoreViewHolder's binding from its score. Every
 * bind sets each view it touches back to a known state, because one holder may show a divider, a
 * scored row, an unscored row or the current user's row in turn.
 */
package hashtag.cta.android.app.ui.challenge.score;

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

import java.util.ArrayList;

/**
 * The ranking of a challenge from first place down. Divider rows show "...", rows without a valid
 * score are dimmed, the current user's row is green and the first place carries the winner mark.
 */
public class ScoreAdapter extends RecyclerView.Adapter<ScoreViewHolder> {
    private final Context mContext;

    /**
     * True when the list follows a podium of the top three, so a row without a rank counts from 4
     * instead of 1.
     */
    private final boolean afterPodium;

    private final ArrayList<ModelScore> scores = new ArrayList<>();

    public ScoreAdapter(Context context, boolean afterPodium) {
        this.mContext = context;
        this.afterPodium = afterPodium;
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    /**
     * The diff runs against the rows shown before they are replaced; the given list is copied.
     */
    public void setScores(ArrayList<ModelScore> scores) {
        // A null list is treated as empty, so every current row is dispatched as removed.
        ArrayList<ModelScore> newScores = scores == null ? new ArrayList<>() : scores;
        // The callback holds this.scores itself rather than a copy, so the diff has to be computed
        // here, before the clear below empties that list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ScoreListDiffUtilCallback(this.scores, newScores));

        this.scores.clear();
        this.scores.addAll(newScores);

        diffResult.dispatchUpdatesTo(this);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ScoreViewHolder holder, int position) {
        ModelScore score = scores.get(position);
        if (score.isDivider()) {
            holder.binding.ivWinner.setVisibility(View.GONE);
            holder.binding.tvIndex.setVisibility(View.VISIBLE);
            holder.binding.tvIndex.setText("...");
            holder.binding.tvName.setText("");
            holder.binding.tvScore.setText("");
            // INVISIBLE keeps the avatar's space so the dots line up with the ranks. Alpha and
            // background are reset because this holder may last have shown a dimmed or green row.
            // The early return skips the image load.
            holder.binding.layoutAvatar.setVisibility(View.INVISIBLE);
            holder.binding.layoutItem.setAlpha(1f);
            holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            return;
        }

        holder.binding.layoutAvatar.setVisibility(View.VISIBLE);
        holder.binding.tvName.setText(score.getUsername());

        int rank = score.getRank();
        if (score.getScore() >= 0) {
            holder.binding.tvIndex.setVisibility(View.VISIBLE);
            // A rank of 0 or less falls back to the row's position: position 2 shows 3, or 6 when
            // afterPodium adds 3.
            holder.binding.tvIndex.setText(String.valueOf(rank > 0 ? rank : position + 1 + (afterPodium ? 3 : 0)));
            holder.binding.layoutItem.setAlpha(1f);
            // %.2f follows the default locale, so 7.5 becomes 7.50, or 7,50 where the decimal
            // separator is a comma.
            holder.binding.tvScore.setText(String.format("%.2f", score.getScore()));
        } else {
            // A negative score marks an unscored player, whose row gets no index, half opacity and
            // an empty score.
            holder.binding.tvIndex.setVisibility(View.INVISIBLE);
            holder.binding.layoutItem.setAlpha(0.5f);
            holder.binding.tvScore.setText("");
        }

        // Only a scored row whose stored rank is 1 gets the mark; a row whose rank fell back to
        // position 1 does not.
        holder.binding.ivWinner.setVisibility(score.getScore() >= 0 && rank == 1 ? View.VISIBLE : View.GONE);

        // Both colours are set because rows are recycled.
        if (score.isMe()) {
            holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGreen));
        } else {
            holder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        }

        // The default avatar shows while the image loads and when the load fails.
        Glide.with(mContext)
                .load(Url.getFullImageUrl(score.getImgUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_avatar))
                .error(R.drawable.ic_default_avatar)
                .into(holder.binding.ivAvatar);
    }

    @NonNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_score, parent, false);
        return new ScoreViewHolder(view);
    }
}
