/*
 * Gives every reward-template item the same right and bottom gap and leaves its left and top at
 * zero.
 */
package hashtag.cta.android.app.ui.challenge.add_challenge;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class RewardItemTemplateSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RewardItemTemplateSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(
            @NotNull Rect outRect,
            @NotNull View view,
            @NotNull RecyclerView parent,
            @NotNull RecyclerView.State state) {
        // Example: with space 16, each item gets 16 on its right and 16 below, so adjacent items
        // are separated by a single gap.
        outRect.right = outRect.bottom = space;
    }
}
