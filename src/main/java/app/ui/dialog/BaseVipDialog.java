/*
 * Shows a customer-service dialog with a QR code, a background image and a "no reminder" checkbox,
 * driven by the VipServiceConfigInfo from SdkGlobalConfig; tapping the background image opens a
 * WeChat link or copies a WeChat ID. Views are built and animated straight from the constructor
 * through initViews, which calls the abstract getLayoutRes and useLocalImage. The static entry
 * point downloadAndShow caches the background image to a file, then showDialog and showAndAnimate
 * create and show a DefaultDialog on the main thread. Closing animates out, and dismissal hands
 * over to the startup activity popup.
 */
package app.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import app.context.SdkContext;
import app.popup.StartupPopups;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import core.HashUtil;
import app.price.AppResources;
import app.price.AppSettings;
import app.price.BitmapCache;
import app.price.ImageLoader;
import app.price.PathConfig;
import toast.ToastUtils;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;

import java.io.File;

/**
 * 专属客服-弹窗
 */
public abstract class BaseVipDialog extends Dialog implements
        DialogInterface.OnDismissListener {
    public VipServiceConfigInfo vipConfig = null;
    public CheckBox noRemindCheckBox = null;
    public TextView copyWechatButton = null;
    public FrameLayout contentLayout = null;
    public FrameLayout backgroundLayout = null;
    public ImageView closeButton = null;
    public ImageView qrImageView;      // 客服二维码
    public ImageView wechatImageView;  // 客服扫码背景图
    public ImageLoader imageLoader = new ImageLoader();
    /**
     * Set only after construction through setImagePath, so it is still null while initViews runs
     * from the constructor.
     */
    public String imagePath;

    public BaseVipDialog(Context context, @StyleRes int style) {
        super(context, style);
        // initViews runs inside the constructor, before any subclass field initializers, so a
        // subclass's getLayoutRes and useLocalImage must not depend on its own fields.
        initViews();
    }

    public BaseVipDialog(Context context) {
        super(context, AppResources.StyleRes.TransparentDialog);
        initViews();
    }

    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(getLayoutRes());

        noRemindCheckBox = findViewById(AppResources.IdRes.cb_no_remind);
        copyWechatButton = findViewById(AppResources.IdRes.tv_no_remind);
        contentLayout = findViewById(AppResources.IdRes.fl_panel);
        backgroundLayout = findViewById(AppResources.IdRes.fl_background);
        closeButton = findViewById(AppResources.IdRes.iv_close);
        qrImageView = findViewById(AppResources.IdRes.iv_qr_code);
        wechatImageView = findViewById(AppResources.IdRes.iv_image);
        if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
            vipConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
        }
        setOnDismissListener(this);

        // Without a config the dialog dismisses itself and leaves listeners and images unset;
        // showAndAnimate later refuses to show such a dialog.
        if (vipConfig == null) {
            dismiss();
            return;
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateOut();
            }
        });

        noRemindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written on every toggle, so unchecking the box clears it
                // again.
                AppSettings.getDefault().setVipDialogNoReminder(isChecked);
            }
        });

        /**
         * 点击文字切换“不再提醒”勾选状态
         */
        copyWechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noRemindCheckBox != null) {
                    noRemindCheckBox.setChecked(!noRemindCheckBox.isChecked());
                }
            }
        });

        wechatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipConfig == null) {
                    return;
                }

                // A link takes precedence over the WeChat ID; when both are empty, a tap does
                // nothing.
                if (!TextUtils.isEmpty(vipConfig.getServiceWxLink())) {
                    // 打开客服微信链接
                    ActivityUtils.openLink(vipConfig.getServiceWxLink());
                } else if (!TextUtils.isEmpty(vipConfig.getServiceWx())) {
                    // 一键复制微信号
                    ActivityUtils.copyToClipboard(vipConfig.getServiceWx());
                    ToastUtils.showShort("已复制微信号");
                }
            }
        });

        // 加载客服二维码
        imageLoader.loadImage(qrImageView, -1, -1, vipConfig.getServiceQr());

        // 客服扫码背景图
        if (useLocalImage()) {
            // When this is called from the constructor, imagePath is still empty, so it returns
            // early. showDialog calls it again after setImagePath.
            loadImageFromPath();
        } else {
            imageLoader.loadImage(wechatImageView, -1, -1, vipConfig.getServiceQrBackground());
        }

        animateIn();
    }

    public abstract boolean useLocalImage();

    public abstract int getLayoutRes();

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void loadImageFromPath() {
        if (wechatImageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        Bitmap bitmap = BitmapCache.getBitmap(imagePath);
        // A missing or recycled cached bitmap leaves the view's current image in place.
        if (bitmap != null && !bitmap.isRecycled()) {
            wechatImageView.setImageBitmap(bitmap);
        }

    }

    /**
     * contentLayout slides in from 1000 px to the right to 0 while backgroundLayout fades from
     * alpha 0 to 1. Both animations run in parallel over 400 ms.
     */
    public void animateIn() {

        // let's Create Each Animations first
        ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(contentLayout, "translationX", 1000f, 0f);
        slideAnimation.setDuration(400);
        slideAnimation.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator backgroundAnimation = ObjectAnimator.ofFloat(backgroundLayout, "alpha", 0f, 1f);
        backgroundAnimation.setDuration(400);
        backgroundAnimation.setInterpolator(new AccelerateInterpolator());

        // THEN Create Animator PlayOn to play On Same Time !
        AnimatorSet mAnimationSet = new AnimatorSet();
        mAnimationSet
                .play(slideAnimation)
                .with(backgroundAnimation);

        mAnimationSet.start();

    }

    /**
     * Mirror of animateIn. dismiss is called only when the 400 ms set ends, so onDismiss fires
     * after the panel has left the screen.
     */
    public final void animateOut() {
        ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(contentLayout, "translationX", 0f, 1000f);
        slideAnimation.setDuration(400);
        slideAnimation.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator backgroundAnimation = ObjectAnimator.ofFloat(backgroundLayout, "alpha", 1f, 0f);
        backgroundAnimation.setDuration(400);
        backgroundAnimation.setInterpolator(new AccelerateInterpolator());

        AnimatorSet mAnimationSet = new AnimatorSet();
        mAnimationSet
                .play(slideAnimation)
                .with(backgroundAnimation);
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
        mAnimationSet.start();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal passes control to the startup activity popup unless ActivityUtils says
        // to skip it.
        if (!ActivityUtils.shouldSkipActivityPopup()) {
            StartupPopups.showActivityPopup();
        }
    }

    public static void downloadAndShow(String imagePath) {
        ImageLoader loader = new ImageLoader();
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                if (loader == null) {
                    return;
                }

                // The cache file is named by the hash of the image URL, so the same URL reuses the
                // same file. A zero-length file counts as missing and is downloaded again.
                String localPath = PathConfig.imageCacheDir + HashUtil.hash(imagePath);
                File f = new File(localPath);
                if (f.exists() && f.length() > 0) {
                    showFromPath(localPath);
                } else {
                    loader.download(imagePath,
                            localPath,
                            new ImageLoader.DownloadCallback() {
                                @Override
                                public void onSuccess(String imagePath) {
                                    showFromPath(imagePath);
                                }

                                // When the download fails, no dialog is shown.
                                @Override
                                public void onFailure(String imagePath) {

                                }
                            });
                }

            }
        });
    }

    private static void showFromPath(String imagePath) {
        showDialog(imagePath);
    }

    /**
     * 显示弹窗并执行动画
     *
     * @param vipDialog
     */
    public static void showAndAnimate(final BaseVipDialog vipDialog) {
        // Posting to the main looper lets callers on any thread use this. The show itself waits
        // until the current main-thread task has finished.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Skips a missing dialog, one that is already showing, or one built without a
                // config.
                if (vipDialog == null || vipDialog.isShowing() || vipDialog.vipConfig == null) {
                    return;
                }

                try {
                    vipDialog.show();
                    // Today's reminder is marked as used only after show succeeded. An exception
                    // from show skips this step and is only printed.
                    AppSettings.getDefault().setVipDialogNoReminderToday(true);
                    vipDialog.animateIn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示扫码背景图
     *
     * @param imagePath
     */
    public static void showDialog(String imagePath) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no current activity, nothing is shown.
                    Activity activity = SdkContext.getCurrentActivity();
                    if (activity == null) {
                        return;
                    }

                    BaseVipDialog vipDialog = new DefaultDialog(activity);
                    vipDialog.setImagePath(imagePath);

                    showAndAnimate(vipDialog);
                    // This runs before the dialog is shown, because showAndAnimate posts its own
                    // task to run later.
                    vipDialog.loadImageFromPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
