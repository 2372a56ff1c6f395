/*
 * Uses form encoding, so spaces become "+"; e.g. "a b&c" gives "a+b%26c".
 */
package core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes one query value (UTF-8); null gives "". */
public class QueryEncoder {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
