package com.brivivia.android.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.ui.activity.IntegralMallListActivity;
import com.brivivia.android.ui.activity.LotteryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import account.UserSession;
import api.remote.LoginByPassword;
import app.activity.SignInApi;
import net.ApiResult;
import app.request.RequestBuilder;
import stubserver.StubServer;

/**
 * Welfare jobs (J43, J47, J48) against the stand-in server, with the seed's user logged in:
 * the screens opened with the intents the navigator builds, their lists and what a draw, an
 * exchange or a sign-in changes.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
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

    /** J47: the mall lists the seed's goods; an exchange takes the goods' cost from the user's points. */
    @Test
    public void pointsMallListsGoodsAndExchangeTakesPoints() throws Exception {
        IntegralMallListActivity page = Robolectric.buildActivity(IntegralMallListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralMallListActivity.class)).setup().get();
        waitFor(() -> page.adapter.getItemCount() == 2);
        page.presenter.exchangeGoods(1101, "");
        waitFor(() -> UserSession.getUserInfo().getScore() == 100);
    }

    /** J43: a sign-in counts once a day; the rules then show today signed, a second sign-in is refused. */
    @Test
    public void signInCountsOnceADay() {
        ApiResult first = new RequestBuilder(10303).execute();
        assertTrue(first.getMessage(), first.isSuccess());
        ApiResult rules = SignInApi.fetchSignInRuleResponse();
        assertEquals(1, ((SignInApi.SignInRuleResponse) rules.getData()).getTodayState());
        assertEquals(210, ((SignInApi.SignInRuleResponse) rules.getData()).getScore());
        ApiResult again = new RequestBuilder(10303).execute();
        assertEquals(false, again.isSuccess());
    }
}
