/*
 * Sorts fling gestures into four directions and passes each one to a SwipeListener supplied at
 * construction. getDirection takes the axis with the larger movement. Both the distance and the
 * speed along that axis must be greater than 100, or no direction is found and onFling reports the
 * fling as not handled. Each direction calls its own listener method, and each call first checks
 * that the listener is not null.
 */
package hashtag.cta.android.app.utils.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

    /**
     * Distances are in pixels and velocities in pixels per second, as the framework reports them.
     * For example, a move from (0,0) to (150,40) with velocityX 500 is RIGHT. A move of only 80
     * pixels along the larger axis returns null. Equal x and y movement falls to the vertical
     * branch.
     */
    private Direction getDirection(float startX, float startY, float endX, float endY, float velocityX, float velocityY) {
        float diffY = endY - startY;
        float diffX = endX - startX;

        try {
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        return Direction.RIGHT;
                    } else {
                        return Direction.LEFT;
                    }
                }
            } else {
                if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        return Direction.DOWN;
                    } else {
                        return Direction.TOP;
                    }
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling whose start or end event is missing is reported as not handled.
        if (e1 == null || e2 == null)
            return false;

        Direction direction =
                getDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY(), velocityX, velocityY);

        if (direction == null)
            return false;

        switch (direction) {
            case TOP:
                if (swipeListener != null)
                    swipeListener.onSwipeTop();
                return true;

            case RIGHT:
                if (swipeListener != null)
                    swipeListener.onSwipeRight();
                return false;

            case LEFT:
                if (swipeListener != null)
                    swipeListener.onSwipeLeft();
                return true;

            case DOWN:
                if (swipeListener != null)
                    swipeListener.onSwipeDown();
                return true;

            default:
                return false;
        }
    }

    public enum Direction {
        TOP,
        RIGHT,
        LEFT,
        DOWN
    }

    /**
     * The listener may be null; each case checks for null before calling it.
     */
    private final SwipeListener swipeListener;

    public SwipeGestureDetector(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * Each method is called once per recognised fling in that direction;
     * BottomSheetSwipeGestureDetector reuses this type for its downward case.
     */
    public interface SwipeListener {
        void onSwipeDown();
        void onSwipeLeft();
        void onSwipeRight();
        void onSwipeTop();
    }
}
