/*
 * Spaces a grid: every item gets the gap below it, and each item except the last in its row also
 * gets it on the right.
 */
package hashtag.cta.android.app.ui.profile;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class TagChallengeItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public TagChallengeItemSpaceDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        outRect.bottom = space;
        // With spanCount 3, positions 2, 5 and 8 give (p + 1) % 3 == 0 and lose the right gap; a
        // view with no adapter position (-1) gives 0 and loses it too. Rows are counted by
        // position, so this matches only when each item takes one span.
        if (((parent.getChildAdapterPosition(view) + 1) % spanCount) == 0) {
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
    }
}
