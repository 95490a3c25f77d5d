/*
 * Encrypts a request string with a key, IV and cipher transformation that all come from the native
 * library loaded when the class initialises. The input, key and IV are each turned into UTF-8
 * bytes. The cipher is set up in encrypt mode, and the ciphertext is returned as Base64 text.
 * Nothing is cached, so every call fetches the key, IV and transformation again and builds a new
 * Cipher.
 */
package hashtag.cta.android.app.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHandler {

    static{
        // The three native getters below can only resolve after this library is loaded, and the
        // static block loads it before any method of the class runs.
        System.loadLibrary("signature");
    }

    /**
     * Method to encrypted request
     * @param input: normal request
     * @return encrypted request
     */
    public static String encrypt(String input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{

        // Getting keys
        byte[] CRYPTO_TEXT = input.getBytes(StandardCharsets.UTF_8);
        // The UTF-8 byte length of the key must be an AES key size (16, 24 or 32 bytes), or
        // cipher.init throws InvalidKeyException.
        byte[] CRYPTO_KEY = getKey().getBytes(StandardCharsets.UTF_8);
        // If the transformation takes an IV, its byte length must fit the cipher (16 for AES block
        // modes), or init throws InvalidAlgorithmParameterException.
        byte[] CRYPTO_IV = getIV().getBytes(StandardCharsets.UTF_8);

        // Setting key & algorithm
        SecretKeySpec keySpec = new SecretKeySpec(CRYPTO_KEY, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(CRYPTO_IV);
        // The transformation string is chosen natively; an unknown algorithm or padding surfaces
        // as NoSuchAlgorithmException or NoSuchPaddingException.
        Cipher cipher = Cipher.getInstance(getEA());

        // Getting encrypted text
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // With a padding scheme, any input length works; without one, input not a multiple of the
        // block size throws IllegalBlockSizeException.
        byte[] encrypted = cipher.doFinal(CRYPTO_TEXT);

        // Converting bytes to base64
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static native String getKey();
    public static native String getIV();
    public static native String getEA();
}
