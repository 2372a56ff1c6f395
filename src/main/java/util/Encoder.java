package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a credential (password, SMS code, token) before it goes into a command's params:
 * Base64 of its UTF-8 bytes, without line breaks. Null gives "".
 */
public class Encoder {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
