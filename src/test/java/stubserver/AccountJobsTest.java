package stubserver;

import static com.brivivia.android.ui.activity.MineJobsTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AccountCancellationActivity;
import com.brivivia.android.ui.activity.AccountSettingActivity;
import com.brivivia.android.ui.activity.AppReBindPhoneActivity;
import com.brivivia.android.ui.activity.FindPwdActivity;
import com.brivivia.android.ui.activity.LoginByAccountActivity;
import com.brivivia.android.ui.activity.LoginByPhoneActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MineJobsTest;
import com.brivivia.android.ui.activity.PopupJobsTest;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.activity.RegisterActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.activity.YoungModeChangePwdActivity;
import com.brivivia.android.ui.activity.YoungModeCloseActivity;
import com.brivivia.android.ui.activity.YoungModeFindPwdActivity;
import com.brivivia.android.ui.activity.YoungModeMainActivity;
import com.brivivia.android.ui.activity.YoungModeOpenActivity;
import com.brivivia.android.ui.dialog.AreaSelectDialog;
import com.brivivia.android.ui.dialog.ModifyNickNameDialog;
import com.brivivia.android.ui.dialog.ModifyUserSexDialog;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.AccountCancellationVerifyFragment;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.SdkBindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkIdentityCollectNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import account.UserSession;
import api.remote.LoginByPassword;
import app.api.SplashConfigTasks;
import app.common.RemoteConfig;
import app.context.SdkContext;
import app.ui.AppHelper;
import app.ui.dialog.TipDialog;
import app.user.UserCache;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.util2.SettingManager;
import binding.ViewBinderHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import core.AppContext;
import dialog.CheckLoginDialog;

/**
 * Account jobs on their screens, opened with the intents the navigator
 * builds, against the stand-in server: SMS, password and token login (one-click falling back to SMS,
 * a game's handover), register and password reset,
 * account security, the rebind, cancellation, real-name, profile and teen-mode forms, and the
 * messages their checks give.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        SdkContext.appContext = app;
        // Settings kept for an earlier test's application are dropped (a process has one application).
        AppPreferences.instance = null;
        SettingManager.instance = null;
        // The binder AppManager installs at start-up.
        ViewBinderHelper.setCallback(new ViewBinderHelper.ViewBinderCallback() {
            public Object bindActivity(Activity activity) {
                return ButterKnife.bind(activity);
            }

            public Object bindView(Object target, View view) {
                return ButterKnife.bind(target, view);
            }

            public void unbind(Object target) {
                ((Unbinder) target).unbind();
            }
        });
        server = new StubServer(Paths.get("stubs/server/seed.json"));
        System.setProperty("server.url", "http://127.0.0.1:" + server.start(0) + "/?");
    }

    @After
    public void tearDown() throws Exception {
        SeedServer.awaitRequests();
        server.stop();
        System.clearProperty("server.url");
        UserSession.logout();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> page, Intent intent) {
        return Robolectric.buildActivity(page, intent.setClass(app, page)).setup().get();
    }

    /** Opens a page that is closed (destroyed, its presenter unregistered) once done. */
    private <T extends Activity> ActivityController<T> start(Class<T> page) {
        return Robolectric.buildActivity(page, new Intent(app, page)).setup();
    }

    private void login() {
        LoginByPassword login = new LoginByPassword().loginWithPassword("demo", "123456");
        assertTrue(login.getMessage(), login.isSuccess());
        UserSession.saveUser(login.getUser());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The login's start: a login gate opens the SMS page, or account login for a name; after a one-click
     * login (type 3) it tries one-click again, which this device can't do, so the SMS page opens.
     */
    @Test
    public void loginGateChoosesTheLoginPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openLogin();
        assertEquals(LoginByPhoneActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ActivityNavigator.openLogin("demo");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginByAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo", next.getStringExtra("username"));
        AppPreferences.getInstance().setLastLoginType(3);
        ActivityNavigator.openLogin("demo");
        assertEquals(LoginByPhoneActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Phone and code are checked, then the licence box; a wrong code is refused, the sent one logs the phone in. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void smsLoginChecksThenLogsInWithTheSentCode() throws Exception {
        ActivityController<LoginByPhoneActivity> pageController = start(LoginByPhoneActivity.class);
        LoginByPhoneActivity page = pageController.get();
        page.onClick(page.mTvGetCode);
        assertEquals("请输入手机号", toast());
        page.mEtPhone.setText("13900000001");
        page.onClick(page.mBtnLogin);
        assertEquals("请输入短信验证码", toast());
        page.mEtSmsCode.setText("000000");
        page.onClick(page.mBtnLogin);
        assertEquals("请先勾选同意后再进行登录", toast());

        page.onClick(page.mTvGetCode);
        waitFor(() -> "验证码发送成功，请注意查收".equals(toast()));
        assertEquals("59s", page.mTvGetCode.getText().toString());
        assertTrue(MineJobsTest.readable(page.mTvGetCode, MineJobsTest.behind(page.mTvGetCode))); // the countdown reads
        page.mCbLicence.setChecked(true);
        page.onClick(page.mBtnLogin); // 000000 is not the code sent
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        onScreen(page.mEtSmsCode).setText(server.smsCodes.get("13900000001")); // the form is back in its place
        page.onClick(onScreen(page.mBtnLogin));
        waitFor(() -> UserSession.isLogin() && page.isFinishing());
        assertEquals("13900000001", UserSession.getPhone());
        pageController.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the code's countdown ended with the page
    }

    /** A wrong password gives the server's message; the right one logs in and is offered next time. */
    @Test
    public void passwordLoginAndTheSavedAccount() throws Exception {
        LoginByAccountActivity page = open(LoginByAccountActivity.class, new Intent().putExtra("username", "demo"));
        page.login();
        assertEquals("请输入密码", toast());
        page.etPassword.setText("654321");
        page.cbLicence.setChecked(true);
        page.login();
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(UserSession.isLogin());
        page.etPassword.setText("123456");
        page.login();
        waitFor(() -> UserSession.isLogin() && page.isFinishing());

        UserSession.logout();
        LoginByPhoneActivity phonePage = open(LoginByPhoneActivity.class, new Intent());
        waitFor(() -> "13800000000".contentEquals(phonePage.mEtPhone.getText())); // demo's bound phone
        assertEquals(View.VISIBLE, phonePage.mIvMore.getVisibility());
    }

    /** In the SMS page's saved accounts a row picks its account and the delete icon forgets one. */
    @Test
    public void savedAccountsArePickedOrForgotten() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("player3", "123456").getUser());
        login();
        UserSession.logout();
        LoginByPhoneActivity page = open(LoginByPhoneActivity.class, new Intent());
        waitFor(() -> page.accountList.size() == 2);
        String second = page.accountList.get(1).getUserName();
        page.showAccountPopup();
        shadowOf(Looper.getMainLooper()).idle();
        page.morePopup.recyclerView.getChildAt(1).performClick();
        assertEquals(page.accountList.get(1).getBindPhoneNum(), page.mEtPhone.getText().toString()); // the phone the row shows
        assertTrue(page.mEtPhone.getText().toString().matches("1\\d{10}"));
        page.showAccountPopup();
        shadowOf(Looper.getMainLooper()).idle();
        page.morePopup.recyclerView.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, UserCache.getAccounts().size());
        assertFalse(second.equals(UserCache.getAccounts().get(0).getUserName()));
    }

    /** The SMS page offers the saved accounts with a bound phone only (player2 has none). */
    @Test
    public void savedAccountsWithoutAPhoneAreNotOffered() throws Exception {
        UserSession.saveUser(new LoginByPassword().loginWithPassword("player2", "123456").getUser());
        login();
        UserSession.logout();
        LoginByPhoneActivity page = open(LoginByPhoneActivity.class, new Intent());
        waitFor(() -> page.accountList.size() > 0);
        assertEquals(1, page.accountList.size());
        assertEquals("13800000000", page.mEtPhone.getText().toString());
    }

    /** The change-password form's 忘记密码? opens the password reset through the phone. */
    @Test
    public void changePasswordsForgotLinkOpensTheReset() {
        login();
        ModifyPwdActivity page = open(ModifyPwdActivity.class, new Intent());
        onScreen(page.findViewById(R.id.layout_find_pwd)).performClick();
        assertEquals(FindPwdActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Account, then password lengths, then the licence box are checked; a taken name is refused; then the new account is logged in. */
    @Test
    public void registerChecksThenLogsTheNewAccountIn() throws Exception {
        RegisterActivity page = open(RegisterActivity.class, new Intent());
        page.mEtUserName.setText("abc");
        page.onClick(page.mBtnRegister);
        assertEquals("请输入4-16位数字/字母账号", toast());
        page.mEtUserName.setText("newplayer");
        page.mEtPwd.setText("12345678901234567");
        page.onClick(page.mBtnRegister);
        assertEquals("请输入4-16位数字/字母密码", toast());
        page.mEtPwd.setText("1234");
        page.onClick(page.mBtnRegister);
        assertEquals("请先勾选同意后再进行注册", toast());
        page.mCbLicence.setChecked(true);
        page.mEtUserName.setText("demo");
        page.onClick(page.mBtnRegister);
        waitFor(() -> "该账号已注册".equals(toast()));
        onScreen(page.mEtUserName).setText("newplayer"); // the form is back in its place
        page.onClick(onScreen(page.mBtnRegister));
        waitFor(() -> UserSession.isLogin() && page.isFinishing());
        assertEquals("newplayer", UserSession.getUserName());
    }

    /** The reset form's checks; a code sent to the phone resets the password, which then logs in. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void forgottenPasswordIsResetWithTheSentCode() throws Exception {
        ActivityController<FindPwdActivity> pageController = start(FindPwdActivity.class);
        FindPwdActivity page = pageController.get();
        page.validateAndSubmit();
        assertEquals("请输入手机号", toast());
        page.mEtPhone.setText("13800000000");
        page.validateAndSubmit();
        assertEquals("请输入短信验证码", toast());
        page.mEtCode.setText("000000");
        page.mEtNewPwd.setText("abc");
        page.validateAndSubmit();
        assertEquals("请输入4-16位新密码", toast());

        page.onClick(page.mTvGetCode);
        waitFor(() -> "验证码发送成功，请注意查收".equals(toast()));
        assertTrue(MineJobsTest.readable(page.mTvGetCode, MineJobsTest.behind(page.mTvGetCode))); // the countdown reads
        page.mEtCode.setText(server.smsCodes.get("13800000000"));
        page.mEtNewPwd.setText("abcd1234");
        page.validateAndSubmit();
        waitFor(page::isFinishing);
        assertTrue(new LoginByPassword().loginWithPassword("demo", "abcd1234").isSuccess());
        pageController.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the code's countdown ended with the page
    }

    /** The reset form reads top down, 提交 under the fields; its back arrow shows and closes the page. */
    @Test
    public void resetFormReadsTopDownAndItsBackArrowCloses() {
        ActivityController<FindPwdActivity> pageController = start(FindPwdActivity.class);
        FindPwdActivity page = pageController.get();
        int[] field = new int[2];
        int[] submit = new int[2];
        onScreen(page.mEtNewPwd).getLocationInWindow(field);
        onScreen(page.mBtnSubmit).getLocationInWindow(submit);
        assertTrue(submit[1] >= field[1] + page.mEtNewPwd.getHeight());
        PopupJobsTest.touch(onScreen(page.findViewById(R.id.back_icon)));
        assertTrue(page.isFinishing());
        pageController.destroy();
    }

    /**
     * Apply (checked by the server), the warning, then the verify step, which asks for the SMS
     * code (or a 4-16 character password in password mode); confirmed, the account is cancelled
     * and leaving the result logs out.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cancellationFromApplyToResult() throws Exception {
        login();
        SplashConfigTasks.loadAppConfig(true, ""); // the config the app loads at start
        AccountCancellationActivity page = open(AccountCancellationActivity.class, new Intent());
        page.findViewById(R.id.btn_cancel_step).performClick();
        waitFor(() -> page.tipFragment.isResumed());
        page.findViewById(R.id.btn_cancel_step).performClick();
        waitFor(() -> page.verifyFragment.isResumed());
        AccountCancellationVerifyFragment verify = page.verifyFragment;
        assertTrue(MineJobsTest.readsOnItsPicture(verify.binding.btnNext, 6)); // 下一步 reads on its orange
        verify.onClick(verify.binding.btnNext);
        assertEquals("请输入短信验证码", toast());
        verify.verifyMode = verify.passwordMode;
        assertTrue(verify.binding.etPassword.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod); // typed hidden
        verify.binding.etPassword.setText("123");
        verify.onClick(verify.binding.btnNext);
        assertEquals("请输入4-16位密码", toast());
        verify.verifyMode = verify.phoneMode;
        verify.onClick(verify.binding.tvGetCode);
        waitFor(() -> "验证码发送成功，请注意查收".equals(toast()));
        assertTrue(MineJobsTest.readable(verify.binding.tvGetCode, MineJobsTest.behind(verify.binding.tvGetCode))); // the countdown reads
        verify.binding.etSmsCode.setText(server.smsCodes.get("13800000000"));
        verify.onClick(verify.binding.btnNext);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertTrue(((TipDialog) ShadowDialog.getLatestDialog()).textView.getText().toString().contains("无法恢复"));
        ((TipDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        waitFor(() -> page.resultFragment.isResumed());
        page.finish();
        assertFalse(UserSession.isLogin());
        assertEquals("账号或密码错误", new LoginByPassword().loginWithPassword("demo", "123456").getMessage());
    }

    /** The Mine tab of the running app, opened by its tab. */
    private HomeMineNewFragment mineTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        waitFor(() -> main.fragments != null && main.fragments.size() == 4);
        main.binding.bottomBar.tabBindings.get(3).getRoot().performClick();
        return main.mineFragment;
    }

    /** Taps a view the user sees; the screen the app started then opens, which must be of that class. */
    private <T extends Activity> T tapTo(View view, Class<T> page) {
        onScreen(view).performClick();
        Intent next, last = null;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            last = next;
        }
        assertEquals(page.getName(), last.getComponent().getClassName());
        return Robolectric.buildActivity(page, last).setup().get();
    }

    /** The Mine tab's settings lead to account security, whose rows show what they are and open their forms. */
    @Test
    public void accountSecurityIsReachedFromTheMineTab() throws Exception {
        login();
        SettingActivity settings = tapTo(mineTab().binding.ivSetting, SettingActivity.class);
        AccountSettingActivity security = tapTo(settings.findViewById(R.id.layout_account_security), AccountSettingActivity.class);
        assertTrue(MineJobsTest.texts(onScreen(security.mLayoutBindPhone)).contains("绑定手机号\n13800000000"));
        tapTo(security.mLayoutBindPhone, AppReBindPhoneActivity.class);
        tapTo(security.mLayoutPwd, ModifyPwdActivity.class);
    }

    /** Drawn as on a device, the settings' rows that lead to them, the password form's 忘记密码?, the teen password's 联系客服 and the cancellation's verify links take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void accountSettingsAndTeenFormsLinksTakeAFinger() throws Exception {
        login();
        SettingActivity settings = tapTo(mineTab().binding.ivSetting, SettingActivity.class);
        for (int row : new int[]{R.id.layout_account_security, R.id.app_layout_identity, R.id.app_layout_teens}) {
            assertTrue(onScreen(settings.findViewById(row)).getHeight() >= 32 * app.getResources().getDisplayMetrics().density);
        }
        for (View link : new View[]{open(ModifyPwdActivity.class, new Intent()).findViewById(R.id.layout_find_pwd),
                open(YoungModeFindPwdActivity.class, new Intent()).findViewById(R.id.btn_service)}) {
            assertTrue(link + " is too small", onScreen(link).getHeight() >= 32 * app.getResources().getDisplayMetrics().density);
        }
        // The verify step's 获取验证码 and 下一步
        AccountCancellationActivity page = open(AccountCancellationActivity.class, new Intent());
        page.findViewById(R.id.btn_cancel_step).performClick();
        waitFor(() -> page.tipFragment.isResumed());
        page.findViewById(R.id.btn_cancel_step).performClick();
        waitFor(() -> page.verifyFragment.isResumed());
        for (View tapped : new View[]{page.verifyFragment.binding.tvGetCode, page.verifyFragment.binding.btnNext}) {
            assertTrue(tapped + " is too small", onScreen(tapped).getHeight() >= 32 * app.getResources().getDisplayMetrics().density);
        }
    }

    /** The Mine tab's avatar opens the profile, whose rows show the user's values and open their pickers. */
    @Test
    public void profileRowsAreReachedFromTheMineTab() throws Exception {
        login();
        UserInfoActivity page = tapTo(mineTab().binding.ivHead, UserInfoActivity.class);
        for (View row : new View[]{page.mLayoutUserHead, page.mLayoutUserName, page.mLayoutNickName, page.mLayoutArea, page.mLayoutBirthDate}) {
            onScreen(row);
        }
        assertTrue(MineJobsTest.texts(page.mLayoutNickName).contains("昵称\n试玩小号"));
        onScreen(page.mLayoutSex).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ModifyUserSexDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The profile and the update check, drawn as on a device: the area picker and the update dialog draw their words on their own panel, not over the page. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theAreaPickerAndTheUpdateDialogDrawTheirWordsOnAPanel() throws Exception {
        login();
        HomeMineNewFragment mine = mineTab();
        // the stand-in's newer version: the app's start shows the update dialog
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(UpdateAppDialog.class::isInstance));
        UpdateAppDialog update = (UpdateAppDialog) ShadowDialog.getShownDialogs().stream().filter(UpdateAppDialog.class::isInstance).findFirst().get();
        onAPanel(update, update.mTvTitle, update.mTvContent, update.mBtnConfirm);
        update.dismiss();
        UserInfoActivity profile = tapTo(mine.binding.ivHead, UserInfoActivity.class);
        onScreen(profile.mLayoutArea).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AreaSelectDialog);
        AreaSelectDialog area = (AreaSelectDialog) ShadowDialog.getLatestDialog();
        onAPanel(area, area.mTvCancel, area.mTvConfirm, area.mPvProvince);
        area.dismiss();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken once per frame
        onScreen(profile.mLayoutBirthDate).performClick(); // the birthday picker's year, not picked, reads on its header
        TextView year = ShadowDialog.getLatestDialog().findViewById(android.content.res.Resources.getSystem().getIdentifier("date_picker_header_year", "id", "android"));
        assertTrue(MineJobsTest.readable(year, MineJobsTest.behind(year)));
    }

    /** The dialog's window is opaque behind each view, and a text's colour contrasts (3:1) with what lies behind it. */
    private static void onAPanel(android.app.Dialog dialog, View... views) {
        for (View view : views) {
            onScreen(view);
        }
        View window = dialog.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(shot));
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            MineJobsTest.assertOpaque(shot, new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()), view);
            if (view instanceof TextView) {
                assertTrue(view + " is unreadable", MineJobsTest.readable((TextView) view, shot.getPixel(at[0], at[1])));
            }
        }
    }

    /** Everything the app started from this page since the last call; the last one's class. */
    private static String lastStarted(Activity page) {
        Intent next, last = null;
        while ((next = shadowOf(page).getNextStartedActivity()) != null) {
            last = next;
        }
        return last == null ? null : last.getComponent().getClassName();
    }

    /**
     * A game's hand-over: without a token it asks for a login; the same account runs the game's jump,
     * 16991 opens the account appeal; another account is asked about first, and a token the
     * server refuses ends the session and opens the login page.
     */
    @Test
    public void gameHandoverChecksTheAccount() throws Exception {
        home.HomeDataHolder.popAppInfo = null; // the game an earlier start was sent to would open meanwhile
        MainActivity main = open(MainActivity.class, new Intent());
        lastStarted(main);
        Intent game = new Intent().putExtra("origin", "sdk").putExtra("userName", "demo").putExtra("userId", "1");
        main.onNewIntent(game);
        assertEquals(LoginByPhoneActivity.class.getName(), lastStarted(main));
        login();
        main.onNewIntent(game.putExtra("token", UserSession.getToken()).putExtra("jumpData", "%7B%22actid%22%3A54%7D"));
        assertEquals(AccountSettingActivity.class.getName(), lastStarted(main));
        main.onNewIntent(game.putExtra("jumpData", "%7B%22actid%22%3A16991%7D"));
        assertEquals(SubmitIssueActivity.class.getName(), lastStarted(main));
        Intent noJump = new Intent(game);
        noJump.removeExtra("jumpData");
        main.onNewIntent(noJump);
        assertEquals(null, lastStarted(main)); // a later handover without a jump opens no earlier one

        main.onNewIntent(game.putExtra("userName", "player2").putExtra("userId", "2")
                .putExtra("jumpData", "%7B%22actid%22%3A54%7D"));
        // The dialog's presenter listens from the next main-loop turn, before a user could tap.
        shadowOf(Looper.getMainLooper()).idle();
        CheckLoginDialog check = (CheckLoginDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前已登录账号demo", check.binding.tvContent.getText().toString());
        onScreen(check.binding.tvExit);
        // it reads top-down: the title, the account and question, then the choices
        assertTrue(check.binding.tvTitle.getBottom() <= check.binding.tvAccount.getTop() && check.binding.tvContent.getBottom() <= check.binding.btLogin.getTop()
                && check.binding.btLogin.getBottom() <= check.binding.tvExit.getTop());
        onScreen(check.binding.btLogin).performClick();
        waitFor(() -> !UserSession.isLogin());
        waitFor(() -> ShadowToast.showedToast("登录已失效，请重新登录"));
        assertEquals(LoginByAccountActivity.class.getName(), lastStarted(main));
    }

    /** The start's auto-login renews the session by token; a token the server never issued ends it. */
    @Test
    public void autoLoginByTokenAndAForeignTokenLogsOut() throws Exception {
        login();
        com.brivivia.sdk.common.user.UserInfo byPassword = UserSession.getUserInfo();
        AppPreferences.getInstance().setLastLoginType(1);
        AppPreferences.getInstance().setAutoLogin(true);
        AppHelper.autoLoginRunning = false;
        AppHelper.tryAutoLogin();
        // The login type is stored before the answer's user, which would overwrite the forged token below.
        waitFor(() -> UserSession.getUserInfo() != byPassword);
        assertEquals(4, AppPreferences.getInstance().getLastLoginType());
        assertTrue(UserSession.isLogin());

        com.brivivia.sdk.common.user.UserInfo forged = UserSession.getUserInfo();
        forged.setToken("never-issued");
        UserSession.saveUser(forged);
        AppHelper.autoLoginRunning = false;
        AppHelper.tryAutoLogin();
        waitFor(() -> !UserSession.isLogin());
        assertEquals("", UserCache.getLatestUser().getToken());
    }

    /** The auto-login at the start: a saved token the server no longer knows ends the session; the account stays by name. */
    @Test
    public void aStaleSavedTokenIsEndedAtTheStart() throws Exception {
        login();
        com.brivivia.sdk.common.user.UserInfo stale = UserSession.getUserInfo();
        stale.setToken("stale-token");
        UserSession.saveUser(stale);
        AppPreferences.getInstance().setLastLoginType(1);
        AppPreferences.getInstance().setAutoLogin(true);
        AppHelper.autoLoginRunning = false;
        AppPreferences.getInstance().markNotFirstLaunch(); // a later start
        open(MainActivity.class, new Intent());
        waitFor(() -> !UserSession.isLogin());
        assertEquals("demo", UserCache.getLatestUser().getUserName());
    }

    /**
     * Account security shows the bound phone; its rows lead to the rebind and password
     * pages; a phone-login account can't rebind, and one without a phone binds one.
     */
    @Test
    public void accountSecurityRowsLeadToRebindAndPassword() {
        login();
        AccountSettingActivity page = open(AccountSettingActivity.class, new Intent());
        assertEquals("13800000000", page.mTvPhone.getText().toString());
        page.onClick(page.mLayoutBindPhone);
        assertEquals(AppReBindPhoneActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.onClick(page.mLayoutPwd);
        assertEquals(ModifyPwdActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        UserSession.getUserInfo().setLoginType(com.brivivia.sdk.common.user.UserInfo.LOGIN_TYPE_PHONE);
        page.onClick(page.mLayoutPwd);
        assertEquals(FindPwdActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.onClick(page.mLayoutBindPhone);
        assertEquals("该账号无法换绑手机号，请联系客服处理", toast());
        UserSession.getUserInfo().setBindPhoneNum("");
        page.onClick(page.mLayoutBindPhone);
        assertEquals(SdkBindPhoneActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The change-password form's checks; a wrong old password is refused, the right one changes it. */
    @Test
    public void passwordChangedWithTheOldOne() throws Exception {
        login();
        ModifyPwdActivity page = open(ModifyPwdActivity.class, new Intent());
        page.submit();
        assertEquals("请输入旧密码", toast());
        page.mEtOldPwd.setText("654321");
        page.mEtPwd1.setText("abc");
        page.submit();
        assertEquals("请输入4-16位新密码", toast());
        page.mEtPwd1.setText("abcd1234");
        page.mEtPwd2.setText("abcd1235");
        page.submit();
        assertEquals("新密码两次输入不一致", toast());
        page.mEtPwd2.setText("abcd1234");
        page.submit();
        waitFor(() -> "原密码不正确".equals(toast()));
        page.mEtOldPwd.setText("123456");
        page.submit();
        waitFor(() -> "修改成功".equals(toast()) && page.isFinishing());
        assertTrue(new LoginByPassword().loginWithPassword("demo", "abcd1234").isSuccess());
    }

    /** The rebind form's checks, in their order. */
    @Test
    public void rebindChecksNewPhoneThenBothCodes() {
        login();
        AppReBindPhoneActivity page = open(AppReBindPhoneActivity.class, new Intent());
        assertEquals("原手机号：13800000000", page.oldPhoneView.getText().toString());
        page.submitRebind();
        assertEquals("请输入新手机号", toast());
        page.newPhoneEdit.setText("13900000002");
        page.submitRebind();
        assertEquals("请输入原手机验证码", toast());
        page.oldCodeEdit.setText("111111");
        page.submitRebind();
        assertEquals("请输入新手机验证码", toast());
    }

    /** Codes sent to the old and the new phone move the account to the new phone. */
    @Test
    public void rebindWithBothCodesMovesThePhone() throws Exception {
        login();
        ActivityController<AppReBindPhoneActivity> pageController = start(AppReBindPhoneActivity.class);
        AppReBindPhoneActivity page = pageController.get();
        page.newPhoneEdit.setText("13900000002");
        page.onClick(page.sendOldCodeButton);
        waitFor(() -> server.smsCodes.containsKey("13800000000"));
        page.onClick(page.sendNewCodeButton);
        waitFor(() -> server.smsCodes.containsKey("13900000002"));
        page.oldCodeEdit.setText(server.smsCodes.get("13800000000"));
        page.newCodeEdit.setText(server.smsCodes.get("13900000002"));
        page.submitRebind();
        waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("新手机号绑定成功"));
        assertTrue(page.isFinishing());
        assertEquals("13900000002", UserSession.getPhone());
        // the codes' countdowns end with the page
        pageController.destroy();
        String shown = page.sendNewCodeButton.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, page.sendNewCodeButton.getText().toString());
    }

    /** The forms' links, 获取验证码 and 客服, drawn as on a device, take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void formLinksAndCodeButtonsTakeAFinger() throws Exception {
        login();
        LoginByAccountActivity account = open(LoginByAccountActivity.class, new Intent());
        AppReBindPhoneActivity rebind = open(AppReBindPhoneActivity.class, new Intent());
        FindPwdActivity reset = open(FindPwdActivity.class, new Intent());
        float finger = 32 * app.getResources().getDisplayMetrics().density;
        for (View tapped : new View[]{account.findViewById(R.id.tv_login_by_phone), account.findViewById(R.id.tv_login_find_pwd),
                reset.mTvGetCode, reset.findViewById(R.id.iv_title_service), rebind.sendOldCodeButton, rebind.sendNewCodeButton,
                rebind.findViewById(R.id.iv_title_service)}) {
            assertTrue(tapped + " is too small", onScreen(tapped).getHeight() >= finger);
        }
        // the password eyes show 显示 and, tapped, 隐藏; the saved accounts' arrow 更多 and, open, 收起
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        for (android.widget.ImageView eye : new android.widget.ImageView[]{register.mTogglePwd, reset.mIvTogglePwd, register.mTogglePwd, reset.mIvTogglePwd}) {
            assertTrue(eye + " shows no word", com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(eye)));
            eye.performClick();
        }
        LoginByPhoneActivity phone = open(LoginByPhoneActivity.class, new Intent());
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(phone.mIvMore)));
        phone.mIvMore.performClick();
        waitFor(() -> phone.morePopup != null && phone.morePopup.isShowing());
        assertTrue(com.brivivia.android.ui2.gamedetail.GameDetailJobsTest.wordReads(onScreen(phone.mIvMore)));
        TextView saved = phone.morePopup.recyclerView.getChildAt(0).findViewById(R.id.tv); // a saved account reads on its list, not over the form
        assertTrue(MineJobsTest.readable(saved, MineJobsTest.behind(saved)));
    }

    /** Forced verification holds back; name and ID are required; a submission is accepted. */
    @Test
    public void forcedRealNameFormChecksAndSubmits() throws Exception {
        login();
        SdkIdentityCollectNewActivity page = open(SdkIdentityCollectNewActivity.class,
                new Intent().putExtra("INTENT_FORCIBLY_IDENTITY", 1));
        page.onBackPressed();
        assertEquals("请您完成实名认证", toast());
        assertFalse(page.isFinishing());
        page.onClick(page.submitButton);
        assertEquals("姓名不能为空", toast());
        page.nameInput.setText("张三");
        page.onClick(page.submitButton);
        assertEquals("身份证号码不能为空", toast());
        page.nameInput.setText("  "); // spaces alone are no name, nor an ID
        page.onClick(page.submitButton);
        assertEquals("姓名不能为空", toast());
        page.nameInput.setText("张三");
        page.idInput.setText("  ");
        page.onClick(page.submitButton);
        assertEquals("身份证号码不能为空", toast());
        page.idInput.setText("110101199001011234");
        page.onClick(page.submitButton);
        waitFor(() -> "实名认证成功".equals(toast()) && page.isFinishing());
    }

    /**
     * The profile shows the user's nickname; the area row offers the server's regions; the
     * nickname row holds back while changes are not allowed, else (as the server allows) its dialog
     * sends the new one, which is stored; a picked avatar is uploaded.
     */
    @Test
    public void profileNicknameAndAvatar() throws Exception {
        login();
        open(MainActivity.class, new Intent()); // the running app, whose Mine tab reloads the user when asked
        UserInfoActivity page = open(UserInfoActivity.class, new Intent());
        assertEquals("试玩小号", page.mTvNickName.getText().toString());
        // the area row offers the server's provinces and their cities
        page.onClick(page.findViewById(R.id.app_layout_area));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AreaSelectDialog);
        assertEquals("[广州市, 深圳市, 珠海市]", RemoteConfig.stringListMap.get("广东省").toString());
        // both wheels and the words 确定/取消 get room, so a user can pick a city and confirm it
        AreaSelectDialog area = (AreaSelectDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(area.mPvProvince.getHeight() > 0 && area.mPvCity.getHeight() > 0 && area.mTvConfirm.getWidth() > 0);
        assertEquals("确定", area.mTvConfirm.getText().toString());
        // a finger drags the province wheel one item up (浙江省) and confirms: the area is saved and shown
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            area.mPvProvince.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 80 : 80 - area.mPvProvince.getHeight() / 5f, 0));
        }
        PopupJobsTest.touch(area.mTvConfirm);
        waitFor(() -> "浙江省杭州市".contentEquals(page.mTvArea.getText()));
        assertEquals("杭州市", new LoginByPassword().loginWithPassword("demo", "123456").getUser().getCity());
        UserSession.getUserInfo().setAllowUpdateNickname(0);
        page.onClick(page.findViewById(R.id.app_layout_nickname));
        TextView own = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        assertEquals("15天内只允许修改一次，不管成功与否，请勿使用涉黄涉政等内容", own.getText().toString());
        // the server allows this user's changes
        UserSession.saveUser(new LoginByPassword().loginWithPassword("demo", "123456").getUser());
        page.onClick(page.findViewById(R.id.app_layout_nickname));
        ModifyNickNameDialog dialog = (ModifyNickNameDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("星海来客");
        dialog.positiveButton.performClick();
        waitFor(() -> "更新成功".equals(toast()));
        waitFor(() -> "星海来客".contentEquals(page.mTvNickName.getText()));
        assertEquals("星海来客", new LoginByPassword().loginWithPassword("demo", "123456").getUser().getNickName());

        File photo = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.uploadPresenter.uploadAvatar(photo.getPath());
        waitFor(() -> "头像上传成功".equals(toast()));
    }

    /** On a device with no crop activity, the avatar just taken is uploaded uncropped rather than lost. */
    @Test
    public void anAvatarTakenWhereNoCropperRunsIsStillUploaded() throws Exception {
        login();
        UserInfoActivity page = open(UserInfoActivity.class, new Intent());
        File photo = File.createTempFile("shot", ".png", android.os.Environment.getExternalStorageDirectory()); // where the camera writes
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.photoPickHelper.outputFile = photo; // the camera's shot
        shadowOf(app).checkActivities(true); // nothing answers the crop intent
        page.onActivityResult(1, Activity.RESULT_OK, null);
        waitFor(() -> "头像上传成功".equals(toast()));
    }

    /**
     * The main page asks for a login first; teen mode on with a password, the password
     * changed (after its checks), then off with it.
     */
    @Test
    public void teenModeOnChangePasswordOff() throws Exception {
        YoungModeMainActivity main = open(YoungModeMainActivity.class, new Intent());
        main.onViewClicked(main.mBtnOpen);
        assertEquals("请先登录", toast());
        assertEquals(LoginByPhoneActivity.class.getName(), lastStarted(main));
        login();
        main.onViewClicked(main.mBtnOpen);
        ActivityController<YoungModeOpenActivity> onPage =
                Robolectric.buildActivity(YoungModeOpenActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        YoungModeOpenActivity on = onPage.get();
        on.etPwd.setText("abcd");
        on.etPwdAgain.setText("abce");
        on.open();
        assertEquals("两次输入的密码不一致", toast());
        on.etPwdAgain.setText("abcd");
        on.open();
        waitFor(() -> "开启成功".equals(toast()));
        assertEquals(1, UserSession.getUserInfo().getYoungModState());
        assertEquals("青少年模式已开启", main.mTvState.getText().toString());
        assertTrue(onScreen(main.mIvState).getWidth() >= 24); // its picture, not an 8 px dot
        onPage.pause().stop().destroy();

        ActivityController<YoungModeChangePwdActivity> changePage = start(YoungModeChangePwdActivity.class);
        YoungModeChangePwdActivity change = changePage.get();
        onScreen(change.mLayoutFindPwd).performClick();
        assertEquals(YoungModeFindPwdActivity.class.getName(), lastStarted(change));
        // the find-password page shows the help from the config the app loads at start
        SplashConfigTasks.loadAppConfig(true, "");
        YoungModeFindPwdActivity find = open(YoungModeFindPwdActivity.class, new Intent());
        assertTrue(shadowOf(find.mViewWebview).getLastLoadData().data.contains("联系客服"));
        change.onViewClicked(change.mBtnConfirm);
        assertEquals("请输入旧密码", toast());
        change.mEtOldPwd.setText("abcd");
        change.mEtPwd1.setText("efg");
        change.onViewClicked(change.mBtnConfirm);
        assertEquals("请输入4-16位数字/字母的新密码", toast());
        change.mEtPwd1.setText("efgh");
        change.mEtPwd2.setText("efgi");
        change.onViewClicked(change.mBtnConfirm);
        assertEquals("新密码两次输入不一致", toast());
        change.mEtPwd2.setText("efgh");
        change.onViewClicked(change.mBtnConfirm);
        waitFor(() -> "修改成功".equals(toast()));
        changePage.pause().stop().destroy();

        YoungModeCloseActivity off = open(YoungModeCloseActivity.class, new Intent());
        // The password is typed hidden, in its field above the button
        assertTrue(off.mEtPwd.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        assertTrue(onScreen(off.mEtPwd).getBottom() <= onScreen(off.mBtnClose).getTop());
        off.onViewClicked(off.mBtnClose);
        assertEquals("请输入4-16位数字/字母", toast());
        off.mEtPwd.setText("abcd"); // the old password no longer closes it
        off.onViewClicked(off.mBtnClose);
        waitFor(() -> "密码错误".equals(toast()));
        off.mEtPwd.setText("efgh");
        off.onViewClicked(off.mBtnClose);
        waitFor(() -> "关闭成功".equals(toast()));
    }
}
