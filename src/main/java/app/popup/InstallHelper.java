/*
 * Installs APK and XAPK files by handing each APK to ApkInstaller on a dedicated background
 * HandlerThread. init() must run first, because it fills the static context, package manager, maps
 * and handler that the other methods use. installApk parses the archive for its package name and
 * version, marks the package pending and posts a message. InstallHandler then calls doInstall,
 * which launches the installer, clears the pending mark, records the path and notifies the
 * listener. XAPK files are first unpacked on their own thread, and the extracted APK then follows
 * the same path; removeInstallRecord later deletes the files kept for a package.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.context.SdkContext;
import app.price.AppResources.StringIds;
import app.price.PathConfig;
import utils.ApkInstaller;
import utils.FileUtils;
import toast.ToastUtils;

@SuppressLint({"HandlerLeak"})
public class InstallHelper {
    public static InstallHelper instance;
    public static Context appContext;
    public static PackageManager packageManager;
    // Packages queued but not yet handed to the installer; every access synchronizes on the set
    // itself.
    public static HashSet<String> pendingPackages;
    public InstallHelper.InstallListener listener;
    public static InstallHelper.InstallHandler installHandler;
    public static HandlerThread installThread;
    // Package name mapped to the APK path passed to the installer, kept so that file can be
    // deleted later.
    public static Hashtable<String, String> installPaths;
    // Package name mapped to the source XAPK path, for packages extracted from one.
    public static Hashtable<String, String> copiedApks;
    // Matches the literal 32 used when posting and handling install messages.
    public final int installWhat = 32;

    public InstallHelper() {
    }

    // Packs package details into an Intent under the keys state, packageName, versionCode and
    // filePath.
    public static Intent getPackageIntent(String action, int state, String packageName, int versionCode, String filePath) {
        Intent intent = new Intent(action);
        intent.putExtra("state", state);
        intent.putExtra("packageName", packageName);
        intent.putExtra("versionCode", versionCode);
        intent.putExtra("filePath", filePath);
        return intent;
    }

    // Lazily creates the instance; init() is a separate call.
    public static InstallHelper getInstance() {
        if (instance == null) {
            instance = new InstallHelper();
        }

        return instance;
    }

    // The null checks let this run before init(). For a package installed from an XAPK, both the
    // extracted APK and the original XAPK are deleted.
    public void removeInstallRecord(String packageName) {
        if (installPaths != null && installPaths.containsKey(packageName)) {
            String path = installPaths.remove(packageName);
            FileUtils.deleteFile(path);
        }

        if (copiedApks != null && copiedApks.containsKey(packageName)) {
            FileUtils.deleteFile(copiedApks.remove(packageName));
        }

    }

    public final void doInstall(String filePath, String packageName, int versionCode) {
        if (!SdkContext.getAppContext().getPackageName().equals(packageName)) {
            ApkInstaller.install(appContext, filePath);
            synchronized (pendingPackages) {
                // Clearing the pending mark lets the same package be queued again; the listener is
                // called right after ApkInstaller.install returns.
                pendingPackages.remove(packageName);
            }
            installPaths.put(packageName, filePath);
            if (this.listener != null) {
                this.listener.onInstalled(filePath, packageName, versionCode);
            }
        } else {
            ApkInstaller.install(appContext, filePath);
            synchronized (pendingPackages) {
                pendingPackages.remove(packageName);
            }
            installPaths.put(packageName, filePath);
            if (this.listener != null) {
                this.listener.onInstalled(filePath, packageName, versionCode);
            }
        }

    }

    // Call once before any install. Calling it again replaces the maps and starts another thread,
    // dropping the earlier records.
    public void init(Context context) {
        appContext = context;
        packageManager = appContext.getPackageManager();
        pendingPackages = new HashSet<>();
        installPaths = new Hashtable<>();
        copiedApks = new Hashtable<>();
        // Install messages run one at a time on this thread's looper, in the order they were
        // posted.
        installThread = new HandlerThread("InstallHelper " + this.getClass().getSimpleName());
        installThread.start();
        installHandler = new InstallHandler(installThread.getLooper());
    }

    public void install(String filePath) {
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            // The suffix check is case-sensitive, so a name ending in .XAPK is treated as a plain
            // APK.
            if (filePath.endsWith(".xapk")) {
                this.installXapk(filePath);
            } else {
                this.installApk(filePath);
            }
        } else {
            ToastUtils.showToastRes(StringIds.install_file_missing);
        }

    }

    // An empty or missing path returns with no notice, unlike install().
    public void installApk(String filePath) {
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            // Parsing gives the package name and version code carried in the message; null means
            // the archive could not be parsed.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath, 0);
            if (packageInfo == null) {
                ToastUtils.showToastRes(StringIds.install_parse_failed);
                return;
            }

            String packageName = packageInfo.packageName;
            int versionCode = packageInfo.versionCode;
            // A package that is already queued is turned away with a notice, so it is never queued
            // twice through this path.
            if (this.isPending(packageName)) {
                ToastUtils.showToastRes(StringIds.install_already_pending);
                return;
            }

            synchronized (pendingPackages) {
                pendingPackages.add(packageName);
            }
            // The message is handled on installThread, not on the caller's thread.
            Message message = installHandler.obtainMessage();
            message.what = 32;
            Bundle bundle = new Bundle();
            bundle.putString("filePath", filePath);
            bundle.putString("packageName", packageName);
            bundle.putInt("versionCode", versionCode);
            message.setData(bundle);
            installHandler.sendMessage(message);
        }

    }

    // Extraction runs on a new thread; an unparsable apk shows a notice, any other failure is
    // only printed, and nothing is installed.
    public void installXapk(final String xapkPath) {
        ToastUtils.showToast("正在复制数据文件，请稍候...");
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the archive on every exit, including the early return.
                try (ZipFile zipFile = new ZipFile(xapkPath)) {
                    String apkPath = "";
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();

                    while(entries.hasMoreElements()) {
                        ZipEntry entry = (ZipEntry)entries.nextElement();
                        // Entries whose names start with Android, e.g. Android/obb/..., are copied
                        // below PathConfig.rootPath and keep their relative path.
                        if (entry.getName().startsWith("Android") && !entry.isDirectory()) {
                            String targetPath = PathConfig.rootPath + "/" + entry.getName();
                            // Entries whose canonical target would fall outside the base
                            // directory, such as names containing ../, are skipped.
                            if (!InstallHelper.isWithin(PathConfig.rootPath + "/", targetPath)) {
                                continue;
                            }
                            FileUtils.createFile(targetPath);
                            FileUtils.writeFile(targetPath, zipFile.getInputStream(entry));
                        } else if (entry.getName().endsWith(".apk")) {
                            String targetPath = PathConfig.apkDir + entry.getName();
                            if (!InstallHelper.isWithin(PathConfig.apkDir, targetPath)) {
                                continue;
                            }
                            apkPath = targetPath;
                            FileUtils.writeFile(apkPath, zipFile.getInputStream(entry));
                        }
                    }

                    // If parsing fails, the extracted APK is deleted. An empty apkPath means no
                    // APK entry was written, so there is nothing to delete.
                    PackageInfo archiveInfo = InstallHelper.packageManager.getPackageArchiveInfo(apkPath, 0);
                    if (archiveInfo == null) {
                        ToastUtils.showToastRes(StringIds.install_parse_failed);
                        if (!TextUtils.isEmpty(apkPath)) {
                            FileUtils.deleteFile(apkPath);
                        }
                        return;
                    }
                    String packageName = archiveInfo.packageName;
                    // Recorded before installApk so that removeInstallRecord can later delete the
                    // source XAPK as well.
                    InstallHelper.copiedApks.put(packageName, xapkPath);
                    // installApk runs on this extraction thread, parses the APK again and queues
                    // it like any other.
                    InstallHelper.this.installApk(apkPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })).start();
    }

    public boolean isPending(String packageName) {
        synchronized (pendingPackages) {
            return pendingPackages.contains(packageName);
        }
    }

    // Compares canonical paths, so .. and symbolic links are resolved first. The trailing
    // separator keeps a sibling with a shared prefix from matching: base /sd/apk/ rejects
    // /sd/apkx/a.apk.
    private static boolean isWithin(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return new File(path).getCanonicalPath().startsWith(base);
    }

    public void setListener(InstallHelper.InstallListener listener) {
        this.listener = listener;
    }

    public interface InstallListener {
        void onInstalled(String filePath, String packageName, int versionCode);
    }

    // Processes install messages on the install thread's looper.
    public final class InstallHandler extends Handler {
        public InstallHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 32) {
                Bundle data = message.getData();
                String filePath = data.getString("filePath");
                String packageName = data.getString("packageName");
                int versionCode = data.getInt("versionCode");
                String name = packageName;
                // A missing package name becomes empty because Hashtable rejects null keys in
                // doInstall's installPaths.put.
                if (packageName == null) {
                    name = "";
                }

                InstallHelper.this.doInstall(filePath, name, versionCode);
            }

        }
    }
}
