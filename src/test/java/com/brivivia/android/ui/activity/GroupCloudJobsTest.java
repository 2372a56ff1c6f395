/*
 * Drives the group chat, the group lists, the group tools and the cloud device pages under
 * Robolectric, with the SeedServer class rule answering the remote calls that login, real-name
 * checks and the pages make. Each test first sets the session (logout, or login by name with one
 * shared password), opens pages through ActivityNavigator or a direct intent, and takes each
 * started intent back with started and launch before checking views, toasts and adapters. The
 * session held by UserSession carries over from step to step within a test, so the order of
 * logout, login and verification decides what a tap answers. Several tests also check the size of
 * tap targets and the contrast of text through MineJobsTest helpers.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.MineJobsTest.click;
import static com.brivivia.android.ui.activity.ShellJobsTest.launch;
import static com.brivivia.android.ui.activity.ShellJobsTest.main;
import static com.brivivia.android.ui.activity.ShellJobsTest.started;
import static com.brivivia.android.ui.activity.ShellJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.brivivia.android.R;

import com.brivivia.android.ui2.cloud.CloudAppBuyDeviceActivity;
import com.brivivia.android.ui2.cloud.CloudAppBuyNoteActivity;
import com.brivivia.android.ui2.cloud.CloudAppMainActivity;
import com.brivivia.android.ui2.cloud.adapter.CloudDevicePreviewAdapter;
import com.brivivia.android.ui2.im_group.GroupChatActivity;
import com.brivivia.android.ui2.im_group.GroupMsgSearchActivity;
import com.brivivia.android.ui2.im_group.GroupNoticeDetailActivity;
import com.brivivia.android.ui2.im_group.GroupNoticeListActivity;
import com.brivivia.android.ui2.im_group.GroupUserListActivity;
import com.brivivia.android.ui2.im_group.MyGroupListActivity;
import com.brivivia.android.ui2.im_group.SearchGroupUserMsgListActivity;
import com.brivivia.android.ui2.im_group.ShortcutBarFragment;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import account.UserSession;
import api.remote.LoginByPassword;
import api.remote.RealNameVerify;
import app.util2.ActivityNavigator;
import imgroup.GroupNoticeReadManager;
import stubserver.SeedServer;

/**
 * A group's chat, recommended groups and joining, the group tools' checks, and the cloud
 * idle devices with their purchase page, against the stand-in server and the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCloudJobsTest {

    /**
     * As a ClassRule, one server serves every test in the class, so whatever a test changes on it
     * can still be there for a test that runs later; JUnit fixes no order between the tests.
     */
    @ClassRule
    public static final SeedServer server = new SeedServer();

    /**
     * Every account used here shares the password 123456; the returned user is saved so later
     * UserSession calls (username, token, user info) see it, and calling it again switches the
     * session to the new user.
     */
    private static void login(String name) {
        UserSession.saveUser(new LoginByPassword().loginWithPassword(name, "123456").getUser());
    }

    /**
     * Reads the text of the newest toast shown so far; an older toast's text stays readable until
     * a new one appears, which is why checks that follow a server call poll for a given text with
     * waitFor instead of asserting once.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Walks the send guard in order: logged out gives 请先登录, logged in but unverified gives 请先实名认证,
     * verified sends; only the session changes between these taps, so the same text stays in the
     * input until the send goes through.
     */
    @Test
    public void sendingInAGroupAsksForALoginThenARealNameThenShowsTheMessage() throws Exception {
        // Starts logged out so the first send meets the login check, whatever an earlier test left
        // in the session.
        UserSession.logout();
        main();
        ActivityNavigator.openGroupChat("g1");
        GroupChatActivity chat = launch(GroupChatActivity.class, started(GroupChatActivity.class));
        // The shortcut bar is a child fragment of the chat fragment, found by its container id;
        // its unread notices are filled in later, so the wait is for the list to exist before
        // comparing it.
        ShortcutBarFragment bar = (ShortcutBarFragment) chat.fragment.getChildFragmentManager().findFragmentById(R.id.layout_shortcut_bar);
        waitFor(() -> bar.unreadNotices != null);
        assertEquals(Arrays.asList("n1", "n2"), bar.unreadNotices);
        // Child 1 of the title bar is the title; only the start of the address is fixed, as the
        // server's port is not written into the test.
        click(chat.fragment.titleBar.getChildAt(1)); // the title opens the group's link, a whole address
        assertTrue(started(AppGameWebActivity.class).getStringExtra("web_url").startsWith("http://127.0.0.1:"));
        click(bar.noticeView);
        // The exact long must reach the notice list's intent through the tap on the bar's notice
        // view.
        assertEquals(1795000000000L, started(GroupNoticeListActivity.class).getLongExtra("INTENT_INSERT_TIME", 0));
        // The text is set straight on the input field and the send button is clicked, with no key
        // events.
        InputView input = chat.fragment.chatView.getInputLayout();
        input.textInput.setText("大家好");
        click(input.sendButton);
        assertEquals("请先登录", toast());
        login("demo");
        click(input.sendButton);
        assertEquals("请先实名认证", toast());
        // Verification is sent with the session's username and token, so it has to come after
        // login; the same send then goes through.
        new RealNameVerify().request(UserSession.getUsername(), UserSession.getToken(), "张三", "110101199001011234");
        click(input.sendButton);
        // The sent text is read back from the extra field of the first message bean.
        assertEquals("大家好", chat.fragment.chatView.getMessageLayout().messages.get(0).getExtra());
        click(input.sendButton); // the input is empty again: nothing is sent
        assertEquals(1, chat.fragment.chatView.getMessageLayout().messages.size());
        // The row is created with view type 0 and bound by hand through the adapter, so its view
        // exists without the message list being laid out.
        RecyclerView.ViewHolder row = chat.fragment.chatView.getMessageLayout().getAdapter().createViewHolder(chat.fragment.chatView.getMessageLayout(), 0);
        chat.fragment.chatView.getMessageLayout().getAdapter().bindViewHolder(row, 0);
        // A long press on the bound row opens the report dialog, taken as the latest dialog.
        row.itemView.performLongClick();
        groupdialog.ComplaintDialog report = (groupdialog.ComplaintDialog) ShadowDialog.getLatestDialog();
        // The report reasons arrive later; the condition both waits for the first reason row and
        // clicks it, and performClick returns true only when a click listener ran, so the wait
        // also lasts until the row has one.
        waitFor(() -> report.binding.rvReportList.getChildCount() > 0 && report.binding.rvReportList.getChildAt(0).performClick());
        click(report.binding.btnConfirm);
        // Submitting answers with this toast after the server call, hence the polling.
        waitFor(() -> "提交成功".equals(toast()));
    }

    /**
     * Joining from the recommended list: logged out, the tap ends in a network-error toast; logged
     * in as player2 or as demo it opens the chat of g1. The user's own group list and the member
     * list with its name filter are checked after.
     */
    @Test
    public void aJoinNeedsALoginThenOpensTheChatAndListsTheGroupWithItsMembers() throws Exception {
        UserSession.logout();
        MyGroupListActivity groups = launch(MyGroupListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGroupListActivity.class));
        // The recommend fragment is set up after the activity, so its null check is part of the
        // wait; two recommended groups are expected.
        waitFor(() -> groups.recommendFragment != null && groups.recommendFragment.chatAdapter.getItemCount() == 2);
        MineJobsTest.onScreen(groups.recommendFragment.recyclerView); // the list has the page's room
        // Position 0 is the first recommended group; its extra view is the join control tapped
        // next, while still logged out.
        com.brivivia.android.ui.adapter.TextRowAdapter.Holder row = (com.brivivia.android.ui.adapter.TextRowAdapter.Holder)
                groups.recommendFragment.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("星海远征1群", row.title.getText().toString());
        click(MineJobsTest.onScreen(row.extra));
        // Logged out, the join answers with this network-error text rather than a login prompt.
        waitFor(() -> "网络异常，稍后再试".equals(toast()));
        // Each login replaces the session, and both users reach the chat of g1 from the same row
        // without the list being opened again.
        for (String user : new String[] {"player2", "demo"}) {
            login(user);
            click(row.extra);
            assertEquals("g1", ((GroupInfo) started(GroupChatActivity.class).getSerializableExtra("chatInfo")).getId());
        }
        // A fresh launch of the same page, now logged in, opens on tab 0 with the user's groups
        // loaded; one conversation, 星海远征1群, is expected.
        MyGroupListActivity mine = launch(MyGroupListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGroupListActivity.class));
        waitFor(() -> mine.currentTab == 0 && mine.groupListFragment.conversations.size() == 1);
        assertEquals("星海远征1群", mine.groupListFragment.conversations.get(0).getTitle());
        // The member list takes the group id from the INTENT_GROUP_ID extra; g1 has two members.
        GroupUserListActivity members = launch(GroupUserListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupUserListActivity.class).putExtra("INTENT_GROUP_ID", "g1"));
        waitFor(() -> members.adapter.getItemCount() == 2);
        // The filter runs as the text changes, with no search tap: 星海 matches one of the two
        // nicknames.
        members.binding.etSearch.setText("星海");
        assertEquals("星海旅人", members.adapter.getItem(0).getUserInfo().getNickName());
        assertEquals(1, members.adapter.getItemCount());
        // a filter that finds nobody, then cleared: the whole list shows again
        members.binding.etSearch.setText("无此人");
        // Clearing the text brings both members back, and the content layout must still have a
        // parent after the empty result.
        members.binding.etSearch.setText("");
        assertEquals(2, members.adapter.getItemCount());
        assertTrue(members.binding.layoutContent.getParent() != null);
    }

    /**
     * One logged-in, verified member joins g2 and sends two messages, then uses the keyword
     * search, the date search, the member picker, the settings page with its QR dialog, one
     * member's messages, and the notice list and detail of g1.
     */
    @Test
    public void groupToolsFindTheGroupsMessagesByKeywordOrDateAndListAndOpenItsNotices() throws Exception {
        // player3 is verified before sending, so messages in g2 pass both send checks.
        login("player3");
        new RealNameVerify().request(UserSession.getUsername(), UserSession.getToken(), "李四", "110101199001011234");
        main();
        com.tencent.imsdk.v2.V2TIMManager.getInstance().joinGroup("g2", "星海远征2群"); // joined as a tap on a recommended group joins
        ActivityNavigator.openGroupChat("g2");
        GroupChatActivity chat = launch(GroupChatActivity.class, started(GroupChatActivity.class));
        InputView input = chat.fragment.chatView.getInputLayout();
        // Only the first text holds 副本, so the keyword search below must find one message while
        // the member search later finds both.
        for (String text : new String[]{"今晚组队打副本", "有人吗"}) {
            input.textInput.setText(text);
            click(input.sendButton);
        }
        GroupMsgSearchActivity search = launch(GroupMsgSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupMsgSearchActivity.class).putExtra("INTENT_GROUP_ID", "g2").putExtra("INTENT_GROUP_NAME", "星海远征2群"));
        // With the field empty the search is refused with a toast.
        click(search.findViewById(R.id.btn_search));
        assertEquals("请输入关键字", toast());
        ((EditText) search.findViewById(R.id.et_search)).setText("副本");
        RecyclerView found = search.findViewById(R.id.recycler_view); // before the search's loading view stands in for the results
        click(search.findViewById(R.id.btn_search));
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // As with the chat row, the hit is created and bound through the adapter so its views can
        // be read without layout.
        RecyclerView.ViewHolder hit = found.getAdapter().createViewHolder(found, 0);
        found.getAdapter().bindViewHolder(hit, 0);
        assertEquals("今晚组队打副本", ((TextView) hit.itemView.findViewById(R.id.tv_content)).getText().toString());
        // Only the shape of the time is checked, year to minute, since the send time depends on
        // when the test runs.
        assertTrue(((TextView) hit.itemView.findViewById(R.id.tv_datetime)).getText().toString().matches("20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(search.findViewById(R.id.btn_calendar));
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of DatePickerDialog counts from 0, so this is 1 January 2001, a day
        // on which g2 has no message.
        day.updateDate(2001, 0, 1);
        assertTrue(MineJobsTest.readable(day.getButton(DialogInterface.BUTTON_POSITIVE), android.graphics.Color.WHITE)); // the theme's accent on the dialog's white
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "该日期无消息".equals(toast()));
        // 群成员: the members to pick one whose messages are searched
        click(search.findViewById(R.id.btn_group_members));
        // The members button opens the member list in choose mode for g2, handing on the group's
        // name.
        GroupUserListActivity users = launch(GroupUserListActivity.class, started(GroupUserListActivity.class));
        assertTrue(users.chooseMode);
        assertEquals("星海远征2群", users.groupName); // handed on to the member's messages and their chat
        // the settings page (the chat's right icon): its switches are worded, 群二维码 shows the picture, 进入群聊 opens the chat
        assertEquals(32, chat.fragment.titleBar.getChildAt(2).getWidth()); // the settings icon takes a finger, not 8 px
        click(chat.fragment.titleBar.getChildAt(2));
        com.brivivia.android.ui2.im_group.GroupSettingActivity setting = launch(com.brivivia.android.ui2.im_group.GroupSettingActivity.class,
                started(com.brivivia.android.ui2.im_group.GroupSettingActivity.class));
        // Each switch's label is the first child of the switch's parent row.
        assertEquals("消息免打扰", ((TextView) ((android.view.ViewGroup) setting.binding.toggleMute.getParent()).getChildAt(0)).getText().toString());
        assertEquals("置顶聊天", ((TextView) ((android.view.ViewGroup) setting.binding.toggleTop.getParent()).getChildAt(0)).getText().toString());
        click(MineJobsTest.onScreen(setting.binding.layoutQrCode));
        // The QR dialog is taken by its class; the picture is the first child of its content frame
        // and gets its drawable later, hence the wait.
        dialog.QrCodeDialog code = ShellJobsTest.showing(dialog.QrCodeDialog.class);
        android.widget.ImageView qr = (android.widget.ImageView) ((android.view.ViewGroup) code.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> qr.getDrawable() != null);
        MineJobsTest.onScreen(qr);
        // The dialog is closed before tapping on the settings page beneath it.
        code.dismiss();
        click(MineJobsTest.onScreen(setting.findViewById(R.id.layout_open_group)));
        assertEquals("星海远征2群", ((GroupInfo) started(GroupChatActivity.class).getSerializableExtra("chatInfo")).getChatName());
        // Builds by hand the member the member list would hand on, then opens that member's
        // messages through ActivityNavigator.
        GroupSearchConfigInfo member = new GroupSearchConfigInfo();
        member.setGroupId("g2");
        member.setUserId("3"); // player3, as the member list hands on its tapped member
        member.setNickName("消消达人");
        ActivityNavigator.openGroupUserMsgSearch(member);
        SearchGroupUserMsgListActivity byMember = launch(SearchGroupUserMsgListActivity.class, started(SearchGroupUserMsgListActivity.class));
        // Both messages sent above by player3 in g2 are expected.
        waitFor(() -> byMember.msgAdapter.getItemCount() == 2);
        MineJobsTest.onScreen(((RecyclerView) byMember.findViewById(R.id.recycler_view)).getChildAt(1)); // both rows show
        com.brivivia.android.ui2.im_group.adapter.GroupKeySearchMsgListAdapter.Holder said = byMember.msgAdapter.onCreateViewHolder(byMember.findViewById(R.id.recycler_view), 0);
        byMember.msgAdapter.bindViewHolder(said, 0);
        assertTrue(((TextView) said.itemView.findViewById(R.id.tv_content)).getText().length() > 0);

        // The notice list of g1 is opened through the navigator; its two notices are listed.
        ActivityNavigator.openGroupNoticeList("g1", 0);
        GroupNoticeListActivity notices = launch(GroupNoticeListActivity.class, started(GroupNoticeListActivity.class));
        waitFor(() -> notices.adapter.getItemCount() == 2);
        assertEquals(32, notices.binding.titleBar.ivTitleRight.getHeight()); // 全部已读 takes a finger, not 8 px
        // The right title icon marks every notice read: the toast confirms it, and n2 of g1 reads
        // as read afterwards.
        click(notices.binding.titleBar.ivTitleRight);
        assertEquals("完成操作", toast());
        assertTrue(GroupNoticeReadManager.getInstance().isNoticeRead("g1", "n2"));
        // The item click is called on the activity with the first adapter item, which opens that
        // notice's detail page.
        notices.onItemClick(0, notices.adapter.getItem(0));
        GroupNoticeDetailActivity detail = launch(GroupNoticeDetailActivity.class, started(GroupNoticeDetailActivity.class));
        assertEquals("开服公告", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // A long press on the content copies it, confirmed by toast.
        detail.findViewById(R.id.tv_content).performLongClick();
        assertEquals("复制成功", toast());
    }

    /** A member's messages leave out those of another member with the same nickname. */
    @Test
    public void aMembersMessagesLeaveOutAnotherOfTheSameName() throws Exception {
        // player2 and player3 each send to g1 under the same nickname 同名玩家; only player2, user id
        // 2, is searched, so matching on the nickname alone would give two results instead of one.
        for (String name : new String[]{"player2", "player3"}) {
            login(name);
            // The nickname is set on the session's user info just before sending, so both messages
            // go out under one name.
            UserSession.getUserInfo().setNickName("同名玩家");
            com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean said = new com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean();
            said.setExtra(name + "到了");
            // The message goes straight to the group message store, not through the chat page.
            com.tencent.qcloud.tuikit.tuichat.model.GroupMessageStore.send("g1", said);
        }
        main();
        GroupSearchConfigInfo member = new GroupSearchConfigInfo();
        member.setGroupId("g1");
        member.setUserId("2");
        member.setNickName("同名玩家");
        ActivityNavigator.openGroupUserMsgSearch(member);
        SearchGroupUserMsgListActivity byMember = launch(SearchGroupUserMsgListActivity.class, started(SearchGroupUserMsgListActivity.class));
        // Waiting for any result and then requiring exactly one keeps an empty list, seen while
        // the search is still loading, from passing.
        waitFor(() -> byMember.msgAdapter.getItemCount() > 0);
        assertEquals(1, byMember.msgAdapter.getItemCount());
    }

    /** The recommended groups have the page to themselves, with no list of the user's groups beneath them. */
    @Test
    public void recommendedGroupsAloneFillTheGroupsPage() throws Exception {
        UserSession.logout();
        // Logged out, the recommended groups load first; the frame must then hold just one child,
        // with no list of the user's groups added below.
        MyGroupListActivity groups = launch(MyGroupListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGroupListActivity.class));
        waitFor(() -> groups.recommendFragment != null && groups.recommendFragment.chatAdapter.getItemCount() == 2);
        assertEquals(1, ((android.view.ViewGroup) groups.findViewById(R.id.layout_frame)).getChildCount());
    }

    /** Enter in the group's message search searches once (an empty field is told once). */
    @Test
    public void enterInTheGroupMessageSearchSearchesOnce() throws Exception {
        login("demo");
        GroupMsgSearchActivity search = launch(GroupMsgSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupMsgSearchActivity.class).putExtra("INTENT_GROUP_ID", "g1"));
        EditText box = search.findViewById(R.id.et_search);
        // Counting toasts from here tells one toast from two, which the latest toast's text alone
        // could not.
        int before = ShadowToast.shownToastCount();
        // A whole Enter press is a down and an up event; a listener that searched on each would
        // toast twice.
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入关键字", toast());
        assertEquals(1, ShadowToast.shownToastCount() - before);
    }

    /** What the group and cloud pages tap takes a finger (32dp each way), not a text line's 22dp. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void groupAndCloudTapsTakeAFinger() throws Exception {
        login("demo");
        main();
        ActivityNavigator.openGroupChat("g1");
        GroupChatActivity chat = launch(GroupChatActivity.class, started(GroupChatActivity.class));
        // The list starts with the title at child 1, the view that opens the group's link.
        java.util.List<android.view.View> taps = new java.util.ArrayList<>(Arrays.asList(chat.fragment.titleBar.getChildAt(1)));
        MyGroupListActivity groups = launch(MyGroupListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGroupListActivity.class));
        // The join control exists only once the recommended rows are laid out; findViewById
        // returns the first row's.
        waitFor(() -> groups.recommendFragment != null && groups.recommendFragment.recyclerView.findViewById(R.id.tv_extra) != null);
        taps.add(groups.recommendFragment.recyclerView.findViewById(R.id.tv_extra)); // 加入
        GroupMsgSearchActivity search = launch(GroupMsgSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupMsgSearchActivity.class).putExtra("INTENT_GROUP_ID", "g1"));
        for (int id : new int[]{R.id.btn_back, R.id.btn_search, R.id.btn_calendar, R.id.btn_group_members}) {
            taps.add(search.findViewById(id));
        }
        ActivityNavigator.openGroupNoticeList("g1", 0);
        GroupNoticeListActivity notices = launch(GroupNoticeListActivity.class, started(GroupNoticeListActivity.class));
        waitFor(() -> notices.findViewById(R.id.btn_jump_act) != null);
        taps.add(notices.findViewById(R.id.btn_jump_act)); // 查看详情
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(MineJobsTest.onScreen(notices.binding.titleBar.ivTitleRight))); // 已读 shows its word
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(MineJobsTest.onScreen((android.widget.ImageView) chat.fragment.titleBar.getChildAt(2)))); // 设置 shows its word
        click(chat.fragment.titleBar.getChildAt(2));
        com.brivivia.android.ui2.im_group.GroupSettingActivity setting = launch(com.brivivia.android.ui2.im_group.GroupSettingActivity.class,
                started(com.brivivia.android.ui2.im_group.GroupSettingActivity.class));
        taps.addAll(Arrays.asList(setting.binding.layoutOpenGroup, setting.binding.toggleMute, setting.binding.toggleTop));
        // The avatar's width, as getWidth gives it, must be at least 48.
        assertTrue(MineJobsTest.onScreen(setting.binding.ivGroupAvatar).getWidth() >= 48); // the group's avatar shows at size
        CloudAppMainActivity cloud = launch(CloudAppMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), CloudAppMainActivity.class));
        waitFor(() -> cloud.mainFragment != null);
        taps.addAll(Arrays.asList(cloud.binding.layoutTitle.tvTitleRight, cloud.mainFragment.binding.btnBuy));
        click(cloud.mainFragment.binding.btnBuy);
        CloudAppBuyDeviceActivity buy = launch(CloudAppBuyDeviceActivity.class, started(CloudAppBuyDeviceActivity.class));
        // The price, in cents, must have loaded before the goods row and the pay rows are
        // collected.
        waitFor(() -> buy.priceCents == 990);
        taps.addAll(Arrays.asList(buy.binding.goodsView.getChildAt(0), buy.binding.layoutPayMethod.layoutAlipay));
        assertTrue(MineJobsTest.onScreen(buy.binding.layoutPayMethod.ivRalnoRioState).getWidth() > 8); // a pay method's selected mark shows at size
        android.widget.TextView off = buy.binding.layoutPayMethod.layoutRalnoRioPay.findViewWithTag("name"); // 微信支付, not open here
        // The pay method that is not open must still read against what lies behind its name.
        assertTrue(MineJobsTest.readable(off, MineJobsTest.behind(off)));
        for (int count : new int[]{1, 20}) { // the count's + and −, each enabled and not, show their word
            buy.refreshCountButtons(count);
            assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(MineJobsTest.onScreen(buy.binding.ivAdd))
                    && com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(MineJobsTest.onScreen(buy.binding.ivReduce)));
        }
        // Each view is brought onto the screen first, then must be at least 32 by 32; a failure
        // names the view and its size.
        for (android.view.View tap : taps) {
            MineJobsTest.onScreen(tap);
            assertTrue(tap + " " + tap.getWidth() + "x" + tap.getHeight(), tap.getWidth() >= 32 && tap.getHeight() >= 32);
        }
    }

    /**
     * player2 owns devices, so the cloud home shows the device preview and no buy offer; demo owns
     * none and gets the buy offer, whose page prices by count and opens its notes and the order
     * screen.
     */
    @Test
    public void cloudHomeShowsDevicesToRenewOrTheBuyOfferAndTheBuyPagePricesAndShowsItsNotes() throws Exception {
        login("player2");
        main();
        ActivityNavigator.openCloudDeviceList(true);
        CloudAppMainActivity owner = launch(CloudAppMainActivity.class, started(CloudAppMainActivity.class));
        // Two conditions are waited on: the preview fragment present and the main fragment, the
        // one with the buy button, absent.
        waitFor(() -> owner.devicesPreviewFragment != null && owner.mainFragment == null);
        click(owner.binding.layoutTitle.tvTitleRight); // 使用教程: a whole address
        assertTrue(started(AppGameWebActivity.class).getStringExtra("web_url").startsWith("http://127.0.0.1:"));
        CloudDevicePreviewAdapter devices = (CloudDevicePreviewAdapter) owner.devicesPreviewFragment.binding.rvDevices.getAdapter();
        // The holder is created with view type 0 and bound to position 1, the second device, whose
        // renew row opens the buy page for that device.
        CloudDevicePreviewAdapter.Holder second = devices.createViewHolder(owner.devicesPreviewFragment.binding.rvDevices, 0);
        devices.bindViewHolder(second, 1);
        click(second.itemView.findViewById(R.id.layout_renew));
        CloudAppBuyDeviceActivity renew = launch(CloudAppBuyDeviceActivity.class, started(CloudAppBuyDeviceActivity.class));
        waitFor(() -> renew.priceCents == 990);
        // The renew page names the second device.
        assertEquals("云手机2", renew.binding.tvDeviceName.getText().toString());
        // one arrow, the page's over the hidden bar's, takes a finger and closes the page
        assertTrue(!renew.binding.layoutTitleBar.btnTitlebarBack.isShown());
        android.view.View back = MineJobsTest.onScreen(renew.findViewById(R.id.back_icon));
        // Unlike the checks above, this width is measured in dp, by multiplying 48 by the display
        // density.
        assertTrue(back.getWidth() >= 48 * back.getResources().getDisplayMetrics().density);
        PopupJobsTest.touch(back);
        // Touching the visible arrow finishes the renew page.
        assertTrue(renew.isFinishing());
        login("demo");
        CloudAppMainActivity buyer = launch(CloudAppMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), CloudAppMainActivity.class));
        waitFor(() -> buyer.mainFragment != null);
        click(buyer.mainFragment.binding.btnBuy);
        CloudAppBuyDeviceActivity buy = launch(CloudAppBuyDeviceActivity.class, started(CloudAppBuyDeviceActivity.class));
        waitFor(() -> buy.priceCents == 990);
        // The buy page opens at a count of 1 and 990 cents.
        assertEquals("1", buy.binding.tvBuyCount.getText().toString());
        click(MineJobsTest.onScreen(buy.binding.ivAdd));
        // One tap on + doubles the total to 1980 cents, shown as 共19.8元: 1980 / 100 = 19.8 yuan,
        // with no trailing zero.
        waitFor(() -> buy.priceCents == 1980);
        assertEquals("共19.8元", MineJobsTest.onScreen(buy.binding.tvPriceDesc).getText().toString());
        // The title text opens the page of purchase notes.
        click(buy.findViewById(R.id.tv_title_text));
        CloudAppBuyNoteActivity note = launch(CloudAppBuyNoteActivity.class, started(CloudAppBuyNoteActivity.class));
        assertEquals("购买后24小时内开通", note.binding.descText.getText().toString());
        // buying: the order screen, which the pay stand-in answers unpaid, closes with its loading dialog
        MineJobsTest.onScreen(buy.binding.layoutPayMethod.layoutAlipay);
        TextView pay = MineJobsTest.onScreen(buy.binding.layoutPayButtons.btnPay);
        assertTrue(pay.getWidth() >= 48 && pay.getHeight() >= 40); // a button's size, not its 8 px picture's
        click(pay);
        // The order activity is built from the started intent and set up; after the unpaid answer
        // it finishes by itself, and is then destroyed to end its lifecycle.
        org.robolectric.android.controller.ActivityController<com.brivivia.sdk.common.pay.activity.PayOrderActivity> paying =
                org.robolectric.Robolectric.buildActivity(com.brivivia.sdk.common.pay.activity.PayOrderActivity.class,
                        started(com.brivivia.sdk.common.pay.activity.PayOrderActivity.class)).setup();
        waitFor(paying.get()::isFinishing);
        paying.destroy();
    }
}
