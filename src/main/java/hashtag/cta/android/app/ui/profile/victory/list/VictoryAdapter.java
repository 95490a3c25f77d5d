/*
 * Binds a list of ModelChallenge victories to item_victory rows through VictoryViewHolder and
 * passes row taps to a VictoryInterface. The activity calls setVictories for the first page and
 * addVictories for later pages, and each issues the matching change notification. Every bind reads
 * the logged-in user from LoginService and shows that user as the winner. A teacher host gets a
 * single-avatar layout with the challenge title; any other host gets host and winner avatars with
 * the reward title.
 */
package hashtag.cta.android.app.ui.profile.victory.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class VictoryAdapter extends RecyclerView.Adapter<VictoryViewHolder> {

    private final Context mContext;
    /**
     * Starts empty, but setVictories(null) can make it null; getItemCount and addVictories both
     * handle that case.
     */
    private ArrayList<ModelChallenge> victories = new ArrayList<>();

    private final VictoryInterface victoryInterface;

    public VictoryAdapter(Context context, VictoryInterface victoryInterface) {
        mContext = context;
        this.victoryInterface = victoryInterface;
    }

    @Override
    public int getItemCount() {
        return victories == null ? 0 : victories.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so a later addVictories appends into the
     * caller's list; every row is redrawn.
     */
    public void setVictories(ArrayList<ModelChallenge> victories) {
        this.victories = victories;
        notifyDataSetChanged();
    }

    public void addVictories(List<ModelChallenge> victories) {
        if (this.victories == null) {
            this.victories = new ArrayList<>();
        }
        // Inserted rows start after the current last one: with 20 held and 20 added, this notifies
        // positions 20 to 39.
        int startPosition = this.victories.size();
        this.victories.addAll(victories);
        notifyItemRangeInserted(startPosition, victories.size());
    }

    @Override
    public void onBindViewHolder(@NonNull VictoryViewHolder holder, int position) {
        ModelChallenge victory = victories.get(position);
        ModelUser host = victory.getUser();
        ModelUser currentUser = LoginService.getCurrentUser();
        // Texts and images are set only when both host and current user are known, and cleared
        // otherwise. The date and click handler below are always set.
        if(host != null && currentUser != null) {
            holder.binding.tvHostName.setText(host.getUsername());
            // In this branch INVISIBLE keeps the space of the two-avatar layout, whereas the other
            // branches hide layouts with GONE.
            if(host.isTeacher()) {
                holder.binding.layoutCreateUmpaImage.setVisibility(View.VISIBLE);
                holder.binding.layoutImage.setVisibility(View.INVISIBLE);
                holder.binding.tvHost.setText(R.string.challenge_result_signed);
                holder.binding.tvWinnerReward.setText(R.string.victory_list_create_umpa_reward);
                holder.binding.lblReward.setText(victory.getTitle());
                // The winner avatar is the current user, with the default avatar shown while
                // loading and on failure.
                GlideRequests.loadAvatar(currentUser, Glide.with(mContext)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).error(R.drawable.ic_default_avatar).placeholder(R.drawable.ic_default_avatar).into(holder.binding.ivCreateUmpaWinner);
            } else {
                holder.binding.layoutCreateUmpaImage.setVisibility(View.GONE);
                holder.binding.layoutImage.setVisibility(View.VISIBLE);
                holder.binding.tvHost.setText(R.string.challenge_result_created);
                holder.binding.tvWinnerReward.setText(R.string.victory_list_reward);
                holder.binding.lblReward.setText(victory.getRewardTitle());
                // The host avatar has no placeholder or error image, unlike the winner avatar on
                // the next line.
                GlideRequests.loadAvatar(host, Glide.with(mContext)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.binding.ivHost);
                GlideRequests.loadAvatar(currentUser, Glide.with(mContext)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).error(R.drawable.ic_default_avatar).placeholder(R.drawable.ic_default_avatar).into(holder.binding.ivWinner);
            }
        } else {
            holder.binding.tvHostName.setText("");
            holder.binding.tvHost.setText("");
            holder.binding.tvWinnerReward.setText("");
            holder.binding.lblReward.setText("");
            holder.binding.layoutCreateUmpaImage.setVisibility(View.GONE);
            holder.binding.layoutImage.setVisibility(View.GONE);
            // Clearing cancels any pending load, so a recycled row neither keeps nor later
            // receives an image from its previous item.
            Glide.with(mContext).clear(holder.binding.ivHost);
            Glide.with(mContext).clear(holder.binding.ivWinner);
            Glide.with(mContext).clear(holder.binding.ivCreateUmpaWinner);
        }
        holder.binding.lblDate.setText(DateUtils.getFormattedDateString(victory.getEndDate(), "yyyy/MM/dd"));
        // A new listener is set on every bind, so a recycled row reports the challenge it shows
        // now and not the one it showed before.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (victoryInterface != null) {
                    victoryInterface.victoryItemClicked(victory);
                }
            }
        });
    }

    @NonNull
    @Override
    public VictoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_victory, parent, false);
        return new VictoryViewHolder(view);
    }
}
