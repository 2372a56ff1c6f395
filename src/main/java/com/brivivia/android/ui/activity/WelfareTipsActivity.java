/*
 * Shows a transparent, non-dismissable dialog-style screen for a user welfare reward, with the
 * variant chosen by the integer type in the intent: type 0 offers sharing, and any other type
 * offers contacting customer service. The reward data and the service credentials are read from
 * SdkGlobalConfig when the screen is created. For type 0, the operate button opens a share dialog,
 * and picking a platform asks the presenter to check the account for the welfare id. The outcome
 * comes back through showLoading, onSuccess and onFailed. A result that arrives while the screen
 * is paused is recorded in a pending flag and replayed in onResume, because resumed tracks whether
 * the UI can be updated right now.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;

import java.util.ArrayList;
import java.util.List;

import app.presenter.AccountCheckPresenter;
import app.price.ActivityUtils;
import app.util2.ActivityNavigator;
import dialog.ShareDialog;
import com.brivivia.sdk.common.entity.ShareInfo;
import share.ShareOption;
import util.LocalBroadcaster;
import toast.ToastUtils;

public class WelfareTipsActivity extends BaseMvpActivity<AccountCheckPresenter> implements View.OnClickListener, AccountCheckPresenter.AccountCheckView {

    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_operate)
    public TextView mTvOperate;
    @BindView(R.id.iv_welfare_bg)
    public ImageView mIvWelfareBg;

    /**
     * Screen variant from the intent: 0 is share, 1 is the secondary welfare, and anything else is
     * the plain service variant; onSuccess switches it to 1.
     */
    public int type;
    /**
     * Heading shown in mTvTitle; for types 0 and 1, refreshButtons replaces the intent value with
     * the matching config title.
     */
    public String title;
    public String serviceId;
    public String serviceKey;
    public ProgressDialog loadingDialog;

    /**
     * Set when onSuccess fires while paused, and cleared once onResume has replayed the success.
     */
    public boolean pendingRefresh;
    public boolean pendingFailure;
    /**
     * True between onResume and onPause; it decides whether a result is applied now or deferred.
     */
    public boolean resumed;

    public UserWelfareConfigInfo welfareConfig;
    public UserWelfareConfigInfo secondaryWelfareConfig;

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_welfare_tips;
    }

    @Override
    public AccountCheckPresenter createPresenter() {
        return new AccountCheckPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so these two lines run
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.ppx_view_transparent);

        super.onCreate(savedInstanceState);

        // Taps outside the window don't close it; only the delete icon or a finished action does.
        setFinishOnTouchOutside(false);

        // A missing extra falls back to 2, the customer-service variant.
        type = getIntent().getIntExtra("INTENT_KEY_TYPE", 2);
        title = getIntent().getStringExtra("INTENT_KEY_TITLE");

        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        welfareConfig = SdkGlobalConfig.getInstance().getUserWelfareConfigInfo();
        secondaryWelfareConfig = SdkGlobalConfig.getInstance().getUserWelfareConfigInfo1();

        if (serviceInfo != null) {
            serviceId = serviceInfo.getServiceId();
            serviceKey = serviceInfo.getServiceKey();
        }

        // Closes at once when there is no title, or when a non-share variant has no service id to
        // contact; for example, type 1 with serviceInfo null. The early return also skips the
        // listeners and the creation of loadingDialog.
        if (TextUtils.isEmpty(title) || (type != 0 && TextUtils.isEmpty(serviceId))) {
            finish();
            return;
        }

        mIvDelete.setOnClickListener(this);
        mTvOperate.setOnClickListener(this);

        refreshButtons();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCancelable(false);
    }

    /**
     * Sets the heading, button label and background for the current type. Types 0 and 1 read their
     * titles from the two configs, so those configs must be non-null in these cases. Type 2 and
     * unknown values keep the intent title.
     */
    public final void refreshButtons() {
        switch (type) {
            case 0:
                title = welfareConfig.getTitle();
                mTvOperate.setText("分享给好友");
                mIvWelfareBg.setImageResource(R.drawable.app_bg_dialog_welfare);
                break;
            case 1:
                title = secondaryWelfareConfig.getTitle();
                mTvOperate.setText("联系客服");
                mIvWelfareBg.setImageResource(R.drawable.app_bg_dialog_welfare1);
                break;
            case 2:
            default:
                mTvOperate.setText("联系客服");
                mIvWelfareBg.setImageResource(R.drawable.app_bg_dialog_welfare1);
                break;
        }

        mTvTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                finish();
                break;
            case R.id.tv_operate:
                // Types 1 and 2 both go straight to customer service with the id and key read in
                // onCreate, then close the screen.
                if (type != 0) {
                    ActivityUtils.contactService(serviceId, serviceKey);
                    finish();
                } else {
                    // share channels offered by the dialog
                    List<Integer> platforms = new ArrayList<>();
                    platforms.add(2);
                    platforms.add(5);
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setDesc(welfareConfig.getShareContent());
                    ShareDialog shareDialog = new ShareDialog(this, shareInfo, platforms);
                    shareDialog.setListener(new ShareDialog.ShareSelectListener() {
                        @Override
                        public void onShareSelected(int platform, ShareOption shareOption) {
                            // Picking any platform in the dialog triggers the check for this
                            // welfare id; the chosen platform and option are not used here.
                            presenter.checkLoginState(welfareConfig.getWelfareId());
                        }
                    });
                    shareDialog.show();
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onSuccess() {
        loadingDialog.dismiss();

        // Switching to type 1 turns the screen into the customer-service variant once the reward
        // has succeeded.
        type = 1;
        if (resumed) {
            refreshButtons();
            // Posting on a view runs the broadcast on the main thread 3000 ms later, asking
            // listeners to reload the user's own info.
            mIvDelete.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocalBroadcaster.send(new Intent(Actions.GET_MINE_INFO));
                }
            }, 3000);
        } else {
            pendingRefresh = true;
        }
    }

    @Override
    public void onFailed() {
        loadingDialog.dismiss();

        // A failure while paused only sets pendingFailure; the toast, the jump to the coupons
        // screen and finish happen in onResume instead.
        if (resumed) {
            // The message says the server request failed and asks the user to share again from the
            // coupon page to claim the reward.
            ToastUtils.show("请求服务器失败，请到代金券页重新分享获取奖励");
            ActivityNavigator.openCoupons();
            finish();
        } else {
            pendingFailure = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;

        // Replays a deferred success; unlike onSuccess, the GET_MINE_INFO broadcast goes out
        // immediately, without the three-second delay.
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshButtons();
            LocalBroadcaster.send(new Intent(Actions.GET_MINE_INFO));
        }

        if (pendingFailure) {
            pendingFailure = false;
            ToastUtils.show("请求服务器失败，请到代金券页重新分享获取奖励");
            ActivityNavigator.openCoupons();
            finish();
        }
    }

}
