/*
 * Puts a WrapContentHeightViewPager inside a real activity under Robolectric and checks its
 * laid-out height. The steps run in a fixed order: build the activity, attach a two-page adapter
 * whose pages want different heights, and add the pager to a FrameLayout with wrap_content height.
 * It then sets that layout as content, drains the main looper so layout runs, and reads getHeight.
 */
package hashtag.cta.android.app.utils.custom_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WrapContentHeightViewPagerTest {

    /** With wrap_content the pager is as tall as its tallest page, not as tall as the screen. */
    @Test
    public void wrapContentTakesTheTallestPagesHeight() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WrapContentHeightViewPager pager = new WrapContentHeightViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                // The two heights tell the cases apart: 200 can only come from page 1, not the
                // current page 0, which asks for 120.
                page.setMinimumHeight(position == 0 ? 120 : 200);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        FrameLayout root = new FrameLayout(activity);
        // The width is exact but the height is wrap_content, so FrameLayout hands the pager a
        // height limit rather than a fixed size.
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Until the queued main-looper work runs, the layout pass has not happened, and the height
        // read below would still be 0.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(200, pager.getHeight());
    }
}
