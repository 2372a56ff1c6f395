/*
 * Screen whose only job is asking for phone and storage permissions at launch. onCreate locks
 * portrait orientation except on Android 8.0, then asks PermissionHelper for the permissions.
 * Whatever the user answers, the callback records in AppPreferences that the launch request
 * happened, makes the content invisible and closes the screen.
 */
package com.brivivia.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brivivia.android.common.helper.PermissionHelper;
import com.brivivia.android.databinding.AppActivityPermissionRequestBinding;
import com.brivivia.framework.base.BaseMvpActivity;

import mvp.BasePresenter;

import app.util2.AppPreferences;

public class PermissionRequestActivity extends BaseMvpActivity {

    public AppActivityPermissionRequestBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityPermissionRequestBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Android 8.0 上不固定屏幕方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        requestPermission();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this screen has no MVP logic of its own.
        return null;
    }

    public final void requestPermission() {
        PermissionHelper.getInstance().requestPhoneStoragePermissions(
            this::finishWithResult);
    }

    /**
     * The grant result does not change what happens: the preference flag is set and the activity
     * finishes whether permissions were granted or denied.
     */
    private void finishWithResult(boolean result) {
        AppPreferences.getInstance().setHasRequestPermissionWhenLaunch(true);
        binding.contentLayout.setAlpha(0);
        finish();
    }

}
