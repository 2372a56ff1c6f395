package modules;

import app.api.SplashConfigTasks;
import app.common.AppManager;
import app.util2.RedDotManager;

/**
 * Brings up what the box needs when a game opens it through the SDK, where the splash start is
 * skipped: the download service, the remote config and the red-dot counts.
 */
public final class SdkModuleManager {

    private static final SdkModuleManager INSTANCE = new SdkModuleManager();

    private SdkModuleManager() {
    }

    public static SdkModuleManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        AppManager.getInstance().initDownloadService();
    }

    public void requestConfig() {
        SplashConfigTasks.loadAppConfigDefault();
    }

    public void requestData() {
        RedDotManager.getInstance().fetchRedDots();
    }
}
