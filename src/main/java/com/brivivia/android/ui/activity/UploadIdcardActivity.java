/*
 * Lets the user pick the front (portrait) and back (emblem) sides of an identity card, previews
 * them, and uploads both through ImageUploadPresenter. Images passed in under "KEY_ID_IMG" are
 * only shown as previews. pickingHead tells the shared picker callback which side the next chosen
 * path belongs to. Before uploading, the screen checks that both sides are chosen and sends them
 * front first, with a progress dialog shown meanwhile. On success it returns the presenter's image
 * list under the same key and closes.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.PhotoPickHelper;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.util2.ProgressDialogManager;
import app.presenter.ImageUploadPresenter;

/**
 * app 上传身份证页面
 */
public class UploadIdcardActivity extends BaseTitleActivity<ImageUploadPresenter> implements ImageUploadPresenter.ImageUploadView {

    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.layout_head)
    public RelativeLayout mLayoutHead;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.layout_back)
    public RelativeLayout mLayoutBack;
    @BindView(R.id.btn_upload)
    public AlphaButton mBtnUpload;
    @BindView(R.id.tv_head_tips)
    public TextView mTvHeadTips;
    @BindView(R.id.tv_back_tips)
    public TextView mTvBackTips;

    public PhotoPickHelper imagePicker;

    public List<String> idcardImages;
    /**
     * True while the front side is being picked; set before each picker dialog opens and read when
     * a path comes back.
     */
    public boolean pickingHead;
    public String headImagePath;
    public String backImagePath;
    /**
     * Built fresh on each upload, with the front at index 0 and the back at index 1.
     */
    public List<String> selectedImages;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_upload_iccard;
    }

    @Override
    public void getIntentData() {
        idcardImages = getIntent().getStringArrayListExtra("KEY_ID_IMG");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("上传身份证照片");
        initView();
    }

    public final void initView() {
        // Needs at least two entries, with index 0 as the front and index 1 as the back; a shorter
        // or missing list shows no preview.
        if (idcardImages != null && idcardImages.size() > 1) {
            headImagePath = idcardImages.get(0);
            backImagePath = idcardImages.get(1);
            updateImagePreviews();
        }
        // 已有图片只做预览，上传前需重新选择
        headImagePath = null;
        backImagePath = null;
        imagePicker = new PhotoPickHelper(false, new PhotoPickHelper.PhotoPickCallback() {
            @Override
            public void onPhotoPicked(String imagePath) {
                // Only stores the path; the preview is drawn by updateImagePreviews from
                // onActivityResult.
                if (pickingHead) {
                    headImagePath = imagePath;
                } else {
                    backImagePath = imagePath;
                }
            }
        });
    }

    @OnClick({R.id.layout_head, R.id.layout_back, R.id.btn_upload})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_head) {
            pickingHead = true;
            imagePicker.showPickerDialog();
        } else if (id == R.id.layout_back) {
            pickingHead = false;
            imagePicker.showPickerDialog();
        } else if (id == R.id.btn_upload) {
            // The front is checked first, so with both sides missing only the front-side toast
            // shows.
            if (TextUtils.isEmpty(headImagePath)) {
                showToast("请选择身份证人像面");
                return;
            }
            if (TextUtils.isEmpty(backImagePath)) {
                showToast("请选择身份证国徽面");
                return;
            }
            selectedImages = new ArrayList<>();
            selectedImages.add(headImagePath);
            selectedImages.add(backImagePath);
            // 开始上传
            mPresenter.uploadImages(selectedImages);
        }
    }

    /**
     * Null paths leave the current preview alone, so clearing the paths after the start-up preview
     * doesn't hide it.
     */
    public final void updateImagePreviews() {
        // 更新人像面预览
        if (headImagePath != null) {
            mIvHead.setVisibility(View.VISIBLE);
            mTvHeadTips.setVisibility(View.GONE);
            Glide.with(this).load(headImagePath).into(mIvHead);
        }

        // 更新国徽面预览
        if (backImagePath != null) {
            mIvBack.setVisibility(View.VISIBLE);
            mTvBackTips.setVisibility(View.GONE);
            Glide.with(this).load(backImagePath).into(mIvBack);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        imagePicker.onActivityResult(requestCode, resultCode, resultData);
        // Runs after the picker has handled the result, so any path stored by then is shown.
        updateImagePreviews();
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(this);
    }

    @Override
    public void showUploading() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onUploadSuccess(List<String> allImages) {
        ProgressDialogManager.getInstance().dismiss();
        showToast("上传成功");
        // 返回结果给上一页
        Intent result = new Intent();
        // Copied into an ArrayList for the intent extra, under the same key as the input, so the
        // caller reads it back the same way it passed it in.
        result.putStringArrayListExtra("KEY_ID_IMG", new ArrayList<>(allImages));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onUploadFailed() {
        // Only closes the progress dialog; the chosen paths stay, so upload can be pressed again.
        ProgressDialogManager.getInstance().dismiss();
    }
}
