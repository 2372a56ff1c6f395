/*
 * Consent dialog whose body has two texts. onCreate builds four HTML links (user agreement,
 * privacy, children's guide, third-party SDK list). Each link is a JumpInfo of type 2 with a URL
 * from SdkGlobalConfig, turned into JSON by Gson and then encoded by QueryEncoder, so each href
 * carries the whole object rather than a bare URL. The privacy link's title wording depends on
 * AppHelper.isOtherConfigEnabled. A second TextView gets a fixed permission explanation. Any
 * exception while building is printed and not rethrown.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.LinkTextView;
import com.google.gson.Gson;

import app.ui.AppHelper;
import core.QueryEncoder;
import app.ui.dialog.MessageDialog;

public class PermissionDialog extends MessageDialog {

    public Activity activity;

    @BindView(R.id.tv_content)
    public LinkTextView mTvContent;
    @BindView(R.id.tv_text)
    public TextView mTvText;

    public PermissionDialog(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public View createContentView() {
        // The layout is inflated with no parent and returned as the dialog body.
        return View.inflate(context, R.layout.app_dialog_permission, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate so the content view is already in the window when the
        // lookup runs.
        ButterKnife.bind(this);
        try {
            /**
             * 用户使用协议
             */
            JumpInfo protocolInfo = new JumpInfo();
            protocolInfo.setType(2);
            protocolInfo.setUrl(SdkGlobalConfig.getInstance().getProtocolUrl());
            //处理超链接一定要加上这个gson，因为跳转链接是被序列化的
            Gson gson = new Gson();
            // 将对象解析为字符串
            String protocolJsonString =  gson.toJson(protocolInfo);
            // The JSON contains double quotes, which would end the double-quoted href attributes
            // in the text below if it were not encoded.
            String protocolLinkString = QueryEncoder.encode(protocolJsonString);

            /**
             * 隐私条件
             */
            JumpInfo privacyInfo = new JumpInfo();
            // All four links use the same type and differ only in URL.
            privacyInfo.setType(2);
            privacyInfo.setUrl(SdkGlobalConfig.getInstance().getPrivacyUrl());
            String privacyJsonString =  gson.toJson(privacyInfo);
            String privacyLinkString = QueryEncoder.encode(privacyJsonString);
            /**
             * 儿童个人信息保护指引
             */
            JumpInfo protocolChildInfo = new JumpInfo();
            protocolChildInfo.setType(2);
            protocolChildInfo.setUrl(SdkGlobalConfig.getInstance().getProtocolChildUrl());
            String protocolChildJsonString =  gson.toJson(protocolChildInfo);
            String protocolChildLinkString = QueryEncoder.encode(protocolChildJsonString);
            /**
             * 第三方接入的sdk列表
             */
            JumpInfo sdkInfo = new JumpInfo();
            sdkInfo.setType(2);
            sdkInfo.setUrl(SdkGlobalConfig.getInstance().getSdkUrl());
            String sdkJsonString =  gson.toJson(sdkInfo);
            String sdkLinkString = QueryEncoder.encode(sdkJsonString);
            /**
             * 具体的富文本
             */
            //隐私条款还是政策的判断
            String PrivacyTypeString ="";
            // The privacy link title takes the first wording when the config check is enabled and
            // the second otherwise.
            if(AppHelper.isOtherConfigEnabled()){
                PrivacyTypeString= "隐私协议";
            }else{
                PrivacyTypeString= "隐私政策";
            }
            // The anchors appear in the order user agreement, privacy, children's guide, SDK list.
            // The first href is single-quoted and the rest double-quoted.
            String text ="感谢您选择我们的产品及服务。我们非常重视您的个人信息与隐私保护。为了更好的保障您的个人权益，在使用我们的产品及服务前，请您务必打开链接并谨慎阅读<a "+"href='"+protocolLinkString+"'>《用户协议》</a>、<a "+"href=\"" + privacyLinkString + "\">《"+PrivacyTypeString+"》</a>、<a "+"href=\"" + protocolChildLinkString + "\">《儿童协议保护指引》</a>和<a "+"href=\"" + sdkLinkString + "\">《第三方SDK列表》</a>的全部内容，同意并接受全部条款后方可使用我们提供的产品及服务。尤其是：";
            mTvContent.setText(Html.fromHtml(text));
            // Called after setText so that it works on the link spans Html.fromHtml just produced.
            mTvContent.applyLinks();

            // The br tags become line breaks, and the double break separates the clause list from
            // the permission list.
            mTvText.setText(
                    Html.fromHtml("1、我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；<br />2、约定我们的限制责任、免责条款、发生纠纷时适用的法律及管辖条款；<br />3、其他限制用户权利的条款。<br /><br />" +
                            "为了提供优质的游戏服务，我们将可能获取以下基础权限授权<br />"
                            + "【设备信息】读取唯一设备识别符，保障账号使用安全<br />"
                            + "【储存空间】用于游戏下载、存储，缓存图片信息，降低流量消耗<br />"));
        } catch (Exception e){
            // If any step throws, the remaining setText calls are skipped and those views keep the
            // layout's text.
            e.printStackTrace();
        }

    }

}
