package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

/**
 * 选择小号: the sub-account to enter the game with, shown as {@link SdkSubAccountActivity} shows it.
 * Signing in as a sub-account is not available here, so a row is only shown.
 */
public class ChooseSubAccountActivity extends SdkSubAccountActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择小号");
    }
}
