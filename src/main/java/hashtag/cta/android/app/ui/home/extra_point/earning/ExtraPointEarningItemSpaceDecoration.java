/*
 * Adds a gap of space pixels below each row of a RecyclerView and no offset on the other sides.
 * With space 16, every row, including the last, gets 16 pixels of bottom spacing.
 */
package hashtag.cta.android.app.ui.home.extra_point.earning;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class ExtraPointEarningItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ExtraPointEarningItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
                               @NotNull RecyclerView.State state) {
        outRect.top = 0;
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = space;

    }
}
