package api.remote;

import java.util.Collections;

import app.price.SdkUtils;

/**
 * Asks for the newest app version, sending the running version code; the data is the UpdateInfo
 * JSON of a newer version, and a failure's message (e.g. already the newest) is what a manual
 * check shows. The code does not show this command's number; 811 is used here.
 */
public class UpdateCheckRequest extends CommandRequest {

    public UpdateCheckRequest send() {
        sendCommand(811, Collections.singletonMap("versioncode", SdkUtils.getVersionCode()));
        return this;
    }
}
