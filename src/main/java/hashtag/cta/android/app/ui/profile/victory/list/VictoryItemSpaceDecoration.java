/*
 * Spaces grid cells: every item gets a bottom gap of space pixels, and items at odd adapter
 * positions also get a left gap.
 */
package hashtag.cta.android.app.ui.profile.victory.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VictoryItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public VictoryItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        final int pos = parent.getChildAdapterPosition(view);
        // In two columns, positions 1, 3 and 5 sit on the right, so the gap falls between the
        // columns; NO_POSITION (-1) gives -1 here and gets no gap.
        if (pos % 2 == 1) {
            outRect.left = space;
        } else {
            outRect.left = 0;
        }
    }
}
