package presenter;

import com.brivivia.android.ui2.im_group.bean.GroupUserBean;

import java.util.ArrayList;
import java.util.List;

import grouppresenter.GroupPresenter;

/**
 * Lists a group's members and filters them by nickname. The member list comes from the IM
 * service; no IM service is linked in this build (see stubs/java/com/tencent), so loading fails
 * and there are no members to show or filter.
 */
public class GroupUserListPresenter extends GroupPresenter<GroupUserListPresenter.Callback> {

    public final String groupId;

    public GroupUserListPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    public void loadUsers() {
        postToUi(() -> view.onLoadUsersFailed("功能暂未开放", -1));
    }

    public void showAllUsers() {
        view.onLoadUsersSuccess(new ArrayList<GroupUserBean>());
    }

    public void search(String content) {
        view.onSearchResult(content, new ArrayList<GroupUserBean>());
    }

    public interface Callback extends GroupPresenter.GroupView {
        void onLoadUsersFailed(String message, int errorCode);

        void onLoadUsersSuccess(List<GroupUserBean> groupUsers);

        void onSearchResult(String content, List<GroupUserBean> groupUsers);
    }
}
