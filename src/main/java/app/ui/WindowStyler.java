package app.ui;

import android.app.Dialog;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

/**
 * The server's gray mode (global config gray mode 1, for days of mourning): views and dialogs it
 * is applied to are drawn in grey tones. With gray mode off nothing changes.
 */
public class WindowStyler {

    private static final WindowStyler INSTANCE = new WindowStyler();

    public static WindowStyler getInstance() {
        return INSTANCE;
    }

    /** Greys the view (and everything in it) when enabled and the server asks for gray mode. */
    public void apply(View view, boolean enabled) {
        if (view == null || !enabled || SdkGlobalConfig.getInstance().getGrayMode() != 1) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /** The dialog's whole window, as {@link #apply(View, boolean)}. */
    public void apply(Dialog dialog, boolean enabled) {
        if (dialog.getWindow() != null) {
            apply(dialog.getWindow().getDecorView(), enabled);
        }
    }
}
