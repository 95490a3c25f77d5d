/*
 * Feeds a RecyclerView with a mixed list of story entries and draws four placeholder rows until
 * data arrives. setStories sorts the caller's list in place, clears the loading flag and redraws.
 * getItemViewType maps each entry's model class to a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it, loading images through Glide with full disk
 * caching. Each row tap is passed to the StoryInterface with the position and model from that
 * bind. The list must hold only the four model classes the adapter recognises, because both the
 * type mapping and the sort rely on that.
 */
package hashtag.cta.android.app.ui.home.story.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import hashtag.cta.android.app.model.ModelAddOwnQuestion;
import hashtag.cta.android.app.model.ModelBusiness;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelDefaultStory;
import hashtag.cta.android.app.model.ModelHomeBusinessPage;
import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.utils.BackgroundUtils;
import hashtag.cta.android.app.utils.DateUtils;
import hashtag.cta.android.app.utils.MathUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate row layouts and as the Glide request context.
     */
    private final Context mContext;

    // Constants
    private final int DEFAULT_ITEM_COUNT = 4;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; LOADING is used
     * for every row while the loading flag is set, whatever the list holds.
     */
    private final int LOADING = 0;
    private final int DEFAULT_STORY = 1;
    private final int MAIN_STORY = 2;
    private final int BUSINESS_PAGE = 3;
    private final int ADD_QUESTION = 4;

    private final StoryInterface storyInterface;

    /**
     * Starts true so the first layout shows placeholder rows; only setStories or setLoading(false)
     * clear it, and clear() leaves it unchanged.
     */
    private boolean loading = true;

    private int ownQuestionCount = 0;

    /**
     * Raw list mixing ModelDefaultStory, ModelChallenge, ModelHomeBusinessPage and
     * ModelAddOwnQuestion entries; setStories stores the caller's list reference, so that list and
     * this field are the same object afterwards.
     */
    private List stories;

    public StoryAdapter(Context context, StoryInterface storyInterface) {
        this.mContext = context;
        this.storyInterface = storyInterface;
        this.stories = new ArrayList<>();
    }

    /**
     * Swaps in a fresh empty list and redraws; because the loading flag is not reset, an adapter
     * that is still loading keeps showing its four placeholders after this.
     */
    public void clear() {
        this.stories = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // While loading, the count is fixed at four placeholders regardless of the list; otherwise
        // it is the list size, or zero when the list is null.
        return loading ? DEFAULT_ITEM_COUNT : stories == null ? 0 : stories.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (loading) {
            return LOADING;
        } else {
            // The first matching class decides the type; an entry of any other class falls through
            // to -1.
            if (stories.get(position) instanceof ModelDefaultStory) {
                return DEFAULT_STORY;
            } else if (stories.get(position) instanceof ModelChallenge) {
                return MAIN_STORY;
            } else if (stories.get(position) instanceof ModelHomeBusinessPage) {
                return BUSINESS_PAGE;
            } else if (stories.get(position) instanceof ModelAddOwnQuestion) {
                return ADD_QUESTION;
            }
        }
        return -1;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each branch casts the entry at this position to the model that matches the holder, which
        // holds because getItemViewType picked that holder from the same entry.
        if (holder instanceof DefaultStoryViewHolder) {
            DefaultStoryViewHolder defaultStoryViewHolder = (DefaultStoryViewHolder) holder;
            ModelDefaultStory defaultStory = (ModelDefaultStory) stories.get(position);

            defaultStoryViewHolder.binding.tvDefaultStoryTitle.setText(defaultStory.getStoryTitle());
            defaultStoryViewHolder.binding.ivDefaultStoryLogo.setVisibility(View.VISIBLE);

            Glide
                    .with(mContext)
                    .load(Url.getFullImageUrl(defaultStory.getStoryCoverUrl()))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(defaultStoryViewHolder.binding.ivDefaultStoryImage);

            Glide
                    .with(mContext)
                    .load(Url.getFullImageUrl(defaultStory.getStoryLogoUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(defaultStoryViewHolder.binding.ivDefaultStoryLogo);

            // The listener captures the position and model of this bind and passes both to the
            // callback on tap.
            defaultStoryViewHolder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storyInterface != null) {
                        storyInterface.storyItemClicked(position, defaultStory);
                    }
                }
            });


        } else if (holder instanceof StoryViewHolder) {
            StoryViewHolder storyViewHolder = (StoryViewHolder) holder;

            ModelChallenge story = (ModelChallenge) stories.get(position);

            // With a category, the card shows the category image; getIsCreatedUser() equal to 0
            // shows the category logo, and any other value hides the logo and shows the category
            // title as text. Both visibilities are set in each branch because a recycled holder
            // keeps whatever the previous entry left.
            if (story.getCategory() != null) {
                Glide
                        .with(mContext)
                        .load(Url.getFullImageUrl(story.getCategory().getImageUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(storyViewHolder.binding.ivStory);

                if (story.getCategory().getIsCreatedUser() == 0) {
                    storyViewHolder.binding.ivCategoryLogo.setVisibility(View.VISIBLE);
                    storyViewHolder.binding.lblCardTitle.setVisibility(View.GONE);
                    Glide
                            .with(mContext)
                            .load(Url.getFullImageUrl(story.getCategory().getLogoUrl()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(storyViewHolder.binding.ivCategoryLogo);
                } else {
                    storyViewHolder.binding.ivCategoryLogo.setVisibility(View.GONE);
                    storyViewHolder.binding.lblCardTitle.setVisibility(View.VISIBLE);
                    storyViewHolder.binding.lblCardTitle.setText(story.getCategory().getTitle());

                }
            } else {
                // Without a category, the story's own cover and logo are used and the logo view is
                // forced visible.
                storyViewHolder.binding.ivCategoryLogo.setVisibility(View.VISIBLE);
                storyViewHolder.binding.lblCardTitle.setVisibility(View.GONE);
                Glide
                        .with(mContext)
                        .load(Url.getFullImageUrl(story.getCoverUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(storyViewHolder.binding.ivStory);

                Glide
                        .with(mContext)
                        .load(Url.getFullImageUrl(story.getLogoUrl()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(storyViewHolder.binding.ivCategoryLogo);
            }


            ModelUser user = story.getUser();
            // The bar works in percent, so the elapsed-time value computed below is on a 0 to 100
            // scale.
            storyViewHolder.binding.pbDuration.setMax(100);
            storyViewHolder.binding.tvParticipantCount.setText(MathUtils.getFormattedNumber(story.getTotalPlayerCount()));
            // Finished challenges show the finished label and the mask, and the bar becomes
            // INVISIBLE so it still keeps its space in the layout.
            if (story.isFinished()) {
                storyViewHolder.binding.lblChallengeEnded.setVisibility(View.VISIBLE);
                storyViewHolder.binding.lblChallengeEnded.setText(R.string.challenge_finished);
                storyViewHolder.binding.pbDuration.setVisibility(View.INVISIBLE);
                storyViewHolder.binding.mask.setVisibility(View.VISIBLE);
            } else {
                storyViewHolder.binding.mask.setVisibility(View.GONE);
                storyViewHolder.binding.lblChallengeEnded.setVisibility(View.GONE);
                Date startDate = DateUtils.getFormattedDate(story.getStartDate());
                Date endDate = DateUtils.getFormattedDate(story.getEndDate());
                // The bar is only updated when both dates parse and differ, since equal dates
                // would make the divisor below zero.
                if (startDate != null && endDate != null && startDate.getTime() != endDate.getTime()) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // When start precedes end, totalLong is negative, so the result is the elapsed
                    // share: start 0, end 100, now 25 gives (25 - 100) * 100 / -100 = 75, and 100
                    // - 75 = 25. Outside the window it leaves 0..100, for example now 150 gives
                    // 150 and now -10 gives -10.
                    long totalLong = startDate.getTime() - endDate.getTime();
                    int total = 100 - (int) ((currentTime - endDate.getTime()) * 100 / totalLong);
                    storyViewHolder.binding.pbDuration.setVisibility(View.VISIBLE);
                    storyViewHolder.binding.pbDuration.setProgress(total);
                }
            }
            // Teacher-authored challenges get a fixed card colour, a visible title and the cup
            // drawable in the avatar slot. Others get a background chosen by BackgroundUtils from
            // the story colour, a hidden title that keeps its space, and the user's avatar, with
            // the default avatar as placeholder and on error.
            if (user != null) {
                if (user.isTeacher()) {
                    storyViewHolder.binding.layoutItem.setCardBackgroundColor(Color.parseColor("#3288B5"));
                    storyViewHolder.binding.lblChallengeTitle.setVisibility(View.VISIBLE);
                    storyViewHolder.binding.lblChallengeTitle.setText(story.getTitle());
                    Glide
                            .with(mContext)
                            .load(R.drawable.ic_challenge_result_cup)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar)
                            .into(storyViewHolder.binding.ivAvatar);

                } else {
                    storyViewHolder.binding.layoutItem.setCardBackgroundColor(Color.parseColor(BackgroundUtils.getChallengeStoryBackground(mContext, story.getColor())));
                    storyViewHolder.binding.lblChallengeTitle.setVisibility(View.INVISIBLE);
                    Glide
                            .with(mContext)
                            .load(MathUtils.getAvatarUrl(user))
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar)
                            .into(storyViewHolder.binding.ivAvatar);
                }
            }

            storyViewHolder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storyInterface != null) {
                        storyInterface.storyItemClicked(position, story);
                    }
                }
            });
        } else if (holder instanceof BusinessPageViewHolder) {
            BusinessPageViewHolder businessPageViewHolder = (BusinessPageViewHolder) holder;
            ModelHomeBusinessPage item = (ModelHomeBusinessPage) stories.get(position);
            // The business code is shown with a leading '#'.
            businessPageViewHolder.binding.lblCode.setText(String.format("#%s", item.getCode()));
            businessPageViewHolder.binding.tvBusinessName.setText(item.getTitle());

            ModelBusiness business = item.getBusiness();

            // The business image is requested only when a business is attached to the page.
            if (business != null) {
                Glide
                        .with(mContext)
                        .load(Url.getFullImageUrl(business.getImgUrl()))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(businessPageViewHolder.binding.ivBusiness);
            }
            businessPageViewHolder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storyInterface != null) {
                        storyInterface.storyItemClicked(position, item);
                    }
                }
            });
        } else if (holder instanceof AddQuestionViewHolder) {
            ((AddQuestionViewHolder) holder).binding.layoutItem.setOnClickListener(v -> storyInterface.storyItemClicked(position, stories.get(position)));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout with attachToRoot false, since RecyclerView adds
        // the row to the parent itself; a type not listed here returns null.
        if (viewType == LOADING) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_story_loading, parent, false);
            return new StoryLoadingViewHolder(view);
        } else if (viewType == DEFAULT_STORY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_default_story, parent, false);
            return new DefaultStoryViewHolder(view);
        } else if (viewType == MAIN_STORY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_story, parent, false);
            return new StoryViewHolder(view);

        } else if (viewType == BUSINESS_PAGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_page, parent, false);
            return new BusinessPageViewHolder(view);

        } else if (viewType == ADD_QUESTION) {
            return new AddQuestionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_question, parent, false));
        }
        return null;
    }

    /**
     * The flag changes both the row count and every row's view type, so the whole data set is
     * redrawn rather than single items.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        this.notifyDataSetChanged();
    }

    /**
     * Stores the count and, when asked, rebinds only position 0, which after sorting holds the
     * first add-question entry if the list has one.
     */
    public void setOwnQuestionCount(int ownQuestionCount, boolean updateAdapter) {
        this.ownQuestionCount = ownQuestionCount;
        if (updateAdapter) {
            this.notifyItemChanged(0);
        }
    }

    /**
     * The flag is cleared before sorting so the notify that follows shows real rows.
     * Collections.sort reorders the caller's list in place, so the caller sees the new order too.
     */
    public void setStories(List stories) {
        this.loading = false;
        // Add-question entries come first, then business pages. Default stories go
        // after the other entry types.
        Collections.sort(stories, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // Grouping is by class first. Collections.sort is stable, so entries the
                // comparator treats as equal, such as two business pages, keep their incoming
                // order.
                if (o1 instanceof ModelAddOwnQuestion) {
                    return o2 instanceof ModelAddOwnQuestion ? 0 : -1;
                } else if (o2 instanceof ModelAddOwnQuestion) {
                    return 1;
                } else if (o1 instanceof ModelHomeBusinessPage) {
                    return o2 instanceof ModelHomeBusinessPage ? 0 : -1;
                } else if (o2 instanceof ModelHomeBusinessPage) {
                    return 1;
                } else if (o1 instanceof ModelDefaultStory) {
                    return o2 instanceof ModelDefaultStory ? 0 : 1;
                } else if (o2 instanceof ModelDefaultStory) {
                    return -1;
                }
                // Only challenges should reach this point, so any other model class in the list
                // makes these casts throw ClassCastException.
                ModelChallenge model = (ModelChallenge) o1;
                ModelChallenge model2 = (ModelChallenge) o2;

                // Unfinished challenges sort before finished ones, whatever their update times.
                if (model.isFinished() != model2.isFinished()) {
                    return model.isFinished() ? 1 : -1;
                }

                // A challenge without an update time goes after one that has it; two without are
                // equal.
                if (model.getUpdatedAt() == null) {
                    return model2.getUpdatedAt() == null ? 0 : 1;
                }
                if (model2.getUpdatedAt() == null) {
                    return -1;
                }

                // Swapping the arguments gives descending order, so the case-insensitively greater
                // update-time string comes first among challenges with the same finished state.
                return model2.getUpdatedAt().compareToIgnoreCase(model.getUpdatedAt());
            }
        });
        this.stories = stories;
        this.notifyDataSetChanged();
    }
}
