/*
 * Uploads a new avatar. uploadAvatar compresses the chosen image to a JPEG under the temp image
 * path and hands the resulting file name to HeadImageUploader. The BUS_UPLOAD_HEAD_IMG reply,
 * registered in the constructor, shows a toast and tells the view on success.
 */
package app.presenter;

import android.graphics.Bitmap;

import app.api.HeadImageUploader;
import app.ui.ImageCacheConfig;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;
import util.BitmapUtils;
import util.EventBus;
import toast.ToastUtils;

/**
 * 上传头像
 *
 */
public class AvatarUploadBus extends BasePresenter<AvatarUploadBus.AvatarUploadView> {

    public AvatarUploadBus(AvatarUploadView view) {
        super(view);

        EventBus.register(this, "BUS_UPLOAD_HEAD_IMG");
    }

    /**
     * 头像上传界面
     */
    public interface AvatarUploadView {
        void onAvatarUploaded();
    }

    @Override
    public void onEvent(String action, Object... params) {
        super.onEvent(action, params);
        if ("BUS_UPLOAD_HEAD_IMG".equals(action)) {
            ParseResult result = ResultHelper2.parse(params);
            if (result.isSuccess()) {
                ToastUtils.show("头像上传成功");
                view.onAvatarUploaded();
            } else {
                // On failure only the server message is toasted; the view is not called.
                ToastUtils.show(result.getMessage());
            }
        }
    }

    public void uploadAvatar(String imagePath) {
        final String fileName = BitmapUtils.compress(imagePath, ImageCacheConfig.tempImagePath, Bitmap.CompressFormat.JPEG, true);

        HeadImageUploader.publishHeadImageUpload(fileName);
    }
}
