/*
 * Feeds a view pager two pages for one package, a PackageInfoFragment and a
 * PackageChallengeInfoFragment, both created up front from the same package. Positions 0 and 1 map
 * to them in that order, and only the current page is resumed.
 */
package hashtag.cta.android.app.ui.business_page.package_detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import hashtag.cta.android.app.model.ModelPackage;

import java.util.ArrayList;

public class PackageInfoViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The order of the adds is the page order: index 0 is the info page and index 1 the challenge
     * page.
     */
    public final ArrayList fragments = new ArrayList();

    public PackageInfoViewPagerAdapter(FragmentManager fm, ModelPackage mp) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        fragments.add(PackageInfoFragment.newInstance(mp));
        fragments.add(PackageChallengeInfoFragment.newInstance(mp));
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

}
