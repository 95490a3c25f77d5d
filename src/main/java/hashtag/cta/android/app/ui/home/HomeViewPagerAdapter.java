/*
 * Feeds a ViewPager four fragment pages built once in the constructor, in a fixed order: cards,
 * new cards, then two challenge pages created with arguments 1 and 2. getItem hands back these
 * same instances by index. When the container is a HomeWrapContentHeightViewPager, setPrimaryItem
 * asks it to re-measure against the shown page's view. mCurrentPosition records the last page
 * measured so repeated calls for that page skip the work.
 */
package hashtag.cta.android.app.ui.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import hashtag.cta.android.app.ui.home.NewCards.HomeCardsNewFragment;
import hashtag.cta.android.app.ui.home.category.HomeCardsFragment;
import hashtag.cta.android.app.ui.home.challenges.HomeChallengesFragment;
import hashtag.cta.android.app.ui.login.LoginService;
import hashtag.cta.android.app.utils.custom_view.HomeWrapContentHeightViewPager;

import java.util.ArrayList;

class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    /**
     * -1 matches no page, so the first primary page always triggers a measure.
     */
    private int mCurrentPosition = -1;


    public HomeViewPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the visible page reaches RESUMED; the other pages are held at
        // STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        LoginService.getCurrentUser();
        fragments = new ArrayList<>();

        fragments.add(HomeCardsFragment.newInstance());
        fragments.add(HomeCardsNewFragment.newInstance());
        fragments.add(HomeChallengesFragment.newInstance(1));
        fragments.add(HomeChallengesFragment.newInstance(2));
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Valid positions are 0 to 3; any other index throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);

        // Re-measure the pager to the height of the newly shown page
        if (position != mCurrentPosition && container instanceof HomeWrapContentHeightViewPager) {
            Fragment fragment = ((Fragment) object);

            HomeWrapContentHeightViewPager pager = ((HomeWrapContentHeightViewPager) container);
            if (fragment.getView() != null) {
                // The position is recorded only once the page has a view. If the view is not
                // created yet, the next call for the same page tries the measure again.
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }

    }

}
