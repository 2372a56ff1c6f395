/*
 * Shows a user's medal wall: the user id comes from the intent, onCreate styles the title bar,
 * splits the header between owner and visitor, builds a two-tab pager and asks the presenter to
 * load the wall. The presenter answers through onUserMedalWallLoaded, which fills the medal count,
 * the beat section, the user header, the medal strip and the share button. initView and
 * setupViewPager both read binding and userId, so both must be set before onCreate calls them. The
 * pager and the tab indicator drive each other: swipes move the indicator, and indicator clicks go
 * through selectTab to the pager.
 */
package com.brivivia.android.ui2.medal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMedalWallBinding;
import com.brivivia.android.ui2.medal.bean.UserMedalWallInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import app.price.DeviceUtil;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;

import app.util2.ActivityNavigator;

import stat.StatReporter;

import util.StatusBarUtil;
import util.UserViewUtil;

import java.util.ArrayList;
import java.util.List;

import presenter.MedalWallPresenter;

import account.UserSession;

import share.ShareUtil;

public class MedalWallActivity extends BaseTitleActivity<MedalWallPresenter> implements MedalWallPresenter.Callback {

    /**
     * Inflated in createContentView; every view in this screen is reached through it.
     */
    public AppActivityMedalWallBinding binding;
    /**
     * Built in setupViewPager; selectTab reads its size, so the pager must be set up before any
     * tab click arrives.
     */
    public ArrayList<Fragment> fragments;
    public String userId;

    /**
     * Order matches the fragments: index 0 is the type-1 list and index 1 is the type-2 list.
     */
    public final String[] titles = {"成就勋章", "活动勋章"};
    /**
     * Starting page, changed only by indicator clicks through selectTab; swiping does not update
     * it.
     */
    public int currentTab = 0;

    public static void onHelpClick(View view) {
        ActivityNavigator.openMedalHelp();
    }

    /**
     * Opens the full medal list with the count from the loaded wall, so it is reachable only after
     * a successful load has attached the click listener.
     */
    public static void onMedalCountClick(UserMedalWallInfo userMedalWallInfo, View view) {
        ActivityNavigator.openMyAllMedals(userMedalWallInfo.getMedalCount());
    }


    @Override
    public View createContentView() {
        binding = AppActivityMedalWallBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public MedalWallPresenter createPresenter() {
        return new MedalWallPresenter(this);
    }

    @Override
    public void getIntentData() {
        // A missing or empty id ends the screen, because the owner check, both tab lists and the
        // wall load all depend on it.
        userId = getIntent().getStringExtra("KEY_USER_ID");
        if (TextUtils.isEmpty(userId)) {
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onUserMedalWallLoaded(boolean success, UserMedalWallInfo userMedalWallInfo) {
        // On failure or a null result nothing is changed, so the header keeps whatever initView
        // set.
        if (success && userMedalWallInfo != null) {
            binding.tvMedalCount.setText(String.valueOf(userMedalWallInfo.getMedalCount()));

            // The beat section only makes sense once a medal is owned; a count of 0 hides it.
            if (userMedalWallInfo.getMedalCount() > 0) {
                binding.layoutBeat.setVisibility(View.VISIBLE);
                binding.tvBeatText.setText(userMedalWallInfo.getBeatText());
                // A percent of 85 is shown as "85%".
                binding.tvBeatPercent.setText(userMedalWallInfo.getBeatPercent()   + "%");
            } else {
                binding.layoutBeat.setVisibility(View.GONE);
            }
            UserInfo userInfo = userMedalWallInfo.getUserInfo();
            // With no user info the method stops here, so the medal strip, share button and count
            // click listener are left unbound.
            if (userInfo == null) {
                return;
            }
            bindUserInfo(userInfo);
            // A non-empty server list replaces the session list that initView put into the strip
            // for the owner; an empty or null list hides the strip.
            if( userInfo.getMedalList()!= null  && userInfo.getMedalList().size()>0){
                List<MedalInfo> medalInfo = userInfo.getMedalList();
                binding.medalView.setDatas(medalInfo);
                binding.medalView.setVisibility(View.VISIBLE);
            }else {
                binding.medalView.setVisibility(View.GONE);
            }
            bindShareButton(userMedalWallInfo.getShareInfo());
            // 查看全部勋章
            binding.layoutMedalCount.setOnClickListener((view) -> onMedalCountClick(userMedalWallInfo, view));
        }
    }

    /**
     * With no share info the button keeps no click listener; whether it is visible at all is
     * decided in initView.
     */
    public final void bindShareButton(final ShareInfo shareInfo) {
        if (shareInfo == null) return;

        binding.btnShare.setOnClickListener(view -> shareMedalWall(shareInfo, view));
    }


    private void shareMedalWall(ShareInfo shareInfo, View view) {
        ShareUtil.share(this, shareInfo);
        StatReporter.onShareMedalWall();
    }

    public final void bindUserInfo(final UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        UserViewUtil.showAvatar(binding.ivAvatar, userInfo.getUserHeadUrl(), userInfo.getAvatarFrame());
        // isVip values 2 and 4 set the last flag passed to showNickName; any other value clears
        // it.
        boolean isMonthVip = userInfo.getIsVip() == 2 || userInfo.getIsVip() == 4;
        UserViewUtil.showNickName(binding.tvNickName, userInfo.getNickName(), userInfo.getIsVip(), getResources().getColor(R.color.ppx_text_white), false, true, isMonthVip);
    }

    public final void initView() {
        StatusBarUtil.setDarkMode(this, false);
        setTitleBarShadow(false);
        // The status-bar height sizes both spacer views so content under the transparent title bar
        // clears the status bar.
        int screenHeight = DeviceUtil.getStatusBarHeight(this);
        binding.viewTitleStatusBar.getLayoutParams().height = screenHeight;
        binding.viewHeaderStatusBar.getLayoutParams().height = screenHeight;
        getTitleBar().setBackgroundResource(android.R.color.transparent);
        leftIcon.setImageResource(R.drawable.app_ic_title_white); // 设置返回键的颜色
        setPageTitle("勋章墙");  // 设置标题
        titleView.setTextColor(getResources().getColor(R.color.ppx_text_white));

        binding.medalView.setHasFixedSize(false);
        binding.medalView.setNestedScrollingEnabled(false);

        // For the signed-in user the strip is filled at once from the session's cached medals,
        // before the network load answers.
        if (UserSession.getUserId().equals(userId)) {
            List<MedalInfo> list = UserSession.getUserInfo().getMedalList();
            binding.medalView.setDatas(list);
            binding.medalView.setUserId(UserSession.getUserId());
        }
        binding.btnHelp.setOnClickListener((view) -> onHelpClick(view));

        // The owner sees the medal count and share button; a visitor sees only the help button.
        if (UserSession.getUserId().equals(userId)) {
            binding.layoutMedalCount.setVisibility(View.VISIBLE);
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.btnHelp.setVisibility(View.GONE);
        } else {
            binding.layoutMedalCount.setVisibility(View.GONE);
            binding.btnShare.setVisibility(View.GONE);
            binding.layoutMedalCount.setVisibility(View.GONE);
            binding.btnHelp.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupViewPager();
        // The result arrives later in onUserMedalWallLoaded.
        presenter.loadMedalWall(userId);
        StatReporter.onPageShow(getPageName());
    }


    public final void setupViewPager() {
        fragments = new ArrayList<>();

        // Both tabs load medals of the same user; 1 and 2 select the list type for each tab.
        MedalListFragment achievement = MedalListFragment.newInstance(userId, 1);
        MedalListFragment activity = MedalListFragment.newInstance(userId, 2);
        fragments.add(achievement);
        fragments.add(activity);

        binding.indicator.setTitles(titles);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments, titles);
        binding.indicator.setOnIndicatorItemClickListener(this::selectTab);
        binding.viewPager.setAdapter(adapter);
        // With the limit equal to the fragment count (2), neither page is destroyed when the other
        // is shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(currentTab);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    public void selectTab(int index) {
        // Out-of-range indexes are ignored: with two tabs, 2 or -1 leaves the current page as is.
        if (index >= 0 && fragments.size() > index) {
            currentTab = index;
            binding.viewPager.setCurrentItem(index);
        }
    }

}
