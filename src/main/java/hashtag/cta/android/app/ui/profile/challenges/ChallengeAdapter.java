/*
 * Binds challenge records to the cards of a two-column grid on the profile challenges screen. The
 * activity hands in the first page through setChallenges and later pages through addChallenges,
 * which appends to that same list. onCreateViewHolder inflates item_challenge into a
 * ChallengeViewHolder. onBindViewHolder fills its binding with dates, status, title, avatar and
 * story images loaded through Glide. Card clicks go to the ChallengesInterface given at
 * construction, and one card height, measured on the first layout, is cached in itemHeight and
 * reused by later bindings.
 */
package hashtag.cta.android.app.ui.profile.challenges;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.utils.BackgroundUtils;
import hashtag.cta.android.app.utils.DateUtils;

import java.util.List;

public class ChallengeAdapter extends RecyclerView.Adapter<ChallengeViewHolder> {
    private final Context mContext;
    private final ChallengesInterface challengesInterface;
    private List<ModelChallenge> challenges;
    /**
     * Zero means not yet measured; once the first layout pass sets it, it holds the card width
     * times 1.5.
     */
    private int itemHeight = 0;

    public ChallengeAdapter(Context mContext, ChallengesInterface challengesInterface) {
        this.mContext = mContext;
        this.challengesInterface = challengesInterface;
    }

    /**
     * Requires setChallenges to have run first, because it appends to the list kept from that
     * call; the insert range starts at the old size, so 20 held plus 20 added signals inserts at
     * positions 20 to 39.
     */
    public void addChallenges(List<ModelChallenge> addedChallenges) {
        int previousCount = this.challenges.size();
        this.challenges.addAll(addedChallenges);
        this.notifyItemRangeInserted(previousCount, addedChallenges.size());
    }

    @Override
    public int getItemCount() {
        return challenges == null ? 0 : challenges.size();
    }


    /**
     * Keeps the caller's list object itself, so later addChallenges calls grow that same list; a
     * full refresh is signalled because the whole content may differ.
     */
    public void setChallenges(List<ModelChallenge> challenges) {
        this.challenges = challenges;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ChallengeViewHolder holder, int position) {
        ModelChallenge challenge = challenges.get(position);

        holder.binding.lblDate.setText(DateUtils.getJoinedChallengeDurationDateString(mContext, challenge.getStartDate(), challenge.getEndDate()));
        holder.binding.tvStatus.setVisibility(challenge.isFinished() ? View.VISIBLE : View.INVISIBLE);
        // Hidden on every bind so a recycled card does not keep an earlier title; only the teacher
        // branch and the own-question branch show it again.
        holder.binding.lblChallengeTitle.setVisibility(View.GONE);

        ModelUser creator = challenge.getUser();

        if (creator != null) {
            // Teacher-created challenges show a fixed cup drawable instead of an avatar, together
            // with the challenge title and a story background colour that BackgroundUtils derives
            // from the challenge colour.
            if (creator.isTeacher()) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(R.drawable.ic_challenge_result_cup);

                requestBuilder
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_avatar))
                        .error(R.drawable.ic_default_avatar)
                        .into(holder.binding.ivAvatar);

                holder.binding.lblChallengeTitle.setVisibility(View.VISIBLE);
                holder.binding.lblChallengeTitle.setText(challenge.getTitle());

                holder.binding.ivStory.setBackgroundColor(Color.parseColor(BackgroundUtils.getChallengeStoryBackground(mContext, challenge.getColor())));
            } else {
                showCreator(holder, creator);
            }
        }

        // A category supplies both the story image and the logo; without one, the kind of
        // challenge decides what is drawn.
        ModelCardServ category = challenge.getCategory();
        if (category != null) {
            Glide.with(mContext)
                    .load(Url.getFullImageUrl(category.getImageUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.binding.ivStory);

            Glide.with(mContext)
                    .load(Url.getFullImageUrl(category.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.binding.ivCategoryLogo);
        } else {
            if (challenge.isOwnQuestionChallenge()) {
                // Clearing both views cancels any pending load and drops an image left from a
                // recycled card, so the plain colour set next is what shows.
                Glide.with(mContext).clear(holder.binding.ivStory);
                Glide.with(mContext).clear(holder.binding.ivCategoryLogo);
                // Color.parseColor throws IllegalArgumentException if the challenge colour is not
                // a colour string it understands.
                holder.binding.ivStory.setBackgroundColor(Color.parseColor(challenge.getColor()));
                if (creator != null) {
                    holder.binding.lblChallengeTitle.setVisibility(View.VISIBLE);
                    holder.binding.lblChallengeTitle.setText(mContext.getString(R.string.challenge_other_persons_challenge, creator.getUsername()));
                }
            } else if (challenge.isPublicChallenge()) {
                Glide.with(mContext)
                        .load(Url.getFullImageUrl(challenge.getCoverUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.binding.ivStory);

                Glide.with(mContext)
                        .load(Url.getFullImageUrl(challenge.getLogoUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.binding.ivCategoryLogo);
            }
        }

        // A new listener is set on each bind, so the click reports the challenge now shown at this
        // position; with no interface, clicks do nothing.
        holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (challengesInterface != null) {
                    challengesInterface.onChallengeItemClicked(challenge);
                }
            }
        });

        if (itemHeight == 0) {
            // The item height is measured once as 1.5 times the item width and reused afterwards
            holder.binding.layoutItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Removed first so the height is computed on one layout pass only; if it
                    // stayed registered it would run again on every later layout. A measured width
                    // of 400 px stores a height of 600 px.
                    holder.binding.layoutItem.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    itemHeight = (int) (holder.binding.layoutItem.getMeasuredWidth() * 1.5);

                    ViewGroup.LayoutParams layoutParams = holder.binding.layoutItem.getLayoutParams();
                    layoutParams.height = itemHeight;
                    holder.binding.layoutItem.setLayoutParams(layoutParams);
                }
            });
        } else {
            // Once measured, the cached height is applied directly, so later cards need no layout
            // listener.
            ViewGroup.LayoutParams layoutParams = holder.binding.layoutItem.getLayoutParams();
            layoutParams.height = itemHeight;
            holder.binding.layoutItem.setLayoutParams(layoutParams);
        }
    }

    private void showCreator(@NonNull ChallengeViewHolder holder, ModelUser creator) {
        RequestBuilder<Drawable> requestBuilder = GlideRequests.loadAvatar(creator, Glide.with(mContext));

        requestBuilder
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_avatar))
                .error(R.drawable.ic_default_avatar)
                .into(holder.binding.ivAvatar);
    }


    @NonNull
    @Override
    public ChallengeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.item_challenge, parent, false);
        return new ChallengeViewHolder(view);
    }
}
