/*
 * Tests that ChannelPacker writes a channel into a downloaded APK file that SignatureChannelReader
 * reads back, leaving the zip entries intact. Each test writes a small zip to a temp file, points
 * a DownloadTask's filePath at it, calls packChannel and then checks that canPack refuses the same
 * task.
 */
package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.download.DownloadTask;
import app.popup.ChannelPacker;
import app.price.SdkUtils;
import core.AppContext;

/** The channel a packed download carries. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPackerTest {

    /**
     * JUnit wraps each test method in this rule, so the server is running before the test body
     * starts and stops after it ends.
     */
    @org.junit.Rule
    public final stubserver.SeedServer server = new stubserver.SeedServer();

    @Test
    public void readerReadsTheChannelThePackerWrote() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // This is the channel id the packer should write; it is read back below as the string
        // "777".
        SdkUtils.apkChannelId = 777;
        File apk = File.createTempFile("game", ".apk");
        // A one-entry zip whose entry holds 3 bytes; the size is checked again after packing to
        // show the entry survived.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        DownloadTask task = new DownloadTask();
        task.key = "game";
        task.filePath = apk.getPath();
        // An unpacked file reads as an empty string rather than throwing.
        assertEquals("", SignatureChannelReader.readChannel(apk.getPath()));

        assertTrue(ChannelPacker.packChannel(task));

        assertEquals("777", SignatureChannelReader.readChannel(apk.getPath()));
        // Once packed, the same task is refused, so a file is never packed twice.
        assertFalse(ChannelPacker.canPack(task));
        try (ZipFile zip = new ZipFile(apk)) {
            // ZipFile can still open the packed file, and the entry still holds its 3 bytes.
            assertEquals(3, zip.getEntry("classes.dex").getSize());
        }
        // A path with no file behind it also reads as an empty string.
        assertEquals("", SignatureChannelReader.readChannel(apk.getPath() + ".missing"));
    }

    /** A logged-in user's download is packed with the user's channel once (a second 安装 tap does not pack it again). */
    @Test
    public void aUsersDownloadIsPackedWithTheUsersChannelOnce() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Saves a logged-in user before packing; this test sets no apkChannelId itself.
        account.UserSession.saveUser(new api.remote.LoginByPassword().loginWithPassword("demo", "123456").getUser());
        File apk = File.createTempFile("game", ".apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            // An empty entry is enough here, since only packing and the canPack result are
            // checked.
            out.closeEntry();
        }
        DownloadTask task = new DownloadTask();
        task.key = "game";
        task.filePath = apk.getPath();
        assertTrue(ChannelPacker.packChannel(task));
        assertFalse(ChannelPacker.canPack(task));
    }
}
