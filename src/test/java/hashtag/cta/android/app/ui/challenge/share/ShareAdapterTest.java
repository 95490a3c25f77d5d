/*
 * Puts a SnappingRecyclerView with a ShareItemSpaceDecoration and a ShareAdapter into a real
 * activity and checks three things in order. First, the first two children share a top edge and
 * have an 8 px gap. Second, a click on a child hands that child's ModelShare to the listener.
 * Third, after a horizontal smooth scroll and enough looper time to settle, some child's centre
 * lies within one pixel of the view's centre.
 */
package hashtag.cta.android.app.ui.challenge.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelShare;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareAdapterTest {

    /**
     * The share options lie in a row, space apart; a tapped option reaches the listener; a scroll
     * ends with an option in the middle of the row.
     */
    @Test
    public void theShareRowSpacesItsOptionsHandsOnTapsAndSnapsToTheMiddle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<ModelShare> options = new ArrayList<>();
        // Twelve options (the same four types three times over) make the row long enough to scroll
        // sideways.
        for (int i = 0; i < 3; i++) {
            options.add(new ModelShare(ModelShare.ShareType.SAVE_IMAGE, R.drawable.ic_save));
            options.add(new ModelShare(ModelShare.ShareType.ACTION_BUTTON, R.drawable.ic_close_rectangle));
            options.add(new ModelShare(ModelShare.ShareType.INSTAGRAM, R.drawable.ic_social_instagram));
            options.add(new ModelShare(ModelShare.ShareType.FACEBOOK, R.drawable.ic_social_facebook));
        }
        // The listener is clicked::add, so each tap appends whatever option the adapter hands
        // over.
        List<ModelShare> clicked = new ArrayList<>();
        SnappingRecyclerView rvShare = new SnappingRecyclerView(activity);
        // This 8 is the gap checked below between child 0's right edge and child 1's left edge.
        rvShare.addItemDecoration(new ShareItemSpaceDecoration(8));
        rvShare.setAdapter(new ShareAdapter(activity, options, clicked::add));
        FrameLayout root = new FrameLayout(activity);
        root.addView(rvShare, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Idling runs the pending layout passes, so the children exist and have positions before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Equal tops for children 0 and 1 show that they lie side by side in one row rather than
        // stacked.
        assertEquals(rvShare.getChildAt(0).getTop(), rvShare.getChildAt(1).getTop());
        assertEquals(8, rvShare.getChildAt(1).getLeft() - rvShare.getChildAt(0).getRight());

        // The assertSame relies on child 2 being bound to adapter position 2, which holds before
        // any scroll has happened.
        rvShare.getChildAt(2).performClick();
        assertEquals(1, clicked.size());
        assertSame(options.get(2), clicked.get(0));

        // Three seconds of looper time give the smooth scroll, and any snap that follows it, time
        // to finish before positions are read.
        rvShare.smoothScrollBy(70, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int middle = rvShare.getWidth() / 2;
        boolean centred = false;
        for (int i = 0; i < rvShare.getChildCount(); i++) {
            View child = rvShare.getChildAt(i);
            // Integer midpoints are used; for example, a child from 100 to 251 has a midpoint of
            // 175, and with a middle of 180 it misses the one-pixel tolerance.
            centred |= Math.abs((child.getLeft() + child.getRight()) / 2 - middle) <= 1;
        }
        assertEquals(true, centred);
    }
}
