package app.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the values stored in the "videostatus" preferences.
 *
 * <p>Scheme: the stored text is Base64 (android.util.Base64.DEFAULT) of AES/ECB/PKCS5Padding
 * cipher text; the AES key is the SHA-256 digest of the UTF-8 bytes of the given key (AES-256).
 * The plain text is UTF-8. An empty stored value (an unset preference) decrypts to "".
 */
public class PrefsCrypto {

    /**
     * A null value throws NullPointerException. A wrong key or damaged text makes doFinal throw,
     * and the caller gets that exception.
     */
    public static String decrypt(String key, String value) throws Exception {
        if (value.isEmpty()) {
            return "";
        }
        // Hashing gives a 32-byte key for a key string of any length.
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        return new String(cipher.doFinal(Base64.decode(value, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
