/*
 * Checks that CryptoHandler.encrypt gives Base64 text that decrypts back to the exact input. The
 * decrypting Cipher is set up by hand from the CTA_SIGNATURE_EA, CTA_SIGNATURE_KEY and
 * CTA_SIGNATURE_IV environment variables, so the test fails when any of them is unset.
 */
package hashtag.cta.android.app.utils.crypto;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The request cipher's settings come from the "signature" stand-in (test values in the pom). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptoHandlerTest {

    @Test
    public void encryptGivesBase64ThatTheSameSettingsDecrypt() throws Exception {
        String input = "{\"challengeId\":7,\"answers\":[1,3]}";

        String encrypted = CryptoHandler.encrypt(input);

        Cipher cipher = Cipher.getInstance(System.getenv("CTA_SIGNATURE_EA"));
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(System.getenv("CTA_SIGNATURE_KEY").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(System.getenv("CTA_SIGNATURE_IV").getBytes(StandardCharsets.UTF_8)));
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        assertEquals(input, new String(decrypted, StandardCharsets.UTF_8));
    }
}
