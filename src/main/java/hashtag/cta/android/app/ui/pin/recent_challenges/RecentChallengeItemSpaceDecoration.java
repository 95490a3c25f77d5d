/*
 * Adds a fixed gap of space pixels below every item of the RecyclerView it decorates; the other
 * three offsets stay at zero.
 */
package hashtag.cta.android.app.ui.pin.recent_challenges;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class RecentChallengeItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RecentChallengeItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // The gap is added below the last item as well.
        outRect.bottom = space;
    }
}
