/*
 * Puts a fixed gap, in pixels from the constructor, below each RecyclerView row, the last one
 * included.
 */
package hashtag.cta.android.app.ui.home.extra_point.donation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class DonationItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public DonationItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Only the bottom is set; the other sides keep whatever values the Rect holds when passed
        // in.
        outRect.bottom = this.space;
    }
}
