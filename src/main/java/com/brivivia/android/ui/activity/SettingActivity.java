/*
 * Builds the settings page and keeps it in step with several stores. onCreate reads switch states
 * from SettingManager and the video play type from AppPreferences, asks CacheSizeBus to measure
 * the cache folder, and calls refresh for the rows that depend on login. The presenter reports
 * back through showCacheSize and showConfig; showConfig stores the page links that later clicks
 * use. onClick dispatches on the view id, and each switch row flips its button with toggle and
 * writes the new state back, so the on-screen switch and the stored setting change together.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppActivitySettingBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import account.UserSession;
import app.price.PathConfig;
import app.presenter.CacheSizeBus;
import app.ui.AppHelper;
import app.util2.AppPreferences;
import app.util2.ActivityNavigator;
import app.util2.SettingManager;
import app.util2.UpdateChecker;
import butterknife.OnClick;
import toast.ToastUtils;
import utils.FileUtils;

/**
 * 设置: account security, game preferences, teen mode, identity, permissions, the rules and
 * policy pages, complaints, update check, cache, download switches, game recommendations and
 * logout. Clicks are bound by SettingActivity_ViewBinding. The video setting opens three
 * choices (items 1-3) of when videos play by themselves: AppPreferences' video play type 2
 * (mobile data and Wi-Fi), 1 (Wi-Fi only) or 0 (off), as PlayerHelper reads it.
 */
public class SettingActivity extends BaseTitleActivity<CacheSizeBus> implements CacheSizeBus.CacheSizeView {

    /**
     * Set in createContentView; every view access in this class goes through it.
     */
    public AppActivitySettingBinding binding;

    /** The page links (disclaimer, introduction, rules, manual) from the mine config. */
    public MineConfigResp.Setting setting;

    /** The video play choices in item order, with their play types. */
    public static final String[] VIDEO_PLAY_NAMES = {"关闭", "仅WiFi", "移动网络和WiFi"};

    @Override
    public CacheSizeBus createPresenter() {
        return new CacheSizeBus(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is used right after this call, so createContentView must already have run inside
        // super.onCreate.
        super.onCreate(savedInstanceState);
        setTitle2("设置");
        binding.tvVersion.setText("V" + AppHelper.getVersionName());
        SettingManager settings = SettingManager.getInstance();
        showSwitch(binding.switchButtonAutoDeleteApk, settings.isAutoDeleteAfterInstall());
        showSwitch(binding.switchButtonAutoInstallApk, settings.isAutoInstall());
        showSwitch(binding.switchButtonGameRecommend, settings.isGameRecommendEnabled());
        showSwitch(binding.switchButtonSaveFlow, settings.isOnlyWifiDownload());
        // The stored type indexes VIDEO_PLAY_NAMES directly, so it has to be 0, 1 or 2; for
        // example, type 1 shows 仅WiFi.
        binding.tvVideoSetting.setText(VIDEO_PLAY_NAMES[AppPreferences.getInstance().getVideoPlayType()]);
        // The measured size arrives later through showCacheSize.
        presenter.calculateCacheSize(PathConfig.cachePath);
        refresh();
    }

    /** Stores the chosen video play type, shows it and closes the choices. */
    public final void chooseVideoPlay(int type) {
        AppPreferences.getInstance().setVideoPlayType(type);
        // Uses the same table as onCreate, so the label and the stored value stay matched.
        binding.tvVideoSetting.setText(VIDEO_PLAY_NAMES[type]);
        binding.incluieItemSettingVideo.getRoot().setVisibility(View.GONE);
    }

    /**
     * Puts a button into a given state instead of flipping it, which lets onCreate show stored
     * values and lets toggle apply a computed one.
     */
    public static void showSwitch(SwitchButton button, boolean on) {
        if (on) {
            button.setToggleOn(false);
        } else {
            button.setToggleOff(false);
        }
    }

    /** Flips a switch and returns its new state. */
    public static boolean toggle(SwitchButton button) {
        // Reads the current state before changing it: a button showing on yields false and is then
        // set off.
        boolean on = !button.isToggleOn();
        showSwitch(button, on);
        return on;
    }

    @Override
    public void refresh() {
        // Logged-out users see neither the logout row nor account security.
        boolean loggedIn = UserSession.isLoggedIn();
        binding.llLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.layoutAccountSecurity.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Only status 1 counts as verified; any other value shows 未认证.
        binding.tvIdentityState.setText(UserSession.getRealNameStatus() == 1 ? "已认证" : "未认证");
    }

    @Override
    public void showCacheSize(long cacheSize) {
        binding.tvCacheSize.setText(AppHelper.formatFileSize(cacheSize));
    }

    @Override
    public void showConfig(MineConfigResp config) {
        // A null config clears the links, so the four rows backed by the config then open nothing.
        setting = config == null ? null : config.getSetting();
    }

    /** Opens a page link from the config; before the config arrives nothing opens. */
    public final void openSettingPage(String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            ActivityNavigator.openWebUrl(url, title);
        }
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        SettingManager settings = SettingManager.getInstance();
        if (id == R.id.layout_account_security) {
            ActivityNavigator.openAccountSetting();
        } else if (id == R.id.app_layout_permissions) {
            ActivityNavigator.openPermissionRequest();
        } else if (id == R.id.app_layout_identity) {
            ActivityNavigator.openIdentityCollectNew();
        } else if (id == R.id.app_layout_teens) {
            ActivityNavigator.openYoungModeMain();
        } else if (id == R.id.app_layout_game_preferences) {
            ActivityNavigator.openGamePreference(false);
        } else if (id == R.id.app_layout_guide) {
            // setting stays null until showConfig delivers it, and the null url makes
            // openSettingPage ignore the tap.
            openSettingPage(setting == null ? null : setting.getUserManual(), "用户手册");
        } else if (id == R.id.app_layout_statement) {
            openSettingPage(setting == null ? null : setting.getDisclaimer(), "免责声明");
        } else if (id == R.id.app_layout_introduction) {
            openSettingPage(setting == null ? null : setting.getIntroduce(), "平台介绍");
        } else if (id == R.id.app_layout_plat_rule) {
            openSettingPage(setting == null ? null : setting.getRule(), "平台规则");
        } else if (id == R.id.app_layout_user_license) {
            // These three links come from the SDK's global config rather than from the mine
            // config.
            openSettingPage(SdkGlobalConfig.getInstance().getProtocolUrl(), "用户协议");
        } else if (id == R.id.app_layout_privacy_policy) {
            openSettingPage(SdkGlobalConfig.getInstance().getPrivacyUrl(), "隐私政策");
        } else if (id == R.id.app_layout_sdk) {
            openSettingPage(SdkGlobalConfig.getInstance().getSdkUrl(), "第三方SDK列表");
        } else if (id == R.id.app_layout_report_complaints) {
            // Both rows reuse the service question list with a category id: 8 for complaints and 7
            // for box problems.
            ActivityNavigator.openServiceQuestions(8, "举报投诉");
        } else if (id == R.id.app_layout_feedback) {
            ActivityNavigator.openServiceQuestions(7, "盒子问题");
        } else if (id == R.id.ll_check_update) {
            UpdateChecker.getInstance().checkUpdate(false);
        } else if (id == R.id.ll_clear_cache) {
            // Measuring again after the delete lets showCacheSize replace the old figure.
            FileUtils.deleteFile(PathConfig.cachePath);
            ToastUtils.show("清除成功");
            presenter.calculateCacheSize(PathConfig.cachePath);
        } else if (id == R.id.rl_auto_delete_apk) {
            settings.setAutoDeleteAfterInstall(toggle(binding.switchButtonAutoDeleteApk));
        } else if (id == R.id.rl_auto_install_apk) {
            settings.setAutoInstall(toggle(binding.switchButtonAutoInstallApk));
        } else if (id == R.id.rl_game_recommend) {
            // The reminder is stored as the opposite of the switch: turning recommendations on
            // clears it, and turning them off sets it.
            boolean on = toggle(binding.switchButtonGameRecommend);
            settings.setGameRecommendEnabled(on);
            AppPreferences.getInstance().setGameRecommendReminder(!on);
        } else if (id == R.id.rl_only_use_wifi) {
            settings.setOnlyWifiDownload(toggle(binding.switchButtonSaveFlow));
        } else if (id == R.id.ll_video_setting) {
            View choices = binding.incluieItemSettingVideo.getRoot();
            // The header row toggles the choices panel; picking an item also hides it through
            // chooseVideoPlay.
            choices.setVisibility(choices.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.ll_item_1) {
            // Items map in reverse order: item 1 stores 2, item 2 stores 1 and item 3 stores 0.
            chooseVideoPlay(2);
        } else if (id == R.id.ll_item_2) {
            chooseVideoPlay(1);
        } else if (id == R.id.ll_item_3) {
            chooseVideoPlay(0);
        } else if (id == R.id.ll_logout) {
            // The logout flag is written before the session ends, and then the page closes.
            settings.setUserLogout(true);
            UserSession.logout();
            finish();
        }
    }
}
