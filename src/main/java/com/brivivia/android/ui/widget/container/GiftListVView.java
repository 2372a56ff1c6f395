/*
 * Shows the gifts of one game as a vertical list, where each row's button claims a gift, copies
 * its code or is disabled, depending on the gift's status. The adapter binds a GiftInfo into each
 * holder, stores it as the button's tag and attaches the shared getClickListener, which reads the
 * tag back to decide what a tap does. Row taps go to onItemClick, which opens the gift detail with
 * appInfo. Claim taps are handed to actionCallback; both fields are set from outside.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import toast.ToastUtils;

import account.UserSession;

/**
 * 礼包列表视图（纵向列表）
 */
public class GiftListVView extends ItemCollectionView<GiftInfo, GiftListVView.ViewHolder> {

    /**
     * Passed on as is when a gift detail opens; it stays null until setAppInfo is called.
     */
    public AppInfo appInfo;
    public ActionCallback actionCallback;

    public GiftListVView(Context context) {
        super(context);
    }

    public GiftListVView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftListVView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<GiftInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<GiftInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(GiftListVView.this.getContext()).inflate(R.layout.app_item_gift_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                GiftInfo itemInfo = getItem(position);
                holder.mTvTitle.setText(itemInfo.getTitle());
                holder.mGiftContent.setText(itemInfo.getContent());
                // Only the last row hides its divider: with three items, positions 0 and 1 show it
                // and position 2 hides it.
                if (position < getItemCount() - 1) {
                    holder.mViewLine.setVisibility(VISIBLE);
                } else {
                    holder.mViewLine.setVisibility(GONE);
                }

                // Each branch sets the button state, the text and both layouts, because a reused
                // holder still shows what the previous status left. Any status other than 1 or 2
                // lands in the sold-out branch.
                switch (itemInfo.getStatus()) {
                    //可领取
                    case 1:
                        holder.mBtnGet.setEnabled(true);
                        holder.mBtnGet.setSelected(false);
                        holder.mBtnGet.setText("领取");
                        holder.mLayoutCode.setVisibility(GONE);
                        holder.mLayoutRemain.setVisibility(VISIBLE);
                        String conditionSuffix = "";
                        // The condition text is appended only for condition type 3 and only when
                        // it is not empty. With 5 left and condition text T, the line reads 剩余
                        // 5个,T, with only the count coloured.
                        if (itemInfo.getConditionType() == 3 && !TextUtils.isEmpty(itemInfo.getConditionText())) {
                            conditionSuffix = "," + itemInfo.getConditionText();
                        }
                        int remainNum = itemInfo.getRemainNum();
                        // The count is coloured with ppx_text_light when any remain and with
                        // ppx_text_content at zero.
                        holder.mTvRemain.setText(Html.fromHtml("剩余 <font color='"
                                + BaseApplication.getInstance().getResources().getColor(remainNum > 0 ? R.color.ppx_text_light : R.color.ppx_text_content)
                                + "'>" + remainNum + "个</font>" + conditionSuffix));
                        break;
                    //已领取
                    case 2:
                        holder.mBtnGet.setEnabled(true);
                        holder.mBtnGet.setSelected(true);
                        holder.mBtnGet.setText("复制");
                        holder.mLayoutCode.setVisibility(VISIBLE);
                        holder.mLayoutRemain.setVisibility(GONE);
                        holder.mTvCode.setText(itemInfo.getCode());
                        break;
                    //已领光（无库存）
                    default:
                        holder.mBtnGet.setEnabled(false);
                        holder.mBtnGet.setSelected(false);
                        holder.mBtnGet.setText("已领完");
                        holder.mLayoutCode.setVisibility(GONE);
                        holder.mLayoutRemain.setVisibility(VISIBLE);
                        holder.mTvRemain.setText("剩余 0个");
                        break;
                }

                //按钮的点击事件
                holder.mBtnGet.setTag(itemInfo);
                // The tag is set again on every bind, so the shared listener acts on the gift now
                // shown in this reused row.
                holder.mBtnGet.setOnClickListener(getClickListener);
            }
        };
    }

    @Override
    public void onItemClick(int position, GiftInfo itemInfo) {
        ActivityNavigator.openGiftBagDetail(itemInfo, appInfo);
    }

    public View.OnClickListener getClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A button without a tag is ignored. Status 2 copies the code, status 1 goes through
            // the login check and the callback, and any other status does nothing.
            GiftInfo giftInfo = (GiftInfo) v.getTag();
            if (giftInfo != null) {
                if (giftInfo.getStatus() == 2) {
                    ActivityUtils.copyToClipboard(giftInfo.getCode());
                    ToastUtils.showToast("已复制");
                } else if (giftInfo.getStatus() == 1) {
                    if (!UserSession.isLogin()) {
                        // The callback below runs whether or not the login screen was opened here.
                        ActivityNavigator.openLogin();
                    }
                    // 执行回调
                    if (actionCallback != null) {
                        actionCallback.onGiftAction(GiftListVView.this, giftInfo);
                    }
                }
            }
        }
    };

    /**
     * 设置礼包所属的游戏信息
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setActionCallback(ActionCallback callback) {
        this.actionCallback = callback;
    }

    /**
     * 点击领取按钮回调
     */
    public interface ActionCallback {
        /**
         * 打算领取礼包
         */
        void onGiftAction(GiftListVView giftListVView, GiftInfo giftInfo);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_get) public AlphaButton mBtnGet;
        @BindView(R.id.iv_icon) public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_remain) public TextView mTvRemain;
        @BindView(R.id.layout_remain) public LinearLayout mLayoutRemain;
        @BindView(R.id.tv_code) public TextView mTvCode;
        @BindView(R.id.layout_code) public LinearLayout mLayoutCode;
        @BindView(R.id.gift_content) public TextView mGiftContent;
        @BindView(R.id.view_line) public View mViewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once when the holder is created, so the fields are set before the first
            // bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
