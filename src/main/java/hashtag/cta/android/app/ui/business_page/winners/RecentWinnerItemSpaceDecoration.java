/*
 * Spaces a row of recent-winner items, with the full gap before the first item and after the last,
 * and a third of it between neighbours.
 */
package hashtag.cta.android.app.ui.business_page.winners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class RecentWinnerItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RecentWinnerItemSpaceDecoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        int pos = parent.getChildAdapterPosition(view);

        if(0 == pos) {
            outRect.left = space;
        } else {
            outRect.left = 0;
        }

        // Example with space 30 and three items: the offsets come out as left 30/right 10, left
        // 0/right 10, then left 0/right 30; integer division truncates, so space 10 gives 3.
        if((itemCount - 1) == pos){
            outRect.right = space;
        }else{
            outRect.right = space/3;
        }


    }
}
