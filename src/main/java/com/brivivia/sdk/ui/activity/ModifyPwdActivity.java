package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.FindPwdActivity;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import java.util.HashMap;

import account.UserSession;
import api.remote.CommandRequest;
import app.popup.TaskRunner;
import app.util2.ProgressDialogManager;
import util.Encoder;

/**
 * 修改密码 with the old password: the form AccountSettingActivity opens for an account whose
 * password mode is not 1 (mode 1 changes it through the phone). The new password is typed twice
 * and, as on the register and reset forms, must be 4-16 characters. Its 忘记密码? opens the
 * password reset through the phone, as the account login's does.
 */
public class ModifyPwdActivity extends BaseTitleActivity {

    public EditText mEtOldPwd;
    public EditText mEtPwd1;
    public EditText mEtPwd2;

    @Override
    public int getLayoutId() {
        // The old password and the new one twice, as the teen-mode password form has them.
        return R.layout.app_activity_young_mode_change_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("修改密码");
        mEtOldPwd = findViewById(R.id.et_old_pwd);
        mEtPwd1 = findViewById(R.id.et_pwd1);
        mEtPwd2 = findViewById(R.id.et_pwd2);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> submit());
        findViewById(R.id.layout_find_pwd).setOnClickListener(v -> startActivity(new Intent(this, FindPwdActivity.class)));
    }

    /** Checks stop at the first that fails, with its toast. */
    public void submit() {
        String oldPwd = mEtOldPwd.getText().toString();
        String pwd1 = mEtPwd1.getText().toString();
        String pwd2 = mEtPwd2.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入旧密码");
            return;
        }
        if (pwd1.length() < 4 || pwd1.length() > 16) {
            showToast("请输入4-16位新密码");
            return;
        }
        if (!TextUtils.equals(pwd1, pwd2)) {
            showToast("新密码两次输入不一致");
            return;
        }
        ProgressDialogManager.getInstance().show("正在修改中...");
        TaskRunner.postTask(() -> {
            CommandRequest request = changePassword(oldPwd, pwd1);
            runOnUiThread(() -> {
                ProgressDialogManager.getInstance().dismiss();
                if (request.isSuccess()) {
                    showToast("修改成功");
                    finish();
                } else {
                    showToast(request.getMessage());
                }
            });
        });
    }

    /**
     * The code does not show this command's number; cmd 107 (chosen) changes the session's
     * password: username, password (the old one) and newpassword, both encoded. The session stays.
     */
    public static CommandRequest changePassword(String oldPwd, String newPwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", UserSession.getUserName());
        params.put("password", Encoder.encode(oldPwd));
        params.put("newpassword", Encoder.encode(newPwd));
        CommandRequest request = new CommandRequest();
        request.sendCommand(107, params);
        return request;
    }
}
