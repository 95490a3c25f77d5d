/*
 * Lists recent winners as avatars in a RecyclerView and reports taps through a
 * RecentWinnerInterface. setWinners replaces the list and redraws every row. Each bind loads the
 * winner's image with Glide, falling back to a default avatar, and wires a click listener that
 * hands that winner to the callback.
 */
package hashtag.cta.android.app.ui.business_page.winners;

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
import hashtag.cta.android.app.model.ModelWinner;

import java.util.ArrayList;

public class RecentWinnerAdapter extends RecyclerView.Adapter<RecentWinnerViewHolder> {

    private final Context context;
    private final RecentWinnerInterface recentWinnerInterface;
    /**
     * Null until setWinners is called; getItemCount treats null as an empty list, so nothing is
     * bound before then.
     */
    private ArrayList<ModelWinner> winners;

    public RecentWinnerAdapter(Context context, RecentWinnerInterface recentWinnerInterface) {
        this.context = context;
        this.recentWinnerInterface = recentWinnerInterface;
    }

    @Override
    public int getItemCount() {
        return winners != null ? winners.size() : 0;
    }

    public void setWinners(ArrayList<ModelWinner> winners) {
        this.winners = winners;
        // A whole-list refresh, since the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecentWinnerViewHolder holder, int position) {
        ModelWinner winner = winners.get(position);
        // Image paths from the model go through Url.getFullImageUrl before loading, and a failed
        // load shows ic_default_avatar.
        Glide.with(context)
                .load(Url.getFullImageUrl(winner.getImgUrl()))
                .error(R.drawable.ic_default_avatar)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivAvatar);

        // The listener captures this bind's winner, so when the holder is recycled the next bind
        // replaces it with the new row's winner.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, taps do nothing.
                if (recentWinnerInterface != null) {
                    recentWinnerInterface.onRecentWinnerClicked(winner);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecentWinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recent_winner, parent, false);
        return new RecentWinnerViewHolder(view);
    }
}
