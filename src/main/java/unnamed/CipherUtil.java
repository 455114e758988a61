package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server's cipher: Base64 of AES/CBC/PKCS5Padding, AES key = MD5 of the key text, IV = MD5 of
 * the iv text (a result's server_token, or the config's zxcvbgrew).
 */
public final class CipherUtil {

    private CipherUtil() {
    }

    /** The plain UTF-8 text, or "" when anything fails. */
    public static String decrypt(String base64, String iv, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // MD5 always gives 16 bytes, so the key is AES-128 and the IV has the 16 bytes CBC
            // needs, whatever the lengths of the key and iv texts.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(key), "AES"), new IvParameterSpec(md5(iv)));
            byte[] plain = cipher.doFinal(Base64.decode(base64, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A wrong key or IV, bad padding, bad Base64 and null arguments all give "". Callers
            // cannot tell an empty plain text from a failure.
            return "";
        }
    }

    private static byte[] md5(String text) throws Exception {
        // The same text always gives the same 16-byte digest.
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }
}
