/*
 * Lets a user change the young-mode password by entering the old password and the new one twice.
 * The input is checked locally before presenter.changePassword is called. The view callbacks then
 * show a progress dialog; on success they toast and close the screen, while a failure only hides
 * the dialog so the user can edit and retry. A link row opens the password-recovery screen
 * instead.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.presenter.YoungModePwdBus;
import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;

public class YoungModeChangePwdActivity extends BaseTitleActivity<YoungModePwdBus> implements
        YoungModePwdBus.YoungModePwdView {
    @BindView(R.id.layout_find_pwd)
    public LinearLayout mLayoutFindPwd;
    @BindView(R.id.et_old_pwd)
    public EditText mEtOldPwd;
    @BindView(R.id.et_pwd1)
    public EditText mEtPwd1;
    @BindView(R.id.et_pwd2)
    public EditText mEtPwd2;
    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_young_mode_change_pwd;
    }

    @Override
    public YoungModePwdBus createPresenter() {
        return new YoungModePwdBus(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("修改青少年模式密码");

        initView();
    }

    public final void initView() {

    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在修改中...");
    }

    @Override
    public void onChangeSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("修改成功");
        finish();
    }

    @Override
    public void onChangeFailed() {
        // The screen stays open with the entered text intact, ready for another attempt.
        ProgressDialogManager.getInstance().dismiss();
    }

    /**
     * One handler serves both clickable views, which it tells apart by id.
     */
    @OnClick({R.id.layout_find_pwd, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_find_pwd:
                ActivityNavigator.openYoungModeFindPwd();
                break;
            case R.id.btn_confirm:
                String oldPwd = mEtOldPwd.getText().toString();
                String pwd1 = mEtPwd1.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入旧密码");
                    return;
                }
                // The new password must be non-empty and at least 4 characters: "abc" stops here,
                // while "abcd" passes on to the match check.
                if (TextUtils.isEmpty(pwd1) || pwd1.length() < 4) {
                    showToast("请输入4-16位数字/字母的新密码");
                    return;
                }
                if (!TextUtils.equals(pwd1, pwd2)) {
                    showToast("新密码两次输入不一致");
                    return;
                }

                // At this point pwd2 equals pwd1, so either value could be sent.
                presenter.changePassword(oldPwd, pwd2);
                break;
        }
    }
}
