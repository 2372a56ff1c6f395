/*
 * Shows the trial and refund status page for one game passed in through the launching intent. The
 * game's AppInfo supplies the package name, icon, name and tags, which are bound into three
 * identical game-info blocks before the presenter loads the per-game config. The presenter answers
 * with a loading state, a failure, or one of four states: ended, refundable, refunded or in trial.
 * Each state method switches a fixed set of sections on or off, stores the config in configInfo
 * and fills the visible sections, and the refund button later reads that stored config.
 * parseAmount turns the config's string amounts into numbers, so an empty or unparseable amount
 * counts as zero and leads to the no-refund paths.
 */
package com.brivivia.android.ui2.play_without_worry;

import a4.RefundDialogHelper;
import a4.TrialTipDialogHelper;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import b0.GlobalConfigCache;

import c4.PlayWithoutWorrySingleGamePresenter;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityPlayWithoutWorrySingleGameBinding;
import com.brivivia.android.databinding.AppViewPlayWithoutWorryGameInfoBinding;
import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorryGlobalConfigInfo;
import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorrySingleGameConfigInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import toast.ToastUtils;

import app.util2.ActivityNavigator;
import f0.TrialRecordManager;

import j0.GameTagHelper;

import java.util.List;

import widget.StateViewHelper;

import image.ImageOptions;

import app.stats.EventReporter;

import app.price.TextSpanLocator;

public class PlayWithoutWorrySingleGameActivity extends BaseTitleActivity<PlayWithoutWorrySingleGamePresenter> implements PlayWithoutWorrySingleGamePresenter.Callback {
    /**
     * Inflated in getContentView. Every other method reaches its views through it, so it must
     * exist before initView runs.
     */
    public AppActivityPlayWithoutWorrySingleGameBinding binding;

    /**
     * Read from the intent extra KEY_APP_INFO. When it is absent, packageName stays null and
     * setupGameViews binds nothing.
     */
    public AppInfo appInfo;
    /**
     * Holds the config from the most recent state callback and stays null until the first one
     * arrives. The apply-refund click does nothing while it is null.
     */
    public PlayWithoutWorrySingleGameConfigInfo configInfo;
    /**
     * Wraps layoutContent to switch between loading, error and content views. It is created in
     * initView before loadData, and every callback null-checks it.
     */
    public StateViewHelper stateLayout;
    public String packageName;
    /**
     * Taken from the cached global config when initView runs, or left empty when none is cached.
     * openServicePage opens it.
     */
    public String serviceUrl;
    /**
     * The fixed source label passed with every EventReporter event sent from this page.
     */
    public String pageSource;

    @Override
    public View getContentView() {
        binding = AppActivityPlayWithoutWorrySingleGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PlayWithoutWorrySingleGamePresenter createPresenter() {
        // Passes packageName as it stands at this moment. It is assigned only in getIntentData, so
        // the presenter receives null unless that method ran first.
        return new PlayWithoutWorrySingleGamePresenter(this, packageName);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        appInfo = getIntent().getParcelableExtra("KEY_APP_INFO");
        if (appInfo != null) {
            packageName = appInfo.getPackageName();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("无忧试玩");
        pageSource = "游戏无忧试玩";
        initView();
    }

    public final void initView() {
        stateLayout = new StateViewHelper(binding.layoutContent);
        PlayWithoutWorryGlobalConfigInfo globalConfigInfo = GlobalConfigCache.playWithoutWorryConfig;
        serviceUrl = (globalConfigInfo == null ? "" : globalConfigInfo.getServiceUrl());

        binding.btnServiceDetail.setOnClickListener(this::openServicePage);

        binding.btnPlayGame.setNeedShowBtn(false);

        setupGameViews();
        initListener();

        // The tip dialog opens before the first load starts, and only under the conditions checked
        // in isEligible.
        if (isEligible()) {
            TrialTipDialogHelper.showTipDialog(this, packageName);
        }

        // Starts the load. The presenter reports back through onLoading, onLoadFailed or one of
        // the four onShow methods.
        presenter.loadData();
    }

    public final void setupGameViews() {
        // Without an app, the three game blocks and the play button stay unconfigured, because
        // setupActionButton is never reached.
        if (appInfo == null) {
            return;
        }

        setupActionButton();
        // The trial, refunded and refundable sections each include the same game-info layout, so
        // icon, name and tags are bound into all three. Only the blocks the current state shows
        // are visible.
        loadIcon(binding.layoutTrialInfo.layoutGameInfo);
        loadIcon(binding.layoutRefunded.layoutGameInfo);
        loadIcon(binding.layoutRefundable.layoutGameInfo);

        bindGameName(binding.layoutTrialInfo.layoutGameInfo);
        bindGameName(binding.layoutRefunded.layoutGameInfo);
        bindGameName(binding.layoutRefundable.layoutGameInfo);

        bindBadge(binding.layoutTrialInfo.layoutGameInfo);
        bindBadge(binding.layoutRefunded.layoutGameInfo);
        bindBadge(binding.layoutRefundable.layoutGameInfo);
    }

    public final void loadIcon(AppViewPlayWithoutWorryGameInfoBinding infoBinding) {
        if (appInfo == null) {
            return;
        }
        // The image loads through the application instance, so the request follows the
        // application's lifecycle rather than this activity's. The default icon shows until the
        // image arrives.
        Glide.with(BaseApplication.getInstance()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(infoBinding.ivIcon);
    }

    public final void bindGameName(AppViewPlayWithoutWorryGameInfoBinding infoBinding) {
        if (appInfo == null) {
            return;
        }
        infoBinding.tvName.setText(appInfo.getAppName());
    }

    public final void bindBadge(AppViewPlayWithoutWorryGameInfoBinding infoBinding) {
        if (appInfo == null) {
            return;
        }
        GameTagHelper.showTags(infoBinding.tvTags, appInfo.getTagsList());
    }

    public final void setupActionButton() {
        if (appInfo != null) {
            // The app is stored as the button's tag. The text, backgrounds and colours below are
            // set whether or not an app is present.
            binding.btnPlayGame.setTag(appInfo);
        }
        binding.btnPlayGame.setBtnTextStr("去玩游戏");
        binding.btnPlayGame.setStartTextStr("去玩游戏");
        binding.btnPlayGame.setNormalBgRes(R.drawable.app_bg_btn_play_without_worry_info);
        binding.btnPlayGame.setRunBgRes(R.drawable.app_bg_btn_play_without_worry_info);
        binding.btnPlayGame.setDownloadingTextColor(R.color.ppx_indicator_start_color);
        binding.btnPlayGame.setDownloadedTextColor(R.color.app_selector_play_without_worry_downloaded);
        binding.btnPlayGame.setDownloadingBgRes(R.drawable.app_bg_btn_play_without_worry_info_downloading);
    }

    public final void initListener() {
        binding.btnApplyRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before any config has loaded are ignored.
                if (configInfo == null) {
                    return;
                }
                // Amounts go through parseAmount. "0", "", null or "abc" all give 0, which shows
                // the no-account toast and reports an anomaly event. "12.5" gives 12.5, which
                // reports the normal event and opens the refund dialog with the stored config.
                if (parseAmount(configInfo.getRefundAmount()) <= 0) {
                    ToastUtils.show("当前游戏下无可退还小号");
                    EventReporter.report(PlayWithoutWorrySingleGameActivity.this, pageSource, "无忧试玩-申请退还-小号异常");
                    return;
                }
                EventReporter.report(PlayWithoutWorrySingleGameActivity.this, pageSource, "无忧试玩-申请退还");
                RefundDialogHelper.showApplyRefundDialog(PlayWithoutWorrySingleGameActivity.this, configInfo, packageName);
            }
        });

        binding.layoutReminder.tvCustomerService.setOnClickListener(view -> openCustomerService(view));
        // Each show-more link hides itself and reveals its section's extra info. Nothing here
        // hides that info again, so the change lasts until the view is rebuilt.
        binding.layoutRefundable.tvShowMore.setOnClickListener(this::collapseSubAccountPanel);
        binding.layoutRefunded.tvShowMore.setOnClickListener(this::collapseRechargePanel);
    }

    private void collapseSubAccountPanel(View view) {
        binding.layoutRefundable.tvShowMore.setVisibility(View.GONE);
        binding.layoutRefundable.layoutMoreInfo.setVisibility(View.VISIBLE);
    }

    private void collapseRechargePanel(View view) {
        binding.layoutRefunded.tvShowMore.setVisibility(View.GONE);
        binding.layoutRefunded.layoutMoreInfo.setVisibility(View.VISIBLE);
    }

    public final boolean isEligible() {
        PlayWithoutWorryGlobalConfigInfo globalConfigInfo = GlobalConfigCache.playWithoutWorryConfig;
        // True only when a global config is cached, its tip state is 0, and TrialRecordManager
        // holds no record for this package.
        return globalConfigInfo != null && globalConfigInfo.getTipState() == 0 && !TrialRecordManager.getInstance().hasRecord(packageName);
    }

    private void reloadData(View view) {
        // The error view's retry calls this method, which runs the same presenter load as
        // initView.
        presenter.loadData();
    }

    @Override
    public void onLoading() {
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
    }

    @Override
    public void onLoadFailed() {
        if (stateLayout != null) {
            stateLayout.showError(view -> reloadData(view));
        }
    }

    @Override
    public void onShowEnded(PlayWithoutWorrySingleGameConfigInfo configInfo) {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
        this.configInfo = configInfo;

        // Each of the four state methods sets the same ten views to a fixed pattern before its
        // null check. A null config therefore still leaves a consistent layout, just with empty
        // texts. The ended state shows only the ended tip and the trial info.
        binding.layoutStatus.setVisibility(View.GONE);
        binding.layoutEnded.setVisibility(View.VISIBLE);
        binding.layoutTrialInfo.getRoot().setVisibility(View.VISIBLE);
        binding.layoutRefundable.getRoot().setVisibility(View.GONE);
        binding.layoutTrialTime.getRoot().setVisibility(View.GONE);
        binding.layoutReminder.getRoot().setVisibility(View.GONE);
        binding.layoutRefundResult.getRoot().setVisibility(View.GONE);
        binding.layoutRefunded.getRoot().setVisibility(View.GONE);
        binding.btnPlayGame.setVisibility(View.GONE);
        binding.btnApplyRefund.setVisibility(View.GONE);

        if (configInfo == null) {
            return;
        }
        binding.tvEndedTip.setText(configInfo.getStatusTip());
        binding.layoutTrialInfo.tvStartTime.setText(configInfo.getStartTime());
        binding.layoutTrialInfo.tvEndTime.setText(configInfo.getEndTime());
    }

    @Override
    public void onShowRefundable(PlayWithoutWorrySingleGameConfigInfo configInfo) {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
        this.configInfo = configInfo;

        // The refundable state shows the status bar, refundable details, trial time, play button
        // and refund button.
        binding.layoutStatus.setVisibility(View.VISIBLE);
        binding.layoutEnded.setVisibility(View.GONE);
        binding.layoutTrialInfo.getRoot().setVisibility(View.GONE);
        binding.layoutRefundable.getRoot().setVisibility(View.VISIBLE);
        binding.layoutTrialTime.getRoot().setVisibility(View.VISIBLE);
        binding.layoutReminder.getRoot().setVisibility(View.GONE);
        binding.layoutRefundResult.getRoot().setVisibility(View.GONE);
        binding.layoutRefunded.getRoot().setVisibility(View.GONE);
        binding.btnPlayGame.setVisibility(View.VISIBLE);
        binding.btnApplyRefund.setVisibility(View.VISIBLE);

        if (configInfo == null) {
            return;
        }

        binding.layoutRefundable.tvRechargeTotal.setText(configInfo.getRechargeTotal() + "");
        binding.layoutRefundable.tvRechargeDesc.setText(configInfo.getRechargeDesc());
        binding.layoutRefundable.tvRefundAmount.setText(configInfo.getRefundAmount() + "");
        binding.layoutTrialTime.tvStartTime.setText(configInfo.getStartTime());
        binding.layoutTrialTime.tvEndTime.setText(configInfo.getEndTime());
        binding.tvStatusTip.setText(configInfo.getStatusTip());

        // A positive refund amount lists the sub-accounts. A zero, empty or unparseable amount
        // instead shows the no-match message in the same container.
        if (parseAmount(configInfo.getRefundAmount()) > 0) {
            fillSubAccounts(binding.layoutRefundable.layoutSubAccounts, configInfo.getSubAccountList());
        } else {
            showNoMatchMessage();
        }
    }

    @Override
    public void onShowRefunded(PlayWithoutWorrySingleGameConfigInfo configInfo) {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
        this.configInfo = configInfo;

        // The refunded state shows the status bar, refund result and refunded details, with both
        // buttons hidden.
        binding.layoutStatus.setVisibility(View.VISIBLE);
        binding.layoutEnded.setVisibility(View.GONE);
        binding.layoutTrialInfo.getRoot().setVisibility(View.GONE);
        binding.layoutRefundable.getRoot().setVisibility(View.GONE);
        binding.layoutTrialTime.getRoot().setVisibility(View.GONE);
        binding.layoutReminder.getRoot().setVisibility(View.GONE);
        binding.layoutRefundResult.getRoot().setVisibility(View.VISIBLE);
        binding.layoutRefunded.getRoot().setVisibility(View.VISIBLE);
        binding.btnPlayGame.setVisibility(View.GONE);
        binding.btnApplyRefund.setVisibility(View.GONE);

        if (configInfo == null) {
            return;
        }

        binding.tvStatusTip.setText(configInfo.getStatusTip());
        binding.layoutRefundResult.tvRefundAmount.setText(configInfo.getRefundAmount() + "");
        binding.layoutRefundResult.tvRefundTime.setText(configInfo.getRefundTime() + "");

        binding.layoutRefunded.tvRefundAmount.setText(configInfo.getRefundAmount() + "");
        binding.layoutRefunded.tvStartTime.setText(configInfo.getStartTime());
        binding.layoutRefunded.tvRechargeTotal.setText(configInfo.getRechargeTotal() + "");
        binding.layoutRefunded.tvRechargeDesc.setText(configInfo.getRechargeDesc());
        // Unlike the refundable state, this list is filled whatever the refund amount is.
        fillSubAccounts(binding.layoutRefunded.layoutSubAccounts, configInfo.getSubAccountList());
    }

    @Override
    public void onShowInTrial(PlayWithoutWorrySingleGameConfigInfo configInfo) {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
        this.configInfo = configInfo;

        // The in-trial state shows the trial info, the reminder section and the play button.
        binding.layoutStatus.setVisibility(View.GONE);
        binding.layoutEnded.setVisibility(View.GONE);
        binding.layoutTrialInfo.getRoot().setVisibility(View.VISIBLE);
        binding.layoutRefundable.getRoot().setVisibility(View.GONE);
        binding.layoutTrialTime.getRoot().setVisibility(View.GONE);
        binding.layoutReminder.getRoot().setVisibility(View.VISIBLE);
        binding.layoutRefundResult.getRoot().setVisibility(View.GONE);
        binding.layoutRefunded.getRoot().setVisibility(View.GONE);
        binding.btnPlayGame.setVisibility(View.VISIBLE);
        binding.btnApplyRefund.setVisibility(View.GONE);

        if (configInfo == null) {
            return;
        }

        binding.layoutTrialInfo.tvStartTime.setText(configInfo.getStartTime());
        binding.layoutTrialInfo.tvEndTime.setText(configInfo.getEndTime());
        // Html.fromHtml renders any markup contained in the title text.
        binding.layoutReminder.tvReminderTitle.setText(Html.fromHtml("" + configInfo.getReminderTitle()));
        showKindReminders(configInfo.getReminderList());
    }

    public final void showKindReminders(List<String> strings) {
        // A null or empty list returns before removeAllViews runs, so rows left from an earlier
        // call stay in place.
        if (strings == null || strings.size() <= 0) {
            return;
        }
        binding.layoutReminder.layoutReminders.removeAllViews();

        for (int index = 0; index < strings.size(); index++) {
            String reminderText = strings.get(index);
            if (TextUtils.isEmpty(reminderText)) {
                continue;
            }
            // The row is inflated with attachToRoot false and added below with explicit width and
            // height, so it fills the container's width.
            View view = LayoutInflater.from(this).inflate(R.layout.app_item_play_without_worry_kind_reminder, binding.layoutReminder.layoutReminders, false);
            View ivLineTop = view.findViewById(R.id.iv_line_top);
            TextView tvRechargeProcess = view.findViewById(R.id.tv_recharge_process);
            View ivLineBottom = view.findViewById(R.id.iv_line_bottom);

            // The first row shown loses its top connector and the last row its bottom one, so a
            // single-item list hides both. Empty strings are skipped, and the first row actually
            // added is treated as the first.
            if (binding.layoutReminder.layoutReminders.getChildCount() == 0) {
                ivLineTop.setVisibility(View.GONE);
            }
            // This compares against the list index, not against the rows actually added. For ["a",
            // "b", ""], "b" is added at index 1 and the empty string at index 2 is skipped, so "b"
            // keeps its bottom connector.
            if (index == strings.size() - 1) {
                ivLineBottom.setVisibility(View.GONE);
            }

            tvRechargeProcess.setText(Html.fromHtml("" + reminderText));
            binding.layoutReminder.layoutReminders.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void fillSubAccounts(LinearLayout container, List<PlayWithoutWorrySingleGameConfigInfo.RechargeSubAccountInfo> accounts) {
        // The container is shown and cleared before the list check, so a null or empty list leaves
        // it visible but empty. Null entries are skipped one by one.
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        if (accounts == null || accounts.size() <= 0) {
            return;
        }
        for (int index = 0; index < accounts.size(); index++) {
            PlayWithoutWorrySingleGameConfigInfo.RechargeSubAccountInfo account = accounts.get(index);
            if (account == null) {
                continue;
            }
            addSubAccountView(container, account);
        }
    }

    public final void addSubAccountView(LinearLayout container, PlayWithoutWorrySingleGameConfigInfo.RechargeSubAccountInfo account) {
        if (container == null || account == null) {
            return;
        }
        // A failure while inflating or binding one row is printed and skipped, so the remaining
        // accounts still get their rows.
        try {
            View view = LayoutInflater.from(this).inflate(R.layout.app_item_play_without_worry_sub_account_money, container, false);
            TextView tvSubAccount = view.findViewById(R.id.tv_sub_account);
            TextView tvSubAccountMoney = view.findViewById(R.id.tv_sub_account_money);

            tvSubAccount.setText(account.getSubAccountName());
            // A fixed label prefix followed by the recharge amount exactly as the account supplies
            // it.
            tvSubAccountMoney.setText("充值：" + account.getRechargeAmount());

            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openServicePage(View v) {
        ActivityNavigator.openWebUrlNoTitle(serviceUrl);
    }

    /**
     * Static because it uses nothing from the activity. The view parameter only matches the
     * click-listener signature.
     */
    public static void openCustomerService(View view) {
        ActivityNavigator.openServiceCenter2();
    }

    public final void showNoMatchMessage() {
        // Reuses the refundable sub-account container and its row layout, and clears it first so
        // this message is the only row.
        binding.layoutRefundable.layoutSubAccounts.setVisibility(View.VISIBLE);
        binding.layoutRefundable.layoutSubAccounts.removeAllViews();

        String text = "当前游戏下无符合条件小号，被出售/回收/删除的小号无法退还，如有疑问请联系客服";
        String clickText = "联系客服";
        // findRange returns the start and end offsets of clickText inside text. Those offsets mark
        // the part that becomes the customer-service link.
        int[] range = TextSpanLocator.findRange(text, clickText);

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is underlined and drawn in the content text colour instead of the
                // default link style.
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.ppx_text_content));
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.openServiceChat();
            }
        }, range[0], range[1], SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        View view = LayoutInflater.from(this).inflate(R.layout.app_item_play_without_worry_sub_account_money, binding.layoutRefundable.layoutSubAccounts, false);
        TextView tvSubAccount = view.findViewById(R.id.tv_sub_account);
        TextView tvSubAccountMoney = view.findViewById(R.id.tv_sub_account_money);
        // A ClickableSpan only receives taps when its TextView has a LinkMovementMethod set.
        tvSubAccount.setMovementMethod(new LinkMovementMethod());
        tvSubAccount.setText(ssb);
        // The amount view of the reused row is hidden because this row carries no amount.
        tvSubAccountMoney.setVisibility(View.GONE);

        binding.layoutRefundable.layoutSubAccounts.addView(view);
    }

    public double parseAmount(String amount) {
        try {
            // Null or empty input gives 0, as does any string Double.parseDouble rejects. "12.5"
            // gives 12.5, and "-3" gives -3, which callers treat like zero because they test for a
            // value above 0.
            if (!TextUtils.isEmpty(amount)) {
                return Double.parseDouble(amount);
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
