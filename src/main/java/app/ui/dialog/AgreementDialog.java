/*
 * Shows a consent dialog whose message text carries four tappable agreement titles and an agree
 * button. onCreate binds the views, sends taps on both buttons to this dialog's onClick, and
 * builds the message. To build it, each title is located in the fixed prompt, coloured, and given
 * a ClickableSpan that opens a URL from SdkGlobalConfig. Agreeing calls the listener and then
 * dismisses; disagreeing only dismisses.
 */
package app.ui.dialog;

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

import log.Logger;
import app.popup.SdkNavigator;
import app.price.R;
import app.price.TextSpanLocator;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

public class AgreementDialog extends BaseMessageDialog implements View.OnClickListener {
    public Button mAgreeButton;
    /**
     * Called once when the user taps agree. It may be null, and then the agree button does nothing
     * and the dialog stays open.
     */
    public AgreementListener mAgreementListener;
    public TextView mAgreementTextView;
    public TextView mDisagreeTextView;

    public interface AgreementListener {
        void onAgree();
    }

    public static AgreementDialog create(Activity activity, AgreementListener agreementListener) {
        return new AgreementDialog(activity, agreementListener);
    }

    public AgreementDialog(@NonNull Activity activity, AgreementListener agreementListener) {
        super(activity);
        this.mAgreementListener = agreementListener;
    }

    @Override
    public View createContentView() {
        return View.inflate(this.context, R.layout.sdk_app_dialog_agreement, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }

    public final void initViews() {
        this.mAgreeButton = findViewById(R.id.btn_agree);
        this.mDisagreeTextView = findViewById(R.id.tv_disagree);
        this.mAgreementTextView = findViewById(R.id.tv_agreement);
        // Both clickable views share this dialog's onClick, which tells them apart by identity.
        this.mAgreeButton.setOnClickListener(this);
        this.mDisagreeTextView.setOnClickListener(this);
        setupAgreementText(this.mAgreementTextView);
    }

    /**
     * All-or-nothing: if any one of the four titles cannot be found, the whole prompt is shown as
     * plain text without links, rather than placing some spans at wrong offsets.
     */
    public final void setupAgreementText(TextView textView) {
        // First locate the agreement segments
        int[] term1 = TextSpanLocator.locate("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录", "用户协议");
        int[] term2 = TextSpanLocator.locate("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录", "隐私协议");
        int[] term3 = TextSpanLocator.locate("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录", "儿童协议保护指引");
        int[] term4 = TextSpanLocator.locate("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录", "第三方SDK列表");

        // locate signals a missing title with null, and the index arithmetic below cannot run on
        // null, so a single miss is enough to skip every span.
        if (term1 == null || term2 == null || term3 == null || term4 == null) {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            textView.setText("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录");
            return;
        }

        // Build the agreement text
        SpannableStringBuilder ssb = new SpannableStringBuilder("请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录");
        // The same colour is applied to all four titles and their brackets.
        int textColor = getContext().getResources().getColor(R.color.sdk_app_c9);

        //links term 1
        ClickableSpan link1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                SdkNavigator.openWebUrlSideNoTitle(SdkGlobalConfig.getInstance().getProtocolUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };

        //links term 2
        ClickableSpan link2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                SdkNavigator.openWebUrlSideNoTitle(SdkGlobalConfig.getInstance().getPrivacyUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };

        //links term 3
        ClickableSpan link3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                SdkNavigator.openWebUrlSideNoTitle(SdkGlobalConfig.getInstance().getProtocolChildUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };

        //links term 4
        ClickableSpan link4 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                SdkNavigator.openWebUrlSideNoTitle(SdkGlobalConfig.getInstance().getSdkUrl());
            }

            @Override public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };

        // put into place; the colour also covers the surrounding brackets
        ssb.setSpan(new ForegroundColorSpan(textColor), term1[0] - 1, term1[1] + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(textColor), term2[0] - 1, term2[1] + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(textColor), term3[0] - 1, term3[1] + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(textColor), term4[0] - 1, term4[1] + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Click spans cover only the title itself, so tapping a bracket does not open anything.
        ssb.setSpan(link1, term1[0], term1[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(link2, term2[0], term2[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(link3, term3[0], term3[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(link4, term4[0], term4[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the titles would not respond.
        textView.setMovementMethod(new LinkMovementMethod());
        textView.setText(ssb);
    }

    @Override
    public void onClick(View view) {
        AgreementListener agreementListener;
        // Views are matched by identity; a click from any other view falls through with no effect.
        if (view == this.mDisagreeTextView) {
            dismiss();
        } else if (view == this.mAgreeButton && (agreementListener = this.mAgreementListener) != null) {
            agreementListener.onAgree();
            dismiss();
        }
    }
}
