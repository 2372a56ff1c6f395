/*
 * Debug screen that shows the version, channel ids, OAID, user info and SDK status. It also lets
 * the user switch the server environment and several stored flags. initView fills every label and
 * sets each control from its stored value before attaching that control's listener. onCreate then
 * attaches the radio-group listener. Switching the environment, toggling the restore-style box, or
 * clearing the user cache all end in scheduleAppExit, which tears down the app after 3 s so that
 * the change applies on the next launch. The phone-registration and download-progress boxes save
 * their value with no restart.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.common.AppManager;
import config.ServerConfig;
import app.context.SdkSettingsHelper;
import mvp.BasePresenter;
import app.popup.OaidManager;
import app.price.SdkUtils;
import lifecycle.ActivityStack;
import app.stats.BackgroundTasks;
import app.ui.AppHelper;
import app.ui.dialog.TipDialog;
import app.user.UserCache;
import account.UserSession;
import app.util2.AppPreferences;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

public class DebugActivity extends BaseTitleActivity {

    @BindView(R.id.tv_version_name)
    public TextView mTvVersionName;
    @BindView(R.id.tv_version_code)
    public TextView mTvVersionCode;
    @BindView(R.id.rbtn_url_online)
    public RadioButton mRbtnUrlOnline;
    @BindView(R.id.rbtn_url_test)
    public RadioButton mRbtnUrlTest;
    @BindView(R.id.radio_group)
    public RadioGroup mRadioGroup;
    @BindView(R.id.rbtn_url_online_test)
    public RadioButton mRbtnUrlOnlineTest;
    @BindView(R.id.tv_channel_id)
    public TextView mTvApkChannelId;
    @BindView(R.id.tv_user_channel_id)
    public TextView mTvUserChannelId;
    @BindView(R.id.tv_ad_channel_id)
    public TextView mTvAdChannelId;
    @BindView(R.id.tv_oaid)
    public TextView mTvOaid;
    @BindView(R.id.tv_user_info)
    public TextView mTvUserInfo;
    @BindView(R.id.tv_check_sdk)
    public TextView mTvCheckSdk;
    @BindView(R.id.tv_sdk_config)
    public TextView mTvSdkConfig;
    @BindView(R.id.cb_phone_reg_state)
    public CheckBox mCbPhoneRegState;
    @BindView(R.id.cb_real_download_progress)
    public CheckBox mCbRealDownloadProgress;
    @BindView(R.id.cb_mailiang_restore_style)
    public CheckBox mCbMailiangRestoreStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The listener is attached after initView has checked the current environment's button; in
        // the other order, that initial setChecked would call applyUrlEnvironment and schedule an
        // exit.
        setupRadioGroupListener();
    }

    public final void initView() {
        setTitle2("DEBUG");
        mTvVersionName.setText(AppHelper.getVersionName());
        mTvVersionCode.setText(String.valueOf(AppHelper.getVersionCode()));
        mTvApkChannelId.setText(String.valueOf(SdkUtils.getApkChannelId()));
        // Channel and user details exist only for a logged-in session; otherwise each label shows
        // a not-logged-in placeholder.
        if (UserSession.isLoggedIn()) {
            mTvUserChannelId.setText(String.valueOf(UserSession.getUserChannelId()));
            mTvAdChannelId.setText(UserSession.getAdChannelId());
            mTvUserInfo.setText(UserSession.getUserInfoText());
        } else {
            mTvUserChannelId.setText("未登录");
            mTvAdChannelId.setText("未登录");
            mTvUserInfo.setText("未登录");
        }
        mTvOaid.setText(OaidManager.getInstance().getBestOaid());
        mTvCheckSdk.setText(BackgroundTasks.getCheckSdkInfo());
        mTvSdkConfig.setText(BackgroundTasks.getSdkConfigInfo());
        initUrlRadioButtons();
        setupPhoneRegCheckBox();
        setupRealDownloadCheckBox();
        setupRestoreStyleCheckBox();
    }

    public final void setupRestoreStyleCheckBox() {
        // setChecked runs before the listener is attached, so loading the stored value does not
        // itself trigger a restart.
        mCbMailiangRestoreStyle.setChecked(AppPreferences.getInstance().isMailiangRestoreOriginalStyle());
        mCbMailiangRestoreStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setMailiangRestoreOriginalStyle(isChecked);
                showToast("已切换，即将关闭，请重新打开App");
                scheduleAppExit();
            }
        });
    }

    public final void setupRealDownloadCheckBox() {
        mCbRealDownloadProgress.setChecked(AppPreferences.getInstance().isShowRealDownloadProgress());
        mCbRealDownloadProgress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved immediately and takes no restart, unlike the restore-style box.
                AppPreferences.getInstance().setShowRealDownloadProgress(isChecked);
            }
        });
    }

    public final void setupPhoneRegCheckBox() {
        mCbPhoneRegState.setChecked(SdkSettingsHelper.getSdkFlag());
        mCbPhoneRegState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SdkSettingsHelper.setSdkFlag(isChecked);
            }
        });
    }

    public final void initUrlRadioButtons() {
        int urlType = ServerConfig.getUrlType();
        // Stored types map 0 to online, 1 to online-test and 2 to test; any other value leaves no
        // button checked.
        switch (urlType) {
            case 0:
                mRbtnUrlOnline.setChecked(true);
                break;
            case 1:
                mRbtnUrlOnlineTest.setChecked(true);
                break;
            case 2:
                mRbtnUrlTest.setChecked(true);
                break;
        }
    }

    public final void setupRadioGroupListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                applyUrlEnvironment(checkedId);
            }
        });
    }

    public final void applyUrlEnvironment(int checkedId) {
        // An id that matches no case leaves the URL type unchanged, but the toast and exit still
        // happen.
        switch (checkedId) {
            case R.id.rbtn_url_online:
                ServerConfig.setUrlType(0);
                break;
            case R.id.rbtn_url_online_test:
                ServerConfig.setUrlType(1);
                break;
            case R.id.rbtn_url_test:
                ServerConfig.setUrlType(2);
                break;
        }
        showToast("已切换环境，即将关闭，请重新打开App");
        scheduleAppExit();
    }

    public final void scheduleAppExit() {
        // Handler() binds to the calling thread's looper, which is the UI thread for these
        // listeners. The 3000 ms delay lets the toast show before all activities are finished,
        // AppManager is shut down and the process exits.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityStack.getInstance().finishAll();
                AppManager.getInstance().shutdown(true);
                System.exit(0);
            }
        }, 3000);
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear_user_info:
                // The dialog is attached to the activity currently on top of ActivityStack, not
                // explicitly to this one.
                TipDialog dialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), "是否清除账号缓存信息？");
                dialog.setTitle("提示");
                dialog.setNegativeText("取消");
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The app exits only when clearing succeeds; on failure it stays open so
                        // the user can try again.
                        if (UserCache.clearAll()) {
                            showToast("清除成功，app即将关闭");
                            scheduleAppExit();
                        } else {
                            showToast("清除异常，请重试");
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_debug;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter; it reads and writes the helpers directly.
        return null;
    }
}
