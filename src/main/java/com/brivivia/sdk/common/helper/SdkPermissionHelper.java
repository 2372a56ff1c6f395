/*
 * Requests Android runtime permissions for a request code and reports the outcome to a
 * PermissionCallback. requestPermissions maps the code to a permission set, and only the calendar
 * code is mapped. It answers at once when all permissions are held. Otherwise it stores the
 * callback under the code, registers itself on the top BaseActivity, and either asks the system
 * directly or first shows a rationale TipDialog. When the activity forwards the system answer,
 * onRequestPermissionsResult removes and fires the stored callback, and offers a dialog that opens
 * the app settings when a denial can no longer be re-prompted. State is a lazily created shared
 * instance with two maps keyed by request code.
 */
package com.brivivia.sdk.common.helper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivivia.framework.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ui.dialog.TipDialog;

import app.context.SdkContext;

import lifecycle.ActivityStack;

/**
 * 权限申请助手
 */
public class SdkPermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Order matters for the rationale text: buildRationaleMessage numbers the entries in this
     * order, so READ_CALENDAR becomes item 1.
     */
    public static final String[] CALENDAR_PERMISSIONS = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
    };

    /**
     * The only request code that requestPermissions maps to a permission set. Any other code
     * leaves the set empty.
     */
    private static final int REQ_CALENDAR_PERMISSION = 4;


    public static SdkPermissionHelper instance;

    /**
     * Both maps are keyed by request code. A new request with the same code replaces the earlier
     * entry, so the earlier callback can no longer be fired from here.
     */
    public HashMap<Integer, String[]> requestPermissionsByCode = new HashMap<>();
    public HashMap<Integer, PermissionCallback> callbacksByCode = new HashMap<>();

    public static SdkPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (SdkPermissionHelper.class) {
                instance = new SdkPermissionHelper();
            }
        }
        return instance;
    }

    /**
     * 申请权限结果回调
     */
    public interface PermissionCallback {
        void onResult(boolean result);
    }

    /**
     * Returns true for an empty argument list because the loop never runs. Otherwise it stops at
     * the first permission not granted to the application context.
     */
    public static boolean hasPermissions(String... permissions) {
        // 6.0 以下默认有权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(SdkContext.getAppContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Expects a non-empty list. One entry gives a single sentence; more give a numbered list with
     * newlines between entries and none after the last. For CALENDAR_PERMISSIONS the result is the
     * header line, then 1、获取日历信息, then 2、访问和设置日历行程事件.
     */
    public final String buildRationaleMessage(List<String> permissions) {
        if (permissions.size() > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append("使用此功能需要以下权限:\n");
            for (int i = 0; i < permissions.size(); i++) {
                String permission = permissions.get(i);
                builder.append(i + 1).append("、").append(getPermissionDescription(permission));
                if (i < permissions.size() - 1) {
                    builder.append("\n");
                }
            }
            return builder.toString();
        } else {
            return "使用此功能需开启" + getPermissionDescription(permissions.get(0)) + "权限!";
        }
    }

    public final void requestPermissions(final int requestCode, final PermissionCallback callback) {
        // Starts empty, so an unmapped request code reaches hasPermissions with nothing to check.
        // That call returns true, and the callback is told the request succeeded.
        String[] permissions = new String[0];

        if (requestCode == REQ_CALENDAR_PERMISSION) {
            permissions = CALENDAR_PERMISSIONS;
        }

        // When everything is already granted, the callback fires synchronously and nothing is
        // stored in the maps.
        if (hasPermissions(permissions)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }

        // 6.0 及以上才申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stored before any prompt so that onRequestPermissionsResult can find the callback by
            // its code.
            requestPermissionsByCode.put(requestCode, permissions);
            callbacksByCode.put(requestCode, callback);

            // The top activity must be a BaseActivity. Registering this helper on it is what
            // routes the system answer back to onRequestPermissionsResult.
            final BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
            activity.setPermissionsResultCallback(this);

            // The loop returns at the first permission that wants a rationale, so at most one
            // dialog is shown. The direct request below runs only when no permission wants one.
            for (String p : permissions) {
                // 是否要弹出权限提示
                if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityStack.getInstance().getTopActivity(), p)) {
                    // 弹出定制权限提示
                    if (requestCode == REQ_CALENDAR_PERMISSION) {
                        // The dialog lists every permission of the request, not only the one that
                        // triggered it.
                        TipDialog tipDialog = new TipDialog(activity, buildRationaleMessage(Arrays.asList(permissions)));
                        tipDialog.setTitle("需要权限");
                        tipDialog.setGravity(Gravity.LEFT);
                        // Declining reports false at once but leaves the stored callback in the
                        // map, where a later request with the same code replaces it.
                        tipDialog.setNegativeButton("稍后处理", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                        });
                        // Copied into an effectively final local because the anonymous listener
                        // cannot capture permissions, which is reassigned above.
                        String[] finalPermissions = permissions;
                        tipDialog.setPositiveButton("马上开启", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The system is asked only after the user agrees, and its answer
                                // also comes back through onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(activity, finalPermissions, requestCode);
                            }
                        });
                        tipDialog.show();
                    }
                    return;
                }
            }

            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public final void showSettingsDialog(List<String> permissions) {
        // The top activity hosts the dialog. The list is used only to build the message text.
        TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), buildRationaleMessage(permissions));
        tipDialog.setTitle("需要权限");
        tipDialog.setNegativeText("稍后再说");
        tipDialog.setPositiveButton("马上开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Needed because the settings page is started from the application context, not
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI selects this app's own details page in system settings.
                Uri uri = Uri.fromParts("package", SdkContext.getAppContext().getPackageName(), null);
                intent.setData(uri);
                SdkContext.getAppContext().startActivity(intent);
            }
        });
        tipDialog.show();
    }

    /**
     * permissions and grantResults are parallel arrays. The callback gets true only when results
     * arrived and nothing was denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> permittedList = new ArrayList<>();
        List<String> unPermittedList = new ArrayList<>();
        // Each granted permission is also passed to onPermissionGranted, one at a time, while the
        // two lists are built.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                permittedList.add(permission);
                // 权限开启回调
                onPermissionGranted(requestCode, permission);
            } else {
                unPermittedList.add(permission);
            }
        }

        // 如果是不允许再提示，跳转应用设置页手动打开权限
        if (unPermittedList.size() > 0) {
            // A denied permission that offers no rationale is treated as refused for good. The
            // break keeps this to one settings dialog, which covers the whole denied list.
            for (String s : unPermittedList) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(ActivityStack.getInstance().getTopActivity(), s)) {
                    showSettingsDialog(unPermittedList);
                    break;
                }
            }
        }

        // 权限结果回调
        PermissionCallback callback = callbacksByCode.remove(requestCode);
        // The callback was removed from the map just above, so a repeated result for the same code
        // fires nothing. The system gives empty arrays when a request is cancelled, and that case
        // reports false.
        if (callback != null) {
            callback.onResult(grantResults.length > 0 && unPermittedList.size() == 0);
        }
    }

    public final void onPermissionGranted(int requestCode, String permission) {
        if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
        }
    }

    /**
     * An unmapped permission returns an empty string, which leaves a blank item in the rationale
     * text.
     */
    public final String getPermissionDescription(String permission) {
        switch (permission) {
            case Manifest.permission.WRITE_CALENDAR:
                return "访问和设置日历行程事件";
            case Manifest.permission.READ_CALENDAR:
                return "获取日历信息";

            default:
                return "";
        }
    }

    /**
     * 申请日历权限
     */
    public void requestCalendarPermissions(final PermissionCallback callback) {
        // Shortcut for the calendar request code; requestPermissions decides when and how the
        // callback fires.
        requestPermissions(REQ_CALENDAR_PERMISSION, callback);
    }


}
