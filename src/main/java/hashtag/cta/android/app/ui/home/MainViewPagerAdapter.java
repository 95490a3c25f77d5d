/*
 * Supplies ViewPager2 with three pages in a fixed order: the PIN code screen, the main screen and
 * the profile screen, which is built with a null argument. notifyDataSet rebuilds all three as
 * fresh instances and gives each an id from its hashCode. containsItem and getItemId read those
 * ids, so after a rebuild the pager normally sees new ids, drops the old fragments and shows the
 * new ones. The constructor runs notifyDataSet once, so both lists are filled before the first
 * layout.
 */
package hashtag.cta.android.app.ui.home;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hashtag.cta.android.app.ui.pin.NewPinCodeFragment;
import hashtag.cta.android.app.ui.profile.NewProfileFragment;

import java.util.ArrayList;

class MainViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Parallel to fragments: entry i is the id of page i.
     */
    private ArrayList<Long> idsMutableList = new ArrayList<>();

    private ArrayList<Fragment>fragments=new ArrayList<>();

    public MainViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

        notifyDataSet();
    }

    @Override
    public boolean containsItem(long itemId) {
        return  idsMutableList.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    public Fragment getItem(int position) {
        return fragments.get(position); //0 is pincode, 1 is main
    }

    @Override
    public int getItemCount() {
        return null != fragments ? fragments.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return idsMutableList.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataSet(){
        fragments=new ArrayList<>();
        fragments.add(NewPinCodeFragment.newInstance());
        MainFragment fragment = MainFragment.newInstance();
        fragments.add(fragment);
        NewProfileFragment profileFragment = NewProfileFragment.newInstance(null);
        fragments.add(profileFragment);

        idsMutableList.clear();
        for (Fragment fragment1 : fragments)
            idsMutableList.add((long) fragment1.hashCode());
        notifyDataSetChanged();
    }

}
