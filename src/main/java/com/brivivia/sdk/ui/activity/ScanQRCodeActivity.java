package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.framework.base.BaseActivity;

/**
 * Scan-to-pay page for an order (extras orderId, payData): it would show the pay vendor's code
 * and report the result under EXTRA_RESULT_CODE (1 paid) and EXTRA_RESULT_MSG. The vendor is not
 * available here, so the page answers at once that nothing was paid (no result data) and closes.
 */
public class ScanQRCodeActivity extends BaseActivity {

    public static final String EXTRA_RESULT_CODE = "EXTRA_RESULT_CODE";
    public static final String EXTRA_RESULT_MSG = "EXTRA_RESULT_MSG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
