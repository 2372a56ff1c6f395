package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.bumptech.glide.Glide;

import app.price.ActivityUtils;
import toast.ToastUtils;

/**
 * In-game VIP service: the exclusive service the global config names (other config's
 * vip_service_conf, {@link VipServiceConfigInfo}): the service's avatar, name, tips and text, QQ,
 * WeChat and QR code. Tapping the WeChat line opens its link, else copies the WeChat id. Without
 * the config the page says 暂无数据.
 */
public class SdkVipServiceActivity extends BaseSideTitleActivity {

    public VipServiceConfigInfo config;

    @Override
    public int getSideLayoutId() {
        return R.layout.sdk_activity_vip_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("VIP服务");
        if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
            config = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
        }
        TextView content = findViewById(R.id.tv_content);
        if (config == null) {
            content.setText("暂无数据");
            return;
        }
        ((TextView) findViewById(R.id.tv_nickname)).setText(config.getServiceNickname());
        ((TextView) findViewById(R.id.tv_tips)).setText(config.getServiceTips());
        content.setText(config.getContent());
        ((TextView) findViewById(R.id.tv_qq)).setText("QQ：" + config.getServiceQq());
        TextView wechat = findViewById(R.id.tv_wx);
        wechat.setText("微信：" + config.getServiceWx());
        wechat.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(config.getServiceWxLink())) {
                ActivityUtils.openLink(config.getServiceWxLink());
            } else {
                ActivityUtils.copyToClipboard(config.getServiceWx());
                ToastUtils.show("已复制微信号");
            }
        });
        Glide.with(this).load(config.getServiceAvatar()).placeholder(R.drawable.ppx_img_default_icon)
                .into((ImageView) findViewById(R.id.iv_avatar));
        Glide.with(this).load(config.getServiceQr()).into((ImageView) findViewById(R.id.iv_qr));
    }
}
