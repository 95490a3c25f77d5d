/*
 * Samples the bounce interpolator built with (0.2, 10) at four points of the animation under
 * Robolectric. It pins the curve's shape: at rest at the start, a known value early on, above 1.2
 * at 0.3, and near 1 at the end.
 */
package hashtag.cta.android.app.utils.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyBounceInterpolatorTest {

    /** The buttons' bounce (0.2, 10) starts at rest, overshoots the end, and settles on it. */
    @Test
    public void theBounceStartsAtZeroOvershootsAndSettlesOnOne() {
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 10);

        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6f);
        // The 0.001 tolerance means any change to the curve's formula or its constants will very
        // likely fail here.
        assertEquals(0.672f, interpolator.getInterpolation(0.1f), 0.001f);
        assertTrue(interpolator.getInterpolation(0.3f) > 1.2f);
        // The tolerance here is looser than at the start, so the end only needs to land near 1.
        assertEquals(1f, interpolator.getInterpolation(1f), 0.01f);
    }
}
