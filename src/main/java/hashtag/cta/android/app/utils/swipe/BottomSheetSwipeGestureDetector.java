/*
 * Turns fling gestures into state changes of a Material BottomSheetBehavior. getDirection sorts
 * the fling into a direction by the angle of the line from start to end point. onFling then steps
 * the sheet one level up or down: an upward fling goes hidden to collapsed and collapsed to
 * expanded, and a downward fling goes the other way. A downward fling that cannot step further
 * goes to an optional SwipeGestureDetector.SwipeListener instead. Sideways flings are consumed
 * without any effect.
 */
package hashtag.cta.android.app.utils.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetSwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

    /**
     * Every state read and write acts on this shared behavior, so the sheet's live state decides
     * each outcome.
     */
    private final BottomSheetBehavior bottomSheet;

    /**
     * The y difference is start minus end, because screen y grows downward, so an upward swipe
     * gives a positive angle; from (0,100) to (0,0), atan2(100,0) is 90 degrees, which is TOP. An
     * angle that fits none of the ranges, such as exactly -45, gives null.
     */
    private Direction getDirection(float x1, float y1, float x2, float y2) {

        double angle = Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
        if (angle > 45 && angle <= 135) {
            // top
            return Direction.TOP;
        }
        if ((angle >= 135 && angle < 180) || (angle < -135 && angle > -180)) {
            // left
            return Direction.LEFT;
        }
        if (angle < -45 && angle >= -135) {
            // down
            return Direction.DOWN;
        }
        if (angle > -45 && angle <= 45) {
            // right
            return Direction.RIGHT;
        }
        return null;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling whose start or end event is missing is reported as not handled.
        if (e1 == null || e2 == null)
            return false;

        Direction direction =
                getDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY());

        if (direction == null)
            return false;

        switch (direction) {
            case TOP:
                // The two checks each read the state on their own; a sheet that is neither
                // collapsed nor hidden is left as it is, but the fling is still consumed.
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if(bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return true;

            case RIGHT:
            case LEFT:
                return true;

            case DOWN:
                // An expanded sheet only drops to collapsed; it takes a second downward fling to
                // hide it.
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return true;
                }

                // Hiding also needs the behavior to be hideable; if it is not, a collapsed sheet
                // passes the fling on to the listener.
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED && bottomSheet.isHideable()) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }

                // The listener is null when the one-argument constructor was used, so the downward
                // fling is then consumed with no effect.
                if (swipeListener != null)
                    swipeListener.onSwipeDown();
                return true;
            default:
                return false;
        }
    }

    /**
     * This enum is its own type and not SwipeGestureDetector.Direction, even though both have the
     * same constants.
     */
    public enum Direction {
        TOP,
        RIGHT,
        LEFT,
        DOWN
    }

    /**
     * Left null unless the two-argument constructor sets it; only the downward case uses it.
     */
    private SwipeGestureDetector.SwipeListener swipeListener;

    public BottomSheetSwipeGestureDetector(BottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    public BottomSheetSwipeGestureDetector(BottomSheetBehavior bottomSheet, SwipeGestureDetector.SwipeListener swipeListener) {
        this.bottomSheet = bottomSheet;
        this.swipeListener = swipeListener;
    }
}
