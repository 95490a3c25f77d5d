package stubs.easysnackbar;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The working part of the EasySnackBar stand-in (com.sun.easysnackbar.EasySnackBar, which passes
 * the views here as Object): shows a custom view at the top or the bottom of the screen's content
 * for a given time, then removes it.
 */
public final class EasySnackBarView {

    private final ViewGroup parent;
    private final View content;
    private final int duration;
    private final boolean showOnTop;
    private final Runnable hide = this::dismiss;

    private EasySnackBarView(ViewGroup parent, View content, int duration, boolean showOnTop) {
        this.parent = parent;
        this.content = content;
        this.duration = duration;
        this.showOnTop = showOnTop;
    }

    /** Inflates the layout with the parent it will be shown in, so its layout params fit. */
    public static Object convertToContentView(Object view, int layoutId) {
        View anchor = (View) view;
        return LayoutInflater.from(anchor.getContext()).inflate(layoutId, findSuitableParent(anchor), false);
    }

    public static Object make(Object view, Object contentView, int duration, boolean showOnTop) {
        ViewGroup parent = findSuitableParent((View) view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new EasySnackBarView(parent, (View) contentView, duration, showOnTop);
    }

    public void show() {
        if (content.getParent() == null) {
            int gravity = (showOnTop ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = gravity;
                parent.addView(content, params);
            } else {
                parent.addView(content, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            }
        }
        content.removeCallbacks(hide);
        content.postDelayed(hide, duration);
    }

    public void dismiss() {
        content.removeCallbacks(hide);
        if (content.getParent() == parent) {
            parent.removeView(content);
        }
    }

    /** The nearest CoordinatorLayout, or the window's content frame, as Snackbar picks it. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return fallback;
    }
}
