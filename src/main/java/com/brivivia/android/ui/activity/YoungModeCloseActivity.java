/*
 * Turns off young mode after the user enters its password. A non-empty password goes to
 * presenter.applyYoungModePassword. Progress and results come back through three view callbacks:
 * onPasswordApplied shows the progress dialog, and onSwitchSucceeded and onSwitchFailed hide it.
 * On success, the cached user is marked as out of young mode, the change is broadcast and the
 * screen closes.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.presenter.YoungModeSwitchPresenter;
import app.util2.ProgressDialogManager;
import account.UserSession;
import util.LocalBroadcaster;

public class YoungModeCloseActivity extends BaseTitleActivity<YoungModeSwitchPresenter> implements
        YoungModeSwitchPresenter.YoungModeSwitchView {
    @BindView(R.id.et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.btn_close)
    public AlphaButton mBtnClose;

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_young_mode_close;
    }

    @Override
    public YoungModeSwitchPresenter createPresenter() {
        return new YoungModeSwitchPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("关闭青少年模式");

        initView();
    }

    public final void initView() {

    }

    @Override
    public void onSwitchSucceeded() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("关闭成功");
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            // YoungModeMainActivity.refreshState treats state 0 as off, and the local
            // USER_INFO_CHANGED broadcast lets listeners re-read the user. When there is no cached
            // user, nothing is updated or broadcast, but the screen still closes.
            userInfo.setYoungModState(0);
            LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }
        finish();
    }

    @Override
    public void onSwitchFailed() {
        // On failure the screen stays open for another attempt.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onPasswordApplied() {
        ProgressDialogManager.getInstance().show("正在关闭中...");
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                String pwd = mEtPwd.getText().toString();
                // An empty field is rejected with a hint asking for 4 to 16 digits or letters; any
                // other input goes to the presenter.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入4-16位数字/字母");
                    return;
                }

                presenter.applyYoungModePassword(pwd);
                break;
        }
    }
}
