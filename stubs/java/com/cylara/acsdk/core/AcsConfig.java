// Stands in for the streaming player SDK's settings (com.cylara.acsdk), a vendor renderer not on
// any registry: only the data folder it keeps its files in.
package com.cylara.acsdk.core;

import com.cylara.utils.ContextHolder;

import java.io.File;

/** The player's settings; its data folder is "acsdk" under the app's files folder. */
public final class AcsConfig {

    public static String getDataDir() {
        File dir = new File(ContextHolder.getContext().getFilesDir(), "acsdk");
        dir.mkdirs();
        return dir.getPath();
    }
}
