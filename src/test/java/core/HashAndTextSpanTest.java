/*
 * Checks HashUtil.hash against fixed hex digests, and TextSpanLocator against a sentence whose
 * bracketed phrases sit at known character offsets.
 */
package core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.price.TextSpanLocator;

/** The request sign / cache-name hash, and where the agreement links sit in their sentence. */
public class HashAndTextSpanTest {

    @Test
    public void hashIsTheMd5HexOfTheText() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.hash("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", HashUtil.hash(""));
    }

    @Test
    public void spanCoversThePhraseOrIsNull() {
        String text = "已阅读并同意《用户协议》、《隐私政策》";
        // The pair is a start index and an exclusive end: the phrase's four characters begin at
        // index 7, after the six-character lead-in and the opening bracket, so the end is 11; a
        // phrase that is absent gives null, not an empty pair.
        assertArrayEquals(new int[]{7, 11}, TextSpanLocator.locate(text, "用户协议"));
        assertArrayEquals(new int[]{14, 18}, TextSpanLocator.findRange(text, "隐私政策"));
        assertNull(TextSpanLocator.locate(text, "儿童协议保护指引"));
    }
}
