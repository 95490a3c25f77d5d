/*
 * Spaces a two-column list: every item gets space below it, and items at odd adapter positions
 * also get space on the left.
 */
package hashtag.cta.android.app.ui.search.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SearchTextItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SearchTextItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        outRect.bottom = space;

        // Position 3 gives 1 and so a left gap, while position 4 gives 0; NO_POSITION (-1) gives
        // -1 in Java and so no left gap.
        int what = parent.getChildAdapterPosition(view) % 2;

        if(what == 1) {
            outRect.left = space;
        } else {
            outRect.left = 0;
        }
    }
}
