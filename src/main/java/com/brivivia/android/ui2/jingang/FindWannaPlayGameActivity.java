package com.brivivia.android.ui2.jingang;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.databinding.ActivityFindWannaPlayBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.popup.TaskRunner;
import app.request.RequestBuilder;
import net.ApiResult;
import toast.ToastUtils;

/**
 * 找想玩的游戏 (login gate; opened from search when nothing was found): a form for the game's
 * name, description and a contact, sent by cmd 13601 (chosen): gamename, content, contact; the
 * server keeps it under the user. Success toasts 提交成功 and closes the page, a failure toasts the
 * server's message; cancel closes the page.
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
        binding.titleBarLayout.titleText.setText("找想玩的游戏");
        binding.titleBarLayout.btnTitlebarBack.setOnClickListener(backClickListener);
        binding.btnSubmit.setOnClickListener(v -> submit());
        binding.btnCancel.setOnClickListener(backClickListener);
    }

    /** Sends the form in the background; the answer comes back on the UI thread. */
    public void submit() {
        final String name = binding.etGameName.getText().toString().trim();
        final String desc = binding.etGameDesc.getText().toString().trim();
        final String contact = binding.etContactInfo.getText().toString().trim();
        TaskRunner.postTask(() -> {
            ApiResult result = new RequestBuilder(13601).param("gamename", name).param("content", desc)
                    .param("contact", contact).execute();
            runOnUiThread(() -> {
                if (result.isSuccess()) {
                    ToastUtils.show("提交成功");
                    finish();
                } else {
                    ToastUtils.show(result.getMessage());
                }
            });
        });
    }
}
