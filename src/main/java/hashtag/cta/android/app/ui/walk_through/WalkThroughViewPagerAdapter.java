package hashtag.cta.android.app.ui.walk_through;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hashtag.cta.android.app.model.ModelWalkThrough;

import java.util.ArrayList;

/**
 * All fragments are built up front in the constructor, one per model and in list order.
 */
public class WalkThroughViewPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public WalkThroughViewPagerAdapter(FragmentActivity fragmentActivity, ArrayList<ModelWalkThrough> walkThroughs) {
        super(fragmentActivity);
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
        // Hands out the prebuilt instance for the position instead of a new one. Position must be
        // 0..size-1, or get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
