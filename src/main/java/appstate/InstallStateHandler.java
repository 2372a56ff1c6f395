package appstate;

import util.LocalBroadcaster;

import com.brivivia.android.common.core.Actions;

import app.popup.InstallHelper;

public class InstallStateHandler implements InstallHelper.InstallListener {
    @Override
    public void onInstalled(String filePath, String packageName, int versionCode) {
        // Relays every install handed to the system installer as a local INSTALL_STATE_CHANGED broadcast.
        LocalBroadcaster.send(InstallHelper.getPackageIntent(Actions.INSTALL_STATE_CHANGED, 4, packageName, versionCode, filePath));
    }
}
