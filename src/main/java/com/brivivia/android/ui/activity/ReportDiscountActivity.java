/*
 * Lets a user report a discount platform for an app. The app name and account are prefilled; the
 * user fills in the platform, link, discount and contact and attaches screenshots through
 * PhotoPickHelper into a three-column grid. Submit checks the required fields and a minimum of
 * three images, then calls ReportPresenter.sendReport. The presenter drives a progress dialog
 * through the ReportView callbacks, and success closes the screen. Going back with any
 * user-entered data asks for confirmation first.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.PhotoPickHelper;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;

import app.ui.AppHelper;

import app.ui.dialog.TipDialog;

import app.presenter.ReportPresenter;

import app.context.SdkContext;

import account.UserSession;

public class ReportDiscountActivity extends BaseTitleActivity<ReportPresenter> implements ReportPresenter.ReportView {
    /**
     * Read from the intent and may be null, in which case the app name field starts empty.
     */
    public AppInfo appInfo;
    public PhotoPickHelper photoPickHelper;
    public GridImageAdapter imageAdapter;
    /**
     * Paths of the picked screenshots. Its size drives both the back-press check and the minimum
     * image count on submit.
     */
    public List<String> imagePaths = new ArrayList<>();
    @BindView(R.id.et_app_name)
    public EditText mEtAppName;
    @BindView(R.id.et_account)
    public EditText mEtAccount;
    @BindView(R.id.et_platform)
    public EditText mEtPlatform;
    @BindView(R.id.et_url)
    public EditText mEtUrl;
    @BindView(R.id.et_discount)
    public EditText mEtDiscount;
    @BindView(R.id.et_contact)
    public EditText mEtContact;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_report_discount;
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            appInfo = intent.getParcelableExtra("KEY_APP_INFO");
        }
    }
    @Override
    public void onBackClick() {
        String platform = mEtPlatform.getText().toString();
        String url = mEtUrl.getText().toString();
        String discount = mEtDiscount.getText().toString();
        String contact = mEtContact.getText().toString();
        // App name and account are left out because initView prefills them; only the user-entered
        // fields and the images count as unsaved input.
        if (TextUtils.isEmpty(platform) && TextUtils.isEmpty(url) && TextUtils.isEmpty(discount)
                && TextUtils.isEmpty(contact) && imagePaths.size() == 0) {
            finish();
            return;
        }
        TipDialog dialog = new TipDialog(ReportDiscountActivity.this, "你有未提交的内容，确认放弃吗？");
        dialog.setNegativeText("再想想");
        // Only the positive button closes the screen; the negative one keeps the form.
        dialog.setPositiveButton( "放弃吧", v -> onExitConfirmed(v));
        dialog.show();
    }

    public final void initView() {
        setTitleBarVisible(false);
        setTitle2("举报有奖");
        setViewAction(R.id.tv_title_text, "我的举报", v -> onMyReportClick(v));
        if (appInfo != null)
            mEtAppName.setText(appInfo.getAppName());
        mEtAccount.setText(UserSession.getAccount());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(SdkContext.getAppContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridDivider(AppHelper.dpToPx(5.0F), AppHelper.dpToPx(5.0F)));
        // The adapter's add cell calls back into openImagePicker.
        imageAdapter = new GridImageAdapter(this, () -> openImagePicker());
        imageAdapter.setImageList(imagePaths);
        // Passes nine as the adapter's maximum, while submit separately requires at least three.
        imageAdapter.setMaxSize(9);
        mRecyclerView.setAdapter(imageAdapter);


        // Created here, so onActivityResult depends on initView having run in onCreate.
        photoPickHelper = new PhotoPickHelper(false, new PhotoPickHelper.PhotoPickCallback() {
            @Override
            public void onPhotoPicked(String path) {
                // Each picked path is appended to imagePaths, and then the whole grid is redrawn.
                imagePaths.add(path);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void openImagePicker() {
        photoPickHelper.showPickerDialog();
    }

    @OnClick({R.id.btn_submit, R.id.layout_service})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                String appName = mEtAppName.getText().toString();
                String discount = mEtDiscount.getText().toString();
                String platform = mEtPlatform.getText().toString();
                // The checks run in the order platform, link, contact, then image count, and the
                // first failure stops with a toast. The app name and discount may be empty.
                if (TextUtils.isEmpty(platform)) {
                    showToast("请填写折扣平台名称");
                    return;
                }
                String url = mEtUrl.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    showToast("请输入折扣平台下载链接");
                    return;
                }
                String contact = mEtContact.getText().toString();
                if (TextUtils.isEmpty(contact)) {
                    showToast("请提供您的手机/QQ/微信");
                    return;
                }
                // For example, two screenshots stop here, while three let the report go out.
                if (imagePaths.size() < 3) {
                    showToast("至少上传3张截图");
                    return;
                }
                mPresenter.sendReport(appName, platform, url, discount, contact, imagePaths);
                break;
            case R.id.layout_service:
                // The customer chat needs a login; without one, the login screen opens and a toast
                // explains why.
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                ActivityNavigator.openServiceChat();
                break;
            default:
                break;
        }

    }

    private void onExitConfirmed(View v) {
        finish();
    }

    public static void onMyReportClick(View v) {
        ActivityNavigator.openMyReport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the picker helper, which handles its own requests.
        photoPickHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onReportStart() {
        // The progress dialog shown here is closed by either onReportSuccess or onReportFailed.
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onReportSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onReportFailed() {
        // On failure only the dialog closes; the form and the images stay for another try.
        ProgressDialogManager.getInstance().dismiss();
    }


}
