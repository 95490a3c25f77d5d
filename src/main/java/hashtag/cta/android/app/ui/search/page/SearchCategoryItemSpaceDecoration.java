/*
 * Adds spacing for a two-column grid: every item gets a bottom gap, and only items at odd adapter
 * positions get a left gap that separates the columns.
 */
package hashtag.cta.android.app.ui.search.page;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SearchCategoryItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SearchCategoryItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // Position 3 gives 3 % 2 = 1, so it gets the left gap, while position 2 gets 0. A view
        // with no adapter position gives -1, and -1 % 2 is -1 in Java, so it takes the else
        // branch.
        if(parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.left = space;
        } else {
            outRect.left = 0;
        }
    }
}
