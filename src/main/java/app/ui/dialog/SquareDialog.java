/*
 * A small square loading dialog. The constructors pass a theme, loadingDialogTheme by default, and
 * setupWindow sets the loading layout and sizes the window to 50 dp square, centred.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.price.AppResources;
import app.price.SdkUtils;

/**
 * 正方形loading
 */
public class SquareDialog extends Dialog {


    public SquareDialog(@NonNull Context context) {
        this(context, AppResources.StyleRes.loadingDialogTheme);
    }

    public SquareDialog(@NonNull Context context, int loading) {
        super(context, loading);
        // setupWindow is called from the constructor, so a subclass override runs before that
        // subclass's own fields are initialised.
        setupWindow();
    }

    public void setupWindow(){
        setContentView(AppResources.LayoutRes.dialogSquareLoading);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = lp.width = SdkUtils.dpToPx(50.0F);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

}
