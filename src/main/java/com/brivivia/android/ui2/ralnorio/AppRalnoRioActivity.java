package com.brivivia.android.ui2.ralnorio;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 超V卡 (jump 97; opened after the login and payment gates with extra KEY_ENTRANCE, where the user came from). No command for the card's goods is known, so the page shows its empty state; nothing is sold or granted.
 */
public class AppRalnoRioActivity extends BaseTitleActivity {

    /** Where the page was opened from ("其他" when the caller gave none). */
    public String entrance;

    @Override
    public void getIntentData() {
        entrance = getIntent().getStringExtra("KEY_ENTRANCE");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_empty_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("超V卡");
    }
}
