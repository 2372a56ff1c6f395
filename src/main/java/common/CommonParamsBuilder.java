package common;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import app.price.SdkUtils;

/**
 * The parameters sent with every request besides the command batch: the platform (1 = Android),
 * device model and OS, the APK's channel, and who is asking (userid, username, token; empty when
 * logged out). The server tells the user from these, since most commands carry no user id.
 */
public class CommonParamsBuilder {

    public Map<String, Object> build() {
        Map<String, Object> m = new HashMap<>();
        m.put("platform", 1);
        m.put("model", Build.MODEL);
        m.put("osvc", Build.VERSION.SDK_INT);
        m.put("osvn", Build.VERSION.RELEASE);
        m.put("chl", SdkUtils.getApkChannelId());
        m.put("userid", UserSession.getUserId());
        m.put("username", UserSession.getUserName());
        m.put("token", UserSession.getToken());
        return m;
    }
}
