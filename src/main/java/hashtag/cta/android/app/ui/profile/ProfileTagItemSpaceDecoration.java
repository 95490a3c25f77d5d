/*
 * Gives every item of a RecyclerView the same gap on its right and bottom sides, leaving left and
 * top at zero; the gap is a pixel size fixed at construction.
 */
package hashtag.cta.android.app.ui.profile;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class ProfileTagItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ProfileTagItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}
