/*
 * Uploads images to the server one file per request under code 10613 and collects the returned
 * image URLs. uploadImages walks a list and keeps entries that already start with http as they
 * are. It compresses every other entry to JPEG, uploads it, and wraps the overall outcome in an
 * UploadResult. CommentApi calls uploadImages, while IssueApi calls uploadImageOrPath directly and
 * reuses UploadResult.
 */
package app.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.ImageInfo;

import app.ui.ImageCacheConfig;

import app.manager.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ApiCall.ResponseBuilder;
import net.ApiRequest;
import net.ApiResult;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import util.BitmapUtils;
import utils.FileUtils;

public class ImageUploader {

    /**
     * On failure, urls stays null and message holds the reason. On success, message stays empty
     * and urls may be null, which callers read as no images.
     */
    public static class UploadResult {
        public boolean success = false;
        public String message = "";
        public List<String> urls = null;

        public static UploadResult failure(String errorMessage) {
            UploadResult result = new UploadResult();
            result.success = false;
            result.message = errorMessage;
            return result;
        }

        public static UploadResult success(List<String> urls) {
            UploadResult result = new UploadResult();
            result.success = true;
            result.urls = urls;
            return result;
        }
    }

    /**
     * 在子线程调用
     * 上传图片
     * */
    public static ApiResult uploadImage(String imagePath) {
        // The part is sent under the field name file, with the file's own name and a media type
        // derived from its path. The reply is parsed as ImageInfo.
        File imageFile = new File(imagePath);
        String fileName = FileUtils.getFileName(imageFile.getAbsolutePath());
        // 图片文件的 MediaType
        MediaType imageType = MediaType.parse(FileUtils.getMimeType(imageFile.getAbsolutePath()));

        // 包装为 RequestBody
        RequestBody imageFileBody = RequestBody.create(imageType, imageFile);
        // 构建 MultiPart Body
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, imageFileBody)
                .build();

        ApiRequest apiRequest = RequestManager
                .newBuilder()
                .post()
                .setCode(10613)
                .setBody(multipartBody)
                .build();

        return new ResponseBuilder()
                .setRequest(apiRequest)
                .addClass(10613, ImageInfo.class)
                .create()
                .execute();
    }

    /**
     * 在子线程调用
     * 转为 JPEG 后上传单张图片
     * */
    public static ApiResult uploadImageOrPath(String imagePathOrBase64) {
        // The compressed copy is written under ImageCacheConfig.tempImagePath, and the path
        // returned by compress, not the input, is what gets uploaded.
        String uploadPath = BitmapUtils.compress(
                imagePathOrBase64,
                ImageCacheConfig.tempImagePath,
                Bitmap.CompressFormat.JPEG,
                true);
        return uploadImage(uploadPath);
    }


    /**
     * 在子线程调用
     * 上传图片
     * 上传失败，返回上传失败提示
     * */
    public static UploadResult uploadImages(List<String> pathList) {
        // Having no images counts as success with null urls.
        if (pathList == null || pathList.size() == 0) {
            return UploadResult.success(null);
        }

        List<String> urls = new ArrayList<>();

        for (String imageOrPath: pathList) {
            // Entries starting with http are kept unchanged, so one list can mix existing URLs
            // with new local files. A null entry throws at startsWith.
            if (imageOrPath.startsWith("http")) { // 不需要上传
                urls.add(imageOrPath);
            } else {
                ApiResult apiResult = uploadImageOrPath(imageOrPath);
                // The first failing upload ends the whole call, and any URLs gathered so far are
                // discarded. For a list holding one http URL followed by a local file that uploads
                // fine, urls holds that URL and then the new big-image URL, in input order.
                if (apiResult.isSuccess()) {
                    ImageInfo imageInfo = (ImageInfo) apiResult.getData();
                    // A successful upload that returns no big-image URL is also reported as a
                    // failure.
                    if (imageInfo == null || TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                        return UploadResult.failure("上传图片异常");
                    } else {
                        urls.add(imageInfo.getBigImageUrl());
                    }
                } else { // 失败
                    return UploadResult.failure(apiResult.getMessage());
                }
            }
        }
        return UploadResult.success(urls);
    }
}
