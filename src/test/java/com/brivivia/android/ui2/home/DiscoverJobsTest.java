package com.brivivia.android.ui2.home;

import static com.brivivia.android.ui.activity.MineJobsTest.behind;
import static com.brivivia.android.ui.activity.MineJobsTest.onScreen;
import static com.brivivia.android.ui.activity.MineJobsTest.readable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.BestAppListActivity;
import com.brivivia.android.ui.activity.ChuanQiOpenServerActivity;
import com.brivivia.android.ui.activity.ChuanqiSearchAppActivity;
import com.brivivia.android.ui.activity.GamePreferenceActivity;
import com.brivivia.android.ui.activity.GameRecommendActivity;
import com.brivivia.android.ui.activity.NetworkErrorActivity;
import com.brivivia.android.ui.activity.NewGameActivity;
import com.brivivia.android.ui.activity.OpenServerActivity;
import com.brivivia.android.ui.activity.SubscribeGamesActivity;
import com.brivivia.android.ui.activity.ThemeDetailListActivity;
import com.brivivia.android.ui.activity.VideoListActivity;
import com.brivivia.android.ui.adapter.GameServerListAdapter;
import com.brivivia.android.ui.dialog.GameRecommendGiftCodeDialog;
import com.brivivia.android.ui.dialog.OrderGameDialog;
import com.brivivia.android.ui.fragment.ChuanQiOpenServerListFragment;
import com.brivivia.android.ui.fragment.ClassGameListFragment;
import com.brivivia.android.ui.fragment.GameRankListFragment;
import com.brivivia.android.ui.fragment.HomeGameHubFragment;
import com.brivivia.android.ui.fragment.NewGameFirstFragment;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui2.gamehub.GameRankActivity;
import com.brivivia.android.ui2.high_score.HighScoreMustPlaySuquActivity;
import com.brivivia.android.ui2.jingang.FindWannaPlayGameActivity;
import com.brivivia.android.ui2.search.SearchAppActivity;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.helper.SdkPermissionHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import account.UserSession;
import api.remote.LoginByPassword;
import app.context.SdkContext;
import app.price.AppSettings;
import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;
import stubserver.SeedServer;

/**
 * The discover-games screens against the stand-in server: each screen opened the way the program
 * opens it (the navigator's intent, or the fragment in its host) and shown with the games the
 * server lists; the search's empty-box and no-match rules, a hub class picked, the login gates, a
 * game reserved and cancelled, a subscribed game deleted, a curated list filtered, and the offline
 * and failed-tab paths of the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    private BaseActivity host;

    /** Started before the app, so the requests it sends at start reach the stand-in too. */
    @ClassRule
    public static final SeedServer server = new SeedServer();

    @Before
    public void setUp() {
        // The user accepted the privacy terms at the start; settings of an earlier test's
        // application are dropped first, and again after the test.
        AppSettings.instance = null;
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        SdkContext.refreshPrivacyPermission();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        UserSession.logout();
        AppSettings.instance = null;
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Runs the navigator call and starts the screen it asked for with its intent. */
    private static <T extends Activity> T open(Runnable navigation, Class<T> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        navigation.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger drawn down the page from its top, as to refresh it. */
    private static void pull(View page) {
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 440}, {MotionEvent.ACTION_UP, 440}}) {
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
    }

    private <F extends Fragment> F show(F fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void login() {
        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        assertTrue(login.getMessage(), login.isSuccess());
        UserSession.saveUser(login.getUser());
    }

    @Test
    public void homeFeedRankTabAndHubCatalogueShowTheServersCardsAndGames() throws Exception {
        HomeRecommendFragment feed = show(new HomeRecommendFragment());
        waitFor("feed cards", () -> feed.binding.containerLayout.getChildCount() > 1);
        assertEquals("已经到底啦", onScreen(feed.binding.bottomTips).getText().toString()); // the feed's end says so

        HomeRankGameListFragment rank = show(HomeRankGameListFragment.newInstance(1, 1, "热门榜"));
        waitFor("rank games", () -> rank.adapter != null && rank.adapter.getItemCount() > 1);
        assertEquals("糖果消消乐园", rank.adapter.getItem(0).getAppName()); // the hot list: the most downloaded first
        // the feed's later pages brought no card twice: the module's two cards
        assertEquals(2, feed.binding.containerLayout.getChildCount());

        // This build's channel shows the game hub as its single 全部 tab, without the tab bar.
        HomeGameHubFragment hub = show(HomeGameHubFragment.newInstance());
        assertEquals(1, hub.fragments.size());
        assertEquals(View.GONE, hub.mLayoutTop.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        onScreen(hub.mIvSearch).performClick();
        assertEquals(SearchAppActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ClassGameListFragment all = (ClassGameListFragment) hub.fragments.get(0);
        waitFor("first class's games", () -> all.adapter != null && all.adapter.getItemCount() > 0);
        assertEquals("星海远征", all.adapter.getItem(0).getAppName());
        // Picking another class lists that class's games.
        all.mViewSortType.onItemClick(1, all.mViewSortType.adapter.getItem(1));
        waitFor("second class's games", () -> "三国烽火".equals(all.adapter.getItem(0).getAppName()));
        // A pull asks the server for the class's games again, and the spinner ends with its answer
        AppInfo shown = all.adapter.getItem(0);
        pull(onScreen(all.mLayoutRefresh));
        assertTrue(all.mLayoutRefresh.isRefreshing());
        // come down, the spinner tells its listener (no view animation ends here, so the test tells it)
        java.lang.reflect.Field told = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        told.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) told.get(all.mLayoutRefresh)).onRefresh();
        waitFor("class pulled again", () -> all.adapter.getItem(0) != shown && !all.mLayoutRefresh.isRefreshing());
    }

    /** The hub tab, opened from the main screen: its rows show their game icons at 48dp, its search icon 32dp, and its class column beside the games takes a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theHubTabsIconsShowAndAFingerPicksAClassBesideTheGames() throws Exception {
        com.brivivia.android.ui.activity.MainActivity main = Robolectric.buildActivity(com.brivivia.android.ui.activity.MainActivity.class).setup().get();
        waitFor("bottom tabs", () -> main.fragments != null && main.fragments.size() == 4);
        main.binding.bottomBar.tabBindings.get(1).getRoot().performClick();
        waitFor("hub tabs", () -> main.gameHubFragment.fragments != null);
        ClassGameListFragment all = (ClassGameListFragment) main.gameHubFragment.fragments.get(0);
        waitFor("games", () -> all.recyclerView != null && all.recyclerView.getChildCount() > 0);
        assertEquals(48, onScreen(all.recyclerView.getChildAt(0).findViewById(R.id.iv_app_icon)).getWidth());
        assertTrue(onScreen(all.recyclerView.getChildAt(0).findViewById(R.id.iv_app_rank)).getWidth() >= 16); // the first's medal
        assertEquals(32, onScreen(main.gameHubFragment.mIvSearch).getWidth());
        View strategy = onScreen(all.mViewSortType.getChildAt(1));
        assertTrue(strategy.getWidth() >= 48 && strategy.getHeight() >= 44 && all.mLayoutRefresh.getLeft() >= all.mViewSortType.getRight());
        com.brivivia.android.ui.activity.PopupJobsTest.touch(strategy);
        waitFor("策略's games", () -> "三国烽火".equals(all.adapter.getItem(0).getAppName()));
    }

    /** 精选 H5's 在玩 shows demo's H5 game; a pull on the H5 list asks for its games again and its spinner ends, also for a guest (在玩 hidden). */
    @Test
    public void bestH5ShowsThePlayedGameAndAPullLoadsAgain() throws Exception {
        for (boolean guest : new boolean[]{true, false}) {
            if (!guest) {
                login();
            }
            com.brivivia.android.ui.fragment.BestH5Fragment h5 = open(() -> ActivityNavigator.openBestAppList("", 2), BestAppListActivity.class).h5Fragment;
            waitFor("在玩", () -> h5.headerHolder != null && (guest ? h5.headerHolder.headerContent.getVisibility() == View.GONE
                    : ((android.view.ViewGroup) h5.headerHolder.headerContent.findViewById(R.id.recycler_view_playing)).getChildCount() == 1));
            if (!guest) {
                View game = ((android.view.ViewGroup) h5.headerHolder.headerContent.findViewById(R.id.recycler_view_playing)).getChildAt(0);
                assertEquals("星海远征", ((android.widget.TextView) onScreen(game.findViewById(R.id.tv_name))).getText().toString());
            }
            pull(onScreen(h5.refreshLayout));
            assertTrue(h5.refreshLayout.isRefreshing());
            java.lang.reflect.Field told = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            told.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) told.get(h5.refreshLayout)).onRefresh();
            waitFor("H5 pulled again", () -> !h5.refreshLayout.isRefreshing());
        }
    }

    /** The home page's hot-game rows take the page's width, and a tap at a row's right half opens its game. */
    @Test
    public void aHotGameRowTakesThePagesWidthAndItsRightHalfOpensTheGame() throws Exception {
        HomeFragment home = show(HomeFragment.newInstance());
        waitFor("top tabs", () -> home.fragments != null && home.fragments.size() == 2);
        HomeRecommendFragment feed = (HomeRecommendFragment) home.fragments.get(0);
        waitFor("feed cards", () -> feed.binding != null && feed.binding.containerLayout.getChildCount() == 2);
        androidx.recyclerview.widget.RecyclerView hot = ((com.brivivia.android.ui2.home.widget.cardview.GameListCardView) feed.binding.containerLayout.getChildAt(1)).binding.recyclerView;
        waitFor("rows laid out", () -> hot.getChildCount() > 0);
        View row = onScreen(hot.getChildAt(0));
        assertTrue(row.getWidth() + " px", row.getWidth() >= feed.binding.containerLayout.getWidth() * 9 / 10);
        android.graphics.Rect seen = new android.graphics.Rect();
        row.getGlobalVisibleRect(seen);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            row.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, seen.left + seen.width() * 3 / 4f, seen.centerY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("101", opened == null ? null : opened.getStringExtra("key_app_id")); // 星海远征, the first hot game
    }

    /** A later page of the feed that answers after a refresh showed the whole feed adds none of its cards again. */
    @Test
    public void aLaterPageAfterARefreshAddsNoCardAgain() throws Exception {
        HomeRecommendFragment feed = show(new HomeRecommendFragment());
        waitFor("first page", () -> feed.presenter.firstPageLoaded && feed.binding.containerLayout.getChildCount() == 2);
        View shown = feed.binding.containerLayout.getChildAt(0);
        feed.hideLoading(); // what a pull to refresh asks for
        waitFor("feed refreshed", () -> feed.binding.containerLayout.getChildAt(0) != shown);
        com.brivivia.android.ui2.home.loader.HomeRecommendDL.postRecommend(new java.util.ArrayList<>(feed.homeCardCache.getCards().subList(1, 2)),
                "", 0, "BUS_LOAD_OTHER_HOME_RECOMMEND_RESULT");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, feed.binding.containerLayout.getChildCount());
    }

    /** A new-game order card (type 5) in the feed shows its games as a stack of cards; its and a single-game card's icons show at an icon's size. */
    @Test
    public void theFeedsNewGameOrderCardShowsItsGames() throws Exception {
        HomeRecommendFragment feed = feedWithOrderCard();
        com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView card =
                (com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView) feed.binding.containerLayout.getChildAt(2);
        onScreen(card.binding.cardStackView); // the stack has a card's room
        View top = card.binding.cardStackView.getChildAt(card.binding.cardStackView.getChildCount() - 1);
        assertEquals("星海远征", ((android.widget.TextView) onScreen(top.findViewById(R.id.tv_game_name))).getText().toString());
        // the two cards' game icons show at the other cards' icon size, not as 8 px dots
        assertTrue(onScreen(top.findViewById(R.id.iv_icon)).getWidth() >= 24);
        assertTrue(onScreen(feed.binding.containerLayout.getChildAt(3).findViewById(R.id.iv_app_icon)).getWidth() >= 24);
    }

    /** With text measured as drawn, the order card's top card shows its name, icon, date and discount whole. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theOrderCardShowsItsGamesDiscountWhole() throws Exception {
        android.view.ViewGroup stack = onScreen(((com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView) feedWithOrderCard().binding.containerLayout.getChildAt(2)).binding.cardStackView);
        View top = stack.getChildAt(stack.getChildCount() - 1);
        for (int id : new int[]{R.id.tv_game_name, R.id.iv_icon, R.id.tv_date, R.id.tv_info}) {
            View view = onScreen(top.findViewById(id));
            android.graphics.Rect seen = new android.graphics.Rect();
            view.getGlobalVisibleRect(seen);
            int asks = view.getLayoutParams().height; // the icon's 48dp
            if (asks < 0) { // a text's line
                view.measure(0, 0);
                asks = view.getMeasuredHeight();
            }
            assertEquals(view.getResources().getResourceEntryName(id), asks, seen.height());
        }
    }

    /** The home feed, drawn in the 320 x 470 window: a single-game card's tags read on their picture, and a big banner's (style 1111) discount on its panel. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void aGameCardsTagsAndTheBigBannersDiscountRead() throws Exception {
        HomeRecommendFragment feed = feedWithOrderCard();
        android.widget.TextView tag = (android.widget.TextView) ((com.brivivia.android.ui2.home.widget.cardview.SingleGameCardView) feed.binding.containerLayout.getChildAt(3)).binding.tagsLayout.contentLayout.getChildAt(0);
        assertTrue(tag.getText() + " is unreadable", readable(tag, behind(tag))); // (drawn alone, a centred one-line text is scrolled off its picture)
        // a big banner of the server's first game (星海远征, 0.1折)
        cardmodel.CardItem<Object> big = cardmodel.CardItem.fromJson("{\"cardType\": 1, \"style\": 1111, \"ratio\": 2.0}");
        big.setData(com.brivivia.android.common.entity.BannerInfo.parseList("[{\"top_img_url\": \"/img/banner1.png\", \"appinfo\": "
                + new com.google.gson.Gson().toJson(((java.util.List<?>) feed.homeCardCache.getCards().get(1).getData()).get(0)) + "}]"));
        com.brivivia.android.ui2.home.loader.HomeRecommendDL.postRecommend(new java.util.ArrayList<>(java.util.Arrays.asList(big)), "", 0, "BUS_REFRESH_HOME_RECOMMEND_RESULT");
        androidx.viewpager.widget.ViewPager pager = ((com.brivivia.android.ui2.home.widget.cardview.base.BaseBannerCardView) feed.binding.containerLayout.getChildAt(0)).getViewPager();
        waitFor("big banner", () -> pager.getChildCount() > 0 && pager.getChildAt(0) instanceof com.brivivia.android.ui2.home.widget.banner.HomeBigBannerItemItemView);
        android.widget.TextView off = ((com.brivivia.android.ui2.home.widget.banner.HomeBigBannerItemItemView) pager.getChildAt(0)).binding.info.tvDiscount;
        assertEquals("0.1折", off.getText().toString());
        assertTrue(off.getText() + " is unreadable", readable(off, behind(off)));
    }

    /** The feed with a new-game order card (type 5) of the server's games and a single-game card (type 2) after it. */
    private HomeRecommendFragment feedWithOrderCard() throws Exception {
        HomeRecommendFragment feed = show(new HomeRecommendFragment());
        waitFor("first page", () -> feed.presenter.firstPageLoaded && feed.binding.containerLayout.getChildCount() == 2);
        cardmodel.CardItem<Object> order = new cardmodel.CardItem<>();
        order.setCardType(5);
        order.setData(feed.homeCardCache.getCards().get(1).getData()); // the server's games
        java.util.List<cardmodel.CardItem> cards = new java.util.ArrayList<>(feed.homeCardCache.getCards());
        cards.add(order);
        cardmodel.CardItem<Object> single = new cardmodel.CardItem<>(); // and a single-game card (type 2)
        single.setCardType(2);
        single.setData(((java.util.List<?>) order.getData()).get(0));
        cards.add(single);
        com.brivivia.android.ui2.home.loader.HomeRecommendDL.postRecommend(cards, "", 0, "BUS_REFRESH_HOME_RECOMMEND_RESULT");
        waitFor("order card", () -> feed.binding.containerLayout.getChildCount() == 4);
        return feed;
    }

    /** The search page's hot games and its results show their icons at the game lists' size, not as 8 px dots. */
    @Test
    public void searchHotGamesAndResultsShowTheirIcons() throws Exception {
        SearchAppActivity search = open(ActivityNavigator::openSearchApp, SearchAppActivity.class);
        waitFor("hot games", () -> search.binding.hotListRecycler.getChildCount() > 0);
        assertTrue(onScreen(search.binding.hotListRecycler.getChildAt(0).findViewById(R.id.icon_image)).getWidth() >= 48);
        // the first hot game's medal shows, and the bottom button (更多热门游戏) takes a finger
        assertTrue(onScreen(search.binding.hotListRecycler.getChildAt(0).findViewById(R.id.rank_text)).getWidth() >= 16);
        assertTrue(onScreen(search.binding.bottomImage).getHeight() >= 44);
        search.binding.keywordEditText.setText("com.example");
        search.onClick(search.findViewById(R.id.tv_search));
        waitFor("search results", () -> search.binding.searchResultList.getChildCount() > 0);
        assertTrue(onScreen(search.binding.searchResultList.getChildAt(0).findViewById(R.id.icon_image)).getWidth() >= 48);
    }

    /** A searched keyword shows first in the history of the next search page. */
    @Test
    public void searchedKeywordShowsInTheNextPagesHistory() throws Exception {
        SearchAppActivity search = open(ActivityNavigator::openSearchApp, SearchAppActivity.class);
        search.binding.keywordEditText.setText("三国");
        search.onClick(search.findViewById(R.id.tv_search));
        SearchAppActivity next = open(ActivityNavigator::openSearchApp, SearchAppActivity.class);
        assertEquals(View.VISIBLE, next.binding.historyLayout.getVisibility());
        assertEquals("三国", next.searchHistory.get(0));
        assertEquals("搜索历史", onScreen(next.binding.historyTitleText).getText().toString());
    }

    @Test
    public void searchListsMatchesAndChecksEmptyBoxAndMisses() throws Exception {
        SearchAppActivity search = open(ActivityNavigator::openSearchApp, SearchAppActivity.class);
        // An empty box searches its hint.
        search.binding.keywordEditText.setText("");
        search.binding.keywordEditText.setHint("com.example");
        search.onClick(search.findViewById(R.id.tv_search));
        assertEquals("com.example", search.binding.keywordEditText.getText().toString());
        waitFor("search results", () -> search.resultAdapter.getItemCount() > 1);

        search.binding.keywordEditText.setText("");
        search.binding.keywordEditText.setHint("");
        search.onClick(search.findViewById(R.id.tv_search));
        assertEquals("请输入游戏名称/分类进行搜索", ShadowToast.getTextOfLatestToast());

        // No match: the recommended games show and the bottom link turns to "find games you want",
        // which asks for a login first.
        search.binding.keywordEditText.setText("无此游戏");
        search.onClick(search.findViewById(R.id.tv_search));
        waitFor("recommended games", () -> !search.showMoreHot);
        assertTrue(onScreen(search.binding.bottomImage).getHeight() >= 32); // its picture shows, a finger's size
        search.binding.bottomImage.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        ChuanqiSearchAppActivity chuanqi = open(() -> ActivityNavigator.openChuanqiSearch("", ""), ChuanqiSearchAppActivity.class);
        chuanqi.onClick(chuanqi.findViewById(R.id.tv_search));
        assertEquals("请输入游戏名称/分类进行搜索", ShadowToast.getTextOfLatestToast());
        ChuanqiSearchAppActivity found = open(() -> ActivityNavigator.openChuanqiSearch("", "com.example"), ChuanqiSearchAppActivity.class);
        waitFor("chuanqi results", () -> found.adapter.getItemCount() == 1); // the chuanqi games only
    }

    @Test
    public void newGamesOpenServersAndThemeListShowGames() throws Exception {
        NewGameActivity fresh = open(() -> ActivityNavigator.openNewGameList(0), NewGameActivity.class);
        NewGameFirstFragment firstTab = (NewGameFirstFragment) fresh.fragments.get(0);
        waitFor("new games", () -> firstTab.adapter != null && firstTab.adapter.getItemCount() > 1);

        OpenServerActivity servers = open(ActivityNavigator::openOpenServer2, OpenServerActivity.class);
        OpenServerListFragment today = (OpenServerListFragment) servers.tabFragments.get(0);
        // today's servers: the seed's two games opening today, the earlier first
        waitFor("servers", () -> today.adapter != null && today.adapter.getItemCount() == 2);
        assertEquals("星海1服", today.mServerListAdapter.getItem(0).getServerList().get(0).getServerName());
        // a row shows its game's server and when it opens
        GameServerListAdapter.ViewHolder row = (GameServerListAdapter.ViewHolder) today.mServerListAdapter.onCreateViewHolder(today.recyclerView, 0);
        today.mServerListAdapter.onBindViewHolder(row, 0);
        assertTrue(row.mTvNum.getText().toString().startsWith(today.mServerListAdapter.getItem(0).getServerList().get(0).getServerName()));

        ThemeDetailListActivity theme = open(() -> ActivityNavigator.openThemeDetail("1", "专题"), ThemeDetailListActivity.class);
        waitFor("theme games", () -> theme.adapter.getItemCount() == 2); // theme 1's two games
        // A tap on the first game, under the theme's banner, opens that game
        waitFor("theme rows laid out", () -> theme.recyclerView.findViewHolderForAdapterPosition(1) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        theme.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(theme.adapter.getItem(0).getAppId(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key_app_id"));
        // the list's last row says it has ended (no lasting 正在加载...)
        View end = theme.recyclerView.findViewHolderForAdapterPosition(theme.recyclerView.getAdapter().getItemCount() - 1).itemView;
        assertEquals("没有更多了", ((android.widget.TextView) ((android.view.ViewGroup) end).getChildAt(0)).getText().toString());
    }

    @Test
    public void reservationsAndSubscriptionsNeedALoginThenCancelAndDelete() throws Exception {
        ActivityNavigator.openSubscribeGames("");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ActivityNavigator.openGameRecommend("101");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        BigMagicButton button = new BigMagicButton(host);
        AppInfo game = AppInfo.fromJson("{\"appid\":\"101\",\"appname\":\"星海远征\"}");
        game.setWarmUpState(AppInfo.WARM_UP_STATE_HAS_ORDERED);
        button.setTag(game);
        ShadowToast.reset(); // the server's own refusal is awaited, not the gates' toast above
        button.orderGame(false);
        waitFor("refused", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        // Logged in with a bound phone and the calendar allowed: the order dialog reserves, a second tap cancels.
        login();
        game.setWarmUpState(AppInfo.WARM_UP_STATE_CAN_ORDER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SdkPermissionHelper.CALENDAR_PERMISSIONS);
        button.onOrderClick();
        OrderGameDialog order = (OrderGameDialog) ShadowDialog.getLatestDialog();
        android.widget.TextView enter = onScreen(order.findViewById(R.id.btn_enter_order));
        assertEquals("立即预约", enter.getText().toString());
        order.onClick(enter);
        // Reserved: the state turns and the tip shows (the calendar entry needs a calendar provider).
        waitFor("reserved", () -> game.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        button.onOrderClick();
        waitFor("cancelled", () -> "已取消预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AppInfo.WARM_UP_STATE_CAN_ORDER, game.getWarmUpState());

        GameRecommendActivity recommend = open(() -> ActivityNavigator.openGameRecommend("101"), GameRecommendActivity.class);
        waitFor("recommended game", () -> recommend.recommendInfo != null);
        assertEquals("星海远征", recommend.recommendInfo.getAppInfo().getAppName());
        onScreen(recommend.findViewById(R.id.tv_look_exchange_code)).performClick();
        waitFor("gift codes (604)", () -> ShadowDialog.getLatestDialog() instanceof GameRecommendGiftCodeDialog);

        // The user's reservations: the seed's two, not the one just cancelled; a deleted one stays gone.
        SubscribeGamesActivity subscribed = open(() -> ActivityNavigator.openSubscribeGames(""), SubscribeGamesActivity.class);
        waitFor("subscribed games", () -> subscribed.adapter.getItemCount() == 2);
        onScreen(subscribed.recyclerView);
        subscribed.presenter.deleteSubscribeMsg("102");
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, subscribed.adapter.getItemCount());
        SubscribeGamesActivity reopened = open(() -> ActivityNavigator.openSubscribeGames(""), SubscribeGamesActivity.class);
        waitFor("reopened", () -> reopened.adapter.getItemCount() == 1);
        assertEquals("103", reopened.adapter.getItem(0).getAppId());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void homeTopTabsNewGameDiscountAndRankPagesShowGamesAndFailuresAreTold() throws Exception {
        HomeFragment home = show(HomeFragment.newInstance());
        waitFor("top tabs", () -> home.fragments != null && home.fragments.size() == 2);
        waitFor("both tabs in the strip", () -> home.binding.tabsRecycler.getChildCount() == 2);
        assertTrue(home.fragments.get(0) instanceof HomeRecommendFragment);
        assertTrue(home.fragments.get(1) instanceof HomeNewGameFragment);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        onScreen(home.binding.searchIcon).performClick();
        assertEquals(SearchAppActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        HomeNewGameFragment fresh = show(HomeNewGameFragment.newInstance());
        HomeDiscountFragment discount = show(HomeDiscountFragment.newInstance());
        waitFor("new-game and discount cards", () -> fresh.binding.containerLayout.getChildCount() > 1
                && discount.binding.containerLayout.getChildCount() > 0);
        // the game cards are laid out in the tab's column, which a pull refreshes
        waitFor("game card laid out", () -> fresh.binding.containerLayout.getChildAt(fresh.binding.containerLayout.getChildCount() - 1).getHeight() > 0);
        // Both tabs open on their banner's picture; the new-game tab's video shows its cover
        for (BaseCardViewFragment<?> tab : java.util.Arrays.asList(fresh, discount)) {
            androidx.viewpager.widget.ViewPager pager = ((com.brivivia.android.ui2.home.widget.cardview.base.BaseBannerCardView) tab.binding.containerLayout.getChildAt(0)).getViewPager();
            waitFor("banner picture", () -> pager.getChildCount() > 0 && ((com.brivivia.android.ui2.home.widget.banner.HomeNormalBannerItemItemView) pager.getChildAt(0)).binding.bannerImage.getDrawable() != null);
        }
        androidx.recyclerview.widget.RecyclerView videos = ((com.brivivia.android.ui2.home.widget.cardview.VideoListCardView) fresh.binding.containerLayout.getChildAt(2)).recyclerView;
        waitFor("video cover", () -> videos.getChildCount() > 0 && ((android.widget.ImageView) ((com.brivivia.android.ui2.home.adapter.HomeVideoListAdapter.AppViewHolder)
                videos.getChildViewHolder(videos.getChildAt(0))).binding.videoPlayer.getChildAt(0)).getDrawable() != null);
        // the quick links' and the video card's game pictures show at an icon's size, not as 8 px dots
        for (int picture : new int[]{R.id.iv_entrance, R.id.iv_app_icon}) {
            assertTrue(onScreen(fresh.getView().findViewById(picture)).getWidth() >= 24);
        }
        pull(discount.binding.refreshLayout);
        assertTrue(discount.binding.refreshLayout.isRefreshing());
        // the discount tab's end opens the game hub's 0.1折 games
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        android.widget.TextView hubLink = onScreen(discount.binding.bottomTips2);
        assertEquals("查看更多0.1折游戏>>", hubLink.getText().toString());
        hubLink.performClick();
        assertEquals(6, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("subTabType", 0));
        HomeGameRankSingleFragment rankTab = show(HomeGameRankSingleFragment.newInstance());
        waitFor("rank tab's classes and games laid out", () -> rankTab.binding.rankTitleRecycler.getChildCount() == 2
                && rankTab.binding.recyclerView.getChildCount() > 0 && rankTab.binding.recyclerView.getAdapter().getItemCount() > 1);
        android.widget.TextView hot = rankTab.binding.rankTitleRecycler.getChildAt(0).findViewById(R.id.tv_rank_name);
        assertTrue(hot.getText() + " is unreadable", hot.isSelected() && readable(hot, behind(hot))); // the selected class, white, on its own background
        String site = System.getProperty("server.url").replace("?", "html/protocol.html");
        HomeGameWebFragment web = show(HomeGameWebFragment.newInstance(site));
        assertEquals(site, shadowOf(web.binding.webView).getLastLoadedUrl());
        pull(web.binding.refreshLayout);
        assertTrue(web.binding.refreshLayout.isRefreshing());
        GameRankActivity rank = open(() -> ActivityNavigator.openGameRank(2), GameRankActivity.class);
        GameRankListFragment ranked = (GameRankListFragment) rank.getSupportFragmentManager().findFragmentById(R.id.fl_game_list);
        waitFor("ranked games", () -> ranked.adapter != null && ranked.adapter.getItemCount() > 1);

        // Offline: a refresh keeps the feed and says so; top tabs that can't load open the error page.
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:1/?");
        shadowOf(host.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        try {
            HomeRecommendFragment feed = (HomeRecommendFragment) home.fragments.get(0);
            feed.hideLoading(); // what a pull to refresh asks for
            waitFor("offline toast", () -> "无法连接网络，请检查您的网络设置".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            home.presenter.loadTopTabs(); // as the page asks when it has no tabs kept
            waitFor("error page", () -> host.isFinishing());
            Intent error = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NetworkErrorActivity.class.getName(), error.getComponent().getClassName());
            assertEquals(1, error.getIntExtra("NetworkErrorActivity_IN_TYPE", 0));
        } finally {
            System.setProperty("server.url", url);
        }
    }

    /** The official-web tab keeps links on its own host in the tab and opens links to other sites outside the app. */
    @Test
    public void theWebTabOpensOtherSitesLinksOutside() {
        String site = System.getProperty("server.url").replace("?", "html/protocol.html");
        HomeGameWebFragment web = show(HomeGameWebFragment.newInstance(site));
        android.webkit.WebViewClient client = shadowOf(web.binding.webView).getWebViewClient();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(client.shouldOverrideUrlLoading(web.binding.webView, "https://other.example/page"));
        assertEquals(site, shadowOf(web.binding.webView).getLastLoadedUrl());
        Intent outside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://other.example/page", outside.getDataString());

        String rules = site.replace("protocol", "rule");
        assertTrue(client.shouldOverrideUrlLoading(web.binding.webView, rules));
        assertEquals(rules, shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    /** Back on the new-game tab after the app was paused, its video card's game names scroll again once the page settles. */
    @Test
    public void theNewGameTabsVideoNamesScrollAgainAfterAPause() throws Exception {
        org.robolectric.android.controller.ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class).setup();
        HomeNewGameFragment fresh = HomeNewGameFragment.newInstance();
        page.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fresh).commitNow();
        waitFor("video card", () -> fresh.binding.containerLayout.getChildCount() > 2);
        androidx.recyclerview.widget.RecyclerView videos = ((com.brivivia.android.ui2.home.widget.cardview.VideoListCardView) fresh.binding.containerLayout.getChildAt(2)).recyclerView;
        waitFor("video rows", () -> videos.getChildCount() > 0);
        page.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(exposure.ExposureTracker.SETTLE_DELAY_MS));
        assertTrue(((com.brivivia.android.ui2.home.adapter.HomeVideoListAdapter.AppViewHolder) videos.getChildViewHolder(videos.getChildAt(0))).getMarqueeView().isSelected());
    }

    /** A top tab of a type this version has no page for is left out, so each page lights its own tab. */
    @Test
    public void aTopTabOfAnUnknownTypeLeavesEachPageItsOwnTab() throws Exception {
        HomeFragment home = show(HomeFragment.newInstance());
        waitFor("top tabs", () -> home.fragments != null && home.fragments.size() == 2);
        home.setTabInfos(new com.google.gson.Gson().fromJson("[{\"title\": \"推荐\", \"type\": 1}, {\"title\": \"直播\", \"type\": 9}, {\"title\": \"新游\", \"type\": 3}]",
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.brivivia.android.ui2.home.bean.HomeTabInfo>>() {}.getType()));
        home.binding.viewPager.setCurrentItem(1);
        assertTrue(home.fragments.get(1) instanceof HomeNewGameFragment);
        assertEquals("新游", home.tabInfos.get(1).getTabName());
        assertTrue(home.tabInfos.get(1).isSelected());
    }

    /** The chuanqi table lists only the chuanqi games, each row with its server's name and open time; a day without one says so. */
    @Test
    public void chuanqiServerRowsNameTheServer() throws Exception {
        ChuanQiOpenServerActivity chuanqi = open(ActivityNavigator::openChuanQiServer, ChuanQiOpenServerActivity.class);
        ChuanQiOpenServerListFragment today = (ChuanQiOpenServerListFragment) chuanqi.getSupportFragmentManager().getFragments().get(0);
        waitFor("chuanqi servers", () -> today.adapter != null && today.adapter.getItemCount() == 1);
        GameServerListAdapter rows = (GameServerListAdapter) today.adapter;
        GameServerListAdapter.ViewHolder row = (GameServerListAdapter.ViewHolder) rows.createViewHolder(today.recyclerView, 0);
        rows.bindViewHolder(row, 0);
        assertTrue(row.mTvNum.getText().toString().startsWith("星海1服"));
        // 昨日开服 has no chuanqi server: its page says the list is empty
        ChuanQiOpenServerListFragment yesterday = (ChuanQiOpenServerListFragment) chuanqi.getSupportFragmentManager().getFragments().get(2);
        onScreen(chuanqi.indicator.getChildAt(2)).performClick();
        waitFor("yesterday's servers", () -> yesterday.dataLoaded);
        assertEquals("暂无数据", ((android.widget.TextView) onScreen(yesterday.getView().findViewById(R.id.status_text))).getText().toString());
    }

    /** Drawn as on a device: the home page's search icon and 新游 tab, the search pages' 搜索, 返回 and history tag, the server tabs, a new-game order's icon and button and a reserved game's icon take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void searchLinksServerTabsAndOrderButtonsTakeAFinger() throws Exception {
        login();
        HomeFragment home = show(HomeFragment.newInstance());
        waitFor("both tabs in the strip", () -> home.binding.tabsRecycler.getChildCount() == 2);
        java.util.List<View> tapped = new java.util.ArrayList<>(java.util.Arrays.<View>asList(home.binding.searchIcon, home.binding.tabsRecycler.getChildAt(1),
                open(ActivityNavigator::openSearchApp, SearchAppActivity.class).findViewById(R.id.tv_search),
                open(ActivityNavigator::openOpenServer2, OpenServerActivity.class).mSimpleViewPagerIndicator.getChildAt(1)));
        android.widget.TextView search = ((SearchAppActivity) tapped.get(2).getContext()).binding.searchText;
        assertTrue(readable(search, behind(search))); // 搜索, in the brand's colour, reads
        app.util2.AppPreferences.getInstance().setGameSearchHistory(java.util.Arrays.asList("星海远征", "三国志战略版", "梦幻西游", "仙剑奇侠传", "王者荣耀", "和平精英", "原神"));
        SearchAppActivity histories = open(ActivityNavigator::openSearchApp, SearchAppActivity.class);
        waitFor("the history's 收起", () -> histories.binding.historyKeysLayout.retractView != null && histories.binding.historyKeysLayout.retractView.isShown());
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(histories.binding.historyKeysLayout.retractView)); // 收起
        histories.binding.historyKeysLayout.retractView.performClick(); // folded, the arrow shows
        waitFor("the history's arrow", () -> histories.binding.showMoreHistoryButton.isShown());
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(histories.binding.showMoreHistoryButton)); // 更多
        ChuanqiSearchAppActivity chuanqi = open(() -> ActivityNavigator.openChuanqiSearch("", "星海"), ChuanqiSearchAppActivity.class);
        android.view.ViewGroup history = chuanqi.findViewById(R.id.layout_history_keys);
        waitFor("history tag", () -> history.getChildCount() > 0);
        waitFor("chuanqi result", () -> chuanqi.findViewById(R.id.tv_name) != null && chuanqi.findViewById(R.id.tv_name).isShown());
        assertTrue(readable(chuanqi.findViewById(R.id.tv_name), behind(chuanqi.findViewById(R.id.tv_name)))); // a chuanqi game's name reads on the family's page
        tapped.addAll(java.util.Arrays.<View>asList(chuanqi.findViewById(R.id.tv_search), chuanqi.findViewById(R.id.btn_back), history.getChildAt(0)));
        HomeNewGameOrderListActivity orders = open(ActivityNavigator::openHomeNewGameOrders, HomeNewGameOrderListActivity.class);
        waitFor("order rows", () -> orders.recyclerView.findViewById(R.id.big_magic_button) != null);
        tapped.addAll(java.util.Arrays.<View>asList(orders.binding.layoutTitle.ivTitleSearch, orders.recyclerView.findViewById(R.id.app_icon),
                orders.recyclerView.findViewById(R.id.big_magic_button)));
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(home.binding.searchIcon))
                && com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(orders.binding.layoutTitle.ivTitleSearch))); // the search icons show 搜索
        // The reservations tab's game icons
        NewGameActivity fresh = open(() -> ActivityNavigator.openNewGameList(2), NewGameActivity.class);
        androidx.recyclerview.widget.RecyclerView reservations = ((com.brivivia.android.ui.fragment.SubscribeListFragment) fresh.fragments.get(2)).recyclerView;
        waitFor("reserved games", () -> reservations.findViewById(R.id.iv_icon) != null);
        tapped.add(reservations.findViewById(R.id.iv_icon));
        for (View view : tapped) {
            assertTrue(view + " is too small", Math.min(onScreen(view).getWidth(), view.getHeight()) >= 32 * view.getResources().getDisplayMetrics().density);
        }
        assertTrue(orders.recyclerView.findViewById(R.id.big_magic_button).getHeight() >= 44); // a magic button's 64 x 44dp
    }

    /** A tap on a 高分必玩 row opens that game's page. */
    @Test
    public void highScoreRowOpensItsGame() throws Exception {
        HighScoreMustPlaySuquActivity high = open(ActivityNavigator::openHighScoreList, HighScoreMustPlaySuquActivity.class);
        androidx.recyclerview.widget.RecyclerView list = high.findViewById(R.id.recycler_view);
        waitFor("rows laid out", () -> list.getChildCount() > 1);
        list.getChildAt(0).performClick();
        assertEquals(high.adapter.getItem(0).getAppId(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key_app_id"));
    }

    /** A same-series game without a score shows no "null" in its row; a gift row shows the gift's name and content. */
    @Test
    public void recommendedSameSeriesRowShowsNoNull() throws Exception {
        login();
        GameRecommendActivity recommend = open(() -> ActivityNavigator.openGameRecommend("101"), GameRecommendActivity.class);
        waitFor("same-series games", () -> recommend.appAdapter.getItemCount() > 0);
        com.brivivia.android.ui.adapter.TextRowAdapter.Holder row = recommend.appAdapter.createViewHolder(recommend.mRvApp, 0);
        recommend.appAdapter.bindViewHolder(row, 0);
        assertEquals("星海远征", row.title.getText().toString());
        assertEquals(View.GONE, row.extra.getVisibility());
        recommend.giftAdapter.bindViewHolder(row, 0);
        assertEquals("新手礼包 金币×1000，体力×50", row.title.getText() + " " + row.desc.getText());
    }

    /** The preference chips span the page and take a finger, as do the recommend page's 领取并立即下载 and 查看兑换码; its game icon shows at the lists' size. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void preferenceChipsAndRecommendButtonsTakeAFinger() throws Exception {
        login();
        GamePreferenceActivity preference = open(() -> ActivityNavigator.openGamePreference(false), GamePreferenceActivity.class);
        waitFor("chips laid out", () -> preference.binding.rvGameTheme.getChildCount() > 1);
        View chip = onScreen(preference.binding.rvGameTheme.getChildAt(1));
        assertTrue(chip.getWidth() >= 64 && chip.getHeight() >= 40);
        GameRecommendActivity recommend = open(() -> ActivityNavigator.openGameRecommend("101"), GameRecommendActivity.class);
        waitFor("recommended game", () -> recommend.recommendInfo != null);
        assertTrue(onScreen(recommend.mBtnReceive).getHeight() >= 40 && onScreen(recommend.mTvLookExchangeCode).getHeight() >= 40);
        assertTrue(onScreen(recommend.mIvAppIcon).getWidth() >= 48);
        assertTrue(onScreen(recommend.mViewVideo).getHeight() >= 160); // the game's video shows its cover at 16:9
        for (int y : new int[]{0, 10}) { // the back icon, tinted white at the top, shows its word as the bar's white fades in
            recommend.updateTitleAlpha(y);
            assertTrue("scroll " + y, com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(recommend.leftIcon)));
        }
    }

    /** The recommend page's dark title never shows dark on the dark header: as the bar fades in, the title (with its alpha) stays faint, under 1.5:1, until it reads 3:1. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void recommendTitleNeverShowsDarkOnTheHeader() throws Exception {
        login();
        GameRecommendActivity recommend = open(() -> ActivityNavigator.openGameRecommend("101"), GameRecommendActivity.class);
        android.widget.TextView title = onScreen(recommend.titleView);
        for (int y = 0; y <= 80; y++) {
            recommend.updateTitleAlpha(y);
            int back = behind(title) | 0xFF000000, colour = title.getCurrentTextColor();
            int shown = androidx.core.graphics.ColorUtils.setAlphaComponent(colour, Math.round(android.graphics.Color.alpha(colour) * Math.min(1f, title.getAlpha())));
            double contrast = androidx.core.graphics.ColorUtils.calculateContrast(androidx.core.graphics.ColorUtils.compositeColors(shown, back), back);
            assertTrue("scroll " + y + ": " + contrast, contrast < 1.5 || contrast >= 3);
        }
    }

    /** 领取并立即下载 claims each of the game's gifts (601) and shows their codes. */
    @Test
    public void receivingTheRecommendedGamesGiftsShowsTheirCodes() throws Exception {
        login();
        GameRecommendActivity recommend = open(() -> ActivityNavigator.openGameRecommend("101"), GameRecommendActivity.class);
        waitFor("recommended game", () -> recommend.recommendInfo != null);
        onScreen(recommend.mBtnReceive).performClick();
        waitFor("gifts claimed", () -> recommend.giftList != null);
        assertEquals("XH-7F3A-01 XH-9C1D-01", recommend.giftList.get(0).getCode() + " " + recommend.giftList.get(1).getCode());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof GameRecommendGiftCodeDialog));
    }

    @Test
    public void curatedListsServerTablesAndPreferencesOpenAsTheirJumpsOpenThem() throws Exception {
        ChuanQiOpenServerActivity chuanqi = open(ActivityNavigator::openChuanQiServer, ChuanQiOpenServerActivity.class);
        ChuanQiOpenServerListFragment today = (ChuanQiOpenServerListFragment) chuanqi.getSupportFragmentManager().getFragments().get(0);
        waitFor("chuanqi servers", () -> today.adapter != null && today.adapter.getItemCount() == 1);

        BestAppListActivity best = open(() -> ActivityNavigator.openBestAppList("", 0), BestAppListActivity.class);
        // 常规 lists the full-price game, 折扣 the two at a discount
        waitFor("best games", () -> best.normalFragment.adapter != null && best.normalFragment.adapter.getItemCount() == 1
                && best.discountFragment.adapter != null && best.discountFragment.adapter.getItemCount() == 2);
        assertEquals("糖果消消乐园", best.normalFragment.adapter.getItem(0).getAppName());
        // H5's 在玩 header lists the H5 games the user plays: none for a guest
        waitFor("在玩 header hidden", () -> best.h5Fragment.headerHolder != null && best.h5Fragment.headerHolder.headerContent != null
                && best.h5Fragment.headerHolder.headerContent.getVisibility() == View.GONE);
        best.mEtKeyword.setText("星海");
        waitFor("filtered", () -> best.discountFragment.adapter.getItemCount() == 1);

        HighScoreMustPlaySuquActivity high = open(ActivityNavigator::openHighScoreList, HighScoreMustPlaySuquActivity.class);
        waitFor("high score list", () -> high.adapter.getItemCount() > 1);
        assertEquals(View.GONE, high.emptyView.getVisibility());

        ActivityNavigator.openHomeNewGameOrders();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ActivityNavigator.openGamePreference(false);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        login();
        HomeNewGameOrderListActivity orders = open(ActivityNavigator::openHomeNewGameOrders, HomeNewGameOrderListActivity.class);
        waitFor("new-game orders", () -> orders.adapter.getItemCount() > 1);
        waitFor("order rows laid out", () -> orders.recyclerView.getChildCount() > 1);
        // A tap on the first row, under the sort hint, opens that row's game
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        orders.recyclerView.getChildAt(1).performClick();
        assertEquals(orders.adapter.getItem(0).getAppId(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key_app_id"));
        open(() -> orders.binding.layoutTitle.ivTitleSearch.performClick(), SearchAppActivity.class);
        // the arrow the title bar shows closes the page
        com.brivivia.android.ui.activity.PopupJobsTest.touch(onScreen(orders.binding.layoutTitle.btnTitlebarBack));
        assertTrue(orders.isFinishing());
        GamePreferenceActivity preference = open(() -> ActivityNavigator.openGamePreference(false), GamePreferenceActivity.class);
        waitFor("preferences listed", () -> preference.binding.rvGameTheme.adapter.getItemCount() > 1);
        preference.binding.rvGameClass.onItemClick(0, preference.binding.rvGameClass.adapter.getItem(0));
        preference.binding.rvGameTheme.onItemClick(1, preference.binding.rvGameTheme.adapter.getItem(1));
        preference.binding.btnSubmit.performClick();
        waitFor("submitted", preference::isFinishing);
        // the picks are kept: the page shows them picked when opened again
        GamePreferenceActivity again = open(() -> ActivityNavigator.openGamePreference(false), GamePreferenceActivity.class);
        waitFor("picks kept", () -> again.binding.rvGameTheme.adapter.getItemCount() > 1
                && again.binding.rvGameTheme.adapter.getItem(1).getSelect() == 1);
        assertEquals(1, again.binding.rvGameClass.adapter.getItem(0).getSelect());
        assertEquals(0, again.binding.rvGameClass.adapter.getItem(1).getSelect());
        FindWannaPlayGameActivity wanna = open(ActivityNavigator::openFindWannaPlay, FindWannaPlayGameActivity.class);
        wanna.binding.etGameName.setText("星际农场");
        wanna.binding.btnSubmit.performClick();
        waitFor("form sent", wanna::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 视频 (jump 72): the games with a video
        VideoListActivity videos = open(ActivityNavigator::openVideoList, VideoListActivity.class);
        waitFor("videos", () -> videos.adapter.getItemCount() > 0);
    }
}
