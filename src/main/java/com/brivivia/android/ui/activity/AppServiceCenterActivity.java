/*
 * Shows the service center by placing HomeServiceFragment in the layout frame. A fragment that the
 * fragment manager restored is reused rather than added again, and either way its back button is
 * turned on.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import mvp.BasePresenter;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeServiceFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

public class AppServiceCenterActivity extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_service_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The lookup comes first so that after recreation the restored fragment is reused, not
       // duplicated.
       HomeServiceFragment homeServiceFragment = (HomeServiceFragment) getSupportFragmentManager().findFragmentById(R.id.layout_frame);
       boolean restored = homeServiceFragment != null;
       if (!restored) {
           homeServiceFragment = HomeServiceFragment.newInstance();
       }
       // The flag is set on both new and restored instances, so the back button also shows after
       // recreation.
       homeServiceFragment.setShowBackButton(true);
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, homeServiceFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
