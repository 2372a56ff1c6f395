/*
 * Rewrites a downloaded package file so that it carries a channel marker. packChannel copies every
 * zip entry of the saved file into a sibling ".temp" file, adds one empty entry named
 * SignatureChannelReader.PREFIX plus the channel id, then renames the temp file over the original.
 * canPack decides whether packing may start. The static packingKeys set records which tasks are
 * mid-pack. A state broadcast goes out when packing starts and again when it ends, so listeners
 * can re-query isPacking.
 */
package app.popup;

import android.content.Intent;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import channel.SignatureChannelReader;
import app.price.SdkUtils;
import core.AppContext;
import account.UserSession;
import log.Logger;
import app.download.DownloadTask;
import utils.FileUtils;
import util.LocalBroadcaster;

public class ChannelPacker {

    /**
     * Keys of tasks being packed right now. packChannel adds the key at its start and removes it
     * in its finally block, so the key is cleared whether packing succeeds or fails.
     */
    public static HashSet<String> packingKeys = new HashSet<>();

    public static boolean packChannel(DownloadTask downloadTask) {
        Logger.log("subpack", "--开始分包：" + downloadTask.getSavePath());
        // The key is added before the first broadcast, so receivers that call isPacking in
        // response see true.
        packingKeys.add(downloadTask.getKey());

        // Both broadcasts carry the task's current state and errorType -1. Only the contents of
        // packingKeys differ between them.
        LocalBroadcaster.send(buildStateIntent(downloadTask.getKey(), downloadTask.getState(), -1));
        String channel;
        // A logged-in user's channel id is used first. Otherwise the channel read from this app's
        // own package is converted with String.valueOf.
        if (UserSession.isLoggedIn()) {
            channel = UserSession.getChannelId();
        } else {
            channel = String.valueOf(SdkUtils.getApkChannelId());
        }
        String sourcePath = downloadTask.getSavePath();
        // The source file stays intact until the copy has fully succeeded. For example,
        // /x/game.apk is copied to /x/game.apk.temp and only replaced by the rename.
        String tempPath = sourcePath + ".temp";
        ZipFile zipFile = null;
        ZipOutputStream zipOutputStream = null;
        try {


            zipFile = new ZipFile(new File(sourcePath));
            zipOutputStream = new ZipOutputStream(new FileOutputStream(new File(tempPath)));
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                InputStream inputStream = zipFile.getInputStream(zipEntry);
                // Only the name is carried over, so the output stream computes the size and CRC of
                // the new entry itself instead of reusing the source entry's metadata.
                ZipEntry outZE = new ZipEntry(zipEntry.getName());
                zipOutputStream.putNextEntry(outZE);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, len);
                }
                zipOutputStream.closeEntry();
            }
            // 写入渠道标记文件
            ZipEntry addFileZf = new ZipEntry(SignatureChannelReader.PREFIX + channel);
            // The marker entry has no content; the channel lives only in its name. For example, a
            // channel of 1234 yields the entry PREFIX + "1234".
            zipOutputStream.putNextEntry(addFileZf);
            zipOutputStream.closeEntry();
            // Both zip handles are closed before the rename, so the temp file is complete and the
            // source is no longer held open when it is replaced.
            zipOutputStream.close();
            zipFile.close();
            // On a failed rename the temp file is deleted and false is returned. The finally block
            // still clears the key and broadcasts.
            if (!FileUtils.rename(tempPath, sourcePath)) {
                onPackFailed(tempPath, "rename file error");
                return false;
            }
            Logger.log("subpack", "--分包完成，渠道ID=" + channel);
        } catch (Exception e) {
            // Either handle may still be null if the exception came from opening it. closeQuietly
            // skips nulls.
            closeQuietly(zipOutputStream);
            closeQuietly(zipFile);
            onPackFailed(tempPath, e.getMessage());
            return false;
        } finally {
            // Runs on every exit path, including the early return after a failed rename and the
            // catch return.
            packingKeys.remove(downloadTask.getKey());
            LocalBroadcaster.send(buildStateIntent(downloadTask.getKey(), downloadTask.getState(), -1));
        }
        return true;
    }

    /**
     * Returns true only if no pack for this key is running, the config is absent or its subpack
     * switch equals 1, and the file's channel reads as 0. A missing config therefore does not
     * block packing.
     */
    public static boolean canPack(DownloadTask task) {
        if (isPacking(task.getKey())) return false;
        if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
            if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getOpenClientSubpack() != 1) {
                return false;
            }
        }
        long channelId = SdkUtils.readChannelFromApk(task.getSavePath());
        return channelId == 0;
    }

    /**
     * The action is scoped to this app: its package name plus ".ACTION_DOWNLOAD_STATE_CHANGED".
     * The extras are "key", "fileState" and "errorType".
     */
    public static Intent buildStateIntent(String key, int fileState, int errorType) {
        String actionName = AppContext.getContext().getPackageName() + ".ACTION_DOWNLOAD_STATE_CHANGED";
        Intent intent = new Intent(actionName);
        intent.putExtra("key", key);
        intent.putExtra("fileState", fileState);
        intent.putExtra("errorType", errorType);
        return intent;
    }

    /**
     * Only the temp file is deleted, so the original download is left as it was. errorMsg may be
     * null when it comes from getMessage.
     */
    public static void onPackFailed(String tempFilePath, String errorMsg) {
        FileUtils.delete(tempFilePath);
        Logger.log("subpack", "--分包出错，errorMsg=" + errorMsg);
    }

    public static boolean isPacking(String key) {
        return packingKeys.contains(key);
    }

    /**
     * Close failures are swallowed so that cleanup in the catch path cannot throw and skip
     * onPackFailed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }


}
