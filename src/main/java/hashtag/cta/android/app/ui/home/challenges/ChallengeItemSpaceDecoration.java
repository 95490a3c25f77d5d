/*
 * Adds spacing around grid items: every item gets a bottom gap of space pixels, and items at odd
 * adapter positions also get a left gap of the same size.
 */
package hashtag.cta.android.app.ui.home.challenges;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChallengeItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public ChallengeItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        outRect.bottom = space;

        // Positions 1, 3, 5 get the left gap and 0, 2, 4 get none; a view with no adapter position
        // gives -1, and -1 % 2 is -1 in Java, so it also gets none.
        if (position % 2 == 1) {
            outRect.left = space;
        } else {
            outRect.left = 0;
        }
    }
}
