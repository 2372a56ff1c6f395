package com.brivivia.android.ui2.gamedetail;

import static com.brivivia.android.ui.activity.MineJobsTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import account.UserSession;
import api.remote.LoginByPassword;
import com.brivivia.sdk.common.entity.GiftInfo;

import app.api.GameDataApi;
import bean.GameDataResp;
import stubserver.SeedServer;

/**
 * A game's detail page opened with the extras ActivityNavigator.openGameDetailFull puts
 * in, against the stand-in server: the game, its gifts and activities; an unknown game gets the
 * server's message;
 * writing a comment while logged out hits the login gate. The gift list (openGameGiftList's extra)
 * sends a logged-out tap to login, claims a gift, shows its code, and copies it on the next tap.
 * The game's server and activity lists, download start and bullet comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GameDetailJobsTest {

    @Rule
    public final SeedServer server = new SeedServer();

    @After
    public void tearDown() {
        // Runs what the last click posted (the click debouncer's re-enable is one), before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent detailIntent(String appId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("key_app_id", appId);
        intent.putExtra("key_app_name", "星海远征");
        intent.putExtra("key_tab_index", 0);
        intent.putExtra("KEY_IS_SHOW_GUIDE", false);
        intent.putExtra("KEY_SOURCE", "");
        intent.putExtra("KEY_AUTO_DOWNLOAD", false);
        intent.putExtra("KEY_ENTRANCE", "");
        return intent;
    }

    @Test
    public void unknownGameShowsTheServersMessage() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("999")).setup().get();
        settle(() -> "内容不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("内容不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.appInfo);
    }

    /** When the server can't be reached the page shows its retry view; a tap reads 加载中... and loads the game. */
    @Test
    public void unreachableServerOffersARetryThatLoadsTheGame() throws Exception {
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:1/?");
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        ui.view.ViewReplacer status = (ui.view.ViewReplacer) activity.statusView.provider;
        settle(() -> status.currentView != null && status.currentView.findViewById(R.id.status_retry_image) != null);
        System.setProperty("server.url", url);
        assertEquals("加载失败，点击重试", ((android.widget.TextView) onScreen(status.currentView.findViewById(R.id.status_text))).getText().toString());
        status.currentView.performClick();
        assertEquals("加载中...", ((android.widget.TextView) status.currentView.findViewById(R.id.status_text)).getText().toString());
        settle(() -> activity.appInfo != null);
        assertEquals("星海远征", activity.appInfo.getAppName());
    }

    /** 开始玩 on the H5 game 星海远征 opens its page, which the stand-in serves. */
    @Test
    public void startToPlayOpensTheH5GamesPage() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        onScreen(activity.binding.btnStartToPlay).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.brivivia.android.ui.activity.AppGameWebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("web_url");
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/html/starsea\\.html"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>星海远征</h1>"));
        }
    }

    @Test
    public void detailPageShowsTheGameAndGatesCommentsBehindLogin() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        assertEquals("星海远征", activity.appInfo.getAppName());
        assertFalse(activity.detailFragment.giftList.isEmpty());
        assertFalse(activity.appInfo.getGameActivityInfos().isEmpty());
        // the game's name, summary, first server (its row opens the server list) and what sharing sends
        com.brivivia.android.databinding.AppFragmentGameDetailBinding page = activity.detailFragment.binding;
        assertEquals("星海远征", page.includeGameInfoDetail.gameName.getText().toString());
        assertEquals("驾驶飞船探索星海，与伙伴组队远征。", page.tvSummary.getText().toString());
        assertFalse(page.tvWelfareIntro.isShown()); // the game has no welfare intro: its row is hidden
        assertTrue(page.includeWelfare.gameServerName.getText().toString().endsWith("星海1服"));
        assertEquals("星海远征", activity.shareInfo.getTitle());
        // the share sheet names each way beside its icon, and closes on 取消
        onScreen(activity.findViewById(R.id.layout_share)).performClick();
        dialog.ShareDialog share = (dialog.ShareDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信", onScreen(((com.brivivia.android.ui.adapter.TextRowAdapter.Holder) share.recyclerView.findViewHolderForAdapterPosition(0)).title).getText().toString());
        onScreen(share.cancelButton).performClick();
        assertFalse(share.isShowing());

        UserSession.logout();
        activity.findViewById(R.id.layout_public).performClick();
        activity.popupWindow.getContentView().findViewById(R.id.layout_public_comment).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // the back arrow takes a finger (49dp, as the other pages' arrows) and closes the page
        android.view.View back = onScreen(activity.findViewById(R.id.layout_back));
        assertTrue(back.getWidth() >= 48 * back.getResources().getDisplayMetrics().density);
        com.brivivia.android.ui.activity.PopupJobsTest.touch(back);
        assertTrue(activity.isFinishing());
    }

    /**
     * The publish menu offers bullet comments only while the video plays; the entry opens the
     * input bar with the player's limit, and a sent one (10920) shows on the video and closes the bar.
     */
    @Test
    public void danmuIsOfferedWhileTheVideoPlaysAndShowsWhenSent() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.videoPlayer != null);
        android.view.View publish = activity.findViewById(R.id.layout_public);
        publish.performClick();
        assertEquals(android.view.View.GONE, activity.popupWindow.getContentView().findViewById(R.id.layout_public_danmu).getVisibility());
        activity.popupWindow.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        onScreen(activity.videoPlayer).performClick(); // the video fills its item
        publish.performClick();
        android.view.View entry = activity.popupWindow.getContentView().findViewById(R.id.layout_public_danmu);
        assertEquals(android.view.View.VISIBLE, entry.getVisibility());
        entry.performClick();
        assertEquals("最多可输入30个字", activity.binding.etBottomInput.getHint().toString());

        activity.binding.etBottomInput.setText("一起远征！");
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.tvBottomSend.performClick();
        assertEquals("正在发送...", shadowOf(activity.progressDialog).getMessage());
        settle(() -> "一起远征！".contentEquals(activity.videoPlayer.danmuView.getText()));
        assertEquals(android.view.View.GONE, activity.binding.layoutBottomInput.getVisibility());
    }

    /** Beside 开始玩 the download button shows whole and its word reads in each state; the publish menu's entries and the danmu bar's 发送 take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h470dp")
    public void theDownloadButtonAndTheDanmuTapsTakeAFinger() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.videoPlayer != null);
        android.graphics.Rect seen = new android.graphics.Rect();
        onScreen(activity.binding.btnDownload).getLocalVisibleRect(seen);
        assertEquals(activity.binding.btnDownload.getHeight(), seen.height());
        onScreen(activity.videoPlayer).performClick();
        activity.findViewById(R.id.layout_public).performClick();
        android.view.View entry = onScreen(activity.popupWindow.getContentView().findViewById(R.id.layout_public_danmu));
        assertTrue(entry.getHeight() >= 44);
        entry.performClick();
        assertTrue(onScreen(activity.binding.tvBottomSend).getHeight() >= 44 && activity.binding.tvBottomSend.getWidth() >= 44);
        // The button's word reads on its picture (right end) and, while it downloads, on the fill (left end):
        // downloading 40%, waiting, 安装, 启动, 已预约, 已下架, each as the page refreshes the button
        com.brivivia.android.ui.widget.button.BigMagicButton button = activity.binding.btnDownload;
        com.brivivia.sdk.common.entity.AppInfo game = activity.appInfo;
        app.download.DownloadManager.submit(app.download.DownloadHelper.toDownloadTask(game), null); // no address yet: it fails at once
        app.download.DownloadTask task = app.download.DownloadManager.getTask(game.getFileHash());
        settle(() -> task.getStatus() == app.download.DownloadManager.STATE_FAILED);
        task.size = 100;
        task.downloadedSize = 40;
        List<String> unread = new java.util.ArrayList<>();
        for (int state : new int[]{4, 5, 8, 7, 11, 12}) {
            if (state == 8) {
                new java.io.File(task.getFilePath()).getParentFile().mkdirs();
                new java.io.File(task.getFilePath()).createNewFile();
            } else if (state == 7) {
                app.download.DownloadManager.cancelTask(task.getKey());
                android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
                installed.packageName = game.getPackageName();
                shadowOf(activity.getPackageManager()).installPackage(installed);
            } else if (state == 11) { // a game open for reservation, reserved
                button.setTag(new com.google.gson.Gson().fromJson("{\"state\":4,\"warmupstate\":1}", com.brivivia.sdk.common.entity.AppInfo.class));
            } else if (state == 12) { // a game taken down: 已下架
                button.setTag(new com.google.gson.Gson().fromJson("{\"state\":3}", com.brivivia.sdk.common.entity.AppInfo.class));
            }
            task.setStatus(state == 4 ? app.download.DownloadManager.STATE_RUNNING : state == 5 ? app.download.DownloadManager.STATE_PAUSED : app.download.DownloadManager.STATE_FINISHED);
            button.refreshButtonState();
            assertEquals(state, button.getState());
            if (!com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(button, button.getWidth() - 4) || !com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(button, 3)) {
                unread.add(state + " " + button.getText());
            }
            button.setPressed(true); // pressed, the button dims over the white bar: its word still reads on its picture (已预约 too), the percentage on the fill too
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(button.getWidth(), button.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(shot);
            canvas.drawColor(android.graphics.Color.WHITE);
            canvas.saveLayerAlpha(null, Math.round(255 * button.getAlpha()));
            canvas.translate(-button.getScrollX(), -button.getScrollY());
            button.draw(canvas);
            canvas.restore();
            int word = androidx.core.graphics.ColorUtils.setAlphaComponent(button.getCurrentTextColor(), Math.round(android.graphics.Color.alpha(button.getCurrentTextColor()) * button.getAlpha()));
            if (androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.compositeColors(word, 0xFFFFFFFF), shot.getPixel(button.getWidth() - 4, button.getHeight() / 2) | 0xFF000000) < 3
                    || state == 4 && androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.compositeColors(word, 0xFFFFFFFF), shot.getPixel(3, button.getHeight() / 2) | 0xFF000000) < 3) {
                unread.add("pressed " + state + " " + button.getText());
            }
            button.setPressed(false);
        }
        assertTrue("unreadable in " + unread, unread.isEmpty());
    }

    /**
     * Detail page and download button rules: the detail page opens only for a positive game id; an offline game's button
     * shows state 12, a published one not yet downloaded 3.
     */
    @Test
    public void detailOpensForPositiveIdsAndBannedOrExpiredGamesGetTheirStates() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        for (String id : new String[]{"", "0", "-3"}) {
            app.util2.ActivityNavigator.openGameDetailByName(id, "星海远征");
            assertEquals(null, shadowOf(host).getNextStartedActivity());
        }
        app.util2.ActivityNavigator.openGameDetailByName("101", "星海远征");
        assertEquals("101", shadowOf(host).getNextStartedActivity().getStringExtra("key_app_id"));

        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.brivivia.sdk.common.entity.AppInfo game = gson.fromJson("{\"state\":3}", com.brivivia.sdk.common.entity.AppInfo.class);
        assertEquals(12, com.brivivia.android.ui.widget.button.BaseMagicButton.getButtonState(game, false));
        game = gson.fromJson("{\"state\":1,\"filehash\":\"none\"}", com.brivivia.sdk.common.entity.AppInfo.class);
        assertEquals(3, com.brivivia.android.ui.widget.button.BaseMagicButton.getButtonState(game, false));
    }

    /** The game's activity list (as ActivityNavigator.openActivityListV2 opens it) shows its activities by tab, each with its apply button. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void activityListShowsTheGamesActivity() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivityListV2Activity.class);
        intent.putExtra("intent_key_id", "101");
        GameActivityListV2Activity activity = Robolectric.buildActivity(GameActivityListV2Activity.class, intent).setup().get();
        GameActivityListFragment limited = (GameActivityListFragment) activity.fragments.get(0), lasting = (GameActivityListFragment) activity.fragments.get(1);
        settle(() -> limited.adapter != null && limited.adapter.getItemCount() > 0 && lasting.adapter != null && lasting.adapter.getItemCount() > 0);
        assertEquals("首充双倍", limited.adapter.getItem(0).getTitle());
        assertTrue(limited.adapter.getItem(0).getJumpInfo().getUrl().startsWith("http://127.0.0.1:")); // its page's whole address
        assertEquals(1, limited.adapter.getItemCount());
        assertEquals("每日登录礼", lasting.adapter.getItem(0).getTitle());
        com.brivivia.android.ui2.gamedetail.adapter.GameActivityListAdapter.Holder row =
                (com.brivivia.android.ui2.gamedetail.adapter.GameActivityListAdapter.Holder) limited.adapter.createViewHolder(limited.recyclerView, 0);
        ((androidx.recyclerview.widget.RecyclerView.Adapter) limited.adapter).bindViewHolder(row, 0);
        assertEquals(android.view.View.VISIBLE, row.binding.doingButton.getVisibility());
        assertEquals("自动发放", row.binding.doingButton.getText().toString());
        settle(() -> limited.recyclerView.getChildCount() == 1); // shown, 自动发放 reads on its card
        android.widget.TextView doing = limited.recyclerView.getChildAt(0).findViewById(R.id.btn_doing);
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readable(doing, com.brivivia.android.ui.activity.MineJobsTest.behind(doing)));
    }

    /** A closed activity list no longer hears another list's empty tab: its headers stay as they were. */
    @Test
    public void aClosedActivityListIgnoresALaterEmptyTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivityListV2Activity.class);
        intent.putExtra("intent_key_id", "101");
        org.robolectric.android.controller.ActivityController<GameActivityListV2Activity> page = Robolectric.buildActivity(GameActivityListV2Activity.class, intent).setup();
        page.pause().stop().destroy();
        util.EventBus.post("BUS_ACTIVITY_NO_DATA_TIME"); // as the limited tab of a list opened later reports an empty list
        assertEquals(android.view.View.VISIBLE, page.get().binding.activityTypeTimeText.getVisibility());
    }

    /** The detail page's 更多开服 and 更多活动 entries, and its gift list's activity footer, open the game's lists. */
    @Test
    public void serverAndActivityEntriesOpenTheGamesLists() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        com.brivivia.android.databinding.AppModuleGameWelfareBinding welfare = activity.detailFragment.binding.includeWelfare;
        onScreen(welfare.showMoreServerLayout).performClick();
        assertEquals(GameServerListActivity.class.getName(), started().getComponent().getClassName());
        onScreen(welfare.showMoreHdLayout).performClick();
        assertEquals(GameActivityListV2Activity.class.getName(), started().getComponent().getClassName());
        onScreen(welfare.tabGifts).performClick();
        GameGiftListActivity gifts = Robolectric.buildActivity(GameGiftListActivity.class, started()).setup().get();
        onScreen(((GameGiftListFragment) gifts.fragments.get(0)).binding.footerLayout).performClick();
        assertEquals(GameActivityListV2Activity.class.getName(), started().getComponent().getClassName());
        // the recharge gift is under its own 充值礼包 tab
        onScreen(gifts.binding.rechargeTypeText).performClick();
        assertEquals("远征豪华礼包", ((GameGiftListFragment) gifts.fragments.get(gifts.binding.viewPager.getCurrentItem())).giftList.get(0).getName());
    }

    /** 领取礼包 on the 充值 tab's 远征豪华礼包 shows its code (the 免费 tab, without that gift, hears of the claim too). */
    @Test
    public void aRechargeGiftClaimShowsItsCode() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        onScreen(activity.detailFragment.binding.includeWelfare.tabGifts).performClick();
        GameGiftListActivity gifts = Robolectric.buildActivity(GameGiftListActivity.class, started()).setup().get();
        onScreen(gifts.binding.rechargeTypeText).performClick();
        GameGiftListFragment recharge = (GameGiftListFragment) gifts.fragments.get(gifts.binding.viewPager.getCurrentItem());
        settle(() -> recharge.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        onScreen(recharge.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView).performClick();
        com.brivivia.android.ui.activity.GiftBagDetailActivity page = Robolectric.buildActivity(com.brivivia.android.ui.activity.GiftBagDetailActivity.class, started()).setup().get();
        settle(() -> "领取礼包".contentEquals(page.mAlphaButton.getText()));
        onScreen(page.mAlphaButton).performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof app.ui.dialog.CopyDialog);
        assertEquals("XH-9C1D-01", ((app.ui.dialog.CopyDialog) ShadowDialog.getLatestDialog()).copyText);
    }

    /** The detail page's tabs, 分享, 发表 and download, the server list's game button and 开服提醒, the gift list's 我的礼包 and a gift's download take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h470dp")
    public void detailServerAndGiftButtonsTakeAFinger() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        for (int id : new int[]{R.id.layout_share, R.id.layout_public, R.id.btn_download}) {
            assertTrue(onScreen(activity.findViewById(id)).getHeight() >= 40);
        }
        assertTrue(onScreen(((android.view.ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(1)).getHeight() >= 40);
        // the tab words read on what lies behind them, in the 详情 tab's theme and the others', and back on 详情
        for (int tab : new int[]{0, 1, 0}) {
            activity.selectTab(tab);
            assertTrue("back on tab " + tab, wordReads(activity.binding.ivBack)); // the tinted back button keeps its word
            for (int i = 0; i < activity.binding.indicator.getChildCount(); i++) {
                android.widget.TextView word = (android.widget.TextView) activity.binding.indicator.getChildAt(i);
                assertTrue(word.getText() + " on tab " + tab, com.brivivia.android.ui.activity.MineJobsTest.readable(word, com.brivivia.android.ui.activity.MineJobsTest.behind(word)));
            }
        }
        onScreen(activity.detailFragment.binding.includeWelfare.showMoreServerLayout).performClick();
        GameServerListActivity servers = Robolectric.buildActivity(GameServerListActivity.class, started()).setup().get();
        settle(() -> servers.findViewById(R.id.affairs_notify_button) != null);
        android.view.View notify = null; // the reminder of a server still to open (星海2服, tomorrow; 星海1服 opens today at 10:00)
        for (int i = 0; i < servers.recyclerView.getChildCount(); i++) {
            android.view.View button = servers.recyclerView.getChildAt(i).findViewById(R.id.affairs_notify_button);
            notify = button != null && button.getVisibility() == android.view.View.VISIBLE ? button : notify;
        }
        assertTrue(onScreen(servers.findViewById(R.id.magic_button)).getHeight() >= 40 && onScreen(notify).getHeight() >= 40);
        onScreen(activity.detailFragment.binding.includeWelfare.tabGifts).performClick();
        GameGiftListActivity gifts = Robolectric.buildActivity(GameGiftListActivity.class, started()).setup().get();
        assertTrue(onScreen(gifts.findViewById(R.id.my_gift_button)).getHeight() >= 40);
        GameGiftListFragment free = (GameGiftListFragment) gifts.fragments.get(0);
        settle(() -> free.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        android.widget.TextView remain = free.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remain);
        int count = ((android.text.Spanned) remain.getText()).getSpans(0, remain.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor();
        assertTrue(remain.getText() + " its count", androidx.core.graphics.ColorUtils.calculateContrast(count | 0xFF000000, com.brivivia.android.ui.activity.MineJobsTest.behind(remain) | 0xFF000000) >= 3);
        onScreen(free.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView).performClick();
        com.brivivia.android.ui.activity.GiftBagDetailActivity page = Robolectric.buildActivity(com.brivivia.android.ui.activity.GiftBagDetailActivity.class, started()).setup().get();
        assertTrue(onScreen(page.findViewById(R.id.magic_button)).getHeight() >= 40);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The game's comment tab previews a comment's replies and counts them. */
    @Test
    public void commentTabPreviewsTheReplies() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        com.brivivia.android.ui.fragment.GameCommentListFragment comments = activity.commentFragment;
        settle(() -> comments.adapter != null && comments.adapter.getItemCount() > 0);
        // the game's one review counts on 评论, and the line stays under 详情
        assertEquals("评论 1", ((android.widget.TextView) activity.binding.indicator.getChildAt(1)).getText().toString());
        assertEquals(0, activity.binding.indicator.getSelectedIndex());
        com.brivivia.android.ui.adapter.CommentListAdapter rows = (com.brivivia.android.ui.adapter.CommentListAdapter) comments.adapter;
        com.brivivia.android.ui.adapter.CommentListAdapter.AppViewHolder row = rows.onCreateViewHolder(comments.recyclerView, 0);
        rows.onBindViewHolder(row, 0);
        assertEquals("2", row.mTvCommentNum.getText().toString());
        assertEquals("星海旅人：同感，一起组队吧！\n消消达人：说得对。", row.mTvReplyList.getText().toString());
        // the header scores the game from its one rated comment (5 of 10): 2.5 stars, all of it in the three-star bar
        settle(() -> comments.scoreText != null && comments.scoreText.length() > 0);
        assertEquals("5.0", comments.scoreText.getText().toString());
        assertEquals(2.5f, comments.starBar.getStarMark(), 0f);
        assertEquals(100, comments.progressThree.getProgress());
        // game 102's review scored 8 shows 4 stars
        com.brivivia.android.ui.fragment.GameCommentListFragment other = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("102")).setup().get().commentFragment;
        settle(() -> other.adapter != null && other.adapter.getItemCount() > 1);
        rows = (com.brivivia.android.ui.adapter.CommentListAdapter) other.adapter;
        rows.onBindViewHolder(row, rows.getItems().indexOf(rows.getItems().stream().filter(c -> c.getScore() == 8).findFirst().get()));
        assertEquals(4f, row.mStarBarOne.getStarMark(), 0f);
    }

    /** The 详情 block's score and the 评论 tab's header each show the one score set their page fills. */
    @Test
    public void detailAndCommentTabShowOneScoreSetEach() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        com.brivivia.android.databinding.AppViewCommentListHeaderBinding detail = activity.detailFragment.binding.includeScore;
        settle(() -> detail.getRoot().isShown());
        onScreen(detail.starView);
        assertFalse(detail.starbarAverage.isShown() || detail.progressbarFive.isShown());
        activity.selectTab(1);
        com.brivivia.android.ui.fragment.GameCommentListFragment comments = activity.commentFragment;
        settle(() -> comments.starBar != null && comments.starBar.isShown());
        onScreen(comments.starBar);
        android.view.View header = (android.view.View) comments.ruleLayout.getParent();
        assertFalse(header.findViewById(R.id.star_view).isShown() || header.findViewById(R.id.progress_five).isShown());
    }

    /**
     * The detail shows no word that nothing wires: 申请返利 (the rebate is asked for from 充值返利), 会员礼包 for a game
     * without gift-VIP info, 玩家守则 (the 评论 tab wires it) in the score block at its foot.
     */
    @Test
    public void detailShowsNoDeadWords() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null && activity.detailFragment.binding.includeScore.getRoot().isShown());
        String words = com.brivivia.android.ui.activity.MineJobsTest.texts(activity.detailFragment.binding.getRoot());
        assertFalse(words, words.contains("申请返利") || words.contains("会员礼包") || words.contains("玩家守则"));
    }

    /** Each row of the list shows its picture (the view with the id) on screen, and the picture's word reads. */
    public static void assertRowPicturesRead(androidx.recyclerview.widget.RecyclerView list, int pictureId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(wordReads(onScreen((android.widget.ImageView) list.getChildAt(i).findViewById(pictureId))));
        }
    }

    /**
     * A worded picture's word reads as drawn in its window: inside its rounded corners, ten pixels or more contrast 3:1
     * with the picture's most common colour (its shape).
     */
    public static boolean wordReads(android.widget.ImageView icon) {
        android.view.View root = icon.getRootView();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        int w = icon.getDrawable().getIntrinsicWidth(), h = icon.getDrawable().getIntrinsicHeight(); // drawn centred in the view
        int left = at[0] + (icon.getWidth() - w) / 2 + 4, top = at[1] + (icon.getHeight() - h) / 2 + 4;
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (int x = left; x < left + w - 8; x++) {
            for (int y = top; y < top + h - 8; y++) {
                counts.merge(shot.getPixel(x, y), 1, Integer::sum);
            }
        }
        float shape = android.graphics.Color.luminance(java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey());
        int word = 0;
        for (java.util.Map.Entry<Integer, Integer> pixel : counts.entrySet()) {
            float l = android.graphics.Color.luminance(pixel.getKey());
            if ((Math.max(l, shape) + 0.05) / (Math.min(l, shape) + 0.05) >= 3) {
                word += pixel.getValue();
            }
        }
        return word >= 10;
    }

    /** The 详情 tab opens on the game's header: its banner, then its name on the first screen, not below blank placeholders. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void detailOpensOnTheGamesName() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the banner shows 200 ms later
        android.view.View name = activity.detailFragment.binding.includeGameInfoDetail.gameName;
        int[] at = new int[2];
        name.getLocationInWindow(at);
        assertTrue(name.isShown() && at[1] + name.getHeight() <= activity.getWindow().getDecorView().getHeight());
        android.view.View first = activity.detailFragment.binding.recyclerBanner.getChildAt(0); // the banner's video, in its place above the name
        int[] top = new int[2];
        first.getLocationInWindow(top);
        assertTrue(first.isShown() && first.getHeight() > 100 && top[1] + first.getHeight() <= at[1]);
    }

    /**
     * A game with its video and one picture: swiped to the picture, the banner shows it whole, sized as the adapter sizes it,
     * and records the page as the indicator's one dot (one fewer than the items), 0, not a second dot that isn't there.
     */
    @Test
    public void aBannersPictureShowsWhenSwipedTo() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the first banner shows 200 ms later
        app.gamedetail.banner.BannerController banner = activity.detailFragment.bannerController;
        banner.setAppInfo(new com.google.gson.Gson().fromJson("{\"media_source\":\"https://video.gamehub.example/starsea.mp4\","
                + "\"media_thumb_h\":\"/img/starsea.png\",\"imglist\":[{\"imgurl\":\"/img/starsea.png\"}]}", com.brivivia.sdk.common.entity.AppInfo.class));
        banner.loadBanners(activity);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, banner.bannerAdapter.getItemCount());
        banner.recyclerView.smoothScrollBy(banner.recyclerView.getWidth(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, ((androidx.recyclerview.widget.LinearLayoutManager) banner.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition());
        assertEquals(0, banner.currentPosition);
        android.view.View picture = banner.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_shortcup);
        assertEquals((int) (0.6007067f * com.brivivia.android.ui2.gamedetail.adapter.GameTopBannerAdapter.getBannerHeight()), onScreen(picture).getWidth());
    }

    /** Banners reloaded while the banner is being swiped come back in full, the swipe not running over the emptied list. */
    @Test
    public void bannersReloadedMidSwipeShowAgain() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        app.gamedetail.banner.BannerController banner = activity.detailFragment.bannerController;
        banner.setAppInfo(new com.google.gson.Gson().fromJson("{\"media_source\":\"https://video.gamehub.example/starsea.mp4\",\"media_thumb_h\":\"/img/starsea.png\","
                + "\"imglist\":[{\"imgurl\":\"/img/starsea.png\"},{\"imgurl\":\"/img/starsea.png\"},{\"imgurl\":\"/img/starsea.png\"}]}", com.brivivia.sdk.common.entity.AppInfo.class));
        banner.loadBanners(activity);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        banner.recyclerView.smoothScrollBy(2 * banner.recyclerView.getWidth(), 0);
        banner.loadBanners(activity);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(4, banner.bannerAdapter.getItemCount());
        assertTrue(banner.recyclerView.getChildCount() > 0);
    }

    /** The detail's one-line taps (activity, 更多活动, 更多开服, 去提问, 去点评, boss bill) take a finger; a welfare tab is a compact entrance. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theDetailsOneLineTapsTakeAFingerAndItsWelfareTabsAreCompact() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("102")).setup().get(); // a game with a boss bill
        settle(() -> activity.appInfo != null && ShadowDialog.getLatestDialog() != null);
        GameDetailFragment detail = activity.detailFragment;
        android.widget.TextView open = (android.widget.TextView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_content)).getChildAt(1);
        assertTrue(onScreen(open).getWidth() >= open.getPaint().measureText(open.getText().toString()) && ((android.view.View) open.getParent()).getHeight() >= 44); // its 查看老板买单 whole, a finger's tap
        ShadowDialog.getLatestDialog().dismiss(); // the boss bill's one-time notice
        com.brivivia.android.databinding.AppModuleGameWelfareBinding welfare = detail.binding.includeWelfare;
        for (android.view.View tap : new android.view.View[]{welfare.gameHdName, welfare.showMoreHdLayout, welfare.showMoreServerLayout,
                detail.binding.layoutQaMore, detail.binding.tvCommentMore, detail.binding.layoutBossBill}) {
            assertTrue(tap + " " + tap.getHeight(), onScreen(tap).getHeight() >= 44);
        }
        assertTrue("tab " + welfare.tabGifts.getHeight(), onScreen(welfare.tabGifts).getHeight() < 120);
        assertTrue(onScreen(detail.binding.ivBossBill).getWidth() >= 24); // the boss bill's icon, not an 8 px dot
        // the game's two reviews count on 评论, and the line stays under 详情
        settle(() -> activity.commentFragment.adapter != null && activity.commentFragment.adapter.getItemCount() > 1);
        assertEquals("评论 2 0", ((android.widget.TextView) activity.binding.indicator.getChildAt(1)).getText() + " " + activity.binding.indicator.getSelectedIndex());
    }

    /** A game with coupons offers its 代金券 tab with what they are worth; the tab opens the game's coupons, whose 我的代金券 reads beside the title. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h470dp")
    public void couponTabOfAGameWithCouponsOpensItsCoupons() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        com.brivivia.android.ui2.gamedetail.widget.GameWelfareTab tab = activity.detailFragment.binding.includeWelfare.tabCoupons;
        settle(tab::isAvailable);
        assertEquals(10, activity.appInfo.getCouponMoney());
        tab.performClick();
        Intent next = started();
        assertEquals(GameDetailCouponListActivity.class.getName(), next.getComponent().getClassName());
        GameDetailCouponListActivity page = Robolectric.buildActivity(GameDetailCouponListActivity.class, next).setup().get();
        android.widget.TextView title = page.binding.titleBar.titleText, mine = page.findViewById(R.id.tv_title_text);
        android.graphics.Rect titleAt = new android.graphics.Rect(), mineAt = new android.graphics.Rect();
        onScreen(title).getGlobalVisibleRect(titleAt);
        onScreen(mine).getGlobalVisibleRect(mineAt);
        // 代金券领取 and, at the bar's right apart from it, 我的代金券 each whole and readable
        assertTrue(titleAt + " " + mineAt, mineAt.left >= titleAt.right && mine.getWidth() >= mine.getPaint().measureText("我的代金券") && title.getWidth() >= title.getPaint().measureText("代金券领取")
                && com.brivivia.android.ui.activity.MineJobsTest.readable(title, com.brivivia.android.ui.activity.MineJobsTest.behind(title))
                && com.brivivia.android.ui.activity.MineJobsTest.readable(mine, com.brivivia.android.ui.activity.MineJobsTest.behind(mine)));
    }

    /** A game with a rebate opens its rebate page from 充值返利, whose 申请返利 lists the user's orders; a game without one offers none. */
    @Test
    public void rebateTabOfAGameWithARebateLeadsToTheRebateList() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        GameDetailActivity none = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("102")).setup().get();
        settle(() -> none.appInfo != null);
        assertFalse(onScreen(none.detailFragment.binding.includeWelfare.tabRebate).isAvailable());
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        onScreen(activity.detailFragment.binding.includeWelfare.tabRebate).performClick();
        GameDetailRebateActivity page = Robolectric.buildActivity(GameDetailRebateActivity.class, started()).setup().get();
        assertTrue(page.binding.rebateDescText.getText().toString().startsWith("单日充值满648元返10%"));
        onScreen(page.binding.confirmButton).performClick();
        com.brivivia.android.ui.activity.AppRebateListActivity list = Robolectric.buildActivity(com.brivivia.android.ui.activity.AppRebateListActivity.class, started()).setup().get();
        com.brivivia.android.ui.fragment.HomeRebateFragment home = (com.brivivia.android.ui.fragment.HomeRebateFragment) list.getSupportFragmentManager().getFragments().get(0);
        settle(() -> home.rebateListFragment != null && home.rebateListFragment.adapter != null && home.rebateListFragment.adapter.getItemCount() == 2);
        assertEquals(2, home.rebateListFragment.adapter.getItemCount());
    }

    /** The rebate page's 联系客服 and 申请返利 take a finger, and it shows no wordless button that nothing wires. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theRebatePagesWordsTakeAFinger() throws Exception {
        GameDetailRebateActivity page = Robolectric.buildActivity(GameDetailRebateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailRebateActivity.class).putExtra("KEY_APPLY_TYPE", 2)).setup().get();
        for (android.view.View word : new android.view.View[]{page.findViewById(com.brivivia.android.R.id.service_button), page.binding.confirmButton}) {
            assertTrue(onScreen(word).getHeight() >= 44 * word.getResources().getDisplayMetrics().density);
        }
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readable(page.binding.confirmButton, com.brivivia.android.ui.activity.MineJobsTest.behind(page.binding.confirmButton))); // 申请返利 reads on the accent
        assertFalse(page.binding.btnConfirm.isShown());
    }

    /** Waits for the request thread's answer to reach the main thread. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * The detail page's download button, the list having no address, asks the server for it
     * (10701) behind a loading dialog; on mobile data (Wi-Fi only is on) it asks first, naming the
     * size, and then downloads the file the server named (served by the stand-in) to its end and offers it to the installer.
     */
    @Test
    public void downloadButtonFetchesTheAddressAndAsksOnMobileData() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> activity.appInfo != null);
        assertEquals(3, activity.binding.btnDownload.getState());
        com.brivivia.android.ui.activity.MineJobsTest.onScreen(activity.binding.btnDownload).performClick();
        assertEquals("正在获取下载数据", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        settle(() -> ShadowDialog.getLatestDialog() instanceof app.ui.dialog.TipDialog);
        app.ui.dialog.TipDialog ask = (app.ui.dialog.TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.text, ask.text.contains("移动网络") && ask.text.contains("512"));
        ask.positiveButton.performClick();
        settle(() -> app.download.DownloadManager.getTask("starsea120") != null);
        assertEquals(System.getProperty("server.url").replace("/?", "/apk/101.apk"),
                app.download.DownloadManager.getTask("starsea120").getDownloadUrl());
        // The stand-in serves the game's package: the download runs to its end and the installer is offered it.
        settle(() -> app.download.DownloadManager.getTask("starsea120").getStatus() == app.download.DownloadManager.STATE_FINISHED);
        settle(() -> app.popup.InstallHelper.installPaths.containsKey("com.example.starsea"));
        assertEquals(app.download.DownloadManager.getTask("starsea120").getFilePath(), app.popup.InstallHelper.installPaths.get("com.example.starsea"));
        // reopened, the page finds the downloaded file by the game's hash and offers to install it
        GameDetailActivity again = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("101")).setup().get();
        settle(() -> again.appInfo != null);
        assertEquals(8, again.binding.btnDownload.getState());
    }

    /** A game open for reservation shows 预约; a user with a phone reserves it through the order dialog and is reminded; reopened it shows 已预约 and a tap cancels. */
    @Test
    public void reserveButtonReservesThenCancels() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("player3", "123456").getUser());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.brivivia.sdk.common.helper.SdkPermissionHelper.CALENDAR_PERMISSIONS);
        // the device's calendar provider, with the app's calendar (id 1) in it
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(android.provider.CalendarContract.Calendars.CONTENT_URI,
                new org.robolectric.fakes.BaseCursor() {
                    @Override public boolean moveToFirst() { return true; }
                    @Override public long getLong(int column) { return 1; }
                    @Override public void close() { }
                });
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("103")).setup().get();
        settle(() -> activity.appInfo != null);
        assertEquals("预约", onScreen(activity.binding.btnDownload).getText().toString());
        assertTrue(activity.binding.btnDownload.getHeight() >= 40 * activity.getResources().getDisplayMetrics().density);
        com.brivivia.android.ui.activity.PopupJobsTest.touch(activity.binding.btnDownload);
        com.brivivia.android.ui.activity.PopupJobsTest.touch(onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter_order)));
        settle(() -> "已设置提醒，上线前10分钟提醒您。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已设置提醒，上线前10分钟提醒您。", ShadowToast.getTextOfLatestToast());
        GameDetailActivity again = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("103")).setup().get();
        settle(() -> again.appInfo != null);
        assertEquals("已预约", onScreen(again.binding.btnDownload).getText().toString());
        com.brivivia.android.ui.activity.PopupJobsTest.touch(again.binding.btnDownload);
        settle(() -> "已取消预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预约", again.binding.btnDownload.getText().toString());
    }

    /** A game not yet out (state 4, no gift-VIP info) shows the day and hour it opens. */
    @Test
    public void aGameNotYetOutShowsWhenItOpens() throws Exception {
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, detailIntent("103")).setup().get();
        settle(() -> activity.appInfo != null && activity.detailFragment.loaded);
        String time = new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(1791400000 * 1000L);
        assertEquals(time + "  首发", activity.detailFragment.binding.tvOpenTime.getText().toString());
    }

    @Test
    public void giftListClaimsAGiftThenCopiesItsCode() throws Exception {
        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        UserSession.saveUser(login.getUser());
        GameDataResp data = (GameDataResp) GameDataApi.fetchGameData("101").getData();
        GameGiftListActivity.IntentData extra = new GameGiftListActivity.IntentData();
        extra.appInfo = data.getAppInfo();
        extra.freeGifts = data.getGiftResp().getGiftInfos();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameGiftListActivity.class);
        intent.putExtra("DATA_TARGET_APP_INFO", extra);
        GameGiftListActivity activity = Robolectric.buildActivity(GameGiftListActivity.class, intent).setup().get();
        GameGiftListFragment fragment = (GameGiftListFragment) activity.fragments.get(0);
        List<GiftInfo> gifts = fragment.giftList;
        assertTrue(fragment.adapter.getItemCount() > 0);

        android.view.View button = new android.view.View(activity);
        UserSession.logout();
        button.setTag(gifts.get(0));
        new GameGiftListFragment.GiftItemListener(fragment).onClick(button);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().contains("Login"));
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        new GameGiftListFragment.GiftItemListener(fragment).onClick(button);
        settle(() -> gifts.get(0).getStatus() == 2);
        assertEquals("XH-7F3A-01", gifts.get(0).getCode());

        button.setTag(gifts.get(0));
        new GameGiftListFragment.GiftItemListener(fragment).onClick(button);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // a tap on the gift's row opens its page, titled with the gift's name
        settle(() -> fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        onScreen(fragment.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView).performClick();
        assertEquals(fragment.getView().getWidth(), fragment.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.getWidth()); // the page's width
        assertEquals(49, onScreen(activity.binding.titleBarBackIcon).getHeight());
        com.brivivia.android.ui.activity.GiftBagDetailActivity page = Robolectric.buildActivity(com.brivivia.android.ui.activity.GiftBagDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("新手礼包", onScreen(page.mTvTitle).getText().toString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void serverListShowsTheGamesServers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameServerListActivity.class);
        intent.putExtra("intent_key_id", "101");
        GameServerListActivity activity = Robolectric.buildActivity(GameServerListActivity.class, intent).setup().get();
        settle(() -> activity.appInfo != null);
        assertEquals("星海远征", activity.titleView3.getText().toString());
        assertEquals(2, activity.adapter10.getItemCount());
        // 星海2服 opens tomorrow at 10:00 (the seed's time of day), not yet open
        com.brivivia.android.ui2.gamedetail.adapter.GameDetailServerListAdapter.ChildViewHolder row = activity.adapter10.createViewHolder(activity.recyclerView, 0);
        activity.adapter10.bindViewHolder(row, 1);
        assertEquals(java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd")) + " 10:00", row.openTimeText.getText().toString());
        assertEquals("即将开服", row.tipText.getText().toString());
        android.widget.TextView[] last = {null}; // the last row's server, 星海2服, reads on its rounded foot
        settle(() -> {
            for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
                android.widget.TextView title = activity.recyclerView.getChildAt(i).findViewById(R.id.tv_title);
                last[0] = title != null && "星海2服".contentEquals(title.getText()) ? title : last[0];
            }
            return last[0] != null;
        });
        assertTrue(com.brivivia.android.ui.activity.MineJobsTest.readable(last[0], com.brivivia.android.ui.activity.MineJobsTest.behind(last[0])));
        // 糖果1区 opened yesterday
        intent.putExtra("intent_key_id", "103");
        GameServerListActivity candy = Robolectric.buildActivity(GameServerListActivity.class, intent).setup().get();
        settle(() -> candy.appInfo != null && candy.adapter10.getItemCount() == 1);
        candy.adapter10.bindViewHolder(row, 0);
        assertEquals("已开服", row.tipText.getText().toString());
    }
}
