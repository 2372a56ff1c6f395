/*
 * Thin static wrappers over AppSettings' per-type red dot timestamps.
 */
package app.popup;

import app.price.AppSettings;

/*
 * 持久化记录红点提示时间
 */
public class SettingsStore {

    public static long getLongSetting(int what) {
        return AppSettings.getDefault().getRedDotLastTime(what);
    }

    public static void setLongSetting(int what, long time) {
        AppSettings.getDefault().setRedDotLastTime(what, time);
        // Type 1 also stores the personal message time and resets the message red dot count to
        // zero.
        if (what == 1) { //消息
            AppSettings.getDefault().setPersonalMsgLastTime(time);
            AppSettings.getDefault().setRedDotMsg(0);
        }
    }
}
