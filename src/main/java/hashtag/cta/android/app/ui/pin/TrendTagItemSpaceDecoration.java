/*
 * Adds a fixed pixel gap to the right and bottom of every item in a RecyclerView. Left and top
 * stay at zero, so gaps appear only between and after items.
 */
package hashtag.cta.android.app.ui.pin;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class TrendTagItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public TrendTagItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}
