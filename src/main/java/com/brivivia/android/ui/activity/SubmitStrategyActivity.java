/*
 * Screen for writing a guide post with a title, body text and up to nine attached images. initView
 * sets up a three-column image grid whose add tile opens the photo picker. Each picked path is
 * appended to imagePaths and the grid is refreshed; picker results arrive through
 * onActivityResult. Submitting checks the title and body, then passes them with imagePaths and
 * contentId to the presenter, whose callbacks drive the progress dialog, the success broadcasts
 * and closing the screen. Both back routes share one discard check.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.helper.PhotoPickHelper;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import java.util.ArrayList;
import java.util.List;

import app.util2.ProgressDialogManager;

import app.ui.AppHelper;

import util.LocalBroadcaster;

import app.ui.dialog.TipDialog;

import app.presenter.CommentEditPresenter;

import app.context.SdkContext;

import model.CommentTemplateResult;

/**
 * 描述：提交攻略
 */

public class SubmitStrategyActivity extends BaseTitleActivity<CommentEditPresenter> implements CommentEditPresenter.CommentEditView {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_title)
    public EditText mEtTitle;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;

    public PhotoPickHelper imageSelector;
    public GridImageAdapter imageAdapter;

    /**
     * Paths of chosen images. The picker callback appends to this list and it is sent with the
     * comment; it starts empty, so a post without images is allowed.
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * Read from the intent in getIntentData under contentIdKey and passed to sendComment.
     */
    public String contentId;

    public static String contentIdKey = "KEY_CONTENT_ID";

    @Override
    public CommentEditPresenter createPresenter() {
        return new CommentEditPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_strategy;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    /**
     * The toolbar back button and the system back key both go through confirmDiscard, so neither
     * closes a non-empty draft without asking.
     */
    @Override
    public void onBackClick() {
        confirmDiscard();
    }

    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    /**
     * Text in either field is enough to ask first; for example, a title with an empty body still
     * shows the dialog. The null checks let this run even after the view fields are cleared.
     */
    public final void confirmDiscard() {
        if ((mEtTitle != null && !TextUtils.isEmpty(mEtTitle.getText().toString()))
                || (mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString()))) {
            TipDialog dialog = new TipDialog(this, "你有未提交的内容，确认放弃吗？");
            dialog.setNegativeText("再想想");
            dialog.setPositiveButton("放弃吧", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            contentId = intent.getStringExtra(contentIdKey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        setRightAction(true, "取消");

        // Three columns with 5 dp gaps, converted to pixels for the divider.
        GridLayoutManager manager = new GridLayoutManager(SdkContext.getAppContext(), 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridDivider(AppHelper.dpToPx(5.0f), AppHelper.dpToPx(5.0f)));
        // The add-tile listener opens the picker dialog, and setSelectMax caps the grid at nine
        // images.
        imageAdapter = new GridImageAdapter(this, new GridImageAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                openImagePicker();
            }
        });
        imageAdapter.setList(imagePaths);
        imageAdapter.setSelectMax(9);


        mRecyclerView.setAdapter(imageAdapter);

        // Each picked photo path is appended and the whole grid is redrawn, because the position
        // of the new item is not tracked.
        imageSelector = new PhotoPickHelper(false, new PhotoPickHelper.PhotoPickCallback() {

            @Override
            public void onPhotoPicked(String path) {
                imagePaths.add(path);
                imageAdapter.notifyDataSetChanged();
            }
        });

        setTitle2("写攻略");
        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        // Disabled until the body has text. The title is not watched and is checked only on click.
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
                mTvTitleTextSubmit.setEnabled(editable.length() > 0);
            }
        });

        showTitleDivider(false);
    }

    /**
     * Every result is forwarded to the picker helper so it can handle the requests it started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        imageSelector.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_text_submit:
                // The title is checked before the body, so only the first missing field is
                // reported.
                String title = mEtTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    showToast("标题不可为空");
                } else {
                    String content = mEtContent.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("内容不可为空");
                    } else {
                        presenter.sendComment(4, contentId, "", title, content, imagePaths, 0.0f);
                    }
                }

                break;
            default:
                break;
        }
    }

    private void openImagePicker() {
        imageSelector.showPickerDialog();
    }

    @Override
    public void onCommentStart() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onCommentSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("发表成功");
        //发起通知
        LocalBroadcaster.sendBroadcast(new Intent(Actions.SEND_COMMENT_SUCCESS));
        LocalBroadcaster.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
        finish();
    }

    /**
     * Failure only hides the progress dialog, which leaves the title, body and images in place for
     * another try.
     */
    @Override
    public void onCommentFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    /**
     * Required by the view interface; template results are ignored on this screen.
     */
    @Override
    public void onTemplateLoaded(CommentTemplateResult result) {
    }
}
