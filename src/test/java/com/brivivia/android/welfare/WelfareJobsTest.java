package com.brivivia.android.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.ui.activity.IntegralMallListActivity;
import com.brivivia.android.ui.activity.LotteryActivity;
import com.brivivia.android.ui2.sign.DaySignFragment;
import com.brivivia.android.ui2.sign.SignCenterActivity;
import com.brivivia.android.ui2.sign.SignResultActivity;
import com.brivivia.android.ui2.welfare.WelfareCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import account.UserSession;
import api.remote.LoginByPassword;
import app.ui.dialog.TipDialog;
import core.AppContext;
import stubserver.StubServer;

/**
 * Welfare jobs (J42, J43, J47, J48) against the stand-in server, with the seed's user logged in:
 * the screens opened with the intents the navigator builds, their lists and what a draw, an
 * exchange or a sign-in changes, and the sign-in's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        assertTrue(login.getMessage(), login.isSuccess());
        UserSession.saveUser(login.getUser());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("server.url");
    }

    /** Runs the main looper (and lets background requests answer) until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** J48: the lottery shows the user's points, the cost tip and the prizes; a draw takes the cost. */
    @Test
    public void lotteryShowsPointsAndADrawTakesItsCost() throws Exception {
        LotteryActivity page = Robolectric.buildActivity(LotteryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryActivity.class)).setup().get();
        waitFor(() -> "200".contentEquals(page.mTvScore.getText()));
        assertEquals("每次抽奖消耗积分", page.mTvLotteryRule.getText().toString());
        assertEquals(10, page.cost);
        page.mPresenter.requestDraw();
        waitFor(() -> page.score != 200);
        // 10 points spent, then the prize's 0, 20 or 50 added
        assertTrue(java.util.Arrays.asList(190, 210, 240).contains(page.score));
        assertEquals(page.score, UserSession.getUserInfo().getScore());
    }

    /** J47: the mall lists the seed's goods; an exchange is confirmed, one beyond the points refused. */
    @Test
    public void pointsMallListsGoodsAndExchangeTakesPoints() throws Exception {
        IntegralMallListActivity page = Robolectric.buildActivity(IntegralMallListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralMallListActivity.class)).setup().get();
        waitFor(() -> page.adapter.getItemCount() == 2);
        page.presenter.exchangeGoods(1101, "");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        // 100 points each: the third exchange finds too few points left
        page.presenter.exchangeGoods(1101, "");
        page.presenter.exchangeGoods(1101, "");
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J42: the welfare tab, shown as the main screen shows it, lists the time-limited activities. */
    @Test
    public void welfareTabShowsItsSections() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WelfareCenterFragment tab = new WelfareCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onVisibilityChanged(true, true);
        waitFor(() -> tab.timeAdapter != null && tab.timeAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, tab.binding.welfareContent.getVisibility());
    }

    /** J43: signing needs a real name; the card page signs in; signed, the centre's button refuses. */
    @Test
    public void signInCentreSignsOnceADay() throws Exception {
        SignCenterActivity centre = Robolectric.buildActivity(SignCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignCenterActivity.class)).setup().get();
        DaySignFragment day = centre.signInFragment;
        waitFor(() -> day.binding != null && "签到".contentEquals(day.binding.btnSign.getText()));
        day.binding.btnSign.performClick();
        assertEquals("需要完成实名认证", ShadowToast.getTextOfLatestToast());

        SignResultActivity cards = Robolectric.buildActivity(SignResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignResultActivity.class)).setup().get();
        cards.binding.layoutCard1.performClick();
        waitFor(() -> "奖品已发放，可在获取记录查看".equals(ShadowToast.getTextOfLatestToast()));

        day.reload();
        waitFor(() -> "已签到".contentEquals(day.binding.btnSign.getText()));
        day.binding.btnSign.performClick();
        assertEquals("您今天已签到，请勿重复签到", ShadowToast.getTextOfLatestToast());
    }
}
