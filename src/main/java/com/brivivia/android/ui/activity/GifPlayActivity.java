/*
 * Shows a GIF full screen, sized to fit the screen, and closes on tap. onCreate reads an ImageInfo
 * from the intent, may switch to landscape for wide GIFs, sizes the image view from the GIF's
 * stated width and height, and then calls loadGif. loadGif shows the cached copy if there is one.
 * Otherwise it downloads the GIF on a background task, copies it into the image cache under a name
 * built from the URL hash, and loads that file on the main thread. A failed download shows a toast
 * and closes the activity.
 */
package com.brivivia.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.ui.widget.LoadingView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.ExecutionException;

import app.popup.TaskRunner;

import app.price.ActivityUtils;

import app.ui.AppHelper;
import app.ui.ImageCacheConfig;

import utils.FileUtils;
import core.HashUtil;

public class GifPlayActivity extends BaseActivity {

    @BindView(R.id.iv_gif)
    public ImageView mIvGif;

    @BindView(R.id.loading_view)
    public LoadingView mLoadingView;

    public ImageInfo imageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_gif_play;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imageInfo = getIntent().getParcelableExtra("imageInfo");
        mIvGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without an imageInfo extra there is nothing to show, so the activity closes before any
        // sizing.
        if (imageInfo == null) {
            finish();
            return;
        }

        // gif宽大于高时，强制横屏显示
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // In portrait, a GIF wider than it is tall requests landscape and returns, skipping
            // sizing and loading in this pass.
            if (imageInfo.getGifH() < imageInfo.getGifW()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
        }

        // 加载gif图
        mLoadingView.setVisibility(View.VISIBLE);
        int[] screenSize = AppHelper.getScreenSize();
        int iVideoHeight = imageInfo.getGifH(), iVideoWidth = imageInfo.getGifW();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvGif.getLayoutParams();
        int screenW = screenSize[0], screenH = screenSize[1];

        // Cross-multiplying compares aspect ratios in integers. Screen 1080x1920, GIF 400x300:
        // 300*1080 = 324000 < 400*1920 = 768000, so width 1080 and height 300*1080/400 = 810. GIF
        // 300x600: 648000 is not below 576000, so height 1920 and width 1920*300/600 = 960. The
        // divisions truncate.
        if (iVideoHeight * screenW < iVideoWidth * screenH) {// gif比屏幕扁，按屏幕宽度铺满
            layoutParams.width = screenW;
            layoutParams.height = iVideoHeight * screenW / iVideoWidth;
        } else {// 否则按屏幕高度铺满
            // Only this branch also writes the fitted size back into imageInfo.
            imageInfo.setHeight(screenSize[1]);
            imageInfo.setWidth(screenSize[1] * iVideoWidth / iVideoHeight);
            layoutParams.width = screenSize[1] * iVideoWidth / iVideoHeight;
            layoutParams.height = screenSize[1];
        }
        loadGif();
    }

    public final void loadGif() {

        // The cache name is the hash of the GIF URL plus ".gif". The background task and the
        // delayed load rebuild the same path, so all three must stay in step.
        File cache = new File(ImageCacheConfig.imageCacheDir + HashUtil.hash(imageInfo.getGifUrl()) + ".gif");
        if (cache.exists()) {
            mLoadingView.setVisibility(View.GONE);
            Glide.with(this).load(cache).into(mIvGif);
            return;
        }
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    // 下载保存图片
                    String gifFileName = ImageCacheConfig.imageCacheDir
                            + HashUtil.hash(imageInfo.getGifUrl()) + ".gif";
                    // Integer.MIN_VALUE for both sizes is Glide's original-size value. get()
                    // blocks, so this must stay on the background task.
                    File gifFile = Glide.with(GifPlayActivity.this)
                            .download(imageInfo.getGifUrl())
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    File cacheFile = new File(gifFileName);
                    // 删除旧缓存
                    if (cacheFile.exists()) {
                        FileUtils.deleteFile(gifFileName);
                    }
                    if (gifFile != null && !cacheFile.exists()) { // 复制到缓存目录
                        FileUtils.copyFile(gifFile.getPath(), gifFileName);
                    }
                    return true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every exception ends here as false, which the callback turns into a toast and
                // finish.
                return false;
            }
        }, new TaskRunner.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The result can arrive after the activity is gone, so no view is touched then.
                if (!ActivityUtils.isActivityAlive(GifPlayActivity.this)) {
                    return;
                }

                if (!result) {
                    showToast("加载gif图片失败，请重试");
                    finish();
                } else {
                    // The load is deferred by 200 ms, and it checks again that the activity is
                    // alive and the cache file exists before Glide reads the file.
                    mIvGif.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingView.setVisibility(View.GONE);
                            File afterDownLoad = new File(ImageCacheConfig.imageCacheDir
                                    + HashUtil.hash(imageInfo.getGifUrl()) + ".gif");
                            if (ActivityUtils.isActivityAlive(GifPlayActivity.this) && afterDownLoad.exists()) {
                                Glide.with(GifPlayActivity.this).load(afterDownLoad).into(mIvGif);
                            }
                        }
                    }, 200);
                }
            }
        });
    }


}
