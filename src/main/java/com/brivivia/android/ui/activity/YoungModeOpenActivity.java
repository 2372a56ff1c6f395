/*
 * Checks a new teen-mode password on the device before YoungModeSettingPresenter is asked to
 * switch the mode on. open requires 4 to 16 characters and a matching second entry. The
 * presenter's callbacks show the progress dialog, dismiss it, and on success mark the cached user
 * and close the page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;
import app.presenter.YoungModeSettingPresenter;
import app.util2.ProgressDialogManager;
import util.LocalBroadcaster;

/**
 * Turns young (teen) mode on with a password the user sets here (cmd 124).
 */
public class YoungModeOpenActivity extends BaseTitleActivity<YoungModeSettingPresenter>
        implements YoungModeSettingPresenter.YoungModeSettingView {

    public EditText etPwd;
    public EditText etPwdAgain;

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_young_mode_enable;
    }

    @Override
    public YoungModeSettingPresenter createPresenter() {
        return new YoungModeSettingPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("开启青少年模式");
        etPwd = findViewById(R.id.et_young_pwd);
        etPwdAgain = findViewById(R.id.et_young_pwd_again);
        findViewById(R.id.btn_young_open).setOnClickListener(v -> open());
    }

    public final void open() {
        String pwd = etPwd.getText().toString();
        // Only the length is checked: "abc" is rejected, while "abcd" and any 16-character entry
        // pass.
        if (pwd.length() < 4 || pwd.length() > 16) {
            showToast("请输入4-16位数字/字母");
            return;
        }
        // Both entries must match exactly, including case.
        if (!TextUtils.equals(pwd, etPwdAgain.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        presenter.verifyYoungModePassword(pwd);
    }

    @Override
    public void onVerifyStarted() {
        ProgressDialogManager.getInstance().show("正在开启中...");
    }

    @Override
    public void onSwitchFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onSwitchSucceeded() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("开启成功");
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // Marks teen mode on in the cached user and broadcasts USER_INFO_CHANGED locally. With
            // no cached user, neither happens, but the page still closes.
            userInfo.setYoungModState(1);
            LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }
        finish();
    }
}
