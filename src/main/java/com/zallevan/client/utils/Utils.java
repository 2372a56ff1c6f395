package com.zallevan.client.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.cylara.utils.ContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** Small helpers of the cloud client. */
public final class Utils {

    /** Whether the key is absent, null or an empty text. */
    public static boolean isEmpty(Bundle bundle, String key) {
        Object value = bundle.get(key);
        return value == null || value.toString().isEmpty();
    }

    /** Whether the key holds a non-empty value. */
    public static boolean hasBundleKey(Bundle bundle, String key) {
        return !isEmpty(bundle, key);
    }

    /** Writes the text (UTF-8) to the file, making its folder; false when that fails. */
    public static boolean writeText(String text, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Whether this device has an HEVC (H.265) decoder, the default when the server keeps no codec. */
    public static boolean isHevcDefault() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                for (String type : info.getSupportedTypes()) {
                    if ("video/hevc".equalsIgnoreCase(type)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The screen's aspect, long side first, in lowest terms, e.g. "16:9". */
    public static String getFrameAspect() {
        DisplayMetrics metrics = ContextHolder.getContext().getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int a = longSide, b = shortSide;
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? "16:9" : longSide / a + ":" + shortSide / a;
    }

    /** Saves the secret key the requests are signed with after a reboot. */
    public static void saveSecretKey(String secretKey) {
        SpUtils.prefs().edit().putString("secretKey", secretKey).apply();
    }
}
