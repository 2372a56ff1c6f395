/*
 * Shows an ad image; tapping the image or the jump button passes the stored JumpInfo to
 * SdkNavigator and closes the dialog. Callers must call setData and setJumpInfo before show,
 * because onCreate builds the views and starts loading imageUrl only at that point. The back key
 * and outside taps cannot cancel the dialog; only the close button, the image or the jump button
 * close it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.popup.SdkNavigator;
import app.price.AppResources;
import app.price.AppSettings;
import app.price.ImageLoader;
import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * 广告跳转弹窗
 */
public class JumpAdDialog extends Dialog implements View.OnClickListener {

    public ImageView closeButton;
    public ImageView adImage;

    public Button jumpButton;
    public CheckBox noRemindCheckBox;

    public String adId;
    public String imageUrl;
    public JumpInfo jumpInfo;


    public JumpAdDialog(@NonNull Context context) {
        super(context, AppResources.StyleRes.TransparentDialog);

    }

    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(AppResources.LayoutRes.dialog_jump_ad);

        closeButton = findViewById(AppResources.IdRes.iv_close);
        adImage = findViewById(AppResources.IdRes.iv_image);
        jumpButton = findViewById(AppResources.IdRes.btn_jump);
        noRemindCheckBox = findViewById(AppResources.IdRes.cb_no_remind);

        closeButton.setOnClickListener(this);
        adImage.setOnClickListener(this);
        jumpButton.setOnClickListener(this);

        noRemindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice under adId, which is read when the box changes, so each ad
                // keeps its own flag for today.
                AppSettings.getDefault().setNoticeNoReminderToday(adId, isChecked);
            }
        });

        // 加载图片
        new ImageLoader().loadImage(adImage,
                AppResources.DrawableIds.ic_image_placeholder,
                AppResources.DrawableIds.ic_image_placeholder, imageUrl);

    }

    /**
     * Returns this so calls can be chained, for example new JumpAdDialog(ctx).setData(id,
     * url).setJumpInfo(info).show().
     */
    public JumpAdDialog setData(String adId, String imageUrl) {
        this.adId = adId;
        this.imageUrl = imageUrl;
        return this;
    }

    public JumpAdDialog setJumpInfo(JumpInfo info) {
        this.jumpInfo = info;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == closeButton.getId()) { // 关闭弹窗
            dismiss();
        } else if (v.getId() == jumpButton.getId()
                || v.getId() == adImage.getId()) {
            // The jump is handed off before the dialog closes.
            SdkNavigator.handleJump(jumpInfo);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
