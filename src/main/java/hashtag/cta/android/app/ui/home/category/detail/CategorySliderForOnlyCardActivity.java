/*
 * Hosts one category card in a single-page ViewPager2 that is dismissed by swiping down from the
 * top, and relays paging callbacks from its fragments. onCreate reads the card, an optional user
 * card and a start index from the intent extras, then builds the pager, the scroll-state listener
 * and the Slidr swipe. Paging calls reach the current page through the pager's current item.
 * Moving past either end, or deleting the shown challenge, closes the activity.
 */
package hashtag.cta.android.app.ui.home.category.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.model.SlidrPosition;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityCategorySliderBinding;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCard;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.home.challenges.public_challenge.PublicChallengeFragment;
import hashtag.cta.android.app.ui.home.challenges.tag_challenge.TagChallengeFragment;

import java.util.ArrayList;

public class CategorySliderForOnlyCardActivity extends BaseActivity implements CategoryInterface {

    private final Context mContext = this;

    private ActivityCategorySliderBinding binding;
    private CategoryPagerAdapter adapter;
    private SlidrInterface slidr;

    @Override
    public void onCategoryNext() {
        // One step forward; when the adapter reports no page past the current one, the activity
        // closes instead of moving.
        int position = binding.categoryViewPager.getCurrentItem() + 1;
        if (position >= adapter.getItemCount()) {
            finish();
            return;
        }

        binding.categoryViewPager.setCurrentItem(position);
    }

    @Override
    public void onCategoryPrev() {
        // One step back; from page 0 the target is -1, so the activity closes.
        int position = binding.categoryViewPager.getCurrentItem() - 1;
        if (position < 0) {
            finish();
            return;
        }

        binding.categoryViewPager.setCurrentItem(position);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before the layout is inflated so that the window never paints an opaque background
        // behind the swipe gesture.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = ActivityCategorySliderBinding.inflate(getLayoutInflater());

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // super.onCreate must still run before finish, because an Activity whose onCreate
            // skips the super call throws when it is created.
            super.onCreate(savedInstanceState);
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        ModelCard category = bundle.getParcelable("BUNDLE_CATEGORY");
        // A missing index falls back to page 0, and the user card may be absent (null), which is
        // passed on to the fragment as it is.
        int categoryIndex = bundle.getInt("BUNDLE_CATEGORY_INDEX", 0);
        ModelUserCard modelUserCard = bundle.getParcelable("BUNDLE_CATEGORY_USER");

        if (category == null) {
            super.onCreate(savedInstanceState);
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        setContentView(binding.getRoot());

        super.onCreate(savedInstanceState);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The pager holds exactly one page, a CategoryFragment for the given card.
        fragments.add(CategoryFragment.newInstance(category, modelUserCard));
        adapter = new CategoryPagerAdapter(this);
        // Keeps up to 30 pages on each side alive, so their fragments are not recreated while
        // paging.
        binding.categoryViewPager.setOffscreenPageLimit(30);
        binding.categoryViewPager.setAdapter(adapter);
        adapter.setCategories(fragments);
        // ViewPager2 clamps the index to the adapter's range, so with one page any index above 0
        // lands on page 0; false skips the scroll animation.
        binding.categoryViewPager.setCurrentItem(categoryIndex, false);

        binding.categoryViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Once a swipe settles, the page now shown gets its onResume called directly
                // through the adapter.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    adapter.getItem(binding.categoryViewPager.getCurrentItem()).onResume();
                }
            }
        });

        // Init Slidr
        SlidrConfig config = new SlidrConfig.Builder()
                .primaryColor(getResources().getColor(android.R.color.transparent))
                .secondaryColor(getResources().getColor(android.R.color.transparent))
                .position(SlidrPosition.TOP)
                .sensitivity((float) 2)
                .scrimColor(Color.TRANSPARENT)
                .scrimStartAlpha((float) 0.0)
                .scrimEndAlpha((float) 0.0)
                .velocityThreshold((float) 2400)
                .build();

        // Swiping from the top edge slides the activity out with no visible scrim. The 2400
        // velocity threshold and sensitivity of 2 set how hard a fling must be to dismiss.
        slidr = Slidr.attach(this, config);

        // Zero resources turn off the enter animation for this activity.
        overridePendingTransition(0, 0);
    }

    /**
     * The progress callbacks are accepted here but have no effect.
     */
    @Override
    public void onProgressSetMax(int maxProgress) {

    }

    @Override
    public void onProgressUpdate(int progress) {

    }

    @Override
    public void onSubCategoryNext() {
        int currentPosition = binding.categoryViewPager.getCurrentItem();
        // Only the three known fragment types are told to advance; any other page type ignores the
        // call.
        Fragment fragment = adapter.getItem(currentPosition);
        if (fragment instanceof CategoryFragment) {
            ((CategoryFragment) fragment).showNext();
        }
        else if (fragment instanceof PublicChallengeFragment) {
            ((PublicChallengeFragment) fragment).showNext();
        }
        else if (fragment instanceof TagChallengeFragment) {
            ((TagChallengeFragment) fragment).showNext();
        }
    }

    @Override
    public void onSubCategoryPrevious() {
        int currentPosition = binding.categoryViewPager.getCurrentItem();
        Fragment fragment = adapter.getItem(currentPosition);
        if (fragment instanceof CategoryFragment) {
            ((CategoryFragment) fragment).showPrevious();
        }
        else if (fragment instanceof PublicChallengeFragment) {
            ((PublicChallengeFragment) fragment).showPrevious();
        }
        else if (fragment instanceof TagChallengeFragment) {
            ((TagChallengeFragment) fragment).showPrevious();
        }
    }

    @Override
    public void onTagChallengeDeleted() {
        int currentPosition = binding.categoryViewPager.getCurrentItem();
        // The page is removed before the broadcast and before finish. The implicit broadcast tells
        // any registered receiver to reload its home challenge list.
        adapter.deleteItem(currentPosition);

        Intent intent = new Intent();
        intent.setAction("REFRESH_HOME_CHALLENGE_BROADCAST_MESSAGE");
        getApplicationContext().sendBroadcast(intent);

        finish();
    }
}
