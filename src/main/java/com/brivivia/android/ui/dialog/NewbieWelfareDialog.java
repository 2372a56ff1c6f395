/*
 * Shows a given image in a wrap-content dialog that an outside touch does not close. The close
 * icon logs an event and dismisses. A tap on the image goes to the welfare page when a user is
 * logged in. Otherwise it opens login and keeps a NewbieWelfarePresenter whose callback runs the
 * same logged-in path later. dismiss calls onDestroy on that presenter, so the callback holder is
 * released whenever the dialog goes away. onCreate builds the view, so the constructor's image
 * must be set before the dialog is shown.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.HomeFloatInfo;

import app.common.RemoteConfig;
import app.util2.ActivityNavigator;
import stats.StatisticsAgent;
import log.Logger;
import util.EventBus;
import toast.ToastUtils;
import app.presenter.NewbieWelfarePresenter;
import app.base.PresenterDialog;
import account.UserSession;

/**
 * 新人福利弹框
 */
public class NewbieWelfareDialog extends PresenterDialog implements View.OnClickListener {

    private static final String TAG = "NewbieWelfareDialog";

    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;


    /**
     * Assigned only by the constructor and applied to mIvImage in initView.
     */
    public Drawable image;



    public NewbieWelfareDialog(@NonNull Context context, Drawable image) {
        super(context, R.style.FloatDialogTheme);
        this.image = image;

    }

    /**
     * Opens the welfare page only when RemoteConfig.welfareBuoy is non-null and has a non-empty
     * guide image (TextUtils.isEmpty also treats null as empty). The dialog is dismissed either
     * way.
     */
    private void onLoggedIn() {
        Logger.debug(TAG, "新人福利==弹窗,点击,已登陆,判断福利对象："+ RemoteConfig.welfareBuoy);
        HomeFloatInfo welfareBuoy = RemoteConfig.welfareBuoy;
        if (welfareBuoy != null && !TextUtils.isEmpty(welfareBuoy.getGuideImg())) {
            StatisticsAgent.onEvent("NEW_ACTION_CLICK_GONOW_NEWBIE_WELFARE_DIALOG");
            ActivityNavigator.openNewbieWelfare();
        }
        dismiss();
    }

    /**
     * Stays null unless the image was tapped while logged out, so dismiss has to check it before
     * calling onDestroy.
     */
    public NewbieWelfarePresenter delayedTask;

    @Override
    public void dismiss() {
        if (delayedTask != null) {
            delayedTask.onDestroy();
        }
        super.dismiss();
    }

    public final void initView() {
        //设置弹窗大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        getContext().getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Both dimensions wrap content, so the dialog window takes the size of the image layout
        // rather than the screen.
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // The window attributes are applied before the layout is inflated. ButterKnife.bind runs
        // after setContentView because the views must already exist for the lookup.
        setContentView(R.layout.app_dialog_newbie_welfare);
        ButterKnife.bind(this);
        mIvImage = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);
        // Both views send their clicks to this class's onClick, which tells them apart by id.
        mIvClose.setOnClickListener(this);
        mIvImage.setImageDrawable(image);
        mIvImage.setOnClickListener(this);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        //点击外面不消失
        setCanceledOnTouchOutside(false);
        EventBus.getInstance().register(this, true);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Ids other than the two handled here fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                StatisticsAgent.onEvent("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");
                dismiss();
                break;
            case R.id.iv_image:
                // When logged out it opens login and keeps delayedTask so that
                // dismiss can release it.
                if (!UserSession.isLoggedIn()) {
                    Logger.debug(TAG, "新人福利==弹窗,点击，去登陆");
                    ToastUtils.show("请先登录");
                    ActivityNavigator.openLogin();
                    // 登录后再继续处理福利跳转
                    delayedTask = new NewbieWelfarePresenter(() -> {
                        // The callback re-checks the remote config at the time it runs, not at the
                        // time of the tap, and then dismisses.
                        onLoggedIn();
                    });
                } else {
                    onLoggedIn();
                }

                break;
        }
    }

}
