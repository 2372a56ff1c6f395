/*
 * Shows the question list for one app: a header with the app's icon, name, action button and
 * counts, then the questions, an empty view and a footer. getIntentData reads the app id, which
 * createPresenter passes to QaListPresenter. The presenter reports back through submitQa, which
 * fills header views that QaListHeaderFactory looked up and stored on this activity. The notice
 * text kept by submitQa backs showAboutDialog, which the title icon and the "about" link both
 * open.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;
import app.price.DeviceUtil;
import app.ui.AppHelper;
import app.ui.TextViewUtils;
import app.ui.dialog.TipDialog;
import app.presenter.QaListPresenter;
import app.util2.ActivityNavigator;
import account.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.adapter.QAListAdapter;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.lang.ref.SoftReference;

import listing.BaseEmptyView;

/**
 * 问答区列表页
 */
public class QAListActivity extends
        BaseListActivity<QaListPresenter, QaInfo> implements
        QaListPresenter.QaListView, OnClickListener {

    /**
     * Intent extra key for the app id, read both when the activity starts and in onNewIntent.
     */
    public static String appIdKey = "KEY_APP_ID";

    @BindView(R.id.tv_about_qa)
    public TextView mTvAboutQa;
    /**
     * These header views stay null until QaListHeaderFactory.createHeaderView assigns them, so
     * submitQa needs the header to be built first.
     */
    public LinearLayout layoutAppInfo;
    public ImageView ivAppIcon;
    public TextView tvGameName;
    public BigMagicButton btnMagic;
    public TextView tvAskCount;
    public TextView tvSuffixTag;
    /**
     * Latest app info from submitQa; while it is null, a tap on the app block does nothing.
     */
    public AppInfo appInfo;
    public String appId;
    /**
     * Notice HTML from the presenter; showAboutDialog shows nothing while this is null or empty.
     */
    public String noticeText;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_qa_list;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so appId can be null from here
            // on.
            appId = intent.getStringExtra(appIdKey);
        }
    }

    @Override
    public void initView() {
        super.initView();
        AppHelper.setUnderlinedHtml(mTvAboutQa, "关于问答");
    }

    /**
     * Presenter callback that fills the header. appInfo is read without a null check, so it must
     * be non-null; qaCount 3 and replyCount 5 give the line "共 3 条问题，收到 5 个回答".
     */
    @Override
    public void submitQa(AppInfo appInfo, String noticeText, int qaCount, int replyCount) {
        // Both fields are stored before the availability check, so clicks and the notice dialog
        // see the new data even when the views are left untouched.
        this.appInfo = appInfo;
        this.noticeText = noticeText;

        // A no longer usable activity skips the image load and every view update below.
        if (!DeviceUtil.isActivityAvailable(this)) {
            return;
        }
        Glide.with(this)
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .centerCrop()
                .into(ivAppIcon);
        tvGameName.setText(appInfo.getAppName());
        TextViewUtils.setSuffixText(tvSuffixTag, appInfo.getGameSuffixLabel());

        btnMagic.setTag(appInfo);
        btnMagic.refreshButtonState();

        // 数字显示
        tvAskCount.setText(String.format("共 %d 条问题，收到 %d 个回答", qaCount, replyCount));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            appId = intent.getStringExtra(appIdKey);
        }
        presenter.setAppId(appId);
        presenter.reload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("玩家问答区");
        // The question icon in the title bar opens the same notice dialog as the "about" link.
        setViewClickListener(R.id.iv_title_question, new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAboutDialog();
            }
        });
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_question:
                // Asking needs a signed-in user; otherwise the login screen opens and the form
                // does not. The null second argument means no question id, unlike the
                // unanswered-item path in onItemClick.
                if (!UserSession.isLoggedIn()) {
                    ActivityNavigator.openLogin();
                    return;
                }
                ActivityNavigator.openSubmitQa(appId, null);
                break;

            // The app block in the header is wired to this method in createHeaderView.
            case R.id.layout_app_info:
                if (appInfo != null) {
                    ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
                }
                break;
            case R.id.tv_about_qa:
                showAboutDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, QaInfo data) {
        // A question with replies opens its detail page; one with replyNum 0 or less opens the
        // submit form with its qaId, e.g. replyNum 0 leads to openSubmitQa(appId, qaId).
        if (data.getReplyNum() > 0) {
            ActivityNavigator.openQaDetail(appId, data.getQaId());
        } else {
            ActivityNavigator.openSubmitQa(appId, data.getQaId());
        }
    }

    /**
     * 显示公告框
     */
    public final void showAboutDialog() {
        if (!TextUtils.isEmpty(noticeText)) {
            TipDialog tipDialog = new TipDialog(this, noticeText);
            tipDialog.setTitle("关于问答");
            tipDialog.setText(noticeText);
            tipDialog.setHtml(true);
            tipDialog.setNegativeText("知道了");
            tipDialog.show();
        }
    }

    @Override
    public QaListPresenter createPresenter() {
        // getIntentData must already have set appId, because the presenter keeps this value until
        // setAppId is called in onNewIntent.
        return new QaListPresenter(this, appId);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<QaInfo, ?> createAdapter() {
        return new QAListAdapter(this);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new QaListHeaderFactory(this);
    }

    /**
     * Supplies the list's header, empty view and footer. It holds the activity through a
     * SoftReference; once that is cleared, the header and empty view fall back to the base
     * versions and the activity's header fields stay unassigned.
     */
    public static class QaListHeaderFactory extends BaseEmptyView<QaInfo> {

        public final SoftReference<QAListActivity> activityRef;

        public QaListHeaderFactory(QAListActivity activity) {
            // The activity's recyclerView and listener must already be set when the factory
            // is created.
            super(activity.recyclerView, activity.listener);
            setEmptyText("有疑问赶紧来提问~");
            setShowFooter(true);
            setFooterText("本APP是有底线的");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            QAListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // The header is inflated with no parent, and each lookup is written straight onto the
            // activity for submitQa to use.
            View view = View.inflate(activity, R.layout.app_view_header_qa_list, null);
            activity.layoutAppInfo = view.findViewById(R.id.layout_app_info);
            activity.ivAppIcon = view.findViewById(R.id.iv_app_icon);
            activity.tvGameName = view.findViewById(R.id.tv_game_name);
            activity.btnMagic = view.findViewById(R.id.btn_magic);
            activity.tvAskCount = view.findViewById(R.id.tv_ask_count);
            activity.tvSuffixTag = view.findViewById(R.id.tv_suffix_tag);
            activity.layoutAppInfo.setOnClickListener(activity);
            return view;
        }

        @Override
        public View createEmptyView() {
            QAListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // The empty view is 400 dp tall, converted to pixels, placed in the activity's
            // recycler view and shows the text set in the constructor.
            return StatusViewHelper.ViewBuilder.forType(1)
                    .setParent(activity.recyclerView)
                    .setHeight(AppHelper.dpToPx(400.0F))
                    .setText(getEmptyText())
                    .build();
        }
    }
}
