/*
 * Checks that Url adds one shared prefix to relative image and video paths. Full addresses and www
 * addresses pass through unchanged, and null becomes an empty string.
 */
package hashtag.cta.android.app.constants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlTest {

    @Test
    public void imageAndVideoPathsGetTheCdnPrefixOnlyWhenRelative() {
        String relative = Url.getFullImageUrl("img/a.png");
        assertEquals(true, relative.endsWith("/img/a.png"));
        assertEquals(false, relative.equals("img/a.png"));
        assertEquals("https://other.example/b.png", Url.getFullImageUrl("https://other.example/b.png"));
        assertEquals("www.other.example/b.png", Url.getFullImageUrl("www.other.example/b.png"));
        assertEquals("", Url.getFullImageUrl(null));
        // The video result equals the image result with the path swapped, which shows both methods
        // use the same prefix.
        assertEquals(relative.replace("img/a.png", "v/a.mp4"), Url.getFullVideoUrl("v/a.mp4"));
        assertEquals("", Url.getFullVideoUrl(null));
    }
}
