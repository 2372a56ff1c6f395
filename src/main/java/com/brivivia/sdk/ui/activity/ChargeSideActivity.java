package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;

import app.popup.SdkNavigator;
import pay.ChargeForm;

/**
 * In-game charge panel (jump 3; opened only while payment is enabled, e.g. from the pay page when
 * the BTGO coins fall short): charges BTGO coins through {@link ChargeForm}, whose 充值记录 opens
 * the records panel.
 */
public class ChargeSideActivity extends BaseSideTitleActivity {

    public ChargeForm form;

    @Override
    public int getSideLayoutId() {
        return R.layout.app_activity_charge;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值");
        form = new ChargeForm(this, SdkNavigator::openChargeHistorySide);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        form.onPayResult(requestCode, resultCode, data);
    }
}
