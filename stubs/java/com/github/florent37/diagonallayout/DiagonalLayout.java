package com.github.florent37.diagonallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stands in for DiagonalLayout (com.github.florent37.diagonallayout): a FrameLayout. */
public class DiagonalLayout extends FrameLayout {

    /**
     * Clips no diagonal edge, unlike the library.
     */
    public DiagonalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
