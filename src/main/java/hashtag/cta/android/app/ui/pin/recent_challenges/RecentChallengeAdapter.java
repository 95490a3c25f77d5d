/*
 * Displays recent challenge codes in a RecyclerView. setRecentCodes replaces the list and requests
 * a full rebind, and onCreateViewHolder inflates item_recent_challenges into a
 * RecentChallengeViewHolder. onBindViewHolder shows each code with a leading "#", its title, and
 * an icon loaded by Glide. Tapping a row hands its bound ModelRecentCode to the
 * RecentItemInterface given at construction.
 */
package hashtag.cta.android.app.ui.pin.recent_challenges;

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
import hashtag.cta.android.app.model.response.ModelRecentCode;

import java.util.ArrayList;

public class RecentChallengeAdapter extends RecyclerView.Adapter<RecentChallengeViewHolder> {

    private final Context context;
    /**
     * Stays null until setRecentCodes is called; getItemCount reports zero rows until then.
     */
    private ArrayList<ModelRecentCode> recentCodes;
    private final RecentItemInterface recentItemInterface;

    public RecentChallengeAdapter(Context context, RecentItemInterface itemInterface) {
        this.context = context;
        this.recentItemInterface = itemInterface;
    }

    @Override
    public int getItemCount() {
        return recentCodes != null ? recentCodes.size() : 0;
    }

    public void setRecentCodes(ArrayList<ModelRecentCode> codes) {
        this.recentCodes = codes;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecentChallengeViewHolder holder, int position) {
        ModelRecentCode code = recentCodes.get(position);
        // A code of "A12" is shown as "#A12". This literal concatenation is why the SetTextI18n
        // lint warning is suppressed.
        holder.binding.lblCode.setText("#" + code.getCode());
        holder.binding.tvTitle.setText(code.getTitle());
        // Glide loads the URL built by Url.getFullImageUrl into the icon view.
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image in its disk
        // cache.
        Glide.with(context)
                .load(Url.getFullImageUrl(code.getImgUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivIcon);

        holder.binding.layoutItem.setOnClickListener(view -> {
            // The lambda captures the ModelRecentCode itself rather than a position, so the
            // callback gets the item that was bound to this row.
            if (recentItemInterface != null) recentItemInterface.onRecentItemClicked(code);
        });
    }

    @NonNull
    @Override
    public RecentChallengeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recent_challenges, parent, false);
        return new RecentChallengeViewHolder(view);
    }
}
