/*
 * Uploads a list of local images one after another on a background thread and reports the
 * collected image URLs to the view. The uploading flag turns a second call into a no-op while a
 * batch is running, and the result callback clears it. Each path is compressed to JPEG before
 * upload. A failing image toasts a message while the loop carries on with the remaining paths.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import mvp.BasePresenter;
import com.brivivia.sdk.common.entity.ImageInfo;
import app.popup.TaskRunner;
import app.ui.ImageCacheConfig;
import upload.UploadImageResult;
import util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片
 */

public class ImageUploadPresenter extends BasePresenter<ImageUploadPresenter.ImageUploadView> {
    /**
     * Set when a batch starts and cleared in onResult, so it guards against overlapping uploads.
     */
    public boolean uploading;

    public interface ImageUploadView {

    public void showUploading();

    void onUploadSuccess(List<String> urls);

    void onUploadFailed();
    }

    public ImageUploadPresenter(ImageUploadView view) {
        super(view);
    }

    public void uploadImages(final List<String> paths) {
        if (uploading) {
            return;
        }
        uploading = true;
        view.showUploading();
        // Filled by the background job and read by the callback; both anonymous classes share this
        // one list.
        final List<String> urls = new ArrayList<>();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<UploadImageResult>() {
            @Override
            public UploadImageResult call() {
                UploadImageResult result = null;
                for (String path : paths) {
                    // Each path is compressed through BitmapUtils, with
                    // ImageCacheConfig.tempImagePath as the target, before a new UploadImageResult
                    // uploads it.
                    result = new UploadImageResult().upload(BitmapUtils.compress(path, ImageCacheConfig.tempImagePath, Bitmap.CompressFormat.JPEG, true));
                    if (result.isSuccess()) {
                        ImageInfo info = result.getImageInfo();
                        if (info != null && !TextUtils.isEmpty(info.getBigImageUrl())) {
                            urls.add(info.getBigImageUrl());
                        } else {
                            showToast("上传图片异常");
                        }
                    } else {
                        showToast(result.getMessage());

                    }
                }
                // Returns only the last image's result, or null for an empty path list; the
                // callback works from urls instead.
                return result;
            }
        }, new TaskRunner.ResultCallback<UploadImageResult>() {
            @Override
            public void onResult(UploadImageResult uploadFileImageResult) {
                if (urls.size()>1) {

                        view.onUploadSuccess(urls);

                }else {
                    view.onUploadFailed();
                }
                // Cleared only after the view has been told the outcome, which re-enables
                // uploadImages.
                uploading = false;
            }
        });
    }
}
