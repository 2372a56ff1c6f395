package app.price;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import core.AppContext;

/**
 * The second copy of the device id (besides SharedPreferences): a file "uuid" in the app's
 * external files folder, which survives the preferences being cleared. The sign-in status answer
 * (10303) is read into this type too; its {@code status} is 1 when there is something to show.
 */
public class UuidStore {

    private static final UuidStore INSTANCE = new UuidStore();

    @SerializedName("status")
    public int status;

    public static UuidStore getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    private static File file() {
        Context context = AppContext.getContext();
        File dir = context == null ? null : context.getExternalFilesDir(null);
        return dir == null ? null : new File(dir, "uuid");
    }

    public void saveUuid(String uuid) {
        File f = file();
        if (f == null || uuid == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(uuid.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The stored id, or "" when there is none. */
    public String readUuid() {
        File f = file();
        if (f == null || !f.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] b = new byte[(int) f.length()];
            int n = in.read(b);
            return n <= 0 ? "" : new String(b, 0, n, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }
}
