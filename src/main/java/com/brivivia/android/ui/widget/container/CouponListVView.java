/*
 * A vertically scrolling coupon list that keeps the ItemCollectionView defaults for layout, leaves
 * row clicks as no-ops and draws its rows with AppCouponListAdapter.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.adapter.SdkCouponListAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

/**
 * 卡券列表-垂直滚动
 */
public class CouponListVView extends ItemCollectionView<CouponInfo, SdkCouponListAdapter.AppViewHolder> {

    public CouponListVView(Context context) {
        super(context);
    }

    public CouponListVView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponListVView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onItemClick(int position, CouponInfo data) {

    }

    @Override
    public BaseRecyclerAdapter<CouponInfo, SdkCouponListAdapter.AppViewHolder> createAdapter() {
        // The cast goes through the raw BaseRecyclerAdapter so the compiler accepts
        // AppCouponListAdapter for this generic signature. The element types are not checked at
        // runtime.
        return (BaseRecyclerAdapter<CouponInfo, SdkCouponListAdapter.AppViewHolder>) (BaseRecyclerAdapter) new AppCouponListAdapter();
    }
}
