/*
 * Hosts one group's chat on top of the TUIKit base chat fragment. onCreateView reads the group and
 * an optional gift from the arguments. initView then wires the title bar, message clicks, send
 * gating and complaints, shows a gift dialog, attaches a shortcut bar child fragment and starts a
 * GroupDataLoader. The loader reports back through the Callback methods here: onDataLoaded caches
 * the profile, title link, remark and message list that the title bar and complaint handlers read
 * later, and passes notice data on to the shortcut bar. Dismissal of the group, leaving it or
 * being kicked from it closes the host activity, and onDestroy tears down the message list and
 * releases the loader.
 */
package com.brivivia.android.ui2.im_group;

import app.util2.ActivityNavigator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import presenter.GroupDataLoader;

import com.brivivia.android.R;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.bean.GroupProfileInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import app.ui.AppUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import toast.ToastUtils;


import java.util.List;

import account.UserSession;

import groupdata.GroupChatData;
import groupdata.GroupMessageItem;
import groupdata.GroupTimeInfo;

import groupdialog.ComplaintDialog;
import dialog.GiftCodeDialog;

/**
 * 聊天面板
 */
public class GroupChatFragment extends TUIBaseChatFragment implements GroupDataLoader.Callback {
    public static final String TAG = GroupChatFragment.class.getSimpleName();

    /**
     * Read from the "chatInfo" argument; when it is null, onCreateView skips initView entirely, so
     * no listeners, shortcut bar or loader exist.
     */
    private GroupInfo groupInfo;

    private String groupRemark;
    /**
     * Web page opened by tapping the title; it stays null until onDataLoaded receives a profile,
     * so earlier title taps do nothing.
     */
    private String titleLink;
    /**
     * Injected through setPresenter; initMessageListeners hands it to the chat view once, so it
     * must be set before onCreateView for the view to use it.
     */
    private GroupChatPresenter chatPresenter;
    /**
     * Optional argument; when present, a gift code dialog is shown after the view is set up.
     */
    private GiftInfo giftInfo;

    private GroupDataLoader groupController;
    private ShortcutBarFragment shortcutBarFragment;
    /**
     * Last message list from the loader, passed to ComplaintDialog; null until the first
     * onDataLoaded.
     */
    private List<GroupMessageItem> messageDataList;
    private GroupProfileInfo groupProfile;

    //加载页面参数信息
    private void loadArguments(Bundle bundle) {
        groupInfo = (GroupInfo) bundle.getSerializable("chatInfo");
        giftInfo = bundle.getParcelable("GAME_GIFT_INFO");
    }

    /**
     * Returns true when sending must be blocked. A logged-out user is sent to login, and a user
     * whose real-name status is anything but 1 is sent to identity collection, each with a toast.
     * It returns false only when both checks pass, so callers treat true as "stop".
     */
    private boolean checkSendPermission() {
        if (!UserSession.isLogin()) {
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return true;
        } else if (UserSession.getInstance().getRealNameStatus() != 1) {
            ActivityNavigator.openIdentityCollectNew();
            ToastUtils.show("请先实名认证");
            return true;
        }
        return false;
    }


    //初始化消息监听
    private void initMessageListeners() {
        // The local copy lets the anonymous listeners below capture the view.
        ChatView chatView = this.chatView;
        // The chat view gets whatever presenter is held at this moment; a later setPresenter call
        // does not reach it.
        chatView.setPresenter(chatPresenter);
        if (chatPresenter != null) {
            chatPresenter.setGroupInfo(groupInfo);
        }
        chatView.setChatInfo(groupInfo);
        //聊天框点击监听
        chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
            }

            @Override
            public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
                // Long-pressing an avatar inserts the sender's nickname together with their user
                // id into the input box.
                String sender = messageInfo.getV2TIMMessage().getSender();
                String nickName = messageInfo.getV2TIMMessage().getNickName();
                chatView.getInputLayout().addInputText(nickName, sender);
            }

            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                // The popup is given position - 1, the same offset onTextSelected uses.
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onMessageReadStatusClick(View view, TUIMessageBean messageInfo) {
            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {
            }

            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
                chatView.getMessageLayout().setSelectedPosition(position);
                // 当消息被选中时，弹出全选文本的pop
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
        });

        chatView.getInputLayout().setMessageHandler(new InputView.MessageHandler() {
            @Override
            public void sendMessage(TUIMessageBean messageInfo) {
                // Every send path goes through checkSendPermission first, so blocked users never
                // reach the chat view or the presenter.
                if (checkSendPermission()) {
                    return;
                }
                // Reply messages need the reply-specific send call; any other message goes through
                // the plain send.
                if (messageInfo instanceof ReplyMessageBean) {
                    chatView.sendReplyMessage(messageInfo, false);
                } else {
                    chatView.sendMessage(messageInfo, false);
                }
            }

            //发送多条信息
            @Override
            public void sendMessages(List<TUIMessageBean> messages) {
                if (checkSendPermission()) {
                    return;
                }
                // Batch sends go straight to the presenter, so with no presenter injected they are
                // dropped silently.
                if (chatPresenter == null) {
                    return;
                }
                chatPresenter.sendMessages(messages);
            }

            @Override
            public boolean isInterceptSendMsg(TUIMessageBean messageInfo) {
                // Lets the input view ask before sending; the same login and real-name checks
                // apply, including the redirect and toast.
                return checkSendPermission();
            }

            @Override
            public void scrollToEnd() {
                ChatView chatView = GroupChatFragment.this.chatView;
                chatView.scrollToEnd();
            }
        });
        //初始化业务监听
        initBusinessListener(this.chatView);
    }

    //聊天页面标题栏
    private void initTitleBar() {
        titleBar.setRightIcon(R.drawable.app_im_chat_right);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupInfo == null) {
                    return;
                }
                String groupId = groupInfo.getId();
                // Prefers the avatar from the loaded profile, then the group's face URL, then an
                // empty string; for example, an empty profile avatar with a face URL set gives the
                // face URL.
                String avator =
                        groupProfile != null && !TextUtils.isEmpty(groupProfile.getAvatarUrl())
                                ? groupProfile.getAvatarUrl()
                                : !TextUtils.isEmpty(groupInfo.getFaceUrl())
                                ? groupInfo.getFaceUrl()
                                : "";
                String groupName = groupInfo.getChatName();
                boolean isTop = groupInfo.isTopChat();
                boolean isReceiveToast = groupInfo.getMessageReceiveOption();
                // Snapshot of the current settings handed to the group settings screen; the remark
                // comes from the last onDataLoaded and may still be null.
                GroupSettingConfigInfo configInfo = new GroupSettingConfigInfo();
                configInfo.setGroupId(groupId);
                configInfo.setAvatar(avator);
                configInfo.setChatName(groupName);
                configInfo.setTop(isTop);
                configInfo.setReceiveMessage(isReceiveToast);
                configInfo.setRemark(groupRemark);
                ActivityNavigator.openGroupSetting(configInfo);
            }
        });

        titleBar.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title taps do nothing until a non-empty link has been loaded.
                if (TextUtils.isEmpty(titleLink)) {
                    return;
                }
                ActivityNavigator.openWebUrl(titleLink, "");
            }
        });
    }

    //显示礼包弹窗
    private void showGiftDialog() {
        if (giftInfo == null) {
            return;
        }
        if (baseView == null) {
            return;
        }

        // Runs 500 ms later and re-checks that the activity is still alive, since the user may
        // have left the page during the delay.
        baseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isActivityAlive(getActivity())) {
                    GiftCodeDialog dialog = new GiftCodeDialog(GroupChatFragment.this.getActivity(), giftInfo.getAppInfo(),
                            giftInfo.getCode(), giftInfo.getUsage());
                    dialog.show();
                }
            }
        }, 500);
    }

    @Override
    public void onGroupDismissed(String groupId) {
        if (getActivity() != null) {
            getActivity().finish();//群组解散消息，关闭页面
        }
    }

    @Override
    public void onFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onSelfLeave(String groupId) {
        if (getActivity() == null) {
            return;
        }
        // Only a leave event for this group's id closes the page; events for other groups are
        // ignored.
        if (!TextUtils.isEmpty(groupInfo.getId()) && groupInfo.getId().equals(groupId)) {
            getActivity().finish();
        }
    }

    @Override
    public void onSelfKicked(String groupId) {
        if (getActivity() == null) {
            return;
        }
        // Same id match as onSelfLeave, so only a kick from this group closes the page.
        if (!TextUtils.isEmpty(groupInfo.getId()) && groupInfo.getId().equals(groupId)) {
            getActivity().finish();
        }
    }

    @Override
    public void onGroupInfoChanged(String groupId) {
    }

    @Override
    public void onGroupUpdated() {
    }

    @Override
    public void onGroupNameChanged(String newGroupName) {
    }

    @Override
    public void onDataLoaded(GroupChatData data) {
        if (data == null) {
            return;
        }
        // A null profile keeps the previous profile and title link, while the remark and message
        // list are always replaced, even by null.
        if (data.getProfile() != null) {
            groupProfile = data.getProfile();
            titleLink = groupProfile.getLink();
        }
        groupRemark = data.getRemark();
        messageDataList = data.getMessageList();
        try {
            // The shortcut bar exists only after initView; the updates are wrapped so that a
            // failure in the child fragment is logged instead of escaping the callback.
            if (this.shortcutBarFragment != null) {
                this.shortcutBarFragment.setUnreadNotices(data.getUnreadNotices());
                this.shortcutBarFragment.refreshRedPoint();
                GroupTimeInfo timeInfo = data.getTimeInfo();
                if (timeInfo != null) {
                    // The time arrives in seconds and the bar takes milliseconds, so 90 seconds
                    // becomes 90000; the L suffix keeps the product in long arithmetic.
                    this.shortcutBarFragment.setNoticeTimestamp(timeInfo.getSeconds() * 1000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void initView() {
        super.initView();
        //进入聊天页面，标题栏设置
        initTitleBar();
        //聊天框消息初始化
        initMessageListeners();
        //显示礼包弹窗
        showGiftDialog();
        // The shortcut bar is keyed by group id and replaces anything already in its container;
        // commitAllowingStateLoss avoids the exception a plain commit throws after state has been
        // saved.
        shortcutBarFragment = ShortcutBarFragment.newInstance(groupInfo.getId());
        getChildFragmentManager().beginTransaction().replace(R.id.layout_shortcut_bar, shortcutBarFragment).commitAllowingStateLoss();
        // The loader takes this fragment as its callback, so its results arrive in onDataLoaded
        // and in the group event methods above.
        groupController = new GroupDataLoader(this, groupInfo.getId());
        groupController.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Stored in baseView so that showGiftDialog can post on it.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, or without a group, the bare base view is returned and none of the
        // wiring or loading happens.
        if (bundle == null) {
            return baseView;
        }
        loadArguments(bundle);

        if (groupInfo == null) {
            return baseView;
        }
        initView();
        return baseView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Detaches the adapter and clears the child views and recycled pool of the message
            // list; together with the loader release, all of this sits inside a try so a failure
            // here is only logged.
            if (chatView != null && chatView.getMessageLayout() != null) {
                chatView.getMessageLayout().setAdapter(null);
                chatView.getMessageLayout().removeAllViews();
                chatView.getMessageLayout().removeAllViewsInLayout();
                chatView.getMessageLayout().getRecycledViewPool().clear();
            }
            // groupController stays null when initView never ran.
            if (groupController != null) {
                groupController.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public GroupChatPresenter getPresenter() {
        return chatPresenter;
    }

    /**
     * Must be called before the view is created, because initMessageListeners reads the presenter
     * only once.
     */
    public void setPresenter(GroupChatPresenter groupChatPresenter) {
        chatPresenter = groupChatPresenter;
    }

    //初始化业务监听
    private void initBusinessListener(ChatView chatView) {
        chatView.setSomeBusinessApiListener(new ChatView.SomeBusinessApiListener() {
            @Override
            public void ComplaintMessage(IMMessageInfo iMMessageInfo) {
                // A complaint needs a group id and a message; the message list passed along may
                // still be null if no data has loaded.
                if (groupInfo == null
                        || TextUtils.isEmpty(groupInfo.getId())
                        || iMMessageInfo == null) {
                    return;
                }
                new ComplaintDialog(
                        getActivity(),
                        groupInfo.getId(),
                        iMMessageInfo,
                        messageDataList).show();
            }
        });
    }

    @Override
    public ChatInfo getChatInfo() {
        // The GroupInfo doubles as the chat info; it is null when the arguments lacked it.
        return groupInfo;
    }
}
