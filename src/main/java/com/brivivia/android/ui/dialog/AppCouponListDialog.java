/*
 * Builds the whole dialog in its constructor. It makes a title-less window with the coupon layout
 * and a vertical list backed by a CommonCouponListAdapter that reports itself as on the detail
 * page. It then wires the close button and pins the window to the bottom at full width, with a
 * height that fits its content.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.android.ui2.coupon.adapter.CommonCouponListAdapter;

import java.util.List;

/**
 * A game's coupons, shown from its detail page at the bottom of the screen: each can be claimed
 * or used as the coupon list does; "关闭" closes the dialog.
 */
public class AppCouponListDialog extends Dialog {

    public AppCouponListDialog(Activity activity, List<CouponInfo> couponList) {
        super(activity);
        // Must come before setContentView, since requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_dialog_app_coupon_list);
        RecyclerView recyclerView = findViewById(R.id.rv_coupon_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        CommonCouponListAdapter adapter = new CommonCouponListAdapter() {
            @Override
            public boolean isDetailPage() {
                return true;
            }
        };
        recyclerView.setAdapter(adapter);
        // A null list leaves the adapter without data, so the list stays empty.
        if (couponList != null) {
            adapter.setDatas(couponList);
        }
        findViewById(R.id.tv_title_text_btn).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
