/*
 * Turns single taps on a RecyclerView's rows into callbacks that carry the tapped child view and
 * its adapter position. Every intercepted event goes to a GestureDetector whose single-tap-up
 * handler returns true. The callback fires only when that detector reports a handled event and a
 * child lies under the touch point. onInterceptTouchEvent always returns false, so scrolling and
 * the rows' own touch handling continue.
 */
package hashtag.cta.android.app.ui.home;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{
    private ClickListener clickListener;
    private GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clickListener){

        this.clickListener = clickListener;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onSingleTapUp(MotionEvent e){
                return true;
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View child = rv.findChildViewUnder(e.getX(), e.getY());

        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildPosition(child));
        }


        return false;
    }


    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}


    public interface ClickListener {
        void onClick(View view, int position);
    }
}
