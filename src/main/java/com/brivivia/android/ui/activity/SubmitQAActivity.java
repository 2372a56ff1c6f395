/*
 * Screen for posting a question or, when a question id arrives in the launching intent, an answer
 * to that question. onCreate reads the intent extras, chooses the mode from whether qaId is empty,
 * and adds a text watcher that enables the title-bar submit button. A submit click hands appId,
 * qaId and the typed text to the presenter. The presenter reports back through onQaSubmitting,
 * onQaSubmitSuccess or onQaSubmitFailed, which show and hide the progress dialog.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;

import util.LocalBroadcaster;

import app.ui.dialog.TipDialog;

import app.presenter.QaSubmitPresenter;

/**
 * 描述：提交问题
 */

public class SubmitQAActivity extends BaseTitleActivity<QaSubmitPresenter> implements QaSubmitPresenter.QaSubmitView {
    /**
     * The four view fields are assigned by SubmitQAActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_service)
    public TextView mTvService;
    @BindView(R.id.layout_tips)
    public LinearLayout mLayoutTips;
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;

    /**
     * Both ids come from the intent extras. An empty or missing qaId means a new question is being
     * asked; otherwise the screen answers that question.
     */
    public String appId;
    public String qaId;

    /**
     * Extra keys a caller uses to pass appId and qaId when it starts this screen.
     */
    public static String appIdKey = "KEY_APP_ID";
    public static String qaIdKey = "KEY_QA_ID";

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_qa;
    }

    /**
     * With nothing typed the screen closes at once. Otherwise a confirmation dialog appears, and
     * only its positive button's listener calls finish.
     */
    @Override
    public void onBackClick() {
        if (mEtContent == null || TextUtils.isEmpty(mEtContent.getText().toString())) {
            finish();
            return;
        }
        TipDialog dialog = new TipDialog(this, "你有未提交的内容，确认放弃吗？");
        dialog.setNegativeText("再想想");
        dialog.setPositiveButton("放弃吧", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public QaSubmitPresenter createPresenter() {
        return new QaSubmitPresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra(appIdKey);
            qaId = intent.getStringExtra(qaIdKey);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntentData();

        setRightAction(true, "取消");

        // Example of the mode switch: a null qaId gives the question title, the long hint and
        // visible tips, while any non-empty qaId gives the answer title and hides the tips.
        if (TextUtils.isEmpty(qaId)) {
            setTitle2("提问");
            mEtContent.setHint("请输入您的提问，关于游戏玩法类问题，系统将邀请资深玩家为您解答。");
            mLayoutTips.setVisibility(View.VISIBLE);
        } else {
            setTitle2("回答");
            mEtContent.setHint("请认真回答哦，被评为精华奖励300积分");
            mLayoutTips.setVisibility(View.GONE);
        }

        // The submit button starts disabled so an untouched form cannot be sent, and only the
        // watcher below can turn it on.
        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        mTvTitleTextSubmit.setEnabled(false);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //提问时内容长度至少10字，回答时内容不为空即可
                if (TextUtils.isEmpty(qaId)) {
                    mTvTitleTextSubmit.setEnabled(editable.length() >= 10);
                } else {
                    mTvTitleTextSubmit.setEnabled(editable.length() > 0);
                }
            }
        });

        showTitleDivider(false);
    }

    @Override
    public void onQaSubmitting() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onQaSubmitSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        // Broadcast locally after success so receivers registered for SUBMIT_QA_SUCCESS can react
        // before this screen closes.
        LocalBroadcaster.sendBroadcast(new Intent(Actions.SUBMIT_QA_SUCCESS));
        finish();
    }

    /**
     * Failure only hides the progress dialog, which leaves the typed text in place for another
     * try.
     */
    @Override
    public void onQaSubmitFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                ActivityNavigator.openServiceCenter2();
                break;
            case R.id.tv_title_text_submit:
                // Only emptiness is checked here. The ten-character minimum of question mode is
                // enforced solely through the button's enabled state.
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    showToast("内容不可为空");
                    return;
                } else {
                    presenter.sendQa(appId, qaId, mEtContent.getText().toString());
                }
                break;
            default:
                break;
        }
    }
}
