package api.remote;

/**
 * Asks for the newest app version; the data is the UpdateInfo JSON. The code does not show this
 * command's number; 811 is used here.
 */
public class UpdateCheckRequest extends CommandRequest {

    public UpdateCheckRequest send() {
        sendCommand(811, null);
        return this;
    }
}
