/*
 * Supplies ViewPager2 with one WalkThroughFragment per slide. The constructor copies the slide
 * list and prebuilds a fragment for each slide, and that fragment list sets the page count.
 */
package hashtag.cta.android.app.ui.walk_through;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hashtag.cta.android.app.model.ModelWalkThrough;

import java.util.ArrayList;

public class WalkThroughViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Same length as walkThroughs; createFragment overwrites its entries, so getItem returns
     * whichever instance was last built for that position.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<ModelWalkThrough> walkThroughs;

    public WalkThroughViewPagerAdapter(FragmentActivity fragmentActivity, ArrayList<ModelWalkThrough> walkThroughs) {
        super(fragmentActivity);
        this.walkThroughs = new ArrayList<>(walkThroughs);
        for (ModelWalkThrough walkThrough : walkThroughs) {
            fragments.add(WalkThroughFragment.newInstance(walkThrough));
        }
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Builds a new instance for the position and keeps it in the list. Position must be
        // 0..size-1, or get throws IndexOutOfBoundsException.
        Fragment fragment = WalkThroughFragment.newInstance(walkThroughs.get(position));
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Equals the number of slides passed to the constructor, because the list is filled there
        // and afterwards changed only by set.
        return fragments == null ? 0 : fragments.size();
    }
}
