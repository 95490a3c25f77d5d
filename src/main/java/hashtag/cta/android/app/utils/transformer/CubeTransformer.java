/*
 * A ViewPager version of the same cube rotation, with no alpha changes and no position limits.
 */
package hashtag.cta.android.app.utils.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CubeTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        // Position 0 takes the right-edge pivot, but with no rotation at 0 the choice of edge has
        // no visible effect.
        page.setPivotX(position <= 0f ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
