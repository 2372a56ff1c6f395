// Stands in for the cloud vendor's HTTP client library (com.sq.api): its request signer.
package com.sq.api.sign;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs a request's text with HMAC-SHA256 under the key it was made with (hex); no key, no sign. */
public class RequestSigner {

    private final String key;

    public RequestSigner(String key) {
        this.key = key;
    }

    /** The hex signature of the text, or "" when the signer has no key. */
    public String sign(String text) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
