package hashtag.cta.android.app.utils.transformer;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the ViewPager page transformers that say whether the pager may still be paged while
 * they run.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    public abstract boolean isPagingEnabled();
}
