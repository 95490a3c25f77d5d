/*
 * Feeds a ViewPager2 with two fixed pages built from one ModelBusinessPage. Position 0 is the
 * title and image page, and position 1 adds the description. Both fragments are built once in the
 * constructor and returned by index afterwards.
 */
package hashtag.cta.android.app.ui.business_page;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hashtag.cta.android.app.model.ModelBusinessPage;

import java.util.ArrayList;

public class BusinessInfoViewPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments = new ArrayList();

    public BusinessInfoViewPagerAdapter(FragmentActivity fragmentActivity, ModelBusinessPage businessPage) {
        super(fragmentActivity);
        String title = businessPage.getTitle();
        String description = businessPage.getDescription();
        // getBusiness() is dereferenced directly, so the page passed in must carry a business
        // object.
        String imgUrl = businessPage.getBusiness().getImgUrl();

        fragments.add(BusinessInfoFragment.newInstance(title, imgUrl));
        fragments.add(BusinessDescriptionFragment.newInstance(title, description, imgUrl));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // This returns the instance built in the constructor rather than a new one. An index
        // outside 0..1 makes ArrayList throw IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null? 0 : fragments.size();
    }

    /**
     * This gives the same instance as createFragment, so a caller can reach the fragment at a
     * position.
     */
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
}
