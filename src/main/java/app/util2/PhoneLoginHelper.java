/*
 * Drives phone-number one-key login through UMVerifyHelper and falls back to LoginByPhoneActivity.
 * initVerifyHelper must run first: it captures the top activity, initialises the SDK, pre-fetches
 * the number and sets accelerated. startLogin then either requests a token, which rebuilds the
 * auth page, or opens the phone screen. PhoneLoginTokenListener moves results onto the UI thread.
 * A success code sends the token to LoginPresenter2, while failed tokens close the auth page and
 * may open the phone screen. The back and other-login views on the custom page report back through
 * onClick.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.ui.activity.LoginByPhoneActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.quwan.android.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.lang.ref.WeakReference;
import java.util.List;

import app.price.SdkUtils;

import app.presenter.LoginPresenter2;

import app.ui.AppHelper;

import core.AppContext;

import log.Logger;

import lifecycle.ActivityStack;

import toast.ToastUtils;

import json.JsonUtil;

public class PhoneLoginHelper implements View.OnClickListener {
    /**
     * A lazily created singleton, so the verify helper, activityRef and accelerated state are
     * shared by all callers.
     */
    public static PhoneLoginHelper instance;
    /**
     * Assigned only in initVerifyHelper. It stays null when setup stops early, and
     * requestLoginToken and quitOneKeyPage check for that.
     */
    public static UMVerifyHelper verifyHelper;
    /**
     * Set by startLogin when a one-key attempt begins. It is not cleared anywhere in this class,
     * and handleFailedToken reads it.
     */
    public static boolean pendingOneKeyLogin;

    /**
     * Keeps initVerifyHelper from repeating setup. It is only set after every init step succeeds,
     * so a throwing step lets a later call retry.
     */
    public boolean accelerated;
    /**
     * The activity on top at init time. It serves as the colour source and as the host passed to
     * getLoginToken.
     */
    public WeakReference<Activity> activityRef;

    public static synchronized PhoneLoginHelper getInstance() {
        if (instance == null) {
            instance = new PhoneLoginHelper();
        }
        return instance;
    }

    /**
     * Nothing happens when the phone screen is already on top, so repeated fallbacks do not stack
     * copies.
     */
    public static void openPhoneLoginPage() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !(activity instanceof LoginByPhoneActivity)) {
            Intent intent = new Intent(activity, LoginByPhoneActivity.class);
            activity.startActivity(intent);
        }
    }

    public final void configureAuthPage() {
        // Earlier XML and view configs are removed so each call replaces the page setup instead of
        // adding to it.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        int orientation = 7;
        // Android 8.0 (API 26) alone gets the other orientation value.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = 3;
        }
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.app_view_quick_phone_login_custom, new UMAbstractPnsViewDelegate() {

                    @Override
                    public void onViewCreated(View view) {
                        // These ids come from the custom layout set just above. The title bar ids
                        // belong to the SDK module's resources.
                        AlphaImageView backBtn = view.findViewById(com.brivivia.sdk.R.id.btn_titlebar_back);
                        TextView titleName = view.findViewById(com.brivivia.sdk.R.id.tv_titlebar_name);
                        TextView otherLogin = view.findViewById(R.id.tv_other_login);

                        titleName.setVisibility(View.VISIBLE);
                        titleName.setText("一键登录");
                        AppHelper.setUnderlinedHtml(otherLogin, "其它登录方式");

                        // Both views route to this helper's onClick, which tells them apart by
                        // view id.
                        backBtn.setOnClickListener(PhoneLoginHelper.this);
                        otherLogin.setOnClickListener(PhoneLoginHelper.this);
                    }
                })
                .build());

        UMAuthUIConfig.Builder config = new UMAuthUIConfig.Builder();
        // Only these two channels get the privacy alert. Its width and height are 80% and 30% of
        // the screen, converted from px to dp; a 1080x2340 screen gives 864 by 702 px before
        // conversion.
        if (ChannelUtils.isQuWan() || ChannelUtils.isPartnerChannel()) {
            verifyHelper.expandAuthPageCheckedScope(true);
            config.setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertWidth(SdkUtils.pxToDp(AppContext.getContext(), AppHelper.getScreenSize()[0] * 0.8f))
                    .setPrivacyAlertHeight(SdkUtils.pxToDp(AppContext.getContext(), AppHelper.getScreenSize()[1] * 0.3f))
                    .setPrivacyAlertBtnTextSize(SdkUtils.pxToSp(AppContext.getContext(), SdkUtils.dpToPxFromContext(AppContext.getContext(), 16.0f)))
                    .setPrivacyAlertTitleTextSize(SdkUtils.pxToSp(AppContext.getContext(), SdkUtils.dpToPxFromContext(AppContext.getContext(), 16.0f)))
                    .setPrivacyAlertContentTextSize(SdkUtils.pxToSp(AppContext.getContext(), SdkUtils.dpToPxFromContext(AppContext.getContext(), 12.0f)))
                    .setPrivacyAlertBtnTextColor(getColorValue(com.brivivia.sdk.R.color.ppx_view_white))
                    .setPrivacyAlertBtnHeight(44)
                    .setPrivacyAlertBtnBackgroundImgDrawable(
                            AppContext.getContext().getDrawable(com.brivivia.sdk.R.drawable.ppx_selector_theme_fill_btn_22))
                    .setPrivacyAlertContentHorizontalMargin(16)
                    .setPrivacyAlertContentVerticalMargin(16)
                    .setPrivacyAlertCornerRadiusArray(new int[]{8, 8, 8, 8});
        }
        // The slogan, number field and login button sit at the fixed vertical offsets 124, 153 and
        // 219. The three privacy links take their URLs from SdkGlobalConfig at the time of each
        // call.
        verifyHelper.setAuthUIConfig(config.setStatusBarHidden(false)
                .setStatusBarColor(getColorValue(com.brivivia.sdk.R.color.ppx_view_white))
                .setStatusBarUIFlag(1).setLightColor(true).setNavHidden(true).setLogoHidden(true)
                .setSwitchAccHidden(true)
                .setSloganTextColor(getColorValue(com.brivivia.sdk.R.color.ppx_text_content))
                .setSloganTextSize(14)
                .setSloganOffsetY(124)
                .setNumberColor(getColorValue(com.brivivia.sdk.R.color.ppx_text_title)).setNumberSize(28)
                .setNumFieldOffsetY(153)
                .setLogBtnText("本机手机号一键登录")
                .setLogBtnHeight(45).setLogBtnWidth(320).setLogBtnOffsetY(219)
                .setLogBtnBackgroundPath("ppx_selector_theme_fill_btn_22")
                .setLogBtnToastHidden(false)
                .setProtocolGravity(Gravity.LEFT)
                .setAppPrivacyOne("《用户协议》", SdkGlobalConfig.getInstance().getProtocolUrl())
                .setAppPrivacyTwo("《隐私政策和第三方SDK列表》", SdkGlobalConfig.getInstance().getPrivacyUrl())
                .setAppPrivacyThree("《儿童协议保护指引》", SdkGlobalConfig.getInstance().getProtocolChildUrl())
                .setAppPrivacyColor(getColorValue(com.brivivia.sdk.R.color.ppx_text_content),
                        getColorValue(com.brivivia.sdk.R.color.ppx_text_content)).setPrivacyState(false)
                .setCheckboxHidden(false)
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setScreenOrientation(orientation)
                .create());
    }

    public final void quitOneKeyPage() {
        // Does nothing when initVerifyHelper never created the helper.
        if (verifyHelper != null) {
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }
    }

    public final int getColorValue(int colorRes) {
        // Returns 0, which is a fully transparent colour, once the captured activity has been
        // collected.
        if (activityRef.get() != null) {
            return activityRef.get().getResources().getColor(colorRes);
        }
        return 0;
    }

    public void startLogin() {
        // Suspicious devices skip one-key login entirely, and pendingOneKeyLogin stays unchanged.
        if (SdkUtils.isSuspiciousDevice(BaseApplication.getContext())) {
            openPhoneLoginPage();
            return;
        }

        pendingOneKeyLogin = true;
        ControlInfo controlInfo = SdkGlobalConfig.getInstance().getControlInfo();
        // One-key login is tried only when the control info holds exactly 1. Missing control info
        // counts as 0 and opens the phone screen.
        int quickLogin = controlInfo != null ? controlInfo.getPhoneQuickLogin() : 0;
        if (quickLogin == 1) {
            requestLoginToken();
        } else {
            openPhoneLoginPage();
        }
    }

    public void initVerifyHelper() {
        if (accelerated) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Captured before the ABI and device checks, so activityRef is set even when those checks
        // stop the SDK setup.
        activityRef = new WeakReference<>(activity);
        // Without an ARM ABI, verifyHelper stays null and requestLoginToken falls back to the
        // phone screen.
        if (!SdkUtils.hasArmAbi()) {
            return;
        }
        // 环境异常不执行一键登录
        if (SdkUtils.isSuspiciousDevice(BaseApplication.getContext())) {
            return;
        }
        try {
            // The SDK must be configured before UMVerifyHelper.getInstance. The channel id is
            // passed as a string.
            UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", String.valueOf(SdkUtils.getApkChannelId()),
                    1, null);
            PhoneLoginTokenListener tokenListener = new PhoneLoginTokenListener();
            verifyHelper = UMVerifyHelper.getInstance(activity, tokenListener);
            // Pre-fetches the number with a 5000 ms limit. Both callbacks only log, so the result
            // does not change the later login path.
            verifyHelper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
                @Override
                public void onTokenSuccess(final String vendor) {
                    //预取号成功
                    Logger.debug("PhoneLoginHelper", "accelerateLoginPage onTokenSuccess:" + vendor);
                }

                @Override
                public void onTokenFailed(final String vendor, final String ret) {
                    //预取号失败
                    Logger.debug("PhoneLoginHelper", "accelerateLoginPage onTokenFailed:" + vendor);
                }
            });
            verifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
                @Override
                public void onClick(String code, Context context, String jsonObj) {
                    Logger.debug("PhoneLoginHelper", "UMAuthUIControlClickListener:" + code);
                }
            });
            // Auth info is set after the listeners are attached. Logging inside the SDK is
            // switched off.
            verifyHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
            verifyHelper.setLoggerEnable(false);
            // Set last, so it stays false when any call above throws.
            accelerated = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestLoginToken() {
        // activityRef is null when initVerifyHelper never ran, and that case also falls back to
        // the phone screen.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (verifyHelper != null && activity != null) {
            verifyHelper.checkEnvAvailable(2);
            // The auth page is rebuilt on every request before getLoginToken, which waits up to
            // 5000 ms and reports to PhoneLoginTokenListener.
            configureAuthPage();
            verifyHelper.getLoginToken(activity, 5000);
        } else {
            openPhoneLoginPage();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.brivivia.sdk.R.id.btn_titlebar_back) {
            quitOneKeyPage();
        } else if (id == R.id.tv_other_login) {
            // The phone screen is started before the auth page quits.
            openPhoneLoginPage();
            quitOneKeyPage();
        }
    }

    /**
     * A static nested class, so it reaches the shared state only through the static accessors
     * below.
     */
    public static class PhoneLoginTokenListener implements UMTokenResultListener {

        @Override
        public void onTokenFailed(String s) {
            Logger.debug("PhoneLoginHelper", "onTokenFailed:" + s);
            // SDK callbacks are handed to the UI thread of whichever activity is on top when they
            // arrive.
            ActivityStack.getInstance().getTopActivity().runOnUiThread(() -> handleFailedToken(s));
        }

        @Override
        public void onTokenSuccess(String s) {
            // the response carries the login token, so it is not logged
            Logger.debug("PhoneLoginHelper", "onTokenSuccess");
            ActivityStack.getInstance().getTopActivity().runOnUiThread(() -> handleSuccessToken(s));
        }

        public static void handleFailedToken(final String response) {
            // The auth page is closed first in every case. The phone screen opens only when a
            // one-key attempt was started and the parsed code is not 700000. A response that fails
            // to parse opens nothing.
            getVerifyHelper().hideLoginLoading();
            getVerifyHelper().quitLoginPage();
            try {
                UMTokenRet tokenRet = JsonUtil.fromJson(response, UMTokenRet.class);
                if (isPendingOneKey() && tokenRet != null && !"700000".equals(tokenRet.getCode())) {
                    openLoginPage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void handleSuccessToken(final String response) {
            try {
                UMTokenRet tokenRet = JsonUtil.fromJson(response, UMTokenRet.class);
                // Only code 600000 continues to the server login; any other code does nothing
                // here.
                if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
                    String token = tokenRet.getToken();
                    // In the view callbacks, an error shows a toast (with a default text when the
                    // message is empty), closes the auth page and opens the phone screen. A user
                    // change only quits the auth page; loading and account-list callbacks do
                    // nothing.
                    LoginPresenter2 loginTask = new LoginPresenter2(new LoginPresenter2.LoginView() {

                        @Override
                        public void showLoginError(String strResult, boolean forceShowDlg) {
                            ToastUtils.show(TextUtils.isEmpty(strResult) ? "手机号认证失败" : strResult);
                            getVerifyHelper().hideLoginLoading();
                            getVerifyHelper().quitLoginPage();
                            openLoginPage();
                        }

                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void onUserChanged() {
                            getVerifyHelper().quitLoginPage();
                        }

                        @Override
                        public void showAccountList(List<UserInfo> userList) {

                        }
                    });
                    // Sends the one-key token together with the app key to the server login.
                    loginTask.requestUmLogin(token, "YOUR_UMENG_APP_KEY");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static UMVerifyHelper getVerifyHelper() {
        return verifyHelper;
    }

    public static boolean isPendingOneKey() {
        return pendingOneKeyLogin;
    }

    public static void openLoginPage() {
        openPhoneLoginPage();
    }

    public boolean isAccelerated() {
        return accelerated;
    }
}
