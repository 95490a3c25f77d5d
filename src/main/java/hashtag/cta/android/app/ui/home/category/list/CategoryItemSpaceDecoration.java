/*
 * Adds a bottom gap to every item, and a left gap only where the adapter position modulo 3 is 1,
 * so positions 1, 4, 7 are inset. A view with no adapter position gives -1, and -1 % 3 is -1, so
 * it gets no left gap.
 */
package hashtag.cta.android.app.ui.home.category.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;


    public CategoryItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;

        if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = space;
        }
        else {
            outRect.left = 0;
        }
    }

}
