package utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import log.Logger;

/** File helpers on paths: exists, create, delete, rename, copy, write a stream, name parts. */
public class FileUtils {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean exists(String path) {
        return isFileExists(path);
    }

    public static boolean fileExists(String path) {
        return isFileExists(path);
    }

    /** Deletes the file (or the directory with its contents); true when nothing is left there. */
    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteRecursively(new File(path));
    }

    public static boolean delete(String path) {
        return deleteFile(path);
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /** Makes the file, and its parent directories, when it isn't there; true when it exists after. */
    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        try {
            return (parent == null || parent.exists() || parent.mkdirs()) && file.createNewFile();
        } catch (IOException e) {
            Logger.log("create " + path + ": " + e.getMessage());
            return false;
        }
    }

    /** Moves the file to the new path, replacing what is there. */
    public static boolean rename(String from, String to) {
        File target = new File(to);
        if (target.exists() && !target.delete()) {
            return false;
        }
        return new File(from).renameTo(target);
    }

    /** Writes the stream to the file (made with its directories when missing) and closes it. */
    public static boolean writeFile(String path, InputStream in) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            Logger.log("write " + path + ": " + e.getMessage());
            return false;
        }
    }

    public static boolean copyFile(String from, String to) {
        try {
            return writeFile(to, new FileInputStream(from));
        } catch (IOException e) {
            Logger.log("copy " + from + ": " + e.getMessage());
            return false;
        }
    }

    public static boolean copy(String from, String to) {
        return copyFile(from, to);
    }

    /** The last part of a path or URL, without a query. */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int query = path.indexOf('?');
        String p = query >= 0 ? path.substring(0, query) : path;
        return p.substring(p.lastIndexOf('/') + 1);
    }

    /** The name's extension without the dot, lower case; "" when it has none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
    }

    /** The MIME type for the extension; "application/octet-stream" when unknown. */
    public static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path));
        return type != null ? type : "application/octet-stream";
    }
}
