/*
 * Checks how a user's avatar URL is built from the image path: a relative path is joined to the
 * CDN's base, a full URL is returned unchanged, and a null image gives an empty string.
 */
package hashtag.cta.android.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hashtag.cta.android.app.model.ModelUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserServiceTest {

    @Test
    public void avatarUrlIsTheUsersImageOnTheCdnOrEmpty() {
        ModelUser user = new ModelUser();
        user.setImgUrl("users/5.jpg");
        String cdnUrl = UserService.getUserAvatarUrl(user);
        assertTrue(cdnUrl.startsWith("http") && cdnUrl.endsWith("/users/5.jpg"));
        // The user's own avatar getter gives the same URL as the service.
        assertEquals(UserService.getUserAvatarUrl(user), user.getAvatar());

        user.setImgUrl("https://graph.example/5.jpg");
        assertEquals("https://graph.example/5.jpg", UserService.getUserAvatarUrl(user));

        user.setImgUrl(null);
        assertEquals("", UserService.getUserAvatarUrl(user));
    }
}
