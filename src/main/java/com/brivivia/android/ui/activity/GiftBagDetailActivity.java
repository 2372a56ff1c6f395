/*
 * Shows one gift bag for one app: the launching intent supplies a GiftInfo and an AppInfo,
 * initView fills the bound views from them, and a single action button acts on the gift's status.
 * When the user claims a gift, the presenter calls back through showGiftLoading, onGiftLoaded and
 * onGiftFailed. On a successful load the new gift replaces the field, the screen is rebuilt, a
 * local broadcast carries the gift, and a copy dialog shows its code. initView runs only after
 * super.onCreate, because it reads views that must already be bound.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.presenter.GiftPresenter;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import util.LocalBroadcaster;
import toast.ToastUtils;

import app.ui.dialog.CopyDialog;

import account.UserSession;

public class GiftBagDetailActivity  extends BaseTitleActivity<GiftPresenter> implements GiftPresenter.GiftView {


    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_period_of_validity)
    public TextView mTvPeriodOfValidity;
    @BindView(R.id.tv_condition)
    public TextView mTvCondition;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_method)
    public TextView mTvMethod;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R.id.magic_button)
    public MagicButton mMagicButton;
    @BindView(R.id.alpha_button)
    public AlphaButton mAlphaButton;

    public ProgressDialog progressDialog;
    public AppInfo appInfo;
    public GiftInfo giftInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_gift_bag_detail;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Both extras are read into fields here; if either is missing, initView closes the
        // activity before touching any view.
        giftInfo = getIntent().getParcelableExtra("intent_key_gift");
        appInfo = getIntent().getParcelableExtra("intent_key_appinfo");
        super.onCreate(bundle);
        initView();
    }


    public final void initView() {
        if (appInfo == null || giftInfo == null){
            finish();
            return;
        }
        setTitle2("礼包详情");

        // A new dialog is built on every initView call, including the rebuild in onGiftLoaded; it
        // cannot be cancelled, so only onGiftLoaded or onGiftFailed hide it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在获取礼包码...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        Glide.with(BaseApplication.getContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon).into(mIvAppIcon);
        mTvAppName.setText(appInfo.getAppName());

        // When MockActivity.isActive is set the magic button is hidden; otherwise it gets the app
        // as its tag before refreshing its state.
        if (MockActivity.isActive){
            mMagicButton.setVisibility(View.GONE);
        }else  {
            mMagicButton.setTag(appInfo);
            mMagicButton.refreshButtonState();
        }

        mTvTitle.setText(giftInfo.getTitle());
        // A null or empty validity falls back to the fixed long-term text after the prefix.
        mTvPeriodOfValidity.setText("有效期："+ (TextUtils.isEmpty(giftInfo.getPeriodOfValidity()) ? "长期有效" : giftInfo.getPeriodOfValidity()));

        //详情里面，游戏的条件描述没有，展示“无条件”，颜色统一正文的灰色
        String condition = giftInfo.getCondition();
        mTvCondition.setText(TextUtils.isEmpty(condition) ? "无条件" : condition);
        // The colour follows the same emptiness test as the text: the fallback uses the content
        // colour, and a real condition uses the light colour.
        mTvCondition.setTextColor(getResources().getColor(TextUtils.isEmpty(condition) ? R.color.ppx_text_content : R.color.ppx_text_light));

        // Appending an empty string turns a null field into the text "null", so Html.fromHtml
        // never receives null.
        mTvContent.setText(Html.fromHtml(giftInfo.getContent() + ""));
        mTvMethod.setText(Html.fromHtml(giftInfo.getMethod() + ""));

        // The listener reads the giftInfo field at click time, so after onGiftLoaded replaces it,
        // a click acts on the new status.
        mAlphaButton.setOnClickListener(v -> {
            // A logged-out user gets a toast and the login screen, and nothing is claimed or
            // copied.
            if (!UserSession.isLoggedIn()){
                ToastUtils.show("请先登录");
                ActivityNavigator.openLogin();
                return;
            }

            GiftInfo info = giftInfo;
            if (info == null)
                return;

            // Status 2 copies the code, and status 1 asks the presenter to claim by id; any other
            // status does nothing here, which matches the disabled button.
            if (info.getStatus() == 2){
                ActivityUtils.copyToClipboard(info.getCode());
                ToastUtils.show("已复制");
            }else if (info.getStatus() == 1){
                if (presenter != null)
                    presenter.claimGift(info.getId());
            }
        });

        //礼包领取状态 1、未领取，2、已领取，其他、已领完
        int status = giftInfo.getStatus();
        // The selected flag separates the claim state (false) from the copy state (true); the
        // exhausted branch leaves selection unchanged and only disables the button.
        if (status == 1){
            mAlphaButton.setText("领取礼包");
            mAlphaButton.setEnabled(true);
            mAlphaButton.setSelected(false);
        }else if (status == 2){
            mAlphaButton.setText("复制礼包码");
            mAlphaButton.setEnabled(true);
            mAlphaButton.setSelected(true);
        }else {
            mAlphaButton.setText("已领完");
            mAlphaButton.setEnabled(false);
        }
    }

    @Override
    public void showGiftLoading() {
        progressDialog.show();
    }

    @Override
    public void onGiftLoaded(GiftInfo giftInfo) {
        progressDialog.dismiss();
        // A null result only dismisses the dialog. Otherwise initView runs again so the labels and
        // button follow the returned gift, then the broadcast and the dialog use that same gift.
        if (giftInfo != null){
            this.giftInfo = giftInfo;
            initView();

            Intent intent = new Intent(SDKActions.GET_GIFTBAG_SUCCESS);
            intent.putExtra("giftInfo",giftInfo);
            LocalBroadcaster.send(intent);
            new CopyDialog(this,giftInfo.getCode(), giftInfo.getMethod()).show();
        }
    }

    @Override
    public void onGiftFailed() {
        // Failure only hides the dialog, and the screen keeps its previous gift state.
        progressDialog.dismiss();
    }

    @Override
    public GiftPresenter createPresenter() {
        // The presenter gets this activity as its view, which is how the three callbacks above are
        // reached.
        return new GiftPresenter(this);
    }


}
