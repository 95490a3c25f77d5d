/*
 * Binds a list of scores to result rows. Each row shows the username, a rank, the score to two
 * decimals and an avatar loaded through Glide, and only the current user's row is fully opaque.
 * setScores replaces the whole list and redraws every row.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelScore;

import java.util.ArrayList;

public class TagChallengeResultAdapter extends RecyclerView.Adapter<TagChallengeResultViewHolder> {
    private final Context mContext;
    /**
     * Starts empty, so the list shows no rows until setScores is called.
     */
    private ArrayList<ModelScore> scores = new ArrayList<>();

    public TagChallengeResultAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    public void setScores(ArrayList<ModelScore> scores) {
        this.scores = scores;
        // The list is kept by reference rather than copied, so any later change made by the caller
        // needs another notify call to show.
        notifyDataSetChanged();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull TagChallengeResultViewHolder holder, int position) {
        ModelScore modelScore = scores.get(position);

        holder.binding.lblName.setText(modelScore.getUsername());

        double score = modelScore.getScore();
        // Index and score are set only for non-negative scores, and cleared otherwise. A rank of 0 or less falls back to
        // the one-based position.
        if (score >= 0) {
            int rank = modelScore.getRank();
            holder.binding.lblIndex.setText(rank > 0 ? String.valueOf(rank) : String.valueOf(position + 1));
            holder.binding.layoutItem.setAlpha(1f);
            // Uses the device's default locale, so 7.5 may appear as "7.50" or as "7,50".
            holder.binding.lblScore.setText(String.format("%.2f", score));
        } else {
            // Clearing matters because holders are recycled and would otherwise keep the previous
            // row's rank and score.
            holder.binding.lblIndex.setText("");
            holder.binding.lblScore.setText("");
        }
        // This alone decides the opacity: the current user's row is drawn at 1 and every other row
        // at 0.1, overriding the alpha set above.
        if (modelScore.isMe()) {
            holder.binding.layoutItem.setAlpha(1f);
        } else {
            holder.binding.layoutItem.setAlpha(0.1f);
        }
        // The default avatar shows while the image loads and also if the load fails.
        Glide.with(mContext).load(Url.getFullImageUrl(modelScore.getImgUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_default_avatar))
                .error(R.drawable.ic_default_avatar).into(holder.binding.ivAvatar);
    }

    @NonNull
    @Override
    public TagChallengeResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_tag_challenge_result, parent, false);
        return new TagChallengeResultViewHolder(view);
    }
}
