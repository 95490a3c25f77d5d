/*
 * Binds a list of challenges into a RecyclerView using two row layouts: items whose type is
 * "public_own" use the tag-challenge layout showing title, cover, author and played count, and all
 * others use the public-challenge layout showing status, reward, points and logo. Live public
 * items run a CountDownTimer that rewrites the date label each second. Timers are tracked twice:
 * in a list so stopTimers can cancel them all, and per holder so a recycled holder cancels its
 * previous timer before it is bound again. setChallenges must supply the list before addChallenges
 * appends to it, and clicks report the bound position through HomeChallengeInterface.
 */
package hashtag.cta.android.app.ui.home.challenges;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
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
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelReward;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.ui.home.category.list.PublicChallengeViewHolder;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.HomeTagChallengeViewHolder;
import hashtag.cta.android.app.utils.DateUtils;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class HomeChallengeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setChallenges stores the caller's list by reference; getItemCount treats null as
     * empty, but addChallenges and getItemViewType need it set.
     */
    private ArrayList<ModelChallenge> challenges;

    /**
     * Each bind of a live challenge adds one timer; rebinding a holder cancels and removes its
     * previous one. The list is emptied only by stopTimers.
     */
    private ArrayList<CountDownTimer> timers;

    /**
     * Lets onBindViewHolder find and cancel the timer still attached to a recycled holder; entries
     * are replaced on rebind, and stopTimers does not clear this map.
     */
    private final HashMap<RecyclerView.ViewHolder, CountDownTimer> holderTimers = new HashMap<>();

    private final Context mContext;
    private final HomeChallengeInterface homeChallengeInterface;

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder checks only PUBLIC_CHALLENGE,
     * so PUBLIC_OWN_CHALLENGE and any other value get the tag-challenge holder.
     */
    private final int PUBLIC_CHALLENGE = 2;
    private final int PUBLIC_OWN_CHALLENGE = 3;

    /**
     * Implemented by the hosting screen to react to a tapped row; it receives the adapter position
     * captured when the row was bound.
     */
    public interface HomeChallengeInterface {
        void onChallengeItemClicked(int position);
    }

    public HomeChallengeAdapter(Context mContext, HomeChallengeInterface homeChallengeInterface) {
        this.mContext = mContext;
        this.homeChallengeInterface = homeChallengeInterface;
        timers = new ArrayList<>();
    }

    /**
     * Appends to the list passed to setChallenges, so the caller's list object grows too, then
     * rebinds every row, which restarts countdowns for visible live items.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addChallenges(ArrayList<ModelChallenge> challenges) {
        this.challenges.addAll(challenges);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller show up in the
     * adapter.
     */
    public ArrayList<ModelChallenge> getChallenges() {
        return this.challenges;
    }

    @Override
    public int getItemCount() {
        return challenges != null ? challenges.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type string must be non-null; the comparison ignores case, so "PUBLIC_OWN" also
        // selects the tag layout.
        String type = challenges.get(position).getType();
        if (type.equalsIgnoreCase("public_own")) {
            return PUBLIC_OWN_CHALLENGE;
        } else {
            return PUBLIC_CHALLENGE;
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof HomeTagChallengeViewHolder) {
            ModelChallenge challenge = challenges.get(position);

            HomeTagChallengeViewHolder cast_holder = (HomeTagChallengeViewHolder) holder;
            cast_holder.binding.lblTitle.setText(challenge.getTitle());
            Glide.with(mContext).load(Url.getFullImageUrl(challenge.getCoverUrl())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(cast_holder.binding.ivChallenge);

            // INVISIBLE keeps the badge's space in the layout for older challenges, while the
            // played count is shown only for them.
            if (challenge.isNewChallenge()) {
                cast_holder.binding.layoutNew.setVisibility(View.VISIBLE);
                cast_holder.binding.lblPlayedCount.setVisibility(View.GONE);
            } else {
                cast_holder.binding.layoutNew.setVisibility(View.INVISIBLE);
                cast_holder.binding.lblPlayedCount.setVisibility(View.VISIBLE);
                cast_holder.binding.lblPlayedCount.setText(MathUtils.getFormattedNumber(challenge.getTotalPlayedCount()));
            }

            // Any nonzero checked value shows the check mark; only 0 hides it.
            if (challenge.getChecked() == 0) {
                cast_holder.binding.checked.setVisibility(View.GONE);
            } else {
                cast_holder.binding.checked.setVisibility(View.VISIBLE);
            }

            ModelUser user = challenge.getUser();
            if (user != null) {
                cast_holder.binding.lblUsername.setText(user.getUsername());
                GlideRequests.cached(DiskCacheStrategy.ALL, GlideRequests.loadAvatar(user, Glide.with(mContext))).into(cast_holder.binding.ivAvatar);
            }

            // The position is captured at bind time, so a row moved without being rebound reports
            // its old index.
            cast_holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeChallengeInterface.onChallengeItemClicked(position);
                }
            });

        } else if (holder instanceof PublicChallengeViewHolder) {
            ModelChallenge challenge = challenges.get(position);
            PublicChallengeViewHolder cast_holder = (PublicChallengeViewHolder) holder;

            // A recycled holder may still carry a running timer from another challenge; without
            // cancelling it, that timer would keep overwriting this row's date label.
            CountDownTimer oldTimer = holderTimers.remove(cast_holder);
            if (oldTimer != null) {
                oldTimer.cancel();
                timers.remove(oldTimer);
            }

            // Three states are checked in order: finished, then started (live), else upcoming;
            // only the live state starts a timer.
            if (challenge.isFinished()) {
                // finished
                cast_holder.binding.lblDate.setText(R.string.challenge_finished);
                cast_holder.binding.ivBorder.setImageResource(R.drawable.public_challenge_border_inactive);
                cast_holder.binding.lblExtraPoint.setBackgroundResource(R.drawable.public_challenge_extra_point_inactive_background);
                cast_holder.binding.lblLive.setVisibility(View.GONE);
            } else {
                if (challenge.isStarted()) {
                    // live
                    cast_holder.binding.lblDate.setText(DateUtils.getFormattedDateString(challenge.getEndDate(), "MM.dd HH:mm"));
                    cast_holder.binding.ivBorder.setImageResource(R.drawable.public_challenge_border_active);
                    cast_holder.binding.lblExtraPoint.setBackgroundResource(R.drawable.public_challenge_extra_point_active_background);
                    cast_holder.binding.lblLive.setVisibility(View.VISIBLE);

                    // The end date string is parsed here, and no timer starts when parsing returns
                    // null, leaving the formatted end date in the label.
                    Date endDate = DateUtils.getFormattedDate(challenge.getEndDate());
                    if (endDate != null) {
                        Calendar current = Calendar.getInstance();

                        // The absolute difference is used, so an end time already in the past
                        // still yields a positive countdown length.
                        long diff = Math.abs(endDate.getTime() - current.getTimeInMillis());

                        // Ticks every 1000 ms and is started immediately; each tick replaces the
                        // label text set just above.
                        CountDownTimer countDownTimer = new CountDownTimer(diff, 1 * 1000) {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Example: 3,725,000 ms left gives hours 1, minutes 62 % 60 = 2,
                                // seconds 3725 % 60 = 5; hours are not wrapped at 24, so 30 hours
                                // shows as 30.
                                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                                // Under one hour the hour part is dropped and only minutes and
                                // seconds are shown, each padded to two digits.
                                cast_holder.binding.lblDate.setText(hours == 0 ? String.format("%02d " + mContext.getString(R.string.short_time_minute) + " : %02d " + mContext.getString(R.string.short_time_second), minutes, seconds) : String.format("%02d " + mContext.getString(R.string.time_hour) + " : %02d " + mContext.getString(R.string.short_time_minute) + " : %02d " + mContext.getString(R.string.short_time_second), hours, minutes, seconds));
                            }

                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onFinish() {
                                // On expiry the label shows zero minutes and zero seconds; the
                                // item is not rebound into the finished state here.
                                cast_holder.binding.lblDate.setText(String.format("%02d " + mContext.getString(R.string.short_time_minute) + " : %02d " + mContext.getString(R.string.short_time_second), 0, 0));
                            }
                        }.start();
                        // Registered in both collections so stopTimers and the next rebind of this
                        // holder can each cancel it.
                        timers.add(countDownTimer);
                        holderTimers.put(cast_holder, countDownTimer);
                    }
                } else {
                    // upcoming
                    cast_holder.binding.lblDate.setText(DateUtils.getFormattedDateString(challenge.getStartDate(), "MM.dd HH:mm"));
                    cast_holder.binding.ivBorder.setImageResource(R.drawable.public_challenge_border_inactive);
                    cast_holder.binding.lblExtraPoint.setBackgroundResource(R.drawable.public_challenge_extra_point_inactive_background);
                    cast_holder.binding.lblLive.setVisibility(View.GONE);
                }
            }

            // The reward label is only written when a first reward exists; otherwise it keeps
            // whatever text the holder had.
            ModelReward reward = challenge.getFirstReward();
            if (reward != null) {
                cast_holder.binding.lblReward.setText(reward.getTitle());
            }

            // The tax value is shown with an "xp" suffix, e.g. 50 becomes "50xp".
            cast_holder.binding.lblExtraPoint.setText(String.format("%dxp", challenge.getTax()));

            Glide.with(mContext).load(Url.getFullImageUrl(challenge.getCoverUrl())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(cast_holder.binding.ivChallenge);
            GlideRequests.cached(DiskCacheStrategy.ALL, Glide.with(mContext).load(Url.getFullImageUrl(challenge.getLogoUrl()))).into(cast_holder.binding.ivLogo);

            cast_holder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeChallengeInterface.onChallengeItemClicked(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == PUBLIC_CHALLENGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_public_challenge, parent, false);
            return new PublicChallengeViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tag_challenge, parent, false);
            return new HomeTagChallengeViewHolder(view);
        }
    }

    /**
     * Replaces the list reference, schedules a full rebind, then cancels every timer started by
     * earlier binds so the old countdowns stop updating labels.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setChallenges(ArrayList<ModelChallenge> challenges) {
        this.challenges = challenges;
        notifyDataSetChanged();
        stopTimers();
    }

    /**
     * Cancels each tracked timer and starts a fresh empty list; holderTimers keeps its entries,
     * and each holder's next bind removes and cancels its stale one again.
     */
    public void stopTimers() {
        if (timers != null) {
            for (CountDownTimer timer : timers) {
                timer.cancel();
            }
            timers = new ArrayList<>();
        }
    }
}
