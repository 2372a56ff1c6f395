/*
 * Scans the launcher activities of installed apps into a list of entries, each with package, label
 * and icon, plus a static map from package to icon. One shared instance is built from the first
 * context given to getInstance and scans once in its constructor. getIcon rescans everything when
 * a package is missing from the map. Icons are loaded at the launcher's large-icon density and
 * fall back to the bundled default game icon when resources or the icon id cannot be found.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.quwan.android.R;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.AppEntry;

public class AppIconLoader {
    public static AppIconLoader instance;
    /**
     * Static and replaced by a new map on each scan; when a package has several launcher
     * activities, the one scanned last sets its icon.
     */
    public static HashMap<String, Drawable> iconCache = new HashMap<String, Drawable>();

    public Context context;
    public List<AppEntry> appList = new ArrayList<AppEntry>();
    public PackageManager packageManager;
    public int iconDensity;

    public AppIconLoader(Context context) {
        this.context = context;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        packageManager = this.context.getPackageManager();
        // Density used by getDensityIcon, so icons match what the launcher shows at large size.
        iconDensity = activityManager.getLauncherLargeIconDensity();
        loadApps();
    }

    /**
     * Only the first call's context is kept; later calls ignore their argument.
     */
    public static AppIconLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AppIconLoader(context);
        }
        return instance;
    }

    public Drawable getIcon(String packageName) {
        // A package not in the map triggers a full rescan on every such call, and an unknown
        // package still returns null afterwards.
        if (iconCache == null || iconCache.get(packageName) == null) {
            loadApps();
        }
        return iconCache.get(packageName);
    }

    public List<AppEntry> loadApps() {
        queryLauncherApps();
        return appList;
    }

    public final Drawable getDefaultIcon() {
        if (context != null && context.getResources() != null) {
            return context.getResources().getDrawable(R.drawable.app_img_default_game_icon);
        }
        return null;
    }

    /**
     * 加载图标
     */
    public final Drawable loadAppIcon(ActivityInfo info) {
        Drawable icon = null;

        Resources res = null;
        try {
            res = packageManager.getResourcesForApplication(info.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (res != null) {
            int id = info.getIconResource();
            // An icon resource id of 0 means the activity has no icon, so the default is used.
            if (id != 0) {
                icon = getDensityIcon(res, id);
            }
        }
        if (icon == null) {
            icon = getDefaultIcon();
        }
        return icon;
    }

    public final Drawable getDensityIcon(final Resources resources, final int id) {
        Drawable d = null;
        try {
            // A missing drawable throws NotFoundException, which is caught so the default icon is
            // used.
            d = resources.getDrawableForDensity(id, iconDensity);
        } catch (Resources.NotFoundException e) {
        }
        if (d == null) {
            d = getDefaultIcon();
        }
        return d;
    }

    public final void queryLauncherApps() {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps =
                PrivacyProxyCall.Proxy.queryIntentActivities(packageManager, mainIntent, 0);
        // A new map is assigned rather than the old one cleared, so code still holding the old map
        // keeps its earlier contents.
        iconCache = new HashMap<String, Drawable>();
        appList.clear();

        for (ResolveInfo info : apps) {
            AppEntry app = new AppEntry();
            app.setPackageName(info.activityInfo.applicationInfo.packageName);
            app.setName(info.loadLabel(packageManager).toString());
            app.setIcon(loadAppIcon(info.activityInfo));
            appList.add(app);
            iconCache.put(app.getPackageName(), app.getIcon());
        }
    }

}
