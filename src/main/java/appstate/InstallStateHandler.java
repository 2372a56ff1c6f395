package appstate;

import util.LocalBroadcaster;

import com.brivivia.android.common.core.Actions;

import installer.InstallManager;

public class InstallStateHandler implements InstallManager.InstallStateListener {
    @Override
    public void onInstallStateChanged(String filePath, String packageName, int state) {
        // Relays every install state change unchanged as a local INSTALL_STATE_CHANGED broadcast.
        LocalBroadcaster.send(InstallManager.buildStateIntent(Actions.INSTALL_STATE_CHANGED, 4, packageName, state, filePath));
    }
}
