/*
 * Binds a controller whose view is a GuideLayout to a step-by-step guide. The layout is captured
 * while the instance initialises, its next-step clicks are forwarded to the subclass's
 * onGuideStepChanged, and showing the controller or a step always ends with the subclass's
 * refreshGuide. If the view is not a GuideLayout, showGuideStep and showGuide do nothing but
 * return this.
 */
package com.brivivia.android.common.guide;

import android.view.View;

import widget.BaseViewController;

/**
 * 引导页控制器
 */
public abstract class GuideController extends BaseViewController {
    /**
     * 引导布局
     */
    public GuideLayout guideLayout = null;

    {
        // Instance initializers run after the BaseViewController constructor, so getView() must
        // already return the view here; otherwise guideLayout stays null.
        View view = getView();
        if (view instanceof GuideLayout) {
            guideLayout = (GuideLayout) view;
            guideLayout.setOnNextClickListener((v, index) -> onNextClicked(v, index));
        }
    }

    /**
     * 显示时刷新引导
     */
    @Override
    public void show() {
        super.show();
        refreshGuide();
    }

    /**
     * 展示某一步骤的引导
     *
     * @param stepIndex 步骤序号
     * @param stepIds   引导项的ID
     */
    public GuideController showGuideStep(int stepIndex, int[] stepIds) {
        if (guideLayout != null) {
            guideLayout.showStep(stepIndex, stepIds);
            refreshGuide();
        }
        return this;
    }

    /**
     * 展示引导
     *
     * @param stepIds 引导项的ID
     */
    public GuideController showGuide(int[] stepIds) {
        return showGuideStep(0, stepIds);
    }

    /**
     * 刷新界面展示
     */
    public abstract void refreshGuide();

    /**
     * 点击了“下一步”
     */
    private void onNextClicked(View v, int nextStep) {
        onGuideStepChanged(nextStep);
    }

    /**
     * 引导步骤变更
     *
     * @param nextStep 下一步骤序号
     */
    public abstract void onGuideStepChanged(int nextStep);
}
