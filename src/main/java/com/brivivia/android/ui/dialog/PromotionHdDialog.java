/*
 * Shows a full-screen promotion dialog whose image is sized from the banner's width and height
 * scales and then loaded from the banner icon URL with Glide. onCreate builds the view through
 * initView, which binds views, sizes the window and image via applyWindowLayout and layoutImage,
 * and wires listeners; a null banner dismisses the dialog at once. show and dismiss begin and end
 * a timed stat event under one key. Image and close clicks both dismiss the dialog, log a stat
 * event and post the same EventBus message. The no-remind checkbox writes its state to
 * UserSettings.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.utils.DisplayUtil;

import util.LocalBroadcaster;

import base.BaseDialog;

import util.EventBus;

import image.ImageOptions;

import log.Logger;

import app.util2.ActivityNavigator;
import logic.UserSettings;

import app.ui.WindowStyler;

import stat.StatHelper;

import support.DialogHelper;

/**
 * 首页推广弹窗
 */
public class PromotionHdDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Source of the image URL, the aspect scales and the jump target. layoutImage reads it without
     * a null check, so it relies on the guard in initView that dismisses when this is null.
     */
    public BannerMsgInfo bannerInfo;
    /**
     * Set on the image view before the Glide load starts; may be null.
     */
    public Drawable imageDrawable = null;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.ppx_cb_no_remind)
    public CheckBox mCheckBoxNoRemind;
    @BindView(R.id.layout_no_remind)
    public RelativeLayout mLayoutNoRemind;
    @BindView(R.id.ppx_base_fl)
    public FrameLayout mFrameLayoutBase;

    /**
     * Both arguments are only stored; no view exists until onCreate runs initView.
     */
    public PromotionHdDialog(@NonNull Context context, BannerMsgInfo bannerMsgInfo, Drawable drawable) {
        super(context, R.style.FloatDialogTheme);
        bannerInfo = bannerMsgInfo;
        imageDrawable = drawable;
    }

    /**
     * Every closing path comes here: the close image, a jump, and a null banner in initView. It
     * releases the helper inherited from BaseDialog if one is set, and ends the timed event that
     * show began under the same key, before the platform dismissal.
     */
    @Override
    public void dismiss() {
        DialogHelper helper = dialogHelper;
        if (helper != null) {
            helper.release();
        }
        /*埋点*/
        //未登录首页建联弹窗关闭事件上报
        StatHelper.endEvent("box_app_promotion_home_unlogin_dialog_show");
        super.dismiss();
    }

    /**
     * Reached for iv_image, iv_close and ppx_tv_no_remind. initView registers this dialog directly
     * on the image and close views, replacing the debounced listeners from the binding, so only
     * the no-remind text still goes through the debounced path.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
                //推广跳转
                jumpToPromotion();
                /*埋点*/
                //盒子未登录建联弹窗
                StatHelper.onEvent("盒子未登录建联弹窗");
                // Posted after jumpToPromotion has already dismissed the dialog; the close branch
                // posts the same message with true.
                EventBus.post("MSG_SHOW_PROMOTION_HD_FLOAT", true);
                break;
            case R.id.iv_close:
                LocalBroadcaster.send("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");
                dismiss();
                /*埋点*/
                //未登录建联弹窗-关闭
                StatHelper.onEvent("未登录建联弹窗-关闭");
                EventBus.post("MSG_SHOW_PROMOTION_HD_FLOAT", true);
                break;
            case R.id.ppx_tv_no_remind:
                // Flipping the box fires the listener set in initView, which stores the new value
                // in UserSettings.
                mCheckBoxNoRemind.setChecked(!mCheckBoxNoRemind.isChecked());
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
     * Example: if dpToPx(20) gives 60 and dpToPx(76) gives 228, then margin is 60 and
     * reservedHeight is 456. With a width of 1080 and the default 17:16 ratio, the image is 960
     * wide and 1020 high, and displayHeight is 1476.
     */
    public final void layoutImage(int parentWidth, int parentHeight) {
        int margin = DisplayUtil.dpToPx(20);//布局margin
        int reservedHeight = DisplayUtil.dpToPx(86 - 10) * 2;//图片上下预留的高度
        float hwScale = 17 / 16f;//图片比例
        float whScale = 16 / 17f;//图片比例
        // Both scales must be positive to replace the 17:16 default. Example: a HeightScale of 3
        // and a WidthScale of 4 give hwScale 0.75 and whScale about 1.33.
        if (bannerInfo.getHeightScale() > 0 && bannerInfo.getWidthScale() > 0) {
            hwScale = (float) bannerInfo.getHeightScale() / (float) bannerInfo.getWidthScale();
            whScale = (float) bannerInfo.getWidthScale() / (float) bannerInfo.getHeightScale();
        }
        // The cast needs the frame's parent to supply margin params; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFrameLayoutBase.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;

        ViewGroup.LayoutParams params = mIvImage.getLayoutParams();
        // The image fills the screen width less both margins, and its height follows the ratio,
        // truncated by the int cast.
        int width = parentWidth - margin * 2;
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
            // The height is fixed first and the width follows from whScale, which keeps the ratio;
            // the side margins no longer decide the width.
            int h = parentHeight - reservedHeight;//屏幕高度减去预留的高度
            Logger.debug("HomePopDialogHelper", "显示的高度 大于 屏幕高度，新h=" + h);
            params.height = h;
            params.width = (int) (h * whScale);
            mIvImage.setLayoutParams(params);
        }

    }

    /**
     * Reads the window attributes and the bound views, so it must run after setContentView. It
     * stretches the window to the full screen, centred, and sizes the image against the display
     * metrics rather than the window's own measured size.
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
        // The timed event starts after super.show returns; dismiss ends it under the same key.
        super.show();
        StatHelper.beginEvent("box_app_promotion_home_unlogin_dialog_show");
    }

    public final void initView() {
        setContentView(R.layout.app_dialog_promotion_hd);
        // Fills the @BindView fields through the generated binding; the findViewById calls below
        // assign the same ids again.
        ButterKnife.bind(this);
        Window win = getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.PromotionHdDialogAnim);
        }
        mFrameLayoutBase = findViewById(R.id.ppx_base_fl);
        mIvImage = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);
        // Registered before the banner check, replacing the debounced listener from the binding.
        mIvClose.setOnClickListener(this);
        // Without a banner there is nothing to size or load. The dialog dismisses from inside
        // onCreate and skips the rest of setup, including the image click and checkbox listeners.
        if (bannerInfo == null) {
            dismiss();
            return;
        }
        applyWindowLayout();
        // The passed drawable is set first; Glide then loads the icon URL into the same view,
        // showing the default icon while loading or on error.
        mIvImage.setImageDrawable(imageDrawable);
        com.bumptech.glide.Glide.with(BaseApplication.getAppContext())
                .load(bannerInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .error(R.drawable.app_img_default_icon)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .into(mIvImage);
        mIvImage.setOnClickListener(this);
        mCheckBoxNoRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every check change is saved at once, including those caused by tapping the
                // no-remind text.
                UserSettings.getInstance().setPromotionNoRemind(isChecked);
            }
        });
    }

    /**
     * Jumps only when both the banner and its jump info exist, but dismisses in every case, so a
     * banner without a target simply closes.
     */
    public final void jumpToPromotion() {
        if (bannerInfo != null && bannerInfo.getJumpInfo() != null) {
            Logger.debug("HomePopDialogHelper", "推广弹窗==执行跳转：");
            ActivityNavigator.handleJump(bannerInfo.getJumpInfo());
        }
        dismiss();
    }

}
