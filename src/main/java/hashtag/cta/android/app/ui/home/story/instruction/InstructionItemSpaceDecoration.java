/*
 * Spaces grid cells: each gets space on top and right, and only first-column cells (position
 * modulo spanCount is 0) also get left space, so neighbouring columns share one gap; with two
 * columns, position 0 gets left space, position 1 none.
 */
package hashtag.cta.android.app.ui.home.story.instruction;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class InstructionItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public InstructionItemSpaceDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        outRect.top = space;

        int spanIndex = parent.getChildAdapterPosition(view) % spanCount;
        if (spanIndex == 0) {
            outRect.left = space;
        } else {
            outRect.left = 0;
        }
    }

}
