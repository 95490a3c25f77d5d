/*
 * Feeds a list of already-built fragments to a ViewPager2 and derives each page's stable id from
 * its fragment's hashCode. The id list is rebuilt whenever the fragment list is set or shrinks, so
 * containsItem and getItemId stay in step with the positions.
 */
package hashtag.cta.android.app.ui.home.category.detail;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentStateAdapter {

    // Used to make sure no duplicate fragments when slided
    private ArrayList<Long> idsMutableList = new ArrayList<>();
    private ArrayList<Fragment> categories;

    public CategoryPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public boolean containsItem(long itemId) {
        // The state adapter keeps fragments whose id is still listed and drops the rest after a
        // data change.
        return idsMutableList.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a new one.
        return categories.get(position);
    }

    public void deleteItem(int location) {
        categories.remove(location);
        // Ids are rebuilt after a removal so that each shifted position reports the id of the
        // fragment now there.
        notifyItemDataSet();
    }

    public Fragment getItem(int item) {
        return categories.get(item);
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public long getItemId(int position) {
        return idsMutableList.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyItemDataSet() {
        idsMutableList.clear();
        for(Fragment fragment: categories) {
            idsMutableList.add((long) fragment.hashCode());
        }
        this.notifyDataSetChanged();
    }

    public void setCategories(ArrayList<Fragment> categories) {
        this.categories = categories;

        notifyItemDataSet();
    }
}
