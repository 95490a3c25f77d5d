/*
 * Item decoration that adds the same pixel gap below every row of a list, including the last one,
 * and leaves the other three edges unchanged.
 */
package hashtag.cta.android.app.ui.business_page.package_challenges;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class PackageChallengeItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public PackageChallengeItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect rect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        rect.bottom = this.space;
    }
}
