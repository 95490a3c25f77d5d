/*
 * Adds a fixed gap below each RecyclerView row and zero space on the other sides, with the gap
 * size in pixels taken from the constructor.
 */
package hashtag.cta.android.app.ui.home.extra_point.buy;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class ExtraPointBuyItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ExtraPointBuyItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        outRect.top = 0;
        outRect.left = 0;
        outRect.right = 0;
        // The position is not checked, so the last row also gets the gap.
        outRect.bottom = this.space;
    }
}
