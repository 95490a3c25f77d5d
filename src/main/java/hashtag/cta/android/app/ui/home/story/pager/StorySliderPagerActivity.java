/*
 * Shows a list of stories passed in the launching intent as a swipeable pager, with each page
 * either a video or an image fragment. The start page comes from the intent. Whenever a swipe or
 * page jump settles, the pager resumes playback on the page that is now current if it is a video
 * page. The story fragments drive navigation through onStoryNext and onStoryPrev, which move one
 * page or close the activity once they pass either end.
 */
package hashtag.cta.android.app.ui.home.story.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivityStoryPagerBinding;
import hashtag.cta.android.app.model.ModelDefaultStory;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.utils.transformer.CubeOutRotationTransformation;

import java.util.ArrayList;

public class StorySliderPagerActivity extends BaseActivity implements StorySliderInterface {
    private final Context mContext = this;
    private ActivityStoryPagerBinding binding;
    private StoryPagerAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoryPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With no extras there is nothing to show, so the activity reports an error and finishes;
        // the return stops the rest of setup from running on a null bundle.
        Bundle mBundle = getIntent().getExtras();

        if (mBundle == null) {
            Toast.makeText(mContext, getString(R.string.something_is_wrong), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        ArrayList<ModelDefaultStory> stories = mBundle.getParcelableArrayList("BUNDLE_STORIES");
        // Defaults to the first page when no index was passed.
        int lastStoryIndex = mBundle.getInt("BUNDLE_STORY_INDEX", 0);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragments are added in list order, so pager position i is story i and the passed index
        // lines up with the list.
        for (ModelDefaultStory story : stories) {
            // A null or empty video URL both fall back to the image fragment.
            if (story.getStoryVideoUrl() != null && !story.getStoryVideoUrl().isEmpty()) {
                fragments.add(DefaultStoryVideoFragment.newInstance(story));
            } else {
                fragments.add(DefaultStoryImageFragment.newInstance(story));
            }
        }
        adapter = new StoryPagerAdapter(this, fragments);

        // Setup ViewPager
        binding.storyViewPager.setPageTransformer(new CubeOutRotationTransformation());
        binding.storyViewPager.setAdapter(adapter);
        // Set after the adapter so the pages the index refers to already exist.
        binding.storyViewPager.setCurrentItem(lastStoryIndex);
        binding.storyViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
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
                // Acting only at IDLE waits until the swipe or animated jump has fully settled, so
                // the player is resumed on the final page and not on one passed mid-scroll. Image
                // pages need nothing here.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    Fragment currentFragment = adapter.getItem(binding.storyViewPager.getCurrentItem());
                    if (currentFragment instanceof DefaultStoryVideoFragment) {
                        DefaultStoryVideoFragment videoFragment = (DefaultStoryVideoFragment) currentFragment;
                        videoFragment.resumePlayer();
                    }
                }
            }
        });

    }

    @Override
    public void onStoryNext() {
        int currentItem = binding.storyViewPager.getCurrentItem();
        int nextItem = currentItem + 1;
        // Example: with 5 pages, on page 4 the next index is 5, which reaches the count, so the
        // activity closes.
        if (nextItem >= adapter.getItemCount()) {
            finish();
        } else {
            binding.storyViewPager.setCurrentItem(nextItem);
        }
    }

    @Override
    public void onStoryPrev() {
        int currentItem = binding.storyViewPager.getCurrentItem();
        int prevItem = currentItem - 1;
        // Going back from page 0 gives -1, which closes the activity.
        if (prevItem < 0) {
            finish();
        } else {
            binding.storyViewPager.setCurrentItem(prevItem);
        }
    }
}
