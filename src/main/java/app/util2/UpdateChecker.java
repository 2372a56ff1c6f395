/*
 * Checks for a newer app version on a background AsyncTask, parses the response into UpdateInfo
 * and, on success, passes it through showUpdate to UpdateManager. The force flag is stored in
 * forceUpdate, which the task and showUpdate both read. When it is set, failure and up-to-date
 * toasts are suppressed, the dialog is limited to getTipsNum() showings per update id, and the
 * flag is passed on as UpdateManager's silent flag.
 */
package app.util2;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.brivivia.android.common.entity.UpdateInfo;

import lifecycle.ActivityStack;
import app.price.ActivityUtils;
import toast.ToastUtils;
import api.remote.UpdateCheckRequest;

/**
 * 版本检查更新模块
 */
public class UpdateChecker {
    public static UpdateChecker instance;
    public boolean forceUpdate;
    public boolean hasUpdate;

    public synchronized static UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public void checkUpdate(boolean force) {
        forceUpdate = force;
        new AsyncTask<Void, Void, UpdateInfo>() {
            @Override
            public UpdateInfo doInBackground(Void... voids) {
                try {
                    UpdateCheckRequest request = new UpdateCheckRequest().send();
                    // An empty data string counts as a failure.
                    if (request.isSuccess() && !TextUtils.isEmpty(request.getData())) {
                        return UpdateInfo.fromJson(request.getData());
                    } else {
                        if (!forceUpdate) {
                            ToastUtils.show(request.getMessage());
                        }
                        // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute,
                        // so neither the up-to-date toast nor a dialog follows a failure.
                        cancel(true);
                    }
                } catch (Exception e) {
                    // A failed check is cancelled so the "latest version" toast is not shown.
                    e.printStackTrace();
                    cancel(true);
                }
                return null;
            }

            @Override
            public void onPostExecute(UpdateInfo updateInfo) {
                if (updateInfo != null) {
                    hasUpdate = true;
                    showUpdate(updateInfo);
                } else if (!forceUpdate) {
                    // Reached when parsing returned null on a check that was not cancelled.
                    ToastUtils.show("当前已是最新版本");
                }
            }
        }.execute();
    }

    public final void showUpdate(UpdateInfo updateInfo) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // The activity is fetched first but a null updateInfo still exits before any counting.
        if (updateInfo == null) {
            return;
        }
        if (!ActivityUtils.isActivityUsable(activity)) {
            //不显示
            return;
        }

        int currentShowTime = AppPreferences.getInstance().getMsgShowTime(updateInfo.getId());
        // Example: tipsNum 3 and a stored count of 3 stop the dialog; a tipsNum of 0 or less
        // removes the limit, and manual checks ignore it.
        if (forceUpdate && updateInfo.getTipsNum() > 0 && (currentShowTime >= updateInfo.getTipsNum())) {
            return;
        }
        // The count is raised for every check that passes, manual ones included, before the dialog
        // is requested.
        AppPreferences.getInstance().setMsgShowTime(updateInfo.getId(), ++currentShowTime);

        UpdateManager.getInstance().checkAndShowUpdate(activity, forceUpdate, updateInfo);
    }

}
