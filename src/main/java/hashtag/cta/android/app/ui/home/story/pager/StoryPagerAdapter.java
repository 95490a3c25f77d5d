package hashtag.cta.android.app.ui.home.story.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Serves fragments built in advance. createFragment hands the pager a new instance of the fragment
 * stored at the position, with its arguments, and keeps it in the list; getItem returns the page
 * the pager holds, which after the activity is recreated is the one its fragment manager restored.
 */
public class StoryPagerAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments = new ArrayList<>();

    private final FragmentManager fragmentManager;

    public StoryPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment given = fragments.get(position);
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(given.getClass().getClassLoader(), given.getClass().getName());
        fragment.setArguments(given.getArguments());
        fragments.set(position, fragment);
        return fragment;
    }

    public Fragment getItem(int position) {
        // FragmentStateAdapter adds each page under the tag "f" + its item id.
        Fragment shown = fragmentManager.findFragmentByTag("f" + getItemId(position));
        return shown != null ? shown : fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
