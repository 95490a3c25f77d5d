/*
 * A ViewPager whose height follows one chosen child instead of the pager's default sizing. A
 * caller passes the page to size to through measureCurrentView, which stores it and asks for a new
 * layout; onMeasure then measures that page at unbounded height and measures the pager again at
 * exactly that height.
 */
package hashtag.cta.android.app.utils.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HomeWrapContentHeightViewPager extends ViewPager {

    private View mCurrentView;

    public HomeWrapContentHeightViewPager(Context context) {
        super(context);
    }

    public HomeWrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this again each time the shown page changes; the stored view is kept until it is
     * replaced.
     */
    public void measureCurrentView(View currentView){
        mCurrentView = currentView;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass runs in every case, so the pager still has a measured size when no view
        // has been set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(mCurrentView!=null){
            // An UNSPECIFIED height lets the child report its full content height, not a height
            // clipped to the pager.
            mCurrentView.measure(widthMeasureSpec,  MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(0, mCurrentView.getMeasuredHeight());
            int newHeightMeasuredSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            // Measuring a second time with EXACTLY fixes the pager's height at the child's height.
            super.onMeasure(widthMeasureSpec, newHeightMeasuredSpec);
        }
    }
}
