/*
 * Supplies the pages of a ViewPager, one NearbyChallengeRequestFragment per challenge, appended in
 * the order they arrive.
 */
package hashtag.cta.android.app.ui.home.nearby;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import hashtag.cta.android.app.model.ModelNearbyChallenge;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class NearbyChallengeAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    
    public NearbyChallengeAdapter(FragmentManager fm) {
        // Only the visible page's fragment is moved to the resumed state; the other pages stay
        // started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = new ArrayList<>();
    }
    
    public final boolean addChallengeFragment(ModelNearbyChallenge nearbyChallenge) {
        // Each call builds a new fragment from the challenge, and notifyDataSetChanged then makes
        // the pager pick up the longer list.
        NearbyChallengeRequestFragment nearbyChallengeRequestFragment = NearbyChallengeRequestFragment.newInstance(nearbyChallenge);
        if (nearbyChallengeRequestFragment.isAdded()) return false;
        fragments.add(nearbyChallengeRequestFragment);
        notifyDataSetChanged();
        return true;
    }
    
    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
    
    @NotNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    
    @Override
    public float getPageWidth(int position) {
        // Each page takes the full width of the pager.
        return 1f;
    }
}
