/*
 * Shows the daily sign-in page: a pull-to-refresh screen whose header banner and rules link come
 * from the presenter's SignInPage, with a sign-in fragment and a recommended-games fragment added
 * into the layout. onCreate sizes the status-bar and title areas, hooks scrolling to
 * updateTitleBar, and then calls initView and initFragments. onResume calls refreshData, which
 * starts the spinner and asks both fragments to reload; the onInfoLoaded and onRefreshFinished
 * callbacks stop the spinner. Clicks on the rule and record rows reach onClick through the
 * generated view binding.
 */
package com.brivivia.android.ui2.sign;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivitySignCenterBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;

import app.analytics.EventTracker;
import app.price.ActivityUtils;
import app.price.SdkUtils;
import app.ui.AppHelper;
import app.util2.ActivityNavigator;
import account.UserSession;

import signin.SignInPage;

import toast.ToastUtils;

import presenter.SignCenterPresenter;

public class SignCenterActivity extends BaseTitleActivity<SignCenterPresenter>
        implements SignCenterPresenter.SignCenterView {
    /**
     * Held so refreshData can reach the fragment; after the activity is recreated it stays null
     * until initFragments finds the restored instance by signInTag.
     */
    public DaySignFragment signInFragment = null;

    // 推荐游戏列表
    public SignRecGameListFragment recGameFragment;
    public final String recGameTag = "FRAGMENT_TODAY_REC_GAME_TAG";
    public final String signInTag = "FRAGMENT_SIGN_IN_TAG";

    public int statusBarHeight;
    public Drawable titleBackground;

    public AppActivitySignCenterBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivitySignCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public String rulesUrl;

    @Override
    public void onInfoLoaded(SignInPage info) {
        // The result may arrive after the activity has finished; returning then avoids Glide and
        // view work on a dead screen.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }

        rulesUrl = info.getRule();
        if (!TextUtils.isEmpty(info.getBanner())) {
            Glide.with(this).load(info.getBanner()).diskCacheStrategy(ImageOptions.DEFAULT)
                    .into(binding.ivBg);
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    public final void initFragments() {
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // If the tag is absent, a new fragment is created and queued. If it is present, as after
        // recreation, and the field is null, the field is pointed at the existing instance
        // instead, with an instanceof check before the cast.
        if (fragmentManager.findFragmentByTag(recGameTag) == null) {
            recGameFragment = SignRecGameListFragment.newInstance();
            transaction.add(R.id.frame_recommend_game, recGameFragment, recGameTag);
        } else if (recGameFragment == null) {
            if (fragmentManager.findFragmentByTag(recGameTag) instanceof SignRecGameListFragment) {
                recGameFragment = (SignRecGameListFragment) fragmentManager.findFragmentByTag(recGameTag);
            }
        }

        if (fragmentManager.findFragmentByTag(signInTag) == null) {
            signInFragment = DaySignFragment.newInstance(false);
            transaction.add(R.id.layout_sign_in, signInFragment, signInTag);
        } else if (signInFragment == null) {
            if (fragmentManager.findFragmentByTag(signInTag) instanceof DaySignFragment) {
                signInFragment = (DaySignFragment) fragmentManager.findFragmentByTag(signInTag);
            }
        }

        // commitAllowingStateLoss does not throw if the state has already been saved, and the
        // queued adds are applied asynchronously rather than before this method returns.
        transaction.commitAllowingStateLoss();
    }

    public final void refreshData() {
        // Turns the spinner on for both manual pulls and onResume; it stays on until onInfoLoaded
        // or onRefreshFinished clears it. A fragment field that is still null is skipped.
        binding.swipeRefreshLayout.setRefreshing(true);
        if (signInFragment != null) {
            signInFragment.reload();
        }

        if (recGameFragment != null) {
            recGameFragment.refreshData();
        }
    }

    /**
     * 初始化View
     */
    public final void initView() {
        // 刷新
        binding.swipeRefreshLayout.setProgressViewEndTarget(false, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The spinner slides from offset 0 to 250, and a pull of 100 triggers the listener, which
        // runs refreshData.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.trackSignInPageShow();
        ActivityUtils.setStatusBarTransparent(true, this);
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // The status bar was just made transparent, so these two spacers reserve its height; the
        // title bar gets that height plus 49 dp.
        binding.viewOccupy.getLayoutParams().height = statusBarHeight;
        binding.viewStatus.getLayoutParams().height = statusBarHeight;
        binding.layoutTitle.getLayoutParams().height = statusBarHeight + SdkUtils.dpToPx(49f);
        // The header picture (the banner, when the server gives one) lies behind the bar's back icon, tinted white at the top,
        // and 8dp below the bar, so it stays behind the icon's word until the icon turns dark.
        binding.ivBg.getLayoutParams().height = binding.layoutTitle.getLayoutParams().height + SdkUtils.dpToPx(8);
        contentContainer.setBackgroundResource(android.R.color.transparent);
        // mutate gives this drawable its own state, so the alpha set in updateTitleBar does not
        // change other uses of the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.layoutTitle.setBackground(titleBackground);
        // On each scroll the title bar fades, and the refresh layout is told whether the scroll
        // view has left the top (scrollY > 0).
        binding.viewScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            updateTitleBar(scrollY);
            binding.swipeRefreshLayout.setCanChildScrollUp(scrollY > 0);
        });
        setTitle2("每日签到");
        updateTitleBar(0);
        initView();
        initFragments();
    }

    public final void updateTitleBar(float scrollY) {
        if (scrollY == 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        // Bar opacity grows linearly over the first 73 dp of scroll and then stays full. For
        // example, if 73 dp is 219 px, scrollY 110 gives 110/219 ≈ 0.502 and alpha (int)(255 ×
        // 0.502) = 128; the title is then visible and the icon tint is removed.
        float alphaPercent = Math.min(1, scrollY / AppHelper.dpToPx(73.0F));
        int alpha = (int) Math.min(255, 255 * alphaPercent);
        Drawable background = binding.layoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }

        // At the top the back icon is tinted white to stand out over the banner. Once the bar is a
        // third opaque, its tint is removed: its dark shape reads from there on.
        if (alphaPercent < 0.35f) {
            ImageViewCompat.setImageTintList(leftIcon,
                    ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(leftIcon, null);
        }

        // At the top alphaPercent is 0, so the title's alpha is reset to 1 with white text, though
        // it is GONE there. Past the top the title fades in with the bar, using the title color.
        titleView.setAlpha(alphaPercent);
        if (alphaPercent == 0) {
            titleView.setTextColor(Color.WHITE);
            titleView.setAlpha(1f);
        } else {
            titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
    }

    @Override
    public void onRefreshFinished() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_rule) {
            if (TextUtils.isEmpty(rulesUrl)) {
                return;
            }
            ActivityNavigator.openSignRule(rulesUrl);
        } else if (id == R.id.layout_record) {
            // Viewing records needs a logged-in user; otherwise a toast is shown and the login
            // page opens instead.
            if (!UserSession.isLogin()) {
                ToastUtils.showToast("请先登录");
                ActivityNavigator.openLogin();
                return;
            }
            ActivityNavigator.openSignRecord();
        }
    }

    @Override
    public SignCenterPresenter createPresenter() {
        return new SignCenterPresenter(this);
    }

    public void setRecGameVisible(boolean visible) {
        binding.layoutRecommendGame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
