package app.price;

/** Where a phrase sits in a text, for spans over it. */
public class TextSpanLocator {

    /**
     * {start, end} of the phrase's first occurrence (end exclusive), or null when the text or
     * phrase is null or the phrase isn't there.
     */
    public static int[] locate(String text, String phrase) {
        if (text == null || phrase == null) {
            return null;
        }
        int start = text.indexOf(phrase);
        return start < 0 ? null : new int[]{start, start + phrase.length()};
    }

    public static int[] findRange(String text, String phrase) {
        return locate(text, phrase);
    }
}
