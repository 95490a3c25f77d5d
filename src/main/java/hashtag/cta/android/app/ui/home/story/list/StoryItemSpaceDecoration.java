/*
 * Adds horizontal gaps around list items. Each item gets the space on its right, and only adapter
 * position 0 also gets it on its left, so neighbouring items are separated by exactly one gap.
 */
package hashtag.cta.android.app.ui.home.story.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StoryItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public StoryItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.right = space;
        if (position == 0) {
            outRect.left = space;
        } else {
            outRect.left = 0;
        }
    }
}
