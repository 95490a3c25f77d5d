/*
 * Hosts a horizontal pager of challenge and card fragments built from the launching intent, and
 * acts as CategoryInterface for them. Moving past either end of the pager closes the activity, and
 * sub-item navigation goes to whichever fragment is on screen. Deleting a tag challenge removes
 * its page, broadcasts a refresh request and closes the activity. A slide gesture anchored at the
 * top is attached, so the screen can be dragged away.
 */
package hashtag.cta.android.app.ui.home.category.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.model.SlidrPosition;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityCategorySliderBinding;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.home.challenges.public_challenge.PublicChallengeFragment;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.TagChallengeFragment;

import java.util.ArrayList;

public class CategorySliderActivity extends BaseActivity implements CategoryInterface {

    private final Context mContext = this;

    private ActivityCategorySliderBinding binding;

    // Slidr - slider on any view
    private SlidrInterface slidr;

    private CategoryPagerAdapter adapter;

    @Override
    public void onCategoryNext() {
        // Moving past the last page closes the activity; for example, with 3 pages and index 2
        // current, indexNext is 3 and finish runs.
        int indexNext = binding.categoryViewPager.getCurrentItem() + 1;
        if (indexNext >= adapter.getItemCount()) {
            finish();
            return;
        }
        binding.categoryViewPager.setCurrentItem(indexNext);
    }

    @Override
    public void onCategoryPrev() {
        // In the same way, stepping back from index 0 closes the activity.
        int indexPrev = binding.categoryViewPager.getCurrentItem() - 1;
        if (indexPrev < 0) {
            finish();
            return;
        }
        binding.categoryViewPager.setCurrentItem(indexPrev);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before any early return, and before super.onCreate.
        binding = ActivityCategorySliderBinding.inflate(getLayoutInflater());

        Bundle extras = getIntent().getExtras();
        // Missing extras, or a missing category list, show a generic error toast and close the
        // activity, with super.onCreate still called first on those paths.
        if (extras == null) {
            super.onCreate(savedInstanceState);
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        ArrayList<Parcelable> categories = extras.getParcelableArrayList("BUNDLE_CATEGORIES");
        // Page to open first; defaults to the first page.
        int currentCategoryIndex = extras.getInt("BUNDLE_CATEGORY_INDEX", 0);
        ModelUserCard userCategory = extras.getParcelable("BUNDLE_CATEGORY_USER");

        if (categories == null) {
            super.onCreate(savedInstanceState);
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        ArrayList<Fragment> categoryFragments = new ArrayList<>();
        // A ModelChallenge becomes a TagChallengeFragment when it is the user's own public
        // question challenge, and a PublicChallengeFragment otherwise. A ModelCard becomes a
        // CategoryFragment that shares the same user card. Other parcelable types add no page.
        for(Parcelable category: categories) {
            if (category instanceof ModelChallenge) {
                ModelChallenge challenge = (ModelChallenge) category;
                boolean isOwnPublicChallenge = challenge.isOwnPublicQuestionChallenge();
                if (isOwnPublicChallenge) {
                    categoryFragments.add(TagChallengeFragment.newInstance(challenge, challenge.getColor()));
                } else {
                    categoryFragments.add(PublicChallengeFragment.newInstance(challenge));
                }
            } else if (category instanceof ModelCard) {
                categoryFragments.add(CategoryFragment.newInstance( (ModelCard) category, userCategory));
            }

        }

        adapter = new CategoryPagerAdapter(this);
        // Up to 30 pages on each side of the current one stay created, so neighbouring fragments
        // are kept alive while swiping.
        binding.categoryViewPager.setOffscreenPageLimit(30);
        binding.categoryViewPager.setAdapter(adapter);
        adapter.setCategories(categoryFragments);
        // Jumps without animation to the requested page once the adapter holds its items.
        binding.categoryViewPager.setCurrentItem(currentCategoryIndex, false);
        binding.categoryViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // When a swipe settles, the current fragment's onResume is called directly so it
                // can start or resume its playback.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    Fragment activeFragment = adapter.getItem(binding.categoryViewPager.getCurrentItem());
                    activeFragment.onResume();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Slide Down Config
        SlidrConfig slideConfigBuilder = new SlidrConfig.Builder()
                .position(SlidrPosition.TOP)
                .sensitivity(1f)
                .scrimColor(Color.TRANSPARENT)
                .scrimStartAlpha(0f)
                .scrimEndAlpha(0f)
                .velocityThreshold(2400)
                .build();

        // Apply slide down
        slidr = Slidr.attach(this, slideConfigBuilder);
    }

    /**
     * Progress callbacks are accepted but not used at this level.
     */
    @Override
    public void onProgressSetMax(int duration) {
        // Do nothing
    }

    @Override
    public void onProgressUpdate(int currentProgress) {
        // Do nothing
    }

    @Override
    public void onSubCategoryNext() {
        // Forwards to showNext on the current page; a fragment of any other type is left alone.
        int index = binding.categoryViewPager.getCurrentItem();

        Fragment currentCategoryFragment = adapter.getItem(index);
        if (currentCategoryFragment instanceof  CategoryFragment) {
            ((CategoryFragment) currentCategoryFragment).showNext();
        } else if (currentCategoryFragment instanceof PublicChallengeFragment) {
            ((PublicChallengeFragment) currentCategoryFragment).showNext();
        } else if (currentCategoryFragment instanceof TagChallengeFragment) {
            ((TagChallengeFragment) currentCategoryFragment).showNext();
        }
    }

    @Override
    public void onSubCategoryPrevious() {
        // Mirrors onSubCategoryNext, calling showPrevious instead.
        int index = binding.categoryViewPager.getCurrentItem();

        Fragment currentCategoryFragment = adapter.getItem(index);
        if (currentCategoryFragment instanceof  CategoryFragment) {
            ((CategoryFragment) currentCategoryFragment).showPrevious();
        } else if (currentCategoryFragment instanceof PublicChallengeFragment) {
            ((PublicChallengeFragment) currentCategoryFragment).showPrevious();
        } else if (currentCategoryFragment instanceof TagChallengeFragment) {
            ((TagChallengeFragment) currentCategoryFragment).showPrevious();
        }
    }

    @Override
    public void onTagChallengeDeleted() {
        // Removes the current page, then sends an app-wide broadcast with the refresh action
        // string and closes this activity.
        int index = binding.categoryViewPager.getCurrentItem();
        adapter.deleteItem(index);

        Intent intent = new Intent();
        intent.setAction("REFRESH_HOME_CHALLENGE_BROADCAST_MESSAGE");
        getApplicationContext().sendBroadcast(intent);
        finish();
    }
}
