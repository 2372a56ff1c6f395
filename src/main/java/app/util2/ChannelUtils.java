/*
 * Answers channel-identity questions by lowercasing the fixed channel string "QuWan" with the root
 * locale and comparing it against lowercase channel names, while the remaining flags return
 * constants. With that fixed string, isQuWan, and through it isSpecialChannel, returns true,
 * isDefaultChannel returns true, and every other check returns false.
 */
package app.util2;

import java.util.Locale;

public class ChannelUtils {
    public static boolean isQuWan() {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "QuWan" becomes
        // "quwan" on every device and the first comparison matches; "quwan15" is accepted as the
        // same channel.
        if ("QuWan".toLowerCase(Locale.ROOT).equals("quwan") || "QuWan".toLowerCase(Locale.ROOT).equals("quwan15")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isBtgo() {
        if ("QuWan".toLowerCase(Locale.ROOT).equals("btgo")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSuqu() {
        if ("QuWan".toLowerCase(Locale.ROOT).equals("suqu")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true whatever the channel, so it holds alongside isQuWan rather than excluding it.
     */
    public static boolean isDefaultChannel() {
        return true;
    }

    public static boolean isSpecialChannel() {
        // True when any of the four channel checks holds; with the fixed channel string, isQuWan
        // alone makes this true.
        return isQuWan() || isYinghe() || isYiqiwan() || isSuqu();
    }

    public static boolean isYiqiwan() {
        return "QuWan".toLowerCase(Locale.ROOT).equals("yiqiwan");
    }

    public static boolean isYinghe() {
        return "QuWan".toLowerCase(Locale.ROOT).equals("yinghe");
    }

    public static boolean isZhongzhong() {
        return "QuWan".toLowerCase(Locale.ROOT).equals("zhongzhong");
    }

    /*
     * Channel flavours this build is not: with the fixed "QuWan" channel each of these is false,
     * like the other single-channel checks above.
     */
    public static boolean isAuditChannel() {
        return false;
    }

    public static boolean isPartnerChannel() {
        return false;
    }

    public static boolean isAltChannel() {
        return false;
    }

    public static boolean isCompactChannel() {
        return false;
    }

    public static boolean isMinimalChannel() {
        return false;
    }

    public static boolean isStoreChannel() {
        return false;
    }

    public static boolean isHomeTabDisabled() {
        return false;
    }

    public static boolean isHomeTabHidden() {
        return false;
    }

    public static boolean isStreamerChannel() {
        return false;
    }

    public static boolean isAnchorChannel() {
        return false;
    }
}
