/*
 * Binds a profile's list of challenges to RecyclerView rows. Each row shows a title, either a new
 * badge or a played count, draft and checked markers, and a cover image loaded with Glide. The
 * list is set whole with setChallenges, then grown by addChallenges or shrunk by deleteChallenge,
 * each sending the matching change notice so the rows stay in step with it. Row taps are passed by
 * adapter position to the TagChallengeItemInterface given at construction.
 */
package hashtag.cta.android.app.ui.profile.tag_challenge;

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
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;

public class ProfileTagChallengeAdapter extends RecyclerView.Adapter<ProfileTagChallengeViewHolder> {

    private Context mContext;
    private TagChallengeItemInterface tagChallengeItemInterface;

    /**
     * Null until setChallenges runs; getItemCount treats null as empty, but addChallenges and
     * deleteChallenge use it directly, so setChallenges must come first.
     */
    private ArrayList<ModelChallenge> challenges;

    public ProfileTagChallengeAdapter(Context mContext, TagChallengeItemInterface tagChallengeItemInterface) {
        this.mContext = mContext;
        this.tagChallengeItemInterface = tagChallengeItemInterface;
    }

    /**
     * Appends after the current end: for example, 10 rows plus 5 new gives an inserted range
     * starting at 10 with count 5, so only the new rows get bound.
     */
    public void addChallenges(ArrayList<ModelChallenge> challenges) {
        int prevSize = this.challenges.size();
        this.challenges.addAll(challenges);
        notifyItemRangeInserted(prevSize, challenges.size());
    }

    /**
     * Removes the first challenge whose id matches; an id not in the list changes nothing.
     */
    public void deleteChallenge(int challengeId) {
        int index = -1;

        for (int i = 0; i < challenges.size(); i++) {
            if (challenges.get(i).getId() == challengeId) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            challenges.remove(index);
            notifyItemRemoved(index);
            // Rebinds rows from the removed index on, so their click listeners capture their
            // shifted positions.
            notifyItemRangeChanged(index, challenges.size());
        }
    }

    public ArrayList<ModelChallenge> getChallenges() {
        return challenges;
    }

    @Override
    public int getItemCount() {
        return challenges != null ? challenges.size() : 0;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later adds and deletes change that
     * same list.
     */
    public void setChallenges(ArrayList<ModelChallenge> challenges) {
        this.challenges = challenges;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ProfileTagChallengeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_profile_tag_challenge, parent, false);
        return new ProfileTagChallengeViewHolder(view);
    }

    /**
     * The lint suppression lets the click listener capture the position it had at bind time.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ProfileTagChallengeViewHolder holder, int position) {
        ModelChallenge challenge = challenges.get(position);

        holder.binding.lblTitle.setText(challenge.getTitle());

        if (challenge.isNewChallenge()) {
            holder.binding.layoutNew.setVisibility(View.VISIBLE);
            holder.binding.lblPlayedCount.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout for rows that are
            // not new.
            holder.binding.layoutNew.setVisibility(View.INVISIBLE);
            holder.binding.lblPlayedCount.setVisibility(View.VISIBLE);

            holder.binding.lblPlayedCount.setText(
                    MathUtils.getFormattedNumber(challenge.getTotalPlayedCount())
            );
        }

        if (challenge.isDraft()) {
            holder.binding.layoutDraft.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutDraft.setVisibility(View.GONE);
        }

        // Any non-zero checked value shows the marker.
        if (challenge.getChecked() == 0) {
            holder.binding.checked.setVisibility(View.GONE);
        } else {
            holder.binding.checked.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext)
                .load(Url.getFullImageUrl(challenge.getCoverUrl()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.binding.ivChallenge);

        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagChallengeItemInterface != null) {
                    tagChallengeItemInterface.onItemClicked(position);
                }
            }
        });
    }
}
