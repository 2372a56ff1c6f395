package channel;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the channel an installed APK was packed with: the name of the empty entry
 * "META-INF/btgo_channel_&lt;channel&gt;" that ChannelPacker adds.
 */
public class SignatureChannelReader {

    public static final String PREFIX = "META-INF/btgo_channel_";

    /** The channel of this app's own APK; "" when it has none. */
    public static String readChannel(Context context) {
        return readChannel(context.getApplicationInfo().sourceDir);
    }

    /** The channel of the APK at the path; "" when it has none or can't be read. */
    public static String readChannel(String apkPath) {
        try (ZipFile zip = new ZipFile(apkPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(PREFIX)) {
                    return name.substring(PREFIX.length());
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
