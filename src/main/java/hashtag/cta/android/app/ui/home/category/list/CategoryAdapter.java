/*
 * Feeds a RecyclerView mixing category cards and challenges, kept in one untyped list, or four
 * loading placeholders while loading is true. The class of each item, plus the challenge's type
 * string, picks one of four row layouts. Live public challenges start a per-row countdown timer;
 * timers are tracked in a list and tagged onto their label so rebinding or replacing the data
 * cancels them. Clicks go back through CategoryInterface with the bind-time position.
 */
package hashtag.cta.android.app.ui.home.category.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelReward;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.HomeTagChallengeViewHolder;
import hashtag.cta.android.app.utils.DateUtils;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they must stay distinct from
     * each other and from -1.
     */
    private final int LOADING = 0;
    private final int CATEGORY = 1;
    private final int PUBLIC_CHALLENGE = 2;
    private final int PUBLIC_OWN_CHALLENGE = 3;
    /**
     * Number of placeholder rows shown while loading.
     */
    private final int DEFAULT_ITEM_COUNT = 4;

    private final Context mContext;
    private final CategoryInterface categoryInterface;

    /**
     * Holds ModelCard and ModelChallenge objects side by side; stays null until setCategories is
     * called.
     */
    private List categories;
    private boolean loading = true;
    /**
     * Every countdown started by a bind, so that stopTimers can cancel all of them at once.
     */
    private ArrayList<CountDownTimer> timers;

    public CategoryAdapter(Context context,
                           CategoryInterface categoryInterface) {
        this.mContext = context;
        this.categoryInterface = categoryInterface;
        timers = new ArrayList<>();
    }

    /**
     * Returns 0 while loading, otherwise the index of the first ModelCard; for [challenge,
     * challenge, card] that gives 2. Returns -1 when the list is null or holds no card.
     */
    public int getFirstCategoryPosition() {
        if (loading) {
            return 0;
        }
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i) instanceof ModelCard) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        int count;
        if (loading) {
            count = DEFAULT_ITEM_COUNT;
        }
        else {
            count = categories == null ? 0 : categories.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (loading) {
            return LOADING;
        }

        // A challenge with type "public_own", in any letter case, uses the tag-challenge row.
        // Anything that is neither a card nor a challenge yields -1, which onCreateViewHolder
        // sends to its default branch.
        Object object = categories.get(position);
        if (object instanceof ModelCard) {
            return CATEGORY;
        }
        else if (object instanceof ModelChallenge) {
            ModelChallenge challenge = (ModelChallenge) object;
            if (challenge.getType().equalsIgnoreCase("public_own")) {
                return PUBLIC_OWN_CHALLENGE;
            }
            else {
                return PUBLIC_CHALLENGE;
            }
        }
        else {
            return -1;
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof CategoryLoadingViewHolder) {
            CategoryLoadingViewHolder vh = (CategoryLoadingViewHolder) holder;
        }
        else if (holder instanceof CategoryViewHolder) {
            ModelCard category = (ModelCard) categories.get(position);
            CategoryViewHolder vh = (CategoryViewHolder) holder;
            vh.binding.lblTotalRankedUser.setText(MathUtils.getFormattedNumber(category.getTotalRankedUsers()));

            // A unique name per card id lets the clicked layout act as a shared-element transition
            // target; the view is passed along in categoryItemClicked.
            String transitionName = "CATEGORY_" + category.getId();
            ViewCompat.setTransitionName(vh.binding.layoutItem, transitionName);

            vh.binding.tvChallenge.setText(category.getTitle());
            Glide.with(mContext)
                    .load(Url.getFullImageUrl(category.getImageUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(vh.binding.ivChallenge);
            Glide.with(mContext)
                    .load(Url.getFullImageUrl(category.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(vh.binding.ivLogo);

            vh.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryInterface.categoryItemClicked(position, vh.binding.layoutItem);
                }
            });
        }
        else if (holder instanceof HomeTagChallengeViewHolder) {
            ModelChallenge challenge = (ModelChallenge) categories.get(position);
            HomeTagChallengeViewHolder vh = (HomeTagChallengeViewHolder) holder;

            vh.binding.lblTitle.setText(challenge.getTitle());
            Glide.with(mContext)
                    .load(Url.getFullImageUrl(challenge.getCoverUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(vh.binding.ivChallenge);

            vh.binding.lblPlayedCount.setText(MathUtils.getFormattedNumber(challenge.getTotalPlayedCount()));

            ModelUser user = challenge.getUser();
            if (user != null) {
                vh.binding.lblUsername.setText(user.getUsername());

                Glide.with(mContext)
                        .load(user.getAvatar())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop())
                        .into(vh.binding.ivAvatar);
            }

            vh.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryInterface.categoryItemClicked(position);
                }
            });
        }
        else if (holder instanceof PublicChallengeViewHolder) {
            ModelChallenge challenge = (ModelChallenge) categories.get(position);
            PublicChallengeViewHolder vh = (PublicChallengeViewHolder) holder;

            // A recycled row may still carry the timer from its previous item; cancelling it stops
            // two timers from writing to the same label.
            Object previousTimer = vh.binding.lblDate.getTag();
            if (previousTimer instanceof CountDownTimer) {
                ((CountDownTimer) previousTimer).cancel();
                timers.remove(previousTimer);
            }
            // Cleared first so a row that no longer needs a countdown keeps no stale tag.
            vh.binding.lblDate.setTag(null);

            // Three states: finished shows a fixed label, started shows the end date and then a
            // live countdown, and anything else shows the start date with inactive styling.
            if (challenge.isFinished()) {
                vh.binding.lblDate.setText(R.string.challenge_finished);
                vh.binding.ivBorder.setImageResource(R.drawable.public_challenge_border_inactive);
                vh.binding.lblExtraPoint.setBackgroundResource(R.drawable.public_challenge_extra_point_inactive_background);
                vh.binding.lblLive.setVisibility(View.GONE);
            }
            else if (challenge.isStarted()) {
                vh.binding.lblDate.setText(DateUtils.getFormattedDateString(challenge.getEndDate(), "MM.dd HH:mm"));
                vh.binding.ivBorder.setImageResource(R.drawable.public_challenge_border_active);
                vh.binding.lblExtraPoint.setBackgroundResource(R.drawable.public_challenge_extra_point_active_background);
                vh.binding.lblLive.setVisibility(View.VISIBLE);

                Date toDate = DateUtils.getFormattedDate(challenge.getEndDate());
                if (toDate != null) {
                    // Magnitude of the gap to the end date; an end time 90 minutes ahead gives
                    // 5,400,000 ms, ticking once per second.
                    long timeDifference = Math.abs(toDate.getTime() - Calendar.getInstance().getTimeInMillis());
                    CountDownTimer timer = new CountDownTimer(timeDifference, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // For 5,400,000 ms: hour 1, minute 90 % 60 = 30, second 0, shown as
                            // "01 h : 30 m : 00 s" with the localized units. Under one hour the
                            // hour part is dropped.
                            long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                            long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                            long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                            String time;
                            if (hour == 0) {
                                time = String.format("%02d " + mContext.getString(R.string.short_time_minute) + " : %02d " + mContext.getString(R.string.short_time_second), minute, second);
                            }
                            else {
                                time = String.format("%02d " + mContext.getString(R.string.time_hour) + " : %02d " + mContext.getString(R.string.short_time_minute) + " : %02d " + mContext.getString(R.string.short_time_second), hour, minute, second);
                            }
                            vh.binding.lblDate.setText(time);
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, the label reads 00 minutes : 00 seconds.
                            String time = String.format("%02d " + mContext.getString(R.string.short_time_minute) + " : %02d " + mContext.getString(R.string.short_time_second), 0, 0);
                            vh.binding.lblDate.setText(time);
                        }
                    }.start();
                    // Registered in both places: the list lets stopTimers cancel it later, and the
                    // tag lets the next bind of this row cancel it.
                    timers.add(timer);
                    vh.binding.lblDate.setTag(timer);
                }
            }
            else {
                vh.binding.lblDate.setText(DateUtils.getFormattedDateString(challenge.getStartDate(), "MM.dd HH:mm"));
                vh.binding.ivBorder.setImageResource(R.drawable.public_challenge_border_inactive);
                vh.binding.lblExtraPoint.setBackgroundResource(R.drawable.public_challenge_extra_point_inactive_background);
                vh.binding.lblLive.setVisibility(View.GONE);
            }

            ModelReward modelReward = challenge.getFirstReward();
            // The reward label shows the first reward's title, or is cleared when none exists.
            if (modelReward != null) {
                vh.binding.lblReward.setText(modelReward.getTitle());
            }
            else {
                vh.binding.lblReward.setText("");
            }

            // The challenge's tax is shown with an "xp" suffix, so 5 becomes "5xp".
            vh.binding.lblExtraPoint.setText(String.format("%dxp", challenge.getTax()));

            Glide.with(mContext)
                    .load(Url.getFullImageUrl(challenge.getCoverUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(vh.binding.ivChallenge);
            Glide.with(mContext)
                    .load(Url.getFullImageUrl(challenge.getLogoUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(vh.binding.ivLogo);

            vh.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryInterface.categoryItemClicked(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown types, including -1, fall back to the category card layout.
        switch (viewType) {
            case LOADING: return new CategoryLoadingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category_loading, parent, false));
            case CATEGORY: return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false));
            case PUBLIC_CHALLENGE: return new PublicChallengeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_public_challenge, parent, false));
            case PUBLIC_OWN_CHALLENGE: return new HomeTagChallengeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_tag_challenge, parent, false));
            default: return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false));
        }
    }

    public void setCategories(List categories) {
        loading = false;
        this.categories = categories;

        // notifyDataSetChanged only schedules a rebind for the next layout pass, so stopTimers
        // here cancels timers left from earlier binds, and rebinding starts fresh ones.
        notifyDataSetChanged();
        stopTimers();
    }

    /**
     * Switching loading on replaces every row with the four placeholders; switching it off shows
     * the current list, or none if it is null.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;

        notifyDataSetChanged();
        stopTimers();
    }

    public void stopTimers() {
        if (timers != null) {
            // Each timer is cancelled before the list is replaced with an empty one.
            for (CountDownTimer timer : timers) {
                timer.cancel();
            }

            timers = new ArrayList<>();
        }
    }

}
