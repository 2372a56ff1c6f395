package upload;

import com.brivivia.sdk.common.entity.ImageInfo;

import app.api.ImageUploader;
import net.ApiResult;

/**
 * Uploads one image file with {@link ImageUploader#uploadImage(String)} (command 10613) and keeps
 * the outcome: whether it succeeded, the server message and the returned {@link ImageInfo}. Run it
 * off the main thread.
 */
public class UploadImageResult {
    private boolean success;
    private String message;
    private ImageInfo imageInfo;

    public UploadImageResult upload(String imagePath) {
        ApiResult result = ImageUploader.uploadImage(imagePath);
        success = result.isSuccess();
        message = result.getMessage();
        if (success) {
            imageInfo = result.getData();
        }
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }
}
