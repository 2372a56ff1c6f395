/*
 * Turns the APK path into a URI through AppHelper and asks the system to view it as a package
 * archive, which opens the installer.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.ui.AppHelper;

/**
 * Hands an APK to the system package installer.
 */
public class ApkInstaller {

    public static void install(Context context, String filePath) {
        Uri uri = AppHelper.getFileUri(context, new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer; the read grant lets it open
        // the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
