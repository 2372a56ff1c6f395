/*
 * Lists the user's sign-in records under a header that shows the signed-day count and the coins
 * earned. SignRecordHeaderProvider inflates that header and stores its text views into the
 * activity's fields. The presenter later fills them through setSummaryTexts, and loading starts at
 * the end of onCreate.
 */
package com.brivivia.android.ui2.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui2.sign.adapter.SignRecordAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.SoftReference;

import app.util2.ChannelUtils;

import signin.SignInRecord;

import listing.BaseEmptyView;

import presenter.SignRecordPresenter;

public class SignRecordActivity extends BaseListActivity<SignRecordPresenter, SignInRecord>
        implements SignRecordPresenter.SignRecordView {

    /**
     * Set only by SignRecordHeaderProvider.createHeaderView, so it stays null until that header
     * has been made.
     */
    public TextView signedDaysView;
    public TextView coinsView;

    public TextView signedDaysDescView;
    public TextView coinsDescView;

    @Override
    public void setSummaryTexts(String signedDay, String coins) {
        // Each text is set only when its view exists and the value is non-empty, so an empty value
        // leaves the previous text in place.
        if (null != signedDaysView && !TextUtils.isEmpty(signedDay)) {
            signedDaysView.setText(signedDay);
        }

        if (null != coinsView && !TextUtils.isEmpty(coins)) {
            coinsView.setText(coins);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("签到记录");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.ppx_view_white));
        // Takes effect only if the header already exists at this point and ChannelUtils.isBtgo()
        // holds; otherwise the header keeps its own text.
        if (coinsDescView != null && ChannelUtils.isBtgo()) {
            coinsDescView.setText("累计获得点券");
        }

        // Starts the first load after the title and background are set.
        if (null != this.presenter) {
            ((SignRecordPresenter) this.presenter).loadData();
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SignInRecord, ?> createAdapter() {
        return new SignRecordAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new SignRecordHeaderProvider(this);
    }

    @Override
    public void onItemClick(int position, SignInRecord signInRecord) {

    }

    @Override
    public SignRecordPresenter createPresenter() {
        return new SignRecordPresenter(this);
    }

    public static class SignRecordHeaderProvider extends BaseEmptyView<SignInRecord> {
        /**
         * A SoftReference, so the provider does not hold the activity strongly; once it is
         * cleared, createHeaderView falls back to the base header.
         */
        public final SoftReference<SignRecordActivity> activityRef;

        public SignRecordHeaderProvider(SignRecordActivity activity) {
            super(activity.recyclerView, activity.listener);
            activityRef = new SoftReference<>(activity);
        }

        /** The list's end text. */
        @Override
        public String getPlaceholderText() {
            return "全部加载完毕";
        }

        /** No empty view: the header stays in its place. */
        @Override
        public View getEmptyView() {
            return null;
        }

        @Override
        public View createHeaderView() {
            SignRecordActivity activity = activityRef.get();
            if (null == activity) {
                return super.createHeaderView();
            }

            // Inflated without a parent; the four text views are handed to the activity so that
            // setSummaryTexts and onCreate can reach them.
            View view = View.inflate(activity, R.layout.app_view_header_sign_record, null);

            activity.signedDaysView = view.findViewById(R.id.tv_signed_days);
            activity.coinsView = view.findViewById(R.id.tv_got_coins);
            activity.signedDaysDescView = view.findViewById(R.id.tv_signed_days_desc);
            activity.coinsDescView = view.findViewById(R.id.tv_got_coins_desc);

            return view;
        }
    }
}
