/*
 * Builds the personal page from a view binding. It shows the logged-in user's avatar, nickname and
 * account, or a login button when there is no session, and asks MineInfoReceiver for page info
 * both on creation and on each pull-to-refresh. Scrolling fades in a title bar over the first 60
 * dp and switches the settings icon and status bar between light and dark styles. One onClick
 * routes taps on the header, settings and menu rows, sending the user to login first where a
 * session is needed. The presenter calls onMineInfo to stop the refresh spinner and
 * onUserInfoChanged to redraw the user section.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppFragmentMockMineBinding;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;
import app.util2.ActivityNavigator;
import app.presenter.MineInfoReceiver;
import account.UserSession;
import toast.ToastUtils;
import app.price.ActivityUtils;
import app.price.SdkUtils;

/**
 * 个人页
 */
public class MockMineFragment extends BaseMvpFragment<MineInfoReceiver> implements MineInfoReceiver.MineInfoView, View.OnClickListener {

    /**
     * Status bar height in pixels, read once in onViewCreated and used to size the status spacer
     * and the title bar.
     */
    public int statusBarHeight;
    /**
     * Last vertical scroll offset reported by the scroll view; updateTitleAlpha turns it into
     * alpha.
     */
    public int scrollY;
    /**
     * Title bar opacity from 0 to 1, recomputed from scrollY on every scroll and on every return
     * to visibility.
     */
    public float alpha = 0;

    public AppFragmentMockMineBinding binding;

    public static MockMineFragment newInstance() {
        return new MockMineFragment();
    }

    @Override
    public View createView() {
        // binding must be set here, because onViewCreated and every callback below dereference it.
        binding = AppFragmentMockMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public MineInfoReceiver createPresenter() {
        return new MineInfoReceiver(this);
    }

    @Override
    @OnClick(value = {R.id.iv_head, R.id.iv_setting, R.id.iv_edit,
            R.id.layout_gift, R.id.layout_voucher, R.id.layout_jinbi, R.id.layout_user_agreement, R.id.layout_user_feedback, R.id.alpha_button_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.iv_edit:
                // Head and edit share this branch: without a session they open login and return
                // early, otherwise they open UserInfoActivity.
                if (!UserSession.isLoggedIn()) {
                    ActivityNavigator.openLogin();
                    return;
                }
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.iv_setting:
                ActivityNavigator.openSettings();
                break;
            case R.id.layout_gift:
                ActivityNavigator.openMyGiftList();
                break;
            case R.id.layout_voucher:
                ActivityNavigator.openCoupons();
                break;
            case R.id.layout_jinbi:
                // Unlike the head branch, this one shows a toast before opening login.
                if (!UserSession.isLoggedIn()) {
                    ToastUtils.show("请先登录");
                    ActivityNavigator.openLogin();
                    return;
                }
                ActivityNavigator.openCharge2();
                break;
            case R.id.layout_user_agreement:
                // Opens the privacy URL from the SDK global config in a web page without a title;
                // no login is needed.
                ActivityNavigator.openWebUrlNoTitle(SdkGlobalConfig.getInstance().getPrivacyUrl());
                break;
            case R.id.layout_user_feedback:
                if (!UserSession.isLoggedIn()) {
                    ActivityNavigator.openLogin();
                    return;
                }

                // Opens the service question list with the fixed arguments 7 and "盒子问题", and only
                // after the login check above.
                ActivityNavigator.openServiceQuestions(7, "盒子问题");
                break;
            case R.id.alpha_button_login:
                ActivityNavigator.openLogin();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user section is filled from the local session right away. loadMineInfo asks the
        // presenter for page info, and its reply arrives later in onMineInfo.
        loadUserInfo();
        presenter.loadMineInfo();

        statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        binding.statusView.getLayoutParams().height = statusBarHeight;
        // The title bar covers the status bar plus 48 dp, so its 48 dp of content sit below the
        // status bar.
        binding.titleBarLayout.getLayoutParams().height = statusBarHeight + SdkUtils.dpToPx(48f);
        // Every scroll change is forwarded to onScrollChanged, which keeps only the new vertical
        // offset.
        binding.scrollView.setOnScrollChangeListener((CanListenScrollNestedScrollView.ScrollChangeListener) (nestedScrollView, newX, newY, oldX, oldY) ->
                onScrollChanged(nestedScrollView, newX, newY, oldX, oldY));

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        // Pull-to-refresh reloads only the page info. The spinner stays on until onMineInfo turns
        // it off.
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar belongs to the whole activity window, so it is set again from this page's
        // scroll state when the page becomes visible. binding and activity are checked because
        // this hint can arrive before the view exists or when no activity is attached.
        if (isVisibleToUser && binding != null && getActivity() != null) {
            updateTitleAlpha();
        }
    }

    private void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = scrollY;
        updateTitleAlpha();
    }

    private void onRefresh() {
        presenter.loadMineInfo();
    }

    public final void updateTitleAlpha() {
        int defaultAlphaHeight = AppHelper.dpToPx(60.0F);
        // The fade runs over 60 dp of scrolling and is capped at 1. For example, on a screen where
        // 60 dp is 180 px, scrollY 90 gives 0.5 and scrollY 400 gives 1.
        alpha = scrollY * 1.0f / defaultAlphaHeight;
        if (alpha > 1) {
            alpha = 1;
        }

        if (binding.titleBarDividerView != null) {
            // The divider shows only once the title bar is fully opaque.
            binding.titleBarDividerView.setVisibility(alpha == 1 ? View.VISIBLE : View.GONE);
        }

        binding.mineTitleText.setAlpha(alpha);
        binding.backgroundView.setAlpha(alpha);
        // The black setting icon is used above alpha 0.5, and the light one at 0.5 and below.
        binding.settingIcon.setImageResource(alpha > 0.5 ? R.drawable.app_ic_mine_setting_black : R.drawable.app_ic_mine_setting);

        // The icon's alpha dips around the image swap. It falls from 1 at alpha 0 toward 0.25 just
        // below 0.5, then rises from 0.25 at 0.5 to 1 at alpha 1, so the swap happens near the
        // icon's faintest point.
        if (alpha < 0.5) {
            binding.settingIcon.setAlpha((float) (1 - alpha * 1.5));
        } else {
            binding.settingIcon.setAlpha((float) (0.25 + (alpha - 0.5) * 1.5));
        }

        // From alpha 0.5 upward the status bar gets the dark-styled setting; below 0.5 it gets the
        // light-styled one.
        setStatusBarDark(alpha >= 0.5);
    }

    /**
     * true sets a white status bar with the light-status-bar flag, which makes the system draw
     * dark status icons. false sets a black bar and replaces all flags with
     * SYSTEM_UI_FLAG_IMMERSIVE, which removes the light flag. An attached activity is required,
     * because getActivity() is used without a check.
     */
    public final void setStatusBarDark(boolean isDark) {
        if (isDark) {
            ActivityUtils.setStatusBarColor(R.color.ppx_view_white, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            ActivityUtils.setStatusBarColor(R.color.ppx_view_black, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    /**
     * Reads everything from UserSession at call time. With no session, it resets the avatar to the
     * default and shows the login button instead of the user details.
     */
    public final void loadUserInfo() {
        if (UserSession.isLoggedIn()) {
            // Glide loads the avatar as a center-cropped bitmap and shows the default head image
            // while loading and on failure. with(this) ties the request to this fragment's
            // lifecycle.
            Glide.with(this)
                    .asBitmap()
                    .load(UserSession.getAvatarUrl())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .centerCrop()
                    .into(binding.headImage);
            binding.nicknameText.setText(UserSession.getNickName());
            binding.accountText.setText("账号：" + UserSession.getAccount());

            binding.loginButton.setVisibility(View.GONE);
            binding.userInfoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.headImage.setImageResource(R.drawable.app_ic_head_default);
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.userInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMineInfo(MineConfigResp info) {
        // A reply can arrive after the user has left the page, so nothing is touched when there is
        // no activity, the activity is finishing, or the fragment is detached.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        // Only the refresh spinner is updated from this reply.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onUserInfoChanged() {
        // Same guard as onMineInfo, then the user section is redrawn from the current session.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        loadUserInfo();
    }
}
