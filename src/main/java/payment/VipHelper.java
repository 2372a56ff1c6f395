package payment;

import api.remote.UserProfile;
import app.popup.SdkNavigator;
import app.popup.TaskRunner;

/** VIP actions shared by the pay and service screens. */
public class VipHelper {

    /** Reloads the user's profile (802) in the background, e.g. after a VIP purchase. */
    public static void refresh() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                new UserProfile().request();
            }
        });
    }

    /** Opens the VIP service page. */
    public static void openVipService() {
        SdkNavigator.openVipService();
    }
}
