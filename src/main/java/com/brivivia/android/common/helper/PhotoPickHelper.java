/*
 * Lets the user take a photo or pick one from the gallery, optionally crops it to a square, and
 * hands the resulting file path to a callback. showPickerDialog gets the needed permission through
 * PermissionHelper, then starts the camera (request code 1) or the gallery picker (request code 2)
 * from the current activity. That activity must pass its results to onActivityResult, which either
 * delivers the path or, when cropping is on, calls cropImage to start a crop with request code 3.
 * outputFile is shared across these steps: it holds the camera's target file and then the crop's
 * target file.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;

import java.io.File;

import toast.ToastUtils;

import app.ui.AppHelper;

import lifecycle.ActivityStack;

/**
 * 选择照片辅助类
 */
public class PhotoPickHelper {

    /**
     * Receives a file path; for a gallery pick without cropping it may be null when the result
     * carries no URI.
     */
    public interface PhotoPickCallback {
        // 获取到照片
        void onPhotoPicked(String aPath);
    }

    // 拍照或剪裁输出的图片文件
    public File outputFile;

    // 是否需要剪裁
    public boolean cropEnabled;

    // 选取后回调
    public PhotoPickCallback resultCallback;

    public PhotoPickHelper(boolean aCropEnabled, PhotoPickCallback aResultCallback) {
        cropEnabled = aCropEnabled;
        resultCallback = aResultCallback;
    }

    /**
     * 剪裁图片
     */
    public void cropImage(Uri aSrcImgPath) {
        // The crop is started from the current activity, so that activity must route its result
        // (code 3) back to onActivityResult.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // The camera's photo, handed on uncropped if no crop activity starts.
        File photoFile = outputFile;
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // On Android 7.0 and later the crop activity is granted read access to the source URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            cropIntent.setDataAndType(aSrcImgPath, "image/*");
            // The extras ask for a 1:1 crop scaled to 250 by 250 pixels and written to a file
            // instead of being returned in the intent.
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputX", 250);
            cropIntent.putExtra("outputY", 250);
            cropIntent.putExtra("return-data", false);
            // outputFile is replaced by a new crop target before starting, so the code 3 result
            // reads the cropped file, while photoFile keeps the camera file for the fallback.
            outputFile = AppHelper.createImageFile();
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
            activity.startActivityForResult(cropIntent, 3);
        } catch (Exception e) {
            // The camera file's own path is used when the source URI is that file's URI; any other
            // URI is resolved to a path, and a null path delivers nothing.
            e.printStackTrace();
            // No crop activity could start: the picked image goes on uncropped rather than being lost.
            String path = photoFile != null && AppHelper.getFileUri(activity, photoFile).equals(aSrcImgPath)
                    ? photoFile.getAbsolutePath() : AppHelper.getFilePathFromUri(aSrcImgPath);
            if (resultCallback != null && path != null) {
                resultCallback.onPhotoPicked(path);
            }
        }
    }

    /**
     * 结果回调
     */
    public void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
        // Cancelled or failed activities are ignored, so the callback is never called for them.
        if (aResultCode != Activity.RESULT_OK) {
            return;
        }

        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // Code 1 is the camera capture from showPickerDialog; the photo is already in outputFile,
        // which was set before launch.
        if (aRequestCode == 1) {
            // 拍照
            if (cropEnabled) {
                cropImage(AppHelper.getFileUri(activity, outputFile));
            } else if (resultCallback != null && outputFile != null) {
                resultCallback.onPhotoPicked(outputFile.getAbsolutePath());
            }
        } else if (aRequestCode == 2) {
            // 相册
            if (aData == null) {
                return;
            }
            if (cropEnabled) {
                Uri srcImageUri =  aData.getData();
                cropImage(srcImageUri);
            } else if (resultCallback != null) {
                String path = null;
                if (aData.getData() != null) {
                    if (aData.getData().toString().startsWith("file://")) {
                            path = aData.getData().getPath();
                    } else {
                        path = AppHelper.getFilePathFromUri(aData.getData());
                    }
                }
                resultCallback.onPhotoPicked(path);
            }
        } else if (aRequestCode == 3) {
            //裁剪图片返回
            if (resultCallback != null && outputFile != null) {
                resultCallback.onPhotoPicked(outputFile.getAbsolutePath());
            }
        }
    }

    /**
     * 显示选择照片对话框
     */
    public void showPickerDialog() {
        final Activity activity = ActivityStack.getInstance().getCurrentActivity();
        final ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(activity);
        dialog.setOnTakePhotoClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aV) {

                // The camera opens only inside the permission callback, which may run at once or
                // only after the system or rationale dialog.
                PermissionHelper.getInstance().requestCameraPermission(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean aGranted) {
                        if (aGranted) {
                            try {
                                // outputFile must be set before launch so the code 1 result knows
                                // where the camera wrote the photo.
                                outputFile = AppHelper.createImageFile();
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppHelper.getFileUri(activity, outputFile));
                                activity.startActivityForResult(takePictureIntent, 1);
                                // The picker dialog closes only once the intent has started; after
                                // a denial or an exception it stays open.
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.show("未得到相关权限，无法开启拍照功能！");
                        }
                    }
                });
            }
        });

        dialog.setOnPickAlbumClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aV) {
                // Gallery access needs only the storage group; a denial shows a toast and leaves
                // the dialog open.
                PermissionHelper.getInstance().requestStoragePermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean aGranted) {
                        if (aGranted) {
                            try {
                                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                activity.startActivityForResult(pickIntent, 2);
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.show("未得到相关权限，无法打开相册！");
                        }
                    }
                });
            }
        });

        dialog.setOnCancelClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aV) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
