/*
 * Adds spacing around the cards of a grid with spanCount columns.
 */
package hashtag.cta.android.app.ui.profile.challenges;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChallengesItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public ChallengesItemSpaceDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        outRect.right = space;
        // Only positions in the first column get left space, so with a space of 16 and two
        // columns, each outer edge and the middle gap come to 16 px.
        if (parent.getChildAdapterPosition(view) % spanCount == 0) {
            outRect.left = space;
        } else {
            outRect.left = 0;
        }
    }
}
