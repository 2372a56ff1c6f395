package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the account-safety fields (SMS code, password, young-mode passwords) and decodes the
 * goods' secret info: the UTF-8 bytes XOR-ed with {@link #key}, then Base64. Null gives "".
 */
public class PasswordUtils {

    public static final String key = "account";

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(xor(value.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    /** The reverse of encode with the given key; text that is not Base64 gives "". */
    public static String decode(String value, String k) {
        if (value == null) {
            return "";
        }
        try {
            return new String(xor(Base64.decode(value, Base64.NO_WRAP), k), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static byte[] xor(byte[] data, String k) {
        byte[] kb = k.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ kb[i % kb.length]);
        }
        return out;
    }
}
