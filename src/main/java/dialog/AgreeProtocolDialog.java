/*
 * Shows a login agreement dialog with a sentence that links to four agreement pages, an enter
 * button that reports agreement and a cancel button that only closes. After the base onCreate,
 * initViews finds the views, sends both buttons to onClick and passes the text view to
 * applyProtocolSpans. applyProtocolSpans finds the four bracketed names in one fixed sentence,
 * then colours and underlines each one. Each name opens a web page, and its address is read from
 * the global SDK config at the moment of the tap.
 */
package dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.price.TextSpanLocator;
import app.ui.dialog.MessageDialog;
import app.util2.ActivityNavigator;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import log.Logger;

public class AgreeProtocolDialog extends MessageDialog implements View.OnClickListener {
    public TextView protocolText;
    public Button enterButton;
    public TextView cancelButton;

    public AgreeCallback callback;

    public AgreeProtocolDialog(@NonNull Activity context, AgreeCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Each findRange result is used as a start and end index pair for one name inside the
     * sentence. If any of the four results is null, the else branch shows plain text with no
     * links. The sentence is written out again in every call and in both branches, so a change to
     * one copy alone would make the ranges disagree with the text that is shown.
     */
    public final void applyProtocolSpans(TextView tv) {
        int[] userRange = TextSpanLocator.findRange("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录", "用户协议");
        int[] policyRange = TextSpanLocator.findRange("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录", "隐私协议");
        int[] gameRange = TextSpanLocator.findRange("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录", "儿童协议保护指引");
        int[] thirdRange = TextSpanLocator.findRange("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录", "第三方SDK列表");

        if (userRange != null && policyRange != null && gameRange != null && thirdRange != null) {
            SpannableStringBuilder spanStr =
                    new SpannableStringBuilder("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录");
            int protocolColor = getContext().getResources().getColor(R.color.ppx_theme);
            // Each colour span starts one character before the name range and ends one character
            // after it, so the brackets around the name take the theme colour too. The clickable
            // spans below cover only the name.
            spanStr.setSpan(
                    new ForegroundColorSpan(protocolColor),
                    userRange[0] - 1,
                    userRange[1] + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStr.setSpan(
                    new ForegroundColorSpan(protocolColor),
                    policyRange[0] - 1,
                    policyRange[1] + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(protocolColor), gameRange[0] - 1, gameRange[1] + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStr.setSpan(
                    new ForegroundColorSpan(protocolColor),
                    thirdRange[0] - 1,
                    thirdRange[1] + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // updateDrawState is overridden without calling the ClickableSpan default, which would
            // repaint the text in the link colour. Only the underline is set here, so the theme
            // colour from the span above stays visible. The URL is read from the config when the
            // name is tapped, not when the text is built.
            spanStr.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            ActivityNavigator.openWebUrlNoTitle(
                                    SdkGlobalConfig.getInstance().getProtocolUrl());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(true);
                        }
                    },
                    userRange[0],
                    userRange[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            ActivityNavigator.openWebUrlNoTitle(
                                    SdkGlobalConfig.getInstance().getPrivacyUrl());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(true);
                        }
                    },
                    policyRange[0],
                    policyRange[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            ActivityNavigator.openWebUrlNoTitle(
                                    SdkGlobalConfig.getInstance().getProtocolChildUrl());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(true);
                        }
                    },
                    gameRange[0],
                    gameRange[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            ActivityNavigator.openWebUrlNoTitle(
                                    SdkGlobalConfig.getInstance().getSdkUrl());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(true);
                        }
                    },
                    thirdRange[0],
                    thirdRange[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The TextView does not pass touches to ClickableSpans without LinkMovementMethod, so
            // the names would be coloured but could not be tapped.
            tv.setMovementMethod(new LinkMovementMethod());
            tv.setText(spanStr);
        } else {
            // This branch runs when any of the four names is not found, and it shows the same
            // sentence with no colour and no links.
            Logger.debug("===登录界面的协议，处理有异常，将不能点击链接。");
            tv.setText("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录");
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(context, com.quwan.android.R.layout.app_dialog_login_agree_protocol, null);
    }

    @Override
    public void onClick(View view) {
        // Cancel only closes the dialog. Enter calls onAgree before closing. When callback is
        // null, an enter tap does nothing and the dialog stays open.
        if (view == cancelButton) {
            dismiss();
        } else if (view == enterButton) {
            if (callback != null) {
                callback.onAgree();
                dismiss();
            }
        }
    }

    public interface AgreeCallback {
        void onAgree();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs after the base onCreate because findViewById only finds the buttons once
        // the view from createContentView is in place.
        initViews();
    }

    public final void initViews() {
        enterButton = findViewById(com.quwan.android.R.id.btn_enter_game);
        cancelButton = findViewById(com.quwan.android.R.id.btn_cancel);
        protocolText = findViewById(com.quwan.android.R.id.tv_register_licence);
        enterButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        applyProtocolSpans(protocolText);

    }

    public static AgreeProtocolDialog newInstance(Activity act, final AgreeCallback callback) {
        return new AgreeProtocolDialog(act, callback);
    }
}
