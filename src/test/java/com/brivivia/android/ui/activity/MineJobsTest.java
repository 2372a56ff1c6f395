package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.ShellJobsTest.launch;
import static com.brivivia.android.ui.activity.ShellJobsTest.main;
import static com.brivivia.android.ui.activity.ShellJobsTest.started;
import static com.brivivia.android.ui.activity.ShellJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RedDotInfo;
import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.brivivia.android.ui.fragment.CommentMsgFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeServiceFragment;
import com.brivivia.android.ui.fragment.MsgFragment;
import com.brivivia.android.ui2.medal.MedalDetailActivity;
import com.brivivia.android.ui2.personal.NewPersonalCenterActivity;
import com.brivivia.android.ui2.personal.PersonalRecentlyGameFragment;
import com.brivivia.android.ui2.taskcenter.TaskCenterActivity;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import account.UserSession;
import api.remote.LoginByPassword;
import app.util2.ActivityNavigator;
import app.util2.RedDotManager;
import butterknife.internal.DebouncingOnClickListener;
import stubserver.SeedServer;

/**
 * The Mine tab, the personal centre and my content, the message centre, the service
 * centre with its live chat, issues (submit and track) and the permission page, reached the way
 * the app reaches them, against the stand-in server (and the chat vendor's stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @ClassRule
    public static final SeedServer server = new SeedServer();

    /** Bound clicks are taken once per frame (a static flag a post resets); a test may end before that post. */
    @Before
    public void clicksTakenAgain() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void requestsAnswered() throws Exception {
        SeedServer.awaitRequests();
    }

    /** The first row a text-row list shows. */
    private static TextRowAdapter.Holder row(RecyclerView list, TextRowAdapter<?> adapter) {
        TextRowAdapter.Holder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private static void login() {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
    }

    /** Every visible text under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** The view, after checking it shows inside the window with a size (scrolled to, when in a scroll view). */
    public static <V extends View> V onScreen(V view) {
        frames(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frames(view);
        Rect seen = new Rect();
        assertTrue(view + " is not on screen", view.isShown() && view.getGlobalVisibleRect(seen) && !seen.isEmpty());
        return view;
    }

    /** Each pixel of the shot in the area (the shot's coordinates) is opaque: the page beneath never shows through what lies there. */
    public static void assertOpaque(Bitmap shot, Rect area, Object what) {
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                assertEquals(what + " lets the page show at " + x + "," + y, 255, android.graphics.Color.alpha(shot.getPixel(x, y)));
            }
        }
    }

    /** The text's colour, as drawn over the colour behind it, and that colour contrast 3:1 or more. */
    public static boolean readable(TextView text, int behind) {
        int back = behind | 0xFF000000;
        return androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.compositeColors(text.getCurrentTextColor(), back), back) >= 3;
    }

    /** The view drawn on its own: its word reads on what it draws at x, half its height (its picture, where no word lies). */
    public static boolean readsOnItsPicture(TextView view, int x) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.translate(-view.getScrollX(), -view.getScrollY()); // as its parent draws it (a centred single line scrolls far)
        view.draw(canvas);
        return readable(view, shot.getPixel(x, view.getHeight() / 2));
    }

    /** The colour the window shows at the view's top left corner: what lies behind its word or picture. */
    public static int behind(View view) {
        View window = onScreen(view).getRootView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return shot.getPixel(at[0], at[1]);
    }

    /** A second of frames drawn, so that sliding pages and scrolls end (nothing draws them here otherwise). */
    private static void frames(View view) {
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(canvas);
        }
    }

    /** Clicks a view in a new frame (bound clicks are taken once per frame). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static HomeMineNewFragment mineTab() throws Exception {
        MainActivity main = main();
        main.binding.bottomBar.tabBindings.get(3).getRoot().performClick();
        return main.mineFragment;
    }

    @Test
    public void j67TheMineTabShowsTheServersModulesAndGatesWhatNeedsALogin() throws Exception {
        // A finger's touch mode: in the key mode windows start in here, the focus the home page's video takes is handed back
        // to the Mine tab, whose page now and then scrolled to the row focused and left 编辑资料 under the title bar.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        UserSession.logout();
        HomeMineNewFragment mine = mineTab();
        click(mine.binding.ivMsg);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().contains("Login"));

        login();
        mine = mineTab();
        HomeMineNewFragment tab = mine;
        waitFor(() -> tab.firstModuleAdapter.getItemCount() == 2);
        String shown = texts(mine.getView());
        assertTrue(shown, shown.contains("试玩小号") && shown.contains("我的游戏") && shown.contains("客服中心"));
        // the tips the server computes for the user (VIP level, avatar) instead of null
        assertTrue(shown, shown.contains("当前VIP1") && !shown.contains("null"));
        // The replies to the user show as the message icon's count.
        waitFor(() -> "2".contentEquals(tab.binding.viewMsgNum.getText()));
        PopupJobsTest.touch(onScreen(mine.binding.tvEdit)); // clear of the title bar's 消息
        started(UserInfoActivity.class);
        // A module follows its jump: the service centre; the games the user played lately.
        click(onScreen(mine.binding.layoutM1Q1));
        started(AppServiceCenterActivity.class);
        click(onScreen(mine.binding.layoutM1P1));
        PlayingGamesActivity playing = launch(PlayingGamesActivity.class, started(PlayingGamesActivity.class));
        // the games the user has alt accounts in: 星海远征 only
        waitFor(() -> playing.adapter.getItemCount() == 1);
        assertEquals("101", playing.adapter.getItem(0).getAppId());
        click(onScreen(mine.binding.ivHead));
        started(UserInfoActivity.class);
        click(onScreen(mine.binding.ivMsg));
        started(MsgActivity.class);
    }

    /** The title bar's 消息 shows its picture with the count at its corner; 开通 and the module rows take a finger, their icons 32dp. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void j67TheMineTabsTapsTakeAFingerAndShowTheirPictures() throws Exception {
        login();
        HomeMineNewFragment mine = mineTab();
        waitFor(() -> "2".contentEquals(mine.binding.viewMsgNum.getText()) && mine.binding.recyclerModule2.getChildCount() == 2);
        android.widget.ImageView msg = onScreen(mine.binding.ivMsg);
        assertTrue(msg.getWidth() >= 44 && msg.getDrawable() != null
                && mine.binding.viewMsgNum.getLeft() >= (msg.getWidth() + msg.getDrawable().getIntrinsicWidth()) / 2); // clear of the picture
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(mine.binding.ivSetting))); // 设置
        mine.binding.ivSetting.setPressed(true); // held down, as every Alpha* view it dims, and 设置 still reads
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(mine.binding.ivSetting));
        mine.binding.ivSetting.setPressed(false);
        mine.binding.canListenScrollNestedScrollView.scrollTo(0, 30); // half way through the title bar's fade
        assertTrue(mine.scrollY == 30 && com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(mine.binding.ivSetting)); // 设置 reads there
        mine.binding.canListenScrollNestedScrollView.scrollTo(0, 0);
        View vip = onScreen(mine.getView().findViewById(R.id.alpha_layout_vip_operate));
        assertTrue(vip.getWidth() >= 48 && vip.getHeight() >= 44 && mine.binding.tvVipOperate.getRight() < vip.getWidth());
        for (int i = 0; i < 2; i++) { // 我的问答, 我的反馈
            View row = onScreen(mine.binding.recyclerModule2.getChildAt(i));
            assertTrue(row.getHeight() >= 44 && row.findViewById(R.id.iv_icon).getWidth() >= 32);
        }
        waitFor(() -> mine.binding.ivM1P1.getDrawable() != null && mine.binding.ivM1Q1.getDrawable() != null); // 我的游戏's and 客服中心's pictures show
    }

    /** The Mine tab shows the medal the user got (the user's card carries it) under the header; a tap opens its page. */
    @Test
    public void j61TheMineTabShowsTheUsersMedals() throws Exception {
        login();
        HomeMineNewFragment mine = mineTab();
        waitFor(() -> mine.binding.rvPersonalMedal.getAdapter().getItemCount() == 1);
        click(onScreen(onScreen(mine.binding.rvPersonalMedal).getChildAt(0)));
        started(MedalDetailActivity.class);
    }

    /** Logging out in the settings leaves the Mine tab without the account and nickname, offering the login. */
    @Test
    public void afterLogoutTheMineTabHidesTheAccount() throws Exception {
        login();
        HomeMineNewFragment mine = mineTab();
        assertTrue(texts(mine.getView()).contains("账号：demo"));
        ActivityNavigator.openSettings();
        SettingActivity settings = launch(SettingActivity.class, started(SettingActivity.class));
        click(settings.binding.llLogout);
        waitFor(() -> !texts(mine.getView()).contains("账号："));
        String shown = texts(mine.getView());
        assertTrue(shown, shown.contains("登录") && !shown.contains("试玩小号"));
    }

    /** The settings' 盒子问题 lists the server's box questions, each opening its form. */
    @Test
    public void j7TheBoxQuestionsAreListedWithTheirForm() throws Exception {
        login();
        main();
        ActivityNavigator.openSettings();
        SettingActivity settings = launch(SettingActivity.class, started(SettingActivity.class));
        click(onScreen(settings.findViewById(R.id.app_layout_feedback)));
        ServiceIssueListActivity box = launch(ServiceIssueListActivity.class, started(ServiceIssueListActivity.class));
        waitFor(() -> box.adapter.getItemCount() == 2);
        box.onItemClick2(0, box.adapter.getItem(0));
        SubmitIssueActivity form = launch(SubmitIssueActivity.class, started(SubmitIssueActivity.class));
        waitFor(() -> form.configAdapter.getItemCount() == 1);
    }

    /** The personal centre lists the user's content in rows of the page's width, below its header; a question's complaint lists the complaint kinds and opens one's form. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void j68ThePersonalCentreListsTheUsersContent() throws Exception {
        UserSession.logout();
        main();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":49}"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        login();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":46,\"dataid\":\"1\"}"));
        NewPersonalCenterActivity centre = launch(NewPersonalCenterActivity.class, started(NewPersonalCenterActivity.class));
        waitFor(() -> texts(centre.getWindow().getDecorView()).contains("试玩小号"));
        String tabs = texts(centre.getWindow().getDecorView());
        assertTrue(tabs, tabs.contains("最近在玩") && tabs.contains("发布") && tabs.contains("点赞"));
        View sticky = centre.findViewById(R.id.stickynavlayout);
        sticky.scrollTo(0, (int) (55 * centre.getResources().getDisplayMetrics().density)); // half way through the title bar's fade
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen((android.widget.ImageView) centre.findViewById(R.id.back_icon)))); // 返回 reads there
        sticky.scrollTo(0, 0);
        PersonalRecentlyGameFragment recent = (PersonalRecentlyGameFragment) centre.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> recent.adapter != null && recent.adapter.getItemCount() == 1);
        assertTrue(onScreen(recent.recyclerView.findViewById(R.id.iv_app_icon)).getWidth() >= 48 * centre.getResources().getDisplayMetrics().density);
        // 发布's sub-tabs over its lists: 提问 shows the user's question
        click(onScreen(((ViewGroup) centre.findViewById(R.id.id_stickynavlayout_indicator)).getChildAt(1)));
        com.brivivia.android.ui2.personal.PersonalPublishPraiseFragment publish =
                (com.brivivia.android.ui2.personal.PersonalPublishPraiseFragment) centre.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> publish.commentListFragment.recyclerView != null && publish.commentListFragment.recyclerView.findViewById(R.id.tv_app_tag) != null);
        TextView tag = onScreen(publish.commentListFragment.recyclerView.findViewById(R.id.tv_app_tag)); // a comment's game: its icon shows at size, its class reads on its tag
        assertTrue(readable(tag, behind(tag)) && onScreen(publish.commentListFragment.recyclerView.findViewById(R.id.iv_app_icon)).getWidth() >= 32);
        click(onScreen(publish.binding.questionText));
        waitFor(() -> publish.questionListFragment.recyclerView.findViewById(R.id.tv_content) != null);
        assertEquals(centre.getWindow().getDecorView().getWidth(), onScreen(publish.questionListFragment.recyclerView.getChildAt(0)).getWidth());
        // the tabs take a finger; the avatar and name show below the title bar's back arrow, not under it
        assertTrue(onScreen(((ViewGroup) centre.findViewById(R.id.id_stickynavlayout_indicator)).getChildAt(0)).getHeight() >= 32);
        View head = onScreen(centre.findViewById(R.id.iv_head));
        int[] at = new int[2];
        head.getLocationInWindow(at);
        assertTrue(head.getWidth() >= 48 && at[1] >= centre.findViewById(R.id.layout_top).getBottom());
        centre.findViewById(R.id.stickynavlayout).scrollTo(0, Integer.MAX_VALUE); // a drag up slides the header away
        assertEquals("提问：礼包码在哪里兑换？", ((TextView) onScreen(publish.questionListFragment.recyclerView.findViewById(R.id.tv_content))).getText().toString());
        // 回答 shows the user's answer, which opens its question
        click(onScreen(publish.binding.answerText));
        waitFor(() -> publish.answerListFragment.recyclerView.findViewById(R.id.tv_content) != null);
        View answered = onScreen(publish.answerListFragment.recyclerView.findViewById(R.id.tv_content));
        assertEquals("回答：设置里有兑换码入口。", ((TextView) answered).getText().toString());
        click((View) answered.getParent());
        assertEquals("801", started(QaDetailActivity.class).getStringExtra(QaDetailActivity.qaIdKey));
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":49}"));
        MyCommentsActivity comments = launch(MyCommentsActivity.class, started(MyCommentsActivity.class));
        waitFor(() -> comments.adapter.getItemCount() == 2);
        View avatar = onScreen(comments.recyclerView.getChildAt(2).findViewById(R.id.iv_userhead)); // the strategy comment's author
        assertTrue(avatar.getWidth() >= 32 * avatar.getResources().getDisplayMetrics().density);
        PopupJobsTest.touch(avatar);
        assertEquals("1", started(NewPersonalCenterActivity.class).getStringExtra("INTENT_KEY_USER_ID"));
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":64}"));
        MyQaActivity qa = launch(MyQaActivity.class, started(MyQaActivity.class));
        BaseListFragment<?, ?> questions = (BaseListFragment<?, ?>) qa.fragments.get(1);
        waitFor(() -> questions.adapter != null && questions.adapter.getItemCount() == 1);
        // 我的回答: the question answered, with the user's answer under it
        BaseListFragment<?, ?> answers = (BaseListFragment<?, ?>) qa.fragments.get(0);
        waitFor(() -> answers.recyclerView != null && answers.recyclerView.findViewById(R.id.tv_ask) != null);
        assertEquals("礼包码在哪里兑换？", ((TextView) onScreen(answers.recyclerView.findViewById(R.id.tv_ask))).getText().toString());
        assertEquals("你的答案", ((TextView) onScreen(answers.recyclerView.findViewById(R.id.tv_answer))).getText().toString());
        // A question's avatar opens the asker's centre; its menu offers a complaint: the complaint questions (type 8).
        qa.mViewPager.setCurrentItem(1);
        waitFor(() -> questions.recyclerView.findViewById(R.id.layout_question_user_info) != null);
        View asker = questions.recyclerView.findViewById(R.id.layout_question_user_info);
        PopupJobsTest.touch(onScreen(asker.findViewById(R.id.iv_user_head))); // the avatar, apart from the ⋮
        assertTrue(asker.findViewById(R.id.iv_user_head).getWidth() >= 32 * asker.getResources().getDisplayMetrics().density);
        assertEquals("1", started(NewPersonalCenterActivity.class).getStringExtra("INTENT_KEY_USER_ID"));
        PopupJobsTest.touch(onScreen(asker.findViewById(R.id.iv_more_menu)));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_complaint).performClick();
        Intent complaint = started(ServiceIssueListActivity.class);
        assertEquals(8, complaint.getIntExtra("KEY_TYPE_ID", 0));
        // the server's complaint kinds, each with its form
        ServiceIssueListActivity kinds = launch(ServiceIssueListActivity.class, complaint);
        waitFor(() -> kinds.adapter.getItemCount() == 2);
        kinds.onItemClick2(0, kinds.adapter.getItem(0));
        SubmitIssueActivity form = launch(SubmitIssueActivity.class, started(SubmitIssueActivity.class));
        waitFor(() -> form.configAdapter.getItemCount() == 2);
    }

    /** 我的点评 shows what each comment is on (a strategy's author and title, a game's name); 我的提问 an answered question's answer and its writer. */
    @Test
    public void j68MyCommentsAndQuestionsShowWhatTheyAreOn() throws Exception {
        login();
        main();
        app.api.CommentApi.sendCommentRequest(null, 4, "101", "", "", "星海远征攻略", 0, "征集攻略"); // a strategy for 征集攻略 (type 4) is listed too
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":49}"));
        MyCommentsActivity comments = launch(MyCommentsActivity.class, started(MyCommentsActivity.class));
        waitFor(() -> comments.adapter.getItemCount() == 3 && comments.recyclerView.getChildCount() > 2);
        String rows = texts(comments.recyclerView);
        assertTrue(rows, rows.contains("试玩小号 评论《星海远征新手攻略》") && rows.contains("星海远征\n"));
        assertTrue(((android.widget.ImageView) onScreen(comments.recyclerView.getChildAt(2).findViewById(R.id.iv_userhead))).getDrawable() != null);
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":64}"));
        MyQaActivity qa = launch(MyQaActivity.class, started(MyQaActivity.class));
        qa.mViewPager.setCurrentItem(1);
        BaseListFragment<?, ?> questions = (BaseListFragment<?, ?>) qa.fragments.get(1);
        waitFor(() -> questions.recyclerView != null && questions.recyclerView.findViewById(R.id.tv_ask) != null);
        assertEquals("设置里有兑换码入口。", ((TextView) onScreen(questions.recyclerView.findViewById(R.id.tv_content))).getText().toString());
        assertTrue(texts(questions.recyclerView.findViewById(R.id.layout_answer_user_info)).contains("试玩小号"));
    }

    /** A comment of the user's own liked twice before the server answers is sent and counted once. */
    @Test
    public void j68MyCommentLikedTwiceQuicklyCountsOnce() throws Exception {
        login();
        main();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":49}"));
        MyCommentsActivity comments = launch(MyCommentsActivity.class, started(MyCommentsActivity.class));
        waitFor(() -> comments.recyclerView.findViewById(R.id.layout_praise_num) != null);
        View like = onScreen(comments.recyclerView.findViewById(R.id.layout_praise_num));
        com.brivivia.android.common.entity.CommentInfo comment = (com.brivivia.android.common.entity.CommentInfo) like.getTag(R.id.common_item_id);
        int before = comment.getPraiseNum();
        like.performClick();
        like.performClick();
        waitFor(() -> comment.getIsPraise() == 1);
        SeedServer.awaitRequests(); // a second request's answer, had one been sent
        assertEquals(before + 1, comment.getPraiseNum());
    }

    /** A like on the answer under a question in 我的提问, tapped twice quickly, shows it liked, its count one higher. */
    @Test
    public void j68MyQuestionsAnswerLikedShowsItsNewCount() throws Exception {
        login();
        main();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":64}"));
        MyQaActivity qa = launch(MyQaActivity.class, started(MyQaActivity.class));
        qa.mViewPager.setCurrentItem(1);
        BaseListFragment<?, ?> questions = (BaseListFragment<?, ?>) qa.fragments.get(1);
        waitFor(() -> questions.recyclerView != null && questions.recyclerView.findViewById(R.id.layout_praise_num) != null);
        int before = Integer.parseInt(((TextView) questions.recyclerView.findViewById(R.id.tv_praise_num)).getText().toString());
        View like = onScreen(questions.recyclerView.findViewById(R.id.layout_praise_num));
        like.performClick();
        like.performClick(); // a second tap before the answer comes is not counted again
        waitFor(() -> String.valueOf(before + 1).equals(((TextView) questions.recyclerView.findViewById(R.id.tv_praise_num)).getText().toString()));
        SeedServer.awaitRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(String.valueOf(before + 1), ((TextView) questions.recyclerView.findViewById(R.id.tv_praise_num)).getText().toString());
    }

    /** The games played and a game comment show the game's icon at 48dp; a played game's 下载 and the messages' service icon take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void myContentShowsGameIconsAndItsTapsTakeAFinger() throws Exception {
        login();
        main();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":47}"));
        PlayingGamesActivity playing = launch(PlayingGamesActivity.class, started(PlayingGamesActivity.class));
        waitFor(() -> playing.recyclerView.findViewById(R.id.iv_app_icon) != null);
        assertTrue(onScreen(playing.recyclerView.findViewById(R.id.iv_app_icon)).getWidth() >= 48);
        TextView download = onScreen(playing.recyclerView.findViewById(R.id.btn_magic));
        assertTrue(download.getHeight() >= 32 && readsOnItsPicture(download, 1)); // 下载 reads on its picture
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":49}"));
        MyCommentsActivity comments = launch(MyCommentsActivity.class, started(MyCommentsActivity.class));
        waitFor(() -> comments.recyclerView.findViewById(R.id.iv_icon) != null);
        assertTrue(onScreen(comments.recyclerView.findViewById(R.id.iv_icon)).getWidth() >= 48);
        assertTrue(onScreen(comments.recyclerView.findViewById(R.id.layout_praise_num)).getHeight() >= 32); // 赞
        TextView game = comments.recyclerView.findViewById(R.id.tv_game_name);
        assertTrue(readable(game, behind(game))); // a comment's words read on its row
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":8}"));
        MsgActivity msg = launch(MsgActivity.class, started(MsgActivity.class));
        assertTrue(onScreen(msg.findViewById(R.id.iv_title_service)).getHeight() >= 32);
        waitFor(() -> msg.findViewById(R.id.icon_image) != null);
        assertTrue(onScreen(msg.findViewById(R.id.icon_image)).getWidth() >= 32); // a system message's icon
    }

    /** Another user's centre asks for that user's games (the presenter is made after the page's arguments are read). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void j68AnotherUsersCentreAsksForThatUsersContent() throws Exception {
        login();
        main();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":46,\"dataid\":\"2\"}"));
        NewPersonalCenterActivity centre = launch(NewPersonalCenterActivity.class, started(NewPersonalCenterActivity.class));
        waitFor(() -> !centre.getSupportFragmentManager().getFragments().isEmpty());
        PersonalRecentlyGameFragment recent = (PersonalRecentlyGameFragment) centre.getSupportFragmentManager().getFragments().get(0);
        assertEquals("2", recent.getPresenter().userId);
        TextView name = centre.findViewById(R.id.tv_nickname);
        waitFor(() -> name.getText().length() > 0);
        assertTrue(readable(name, behind(name))); // the user's name, white, reads on the header
    }

    /** Another user's comment list, opened by a logged-in user, is titled as that user's. */
    @Test
    public void anotherUsersCommentsAreTitledAsTheirs() throws Exception {
        login();
        MyCommentsActivity comments = launch(MyCommentsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCommentsActivity.class)
                .putExtra("INTENT_KEY_USER_ID", "2"));
        assertEquals("TA的点评", comments.titleView.getText().toString());
    }

    @Test
    public void j69TheMessageCentreListsSystemMessagesAndReplies() throws Exception {
        login();
        main();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":8}"));
        MsgActivity msg = launch(MsgActivity.class, started(MsgActivity.class));
        MsgFragment system = (MsgFragment) msg.fragments.get(0);
        waitFor(() -> system.adapter != null && system.adapter.getItemCount() == 2);
        assertEquals("维护公告", system.sysMsgTitle.getText().toString()); // the header shows the newest message
        // a message without content shows none in a row that showed another
        system.adapter.add(new Gson().fromJson("{\"id\":\"1503\",\"title\":\"活动预告\",\"subtitle\":\"周末双倍\"}",
                com.brivivia.sdk.common.entity.MessageInfo.class));
        RecyclerView.Adapter rows = system.adapter;
        com.brivivia.sdk.ui.adapter.PersonalMsgAdapter.AppViewHolder row =
                (com.brivivia.sdk.ui.adapter.PersonalMsgAdapter.AppViewHolder) rows.createViewHolder(system.recyclerView, 0);
        rows.bindViewHolder(row, 0);
        assertEquals("今晚 2:00-4:00 停服维护。", row.contentView.getText().toString());
        rows.bindViewHolder(row, 2); // the row reused for the message without content
        assertEquals("活动预告", row.titleView.getText().toString());
        assertEquals("", row.contentView.getText().toString());
        // the messages read are marked by the newest one: a later, older page loaded below leaves the mark
        assertEquals(1796140800L, app.price.AppSettings.getDefault().getPersonalMsgLastTime());
        system.presenter.onPageResult(false, paging.PageResult.parse("{\"list\":[{\"id\":\"1500\",\"title\":\"开服公告\",\"time\":1795968000}]}",
                com.brivivia.sdk.common.entity.MessageInfo.class));
        assertEquals(4, system.adapter.getItemCount());
        assertEquals(1796140800L, app.price.AppSettings.getDefault().getPersonalMsgLastTime());
        // a message asked for that comes in a later page is scrolled to, below the rows shown before it
        system.msgInfo = new Gson().fromJson("{\"id\":\"1488\",\"optype\":1}", com.brivivia.sdk.common.entity.MineMsgInfo.class);
        StringBuilder older = new StringBuilder();
        for (int id = 1499; id >= 1488; id--) {
            older.append(id == 1499 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"title\":\"公告\"}");
        }
        system.presenter.onPageResult(false, paging.PageResult.parse("{\"list\":[" + older + "]}", com.brivivia.sdk.common.entity.MessageInfo.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(system.recyclerView.getLayoutManager().findViewByPosition(1 + 15) != null); // the header, then 1488 as the 16th message
        CommentMsgFragment replies = (CommentMsgFragment) msg.fragments.get(1);
        waitFor(() -> replies.adapter != null && replies.adapter.getItemCount() == 2);
        // the newest reply first; a tap opens the comment replied to
        TextRowAdapter.Holder reply = row(replies.recyclerView, (TextRowAdapter<?>) replies.adapter);
        assertEquals("消消达人", reply.title.getText().toString());
        assertEquals("说得对。", reply.desc.getText().toString());
        replies.onItemClick(0, replies.adapter.getItem(0));
        assertEquals("601", started(CommentDetailActivity.class).getStringExtra(CommentDetailActivity.commentIdKey));
        // Opening the comment tab reads the replies: its count is cleared.
        RedDotManager.getInstance().fetchRedDots();
        waitFor(() -> RedDotManager.getInstance().getRedDotCount(21) == 2);
        msg.mSimpleViewPagerIndicator.setTitles(msg.tabTitles, msg.redNumbers);
        assertEquals(2, RedDotManager.getInstance().getRedDotCount(4));
        msg.selectTab(1);
        assertEquals(0, RedDotManager.getInstance().getRedDotCount(21));
        // the replies read are remembered: the server counts none for the Mine tab's badge either (once the fetches the
        // pages sent before have answered)
        SeedServer.awaitRequests();
        RedDotManager.getInstance().fetchRedDots();
        waitFor(() -> RedDotManager.getInstance().getRedDotCount(4) == 0);
    }

    @Test
    public void j70TheServiceCentreCopiesContactsAndOpensTheChat() throws Exception {
        login();
        main();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":51}"));
        AppServiceCenterActivity centre = launch(AppServiceCenterActivity.class, started(AppServiceCenterActivity.class));
        HomeServiceFragment service = (HomeServiceFragment) centre.getSupportFragmentManager().findFragmentById(R.id.layout_frame);
        waitFor(() -> "gamebox_kf".contentEquals(service.wechatText.getText()));
        service.wechatLayout.performClick();
        assertEquals("已复制微信号，请进入微信联系客服", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gamebox_kf", clip.getPrimaryClip().getItemAt(0).getText().toString());
        service.qqLayout.performClick();
        assertEquals("已复制QQ群号", ShadowToast.getTextOfLatestToast());
        // The chat vendor's stand-in takes the user and opens its page under the title the app hands it.
        click(service.mLayoutHumanService);
        String chat = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(chat, chat.contains("人工客服") && chat.contains("替身"));
        assertTrue(onScreen(service.mBtBack).getWidth() >= 32 * centre.getResources().getDisplayMetrics().density);
    }

    @Test
    public void j71AnIssueIsCheckedSubmittedAndListed() throws Exception {
        login();
        main();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":51}"));
        AppServiceCenterActivity centre = launch(AppServiceCenterActivity.class, started(AppServiceCenterActivity.class));
        HomeServiceFragment service = (HomeServiceFragment) centre.getSupportFragmentManager().findFragmentById(R.id.layout_frame);
        click(onScreen(service.mLayout1));
        Intent appeal = started(ServiceIssueListActivity.class);
        assertEquals(1, appeal.getIntExtra("KEY_TYPE_ID", 0));
        ServiceIssueListActivity types = launch(ServiceIssueListActivity.class, appeal);
        waitFor(() -> types.adapter.getItemCount() == 2);
        types.onItemClick2(1, types.adapter.getItem(1));
        SubmitIssueActivity form = launch(SubmitIssueActivity.class, started(SubmitIssueActivity.class));
        waitFor(() -> form.configAdapter.getItemCount() == 2);
        click(form.mBtnSubmit);
        assertEquals("请输入游戏名", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            ((EditText) form.mViewRecycler.getChildAt(i).findViewById(R.id.et_value)).setText("账号被盗");
        }
        click(form.mBtnSubmit);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        click(service.mBtnMyList);
        MyIssueListActivity mine = launch(MyIssueListActivity.class, started(MyIssueListActivity.class));
        waitFor(() -> mine.adapter.getItemCount() == 1);
        TextRowAdapter.Holder issue = row(mine.recyclerView, (TextRowAdapter<?>) mine.adapter);
        assertEquals("账号被盗", issue.title.getText().toString());
        assertEquals("处理中", issue.desc.getText().toString());
    }

    /** The service centre's entries take a finger, and the issue form's fields the page's width. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void j71TheServiceEntriesTakeAFingerAndTheFormThePagesWidth() throws Exception {
        login();
        click(onScreen(mineTab().binding.layoutM1Q1));
        AppServiceCenterActivity centre = launch(AppServiceCenterActivity.class, started(AppServiceCenterActivity.class));
        HomeServiceFragment service = (HomeServiceFragment) centre.getSupportFragmentManager().findFragmentById(R.id.layout_frame);
        for (View entry : new View[]{service.mLayout1, service.mLayout8, service.layoutFaq, service.mLayoutHumanService, service.wechatLayout, service.qqLayout}) {
            assertTrue(onScreen(entry).getHeight() >= 32);
        }
        assertTrue(onScreen(service.getView().findViewById(R.id.iv_vip_customer_icon)).getWidth() >= 32);
        PopupJobsTest.touch(service.mLayout1);
        ServiceIssueListActivity types = launch(ServiceIssueListActivity.class, started(ServiceIssueListActivity.class));
        waitFor(() -> types.recyclerView.getChildCount() > 1);
        PopupJobsTest.touch(onScreen(types.recyclerView.getChildAt(1)));
        SubmitIssueActivity form = launch(SubmitIssueActivity.class, started(SubmitIssueActivity.class));
        waitFor(() -> form.mViewRecycler.getChildCount() == 2);
        assertTrue(onScreen(form.mViewRecycler.getChildAt(0).findViewById(R.id.et_value)).getWidth() >= 240);
    }

    @Test
    public void j72ThePermissionPageRecordsTheRequestAndCloses() throws Exception {
        main();
        ActivityNavigator.openPermissionRequest();
        PermissionRequestActivity page = launch(PermissionRequestActivity.class, started(PermissionRequestActivity.class));
        // The system asks; the user denies. The page counts as done either way.
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        page.onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        assertTrue(page.isFinishing());
        assertTrue(app.util2.AppPreferences.getInstance().hasRequestPermissionWhenLaunch());
    }

    @Test
    public void serviceJumpsAskAGuestToLogInButAChatMayBeOpenToGuests() throws Exception {
        UserSession.logout();
        main();
        for (String jump : new String[]{"{\"actid\":8}", "{\"actid\":10}", "{\"actid\":69}", "{\"actid\":70,\"dataid\":\"1\"}"}) {
            ShadowToast.reset();
            ActivityNavigator.handleJump(JumpInfo.fromJson(jump));
            assertEquals(jump, "请先登录", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        ActivityNavigator.handleJump(JumpInfo.fromJson("{\"actid\":69,\"actdata\":\"{\\\"notlogin\\\":1}\"}"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badgesCapAt99AndLoginGatesOfTheMineTab() throws Exception {
        UserSession.logout();
        HomeMineNewFragment mine = mineTab();
        for (int id : new int[]{R.id.ll_charge, R.id.alpha_layout_vip_operate, R.id.ll_integral}) {
            click(onScreen(mine.getView().findViewById(id)));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
        login();
        // Points open the task centre, which signs in by itself.
        click(onScreen(mine.getView().findViewById(R.id.ll_integral)));
        assertTrue(started(TaskCenterActivity.class).getBooleanExtra("EXTRA_KEY_AUTO_SIGN_IN", false));
        RedDotInfo many = new Gson().fromJson("{\"type\":4,\"count\":150,\"versionCode\":\"9\"}", RedDotInfo.class);
        RedDotManager.getInstance().updateRedDot(many);
        mine.onRedDotChanged();
        assertEquals("99+", mine.binding.viewMsgNum.getText().toString());
        RedDotManager.getInstance().clearRedDot(4);
        RedDotManager.getInstance().updateRedDot(many);
        mine.onRedDotChanged();
        assertEquals(View.GONE, mine.binding.viewMsgNum.getVisibility());
    }
}
