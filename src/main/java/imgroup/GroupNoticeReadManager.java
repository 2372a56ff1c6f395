package imgroup;

import com.brivivia.framework.base.BaseApplication;

import app.prefs.PrefsBase;

/**
 * Which group notices the user has opened, kept per group and notice id in the app's
 * preferences so the red dot of the notice shortcut survives restarts.
 */
public class GroupNoticeReadManager extends PrefsBase {

    private static GroupNoticeReadManager instance;

    public GroupNoticeReadManager() {
        super(BaseApplication.getAppContext(), "group_notice_read");
    }

    public static synchronized GroupNoticeReadManager getInstance() {
        if (instance == null) {
            instance = new GroupNoticeReadManager();
        }
        return instance;
    }

    public boolean isNoticeRead(String groupId, String noticeId) {
        return getBoolean(groupId + "_" + noticeId, false);
    }

    public void setRead(String groupId, String noticeId, boolean read) {
        putBoolean(groupId + "_" + noticeId, read);
    }
}
