/*
 * Shows a one-time full-screen promotion dialog over the top activity, built from the first banner
 * in a PromotionConfigItem. showExitDialog checks its inputs and a static shown flag, then creates
 * the dialog and sets the flag. onCreate runs initView, which binds views, sizes the window and
 * image through applyWindowLayout and layoutImage, and loads the banner icon with Glide. show and
 * dismiss begin and end a timed stat event under one key. An image click logs a stat event and
 * jumps to the banner target; a close click logs, broadcasts and dismisses.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.DisplayUtil;

import util.LocalBroadcaster;

import lifecycle.ActivityStack;

import base.BaseDialog;

import image.ImageOptions;

import java.util.List;

import log.Logger;

import app.util2.ActivityNavigator;

import app.ui.WindowStyler;

import stat.StatHelper;

import support.DialogHelper;

public class PromotionHdExitDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Static, so every instance in the process shares it. Once showExitDialog sets it, later calls
     * return false for as long as it stays true.
     */
    public static boolean exitDialogShown;
    public BannerMsgInfo bannerInfo;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.ppx_base_fl)
    public FrameLayout mFrameLayoutBase;

    public PromotionHdExitDialog(@NonNull Context context, BannerMsgInfo bannerMsgInfo) {
        super(context, R.style.FloatDialogTheme);
        bannerInfo = bannerMsgInfo;
    }

    /**
     * Returns true only when a dialog was created and shown. It returns false for a null config,
     * when the flag is already set, for a null or empty list, for a null first entry, or when
     * there is no top activity. Entries after the first are ignored.
     */
    public static boolean showExitDialog(PromotionConfigItem config) {
        if (config == null) {
            return false;
        }
        if (exitDialogShown) {
            return false;
        }
        List<BannerMsgInfo> msgInfoList = config.getBannerMsgInfoList();
        if (msgInfoList == null || msgInfoList.size() == 0) {
            return false;
        }
        BannerMsgInfo bannerMsgInfo = msgInfoList.get(0);
        if (bannerMsgInfo == null) {
            return false;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }
        // The top activity serves as the context. The flag is set only after show returns, so it
        // stays false if show throws.
        PromotionHdExitDialog dialog = new PromotionHdExitDialog(activity, bannerMsgInfo);
        dialog.show();
        exitDialogShown = true;
        return true;
    }

    /**
     * The close button, a jump and a null banner in initView all pass through here. It releases
     * the inherited helper if one is set, then ends the timed event that show began under the same
     * key.
     */
    @Override
    public void dismiss() {
        DialogHelper helper = dialogHelper;
        if (helper != null) {
            helper.release();
        }
        StatHelper.endEvent("box_app_promotion_exit_dialog_show");
        super.dismiss();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                //推广跳转
                StatHelper.onEvent("推广挽留弹窗-转跳");
                jumpToPromotion();
                break;
            case R.id.iv_close:
                /*埋点*/
                //推广挽留弹窗-关闭
                StatHelper.onEvent("推广挽留弹窗-关闭");
                // Sent with the same action the home dialog uses on close, before dismiss runs.
                LocalBroadcaster.send("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // Touches outside the image leave the dialog open, so the close image or a jump must end
        // it.
        setCanceledOnTouchOutside(false);
        WindowStyler.getInstance().apply(this, true);
    }

    /**
     * Same sizing as the home dialog. The default ratio is 17:16 height to width, and the image is
     * shrunk to parentHeight - reservedHeight when the image plus reservedHeight is not shorter
     * than the screen.
     * Example: a reserve of 456 and a screen height of 1400 give a height of 944 and a width of
     * 888.
     */
    public final void layoutImage(int parentWidth, int parentHeight) {
        int margin = DisplayUtil.dpToPx(20);//布局margin
        int reservedHeight = DisplayUtil.dpToPx(86 - 10) * 2;//图片上下预留的高度
        float hwScale = 17 / 16f;//图片比例
        float whScale = 16 / 17f;//图片比例
        // Both scales must be positive to override the 17:16 default. Example: a HeightScale of 9
        // and a WidthScale of 16 give hwScale 0.5625.
        if (bannerInfo.getHeightScale() > 0 && bannerInfo.getWidthScale() > 0) {
            hwScale = (float) bannerInfo.getHeightScale() / (float) bannerInfo.getWidthScale();
            whScale = (float) bannerInfo.getWidthScale() / (float) bannerInfo.getHeightScale();
        }
        // Requires the frame's parent to supply margin params; otherwise the cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFrameLayoutBase.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;

        ViewGroup.LayoutParams params = mIvImage.getLayoutParams();
        int width = parentWidth - margin * 2;
        // Truncated by the int cast. Example: a width of 960 with hwScale 0.5625 gives a height of
        // 540.
        int height = (int) (width * hwScale);
        int displayHeight = height + reservedHeight;//显示后的高度

        Logger.debug("HomePopDialogHelper", "parentWidth=" + parentWidth + ",parentHeight" + parentHeight);

        Logger.debug("HomePopDialogHelper", "接口getIcon：" + bannerInfo.getIcon());
        Logger.debug("HomePopDialogHelper", "接口HeightScale：" + bannerInfo.getHeightScale() + ",WidthScale：" + bannerInfo.getWidthScale());

        Logger.debug("HomePopDialogHelper", "计算 hwScale：" + hwScale + ",whScale2：" + whScale);
        Logger.debug("HomePopDialogHelper", "计算 图片宽高 width：" + width + ",height：" + height);

        Logger.debug("HomePopDialogHelper", "显示的高度是否大于屏幕高度，布局height=" + displayHeight + ",parentHeight=" + parentHeight);

        //显示的高度 是否大于 屏幕的高度 ----->按比例缩小宽高
        if (displayHeight < parentHeight) {
            Logger.debug("HomePopDialogHelper", "正常显示");
            params.width = width;
            params.height = height;
            mIvImage.setLayoutParams(params);
        } else {
            int h = parentHeight - reservedHeight;//屏幕高度减去预留的高度
            Logger.debug("HomePopDialogHelper", "显示的高度 大于 屏幕高度，新h=" + h);
            params.height = h;
            params.width = (int) (h * whScale);
            mIvImage.setLayoutParams(params);
        }

    }

    /**
     * Reads the window attributes and the bound views, so it must follow setContentView. It
     * stretches the window to the full screen and sizes the image against the display metrics
     * rather than the window's own size.
     */
    public final void applyWindowLayout() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        layoutImage(metrics.widthPixels, metrics.heightPixels);
    }


    @Override
    public void show() {
        super.show();
        // Begins the timed event after super.show returns; dismiss ends it under the same key.
        StatHelper.beginEvent("box_app_promotion_exit_dialog_show");
    }

    public final void initView() {
        setContentView(R.layout.app_dialog_promotion_exit_hd);
        // Runs the generated binding, which sets debounced click listeners. The findViewById calls
        // reassign the same fields, and the setOnClickListener(this) calls below replace those
        // listeners for close and image.
        ButterKnife.bind(this);
        mFrameLayoutBase = findViewById(R.id.ppx_base_fl);
        mIvImage = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        // With no banner, the dialog dismisses from inside onCreate and skips sizing, the image
        // load and the image click listener.
        if (bannerInfo == null) {
            dismiss();
            return;
        }
        applyWindowLayout();
        // Glide shows the default icon while loading and if the load fails; no preset drawable is
        // used here.
        com.bumptech.glide.Glide.with(BaseApplication.getAppContext())
                .load(bannerInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .error(R.drawable.app_img_default_icon)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .into(mIvImage);
        mIvImage.setOnClickListener(this);
    }

    public final void jumpToPromotion() {
        // Jumps only when the banner and its jump info both exist, yet dismisses in every case.
        if (bannerInfo != null && bannerInfo.getJumpInfo() != null) {
            Logger.debug("HomePopDialogHelper", "推广弹窗==执行跳转：");
            ActivityNavigator.handleJump(bannerInfo.getJumpInfo());
        }
        dismiss();
    }

}
