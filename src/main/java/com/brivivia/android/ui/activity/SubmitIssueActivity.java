/*
 * Feedback form screen whose fields come from the presenter. initView starts a config load and
 * attaches a list adapter, and onFormConfigLoaded fills it. A status helper over the scroll view
 * covers the loading and error states and offers a retry. Values for selection fields return
 * through onActivityResult with request code 3, and picked image paths are appended to the
 * adapter's data list. Submitting checks required fields, splits the values into text and image
 * maps by form type and hands them with typeId to the presenter, whose callbacks drive the
 * progress dialog.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.android.common.helper.PhotoPickHelper;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.adapter.IssueConfigListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.popup.StatusViewHelper;
import app.presenter.IssueFormPresenter;
import app.price.ActivityUtils;
import app.util2.ProgressDialogManager;

import java.util.HashMap;
import java.util.List;

/**
 * 问题反馈
 */

public class SubmitIssueActivity extends BaseTitleActivity<IssueFormPresenter> implements IssueFormPresenter.IssueFormView {

    public IssueConfigListAdapter configAdapter;
    public GridImageAdapter imageAdapter;
    public PhotoPickHelper mediaPicker;
    /**
     * Feedback type id from the Intent, passed to both the presenter constructor and submitIssue.
     */
    public String typeId;
    public String title;
    public StatusViewHelper scrollHelper;

    @BindView(R.id.view_scroll)
    public ScrollView mViewScroll;
    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;
    @BindView(R.id.view_recycler)
    public RecyclerView mViewRecycler;


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_issue;
    }

    @Override
    public void getIntentData() {
        // Both extras stay null when absent. A null or empty title keeps the default title in
        // onCreate.
        typeId = getIntent().getStringExtra("KEY_TYPE_ID");
        title = getIntent().getStringExtra("KEY_TITLE");
    }

    public final void initView() {
        //关闭标题栏阴影
        setTitleBarShadow(false);
        //状态帮助类
        scrollHelper = new StatusViewHelper(mViewScroll);
        //加载配置信息
        presenter.loadIssueFormConfig();
        //修改recyclerview 解决嵌套scrollview滚动冲突问题
        mViewRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mViewRecycler.setLayoutManager(layoutManager);
        configAdapter = new IssueConfigListAdapter(this);
        mViewRecycler.setAdapter(configAdapter);
        //初始化图片资源
        imageAdapter = new GridImageAdapter(SubmitIssueActivity.this, () -> SubmitIssueActivity.this.openImagePicker());
        // The image adapter is given the config adapter's data list, which is the same list the
        // picker callback below appends paths to.
        imageAdapter.setData(configAdapter.getData());
        imageAdapter.setMaxCount(9);
        //选择图片或者拍摄图片
        mediaPicker = new PhotoPickHelper(false, new PhotoPickHelper.PhotoPickCallback() {
            @Override
            public void onPhotoPicked(String imagePath) {
                configAdapter.getData().add(imagePath);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public IssueFormPresenter createPresenter() {
        // typeId is read when the presenter is built, so getIntentData must already have run for
        // it to be set.
        return new IssueFormPresenter(this, typeId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(title)) {
            setTitle2(title);
        }
        initView();
    }


    @Override
    public void onLoadingStarted() {
        if (scrollHelper != null) {
            scrollHelper.showEmpty();
        }
    }

    @Override
    public void onFormConfigLoaded(List<IssueConfigInfo> configInfos) {
        // Drops results that arrive after the activity is gone, so no view or adapter is touched
        // on a dead screen.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (scrollHelper != null) {
            scrollHelper.dismiss();
        }
        if (configAdapter != null) {
            configAdapter.setDatas(configInfos);
            configAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFormConfigFailed() {
        if (scrollHelper != null) {
            // The retry goes through reloadConfig, which repeats the load started in initView.
            scrollHelper.showError(v -> SubmitIssueActivity.this.reloadConfig(v));
        }
    }

    @Override
    public void onSubmitStarted() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onIssueSubmitted() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onIssueSubmitFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored, including picker results.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Code 3 carries a selection. Its title and value are stored under whatever key the
            // adapter reports as current.
            case 3:
                IssueSelectInfo info = data.getParcelableExtra("KEY_SELECT_VAL");
                if (info != null) {
                    configAdapter.setSelectValue(configAdapter.getCurrentKey(), info.getTitle(), info.getVal());
                }
                break;
            default:
                mediaPicker.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交按钮
                HashMap<String, String> textMap = new HashMap<>();
                HashMap<String, String> imageMap = new HashMap<>();
                //获取所有键 然后根据key取出Config Info对象 然后根据key取出记录的值 判空
                //再根据Config Info的formtype将它们分成两类 文本和图片 再根据key value 添加进两个map 分别是要提交的文本和图片资源
                for (String key : configAdapter.getKeys()) {
                    IssueConfigInfo info = configAdapter.getConfigMap().get(key);
                    if (info == null) continue;
                    String value = configAdapter.getValue(key);
                    if (TextUtils.isEmpty(value) && info.isRequired()) {
                        showToast(info.getPlaceholder());
                        return;
                    }
                    if (TextUtils.equals(info.getFormType(), "image")) {
                        imageMap.put(key, value);
                    } else {
                        textMap.put(key, value);
                    }
                }
                presenter.submitIssue(typeId, textMap, imageMap);
                break;
        }
    }

    private void openImagePicker() {
        mediaPicker.showPickerDialog();
    }

    private void reloadConfig(View v) {
        //加载配置信息
        presenter.loadIssueFormConfig();
    }
}
