/*
 * Checks how is_active maps to isActive: 1 gives true, while 0 or a missing field gives false, and
 * code is read alongside.
 */
package hashtag.cta.android.app.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckCanPlayChallengeResponseTest {

    @Test
    public void onlyIsActiveOneMeansTheChallengeHasStarted() {
        Gson gson = new Gson();
        CheckCanPlayChallengeResponse started = gson.fromJson("{\"code\":0,\"is_active\":1}", CheckCanPlayChallengeResponse.class);
        assertEquals(0, started.getCode());
        assertTrue(started.isActive());
        assertFalse(gson.fromJson("{\"code\":0,\"is_active\":0}", CheckCanPlayChallengeResponse.class).isActive());
        // With the field absent, Gson leaves the default, which must read as not active.
        assertFalse(gson.fromJson("{\"code\":0}", CheckCanPlayChallengeResponse.class).isActive());
    }
}
