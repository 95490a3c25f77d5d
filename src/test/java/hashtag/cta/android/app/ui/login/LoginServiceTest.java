/*
 * Checks LoginService's current user against the default Realm. With nothing stored there is no
 * current user and a points update is harmless. Once a user row is written, it becomes the current
 * user and the next update sets its extra points.
 */
package hashtag.cta.android.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hashtag.cta.android.app.model.ModelUser;
import hashtag.cta.android.app.model.realm.ModelUserRealm;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored user, through CTAApplication's Realm configuration and the in-memory Realm. */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    @Test
    public void theStoredUserIsTheCurrentUserAndKeepsItsUpdatedExtraPoints() {
        assertNull(LoginService.getCurrentUser());
        assertFalse(LoginService.isLogged());
        // Runs with no stored user, so it only has to not throw; the later update to 120 is the
        // value the asserts check.
        LoginService.updateCurrentUser(50);

        ModelUser user = new ModelUser();
        user.setId(7);
        user.setFirstName("Saraa");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The row is written inside a committed transaction, so it is visible when LoginService
        // next reads the Realm.
        realm.copyToRealmOrUpdate(new ModelUserRealm(user));
        realm.commitTransaction();
        LoginService.updateCurrentUser(120);

        assertTrue(LoginService.isLogged());
        assertEquals(7, LoginService.getCurrentUser().getId());
        assertEquals("Saraa", LoginService.getCurrentUser().getFirstName());
        assertEquals(120, LoginService.getCurrentUser().getExtraPoint());
    }
}
