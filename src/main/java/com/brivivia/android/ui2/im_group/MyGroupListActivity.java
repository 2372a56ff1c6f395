/*
 * Hosts two tabs in layout_frame: the user's group conversations and recommended groups.
 * currentTab records which one is shown, starting at -1 so the showMyGroups call in onCreate
 * commits its fragment. Each show method returns early when its tab is already current and
 * otherwise replaces the frame with a newly created fragment. The presenter is asked to check the
 * user's groups on every fragment resume and after group updates, while leave, kick and notice
 * events are forwarded to the group list fragment.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import presenter.MyGroupListPresenter;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMyGroupListBinding;
import com.brivivia.android.imlib.base.bean.IMGroupNoticeInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 我的群聊
 */
public class MyGroupListActivity extends BaseGroupActivity<MyGroupListPresenter> implements MyGroupListPresenter.Callback {

    public AppActivityMyGroupListBinding binding;

    /**
     * -1 before any tab is shown, 0 for my groups, 1 for recommended groups.
     */
    public int currentTab = -1;
    public MyGroupListFragment groupListFragment;
    public RecommendGroupChatFragment recommendFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle("我的群聊");
        showTitleDivider(false);
        showMyGroups();
    }

    @Override
    public View createContentView() {
        binding = AppActivityMyGroupListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (mPresenter != null) {
            mPresenter.checkMyGroups();
        }
    }

    /**
     * Removes the left group's conversation from the list fragment, if one has been created.
     */
    @Override
    public void onSelfLeave(String groupId) {
        super.onSelfLeave(groupId);
        if (groupListFragment != null) {
            groupListFragment.deleteGroupConversion(groupId);
        }
    }

    @Override
    public void onSelfKicked(String groupId) {
        super.onSelfKicked(groupId);
        if (groupListFragment != null) {
            groupListFragment.deleteGroupConversion(groupId);
        }
    }

    @Override
    public void onGroupUpdated() {
        super.onGroupUpdated();
        if (mPresenter != null) {
            mPresenter.checkMyGroups();
        }
    }

    @Override
    public MyGroupListPresenter createPresenter() {
        return new MyGroupListPresenter(this);

    }

    /**
     * Calling it twice in a row commits only once, because the second call finds currentTab
     * already 0; switching back from the recommended tab builds a new fragment instance.
     */
    @Override
    public void showMyGroups() {

        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (currentTab == 0) {
            return;
        }

        currentTab = 0;
        groupListFragment = createGroupListFragment();
        if (groupListFragment == null) {
            return;
        }

        // The fragment replaces whatever is in layout_frame. A
        // commit made after state is saved may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_frame, groupListFragment)
                .commitAllowingStateLoss();

    }

    @NonNull
    public static MyGroupListFragment createGroupListFragment() {
        return new MyGroupListFragment();
    }

    @NonNull
    public static RecommendGroupChatFragment createRecommendFragment() {
        return new RecommendGroupChatFragment();
    }

    /**
     * Mirrors showMyGroups for tab 1; groupListFragment keeps its last reference after this
     * switch.
     */
    @Override
    public void showRecommendGroups() {

        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (currentTab == 1) {
            return;
        }

        currentTab = 1;
        recommendFragment = createRecommendFragment();
        if (recommendFragment == null) {
            return;
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_frame, recommendFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Redraws the conversation list after a notice; ignored after teardown or before the list
     * fragment exists.
     */
    @Override
    public void onGroupNoticeReceived(IMGroupNoticeInfo<V2TIMMessage> info) {

        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (groupListFragment == null) {
            return;
        }
        groupListFragment.refreshList();
    }
}
