package presenter;

import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.ui2.im_group.bean.GroupUserBean;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import grouppresenter.GroupPresenter;

/**
 * Lists a group's members and filters them by nickname. The member list comes from the IM
 * service (in this build the in-process stand-in, stubs/java/com/tencent/imsdk/v2/V2TIMManager),
 * which gives it only to a member of the group; the filter searches the members last loaded.
 */
public class GroupUserListPresenter extends GroupPresenter<GroupUserListPresenter.Callback> {

    public final String groupId;
    private final List<GroupUserBean> users = new ArrayList<>();

    public GroupUserListPresenter(Callback view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    public void loadUsers() {
        List<V2TIMGroupMemberFullInfo> members = V2TIMManager.getInstance().getGroupMemberList(groupId);
        postToUi(() -> {
            if (members == null) {
                view.onLoadUsersFailed("未加入该群", -1);
                return;
            }
            users.clear();
            for (V2TIMGroupMemberFullInfo member : members) {
                users.add(new GroupUserBean(new IMUserInfo(member.getUserID(), member.getNickName())));
            }
            showAllUsers();
        });
    }

    public void showAllUsers() {
        view.onLoadUsersSuccess(new ArrayList<>(users));
    }

    public void search(String content) {
        List<GroupUserBean> found = new ArrayList<>();
        for (GroupUserBean user : users) {
            if (user.getUserInfo().getNickName().contains(content)) {
                found.add(user);
            }
        }
        view.onSearchResult(content, found);
    }

    public interface Callback extends GroupPresenter.GroupView {
        void onLoadUsersFailed(String message, int errorCode);

        void onLoadUsersSuccess(List<GroupUserBean> groupUsers);

        void onSearchResult(String content, List<GroupUserBean> groupUsers);
    }
}
