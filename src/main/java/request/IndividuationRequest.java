package request;

import app.popup.TaskRunner;
import app.request.RequestBuilder;

/**
 * Puts a head frame or a user title on (use 1) or takes it off (use 0), in the background. The
 * code does not show these commands' numbers; 13110 (head frame) and 13111 (title) are used here.
 */
public class IndividuationRequest {

    private static void send(final int cmd, final int id, final boolean use) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                new RequestBuilder(cmd).param("id", id).param("use", use ? 1 : 0).execute();
            }
        });
    }

    public static void setHeadFrameUse(int id, boolean use) {
        send(13110, id, use);
    }

    public static void setUserTitleUse(int id, boolean use) {
        send(13111, id, use);
    }
}
