/*
 * Configures itself as a snapping horizontal list. Both shorter constructors chain into the
 * three-argument one, so every construction path installs the horizontal LinearLayoutManager and
 * the LinearSnapHelper.
 */
package hashtag.cta.android.app.ui.challenge.share;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list that, once a scroll or fling stops, settles with the item nearest its centre
 * in the middle.
 */
public class SnappingRecyclerView extends RecyclerView {

    public SnappingRecyclerView(@NonNull Context context) {
        // Passes no attributes on, ending in default style 0.
        this(context, null);
    }

    public SnappingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper reacts to flings and scroll stops by scrolling the item nearest the
        // centre into the middle.
        new LinearSnapHelper().attachToRecyclerView(this);
    }
}
