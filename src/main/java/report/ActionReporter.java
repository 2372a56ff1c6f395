package report;

import stats.Analytics;

/** Download and install steps of an app, sent as {@link Analytics} events. */
public class ActionReporter {

    /** E.g. "ACTION_DOWNLOAD_FINISH" with the app id and version code. */
    public static void report(String eventId, String appId, String versionCode) {
        Analytics.onEvent(eventId, appId, versionCode);
    }
}
