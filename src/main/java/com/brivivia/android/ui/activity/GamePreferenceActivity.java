/*
 * Drives the preference page through GamePreferenceBus. onCreate wires the submit button, then
 * asks the presenter to report the page and load the list, and the presenter answers through the
 * view callbacks below. The bottom tips line reflects the load state, the two lists receive
 * classes and traits, and a successful submit closes the page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.databinding.AppActivityGamePreferenceBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.data.GamePreferenceList;
import app.presenter.GamePreferenceBus;

/**
 * 游戏偏好 (login gate; extra IS_FROM_REG when opened after registering): reports that the page
 * was shown (cmd 13107 type 1), loads the preference list (cmd 10230) and submits the chosen game
 * classes and themes (cmd 13107 type 2), closing on success.
 */
public class GamePreferenceActivity extends BaseTitleActivity<GamePreferenceBus>
        implements GamePreferenceBus.GamePreferenceView {

    public AppActivityGamePreferenceBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityGamePreferenceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GamePreferenceBus createPresenter() {
        return new GamePreferenceBus(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("游戏偏好");
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each list turns its own selection into JSON. Submitting with nothing picked
                // still sends whatever those calls return.
                presenter.submitPreference(binding.rvGameClass.getOnSelectedListJson(),
                        binding.rvGameTheme.getOnSelectedListJson());
            }
        });
        // The shown-report goes out before the list request, each as its own presenter call.
        presenter.reportPopupShown();
        presenter.loadPreferenceList();
    }

    @Override
    public void showLoading() {
        binding.tvBottomTips.setText("加载中...");
    }

    @Override
    public void showPreferenceList(GamePreferenceList result) {
        // Clears the loading or failure text before the lists are filled.
        binding.tvBottomTips.setText("");
        binding.rvGameClass.setDatas(result.getClassList());
        binding.rvGameTheme.setDatas(result.getTraitList());
    }

    @Override
    public void onLoadFailed() {
        binding.tvBottomTips.setText("加载失败");
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }
}
