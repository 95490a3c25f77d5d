/*
 * Checks that a view is drawn into a file of the given name in the cache directory at its laid-out
 * size, and that a view not yet laid out gives no file.
 */
package hashtag.cta.android.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageUtilsTest {

    @Test
    public void aLaidOutViewIsSavedToTheCacheAsAnImageOfItsSize() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        // A new view has zero width and height, so nothing is saved and the result is null.
        assertNull(ImageUtils.saveCacheImageFromView(context, "share.jpg", view));

        // Laying it out at 120 by 80 gives the saved picture those sizes, read back from the file
        // below.
        view.layout(0, 0, 120, 80);
        File file = ImageUtils.saveCacheImageFromView(context, "share.jpg", view);

        assertNotNull(file);
        assertEquals(new File(context.getCacheDir(), "share.jpg"), file);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(120, saved.getWidth());
        assertEquals(80, saved.getHeight());
    }
}
