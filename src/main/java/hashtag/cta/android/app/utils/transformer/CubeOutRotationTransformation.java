/*
 * Gives ViewPager2 pages a cube-style rotation about the vertical axis. A page at position 0 is
 * flat. As a page moves off to either side, it turns toward 90 degrees about the edge it shares
 * with its neighbour. Pages more than one position away are made fully transparent.
 */
package hashtag.cta.android.app.utils.transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

// add this to view page 2
public class CubeOutRotationTransformation implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            page.setAlpha(0f);
        } else if (position <= 0) {

            page.setAlpha(1f);

            page.setPivotX(page.getWidth());
            // The pivot sits on the right edge, so the left page turns about the seam; at position
            // -0.5 it is rotated -45 degrees.
            page.setRotationY(-90f * Math.abs(position));

        } else if (position <= 1) {

            page.setAlpha(1f);

            // The right page turns about its left edge; at position 0.5 it is rotated 45 degrees.
            page.setPivotX(0);
            page.setRotationY(90f * Math.abs(position));

        } else {

            // Hide pages further than one position away
            page.setAlpha(0f);
        }
    }
}
