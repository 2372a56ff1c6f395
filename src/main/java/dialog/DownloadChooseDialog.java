/*
 * Shows a full-width dialog at the bottom of the screen offering two download choices. The
 * constructor sets the layout, binds the two buttons and sizes the window. A tap on either button
 * reports its code to the optional listener, logs an analytics event and dismisses. The common
 * option reports 0 and the quicken option reports 1.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivivia.sdk.R;

import stats.Analytics;
import app.ui.AppHelper;

public class DownloadChooseDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null; clicks then still log their event and dismiss.
     */
    public DownloadChooseListener listener;
    public TextView quickenButton;
    public TextView commonButton;

    public DownloadChooseDialog(Context context, DownloadChooseListener listener) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.listener = listener;
        setCanceledOnTouchOutside(true);
        setContentView(com.quwan.android.R.layout.app_dialog_choose_download);
        // Has to follow setContentView, because findViewById searches the content set there.
        initViews();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int[] screenSize = AppHelper.getScreenSize();
        // Index 0 of the screen size is used as the full window width.
        lp.width = screenSize[0];
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }


    public final void initViews() {
        commonButton = findViewById(com.quwan.android.R.id.tv_common);
        quickenButton = findViewById(com.quwan.android.R.id.tv_quicken);

        commonButton.setOnClickListener(this);
        quickenButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.quwan.android.R.id.tv_common) {
            if (null != listener) {
                listener.onSelect(0);
            }
            Analytics.logEvent("ACTION_CLICK_DOWNLOAD_COMMON");
            dismiss();

        } else if (view.getId() == com.quwan.android.R.id.tv_quicken) {
            if (null != listener) {
                listener.onSelect(1);
            }
            Analytics.logEvent("ACTION_CLICK_DOWNLOAD_QUICKEN");
            dismiss();
        }
    }

    /**
     * choose is 0 for the common button and 1 for the quicken button.
     */
    public interface DownloadChooseListener {
        void onSelect(int choose);
    }
}
