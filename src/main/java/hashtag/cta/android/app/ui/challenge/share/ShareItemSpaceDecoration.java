package hashtag.cta.android.app.ui.challenge.share;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space between the share options of a horizontal list: half on each side of every item,
 * so neighbours are space apart.
 */
public class ShareItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ShareItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space - space / 2;
    }
}
