package hashtag.cta.android.app.ui.challenge.detail.score_bottom_sheet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The pages of the score sheet, in the order given: the score list, then the user answers when
 * the sheet has that tab.
 */
public class ScoreBottomSheetViewPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> fragments;

    public ScoreBottomSheetViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // Only the page in view reaches RESUMED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
