/*
 * Adds space pixels below each grid item. Only the bottom of the offset rectangle is set, so the
 * other sides keep the values they were passed with.
 */
package hashtag.cta.android.app.ui.home.extra_point.qpay;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class QPayDeepLinkItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public QPayDeepLinkItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
