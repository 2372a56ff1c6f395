package app.price;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import core.AppContext;

/**
 * Loads images for the SDK screens and dialogs through Glide.
 */
public class ImageLoader {

    /** Shows the image at url in view, with placeholderRes while loading and errorRes on failure. */
    public void loadImage(ImageView view, int placeholderRes, int errorRes, String url) {
        Glide.with(view.getContext()).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }

    /**
     * Fetches url through Glide's cache and copies it to path, then reports path to callback.
     * Blocks, so it must run off the main thread.
     */
    public void download(String url, String path, DownloadCallback callback) {
        try {
            File source = Glide.with(AppContext.getContext()).downloadOnly().load(url).submit().get();
            File target = new File(path);
            target.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            callback.onSuccess(path);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(path);
        }
    }

    public interface DownloadCallback {
        void onSuccess(String imagePath);

        void onFailure(String imagePath);
    }
}
