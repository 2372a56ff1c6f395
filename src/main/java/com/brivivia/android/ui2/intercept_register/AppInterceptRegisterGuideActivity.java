/*
 * Shows a guide page that asks the user to get an invitation code. The page has a full-width image
 * that launches a jump when tapped, a tip line shown only once, and a help dialog. The guide info
 * arrives as a Parcelable extra, and every text and jump target falls back to a built-in default
 * when that info is null or empty. Tapping the image sets finishRequested, so onResume closes the
 * page when the user comes back. Back is intercepted to show an exit-confirm dialog, and the page
 * closes only through onExit or that resume check.
 */
package com.brivivia.android.ui2.intercept_register;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityInterceptRegisterGuideBinding;
import com.brivivia.android.ui2.intercept_register.bean.InterceptRegisterGuideInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.DisplayUtil;
import com.bumptech.glide.Glide;

import core.AppConfig;

import dialog.ExitConfirmDialog;
import app.ui.dialog.TipDialog;

import app.util2.ActivityNavigator;
import toast.ToastUtils;

import mvp.BasePresenter;

import stat.InterceptRegisterStat;

import tracker.PageTracker;

/**
 * 拦截注册引导页
 */
public class AppInterceptRegisterGuideActivity extends BaseTitleActivity implements ExitConfirmDialog.Callback {

    public AppActivityInterceptRegisterGuideBinding binding;
    public InterceptRegisterGuideInfo guideInfo;
    /**
     * Set by onJump and read in onResume; while it is false, resuming just shows the page again.
     */
    public boolean finishRequested = false;

    @Override
    public View createContentView() {
        binding = AppActivityInterceptRegisterGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // May be null when the extra is absent; every later use of guideInfo checks for that and
        // falls back to defaults.
        guideInfo = getIntent().getParcelableExtra("INTENT_INFO");
    }

    public final void initView() {
        setTitleBarShadow(false);
        setTitleText("领取邀请码");
        setViewClickListener(R.id.btn_titlebar_back, this::onBackClick);
        setViewClickListener(R.id.iv_title_question, this::showInviteCodeHelp);

        //图片
        Glide.with(this)
                .load(guideInfo != null ? guideInfo.getImageUrl() : null)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        if (resource != null) {
                            // The default view is hidden only once a real image arrives, so
                            // whatever state the layout gives it stays while loading or if the
                            // load never succeeds.
                            binding.ivGuide.setImageDrawable(resource);
                            //适配图片大小
                            adjustImageSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            binding.viewDefault.setVisibility(View.GONE);
                        } else {
                            binding.viewDefault.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // The image itself, not a separate button, starts the jump.
        binding.ivGuide.setOnClickListener(this::launchWeChat);

        //邀请码说明提示文案
        String entranceText = guideInfo!=null && !TextUtils.isEmpty(guideInfo.getTipText()) ? guideInfo.getTipText() : "了解为什么需要邀请码";
        binding.tvTip.setText(entranceText);

        //提示仅首次展示
        if(AppConfig.getInstance().isInterceptGuideTipShown()){
            binding.layoutTip.setVisibility(View.GONE);
        }else{
            binding.layoutTip.setVisibility(View.VISIBLE);
        }

        AppConfig.getInstance().setInterceptGuideTipShown(true);
        InterceptRegisterStat.reportPageShow();
        // Started here and ended in onDestroy with the same key, so the tracked span covers the
        // page's whole life.
        PageTracker.onPageStart("box_app_promotion_login_page_second_show");
    }

    public final void adjustImageSize(int width, int height){
        int windowWidth = DisplayUtil.getScreenSize()[0];
        int imageWidth = windowWidth;
        // Height scales with the screen-to-image width ratio: a 750x1500 image on a 1080 px wide
        // screen gets 1080 wide and 1500*1080/750 = 2160 high.
        int imageHeight = (int)(height * windowWidth / width * 1.0f);
        ViewGroup.LayoutParams layoutParams = binding.ivGuide.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        binding.ivGuide.setLayoutParams(layoutParams);
    }

    private void onBackClick(View v){
        onBackPressed();
    }

    private void showInviteCodeHelp(View v){
        String title = "为什么需要邀请码";
        String content = "您的隐私和安全是我们最关心的。邀请码作为一种身份验证方式，能有效减少不良用户和机器人的干扰，保护您的个人信息不被泄露。同时您将享受到独特的资源和体验，与一群志同道合的朋友共同成长。";
        if(guideInfo!=null){
            if(!TextUtils.isEmpty(guideInfo.getHelpTitle())){
                title = guideInfo.getHelpTitle();
            }
            if(!TextUtils.isEmpty(guideInfo.getHelpContent())){
                content = guideInfo.getHelpContent();
            }
        }
        TipDialog helpDialog = new TipDialog(this, content);
        helpDialog.setTitle(title);
        helpDialog.show();
        // Opening the help also dismisses the tip line for this visit.
        binding.layoutTip.setVisibility(View.GONE);

    }

    private void launchWeChat(View v){
        JumpInfo jumpInfo = null;
        if(guideInfo!=null){
            jumpInfo = guideInfo.getJumpInfo();
        }
        ToastUtils.show("正在为您拉起微信，请稍后");
        // jumpInfo is null when no guide info was passed, and handleJump receives it as is.
        ActivityNavigator.handleJump(jumpInfo);
        InterceptRegisterStat.reportImageClick();

        // Marks the page to close when the user returns from the launched target.
        onJump();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageTracker.onPageEnd("box_app_promotion_login_page_second_show");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishing here rather than right after the jump keeps this page underneath until the
        // user comes back to it.
        if(finishRequested){
            finish();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this page loads nothing on its own.
        return null;
    }

    @Override
    public void onJump() {
        //返回本页时关闭页面
        finishRequested = true;
    }

    @Override
    public void onExit() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the page directly. It reports the click and
        // shows the confirm dialog, which gets the jump target and this activity as its callback;
        // only onExit finishes the page.
        String message = "尊敬的勇者，成功找到福利官可领取豪华福利，确定要放弃？";
        JumpInfo jumpInfo = null;
        if(guideInfo!=null){
            if(!TextUtils.isEmpty(guideInfo.getExitTip())){
                message = guideInfo.getExitTip();
            }
            jumpInfo = guideInfo.getJumpInfo();
        }
        InterceptRegisterStat.reportBackClick();
        ExitConfirmDialog.show(message, jumpInfo, this);
    }

}
