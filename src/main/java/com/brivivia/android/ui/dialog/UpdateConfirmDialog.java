/*
 * Shows the confirmation screen that opens when a forced update is refused, offering back,
 * exit-app and contact-service actions. The content is inflated through a view-binding class in
 * the constructor. onCreate then sizes the window to 80% of the screen width and fills in the
 * description. The link inside the description and the service button log the same event and open
 * the service center. Choosing exit finishes every activity in the stack, shuts down the app
 * manager and ends the process.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogUpdateAppConfirmBinding;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.LinkTextView;
import com.google.gson.Gson;

import app.common.AppManager;

import app.util2.ActivityNavigator;

import app.ui.AppHelper;

import lifecycle.ActivityStack;


import app.base.PresenterDialog;

import stats.StatisticsAgent;

/**
 * 强制更新确认对话框
 */

public class UpdateConfirmDialog extends PresenterDialog {

    public AppDialogUpdateAppConfirmBinding binding;

    public UpdateConfirmDialog(@NonNull Context context) {
        super(context, R.style.PpxAppTheme_Dialog);
        // The content is set in the constructor, so the binding's views exist before onCreate runs
        // and before the dialog is shown.
        binding = AppDialogUpdateAppConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = AppHelper.getScreenSize()[0];
        int screenHigh = AppHelper.getScreenSize()[1];
        lp.width = (int) (screenWidth * 0.8F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        initContent();
    }

    public final void initContent() {
        // A default JumpInfo is serialized to JSON, and the navigator turns that JSON into the
        // link string that goes into the anchor's href.
        JumpInfo jumpInfo = new JumpInfo();//实例化跳转信息对象
        String jumpTag = new Gson().toJson(jumpInfo);
        String contactServiceJump = ActivityNavigator.buildJumpLink(jumpTag);
        final String desc = "为了让您有更好的体验，本次版本升级需要全面更新。如果遇到问题请<a href='" + contactServiceJump + "'>联系客服</a>";
        // Html.fromHtml turns the anchor markup into a link span inside the description text.
        binding.tvDesc.setText(Html.fromHtml(desc));
        // The callback ignores the action string it is given and always opens the service center,
        // so the href value does not decide where the user goes.
        binding.tvDesc.setLinkOnClickCallBack(new LinkTextView.LinkOnClickCallBack() {
            @Override
            public void onLinkClick(String action) {
                //记录QG行为，联系客服
                StatisticsAgent.onEvent("NEW_ACTION_CLICK_QG_CONTACT_SERVICE");
                ActivityNavigator.openServiceCenter2();
            }
        });
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.tv_exit_app:
                //记录QG行为，退出App
                StatisticsAgent.onEvent("NEW_ACTION_CLICK_QG_EXIT_APP");
                // Order matters here: activities are finished and the manager is shut down first,
                // because System.exit(0) ends the process and nothing after it runs.
                ActivityStack.getInstance().finishAll();
                AppManager.getInstance().shutdown(true);
                System.exit(0);
                break;
            // Same event and destination as the link in the description.
            case R.id.btn_service:
                //记录QG行为，联系客服
                StatisticsAgent.onEvent("NEW_ACTION_CLICK_QG_CONTACT_SERVICE");
                ActivityNavigator.openServiceCenter2();
                break;
        }
    }
}
