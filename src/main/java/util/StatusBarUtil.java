package util;

import android.app.Activity;
import android.view.View;

/** Status bar look of pages drawn under the status bar. */
public class StatusBarUtil {

    /** Dark (true) or light (false) status bar text and icons. */
    public static void setDarkMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Adds the status bar's height to the view's top padding, so its content starts below it. */
    public static void fitStatusBar(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
