/*
 * Runs downloads as a foreground service with one notification that lists the running tasks.
 * onDownloadEvent is the entry point. It passes each event to the base class first, then either
 * builds a name list and calls showNotification or leaves the foreground state. showNotification
 * registers a notification channel on Android 8.0 and later before posting, and it reuses one
 * foreground id so each event replaces the previous notification. The other overrides supply the
 * channel name, storage, debug flag and config to the base service.
 */
package com.brivivia.sdk.common.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.brivivia.framework.download.BaseDownloadService;

import java.util.ArrayList;

import app.price.AppResources;
import app.price.PathConfig;



import app.download.DownloadTask;
import app.download.DownloadConfig;
import app.download.DownloadStorage;

import app.download.DownloadHelper;
import app.download.DownloadManager;

/*
 * sdk下载服务
 */
public class DownloadService extends BaseDownloadService {

    /**
     * A nonzero id shared by every startForeground call, so later calls update the same
     * notification rather than adding new ones.
     */
    public final int foregroundId = 1;

    @Override
    public void onDownloadEvent(int curTaskCount, int refreshItem, int refreshIcon) {
        super.onDownloadEvent(curTaskCount, refreshItem, refreshIcon);
        // The two counts are summed, so refreshItem alone can keep the notification up; when the
        // sum is not positive, stopForeground(true) also removes the notification.
        if (curTaskCount + refreshItem > 0) {
            StringBuilder names = new StringBuilder();
            ArrayList<DownloadTask> downloadTasks = DownloadManager.getRunningTasks();
            if(downloadTasks != null) {
                int taskSize = downloadTasks.size();
                for (int i = 0; i < taskSize; i++) {
                    DownloadTask item = downloadTasks.get(i);
                    names.append(item.getName());
                    // Puts a separator only between names, so tasks named A and B give "A，B" with
                    // no trailing comma; a null task list leaves the text empty.
                    if(i + 1 < taskSize) {
                        names.append("，");
                    }
                }
            }
            showNotification("正在下载", names.toString(), refreshIcon);
        } else {
            stopForeground(true);
        }
    }

    public final void showNotification(String title, String info, int icon) {
        Notification.Builder builder = new Notification.Builder(this);
        if(icon <= 0) {
            icon = AppResources.DrawableIds.download_notify_icon;
        }
        builder.setSmallIcon(icon);
        builder.setContentTitle(title);
        builder.setContentText(info);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = "btgo_chl_01";
            final String channelName = "btgo_chl_download";

            builder.setChannelId(channelId);

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
        }

        startForeground(foregroundId, builder.build());
    }

    @Override
    public String getChannelName() {
        return PathConfig.channelName;
    }

    @Override
    public DownloadStorage createStorage() {
        return new DownloadHelper(this);
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public DownloadConfig createConfig() {
        return new DownloadConfig();
    }
}
