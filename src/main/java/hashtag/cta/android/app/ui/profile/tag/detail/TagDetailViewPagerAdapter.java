/*
 * Supplies the two pages of the tag detail pager to ViewPager2. Position 0 yields a challenges
 * fragment and any other position a leaderboard fragment, each built fresh on request.
 */
package hashtag.cta.android.app.ui.profile.tag.detail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

class TagDetailViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Holds one instance of each page fragment. Only its size is read, and that gives the page
     * count of two.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public TagDetailViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new ArrayList<>();
        fragments.add(TagChallengesFragment.newInstance());
        fragments.add(TagLeaderboardFragment.newInstance());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns a new instance for the page each time. Valid positions are 0 and 1.
        return position == 0 ? TagChallengesFragment.newInstance() : TagLeaderboardFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return fragments != null ? fragments.size() : 0;
    }

}
