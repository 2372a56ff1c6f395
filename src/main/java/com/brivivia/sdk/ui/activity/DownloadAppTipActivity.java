package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;

import app.price.ActivityUtils;

/**
 * Tells the player to get the box app (extra INTENT_KEY_DATA_INFO): the tip text, and a button
 * with the given label that opens the app's download address; without an address the button is
 * hidden.
 */
public class DownloadAppTipActivity extends BaseTitleActivity {

    public DownloadAppTipInfo info;

    @Override
    public void getIntentData() {
        info = getIntent().getParcelableExtra("INTENT_KEY_DATA_INFO");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_download_app_tip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (info == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_tips)).setText(info.getTips());
        Button button = findViewById(R.id.btn_download);
        button.setText(info.getDownloadBtnTxt());
        final String url = info.getAppInfo() == null ? null : info.getAppInfo().getShortUrl();
        if (TextUtils.isEmpty(url)) {
            button.setVisibility(View.GONE);
        } else {
            button.setOnClickListener(v -> ActivityUtils.openUrl(url));
        }
    }
}
