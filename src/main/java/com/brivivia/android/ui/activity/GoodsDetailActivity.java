/*
 * Shows the detail screen for one role listed for trade, identified by a goods id taken from the
 * launching intent. The presenter built in createPresenter loads the goods and reports back
 * through the GoodsTradeView callbacks. onGoodsDetailLoaded stores the result in goodsInfo and
 * calls updateView, which fills the game header, role fields, status bar, buy bar, images and
 * related list. Later clicks all read goodsInfo, so they assume a load has finished. Cancel and
 * delete go through the presenter, with the shared progressDialog dismissed in each of their
 * result callbacks.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.text.Format;
import java.text.SimpleDateFormat;

import app.util2.ActivityNavigator;

import stats.Analytics;

import app.ui.AppHelper;
import app.ui.TextViewUtils;

import lifecycle.ActivityStack;

import util.LocalBroadcaster;
import util.PasswordUtils;
import toast.ToastUtils;

import app.ui.dialog.TipDialog;

import app.presenter.GoodsTradePresenter;

import app.price.PriceFormat;

import app.common.RemoteConfig;

import account.UserSession;

/**
 * 角色商品详情
 */
public class GoodsDetailActivity extends BaseTitleActivity<GoodsTradePresenter> implements GoodsTradePresenter.GoodsTradeView, View.OnClickListener {

    /**
     * Wraps the nested scroll view, created in onCreate. It shows the error state with a retry or
     * the empty state, and is dismissed once details arrive.
     */
    public StatusViewHelper loadingView;
    /**
     * One non-cancelable dialog shared by detail loading, cancel and delete. The cancel and delete
     * success and failure callbacks each dismiss it.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.tv_suffix_tag)
    public TextView mTvSuffixTag;
    @BindView(R.id.tv_game_class_name)
    public TextView mTvGameClassName;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.tv_alt_name)
    public TextView mTvAltName;
    @BindView(R.id.tv_server_name)
    public TextView mTvServerName;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.tv_second_pwd)
    public TextView mTvSecondPwd;
    @BindView(R.id.tv_verify_desc)
    public TextView mTvVerifyDesc;
    @BindView(R.id.tv_verify_success)
    public TextView mTvVerifySuccess;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.view_nine_photo)
    public NineGridlayout mViewNinePhoto;
    @BindView(R.id.layout_relative_trade)
    public LinearLayout mLayoutRelativeTrade;
    @BindView(R.id.recycler_view_relative)
    public RecyclerView mRecyclerViewRelative;
    @BindView(R.id.nested_scrollview)
    public NestedScrollView mNestedScrollview;
    @BindView(R.id.iv_game_icon)
    public ImageView mIvGameIcon;
    @BindView(R.id.btn_magic)
    public MagicButton mBtnMagic;
    @BindView(R.id.iv_more)
    public ImageView mIvMore;
    @BindView(R.id.layout_status)
    public RelativeLayout mLayoutStatus;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_status_tips)
    public TextView mTvStatusTips;
    @BindView(R.id.tv_modify)
    public TextView mTvModify;
    @BindView(R.id.tv_operate)
    public TextView mTvOperate;
    @BindView(R.id.layout_second_pwd)
    public LinearLayout mLayoutSecondPwd;
    @BindView(R.id.layout_submit)
    public LinearLayout mLayoutSubmit;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.tv_second_pwd_tip)
    public TextView mTvSecondPwdTip;
    @BindView(R.id.tv_second_pwd_txt)
    public TextView mTvSecondPwdTxt;

    /**
     * Lists other goods for the same trade. Tapping one opens that item's detail and finishes this
     * screen, so each related item replaces the current screen rather than stacking on top of it.
     */
    public MarketListAdapter relatedAdapter;

    /**
     * Stays null until the first onGoodsDetailLoaded. updateView and onClick dereference it
     * without a check.
     */
    public GoodsInfo goodsInfo;
    /**
     * Read from the intent in createPresenter. It is passed to the presenter and later to the pay
     * screen.
     */
    public String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_goods_detail;
    }

    @Override
    public void onGoodsDetailLoaded(GoodsInfo goodsInfo) {
        // A response can arrive after the activity has started closing, and returning early keeps
        // it from touching views that are being torn down.
        if (isFinishing()) {
            return;
        }
        loadingView.dismiss();
        this.goodsInfo = goodsInfo;
        updateView();
    }

    @Override
    public void onGoodsDeleted() {
        // A successful delete leaves nothing to show, so the screen closes after the toast.
        showToast("该交易记录已删除");
        progressDialog.dismiss();
        finish();
    }

    @Override
    public void onDetailFailed() {
        if (isFinishing()) {
            return;
        }
        // The retry reuses reloadGoods, the same call onCreate makes to start the first load.
        loadingView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reloadGoods();
            }
        });
    }

    @Override
    public void onTradeReload() {
        loadingView.showEmpty();
    }

    @Override
    public void showDetailLoading() {
        progressDialog.show();
    }

    @Override
    public void onCancelSuccess() {
        showToast("撤销成功");
        progressDialog.dismiss();
        // Status 4 is the cancelled state in the legend inside updateView. Setting it locally and
        // redrawing avoids a refetch, and it turns the operate button into modify.
        goodsInfo.setGoodsStatus(4);
        updateView();
    }

    @Override
    public void onCancelFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void showCancelLoading() {
        progressDialog.show();
    }

    @Override
    public void onDeleteFailed() {
        progressDialog.dismiss();
    }

    @Override
    public GoodsTradePresenter createPresenter() {
        goodsId = getIntent().getStringExtra("INTENG_KEY_GOODS_ID");
        // finish() only asks for the screen to close, so the method still logs the event and
        // returns a presenter built with the empty id.
        if (TextUtils.isEmpty(goodsId)) finish();
        Analytics.onEvent("OPEN_GOODS_DETAIL", "" + goodsId);
        return new GoodsTradePresenter(this, goodsId);
    }

    /**
     * Redraws every section from goodsInfo. Each branch sets both visible and gone states, so the
     * method can run again after a local status change, as onCancelSuccess does.
     */
    @SuppressLint("SetTextI18n")
    public final void updateView() {
        // 0审核中 1出售中 2交易中 3已出售 -1审核不通过 -2/4已撤销 5已过期 6已下架
        AppInfo appInfo = goodsInfo.getAppInfo();
        // With no app info, the icon, name, size and MagicButton keep whatever they showed before.
        if (appInfo != null) {
            //游戏信息相关
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvGameIcon);
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            mTvGameName.setText("" + appInfo.getAppName());
            TextViewUtils.setSuffixLabel(mTvSuffixTag, appInfo.getGameSuffixLabel());
            mTvGameClassName.setText(appInfo.getClassName() + "");
            mTvFileSize.setText(AppHelper.formatFileSize(appInfo.getSize()));

            mBtnMagic.setTag(appInfo);
            mBtnMagic.refreshButtonState();
        }
        //角色信息
        mTvAltName.setText(Html.fromHtml(formatLabel("小号名称：") + goodsInfo.getAltNickName() + ""));
        mTvServerName.setText(Html.fromHtml(formatLabel("游戏区服：") + goodsInfo.getServerName()));
        mTvPrice.setText("¥" + PriceFormat.formatPrice(goodsInfo.getGoodsMoney()));

        final int isSelfState = goodsInfo.getIsSelfState();
        final int goodsStatus = goodsInfo.getGoodsStatus();
        // An empty secret yields an empty string without calling decode. Otherwise PasswordUtils
        // decodes it with its key.
        final String secondPwd = TextUtils.isEmpty(goodsInfo.getSecretInfo()) ? "" : PasswordUtils.decode(goodsInfo.getSecretInfo(), PasswordUtils.key);
        // The password row is hidden when there is no secret or when decoding gives an empty
        // result.
        mLayoutSecondPwd.setVisibility(TextUtils.isEmpty(goodsInfo.getSecretInfo()) || TextUtils.isEmpty(secondPwd) ? View.GONE : View.VISIBLE);
        mTvSecondPwdTip.setVisibility(isSelfState == 0 ? View.VISIBLE : View.GONE);
        // When isSelfState is 0, the same case that shows the buy bar below, only the fact that a
        // password exists is shown. Every other state shows the decoded value.
        mTvSecondPwdTxt.setText(isSelfState == 0 ? "二级密码： 有" : "二级密码： " + secondPwd);
        mTvVerifyDesc.setText(Html.fromHtml("" + goodsInfo.getVerifyDesc()));
        // The verified badge shows only for statuses 1, 2 and 3 (on sale, trading, sold).
        mTvVerifySuccess.setVisibility((goodsStatus == 3 ||
                goodsStatus == 2 ||
                goodsStatus == 1) ? View.VISIBLE : View.GONE);

        mTvTitle.setText("" + goodsInfo.getGoodsTitle());
        mTvContent.setText("" + goodsInfo.getGoodsDesc());
        // 角色审核状态
        if (isSelfState == 0) {
            mLayoutSubmit.setVisibility(View.VISIBLE);
            mLayoutStatus.setVisibility(View.GONE);
        } else {
            mLayoutSubmit.setVisibility(View.GONE);
            mLayoutStatus.setVisibility(View.VISIBLE);
            mTvStatusTips.setVisibility(goodsStatus == -1 ? View.VISIBLE : View.GONE);
            mTvStatusTips.setText(goodsStatus == -1 ? "" + goodsInfo.getCause() : "");
            mTvModify.setVisibility((goodsStatus == 0 ||
                    goodsStatus == 5) ? View.VISIBLE : View.GONE);
            mTvModify.setText(goodsStatus == 5 ? "提交" : "修改");
        }

        // The prefix stays empty for statuses 5, 6 and unlisted values, so the time is then shown
        // without a label.
        String prefix = "";
        Format fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Sets the status text, operate label and buy bar for each status. Only status 1 makes the
        // buy bar clickable with the theme background; every other listed case uses the disabled
        // look. Status 3 also checks isSelfState: 2 means bought, with usage notes, and anything
        // else means sold, with points.
        switch (goodsStatus) {
            case 0:  //审核中
                prefix = formatLabel("申请时间：");
                mTvStatus.setText("审核中");
                mTvOperate.setText("撤销");
                mTvSubmit.setText("角色审核中，暂无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 1:  //已审核出售中
                prefix = formatLabel("出售时间：");
                mTvStatus.setText("出售中");
                mTvOperate.setText("撤销");
                mTvSubmit.setText("立即购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_theme_18);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_white));
                mTvSubmit.setClickable(true);
                break;
            case 2:  //交易中
                prefix = formatLabel("出售时间：");
                mTvStatus.setText("角色交易中...");
                mTvOperate.setText("联系客服");
                mTvSubmit.setText("角色交易中，暂无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case -1:  //审核失败
                prefix = formatLabel("申请时间：");
                mTvStatus.setText("审核不通过");
                mTvOperate.setText("修改");
                mTvSubmit.setText("审核不通过，无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 3:  //成交
                prefix = formatLabel("成交时间：");
                mTvStatus.setText(isSelfState == 2 ? "已购买" : "已出售");
                mTvOperate.setText(isSelfState == 2 ? "使用说明" : "查看积分");
                mTvSubmit.setText("角色已售出");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case -2:
            case 4:  //撤销
                prefix = formatLabel("申请时间：");
                mTvStatus.setText("已撤销");
                mTvOperate.setText("修改");
                mTvSubmit.setText("该商品已下架");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 6:  //已下架
                mTvStatus.setText("已下架");
                mTvOperate.setText("删除");
                mTvSubmit.setText("该商品已下架");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 5:  //已过期
                mTvStatus.setText("已过期");
                mTvOperate.setText("撤销");
                mTvSubmit.setText("该商品已过期");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            default:
                break;
        }
        // goodsTime is in seconds and is multiplied by 1000L to give milliseconds for the
        // formatter, so 90 becomes 90000. The L suffix makes the product a long.
        mTvTime.setText(Html.fromHtml(prefix + fmt.format(goodsInfo.getGoodsTime() * 1000L)));

        // 图片
        if (goodsInfo.getImages() != null && goodsInfo.getImages().size() > 0) {
            // setImagesUrlList receives the list only when it is non-empty. Otherwise the grid is
            // just hidden.
            mViewNinePhoto.setVisibility(View.VISIBLE);
            mViewNinePhoto.setImagesUrlList(goodsInfo.getImages());
        } else {
            mViewNinePhoto.setVisibility(View.GONE);
        }

        //相关商品
        if (goodsInfo.getGoodsInfos() != null && goodsInfo.getGoodsInfos().size() != 0) {
            mLayoutRelativeTrade.setVisibility(View.VISIBLE);
            // Clearing before addAll keeps repeated calls to updateView from stacking the same
            // related items twice.
            relatedAdapter.getDataList().clear();
            relatedAdapter.addAll(goodsInfo.getGoodsInfos());
            relatedAdapter.notifyDataSetChanged();
        } else {
            mLayoutRelativeTrade.setVisibility(View.GONE);
        }
    }

    /**
     * getColor returns a packed int, so the colour attribute is written as that decimal number
     * rather than a hex string.
     */
    public final String formatLabel(String msg) {
        return "<font color='" + (getResources().getColor(R.color.ppx_text_content)) + "'>" + msg + "</font>";
    }

    /**
     * ButterKnife binds these five views to this method. The same method also serves as the
     * View.OnClickListener the class implements.
     */
    @OnClick({R.id.iv_game_icon, R.id.iv_more, R.id.tv_submit, R.id.tv_modify, R.id.tv_operate})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_game_icon: {
                AppInfo appInfo = goodsInfo.getAppInfo();
                if (appInfo != null) {
                    // Opens the game's detail page with tab index 2.
                    ActivityNavigator.openGameDetailByTab(appInfo.getAppId(), appInfo.getGameTitle(), 2);
                }
                break;
            }
            case R.id.iv_more: {
                AppInfo appInfo = goodsInfo.getAppInfo();
                if (appInfo != null) {
                    // The broadcast carrying the AppInfo extra goes out before the market screen
                    // is opened.
                    Intent intent = new Intent(Actions.MARKET_SEARCH_THIS_APP);
                    intent.putExtra("appInfo", appInfo);
                    LocalBroadcaster.sendBroadcast(intent);
                    ActivityNavigator.openMarket();
                }
                break;
            }
            case R.id.tv_submit: {
                // Buying needs a login. After that, only status 1 goes ahead: status 2 gives a
                // "trading" toast and every other status gives a data-error toast.
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    return;
                }
                int goodsStatus = goodsInfo.getGoodsStatus();
                switch (goodsStatus) {
                    case 1:
                        break;
                    case 2:
                        ToastUtils.show("该角色正在交易，暂无法购买");
                        return;
                    default:
                        ToastUtils.show("数据错误，请退出该界面重进");
                        return;
                }
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                // Opens payment with this screen's goodsId. The event logs the alt id and the app
                // id, or "0" when there is no app info.
                ActivityNavigator.openPayRole(String.valueOf(goodsId));
                Analytics.onEventWithValues("ACTION_CLICK_GOODS_DETAIL_BUY_NOW", goodsInfo.getAltId(),
                        goodsInfo.getAppInfo() == null ? "0" : goodsInfo.getAppInfo().getAppId());
                break;
            }
            case R.id.tv_modify:
                // Opens the apply-for-sale screen with this goods id, from both the modify link
                // and the operate cases for statuses -2, -1 and 4.
                ActivityNavigator.openApplySaleRole(goodsInfo.getGoodsId());
                break;
            case R.id.tv_operate:
                // Branches on the same status codes as the labels set in updateView, so each
                // action matches the text the operate button shows.
                switch (goodsInfo.getGoodsStatus()) {
                    case 0: //审核中
                    case 1: //出售中
                    case 5: //已过期
                        // Confirming calls cancelGoodsTrade. Its result comes back through
                        // onCancelSuccess or onCancelFailed.
                        final TipDialog tipDialog = new TipDialog(this, "确定撤销该小号的出售？");
                        tipDialog.setTitle("提示");
                        tipDialog.setNegativeText("取消");
                        tipDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.cancelGoodsTrade(goodsInfo.getGoodsId());
                            }
                        });
                        tipDialog.show();
                        break;
                    case 2: //交易中
                        ActivityNavigator.openServiceCenter2();
                        break;
                    case 3: //成交
                        if (goodsInfo.getIsSelfState() == 2) {
                            // The usage text comes from RemoteConfig as HTML. Concatenating with
                            // an empty string turns a null value into "null".
                            final TipDialog tipDialogX = new TipDialog(this, RemoteConfig.tradingGoodsUseAltDesc + "");
                            tipDialogX.setHtml(true);
                            tipDialogX.setNegativeText("确定");
                            tipDialogX.setTitle("使用说明");
                            tipDialogX.setGravity(Gravity.LEFT);
                            tipDialogX.setButtonTextColor(getResources().getColor(R.color.ppx_theme));
                            tipDialogX.show();
                        } else {
                            // Opens the points detail screen with argument 0 for a sold role.
                            ActivityNavigator.openIntegralDetail(0);
                        }
                        break;
                    case -2: //已撤销
                    case -1: //审核失败
                    case 4: //已撤销
                        ActivityNavigator.openApplySaleRole(goodsInfo.getGoodsId());
                        break;
                    case 6: //已下架
                        // This dialog is built on the activity ActivityStack reports as current,
                        // not on this activity. Confirming calls deleteGoodsTrade, which leads to
                        // onGoodsDeleted or onDeleteFailed.
                        final TipDialog deleteDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), "确定删除该条交易记录？");
                        deleteDialog.setTitle("提示");
                        deleteDialog.setNegativeText("取消");
                        deleteDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteGoodsTrade(goodsInfo.getGoodsId());
                            }
                        });
                        deleteDialog.show();
                        break;
                    default:
                        ToastUtils.show("数据错误，请退出该界面重进");
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading states cover the whole scroll view, so the detail content sits behind them
        // until onGoodsDetailLoaded dismisses them.
        loadingView = new StatusViewHelper(mNestedScrollview);
        setTitle2("角色详情");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        // Because the dialog cannot be cancelled, the user cannot dismiss it while a cancel or
        // delete request is pending.
        progressDialog.setCancelable(false);

        mRecyclerViewRelative.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewRelative.setHasFixedSize(false);
        // Nested scrolling is turned off so the related list scrolls with the outer
        // NestedScrollView instead of on its own.
        mRecyclerViewRelative.setNestedScrollingEnabled(false);
        relatedAdapter = new MarketListAdapter();
        relatedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GoodsInfo>() {
            @Override
            public void onItemClick(int position, GoodsInfo data) {
                ActivityNavigator.openGoodsDetail(data.getGoodsId());
                // Finishing after opening the next detail keeps only one goods detail screen open
                // along related-item taps.
                finish();
            }
        });
        mRecyclerViewRelative.setAdapter(relatedAdapter);
        // The verified badge is for display only and does not respond to taps.
        mTvVerifySuccess.setClickable(false);
        // Starts the first load. Its result arrives in onGoodsDetailLoaded or onDetailFailed.
        mPresenter.reloadGoods();
    }

}
