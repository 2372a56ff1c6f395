/*
 * Daily sign-in page: shows sign-in days in a 7-column grid, today's state on the sign button, an
 * optional HTML tip and a rotating award ticker. initViews builds the views, starts the ticker and
 * asks DaySignPresenter to load. The presenter answers through showSignInfo, which fills the views
 * via bindSignInfo. A sign click passes login, phone-binding and identity checks before opening
 * the sign result page. The ticker's Timer runs until onDestroyView cancels it, and the static
 * signTip keeps the last loaded description for getSignTip.
 */
package com.brivivia.android.ui2.sign;

import account.UserSession;

import app.popup.StatusViewHelper;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.price.ActivityUtils;

import app.util2.ActivityNavigator;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentDaySignInBinding;
import com.brivivia.android.ui2.sign.adapter.DaySignAdapter;
import com.brivivia.framework.base.BaseMvpFragment;

import dailysign.DaySignPresenter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import signin.SignInPage;

import toast.ToastUtils;

public class DaySignFragment extends BaseMvpFragment<DaySignPresenter>
        implements DaySignPresenter.DaySignView {

    public AppFragmentDaySignInBinding binding;
    /**
     * Set from the "isAutoSign" argument that newInstance writes.
     */
    public boolean autoSign;
    public StatusViewHelper loadingView;
    public ProgressDialog progressDialog;

    public List<String> tips; // 轮播字幕
    // 今天是否已签到
    public boolean signed = false;
    /**
     * Grows on every tick even while tips is empty, and is reduced modulo the list size when used.
     */
    public int tipIndex = 0;
    /**
     * Static, so it is shared by all instances and outlives the fragment, holding the description
     * from the most recent bind.
     */
    public static String signTip;


    @Override
    public View onCreateView() {
        binding = AppFragmentDaySignInBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initArguments() {
        if (getArguments() != null) {
            autoSign = getArguments().getBoolean("isAutoSign");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Created in startTipAnimation and cancelled in onDestroyView.
     */
    private Timer timer;

    @Override
    public void onDestroyView() {
        // A java.util.Timer keeps running until cancelled, so without this the ticks would keep
        // touching the binding after the view is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    public DaySignAdapter adapter;
    // 每日签到Fragment的初始化
    public final void initViews() {
        // 创建进度条
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // Wraps the root view, and showSignInfo dismisses it once data arrives.
        loadingView = new StatusViewHelper(binding.getRoot());

        binding.rvSignDays.setHasFixedSize(false);
        binding.rvSignDays.setNestedScrollingEnabled(false);
        // 适配器构造
        adapter = new DaySignAdapter();
        binding.rvSignDays.setLayoutManager(new GridLayoutManager(getContext(), 7));
        binding.rvSignDays.setAdapter(adapter);

        // 开始滑动字幕的轮播
        startTipAnimation();

        // The ticker starts before the first load, so its early ticks find tips still null and
        // only advance tipIndex.
        binding.btnSign.setOnClickListener(this::onSignClick);
        // The page's first load; a pull on the sign-in centre loads it again.
        reload();
    }

    private void onSignClick(View v) {
        // Checked in order: already signed, then logged in, then a bound phone, then identity
        // registration equal to 1. Only when all pass does the sign result page open.
        if (!signed) {
            // 签到提交网络数据 -- 先判断登录状态
            if (!UserSession.isLoggedIn()) {
                ToastUtils.show("请先登录");
                ActivityNavigator.openLogin();
            } else {
                // 手机绑定与认证检查
                if (TextUtils.isEmpty(UserSession.getPhone())) {
                    ActivityNavigator.openBindPhone();
                    showToast("需要完成手机绑定");
                } else if (UserSession.getUserInfo().getIsIdentityReg() != 1) {
                    // 实名认证
                    ActivityNavigator.openIdentityCollectNew();
                    showToast("需要完成实名认证");
                } else {
                    // 正常流程：翻牌签到
                    ActivityNavigator.openSignResult();
                }
            }
        } else {
            ToastUtils.show("您今天已签到，请勿重复签到");
        }
    }


    public void reload() {
        // Does nothing when no presenter exists yet.
        if (mPresenter != null) {
            mPresenter.loadSignInfo();
        }
    }

    public final void startTipAnimation() {
        // ViewSwitcher uses this factory to create the views it swaps between, so it must be set
        // before any setText call.
        binding.switcherAward.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getActivity());
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                textView.setTextColor(Color.parseColor("#FF8400"));
                textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                return textView;
            }
        });

        // 开启定时轮播
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so the view update is posted to the UI
                // thread, and only while ActivityUtils.isAlive accepts the activity.
                if (ActivityUtils.isAlive(getActivity())) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 开始发送轮播事件
                            if (tips != null && tips.size() > 0) {
                                // With 3 tips and tipIndex 4, this shows tips[1], and the next
                                // tick shows tips[2].
                                binding.switcherAward.setText(tips.get(tipIndex % tips.size()));
                            }
                            tipIndex++;
                        }
                    });
                }
            }
        };

        // The first tick fires at once and then every 1500ms.
        timer.schedule(timerTask, 0, 1500);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void bindSignInfo(SignInPage signInfo) {
        // The tip is rendered from HTML, and an empty or null tip removes the block with GONE.
        if (!TextUtils.isEmpty(signInfo.getSignInTip())) {
            binding.layoutSignTip.setVisibility(View.VISIBLE);
            binding.tvSignTip.setText(Html.fromHtml(signInfo.getSignInTip()));
        } else {
            binding.layoutSignTip.setVisibility(View.GONE);
        }
        int state = signInfo.getTodayState();
        // Only state 1 counts as signed, and any other value re-enables the button.
        signed = (state == 1);
        // 判断当天是否签过到，刷新按钮
        binding.btnSign.setEnabled(!signed);
        binding.btnSign.setText(state == 1 ? "已签到" : "签到");
        binding.btnSign.setBackgroundResource(state == 1 ? R.drawable.app_shape_c9c9c9_r24 : R.drawable.app_img_sign_btn_bg);

        // 更新日期内容
        if (signInfo.getSignInList() != null && signInfo.getSignInList().size() > 0) {
            // 清空列表中的数据
            adapter.getItems().clear();
            // Runs only for a non-empty list. With a null or empty list, the grid keeps the days
            // it showed before. The old items are cleared, today is marked, the new days are
            // added, and the whole grid is redrawn.
            adapter.setSelectedDay(signInfo.getToday());
            adapter.addItems(signInfo.getSignInList());
            adapter.notifyDataSetChanged();
        }

        // Overwritten on every bind, even with null.
        signTip = signInfo.getDesc();
        if (signInfo.getAwardList() != null && signInfo.getAwardList().size() > 0) {
            // The timer reads this same list on its next tick.
            tips = signInfo.getAwardList(); // 轮播列表消息
            // 显示消息标签字段
            binding.layoutAward.setVisibility(View.VISIBLE);
            // Shows the first award at once instead of waiting for the next tick.
            binding.switcherAward.setText(tips.get(0));
            binding.switcherAward.startNestedScroll(2000);
        } else {
            binding.layoutAward.setVisibility(View.GONE);
        }

    }

    @Override
    public void showSignInfo(SignInPage signInfo) {
        // loadingView is null if data arrives before initViews has run.
        if (loadingView != null) {
            loadingView.dismiss();
        }
        bindSignInfo(signInfo);
    }

    @Override
    public DaySignPresenter createPresenter() {
        return new DaySignPresenter(this);
    }

    @Override
    public void onSignInfoFailed() {
    }

    /**
     * Stores the flag under "isAutoSign", the key that initArguments reads back.
     */
    public static DaySignFragment newInstance(boolean autoSign) {
        DaySignFragment fragment = new DaySignFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAutoSign", autoSign);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static String getSignTip() {
        return signTip;
    }
}
