package stubserver;

import static com.brivivia.android.ui.activity.MineJobsTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.activity.ApplySaleRoleActivity;
import com.brivivia.android.ui.activity.FleaBuyRoleActivity;
import com.brivivia.android.ui.activity.OverbalanceBuyRecordListActivity;
import com.brivivia.android.ui.activity.OverbalanceMarketActivity;
import com.brivivia.android.ui.fragment.OverbalanceMarketFragment;
import com.brivivia.android.ui.activity.GoodsDetailActivity;
import com.brivivia.android.ui.activity.PayRoleActivity;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.activity.SelectGameListActivity;
import com.brivivia.android.ui.activity.SelectRoleListActivity;
import com.brivivia.android.ui.activity.TradeHistoryActivity;
import com.brivivia.android.ui.activity.TrendDealActivity;
import com.brivivia.android.ui.dialog.SaleRoleSmsVerifyDialog;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.android.ui.fragment.TradeHistoryFragment;
import com.brivivia.android.ui2.market.MarketMainActivity;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import account.UserSession;
import api.remote.LoginByPassword;
import app.common.RemoteConfig;

/**
 * The market's screens against the stand-in server, each screen built with the intent its navigator method
 * builds: the market lists what is on sale and filters by price, deals list the sold roles; a
 * listing's detail gates buying by its status; the buy page shows the role and a cancelled payment
 * is reported; the sale form's checks, then a listing filed after the SMS code; my trades list the
 * user's listings and a revoke changes one; the bargain market lists, its buy page refuses a
 * zero amount.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
        RemoteConfig.allowDeal = 1;
    }

    @After
    public void tearDown() throws Exception {
        SeedServer.awaitRequests();
        UserSession.logout();
        server.stop();
        System.clearProperty("server.url");
    }

    private static void login() {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The market turned on its side (recreated from its saved state) holds one market page, not the restored one plus a new one. */
    @Test
    public void recreatedMarketHoldsOneMarketPage() throws Exception {
        org.robolectric.android.controller.ActivityController<MarketMainActivity> market =
                Robolectric.buildActivity(MarketMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketMainActivity.class)).setup();
        market.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, market.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeMarketFragment).count());
    }

    @Test
    public void marketListsRolesOnSaleFiltersByPriceAndDealsListTheSold() throws Exception {
        MarketMainActivity market = open(MarketMainActivity.class, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        HomeMarketFragment page = (HomeMarketFragment) market.getSupportFragmentManager().getFragments().get(0);
        settle(() -> page.listFragment.adapter.getItemCount() == 3);
        assertEquals(3, page.listFragment.adapter.getItemCount());
        // a row names its game, its class and size
        com.brivivia.android.ui.adapter.FleaMarketListAdapter rows = (com.brivivia.android.ui.adapter.FleaMarketListAdapter) page.listFragment.adapter;
        com.brivivia.android.ui.adapter.FleaMarketListAdapter.AppViewHolder row = rows.onCreateViewHolder(page.listFragment.recyclerView, 0);
        rows.onBindViewHolder(row, 0);
        assertEquals("星海远征 角色扮演", row.mTvAppName.getText() + " " + row.mTvAppTypeClass.getText());
        assertTrue(row.mTvAppFileSize.getText().toString().startsWith("512"));
        // rows as the account lists show them: the price, no buy button (a tap opens the listing)
        assertEquals(android.view.View.VISIBLE, row.mTvPrice.getVisibility());
        assertEquals(android.view.View.GONE, row.mBtnBuy.getVisibility());

        page.listFragment.getPresenter().setPriceRange(100, 0, "100-");
        settle(() -> page.listFragment.adapter.getItemCount() == 1);
        assertEquals("1301", page.listFragment.adapter.getItem(0).getGoodsId());
        page.listFragment.getPresenter().setPriceRange(0, 0, "");
        page.listFragment.getPresenter().setSortType(2); // price, low to high
        settle(() -> page.listFragment.adapter.getItemCount() == 3
                && "1301".equals(page.listFragment.adapter.getItem(2).getGoodsId()));
        assertEquals("1303", page.listFragment.adapter.getItem(0).getGoodsId());

        page.onClick(page.saleText);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        TrendDealActivity deals = open(TrendDealActivity.class, null, null);
        settle(() -> deals.adapter.getItemCount() == 2);
        assertEquals(2, deals.adapter.getItemCount());

        SearchSaleAppActivity search = open(SearchSaleAppActivity.class, null, null);
        search.onClick(search.mTvSearch);
        assertEquals("请输入游戏关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDetailGatesBuyingAndPayPageReportsACancelledPayment() throws Exception {
        login();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "INTENG_KEY_GOODS_ID", "1302");
        settle(() -> detail.goodsInfo != null);
        assertEquals("开服老号", detail.mTvTitle.getText().toString());
        assertEquals("三国烽火", detail.mTvGameName.getText().toString());
        assertEquals("角色信息已通过平台审核", detail.mTvVerifyDesc.getText().toString());

        detail.goodsInfo.setGoodsStatus(GoodsInfo.STATUS_TRADEING);
        detail.onClick(detail.mTvSubmit);
        assertEquals("该角色正在交易，暂无法购买", ShadowToast.getTextOfLatestToast());
        detail.goodsInfo.setGoodsStatus(GoodsInfo.STATUS_VERIFYING);
        detail.onClick(detail.mTvSubmit);
        assertEquals("数据错误，请退出该界面重进", ShadowToast.getTextOfLatestToast());

        PayRoleActivity pay = open(PayRoleActivity.class, PayRoleActivity.goodsIdKey, "1302");
        settle(() -> pay.goodsInfo != null);
        assertEquals("", pay.mBtgoTvTips.getText().toString()); // no tip sent: not the role's name
        assertEquals(1, pay.marketAdapter.getItemCount());
        com.brivivia.android.ui.adapter.FleaMarketListAdapter.AppViewHolder row = pay.marketAdapter.onCreateViewHolder(pay.mRecyclerView, 0);
        pay.marketAdapter.onBindViewHolder(row, 0);
        assertEquals("三国烽火 380", row.mTvAppName.getText() + " " + row.mTvAppFileSize.getText().toString().substring(0, 3)); // its game and size
        // Buying creates the order (201) for the role's price in fen, which stays unpaid.
        pay.onClick(onScreen(pay.mBtgoBtnPay));
        Robolectric.buildActivity(PayOrderActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        settle(() -> server.db.has("orders"));
        assertEquals(8800, server.db.getAsJsonArray("orders").get(0).getAsJsonObject().get("money").getAsInt());
        Intent cancelled = new Intent().putExtra("pay_result", 3).putExtra("pay_outorderid", "");
        pay.onActivityResult(16, Activity.RESULT_OK, cancelled);
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        // A failed payment says so; its 查看订单 opens the trade records.
        pay.onActivityResult(16, Activity.RESULT_OK, new Intent().putExtra("pay_result", 2).putExtra("pay_msg", "支付失败"));
        android.widget.TextView records = onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("查看订单", records.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        records.performClick();
        assertEquals(TradeHistoryActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A role priced 19.99 is ordered at 1999 fen, not a cent less. */
    @Test
    public void aRolePricedToTheCentIsOrderedAtThatPrice() throws Exception {
        login();
        PayRoleActivity pay = open(PayRoleActivity.class, PayRoleActivity.goodsIdKey, "1302");
        settle(() -> pay.goodsInfo != null);
        pay.goodsInfo = new com.google.gson.Gson().fromJson("{\"goodsid\":\"1302\",\"goodsmoney\":19.99}", GoodsInfo.class);
        pay.onClick(onScreen(pay.mBtgoBtnPay));
        Robolectric.buildActivity(PayOrderActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        settle(() -> server.db.has("orders"));
        assertEquals(1999, server.db.getAsJsonArray("orders").get(0).getAsJsonObject().get("money").getAsInt());
    }

    /** A payment the server never confirms ends in the timeout dialog, which offers to ask again. */
    @Test
    public void aPaymentTheServerNeverConfirmsOffersToAskAgain() throws Exception {
        login();
        PayRoleActivity pay = open(PayRoleActivity.class, PayRoleActivity.goodsIdKey, "1302");
        settle(() -> pay.goodsInfo != null);
        pay.onClick(onScreen(pay.mBtgoBtnPay));
        Robolectric.buildActivity(PayOrderActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        settle(() -> server.db.has("orders"));
        String orderId = server.db.getAsJsonArray("orders").get(0).getAsJsonObject().get("orderid").getAsString();
        pay.onActivityResult(16, Activity.RESULT_OK, new Intent().putExtra("pay_result", 1).putExtra("pay_outorderid", orderId));
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof app.ui.dialog.TipDialog); i++) {
            Thread.sleep(50); // the order stays unpaid: five queries two seconds apart
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ui.dialog.TipDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saleFormChecksItsFieldsThenFilesTheListingAfterTheSmsCode() throws Exception {
        login();
        ApplySaleRoleActivity form = open(ApplySaleRoleActivity.class, ApplySaleRoleActivity.goodsIdKey, null);
        form.submitRoleInfo();
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());

        // The game list, then the user's alt accounts in the game picked: 小号1 in 星海远征.
        tap(onScreen(form.findViewById(R.id.layout_select_game)));
        SelectGameListActivity games = Robolectric.buildActivity(SelectGameListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(() -> games.adapter.getItemCount() > 0);
        games.onItemClick(0, games.adapter.getItem(0));
        SelectRoleListActivity roles = Robolectric.buildActivity(SelectRoleListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(() -> roles.adapter.getItemCount() == 1);
        // the next page is the game with no more alts: the list ends rather than failing
        roles.presenter.loadMore();
        settle(() -> !roles.presenter.loading);
        assertEquals("没有更多了", ((android.widget.TextView) roles.listHelper.loadMoreAdapter.loadMoreView.getChildAt(0)).getText().toString());
        roles.onItemClick2(0, roles.adapter.getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小号1", form.mTvRoleName.getText().toString());
        form.submitRoleInfo();
        assertEquals("请输入区服", ShadowToast.getTextOfLatestToast());
        form.mEtServerName.setText("星海1服");
        form.mEtPrice.setText("5");
        form.submitRoleInfo();
        assertEquals("价格不能不少于6元", ShadowToast.getTextOfLatestToast());
        form.mEtPrice.setText("66");
        form.mTvTitle.setText("星海远征新手号");
        form.submitRoleInfo();
        assertEquals("请选择3-9张截图", ShadowToast.getTextOfLatestToast());

        form.onViewClicked(form.mLayoutTitle);
        form.inputDialog.callback.onInput("短标题");
        assertEquals("标题不少于6字", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 3; i++) {
            File shot = File.createTempFile("shot", ".jpg");
            Files.write(shot.toPath(), new byte[]{1, 2, 3});
            form.selectedImages.add(shot.getPath());
        }
        form.submitRoleInfo();
        SaleRoleSmsVerifyDialog sms = (SaleRoleSmsVerifyDialog) ShadowDialog.getLatestDialog();
        onScreen(sms.binding.countdownButton).performClick(); // 获取验证码
        settle(() -> server.smsCodes.containsKey("13800000000"));
        sms.binding.codeInput.setText(server.smsCodes.get("13800000000"));
        onScreen(sms.positiveButton).performClick(); // the dialog's one 卖出 sends the code
        settle(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.getAsJsonArray("goods").toString().contains("星海远征新手号"));
        // its edit form shows the price and the role sold
        com.google.gson.JsonArray goods = server.db.getAsJsonArray("goods");
        String filed = goods.get(goods.size() - 1).getAsJsonObject().get("goodsid").getAsString();
        ApplySaleRoleActivity edit = open(ApplySaleRoleActivity.class, ApplySaleRoleActivity.goodsIdKey, filed);
        settle(() -> "66".equals(edit.mEtPrice.getText().toString()));
        assertEquals("66 小号1", edit.mEtPrice.getText() + " " + edit.mTvRoleName.getText());
    }

    @Test
    public void tradeHistoryListsMyListingsAndARevokeChangesOne() throws Exception {
        login();
        TradeHistoryActivity history = open(TradeHistoryActivity.class, null, null);
        TradeHistoryFragment all = (TradeHistoryFragment) history.fragments.get(0);
        settle(() -> all.tradeHistoryAdapter != null && all.tradeHistoryAdapter.getItemCount() == 2);
        assertEquals(2, all.tradeHistoryAdapter.getItemCount());
        history.mViewPager.setCurrentItem(3); // 已出售: only the sold one
        TradeHistoryFragment sold = (TradeHistoryFragment) history.fragments.get(3);
        settle(() -> sold.tradeHistoryAdapter != null && sold.tradeHistoryAdapter.getItemCount() == 1);
        assertEquals("1304", sold.tradeHistoryAdapter.getItem(0).getGoodsId());

        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "INTENG_KEY_GOODS_ID", "1303");
        settle(() -> detail.goodsInfo != null);
        assertEquals("撤销", detail.mTvOperate.getText().toString());
        detail.mPresenter.cancelGoodsTrade("1303");
        settle(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已撤销", detail.mTvStatus.getText().toString());
        assertTrue(server.db.getAsJsonArray("goods").toString().contains("\"goodsstatus\":4"));
        // reopened, my trades' row says so
        TradeHistoryFragment after = (TradeHistoryFragment) open(TradeHistoryActivity.class, null, null).fragments.get(0);
        settle(() -> after.tradeHistoryAdapter != null && after.tradeHistoryAdapter.getItemCount() == 2);
        com.brivivia.android.ui.adapter.TradeHistoryListAdapter.AppViewHolder row = after.tradeHistoryAdapter.onCreateViewHolder(after.recyclerView, 0);
        after.tradeHistoryAdapter.onBindViewHolder(row, 0);
        assertEquals("已撤销", row.mTvState.getText().toString());
    }

    /** Deleting the only sold record empties the 已出售 list on screen, its load-more row going with it. */
    @Test
    public void deletingTheOnlySoldRecordEmptiesItsList() throws Exception {
        login();
        TradeHistoryActivity history = open(TradeHistoryActivity.class, null, null);
        history.mViewPager.setCurrentItem(3);
        TradeHistoryFragment sold = (TradeHistoryFragment) history.fragments.get(3);
        settle(() -> sold.tradeHistoryAdapter != null && sold.tradeHistoryAdapter.getItemCount() == 1);
        onScreen(sold.recyclerView.findViewById(R.id.btn_delete)).performClick();
        ((app.ui.dialog.TipDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick(); // 确定
        settle(() -> "该交易记录已删除".equals(ShadowToast.getTextOfLatestToast()));
        onScreen(sold.recyclerView);
        assertEquals(sold.recyclerView.getAdapter().getItemCount(), sold.recyclerView.getChildCount());
    }

    /** A traded role's 使用说明 shows the use text of the remote config, not the description beside it. */
    @Test
    public void tradeUseInstructionsShowTheirOwnSetting() {
        RemoteConfig.parseConfig("{\"trading_goods_use_txt\":\"登录游戏即可使用\",\"trading_goods_use_altdesc\":\"小号说明\"}", false);
        assertEquals("登录游戏即可使用", RemoteConfig.tradingGoodsUseTxt);
    }

    @Test
    public void bargainMarketListsRolesAndItsBuyPageRefusesAZeroAmount() throws Exception {
        login();
        OverbalanceMarketActivity market = open(OverbalanceMarketActivity.class, null, null);
        OverbalanceMarketFragment list = (OverbalanceMarketFragment) market.tabFragments.get(0);
        settle(() -> list.adapter != null && list.adapter.getItemCount() == 3);
        assertEquals(3, list.adapter.getItemCount());
        // the title bar's rule and records icons take a finger; the records icon opens the purchase records
        float dp = market.getResources().getDisplayMetrics().density;
        assertTrue(onScreen(market.binding.titleBar.ivTitleShare).getWidth() >= 32 * dp && onScreen(market.binding.titleBar.ivTitleApplyRecord).getHeight() >= 32 * dp);
        market.binding.titleBar.ivTitleApplyRecord.performClick();
        assertEquals(OverbalanceBuyRecordListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleaBuyRoleActivity.class)
                .putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, "1302").putExtra(FleaBuyRoleActivity.EXTRA_GOODS_TYPE, 1)
                .putExtra(FleaBuyRoleActivity.EXTRA_IS_SELF_STATE, 0);
        FleaBuyRoleActivity buy = Robolectric.buildActivity(FleaBuyRoleActivity.class, intent).setup().get();
        settle(() -> buy.goodsInfo != null);
        assertEquals(1, buy.adapter.getItemCount());
        java.lang.reflect.Field money = GoodsInfo.class.getDeclaredField("goodsMoney");
        money.setAccessible(true);
        money.setDouble(buy.goodsInfo, 0);
        buy.onClick(buy.mBtgoBtnPay);
        assertEquals("支付金额异常", ShadowToast.getTextOfLatestToast());
    }

    /** A role listed at 19.99 yuan is paid as 1999 fen, not a cent less. */
    @Test
    public void aBargainBuyPaysTheListedPriceToTheCent() throws Exception {
        login();
        server.db.getAsJsonArray("goods").get(1).getAsJsonObject().addProperty("goodsmoney", "19.99"); // 1302
        FleaBuyRoleActivity buy = Robolectric.buildActivity(FleaBuyRoleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FleaBuyRoleActivity.class).putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, "1302").putExtra(FleaBuyRoleActivity.EXTRA_GOODS_TYPE, 1)).setup().get();
        settle(() -> buy.goodsInfo != null);
        buy.onClick(buy.mBtgoBtnPay);
        assertEquals(1999, pay.PayLauncher.getPayInfo().getMoney());
    }

    /** A button's tap, in a frame of its own (bound clicks are taken once per frame). */
    private static void tap(android.view.View button) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        button.performClick();
    }

    /** The game search's button searches; the game picked there narrows the market to its roles. */
    @Test
    public void aGamePickedInTheMarketSearchFiltersTheMarket() throws Exception {
        MarketMainActivity market = open(MarketMainActivity.class, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        HomeMarketFragment page = (HomeMarketFragment) market.getSupportFragmentManager().getFragments().get(0);
        settle(() -> page.listFragment.adapter.getItemCount() == 3);
        SearchSaleAppActivity search = open(SearchSaleAppActivity.class, null, null);
        search.mEtKeyword.setText("com"); // in the games' package names, in no game's name
        tap(search.mTvSearch);
        SeedServer.awaitRequests();
        assertEquals(0, search.adapter.getItemCount());
        assertEquals("暂无数据", ((android.widget.TextView) onScreen(search.findViewById(R.id.status_text))).getText().toString()); // the page says nothing was found
        search.mEtKeyword.setText("三国");
        tap(search.mTvSearch);
        settle(() -> search.adapter.getItemCount() == 1);
        search.onItemClick(0, search.adapter.getItem(0));
        settle(() -> page.listFragment.adapter.getItemCount() == 1);
        assertEquals("1302", page.listFragment.adapter.getItem(0).getGoodsId());
    }

    /** A listing's 立即购买 opens its buy page. */
    @Test
    public void aListingsBuyButtonOpensItsBuyPage() throws Exception {
        login();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "INTENG_KEY_GOODS_ID", "1302");
        settle(() -> detail.goodsInfo != null);
        assertFalse(detail.mTvOperate.isShown()); // the owner's 撤销 is not the buyer's
        tap(onScreen(detail.mTvSubmit));
        assertEquals("1302", shadowOf(detail).getNextStartedActivity().getStringExtra(PayRoleActivity.goodsIdKey));
    }

    /** The sell form's game picker (under its tip) opens the roles of the game tapped. */
    @Test
    public void theGamePickerOpensTheTappedGamesRoles() throws Exception {
        login();
        SelectGameListActivity games = open(SelectGameListActivity.class, null, null);
        settle(() -> games.recyclerView.getChildCount() > 2);
        games.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick(); // the first game, under the tip header
        com.brivivia.sdk.common.entity.AppInfo picked = shadowOf(games).getNextStartedActivity().getParcelableExtra(SelectRoleListActivity.appInfoKey);
        assertEquals(games.adapter.getItem(0).getAppId(), picked.getAppId());
    }

    /** A bargain buy goes to the order screen, which the pay stand-in answers unpaid; it closes with its loading dialog. */
    @Test
    public void aBargainBuyEndsUnpaid() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleaBuyRoleActivity.class)
                .putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, "1302").putExtra(FleaBuyRoleActivity.EXTRA_GOODS_TYPE, 1);
        FleaBuyRoleActivity buy = Robolectric.buildActivity(FleaBuyRoleActivity.class, intent).setup().get();
        settle(() -> buy.goodsInfo != null);
        assertEquals("", buy.mBtgoTvTips.getText().toString()); // no tip sent: not the role's id
        buy.onClick(buy.mBtgoBtnPay);
        org.robolectric.android.controller.ActivityController<com.brivivia.sdk.common.pay.activity.PayOrderActivity> paying = Robolectric.buildActivity(
                com.brivivia.sdk.common.pay.activity.PayOrderActivity.class, shadowOf(buy).getNextStartedActivity()).setup();
        for (int i = 0; i < 100 && !paying.get().isFinishing(); i++) { // the order screen waits a while before it pays
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(paying.get().isFinishing());
        paying.destroy();
    }

    /** The unpaid bargain order is a purchase record awaiting payment, whose 取消 closes the order. */
    @Test
    public void anUnpaidBargainBuyIsARecordToPayOrCancel() throws Exception {
        login();
        FleaBuyRoleActivity buy = Robolectric.buildActivity(FleaBuyRoleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FleaBuyRoleActivity.class).putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, "1302").putExtra(FleaBuyRoleActivity.EXTRA_GOODS_TYPE, 1)).setup().get();
        settle(() -> buy.goodsInfo != null);
        buy.onClick(buy.mBtgoBtnPay);
        Robolectric.buildActivity(PayOrderActivity.class, shadowOf(buy).getNextStartedActivity()).setup();
        settle(() -> server.db.has("orders"));
        com.brivivia.android.ui.fragment.OverbalanceBuyRecordFragment records = (com.brivivia.android.ui.fragment.OverbalanceBuyRecordFragment)
                open(OverbalanceBuyRecordListActivity.class, null, null).tabFragments.get(0);
        settle(() -> records.recyclerView.findViewById(R.id.btn_pay) != null);
        android.widget.TextView pay = records.recyclerView.findViewById(R.id.btn_pay);
        assertTrue(onScreen(pay).getText().toString().startsWith("支付 (0"));
        onScreen(records.recyclerView.findViewById(R.id.btn_cancel)).performClick();
        settle(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
    }

    /** A bargain buy whose payment was cancelled orders the role: the order is a purchase record to pay. */
    @Test
    public void aCancelledBargainPaymentOrdersTheRole() throws Exception {
        login();
        FleaBuyRoleActivity buy = Robolectric.buildActivity(FleaBuyRoleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FleaBuyRoleActivity.class).putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, "1302").putExtra(FleaBuyRoleActivity.EXTRA_GOODS_TYPE, 1)).setup().get();
        settle(() -> buy.goodsInfo != null);
        // the pay page's answer, with the id of the order it paid nothing for
        buy.onActivityResult(16, Activity.RESULT_OK, new Intent().putExtra("pay_result", 3).putExtra("pay_outorderid", "SO77"));
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        settle(() -> server.db.has("orders"));
        com.brivivia.android.ui.fragment.OverbalanceBuyRecordFragment records = (com.brivivia.android.ui.fragment.OverbalanceBuyRecordFragment)
                open(OverbalanceBuyRecordListActivity.class, null, null).tabFragments.get(0);
        settle(() -> records.recordAdapter != null && records.recordAdapter.getItemCount() == 1);
        assertEquals(1, records.recordAdapter.getItemCount());
    }

    /** My listing's 撤销 asks to confirm. */
    @Test
    public void myListingsRevokeButtonAsksFirst() throws Exception {
        login();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "INTENG_KEY_GOODS_ID", "1303");
        settle(() -> detail.goodsInfo != null);
        assertFalse(detail.mTvSubmit.isShown()); // the buyer's 立即购买 is not the owner's
        tap(onScreen(detail.mTvOperate));
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ui.dialog.TipDialog);
    }

    /** The market's entries show their words and open what they name; its sort bar opens the sort list. */
    @Test
    public void theMarketsEntriesOpenTheirPages() throws Exception {
        login();
        MarketMainActivity market = open(MarketMainActivity.class, null, null);
        HomeMarketFragment page = (HomeMarketFragment) market.getSupportFragmentManager().getFragments().get(0);
        assertEquals("我要卖号 成交动态 交易记录 规则", page.saleText.getText() + " " + page.trendText.getText() + " "
                + page.recordText.getText() + " " + page.ruleText.getText());
        onScreen(page.saleText).performClick();
        assertEquals(ApplySaleRoleActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
        onScreen(page.trendText).performClick();
        assertEquals(TrendDealActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
        onScreen(page.recordText).performClick();
        assertEquals(TradeHistoryActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
        onScreen(page.sortTypeLayout).performClick();
        assertTrue(page.isPopupShowing());
        assertTrue(onScreen(page.sortTypeIcon).getWidth() >= 16); // the arrow beside 排序, turned up while the list is open
    }

    /** With text measured as drawn, the sale form's screenshot grid takes the form's width; the form scrolls, so its add cell and three screenshots picked from the album show whole, and 提交 stays reachable; the title, description and password dialogs' one 确定 reads. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    public void theSaleFormsScreenshotGridShowsItsCellsWhole() throws Exception {
        login();
        MarketMainActivity market = open(MarketMainActivity.class, null, null);
        for (int id : new int[]{R.id.iv_sale, R.id.iv_trend}) { // 我要卖号 and 成交动态 show their pictures above their words
            assertTrue(onScreen(market.findViewById(id)).getHeight() >= 32);
        }
        for (int id : new int[]{R.id.iv_record, R.id.iv_rule}) { // 记录 and 规则 show their word
            assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(market.findViewById(id))));
        }
        onScreen(((HomeMarketFragment) market.getSupportFragmentManager().getFragments().get(0)).saleText).performClick();
        ApplySaleRoleActivity form = Robolectric.buildActivity(ApplySaleRoleActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
        assertEquals(form.findViewById(R.id.layout_content).getWidth(), form.mRecyclerView.getWidth());
        for (int i = 0; i < 3; i++) {
            File shot = File.createTempFile("shot", ".jpg");
            form.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(shot))); // 相册
        }
        for (int i = 0; i < 4; i++) { // the three screenshots, then the add cell
            onScreen(form.mRecyclerView);
            android.view.View cell = onScreen(form.mRecyclerView.getChildAt(i));
            android.graphics.Rect seen = new android.graphics.Rect();
            cell.getGlobalVisibleRect(seen);
            assertTrue(i + ": " + seen, cell.getWidth() >= 48 && cell.getHeight() >= 80 && seen.height() == cell.getHeight());
        }
        assertEquals(4, form.mRecyclerView.getChildCount());
        onScreen(form.mBtnSubmit);
        for (int id : new int[]{R.id.layout_title, R.id.layout_role_info, R.id.layout_pwd}) { // 填写标题, 角色描述, 二级密码: their one 确定 reads on its picture
            onScreen(form.findViewById(id)).performClick();
            android.widget.Button ok = onScreen(form.inputDialog.positiveButton);
            assertTrue(ok.getText() + " is unreadable", com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(ok, 4)); // its left end shows the picture behind the word
            form.inputDialog.dismiss();
        }
    }

    /** The market's service icon, a listing's ⋮ and 下载, the sale form's rows and 提交, the records' service icon, a trade row's 撤销 / 删除 / 积分明细 and the bargains' 筛选 take a finger; a trade row's picture and the bargain list show whole. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theMarketsIconsTakeAFingerAndItsListsTheirWidth() throws Exception {
        login();
        assertTrue(onScreen(open(MarketMainActivity.class, null, null).findViewById(R.id.iv_title_service)).getHeight() >= 32);
        assertTrue(onScreen(open(SearchSaleAppActivity.class, null, null).mTvSearch).getHeight() >= 44); // the game search's 搜索
        GoodsDetailActivity listing = open(GoodsDetailActivity.class, "INTENG_KEY_GOODS_ID", "1301");
        assertTrue(onScreen(listing.findViewById(R.id.iv_more)).getHeight() >= 44);
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(listing.findViewById(R.id.iv_more))); // 更多
        settle(() -> "立即购买".contentEquals(((android.widget.TextView) listing.findViewById(R.id.tv_submit)).getText()));
        android.widget.TextView submit = onScreen(listing.findViewById(R.id.tv_submit));
        assertTrue(submit.getHeight() >= 44 && com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(submit, 4)); // 立即购买 takes a finger, its white word read on its picture
        android.widget.TextView sold = open(GoodsDetailActivity.class, "INTENG_KEY_GOODS_ID", "1305").findViewById(R.id.tv_submit);
        settle(() -> "角色已售出".contentEquals(sold.getText()));
        assertTrue(sold.getText() + "", com.brivivia.android.ui.activity.MineJobsTest.readsOnItsPicture(onScreen(sold), 4)); // a sold role's grey word reads on its picture
        assertTrue(onScreen(listing.findViewById(R.id.btn_magic)).getHeight() >= 32); // 下载
        ApplySaleRoleActivity form = open(ApplySaleRoleActivity.class, null, null);
        for (int id : new int[]{R.id.layout_select_game, R.id.layout_select_role, R.id.layout_title, R.id.layout_role_info, R.id.layout_pwd, R.id.btn_submit}) {
            assertTrue(onScreen(form.findViewById(id)).getHeight() >= 32);
        }
        TradeHistoryActivity records = open(TradeHistoryActivity.class, null, null);
        assertTrue(onScreen(records.findViewById(R.id.iv_title_service)).getHeight() >= 32);
        TradeHistoryFragment all = (TradeHistoryFragment) records.fragments.get(0);
        settle(() -> all.recyclerView != null && all.recyclerView.getChildCount() > 1);
        assertTrue(onScreen(all.recyclerView.findViewById(R.id.iv_banner)).getWidth() >= 48);
        assertTrue(onScreen(all.recyclerView.getChildAt(0).findViewById(R.id.btn_cancel)).getHeight() >= 32); // 撤销
        assertTrue(onScreen(all.recyclerView.getChildAt(1).findViewById(R.id.btn_delete)).getHeight() >= 32); // 删除
        assertTrue(onScreen(all.recyclerView.getChildAt(1).findViewById(R.id.btn_point_detail)).getHeight() >= 32); // 积分明细
        OverbalanceMarketFragment bargains = (OverbalanceMarketFragment) open(OverbalanceMarketActivity.class, null, null).tabFragments.get(0);
        settle(() -> bargains.recyclerView != null && bargains.recyclerView.getChildCount() > 0);
        assertEquals(bargains.getView().getWidth(), onScreen(bargains.recyclerView).getWidth());
        assertTrue(onScreen(bargains.getView().findViewById(R.id.layout_class_type)).getHeight() >= 32); // 筛选
        for (android.widget.ImageView icon : new android.widget.ImageView[]{((OverbalanceMarketActivity) bargains.getActivity()).binding.titleBar.ivTitleShare,
                ((OverbalanceMarketActivity) bargains.getActivity()).binding.titleBar.ivTitleApplyRecord}) { // 规则 and 记录 show their word
            assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(icon)));
        }
    }

    /** My trades' row on sale offers 撤销, which asks to confirm. */
    @Test
    public void myTradesRowRevokeAsksFirst() throws Exception {
        login();
        TradeHistoryFragment all = (TradeHistoryFragment) open(TradeHistoryActivity.class, null, null).fragments.get(0);
        settle(() -> all.tradeHistoryAdapter != null && all.recyclerView.findViewById(R.id.btn_cancel) != null);
        android.widget.TextView revoke = all.recyclerView.findViewById(R.id.btn_cancel);
        assertEquals("撤销", onScreen(revoke).getText().toString());
        revoke.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ui.dialog.TipDialog);
        ((app.ui.dialog.TipDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick(); // 确定
        SeedServer.awaitRequests();
        assertEquals("撤销成功 1", ShadowToast.getTextOfLatestToast() + " " + ShadowToast.shownToastCount()); // once, not once a tab
    }

    /** A bargain market row's 购买 opens its buy page (for a user whose real name is on file). */
    @Test
    public void aBargainRowsBuyButtonOpensItsBuyPage() throws Exception {
        login();
        UserSession.getUserInfo().setIsIdentityReg(1);
        OverbalanceMarketActivity market = open(OverbalanceMarketActivity.class, null, null);
        OverbalanceMarketFragment list = (OverbalanceMarketFragment) market.tabFragments.get(0);
        settle(() -> list.recyclerView != null && list.recyclerView.findViewById(R.id.btn_buy) != null);
        android.widget.TextView buy = list.recyclerView.findViewById(R.id.btn_buy);
        assertEquals("购买", onScreen(buy).getText().toString());
        buy.performClick();
        assertEquals(FleaBuyRoleActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The buy pages show the role at the page's width, and their pay method and 支付 take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theBuyPagesTapsTakeAFingerAndTheRoleItsWidth() throws Exception {
        login();
        PayRoleActivity pay = open(PayRoleActivity.class, PayRoleActivity.goodsIdKey, "1302");
        FleaBuyRoleActivity buy = Robolectric.buildActivity(FleaBuyRoleActivity.class, new Intent(RuntimeEnvironment.getApplication(), FleaBuyRoleActivity.class)
                .putExtra(FleaBuyRoleActivity.EXTRA_GOODS_ID, "1302").putExtra(FleaBuyRoleActivity.EXTRA_GOODS_TYPE, 1)).setup().get();
        settle(() -> pay.goodsInfo != null && buy.goodsInfo != null);
        for (android.view.View page : new android.view.View[]{pay.mLayoutContent, buy.mLayoutContent}) {
            assertEquals(page.getWidth(), onScreen(page.findViewById(R.id.recycler_view)).getWidth());
            assertTrue(onScreen(page.findViewById(R.id.ppx_layout_alipay)).getHeight() >= 44 && onScreen(page.findViewById(R.id.ppx_btn_pay)).getHeight() >= 44);
        }
    }
}
