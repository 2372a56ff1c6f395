/*
 * FAQ screen that adds a title-bar service icon which opens the service center.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import app.util2.ActivityNavigator;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.activity.ServiceqFaqActivity;

public class AppServiceqFaqActivity extends ServiceqFaqActivity {
    @Override
    public void initView() {
        // The base view setup must run first so the title icon exists before its click listener is
        // attached.
        super.initView();

        setViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openServiceCenter2();
            }
        });
    }
}
