package com.brivivia.android.ui2.jingang;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.databinding.ActivityFindWannaPlayBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 找想玩的游戏 (login gate; opened from search when nothing was found): a form for the game's
 * name, description, pictures and a contact. No command for sending it is known, so the submit
 * button is hidden; cancel closes the page.
 */
public class FindWannaPlayGameActivity extends BaseTitleActivity {

    public ActivityFindWannaPlayBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityFindWannaPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBarLayout.tvTitleText.setText("找想玩的游戏");
        binding.titleBarLayout.btnTitlebarBack.setOnClickListener(backClickListener);
        binding.btnSubmit.setVisibility(View.GONE);
        binding.btnCancel.setOnClickListener(backClickListener);
    }
}
