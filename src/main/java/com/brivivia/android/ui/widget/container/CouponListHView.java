/*
 * A horizontally scrolling coupon carousel: each coupon is a fixed-width card that snaps to the
 * start when scrolling stops, and an optional page indicator follows the first fully visible card.
 * Data arrives through setDatas, and the adapter from createAdapter binds each CouponInfo. It
 * stamps each coupon with the view-level AppInfo and picks between an unclaimed state and a
 * received state. The claim button's listener checks login and a bound phone, then requests the
 * coupon in the background. On success it marks the coupon received and refreshes, so the card
 * rebinds in the received state. appInfo is read at every bind and the indicator at every settle
 * and after every setDatas, so both must be set before those moments to take effect.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.StartSnapHelper;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.ScrollSpeedLinearLayoutManger;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;

import java.util.List;

import account.UserSession;
import app.api.CouponReturnApi;
import app.price.ActivityUtils;
import app.ui.AppHelper;
import log.Logger;
import app.util2.ActivityNavigator;
import app.util2.GameInstallHelper;
import app.popup.TaskRunner;
import toast.ToastUtils;

/**
 * 卡券列表-水平滚动
 */
public class CouponListHView extends ItemCollectionView<CouponInfo, CouponListHView.ViewHolder> {

    /**
     * Optional: every use checks it for null, so the carousel works without an indicator.
     */
    public HomeModuleIndicator indicator;
    public LinearLayoutManager layoutManager;
    /**
     * Static, so every instance shares the width last computed by any initView. onBindViewHolder
     * reads it for each card.
     */
    public static int itemWidth = 0;
    /**
     * Copied into every coupon at bind time. When it is null, received coupons show no use button.
     */
    public AppInfo appInfo;

    public void setHomeModuleIndicator(HomeModuleIndicator indicator) {
        this.indicator = indicator;
    }

    public CouponListHView(Context context) {
        super(context);
    }

    public CouponListHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponListHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Kept in the field so the scroll listener can ask for the first fully visible position.
        layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setInitialPrefetchItemCount(6);
        return layoutManager;
    }

    @Override
    public void initView() {
        super.initView();

        // Card width is the screen width less 80 dp. For example, if dpToPx(80) returns 240 on a
        // 1080 px wide screen, each card is 840 px.
        itemWidth = AppHelper.getScreenSize()[0] - AppHelper.dpToPx(80);
        // 滑动停止时对齐到第一项
        StartSnapHelper snapHelper = new StartSnapHelper();
        snapHelper.attachToRecyclerView(this);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is RecyclerView.NO_POSITION (-1) when no card is fully on screen, and
                    // it is passed on unchanged.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (null != indicator) {
                        indicator.setCurrentTab(position);
                    }
                }
            }
        });


        super.initView();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A zero-width transparent divider, so cards sit edge to edge and the only extra spacing
        // is the last card's right margin.
        return new LinearDivider(RecyclerView.HORIZONTAL, AppHelper.dpToPx(0), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, CouponInfo data) {

    }

    @Override
    public void setDatas(List<CouponInfo> list) {
        super.setDatas(list);
        // The indicator is updated 200 ms later from the view's message queue. It uses the
        // adapter's item count at that moment, not the size of the list passed in.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != indicator) {
                    int count = getAdapter().getItemCount();
                    // With one coupon or none the indicator is hidden. With two or more it is
                    // shown and given the coupon count.
                    if (count > 1) {
                        indicator.setVisibility(VISIBLE);
                        indicator.setCount(count);
                    } else {
                        indicator.setVisibility(GONE);
                    }

                }
            }
        }, 200);
    }

    @Override
    public BaseRecyclerAdapter<CouponInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<CouponInfo, ViewHolder>() {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The margin is set on every bind because holders are recycled. A holder that was
                // once the last card must lose its 15 dp right margin when reused elsewhere.
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                mlp.width = itemWidth;
                if (position == getItemCount() - 1) {
                    mlp.rightMargin = AppHelper.dpToPx(15);
                } else {
                    mlp.rightMargin = AppHelper.dpToPx(0);
                }

                final CouponInfo data = getItem(position);
                // Overwrites any AppInfo the coupon carried with the view's. That value decides
                // below whether a received coupon gets a use button.
                data.setAppInfo(appInfo);
                // The value text takes the coin label's text colors, so the two match.
                holder.mTvValue.setTextColor(holder.mTvCoin.getTextColors());
                holder.mTvValue.setText(data.getValueText());
                holder.mTvLimit.setText(String.format("满%s可用", data.getLimitText()));
                // 领券进度展示（已领取之后的不展示）
                if (data.getCount() > 0 && data.getIsReceived() == 0) {
                    int count = data.getCount();
                    int remainCount = data.getRemainCount();
                    // The share already claimed, truncated by integer division. For example, count
                    // 200 and remainCount 50 give 150 * 100 / 200 = 75, shown as 已抢75%. The count
                    // > 0 check above keeps this from dividing by zero.
                    int percent = (count - remainCount) * 100 / count;
                    holder.mLayoutProgress.setVisibility(View.VISIBLE);
                    holder.mViewProgress.setProgress(percent);
                    holder.mTvProgress.setText(String.format("已抢%s%%", percent));
                } else {
                    holder.mLayoutProgress.setVisibility(View.GONE);
                }
                // 类型为"4"时显示角标
                holder.mTvFinishTime.setText("");
                if (TextUtils.equals(data.getType(), "4")) {
                    holder.mIvCornerTag.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvCornerTag.setVisibility(View.GONE);
                }
                // 是否领取
                if (data.getIsReceived() == 1) {
                    // Received state: hides the end-of-claim text, shows the icon with the
                    // received drawable and shows the usage time stored on the coupon.
                    holder.mTvFinishTime.setVisibility(View.GONE);
                    holder.mIvIcon.setVisibility(View.VISIBLE);
                    holder.mTvTime.setText(data.getUseTimeStr());
                    holder.mIvIcon.setImageResource(R.drawable.app_img_coupon_got);
                    if (null != data.getAppInfo()) {
                        holder.mBtnGo.setVisibility(View.VISIBLE);
                        // The tag carries the coupon to the click listener, which reads it back
                        // with getTag.
                        holder.mBtnGo.setTag(data);
                        holder.mBtnGo.setText("去使用");
                        holder.mBtnGo.setOnClickListener(useClickListener);
                    } else {
                        holder.mBtnGo.setVisibility(View.GONE);
                    }
                } else {
                    // Unclaimed state: the button always shows and claims. The end-of-claim line
                    // appears only when getEndReceive is non-empty.
                    holder.mIvIcon.setVisibility(View.GONE);
                    holder.mBtnGo.setVisibility(View.VISIBLE);
                    holder.mTvTime.setText(String.format("有效期：%s", data.getTime()));
                    holder.mBtnGo.setText("立即领取");
                    holder.mBtnGo.setTag(data);
                    holder.mBtnGo.setOnClickListener(receiveClickListener);
                    if (TextUtils.isEmpty(data.getEndReceive())) {
                        holder.mTvFinishTime.setVisibility(View.GONE);
                    } else {
                        holder.mTvFinishTime.setVisibility(View.VISIBLE);
                        holder.mTvFinishTime.setText(data.getEndReceive());
                    }
                }

            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(CouponListHView.this.getContext()).inflate(R.layout.app_item_coupon_h_list, parent, false);
                return new ViewHolder(view);
            }
        };
    }

    public void openGameDetail(String appId, String appName) {
        ActivityNavigator.openGameDetailByName(appId, appName);
    }

    public View.OnClickListener receiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            // Null when the button was never bound to a coupon, in which case the click is
            // ignored.
            final CouponInfo data = (CouponInfo) v.getTag();
            if (null == data) {
                return;
            }
            // 是否登录
            if (!UserSession.isLogin()) {
                ActivityNavigator.openLogin();
                ToastUtils.show("请先登录");
                return;
            }
            // 是否绑定手机号
            final String phone = UserSession.getUserInfo().getBindPhoneNum();
            if (TextUtils.isEmpty(phone)) {
                ActivityNavigator.openBindPhone();
                ToastUtils.show("请先绑定手机号");
                return;
            }
            final AppInfo info = data.getAppInfo();
            // Without AppInfo, an empty app id is sent with the request.
            final String appId = info != null ? info.getAppId() : "";

            // 领取该券
            TaskRunner.runInBackground(new TaskRunner.BackgroundJob<CouponReturnApi.CouponReturnResult>() {
                @Override
                public CouponReturnApi.CouponReturnResult call() {
                    CouponReturnApi api = new CouponReturnApi();
                    return api.requestReturnCoupon(data.getType(), appId, data.getCouponId());
                }
            }, new TaskRunner.ResultCallback<CouponReturnApi.CouponReturnResult>() {
                @Override
                public void onResult(CouponReturnApi.CouponReturnResult result) {
                    if (result.isSuccess()) {
                        // Changes the shared CouponInfo in place and refreshes the list, so the
                        // next bind shows the received state with this usage time.
                        data.setUseTimeStr(result.getUtime());
                        data.setIsReceived(1);
                        CouponListHView.this.notifyDataChanged();
                        ToastUtils.show("领取成功，请前往“我的-代金券”查看");
                    } else {
                        Logger.log("领券专区。代金券接口回调，code=" + result.getCode() + ",respMsg=" + result.getMessage() + ",appinfo=" + info);
                        // Code 300043 with a known app shows the game login tip instead of the
                        // server message. Any other failure shows the server message as a toast.
                        if (result.getCode() == 300043 && info != null) {
                            GameInstallHelper.showGameLoginTip(info);
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                }
            });


        }
    };

    // 点击使用优惠券
    public View.OnClickListener useClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo data = (CouponInfo) v.getTag();
            if (null == data) {
                return;
            }
            AppInfo info = data.getAppInfo();
            // Computed before the click gate. Without AppInfo the coupon counts as not installed,
            // and nothing opens.
            boolean isInstalled = info != null && ActivityUtils.isAppInstalled(info.getPackageName());
            // Both launching the app and opening its detail page happen only when isClickAllowed
            // returns true.
            if (ActivityUtils.isClickAllowed()) {
                if (isInstalled) {
                    ActivityUtils.launchApp(v.getContext(), info.getPackageName());
                } else {
                    if (info != null) {
                        openGameDetail(info.getAppId(), info.getAppName());
                    }
                }
            }
        }
    };

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_corner_tag)
        public ImageView mIvCornerTag;
        @BindView(R.id.tv_coin)
        public TextView mTvCoin;
        @BindView(R.id.tv_value)
        public TextView mTvValue;
        @BindView(R.id.view_progress)
        public ProgressBar mViewProgress;
        @BindView(R.id.tv_progress)
        public TextView mTvProgress;
        @BindView(R.id.layout_progress)
        public RelativeLayout mLayoutProgress;
        @BindView(R.id.tv_limit)
        public TextView mTvLimit;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_finish_time)
        public TextView mTvFinishTime;
        @BindView(R.id.btn_go)
        public AlphaButton mBtnGo;
        @BindView(R.id.layout_container)
        public LinearLayout mLayoutContainer;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // CouponListHView$ViewHolder_ViewBinding, so they are set before onBindViewHolder
            // first runs.
            ButterKnife.bind(this, itemView);
        }


    }
}
