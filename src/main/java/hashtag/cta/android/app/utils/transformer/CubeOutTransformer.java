/*
 * Rotates each page by 90 degrees per position about its vertical centre line, pivoting on the
 * edge it shares with the page next to it.
 */
package hashtag.cta.android.app.utils.transformer;

import android.view.View;

public class CubeOutTransformer extends BaseTransformer {

    @Override
    public final void transformPage(View view, float position) {

        // Pages on the left pivot on their right edge; at position -1 the rotation is -90 degrees.
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {

        return (true);
    }

}
