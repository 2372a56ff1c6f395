/*
 * Shows one question and its answers. A header holds the app block, the asker's info, the question
 * text and the answer count, and the answer list follows it. getIntentData reads the app and
 * question ids that createPresenter passes to AnswerListPresenter. The presenter reports through
 * submitAnswer, which fills header views that QaDetailHeaderFactory assigned onto this activity.
 * onClick handles the answer button wired by the view binding, plus the app block and avatar wired
 * in the header, and the stored appInfo and qaInfo decide where each tap leads.
 */
package com.brivivia.android.ui.activity;

import app.price.DeviceUtil;
import app.ui.TextViewUtils;
import app.ui.dialog.TipDialog;
import app.presenter.AnswerListPresenter;
import app.util2.ActivityNavigator;
import account.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.android.ui.adapter.QADetailListAdapter;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.lang.ref.SoftReference;

import listing.BaseEmptyView;

/**
 * 问答区 问答详情
 */
public class QaDetailActivity extends BaseListActivity<AnswerListPresenter, AnswerInfo> implements
        AnswerListPresenter.AnswerListView, OnClickListener {

    /**
     * Intent extra keys for the app and question ids, read at start and again in onNewIntent.
     */
    public static String appIdKey = "KEY_APP_ID";
    public static String qaIdKey = "KEY_QA_ID";
    /**
     * Both stay null until submitAnswer runs, and the click handlers check them before using them.
     */
    public AppInfo appInfo;
    public QaInfo qaInfo;

    /**
     * The views below stay null until QaDetailHeaderFactory.createHeaderView assigns them, so
     * submitAnswer needs the header to be built first.
     */
    public LinearLayout layoutAppInfo;
    public ImageView ivAppIcon;
    public TextView tvGameName;
    public BigMagicButton btnMagic;

    public RoundedImageView ivUserHead;
    public TextView tvUsername;
    public ImageView ivVip;
    public ImageView ivMedalRich;
    public ImageView ivMedalGame;
    public ImageView ivMedalSign;
    public ImageView ivMedalComment;
    public TextView tvAsk;
    public TextView tvAnswer;
    public View viewBottom;
    public TextView tvSuffixTag;
    public RelativeLayout layoutUserInfo;

    public String appId;
    public String qaId;
    /**
     * Notice HTML from the presenter; showAboutDialog shows nothing while it is null or empty.
     */
    public String noticeText;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_qa_detail;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra(appIdKey);
            // Either id becomes null when its extra is absent.
            qaId = intent.getStringExtra(qaIdKey);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("问题详情");
        setViewClickListener(R.id.iv_title_question, new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAboutDialog();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            appId = intent.getStringExtra(appIdKey);
            qaId = intent.getStringExtra(qaIdKey);
        }
        // The presenter was built with the old ids, so both are replaced before the reload.
        presenter.setAppId(appId);
        presenter.setQaId(qaId);
        presenter.reload();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_answer:
                // Answering needs a signed-in user, and the form opens only once the question has
                // loaded, with its qaId.
                if (!UserSession.isLoggedIn()) {
                    ActivityNavigator.openLogin();
                    return;
                }
                if (qaInfo != null) {
                    ActivityNavigator.openSubmitQa(appId, qaInfo.getQaId());
                }
                break;

            case R.id.layout_app_info:
                if (appInfo != null) {
                    ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
                }
                break;
            // Opens the personal page of the question's author, and only when both the question
            // and its user info are present.
            case R.id.iv_user_head:
                if (qaInfo != null) {
                    if (qaInfo.getUserInfo() != null) {
                        ActivityNavigator.openPersonalCenter(qaInfo.getUserInfo().getUserId());
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, AnswerInfo data) {

    }

    @Override
    public void submitAnswer(AppInfo appInfo, QaInfo qaInfo, String noticeText, int answerCount) {
        this.appInfo = appInfo;
        this.qaInfo = qaInfo;
        this.noticeText = noticeText;

        // A no longer usable activity keeps the new data but skips every view update.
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

        btnMagic.setTag(appInfo);
        btnMagic.refreshButtonState();

        // 问题
        if (qaInfo != null) {
            // The author's row is filled through MyQaListAdapter's binding helper, using a holder
            // built over layoutUserInfo.
            UserInfo userInfo = qaInfo.getUserInfo();
            if (userInfo != null) {
                MyQaListAdapter.UserInfoHoler holer = new MyQaListAdapter.UserInfoHoler(layoutUserInfo);
                MyQaListAdapter.bindUserInfo(qaInfo.getUserInfo(), holer);
            }
            tvAsk.setText(qaInfo.getContent());
            if (userInfo != null) {
                // A VIP author's question (getIsVip above 0) gets the highlight color; a null
                // userInfo leaves the color as it was.
                if (userInfo.getIsVip() > 0) {
                    tvAsk.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
                } else {
                    tvAsk.setTextColor(getResources().getColor(R.color.ppx_text_title));
                }
            }
            // With replyNum 0 the text reads "共0位大神回答了此问题" and the bottom view is visible; with 2
            // replies it reads "共2位…" and the bottom view is gone.
            tvAnswer.setText(String.format("共%d位大神回答了此问题", qaInfo.getReplyNum()));
            viewBottom.setVisibility(qaInfo.getReplyNum() > 0 ? View.GONE : View.VISIBLE);
            TextViewUtils.setSuffixText(tvSuffixTag, appInfo.getGameSuffixLabel());
        }
    }

    @Override
    public AnswerListPresenter createPresenter() {
        // appId and qaId must already be read by getIntentData, because the presenter keeps them
        // until onNewIntent replaces them.
        return new AnswerListPresenter(this, appId, qaId);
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

    @Nullable
    @Override
    public BaseRecyclerAdapter<AnswerInfo, ?> createAdapter() {
        return new QADetailListAdapter();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new QaDetailHeaderFactory(this);
    }

    /**
     * Supplies the header and footer; no empty text is set and no empty view is built, so the base
     * versions apply. It holds the activity softly, and when that is cleared the header falls back
     * to the base one.
     */
    public static class QaDetailHeaderFactory extends BaseEmptyView<AnswerInfo> {

        public final SoftReference<QaDetailActivity> activityRef;

        public QaDetailHeaderFactory(QaDetailActivity activity) {
            super(activity.recyclerView, activity.listener);
            setShowFooter(true);
            setFooterText("本APP是有底线的");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            QaDetailActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // The header is inflated with no parent, and each lookup is stored on the activity for
            // submitAnswer and onClick.
            View view = View.inflate(activity, R.layout.app_view_header_qa_detail, null);

            activity.layoutUserInfo = view.findViewById(R.id.layout_user_info);
            activity.layoutAppInfo = view.findViewById(R.id.layout_app_info);
            activity.ivAppIcon = view.findViewById(R.id.iv_app_icon);
            activity.tvGameName = view.findViewById(R.id.tv_game_name);
            activity.btnMagic = view.findViewById(R.id.btn_magic);
            activity.ivUserHead = view.findViewById(R.id.iv_user_head);
            activity.tvUsername = view.findViewById(R.id.tv_username);
            activity.ivVip = view.findViewById(R.id.iv_vip);
            activity.ivMedalRich = view.findViewById(R.id.iv_medal_rich);
            activity.ivMedalGame = view.findViewById(R.id.iv_medal_game);
            activity.ivMedalSign = view.findViewById(R.id.iv_medal_sign);
            activity.ivMedalComment = view.findViewById(R.id.iv_medal_comment);
            activity.tvAsk = view.findViewById(R.id.tv_ask);
            activity.tvAnswer = view.findViewById(R.id.tv_answer);
            activity.viewBottom = view.findViewById(R.id.view_bottom);
            activity.tvSuffixTag = view.findViewById(R.id.tv_suffix_tag);
            // The app block and avatar route taps to the activity's onClick, under the
            // layout_app_info and iv_user_head cases.
            activity.layoutAppInfo.setOnClickListener(activity);
            activity.ivUserHead.setOnClickListener(activity);
            return view;
        }
    }
}
