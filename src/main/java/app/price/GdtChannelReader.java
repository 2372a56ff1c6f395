package app.price;

import android.content.Context;

import channel.SignatureChannelReader;

/** The channel the advertising attribution reports: the one packed into this app's APK. */
public class GdtChannelReader {

    public static String readChannel(Context context) {
        return SignatureChannelReader.readChannel(context);
    }
}
