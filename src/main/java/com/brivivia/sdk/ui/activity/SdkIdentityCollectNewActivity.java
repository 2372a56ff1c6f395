/*
 * Collects a real name and ID number and submits them with the session account and token through
 * BindAccountPresenter. The intent extra sets verifyState: 0 allows leaving by back or slide,
 * while 1 blocks both. Under 1 the left icon is hidden unless the stored user info already shows
 * identity registration, in which case the state drops to 0. onCreate also asks the presenter to
 * schedule a status check, and if that reports existing data, onStatusLoaded fills and locks the
 * fields. The explanation text is config HTML, restyled for a dark background and shown in a
 * WebView.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.member.BindAccountPresenter;
import app.popup.FeatureFlags;
import app.popup.StatusViewHelper;
import app.price.AppResources;
import app.ui.dialog.ImageDialog;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import account.UserSession;

import util.LocalBroadcaster;

public class SdkIdentityCollectNewActivity extends BaseSideTitleActivity<BindAccountPresenter> implements BindAccountPresenter.BindAccountView, View.OnClickListener {
    public EditText nameInput;
    public EditText idInput;
    public AlphaButton submitButton;
    public ScrollView scrollView;
    public StatusViewHelper loadingHelper;
    public WebView descriptionView;
    public LinearLayout nameContainer;
    public LinearLayout idContainer;
    public TextView headerText;
    public TextView statusTip;
    /**
     * Holds -1 until getIntentData reads the extra, which falls back to 0 when the extra is
     * absent; the checks below compare only against 0 and 1.
     */
    public int verifyState = -1;

    @Override
    public BindAccountPresenter createPresenter() {
        return new BindAccountPresenter(this);
    }

    @Override
    public boolean isSlideEnabled() {
        // Slide-to-close is allowed only for optional verification.
        return verifyState == 0;
    }

    @Override
    public void getIntentData() {
        this.verifyState = getIntent().getIntExtra("INTENT_FORCIBLY_IDENTITY", 0);
    }

    @Override
    public int getSideLayoutId() {
        return AppResources.LayoutRes.activity_identity_collect;
    }

    @Override
    public void showBindLoading() {
        loadingHelper.showEmpty();
    }

    @Override
    public void onBindSuccess(int state, String tip, String message) {
        String tips;
        // An empty server message falls back to a default confirmation text.
        if (TextUtils.isEmpty(message)) {
            tips = "已提交实名认证信息";
        } else {
            tips = message;
        }
        playSound(tips);
        LocalBroadcaster.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        LocalBroadcaster.sendBroadcast(new Intent(SDKActions.GET_MINE_INFO));
        // Closes the image dialog currently shown, if there is one, before this screen finishes.
        ImageDialog current = ImageDialog.current;
        if (current != null) {
            current.dismiss();
        }
        finish();
    }

    @Override
    public void onStatusLoaded(String realName, String idNumber) {
        loadingHelper.dismiss();
        nameInput.setText(realName);
        idInput.setText(idNumber);
        // Once an existing identity is reported, the fields and the button lock; the button is
        // rewired to only play a message, so no new submission can start.
        nameInput.setEnabled(false);
        idInput.setEnabled(false);
        submitButton.setText("已实名认证");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound("已完成实名认证");
            }
        });
    }

    @Override
    public void onBindFailed(String message) {
        loadingHelper.dismiss();
        playSound(message);
    }

    @Override
    public void onBackPressed() {
        // With verifyState 1 back only plays a reminder, and any value other than 0 or 1 ignores
        // the press.
        if (verifyState == 0) finish();
        else if (verifyState == 1) playSound("请您完成实名认证");
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            // The values are trimmed before checking, so input made only of spaces counts as
            // empty.
            String realName = nameInput.getText().toString().trim();
            String idNumber = idInput.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                playSound("姓名不能为空");
                return;
            } else if (TextUtils.isEmpty(idNumber)) {
                playSound("身份证号码不能为空");
                return;
            } else {
                presenter.bindAccount(UserSession.getAccount(), UserSession.getToken(), realName, idNumber);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When forced mode is kept, hiding the left icon removes that way of leaving, alongside
        // the blocked back press and slide.
        if (verifyState == 1) { // 强制
            UserInfo info = UserSession.getUserInfo();
            // 已认证 则认为普通认证
            if (info != null && info.getIsIdentityReg() == 1)  verifyState = 0;
            else leftIcon.setVisibility(View.GONE);
        }

        scrollView = findViewById(AppResources.IdRes.scroll_view);
        nameInput = findViewById(AppResources.IdRes.et_name);
        headerText = findViewById(AppResources.IdRes.tv_identity_title);
        statusTip = findViewById(AppResources.IdRes.tv_identity_header);

        idInput = findViewById(AppResources.IdRes.et_id_card);
        submitButton = findViewById(AppResources.IdRes.btn_submit);
        descriptionView = findViewById(AppResources.IdRes.web_view);
        nameContainer = findViewById(AppResources.IdRes.layout_name);
        idContainer = findViewById(AppResources.IdRes.layout_id_card);
        // The button uses the two gradient colour resources when FeatureFlags.isDisabled() is
        // true, and the default gradient otherwise.
        if (FeatureFlags.isDisabled()) {

            submitButton.setBackground(createGradientDrawable(20.0F, new int[]{getResources().getColor(AppResources.ColorRes.button_gradient_start), getResources().getColor(AppResources.ColorRes.button_gradient_end)}));
        } else {
            submitButton.setBackground(createDefaultGradient(20.0F));
        }

        nameContainer.setBackground(createSolidRoundDrawable(4.0F));
        idContainer.setBackground(createSolidRoundDrawable(4.0F));
        submitButton.setOnClickListener(this);
        // Asks the presenter to schedule the status check, whose result comes back in
        // onStatusLoaded.
        presenter.scheduleStatusCheck();
        loadingHelper = new StatusViewHelper(scrollView);
        descriptionView.setBackgroundColor(getResources().getColor(AppResources.ColorRes.web_view_bg));
        // Strips inline black text colour and gives every lowercase <p> tag white, slightly faded
        // 12px text, so the config HTML reads on the dark WebView background.
        String descriptionHtml = SdkGlobalConfig.getInstance().getControlName().replaceAll("color:#000000;", "").replaceAll("<p>", "<p style=\"color:#ffffff;opacity:0.92;font-size:12px\">");
        // Appends a centred, smaller and fainter end-of-text line after the description.
        descriptionView.loadDataWithBaseURL(null, descriptionHtml + "<p style=\"color:#ffffff;opacity:0.64;font-size:10px;text-align:center\">-到底了-</P>", "text/html", "utf-8", null);
        ControlInfo controlInfo = SdkGlobalConfig.getInstance().getControlInfo();
        // Without a configured title, both the window title and the header use the default string,
        // and the return also skips hiding the version and adding the whitespace watchers below.
        if (controlInfo == null || TextUtils.isEmpty(controlInfo.getRealnameauthTitle())) {
            setTitle(getString(AppResources.StringIds.identity_default_title));
            headerText.setText(getString(AppResources.StringIds.identity_default_title));
            return;
        }
        setTitle(controlInfo.getRealnameauthTitle());
        headerText.setText(Html.fromHtml(controlInfo.getRealnameauthTitle()));
        statusTip.setText(Html.fromHtml(controlInfo.getRealnameauthHeader()));
        setVersionVisible(false);
        idInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space and newline as text is typed or pasted, so "1101 02" becomes
                // "110102" with the cursor at the end; setText re-enters this watcher, which then
                // finds nothing to strip and stops.
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String stripped = s.toString().replace(" ", "").replace("\n", "");
                    idInput.setText(stripped);
                    idInput.setSelection(stripped.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The name field gets the same stripping, so a name cannot keep spaces either.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String stripped = s.toString().replace(" ", "").replace("\n", "");
                    nameInput.setText(stripped);
                    nameInput.setSelection(stripped.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
