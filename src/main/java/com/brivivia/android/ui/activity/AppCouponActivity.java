package com.brivivia.android.ui.activity;

import androidx.fragment.app.Fragment;

import com.brivivia.sdk.ui.fragment.CouponFragment;
import com.brivivia.sdk.ui.activity.CouponActivity;

/**
 * 优惠券页面
 *
 */
public class AppCouponActivity extends CouponActivity {
    /**
     * Each tab position gets its own CouponFragment built for that position.
     */
    @Override
    public Fragment createFragment(int position) {
        return CouponFragment.newInstance(position);
    }
}
