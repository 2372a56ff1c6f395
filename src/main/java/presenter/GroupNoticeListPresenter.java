package presenter;

import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;

import api.remote.PagedList;
import app.popup.TaskRunner;
import grouppresenter.GroupListPresenter;
import imgroup.GroupNoticeReadManager;
import util.EventBus;

/**
 * A group's notices, page by page, and "mark all read". The list's command is not in the code;
 * this build uses 19806 (groupid; a page of notices, 10 a page).
 */
public class GroupNoticeListPresenter extends GroupListPresenter<GroupNoticeListPresenter.Callback, GroupNoticeInfo> {

    public final String groupId;

    public GroupNoticeListPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    @Override
    public void loadList(String action, int page, String lastId) {
        TaskRunner.postTask(() -> {
            PagedList<GroupNoticeInfo> request = new PagedList<>();
            request.put("groupid", groupId);
            request.request(19806, page, lastId, 10, GroupNoticeInfo.class);
            EventBus.post(action, request.isSuccess() ? request.getCallback() : null);
        });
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
