package app.tools;

import android.util.Base64;

/**
 * Bytes as text for form fields (the avatar upload's "filestream"): Base64 without line breaks;
 * null (an unreadable file) gives "".
 */
public class ByteCodec {

    public static String encode(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
