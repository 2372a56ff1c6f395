package com.zallevan.client.request.cpc;

import android.os.Bundle;

import com.sq.api.core.callbak.RequestCallback;

import java.io.IOException;

/**
 * The cloud client API's calls shared by its implementations. Each call with a callback hands it
 * the answer (or the failure) and returns the body of an HTTP 200 answer, else null.
 */
public interface BaseApi {

    /** Registers the API client; must run before any call. */
    void initSdk(boolean isTest);

    /** Restarts the user's cloud phone. */
    String requestReboot(Bundle params, RequestCallback callback);

    /** The user's cloud phone address (device mapping). */
    String requestUserPhoneIp(Bundle params, RequestCallback callback);

    /** The apps the group may not install (black/white list). */
    String requestInstallBlackList(Bundle params, RequestCallback callback);

    /** Records the codec the device decodes with. */
    String requestRecordCodec(Bundle params);

    /** The current system announcement. */
    String requestSystemAnnouncement(Bundle params, RequestCallback callback);

    String requestRenewalClientToken(Bundle params, RequestCallback callback);

    /** Reports a log file uploaded to object storage. */
    String requestReportObsLogRecord(Bundle params, RequestCallback callback);

    /** Tells the server a screenshot was taken (screenshot frequency). */
    String requestNotifyScreenshot(Bundle params, RequestCallback callback);

    /** The app's language strings (JSON); a failed download is thrown. */
    String downloadI18LanguageConfig(String packageName, String lang, Bundle params) throws IOException;
}
