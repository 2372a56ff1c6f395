package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Runs the app the way a device would: the stand-in server answers (it is up before the app's
 * start-up requests, as on a device), Robolectric is the host that starts the launcher and then whatever activity the app starts next. Each screen's visible texts
 * are printed and a picture of it is saved under target/screens/. It taps nothing unless asked:
 * with -Dapp.accept=true it taps "同意并继续" on the privacy dialog and leaves the first-launch guide.
 * Classes are looked up by name, so a screen that is not in the build yet is reported, not fatal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private static final boolean ACCEPT = Boolean.getBoolean("app.accept");
    private static StubServer server;
    private int shots;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Intent next = new Intent().setClassName("com.brivivia.android",
                "com.brivivia.android.ui.activity.SplashActivity");
        for (int screen = 0; next != null && screen < 4; screen++) {
            next = show(next);
        }
    }

    /** Starts one activity, lets it work, reports it; returns the activity it started, if any. */
    @SuppressWarnings("unchecked")
    private Intent show(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Activity activity;
        try {
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
        } catch (Throwable e) {
            System.out.println("== " + name + ": cannot start: " + e);
            return null;
        }
        Dialog seen = null;
        for (int i = 0; i < 40; i++) {
            idle(200);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                report(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                report(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                if (!ACCEPT || !tap(dialog.getWindow().getDecorView(), "同意并继续")) {
                    System.out.println(ACCEPT ? "(waiting on the dialog)"
                            : "(waiting on the dialog; run with -Dapp.accept=true to accept)");
                    return null;
                }
            }
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                if (seen == null) {
                    report(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                }
                return started;
            }
        }
        report(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        if (ACCEPT && name.endsWith("GuideActivity")) {
            activity.onBackPressed();
            return shadowOf(activity).getNextStartedActivity();
        }
        return null;
    }

    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(50);
    }

    /** Prints the visible texts of a window and saves its picture. */
    private void report(String title, View root) throws Exception {
        System.out.println("== " + title);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.print(texts);
        // One layout pass at the window's size (480x800 if it has none yet) before drawing.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, title));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [picture " + file + "]");
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
