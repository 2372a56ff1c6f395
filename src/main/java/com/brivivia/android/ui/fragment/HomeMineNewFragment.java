/*
 * Drives the "mine" tab screen. It inflates a generated view binding, fills the header from the
 * UserSession statics, and asks the MineInfoReceiver presenter for a MineConfigResp, which
 * onMineInfo turns into the welfare coin entry, tips, medals, an icon grid and three lists.
 * onViewCreated does the setup in order: channel-dependent ticket entry, first user refresh,
 * presenter load, red-dot listener registration, status bar sizing, adapters, then scroll and
 * pull-to-refresh listeners. Scrolling writes scrollY, which updateTitleAlpha maps to title and
 * background opacity and to the status bar style. RedDotManager callbacks refresh the message
 * badge, and a visible badge keeps a repeating shake animation running on the message icon.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppFragmentPersonalCenterNewBinding;
import com.brivivia.android.ui.activity.DebugActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.adapter.PesonalModuleListAdapter;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.price.ActivityUtils;
import app.price.SdkUtils;
import app.presenter.MineInfoReceiver;
import app.ui.AppHelper;
import app.ui.dialog.TipDialog;
import core.AppContext;

import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.util2.ChannelUtils;
import app.util2.RedDotManager;

import stats.Analytics;
import stats.StatisticsAgent;

import log.Logger;

import account.UserSession;

import lifecycle.ActivityStack;

import toast.ToastUtils;

import ralnorio.RalnoRioHelper;

/**
 * Acts as the presenter's view, as a click listener and as a red-dot listener, so the presenter,
 * bound views and RedDotManager all call back into this one object.
 */
public class HomeMineNewFragment extends BaseMvpFragment<MineInfoReceiver> implements MineInfoReceiver.MineInfoView, View.OnClickListener, RedDotManager.RedDotListener {
    /**
     * Generated binding, assigned in createView; the refresh methods read views through it, so
     * they assume createView has already run.
     */
    public AppFragmentPersonalCenterNewBinding binding;

    @Override
    public MineInfoReceiver createPresenter() {
        // Passes this fragment to the presenter as its view, so loaded data comes back through the
        // view callbacks such as onMineInfo.
        return new MineInfoReceiver(this);
    }

    /**
     * Maps the scroll offset to an opacity over a 60dp band. If 60dp is 180 px, scrollY 90 gives
     * 0.5 and scrollY 360 gives 2.0, which is clamped to 1. It returns early without a binding
     * because setUserVisibleHint may call it before the view exists.
     */
    public final void updateTitleAlpha() {
        if (binding == null) {
            return;
        }

        int alphaAreaHeight = AppHelper.dpToPx(60.0f);
        scrollAlpha = scrollY * 1.0f / alphaAreaHeight;
        // Clamping keeps the value in 0..1 and lets the divider check below compare exactly
        // against 1.
        if (scrollAlpha > 1) {
            scrollAlpha = 1;
        }
        if (binding.viewDividerTitleBar != null) {
            // The divider appears only once the fade has fully completed.
            binding.viewDividerTitleBar.setVisibility(scrollAlpha == 1 ? View.VISIBLE : View.GONE);
        }
        binding.tvMineTitle.setAlpha(scrollAlpha);
        binding.viewBg.setAlpha(scrollAlpha);
        // Switches to the light status bar at the midpoint.
        setLightStatusBar(scrollAlpha >= 0.5);
    }

    /**
     * Last computed fade value: 0 at the top and 1 once the view has scrolled 60dp or more.
     */
    public float scrollAlpha = 0.0f;
    /**
     * Latest vertical offset, written by the scroll listener set in onViewCreated.
     */
    public int scrollY;
    /**
     * Welfare coin explanation from the last response. It is read when the welfare row is clicked,
     * and no dialog opens while it is null or empty.
     */
    public String welfareCoinDesc;
    /**
     * Adapters for modules 2, 3 and 4. They are created in onViewCreated and cleared and refilled
     * by each onMineInfo call.
     */
    public PesonalModuleListAdapter firstModuleAdapter;
    public PesonalModuleListAdapter secondModuleAdapter;
    public PesonalModuleListAdapter thirdModuleAdapter;


    //上次点击setting的时间
    public long lastClickTime;
    //记录点击了设置按钮几次 4秒内点击
    public int debugClickCount;
    //编辑形象的提示是否被用户点击了 关闭按钮
    public boolean editTipClosed;
    //状态栏高度
    public int statusBarHeight;
    //跳转类型为7的小图标模块布局
    public LinearLayout highlightLayout = null;

    /**
     * 消息提醒角标动画
     */
    public Runnable tipShakeTask = new Runnable() {
        // Shakes the message icon and reschedules itself, giving one shake every 3 seconds while
        // either badge is visible. Once both badges are hidden the run ends without rescheduling
        // and the loop stops. Errors from loading or starting the animation are logged, not
        // thrown.
        @Override
        public void run() {
            if (binding.viewMsgNum.getVisibility() == View.VISIBLE || binding.viewMsgRedPoint.getVisibility() == View.VISIBLE) {
                if (ActivityUtils.isValid(getContext()) && ActivityUtils.isValid(this)) {
                    try {
                        if (getContext() != null) {
                            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.app_shake);
                            binding.ivMsg.startAnimation(shake);
                            scheduleTipShake();
                        } else {
                            Logger.error("btgo", "Animation报错,getContext为空");
                        }
                    } catch (Exception e) {
                        Logger.error("btgo", "Animation报错,error=" + e.getMessage());
                    }
                }
            }
        }
    };


    /**
     * Sets the status bar color and replaces the decor view's system UI flags with either the
     * light-status-bar flag or the immersive flag, so other flags on the decor view are cleared on
     * each call. Does nothing when the fragment has no activity.
     */
    public final void setLightStatusBar(boolean isLight) {
        if (getActivity() == null) return;

        if (isLight) {
            ActivityUtils.setStatusBarColor(R.color.ppx_view_white, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            ActivityUtils.setStatusBarColor(R.color.ppx_view_black, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Pull-to-refresh entry point; onMineInfo stops the spinner when the response arrives.
     */
    private void refreshData() {
        presenter.loadMineInfo();
    }

    /**
     * Rebuilds the header from UserSession. Logged in, it shows avatar, nickname and account;
     * logged out, it shows the default avatar and the login button and hides the message badges.
     * It then sets the VIP button label, stats, VIP icon, grade entry, settings red point and
     * certification row.
     */
    public final void refreshUserInfo() {
        if (UserSession.isLogin()) {
            Glide.with(this).asBitmap()
                    .load(UserSession.getAvatar())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .centerCrop()
                    .into(binding.ivHead);
            binding.tvNickname.setText(UserSession.getNickName());
            binding.tvAccount.setText("账号：" + UserSession.getUserName());
            binding.alphaButtonLogin.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.setVisibility(View.VISIBLE);

        } else {
            binding.ivHead.setImageResource(R.drawable.app_ic_head_default);
            // Logged-out users see no message badge, whatever the red-dot counts are.
            binding.viewMsgNum.setVisibility(View.GONE);
            binding.viewMsgRedPoint.setVisibility(View.GONE);
            binding.alphaButtonLogin.setVisibility(View.VISIBLE);
            binding.tvEdit.setVisibility(View.GONE);
            binding.layoutUserInfo.setVisibility(View.GONE);
        }
        // Label choice: logged in at level 5 gives the first label, level 2 the second, and level
        // 0 the third. Logged out always gives the third.
        int level = UserSession.getVipLevel();
        String suffix = "";
        if (UserSession.isLogin()) {
            if (level > 3) {
                suffix = "进入";
            } else if (level > 0) {
                suffix = "升级";
            } else {
                suffix = "开通";
            }
        } else {
            suffix = "开通";
        }

        binding.tvVipOperate.setText(suffix);
        binding.tvGoCoinCountTxt.setText(SdkUtils.replaceAppName(getString(R.string.ppx_go_coin)));
        refreshUserStats();
        refreshVipIcon();
        refreshGradeEntry();

        if (UserSession.isLogin()) {
            // The settings red point stays on until the game preference screen has been opened
            // once, and shows only for logged-in users.
            boolean showRedPoint = !AppPreferences.getInstance().hasOpenedGamePreferenceActivity();
            binding.viewSettingRedPoint.setVisibility(showRedPoint ? View.VISIBLE : View.GONE);
        } else {
            binding.viewSettingRedPoint.setVisibility(View.GONE);
        }

        if (UserSession.isOfficialCertified()) {
            binding.layoutOfficialCertification.getRoot().setVisibility(View.VISIBLE);
            binding.layoutOfficialCertification.tvOfficialCertification.setText(UserSession.getCertificationName());
            // Loads with the application instance instead of the fragment, so this request is not
            // tied to the fragment's lifecycle.
            Glide.with(BaseApplication.getInstance())
                    .load(UserSession.getCertificationIcon())
                    .placeholder(R.drawable.app_ic_official_certification)
                    .error(R.drawable.app_ic_official_certification)
                    .into(binding.layoutOfficialCertification.ivOfficialCertification);
        } else {
            binding.layoutOfficialCertification.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the four balances from UserSession when logged in and "0" for each otherwise; called
     * from refreshUserInfo.
     */
    public final void refreshUserStats() {
        if (UserSession.isLogin()) {
            binding.tvPointCount.setText(UserSession.getPoint());
            binding.tvGoCoinCount.setText(UserSession.getGoCoin());
            binding.tvTicketCount.setText(UserSession.getTicket());
            binding.tvWelfareCoinCount.setText(UserSession.getWelfareCoin());

        } else {
            binding.tvPointCount.setText("0");
            binding.tvGoCoinCount.setText("0");
            binding.tvTicketCount.setText("0");
            binding.tvWelfareCoinCount.setText("0");
        }
    }

    public final void refreshGradeEntry() {
        // Type 2 shows the sign icon. The nickname color is derived from the same type together
        // with the title text color.
        if (UserSession.getRalnoRioType() == 2) {
            binding.ivRalnoRioSign.setVisibility(View.VISIBLE);
        } else {
            binding.ivRalnoRioSign.setVisibility(View.GONE);
        }

        binding.tvNickname.setTextColor(RalnoRioHelper.getNameColor(UserSession.getRalnoRioType(), AppContext.getContext().getResources().getColor(R.color.ppx_text_title)));

        // The listener is set again on every refresh; the static handler only opens the auth
        // screen.
        binding.ivRalnoRioSign.setOnClickListener(HomeMineNewFragment::openGradeDetail);
    }

    public final void refreshVipIcon() {
        // Any non-zero VIP status shows the icon for the current VIP level.
        if (UserSession.getVipStatus() != 0) {
            binding.ivGrade.setVisibility(View.VISIBLE);
            binding.ivGrade.setImageResource(ActivityUtils.getVipLevelIcon(UserSession.getVipLevel()));
        } else {
            binding.ivGrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserInfoChanged() {
        // Ignores the call when the activity is gone or finishing or the fragment is detached,
        // since refreshUserInfo touches views.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        refreshUserInfo();
    }

    @Override
    public void onRedDotChanged() {
        // Recomputes the badge whenever RedDotManager reports a change; registered in
        // onViewCreated and removed in onDestroyView.
        refreshMessageBadge();
    }

    @Override
    public void onMineInfo(MineConfigResp resp) {
        // Applies a presenter response under the same lifecycle checks as onUserInfoChanged. It
        // stops the refresh spinner, then fills the welfare coin row, tips, medals and the four
        // modules, relying on the three adapters created in onViewCreated.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        binding.layoutRefresh.setRefreshing(false);

        // 福利币
        if (resp.getShowWelfare() == 1) {
            // Only a showWelfare value of 1 changes the row. Its click then goes to onClick, which
            // shows welfareCoinDesc.
            binding.llWelfareCoin.setVisibility(View.VISIBLE);
            binding.llWelfareCoin.setOnClickListener(HomeMineNewFragment.this);
            welfareCoinDesc = resp.getWelfareTips();
        }

        // VIP 开通tips
        binding.tvVipTip.setText(Html.fromHtml("" + resp.getVipTips()));

        // 形象设置
        binding.layoutEditTip.setVisibility((editTipClosed || TextUtils.isEmpty(resp.getAvatarTips())) ? View.GONE : View.VISIBLE);
        // The edit tip stays hidden once the user has closed it (editTipClosed), even when later
        // responses carry tip text.
        binding.tvEditTip.setText(Html.fromHtml("" + resp.getAvatarTips()));

        // 勋章
        if (UserSession.isLogin()) {
            // Medals come from the cached session user info, not from this response.
            List<MedalInfo> medalInfoList = UserSession.getUserInfo().getMedalList();
            binding.rvPersonalMedal.setDatas(medalInfoList);
            binding.rvPersonalMedal.setUserId(UserSession.getUserId());
        }

        // Module 1 goes to the fixed icon grid, and modules 2 to 4 each go to a list. Each adapter
        // is cleared before its null check, so a missing module leaves no stale rows.
        bindModules(resp.getModule1());
        firstModuleAdapter.clearDatas();
        if (resp.getModule2() != null) {
            binding.layoutModule2.setVisibility(View.VISIBLE);

            firstModuleAdapter.addDatas(resp.getModule2());
            firstModuleAdapter.notifyDataSetChanged();
        } else {
            binding.layoutModule2.setVisibility(View.GONE);
        }

        secondModuleAdapter.clearDatas();
        if (resp.getModule3() != null) {
            binding.layoutModule3.setVisibility(View.VISIBLE);

            secondModuleAdapter.addDatas(resp.getModule3());
            secondModuleAdapter.notifyDataSetChanged();
        } else {
            binding.layoutModule3.setVisibility(View.GONE);
        }

        thirdModuleAdapter.clearDatas();
        if (resp.getModule4() != null) {
            binding.layoutModule4.setVisibility(View.VISIBLE);
            thirdModuleAdapter.addDatas(resp.getModule4());
            thirdModuleAdapter.notifyDataSetChanged();
        } else {
            binding.layoutModule4.setVisibility(View.GONE);
        }

        // The IP row shows when the session holds a non-empty address and hides when it is null or
        // empty.
        String ipAddress = UserSession.getIpAddress();
        if (!TextUtils.isEmpty(ipAddress)) {
            binding.layoutIpaddress.getRoot().setVisibility(View.VISIBLE);
            binding.layoutIpaddress.tvIpAddress.setText(ipAddress);
        } else {
            binding.layoutIpaddress.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Splits module 1 into big-icon items (isBigIcon == 1) and small-icon items, then fills up to
     * three big slots and up to four small slots in list order. Example: five items, two big and
     * three small, show big slots 1–2 and small slots 1–3 and hide the rest. A null or empty list
     * hides the whole module.
     */
    public final void bindModules(List<PersonalMouleInfo> allModelList) {
        if (allModelList == null || allModelList.size() == 0) {
            binding.layoutModule1.setVisibility(View.GONE);
            return;
        }

        binding.layoutModule1.setVisibility(View.VISIBLE);

        List<PersonalMouleInfo> bigIconItems = new ArrayList<>();
        List<PersonalMouleInfo> smallIconItems = new ArrayList<>();
        for (PersonalMouleInfo item : allModelList) {
            if (item.getIsBigIcon() == 1) {
                bigIconItems.add(item);
            } else {
                smallIconItems.add(item);
            }
        }

        if (bigIconItems.size() == 0) {
            binding.llM1Big.setVisibility(View.GONE);
        } else {
            // todo 现在支持3个
            binding.llM1Big.setVisibility(View.VISIBLE);
            LinearLayout[] moduleLayouts = new LinearLayout[]{binding.layoutM1P1, binding.layoutM1P2, binding.layoutM1P3};
            ImageView[] moduleIvs = new ImageView[]{binding.ivM1P1, binding.ivM1P2, binding.ivM1P3};
            TextView[] moduleTvs = new TextView[]{binding.tvM1P1, binding.tvM1P2, binding.tvM1P3};
            // All slots are hidden first, so slots filled by an earlier, longer response don't
            // linger.
            for (LinearLayout ll : moduleLayouts) {
                ll.setVisibility(View.GONE);
            }
            // Stops after the third slot or at the first null item, whichever comes first; later
            // items are not shown.
            for (int i = 0; i < bigIconItems.size() && bigIconItems.get(i) != null && i <= 2; i++) {
                final PersonalMouleInfo item = bigIconItems.get(i);
                moduleLayouts[i].setVisibility(View.VISIBLE);
                Glide.with(moduleIvs[i].getContext())
                        .load(item.getIcon())
                        .into(moduleIvs[i]);
                moduleTvs[i].setText(item.getDesc());
                final JumpInfo jumpInfo = item.getJumpInfo();
                // Jump type 97 gets a local label attached before the click handler uses it.
                if (jumpInfo != null && jumpInfo.getType() == 97) {
                    jumpInfo.setLocalExt("我的-超级省钱卡");
                }
                // Each click logs the item title as an analytics event, then passes the item's
                // jump info to the navigator.
                moduleLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("title", item.getTitle());
                        StatisticsAgent.onEvent("NEW_ACTION_CLICK_HOMEMINE_MODULE", param);
                        ActivityNavigator.handleJump(item.getJumpInfo());
                    }
                });
            }
        }

        if (smallIconItems.size() == 0) {
            binding.llM1Small.setVisibility(View.GONE);
            // The divider line follows the small row: both hide together when there are no small
            // items.
            binding.viewLineM1.setVisibility(View.GONE);
        } else {
            // todo 现在支持4个
            binding.llM1Small.setVisibility(View.VISIBLE);
            binding.viewLineM1.setVisibility(View.VISIBLE);
            LinearLayout[] moduleLayouts = new LinearLayout[]{binding.layoutM1Q1, binding.layoutM1Q2, binding.layoutM1Q3, binding.layoutM1Q4};
            ImageView[] moduleIvs = new ImageView[]{binding.ivM1Q1, binding.ivM1Q2, binding.ivM1Q3, binding.ivM1Q4};
            TextView[] moduleTvs = new TextView[]{binding.tvM1Q1, binding.tvM1Q2, binding.tvM1Q3, binding.tvM1Q4};
            for (LinearLayout ll : moduleLayouts) {
                ll.setVisibility(View.GONE);
            }
            // Same bounds as the big row, but with four slots, indices 0 to 3.
            for (int i = 0; i < smallIconItems.size() && smallIconItems.get(i) != null && i <= 3; i++) {
                final PersonalMouleInfo item = smallIconItems.get(i);
                moduleLayouts[i].setVisibility(View.VISIBLE);
                if (item.getJumpInfo() != null && item.getJumpInfo().getType() == 7) {
                    // Remembers the slot whose jump type is 7; when several items match, the last
                    // one wins.
                    highlightLayout = moduleLayouts[i];
                }
                Glide.with(moduleIvs[i].getContext())
                        .load(item.getIcon())
                        .into(moduleIvs[i]);
                // Small slots show the item title, while big slots show the description.
                moduleTvs[i].setText(item.getTitle());
                moduleLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("title", item.getTitle());
                        StatisticsAgent.onEvent("NEW_ACTION_CLICK_HOMEMINE_MODULE", param);
                        ActivityNavigator.handleJump(item.getJumpInfo());
                    }
                });
            }
        }
    }

    @Override
    public View createView() {
        // The binding created here is then used by onViewCreated and every refresh method.
        binding = AppFragmentPersonalCenterNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Dispatches by view id. Most entries that need an account open login when logged out. The
        // integral entry, settings and the welfare coin dialog work without login.
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.tv_edit: {
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                } else {
                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                }
                break;
            }
            case R.id.ll_charge: {
                boolean isLogin = UserSession.isLogin();
                if (!isLogin) {
                    showToast("请先登录");
                    ActivityNavigator.openLogin();
                } else {
                    ActivityNavigator.openCharge2();
                    Analytics.track("ACTION_CLICK_CHARGE");
                }
                break;
            }

            case R.id.ll_welfare_coin: {
                // 福利币说明
                if (!TextUtils.isEmpty(welfareCoinDesc)) {
                    // The dialog is attached to the top activity and renders the description as
                    // HTML.
                    TipDialog dialog = new TipDialog(ActivityStack.getInstance().getTopActivity(), welfareCoinDesc);
                    dialog.setHtml(true);
                    dialog.setTitle("福利币说明");
                    dialog.setNegativeText("知道了");
                    dialog.show();
                }
                break;
            }
            case R.id.ll_integral: {
                ActivityNavigator.openTaskCenter(true);
                break;
            }

            case R.id.ll_ticket: {
                boolean isLogin = UserSession.isLogin();
                if (!isLogin) {
                    showToast("请先登录");
                    ActivityNavigator.openLogin();
                } else {
                    ActivityNavigator.openChargeTicket();
                    Analytics.track("ACTION_CLICK_CHARGE");
                }
                break;
            }

            case R.id.alpha_image_view_close_edit_tip: {
                //禁止了，刷新数据也不显示
                binding.layoutEditTip.setVisibility(View.GONE);
                // The flag outlives later responses, so onMineInfo keeps the tip hidden for the
                // rest of this fragment instance.
                editTipClosed = true;
                break;
            }

            case R.id.iv_msg: {
                boolean isLogin = UserSession.isLogin();
                if (!isLogin) {
                    showToast("请先登录");
                    ActivityNavigator.openLogin();
                } else {
                    ActivityNavigator.openMsgCenter();
                }
                break;
            }

            case R.id.iv_setting: {
                ActivityNavigator.openSettings();
                break;
            }

            case R.id.alpha_button_login: {
                ActivityNavigator.openLogin();
                break;
            }

            case R.id.layout_vip_tip:
            case R.id.alpha_layout_vip_operate: {
                // The VIP click is counted before the login check, so logged-out taps are tracked
                // too.
                StatisticsAgent.onEvent("NEW_ACTION_CLICK_HOMEMINE_VIP");
                boolean isLogin = UserSession.isLogin();
                if (!isLogin) {
                    ToastUtils.show("请先登录");
                    ActivityNavigator.openLogin();
                    return;
                }
                ActivityNavigator.openVip();
                return;
            }

            case R.id.iv_grade: {
                boolean isLogin = UserSession.isLogin();
                if (!isLogin) {
                    showToast("请先登录");
                    ActivityNavigator.openLogin();
                } else {
                    ActivityNavigator.openVip();
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters from RedDotManager so callbacks stop reaching destroyed views; pairs with
        // addListener in onViewCreated.
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ticket entry is shown only for the btgo channel.
        if (ChannelUtils.isBtgo()) {
            binding.llTicket.setVisibility(View.VISIBLE);
        } else {
            binding.llTicket.setVisibility(View.GONE);
        }

        // The header is filled from cached session data before the presenter request, so it has
        // content while the response is pending.
        refreshUserInfo();
        //默认加载个人信息
        presenter.loadMineInfo();

        RedDotManager.getInstance().addListener(this);
        refreshMessageBadge();
        // The status spacer and title bar are sized from the real status bar height; the title bar
        // is 48dp plus that height.
        statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        binding.viewStatus.getLayoutParams().height = statusBarHeight;
        binding.layoutTitleBar.getLayoutParams().height = SdkUtils.dpToPx(48.0f) + statusBarHeight;

        // Nested scrolling is turned off for the embedded lists, so the outer scroll view does all
        // scrolling and its listener alone drives the title fade.
        binding.rvPersonalMedal.setHasFixedSize(false);
        binding.rvPersonalMedal.setNestedScrollingEnabled(false);
        firstModuleAdapter = new PesonalModuleListAdapter();
        binding.recyclerModule2.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerModule2.setAdapter(firstModuleAdapter);
        binding.recyclerModule2.setHasFixedSize(false);
        binding.recyclerModule2.setNestedScrollingEnabled(false);

        secondModuleAdapter = new PesonalModuleListAdapter();
        binding.recyclerModule3.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerModule3.setAdapter(secondModuleAdapter);
        binding.recyclerModule3.setHasFixedSize(false);
        binding.recyclerModule3.setNestedScrollingEnabled(false);

        thirdModuleAdapter = new PesonalModuleListAdapter();
        binding.recyclerModule4.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerModule4.setAdapter(thirdModuleAdapter);
        binding.recyclerModule4.setHasFixedSize(false);
        binding.recyclerModule4.setNestedScrollingEnabled(false);

        binding.canListenScrollNestedScrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int newX, int newY, int oldX, int oldY) {
                // The new vertical offset drives the title fade.
                scrollY = newY;
                updateTitleAlpha();
            }
        });
        binding.layoutRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // Pull-to-refresh reloads only the presenter data, not the cached user header.
        binding.layoutRefresh.setOnRefreshListener(() -> refreshData());


        // Debug entry: a second long-press within 4 seconds of the first opens DebugActivity.
        // Example: presses at 0 ms and 3000 ms open it, while presses at 0 ms and 5000 ms restart
        // the count at 1.
        binding.ivSetting.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                long nowTime = System.currentTimeMillis();
                if ((nowTime - lastClickTime) > 4000) {
                    //超过4秒，从重新计算点击
                    lastClickTime = nowTime;
                    debugClickCount = 1;
                } else if (++debugClickCount >= 2) {
                    //2次以上，为 进入测试页
                    startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), DebugActivity.class));
                    // Zeroing the start time makes the next long-press open a new window.
                    lastClickTime = 0;
                }


                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });


    }

    /**
     * Static so it can serve as a method reference for the grade sign's click listener; the view
     * argument is ignored.
     */
    public static void openGradeDetail(View view) {
        ActivityNavigator.openRalnoRioAuth();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the tab becomes visible, re-applies the title fade for the current offset and logs
        // a page view.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateTitleAlpha();
            Analytics.trackPage("OPEN_TAB_MINE");
        }
    }

    public static HomeMineNewFragment newInstance() {
        return new HomeMineNewFragment();
    }

    public void scrollToTop() {
        // Jumps straight to the top without smooth scrolling.
        binding.canListenScrollNestedScrollView.scrollTo(0, 0);
    }

    /**
     * Reads the count for red-dot key 4. A positive count shows the number badge, capped at "99+"
     * (150 shows "99+", 42 shows "42"). A zero count with the dot flag set shows the plain red
     * point; otherwise both are hidden. Either visible badge starts the shake loop.
     */
    public final void refreshMessageBadge() {
        int totalNum = RedDotManager
                .getInstance()
                .getRedDotCount(4);
        if (totalNum > 0) {
            scheduleTipShake();
            binding.viewMsgNum.setVisibility(View.VISIBLE);
            binding.viewMsgRedPoint.setVisibility(View.GONE);

            String msgNumStr = String.valueOf(totalNum);
            if (totalNum > 99) {
                msgNumStr = "99+";
            }
            binding.viewMsgNum.setText(msgNumStr);
        } else if (RedDotManager.getInstance().isRedDotVisible(4)) {
            binding.viewMsgNum.setVisibility(View.GONE);
            binding.viewMsgRedPoint.setVisibility(View.VISIBLE);
            scheduleTipShake();
        } else {
            binding.viewMsgNum.setVisibility(View.GONE);
            binding.viewMsgRedPoint.setVisibility(View.GONE);
        }
    }

    public final void scheduleTipShake() {
        // Removing pending posts first keeps at most one shake queued, so repeated badge refreshes
        // don't stack timers.
        binding.ivMsg.removeCallbacks(tipShakeTask);
        binding.ivMsg.postDelayed(tipShakeTask, 3 * 1000);
    }


}
