package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.popup.SdkNavigator;
import pay.ChargeForm;

/**
 * 充值 (jump 3; opened only while payment is allowed): charges BTGO coins through {@link ChargeForm},
 * whose 充值记录 opens the charge records.
 */
public class ChargeActivity extends BaseTitleActivity {

    public ChargeForm form;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_charge_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("充值");
        form = new ChargeForm(this, SdkNavigator::openChargeHistory);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        form.onPayResult(requestCode, resultCode, data);
    }
}
