/*
 * Fills RecyclerView rows with ModelChallenge entries, each showing a status and a date label.
 * setChallenges replaces the list and redraws every row. getItemCount reports 0 while the list is
 * null, so onBindViewHolder is never reached before a list is set. Each bind picks one of three
 * states (played, finished, or neither), styles the row to match, and then writes the date label
 * from the start date.
 */
package hashtag.cta.android.app.ui.business_page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.ui.business_page.package_detail.PackageDetailInfoViewHolder;
import hashtag.cta.android.app.utils.DateUtils;

import java.util.ArrayList;

public class PackageDetailInfoAdapter extends RecyclerView.Adapter<PackageDetailInfoViewHolder> {
    private final Context context;
    /**
     * The list stays null until setChallenges is called, and the caller's list is stored as given.
     */
    private ArrayList<ModelChallenge> challenges;

    public PackageDetailInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return challenges != null? challenges.size(): 0;
    }

    /**
     * notifyDataSetChanged rebinds every row because no per-item change is computed. Passing null
     * empties the list, since getItemCount then returns 0.
     */
    public void setChallenges (ArrayList<ModelChallenge> challenges) {
        this.challenges = challenges;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PackageDetailInfoViewHolder packageDetailInfoViewHolder, int position) {
        // position is always below getItemCount, so the get stays in range while the list is
        // unchanged between notify and bind.
        ModelChallenge challenge = challenges.get(position);

        // The played check comes first, so a challenge that is both played and finished shows as
        // joined.
        if (challenge.isPlayed()) {
            packageDetailInfoViewHolder.binding.ivStatus.setVisibility(View.VISIBLE);
            packageDetailInfoViewHolder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.package_info_joined_background));
            packageDetailInfoViewHolder.binding.ivStatus.setImageResource(R.drawable.ic_package_challenge_joined);
            packageDetailInfoViewHolder.binding.tvStatus.setText(R.string.package_detail_challenge_joined);
            packageDetailInfoViewHolder.binding.lblDate.setTextColor(ContextCompat.getColor(context, R.color.package_info_joined_title));
        }
        else if (challenge.isFinished()) {
            packageDetailInfoViewHolder.binding.ivStatus.setVisibility(View.VISIBLE);
            packageDetailInfoViewHolder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.package_info_not_joined_background));
            packageDetailInfoViewHolder.binding.ivStatus.setImageResource(R.drawable.ic_package_challenge_not_joined);
            packageDetailInfoViewHolder.binding.tvStatus.setText(R.string.package_detail_challenge_not_joined);
            packageDetailInfoViewHolder.binding.lblDate.setTextColor(ContextCompat.getColor(context, R.color.package_info_joined_title));
        }
        else {
            packageDetailInfoViewHolder.binding.layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.package_info_not_joined_background));
            packageDetailInfoViewHolder.binding.ivStatus.setVisibility(View.GONE);
            // Every branch sets the same five views, so a recycled holder never keeps the icon,
            // text or colours of the row it showed before.
            packageDetailInfoViewHolder.binding.ivStatus.setImageResource(R.drawable.ic_package_challenge_not_joined);
            packageDetailInfoViewHolder.binding.tvStatus.setText(DateUtils.getChallengeFormattedStartEndDate(challenge.getStartDate(), challenge.getEndDate()));
            packageDetailInfoViewHolder.binding.lblDate.setTextColor(ContextCompat.getColor(context, R.color.package_info_not_active));
        }

        // This runs after all three branches, so the date label always comes from the start date
        // through DateUtils.getNearbyDateTitle.
        packageDetailInfoViewHolder.binding.lblDate.setText(DateUtils.getNearbyDateTitle(context, challenge.getStartDate()));
    }

    @NonNull
    @Override
    public PackageDetailInfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout is inflated against viewGroup with attachToRoot false, so it gets the
        // parent's layout params while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_package_info_challenges, viewGroup, false);
        return new PackageDetailInfoViewHolder(view);
    }
}
