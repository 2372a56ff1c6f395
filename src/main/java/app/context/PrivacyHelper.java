/*
 * Sets up the PrivacySentry library in visitor mode and leaves that mode once the user has
 * confirmed the privacy policy. init turns the visitorMode flag on, configures and starts the
 * library, then checks the stored consent. applyVisitorMode acts only while the flag is true and
 * can also be called on its own when consent arrives later.
 */
package app.context;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.price.AppSettings;

import com.yl.lib.sentry.hook.PrivacyResultCallBack;
import com.yl.lib.sentry.hook.PrivacySentry;
import com.yl.lib.sentry.hook.PrivacySentryBuilder;

public class PrivacyHelper {

    public static boolean visitorMode = false;


    public static void init(Application context) {
        setVisitorMode(true);
        // The watch time is 20 * 60 * 1000 ms, twenty minutes; file output is off and the result
        // callback ignores its report.
        PrivacySentryBuilder builder = new PrivacySentryBuilder()
                .configResultFileName("btgo_privacy_sentry") //配置结果文件名
                .configVisitorModel(true)
                .enableFileResult(false)
                .configWatchTime(20 * 60 * 1000)
                .configResultCallBack(new PrivacyResultCallBack() {
                    @Override
                    public void onResultCallBack(@NonNull String getResultInfo) {
                    }
                });
        builder.setDebug(false);
        PrivacySentry.Privacy.INSTANCE.init(context, builder);

        checkVisitorMode(context);
    }

    public static void checkVisitorMode(Context context) {
        if (AppSettings.getInstance(context).hasConfirmedPrivacyPolicy()) {
            applyVisitorMode();
        }
    }

    public static void applyVisitorMode() {
        if (!visitorMode) {
            return;
        }
        PrivacySentry.Privacy.INSTANCE.updatePrivacyShow();
        PrivacySentry.Privacy.INSTANCE.closeVisitorModel();
    }


    public static void setVisitorMode(boolean visitorMode) {
        PrivacyHelper.visitorMode = visitorMode;
    }


}
