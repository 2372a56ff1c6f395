/*
 * Checks and requests runtime permissions in four fixed groups, using each group number both as a
 * map key and as the system request code. requestPermissionGroup answers at once when every
 * permission is already held. Otherwise it stores the group's permissions and callback, registers
 * this object as the current BaseActivity's result callback, and either asks directly or first
 * shows a rationale dialog. onRequestPermissionsResult then takes out the stored callback and
 * fires it, after possibly offering the app settings page for permissions the system will no
 * longer prompt for.
 */
package com.brivivia.android.common.helper;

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
import com.brivivia.framework.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ui.ImageCacheConfig;

import app.ui.dialog.TipDialog;

import lifecycle.ActivityStack;

/**
 * Implements the AndroidX result callback so the current BaseActivity can forward its permission
 * results here; requestPermissionGroup registers it before each request.
 */
public class PermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {

    // 权限请求回调
    public interface PermissionCallback {
        // 申请结果
        void onResult(boolean aGranted);
    }

    /**
     * Shared instance created by getInstance; the pending maps live on it, so a request and its
     * result must go through the same object.
     */
    public static PermissionHelper instance;

    // 权限组：读写手机存储、电话状态
    public static final String[] phoneStoragePermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    // 权限组：读写手机存储
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    // 权限组：相机
    public static final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA,
    };

    // 权限组：操作日历
    public static final String[] calendarPermissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
    };

    // 每个权限组的请求码
    private static final int GROUP_PHONE_STORAGE = 1;
    private static final int GROUP_STORAGE = 2;
    private static final int GROUP_CAMERA = 3;
    private static final int GROUP_CALENDAR = 4;

    // 申请中的权限：key: 权限申请ID value: 权限列表
    public HashMap<Integer, String[]> permissionGroups = new HashMap<Integer, String[]>();

    // 权限申请回调：key: 权限申请ID value: 回调
    public HashMap<Integer, PermissionCallback> pendingCallbacks = new HashMap<Integer, PermissionCallback>();

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                instance = new PermissionHelper();
            }
        }
        return instance;
    }

    /**
     * 是否拥有指定的权限
     */
    public static boolean hasPermissions(String... permissions) {
        // Below Android 6.0 (API 23) permissions are granted at install time, so every check
        // passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns false at the first permission not granted; with no permissions passed the loop
        // is skipped and the result is true.
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(BaseApplication.getAppContext(), permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请手机&存储权限
     */
    public void requestPhoneStoragePermissions(PermissionCallback aCallback) {
        requestPermissionGroup(GROUP_PHONE_STORAGE, aCallback);
    }

    /**
     * 申请存储权限
     */
    public void requestStoragePermissions(PermissionCallback aCallback) {
        requestPermissionGroup(GROUP_STORAGE, aCallback);
    }

    /**
     * 申请相机权限
     */
    public void requestCameraPermission(PermissionCallback aCallback) {
        requestPermissionGroup(GROUP_CAMERA, aCallback);
    }

    /**
     * 申请指定分组权限
     */
    public final void requestPermissionGroup(final int aGroup, final PermissionCallback aCallback) {
        // An unknown group number leaves this empty array, which hasPermissions reports as held,
        // so the callback gets true without any request.
        String[] permissions = new String[0];
        final int group = aGroup;
        switch (group) {
            case GROUP_PHONE_STORAGE:
                permissions = phoneStoragePermissions;
                break;
            case GROUP_STORAGE:
                permissions = storagePermissions;
                break;
            case GROUP_CAMERA:
                permissions = cameraPermissions;
                break;
            case GROUP_CALENDAR:
                permissions = calendarPermissions;
                break;
        }

        final String[] permissionArr = permissions;
        if (hasPermissions(permissionArr)) {
            if (aCallback != null) {
                aCallback.onResult(true);
            }
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The group number is both the map key and the request code, so
            // onRequestPermissionsResult gets it back as aGroup; a second request for the same
            // group before its result arrives replaces the stored callback.
            permissionGroups.put(group, permissionArr);
            pendingCallbacks.put(group, aCallback);
            // The result is delivered through the activity on top of ActivityStack, which must be
            // a BaseActivity; this helper becomes its callback before the request is made.
            final BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getCurrentActivity();
            activity.setPermissionsResultCallback(this);

            // The phone-and-storage group asks straight away with no rationale dialog, and its
            // denials never lead to the settings dialog either.
            if (group == GROUP_PHONE_STORAGE) {
                // 不请求Rationale，直接发起权限请求
                ActivityCompat.requestPermissions(activity, permissionArr, group);
            } else {
                // The first permission the user has denied before triggers a rationale dialog and
                // the method returns, so the system request then depends on the dialog's positive
                // button.
                for (String permission : permissionArr) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityStack.getInstance().getCurrentActivity(), permission)) {
                        // The storage and camera/calendar branches build the same dialog: the
                        // negative button reports false to the callback without asking the system,
                        // and the positive button makes the request whose result arrives in
                        // onRequestPermissionsResult.
                        if (group == GROUP_STORAGE) {
                            TipDialog tipDialog = new TipDialog(activity, buildRationaleMessage(Arrays.asList(permissionArr)));
                            tipDialog.setTitle("需要权限");
                            tipDialog.setGravity(Gravity.LEFT);
                            tipDialog.setNegativeButton("稍后处理", v -> rejectPermissionRequest(aCallback, v));
                            tipDialog.setPositiveButton("马上开启", v -> requestPermissionsFromDialog(activity, permissionArr, group, v));
                            tipDialog.show();
                        } else if (group == GROUP_CAMERA || group == GROUP_CALENDAR) {
                            TipDialog tipDialog = new TipDialog(activity, buildRationaleMessage(Arrays.asList(permissionArr)));
                            tipDialog.setTitle("需要权限");
                            tipDialog.setGravity(Gravity.LEFT);
                            tipDialog.setNegativeButton("稍后处理", v -> rejectPermissionRationale(aCallback, v));
                            tipDialog.setPositiveButton("马上开启", v -> requestPermissionsFromRationale(activity, permissionArr, group, v));
                            tipDialog.show();
                        }
                        return;
                    }
                }
                // No permission in the group needs a rationale, so the system is asked directly.
                ActivityCompat.requestPermissions(activity, permissionArr, group);
            }
        }
    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int aGroup, @NonNull String[] aPermissions, @NonNull int[] aResults) {
        // Results are matched by index, aResults[i] belonging to aPermissions[i]; each granted
        // permission also runs onPermissionGranted before any dialog or callback.
        List<String> grantedPs = new ArrayList<String>();
        List<String> deniedPs = new ArrayList<String>();
        for (int i = 0; i < aPermissions.length; i++) {
            String p = aPermissions[i];
            if (aResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPs.add(p);
                onPermissionGranted(aGroup, p);
            } else {
                deniedPs.add(p);
            }
        }

        // 不请求Rationale，都不提示设置
        boolean shouldNotShowSettings = (aGroup == GROUP_PHONE_STORAGE);

        // For other groups, one denied permission whose rationale check now returns false is
        // enough to show the settings dialog, which lists every denied permission; the system will
        // no longer prompt for such a permission, so only the settings page can grant it.
        if (!shouldNotShowSettings) {
            if (deniedPs.size() > 0) {
                boolean shouldShowSettings = false;
                for (String p : deniedPs) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(ActivityStack.getInstance().getCurrentActivity(), p)) {
                        shouldShowSettings = true;
                        break;
                    }
                }
                if (shouldShowSettings) {
                    showSettingsDialog(deniedPs);
                }
            }
        }
        // The callback is removed so it fires at most once per request, and only after any
        // settings dialog is shown. It gets true only when results arrived and none was denied.
        PermissionCallback callback = pendingCallbacks.remove(aGroup);
        if (callback != null) {
            callback.onResult(aResults.length > 0 && deniedPs.size() == 0);
        }
    }

    /**
     * 权限被授予
     */
    public final void onPermissionGranted(int aGroup, String aPermission) {
        if (TextUtils.equals(aPermission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 允许读写手机存储
            ImageCacheConfig.clearDiskCache();
        }
    }

    /**
     * 显示设置对话框
     */
    public final void showSettingsDialog(List<String> aPermissions) {
        // Shown over the current activity from ActivityStack; the positive button opens this app's
        // details page in system settings, where the user can switch the permissions on by hand.
        final TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), buildRationaleMessage(aPermissions));
        tipDialog.setTitle("需要权限");
        tipDialog.setNegativeText("稍后再说");
        tipDialog.setPositiveButton("马上开启", new View.OnClickListener() {
            @Override
            public void onClick(View aV) {
                Intent intent = new Intent();
                // The activity is started from the application context rather than an activity,
                // which needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI built from this app's package name selects its own details page.
                intent.setData(Uri.fromParts("package", BaseApplication.getAppContext().getPackageName(), null));
                BaseApplication.getAppContext().startActivity(intent);
            }
        });
        tipDialog.show();
    }

    /**
     * 构建权限Rationale描述
     */
    public final String buildRationaleMessage(List<String> aPermissions) {
        // One permission gives a single sentence; more give a header plus a numbered list, one per
        // line, with no newline after the last. For example, READ_CALENDAR and WRITE_CALENDAR give
        // entries "1、" and "2、" followed by their descriptions.
        if (aPermissions.size() <= 1) {
            return "使用此功能需开启" + getPermissionDescription(aPermissions.get(0)) + "权限!";
        } else {
            StringBuilder sb = new StringBuilder("使用此功能需要以下权限:\n");
            for (int i = 0; i < aPermissions.size(); i++) {
                String p = aPermissions.get(i);
                sb.append((i + 1)).append("、").append(getPermissionDescription(p));
                if (i < aPermissions.size() - 1) {
                    sb.append("\n");
                }
            }
            return sb.toString();
        }
    }

    /**
     * 获取权限描述文本
     */
    public final String getPermissionDescription(String aPermission) {
        // Maps each permission to the label used in dialog text; permissions with no case of their
        // own, such as READ_PHONE_STATE, fall to the default.
        switch (aPermission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "读写手机存储";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.READ_CALENDAR:
                return "获取日历信息";
            case Manifest.permission.WRITE_CALENDAR:
                return "访问和设置日历行程事件";
            default:
                return "";
        }
    }

    // 权限申请拒绝
    public static void rejectPermissionRequest(PermissionCallback aCallback, View aV) {
        // Used by the storage rationale dialog's negative button to report a denial without asking
        // the system.
        if (aCallback != null) {
            aCallback.onResult(false);
        }
    }

    // 从说明对话框发起权限申请
    public static void requestPermissionsFromDialog(BaseActivity aActivity, String[] aPermissionArr, int aGroup, View aV) {
        // The request code is the group, so the result is matched to the callback that
        // requestPermissionGroup stored.
        ActivityCompat.requestPermissions(aActivity, aPermissionArr, aGroup);
    }

    // 权限Rationale拒绝
    public static void rejectPermissionRationale(PermissionCallback aCallback, View aV) {
        // Used by the camera and calendar rationale dialog's negative button; it reports false
        // just as rejectPermissionRequest does.
        if (aCallback != null) {
            aCallback.onResult(false);
        }
    }

    // 从Rationale对话框发起权限申请
    public static void requestPermissionsFromRationale(BaseActivity aActivity, String[] aPermissionArr, int aGroup, View aV) {
        // Same request as requestPermissionsFromDialog, used by the camera and calendar dialog's
        // positive button.
        ActivityCompat.requestPermissions(aActivity, aPermissionArr, aGroup);
    }
}
