package com.brivivia.android.ui2.ralnorio;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 超V卡 purchase records. No command for them is known, so the page shows its empty state.
 */
public class RalnoRioHistoryActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("购卡记录");
    }
}
