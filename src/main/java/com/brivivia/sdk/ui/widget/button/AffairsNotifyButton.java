package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.helper.SdkPermissionHelper;

import app.price.CalendarReminderHelper;
import toast.ToastUtils;

/**
 * The "开服提醒" button of a server row. A tap sets a calendar reminder ten minutes before the
 * server opens, or removes the one set before; refreshState shows which of the two applies.
 * Servers already open (open time at or before the current time) show "已开服" and take no taps.
 */
public class AffairsNotifyButton extends AppCompatTextView {

    private ServerInfo serverInfo;
    private long currentTime;
    private AppInfo appInfo;
    private boolean showLeftDrawable;

    public AffairsNotifyButton(Context context) {
        this(context, null);
    }

    public AffairsNotifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> onNotifyClick());
    }

    /**
     * @param currentTime the server time in milliseconds, the same unit as the open time
     */
    public void setData(ServerInfo serverInfo, long currentTime, AppInfo appInfo) {
        this.serverInfo = serverInfo;
        this.currentTime = currentTime;
        this.appInfo = appInfo;
    }

    /** Shows a bell left of the text. */
    public void setShowLeftDrawable(boolean show) {
        this.showLeftDrawable = show;
    }

    public void refreshState() {
        setCompoundDrawablesWithIntrinsicBounds(showLeftDrawable ? android.R.drawable.ic_popup_reminder : 0, 0, 0, 0);
        if (serverInfo == null) {
            return;
        }
        boolean open = serverInfo.getOpenTime() <= currentTime;
        setEnabled(!open);
        boolean reminded = !open && hasReminder();
        setSelected(reminded);
        setText(open ? "已开服" : reminded ? "已提醒" : "开服提醒");
    }

    private String getReminderTitle() {
        String appName = appInfo == null ? "" : appInfo.getAppName();
        return appName + serverInfo.getServerName() + "开服";
    }

    private boolean hasReminder() {
        try {
            return CalendarReminderHelper.hasReminder(getContext(), getReminderTitle());
        } catch (Exception e) {
            // No calendar permission yet: no reminder can be read.
            return false;
        }
    }

    private void onNotifyClick() {
        if (serverInfo == null || serverInfo.getOpenTime() <= currentTime) {
            return;
        }
        SdkPermissionHelper.getInstance().requestCalendarPermissions(granted -> {
            if (!granted) {
                return;
            }
            try {
                String title = getReminderTitle();
                if (CalendarReminderHelper.hasReminder(getContext(), title)) {
                    CalendarReminderHelper.removeReminder(getContext(), title);
                    ToastUtils.show("已取消提醒");
                } else {
                    CalendarReminderHelper.addReminder(getContext(), title, title, serverInfo.getOpenTime(), 10);
                    ToastUtils.show("已设置提醒，开服前10分钟提醒您。");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshState();
        });
    }
}
