/*
 * Gaps between grid items: every item gets a bottom gap, and every item except the last in each
 * row gets a right gap, so no row ends with trailing space. gridCount must equal the grid's span
 * count.
 */
package hashtag.cta.android.app.ui.business_page.package_detail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class PackageChallengeInfoItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int gridCount;

    public PackageChallengeInfoItemSpaceDecoration(int space, int gridCount) {
        this.space = space;
        this.gridCount = gridCount;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
        // The adapter position is made 1-based. With gridCount 3, positions 0, 1 and 2 become 1, 2
        // and 3, giving right gaps of space, space and 0. An unbound view reports -1, which
        // becomes 0 and also gets no right gap.
        int position = parent.getChildAdapterPosition(view) + 1;
        if (position % gridCount == 0) {
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
