package presenter;

import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;

import grouppresenter.GroupListPresenter;
import imgroup.GroupNoticeReadManager;
import util.EventBus;

/**
 * A group's notices, page by page, and "mark all read". The notices are served by a command the
 * code does not show, so every page load fails (the list shows its error state).
 */
public class GroupNoticeListPresenter extends GroupListPresenter<GroupNoticeListPresenter.Callback, GroupNoticeInfo> {

    public final String groupId;

    public GroupNoticeListPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        EventBus.post(action, (Object) null);
    }

    /** Marks read every notice of the page shown last whose time (seconds) is not after time (ms). */
    public void setAllNoticeRead(String groupId, long time) {
        if (lastResult == null || lastResult.getList() == null) {
            return;
        }
        for (GroupNoticeInfo notice : lastResult.getList()) {
            if (notice.getTime() * 1000L <= time) {
                GroupNoticeReadManager.getInstance().setRead(groupId, notice.getNoticeId(), true);
            }
        }
    }

    public interface Callback extends GroupListPresenter.GroupListView<GroupNoticeInfo> {
    }
}
