/*
 * Shows the account-and-security screen: the bound phone number, phone binding, password change
 * and the cancellation entry. Clicks on the three rows reach onClick through the generated view
 * binding. A local broadcast receiver registered in onCreate and removed in onDestroy refreshes
 * the phone text whenever user info changes.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.SdkBindPhoneActivity;

import app.util2.ActivityNavigator;

import mvp.BasePresenter;

import account.UserSession;

import util.LocalBroadcaster;

public class AccountSettingActivity extends BaseTitleActivity {

    @BindView(R.id.app_layout_bindphone)
    public View mLayoutBindPhone;

    @BindView(R.id.app_layout_cancellation)
    public View mLayoutCancellation;

    @BindView(R.id.app_layout_pwd)
    public View mLayoutPwd;

    @BindView(R.id.app_tv_phone)
    public TextView mTvPhone;
    /**
     * Kept so onDestroy can unregister the same receiver instance that onCreate registered.
     */
    public BaseBroadcastReceiver userInfoReceiver;

    public final void updateCancellationVisibility() {
        // The row shows only for account type 0.
        this.mLayoutCancellation.setVisibility(UserSession.getAccountType() == 0 ? View.VISIBLE : View.GONE);
        // The mock screen flag overrides the account-type check and hides the row whatever the
        // type.
        if (MockActivity.isActive) {
            this.mLayoutCancellation.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_setting;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle2("账号与安全");
        // Visibility and phone text are set before the receiver is registered, so the first render
        // does not wait for a broadcast.
        updateCancellationVisibility();
        updateUserPhone();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SDKActions.USER_INFO_CHANGED);
        // Checks the action again even though the filter holds only one, then refreshes through
        // the static helper.
        BaseBroadcastReceiver baseBroadcastReceiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (SDKActions.USER_INFO_CHANGED.equals(intent.getAction())) {
                    AccountSettingActivity.refreshUserInfo(AccountSettingActivity.this);
                }
            }
        };
        this.userInfoReceiver = baseBroadcastReceiver;
        LocalBroadcaster.register(baseBroadcastReceiver, intentFilter);
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        // With no bound phone, the binding screen opens. Account types 1 and 3 cannot rebind and
        // get a toast. Every other type opens the rebind screen.
        if (id == R.id.app_layout_bindphone) {
            if (TextUtils.isEmpty(UserSession.getPhone())) {
                startActivity(new Intent(this, SdkBindPhoneActivity.class));
                return;
            } else if (UserSession.getAccountType() != 1 && UserSession.getAccountType() != 3) {
                startActivity(new Intent(this, AppReBindPhoneActivity.class));
                return;
            } else {
                showToast("该账号无法换绑手机号，请联系客服处理");
                return;
            }
        }
        if (id == R.id.app_layout_cancellation) {
            ActivityNavigator.openAccountCancellation();
        } else if (id == R.id.app_layout_pwd) {
            // Mode 1 changes the password through the phone (FindPwdActivity, cmd 108); any other
            // mode uses the plain form with the old password.
            startActivity(UserSession.getPwdMode() == 1 ? new Intent(this, FindPwdActivity.class) : new Intent(this, ModifyPwdActivity.class));
        }
    }

    /**
     * Does nothing when there is no user info, leaving the layout's initial text. Otherwise it
     * shows the number in hint color, or a not-bound label in content color.
     */
    public final void updateUserPhone() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getBindPhoneNum())) {
                this.mTvPhone.setText(userInfo.getBindPhoneNum());
                this.mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            } else {
                this.mTvPhone.setText("未绑定");
                this.mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the field is only assigned near the end of onCreate.
        if (this.userInfoReceiver != null) {
            LocalBroadcaster.unregister(this.userInfoReceiver);
        }
    }

    /**
     * Static entry used by the anonymous receiver to refresh the phone text on the given activity.
     */
    public static void refreshUserInfo(AccountSettingActivity accountSettingActivity) {
        accountSettingActivity.updateUserPhone();
    }
}
