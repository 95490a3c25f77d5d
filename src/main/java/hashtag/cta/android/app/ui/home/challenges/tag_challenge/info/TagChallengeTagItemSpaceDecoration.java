/*
 * Adds a fixed gap to the right of and below every tag chip in the flexbox tag list.
 */
package hashtag.cta.android.app.ui.home.challenges.tag_challenge.info;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class TagChallengeTagItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public TagChallengeTagItemSpaceDecoration(int space) {
        this.space = space;

    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Every item gets both offsets, the last one included, and none on the left or top; with
        // space 8, chips sit 8px apart in a row and wrapped rows 8px apart.
        outRect.right = space;
        outRect.bottom = space;

    }
}
