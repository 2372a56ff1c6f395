package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityTransferGameDetailBinding;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import app.price.DeviceUtil;
import app.price.SdkUtils;
import app.ui.AppHelper;
import app.ui.PlayerHelper;
import app.ui.TextViewUtils;

import app.util2.ActivityNavigator;

import model.TransferDetail;

import app.presenter.TransferDetailPresenter;

/**
 * 转游游戏详情
 */
public class TransferGameDetailActivity extends BaseTitleActivity<TransferDetailPresenter> implements TransferDetailPresenter.TransferDetailView {

    public String appId;
    public String appName;

    /**
     * Opacity of the title bar, from 0 (page at top) to 1 (scrolled 50dp or more); the scroll
     * listener sets it and updateTitleBar applies it.
     */
    public float scrollAlpha = 0;
    public int statusBarHeight;

    public AppInfo appInfo;
    public StatusViewHelper statusHelper;

    public AppActivityTransferGameDetailBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityTransferGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // appId is sent to the presenter on load and on retry, and passed with appName to the
        // submit screen.
        appId = getIntent().getStringExtra("KEY_APP_ID");
        appName = getIntent().getStringExtra("KEY_APP_NAME");
    }

    public final void initView() {
        // This is a placeholder title until bindAppInfo replaces it with the name from the server.
        setTitle2(appName);

        DeviceUtil.setStatusBarTranslucent(true, this);
        statusBarHeight = DeviceUtil.getStatusBarHeight(this);
        // mutate() gives this drawable its own state, so the alpha changes in updateTitleBar do
        // not reach other users of the same color resource.
        Drawable mutateColor = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.topLayout.setBackgroundDrawable(mutateColor);
        findViewById(R.id.layout_titlebar).setBackgroundResource(android.R.color.transparent);
        // The bar is drawn under the translucent status bar, so its height is the 49dp bar plus
        // the status bar height.
        binding.topLayout.getLayoutParams().height = SdkUtils.dpToPx(49) + statusBarHeight;
        titleView.setWidth(SdkUtils.getScreenPixels()[0] / 2);
        titleView.setGravity(Gravity.CENTER);

        // Created before the request below, because the loading, error and success callbacks all
        // use statusHelper.
        statusHelper = new StatusViewHelper(binding.scrollView);
        binding.scrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int maxScrollY = AppHelper.dpToPx(50);
                // Maps the scroll offset onto 0..1 over 50dp, clamped at 1. For example, if 50dp
                // is 150px, scrollY 75 gives 0.5 and scrollY 300 gives 2, which is clamped to 1.
                scrollAlpha = (float) scrollY * 1 / maxScrollY;
                if (scrollAlpha > 1) {
                    scrollAlpha = 1;
                }
                updateTitleBar();
            }
        });

        presenter.requestTransferDetail(appId);
    }

    public final void bindAppInfo() {
        // Does nothing until onTransferDetail has stored a non-null appInfo.
        if (appInfo == null) {
            return;
        }
        setTitle2(appInfo.getAppName());
        // The video view is kept only when getMediaThumbH is non-empty. It plays at once only if
        // there is also a media source and PlayerHelper allows autoplay.
        if (!TextUtils.isEmpty(appInfo.getMediaThumbH())) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(appInfo.getMediaSource());
            imageInfo.setMediaHeight(appInfo.getMediaHeight());
            imageInfo.setMediaWidth(appInfo.getMediaWidth());
            imageInfo.setMediaThumbH(appInfo.getMediaThumbH());
            imageInfo.setMediaThumbL(appInfo.getMediaThumbL());
            binding.videoView.setImageInfo(imageInfo);
            binding.videoView.setOnPlayerLintener(PlayerHelper::onPlayerEvent);
            if (!TextUtils.isEmpty(appInfo.getMediaSource())
                    && PlayerHelper.canAutoPlay()) {
                binding.videoView.startPlay();
            }
        } else {
            binding.videoView.setVisibility(View.GONE);
        }

        Glide.with(this).load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.gameIcon);
        binding.gameName.setText(appInfo.getGameTitle());
        binding.tagInfosLayout.setTagInfos(appInfo.getTagList());
        TextViewUtils.setSuffixTag(binding.suffixTag, appInfo.getGameSuffixLabel());
        // Shows at most three rebate tags; a list of five is cut to subList(0, 3), and a null or
        // empty list hides the row.
        if (appInfo.getRebateTag() != null && appInfo.getRebateTag().size() > 0) {
            binding.tagsLayout.setVisibility(View.VISIBLE);
            int count = appInfo.getRebateTag().size();
            binding.tagsLayout.setTags(appInfo.getRebateTag().subList(0, count > 3 ? 3 : count));
        } else {
            binding.tagsLayout.setVisibility(View.GONE);
        }
        binding.gameType.setText(appInfo.getMargeName()+"");
        // The label is hidden when the name is null or empty, whatever text was set above.
        binding.gameType.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
        // The size label is hidden when the size is below 1.
        binding.fileSize.setVisibility(appInfo.getSize() < 1 ? View.GONE : View.VISIBLE);
        binding.fileSize.setText(""+AppHelper.formatMegabytes(appInfo.getSize()));
        TextViewUtils.bindScore(binding.score, binding.score, appInfo);

        binding.applyButton.setVisibility(View.VISIBLE);
    }

    public final void updateTitleBar() {
        // Without a thumbnail there is no video header, and the bar is left as it is.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getMediaThumbH())) {
            return;
        }

        Drawable drawable = binding.topLayout.getBackground();
        if (drawable != null) {
            // Scales opacity to the drawable's 0–255 range; scrollAlpha 0.5 gives 127.
            drawable.setAlpha((int) (255 * scrollAlpha));
        }
        // The title becomes visible only at full opacity; any partial scroll keeps it hidden.
        titleView.setAlpha(scrollAlpha == 1 ? 1f : 0);
        leftIcon.setImageResource(scrollAlpha == 0 ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);

        // At the top the bar is transparent over the video. Once scrolling starts, the
        // light-status-bar flag is set so the status icons stay readable on the white bar.
        if (scrollAlpha == 0) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 设置状态栏字体颜色
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @OnClick({R.id.btn_apply, R.id.btn_service})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_apply) {
            // Passes the app id and name from the intent, not from the loaded appInfo.
            ActivityNavigator.openSubmitTransferGame(appId, appName);

        } else if (id == R.id.btn_service) {
            ActivityNavigator.openServiceCenter2();

        }
    }

    @Override
    public TransferDetailPresenter createPresenter() {
        return new TransferDetailPresenter(this);
    }

    @Override
    public void showLoading() {
        statusHelper.showEmpty();
    }

    @Override
    public void onDetailFailed() {
        statusHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again and repeats the same request.
                statusHelper.showEmpty();
                presenter.requestTransferDetail(appId);
            }
        });
    }

    @Override
    public void onTransferDetail(TransferDetail result) {
        // Hides the loading or error state before binding the data.
        statusHelper.dismiss();

        appInfo = result.getAppInfo();
        bindAppInfo();
        // Runs after appInfo is set. Until then updateTitleBar returned early, so this applies the
        // current scrollAlpha to the bar.
        updateTitleBar();

        // Each HTML section is set only when it is non-empty; otherwise the view keeps its layout
        // text.
        if (!TextUtils.isEmpty(result.getRule())) {
            binding.rule.setText(Html.fromHtml(result.getRule()));
        }
        if (!TextUtils.isEmpty(result.getNotice())) {
            binding.notice.setText(Html.fromHtml(result.getNotice()));
        }
        if (!TextUtils.isEmpty(result.getCopyrightNotice())) {
            binding.copyrightNotice.setText(Html.fromHtml(result.getCopyrightNotice()));
        }
    }
}
