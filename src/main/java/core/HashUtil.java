package core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The request signature's hash: MD5 of the UTF-8 text as 32 lower-case hex digits. */
public class HashUtil {

    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
