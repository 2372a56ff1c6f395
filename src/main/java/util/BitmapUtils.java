package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Re-encodes images chosen for upload.
 */
public final class BitmapUtils {

    /** Longest side, in pixels, of a shrunk image. */
    public static final int MAX_SIDE = 1280;

    private BitmapUtils() {
    }

    /**
     * Writes the image at source (a file path, or else Base64 image data) to target in format,
     * at quality 80; with shrink, an image whose longer side exceeds MAX_SIDE is scaled down to
     * it first. Returns target, or null when the image can't be read or written.
     */
    public static String compress(String source, String target, Bitmap.CompressFormat format, boolean shrink) {
        Bitmap bitmap;
        if (new File(source).isFile()) {
            bitmap = BitmapFactory.decodeFile(source);
        } else {
            byte[] data;
            try {
                data = Base64.decode(source, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return null;
            }
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (shrink && longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(format, 80, out) ? target : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
