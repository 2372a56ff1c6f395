/*
 * Shows a list of questions in a RecyclerView, each with its asker, its first answer and that
 * answer's author, and lets a signed-in user praise an answer. onBindViewHolder fills a row from
 * the QaInfo at that position and passes both user headers to the static bindUserInfo, which
 * reuses one UserInfoHoler per header layout through the view tag. The praise listener reads the
 * AnswerInfo stored on the tapped view. praiseAnswer then sends the request in the background,
 * with a set of pending answer ids guarding against repeats, and on success edits that AnswerInfo
 * in place and redraws the list. The mode given at construction picks the answer heading text.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui2.complaint.ComplaintMenuDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.api.PraiseRequest;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import app.context.SdkContext;
import app.util2.ActivityNavigator;

import account.UserSession;

import lifecycle.ActivityStack;

import toast.ToastUtils;

/**
 * 我的问答列表适配器
 */
public class MyQaListAdapter extends BaseRecyclerAdapter<QaInfo, MyQaListAdapter.AppViewHolder> {

    /**
     * Holder for one row; its constructor binds every field through ButterKnife, so the fields are
     * set as soon as the holder exists.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_question_user_info)
        public RelativeLayout layoutQuestionUserInfo;
        @BindView(R.id.tv_ask)
        public TextView mTvAsk;
        @BindView(R.id.layout_question)
        public LinearLayout mLayoutQuestion;
        @BindView(R.id.tv_answer)
        public TextView mTvAnswer;
        @BindView(R.id.layout_answer_user_info)
        public RelativeLayout layoutAnswerUserInfo;
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.tv_position)
        public TextView mTvPosition;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.iv_praise)
        public AlphaImageView mIvPraise;
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;
        @BindView(R.id.layout_praise_num)
        public LinearLayout mLayoutPraiseNum;
        @BindView(R.id.view_line)
        public View mViewLine;
        @BindView(R.id.layout_answer_count)
        public LinearLayout mLayoutAnswerCount;
        @BindView(R.id.layout_answer)
        public LinearLayout mLayoutAnswer;
        @BindView(R.id.tv_reply_num)
        public TextView mTvReplyNum;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binding for a user header block. It is a plain object kept in the header layout's tag, so
     * one instance serves that header for as long as the row view is reused.
     */
    public static class UserInfoHoler {
        @BindView(R.id.iv_user_head)
        public RoundedImageView mIvUserHead;
        @BindView(R.id.tv_user_name)
        public TextView mTvUserName;
        @BindView(R.id.iv_vip)
        public ImageView mIvVip;
        @BindView(R.id.iv_super_card_sign)
        public ImageView mIvRalnoRioSign;
        @BindView(R.id.iv_medal_rich)
        public ImageView mIvMedalRich;
        @BindView(R.id.iv_medal_game)
        public ImageView mIvMedalGame;
        @BindView(R.id.iv_medal_sign)
        public ImageView mIvMedalSign;
        @BindView(R.id.iv_medal_comment)
        public ImageView mIvMedalComment;
        @BindView(R.id.layout_head_common)
        public LinearLayout mLayoutHeadCommon;
        @BindView(R.id.layout_official_certification)
        public ViewGroup mLayoutOfficialCertification;
        @BindView(R.id.iv_user_official_certification)
        public ImageView mIvUserOfficialCertification;
        @BindView(R.id.ll_medal)
        public LinearLayout mLlMedal;
        @BindView(R.id.tv_official_certification)
        public TextView mTvOfficialCertification;
        @BindView(R.id.iv_official_certification)
        public ImageView mIvOfficialCertification;
        @BindView(R.id.iv_more_menu)
        public ImageView mIvMoreMenu;

        public UserInfoHoler(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Answer display mode from the constructor, read on each bind. A value of 2 labels the shown
     * answer as the current user's or someone else's, and any other value shows the answer count
     * instead.
     */
    public int mode;

    /**
     * Fills a user header from userInfo; it returns at once if either argument is null, which
     * leaves the header showing whatever it last held.
     */
    public static void bindUserInfo(final UserInfo userInfo, UserInfoHoler holder) {
        if (userInfo == null || holder == null) {
            return;
        }
        // Tapping the avatar opens the user's personal centre, but only when the user id is
        // non-empty.
        holder.mIvUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                    ActivityNavigator.openPersonalCenter(userInfo.getUserId());
                }
            }
        });
        holder.mIvUserHead.setOval(true);
        // The avatar is loaded as a bitmap, centre-cropped and drawn as an oval, with the default
        // head image shown while loading and on failure.
        Glide.with(BaseApplication.getAppContext()).asBitmap()
                .load(userInfo.getUserHeadUrl())
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                .centerCrop()
                .into(holder.mIvUserHead);
        holder.mTvUserName.setText(userInfo.getNickName());
        // The name is highlighted for a VIP level above zero or a sign status of 2; for example,
        // isVip 0 with status 2 still highlights.
        if (userInfo.getIsVip() > 0 || userInfo.getRalnorioStatus() == 2) {
            holder.mTvUserName.setTextColor(holder.mTvUserName.getContext().getResources().getColor(R.color.ppx_text_highlight));
        } else {
            holder.mTvUserName.setTextColor(holder.mTvUserName.getContext().getResources().getColor(R.color.ppx_text_title));
        }

        // 是否是官方认证
        if (userInfo.getIsOfficialCertification() == 0) {
            // Only users whose certification flag is 0 get the VIP icon, the sign icon and the
            // medal row; the VIP icon comes from ActivityUtils.getVipIcon for the given level.
            if (userInfo.getIsVip() > 0) {
                holder.mIvVip.setVisibility(View.VISIBLE);
                holder.mIvVip.setImageResource(ActivityUtils.getVipIcon(userInfo.getIsVip()));
            } else {
                holder.mIvVip.setVisibility(View.GONE);
            }
            if (userInfo.getRalnorioStatus() == 2) {
                holder.mIvRalnoRioSign.setVisibility(View.VISIBLE);
            } else {
                holder.mIvRalnoRioSign.setVisibility(View.GONE);
            }
            // The sign icon's click listener is set whether or not the icon is visible; a tap
            // opens the auth page.
            holder.mIvRalnoRioSign.setOnClickListener(view -> onRalnoRioSignClick(view));
            holder.mLlMedal.setVisibility(View.VISIBLE);
            holder.mLayoutOfficialCertification.setVisibility(View.GONE);
            holder.mIvUserOfficialCertification.setVisibility(View.GONE);
        } else {
            // Any nonzero certification flag shows the certification block and hides the VIP icon
            // and the medals. The same certification image URL is loaded into both certification
            // image views.
            holder.mIvVip.setVisibility(View.GONE);
            holder.mLlMedal.setVisibility(View.GONE);
            holder.mLayoutOfficialCertification.setVisibility(View.VISIBLE);
            holder.mIvUserOfficialCertification.setVisibility(View.VISIBLE);
            holder.mTvOfficialCertification.setText(userInfo.getOfficialCertificationContent());
            Glide.with(BaseApplication.getAppContext()).load(userInfo.getOfficialCertificationImgUrl())
                    .placeholder(R.drawable.app_ic_official_certification)
                    .error(R.drawable.app_ic_official_certification)
                    .into(holder.mIvOfficialCertification);
            Glide.with(BaseApplication.getAppContext()).load(userInfo.getOfficialCertificationImgUrl())
                    .placeholder(R.drawable.app_ic_official_certification)
                    .error(R.drawable.app_ic_official_certification)
                    .into(holder.mIvUserOfficialCertification);
        }
        // 勋章
        try {
            // Medal icons load only when the list has at least four entries, with entries 0 to 3
            // going in order into the four medal views. With fewer entries these views are not
            // reloaded here and keep their current images.
            List<MedalInfo> medalList = userInfo.getMedalList();
            if (medalList != null && medalList.size() >= 4) {
                Glide.with(BaseApplication.getAppContext()).load(medalList.get(0).getSmallIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_medal_rich_small)
                        .into(holder.mIvMedalRich);
                Glide.with(BaseApplication.getAppContext()).load(medalList.get(1).getSmallIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_medal_game_small)
                        .into(holder.mIvMedalGame);
                Glide.with(BaseApplication.getAppContext()).load(medalList.get(2).getSmallIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_medal_sign_small)
                        .into(holder.mIvMedalSign);
                Glide.with(BaseApplication.getAppContext()).load(medalList.get(3).getSmallIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_medal_comment_small)
                        .into(holder.mIvMedalComment);
            }
            // The more-menu listener sits inside the try, so it is set only if the medal loading
            // above did not throw. A tap shows the complaint menu on the top activity, or does
            // nothing if there is none.
            holder.mIvMoreMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity topActivity = ActivityStack.getInstance().getTopActivity();
                    if (topActivity == null) {
                        return;
                    }
                    new ComplaintMenuDialog(topActivity).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyQaListAdapter(int answerMode) {
        mode = answerMode;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the row layout with the application context and attachToRoot false, so the
        // parent supplies the layout params while RecyclerView adds the view itself.
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext()).inflate(R.layout.app_item_my_qa_list,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final QaInfo info = getItem(position);
        // 绑定提问用户信息
        UserInfoHoler userInfoHoler = (UserInfoHoler) holder.layoutQuestionUserInfo.getTag();
        // The tag cache means ButterKnife binds the question header only once per row view;
        // recycled rows reuse the stored holder.
        if (userInfoHoler == null) {
            userInfoHoler = new UserInfoHoler(holder.layoutQuestionUserInfo);
            holder.layoutQuestionUserInfo.setTag(userInfoHoler);
        }
        bindUserInfo(info.getUserInfo(), userInfoHoler);
        holder.mTvAsk.setText(info.getContent());
        // The question text colour is set only when an asker exists, so a row with no asker keeps
        // the colour its view last had.
        if (info.getUserInfo() != null) {
            if (info.getUserInfo().getIsVip() > 0) {
                holder.mTvAsk.setTextColor(holder.mTvAsk.getContext().getResources().getColor(R.color.ppx_text_highlight));
            } else {
                holder.mTvAsk.setTextColor(holder.mTvAsk.getContext().getResources().getColor(R.color.ppx_text_title));
            }
        }
        // 回答
        if (info.getReplyNum() > 0) {
            // The answer block appears whenever the reply count is positive, but its contents come
            // only from the first entry of the reply list. If that list is null or empty, the
            // block is shown without any of its views being rebound.
            holder.mLayoutAnswer.setVisibility(View.VISIBLE);
            final List<AnswerInfo> replyList = info.getReplyList();
            if (replyList != null && replyList.size() > 0) {
                final AnswerInfo answerInfo = replyList.get(0);
                UserInfo userInfo = answerInfo.getUserInfo();
                // In mode 2 the heading compares the answer author's id with the signed-in user's
                // id, and a null author counts as someone else. Other modes show the total; for
                // example, replyNum 3 gives 共3位大神回答了此问题.
                switch (mode) {
                    case 2:
                        if (userInfo != null && TextUtils.equals(userInfo.getUserId(), UserSession.getUserId())) {
                            holder.mTvAnswer.setText("你的答案");
                        } else {
                            holder.mTvAnswer.setText("他的答案");
                        }
                        break;
                    default:
                        holder.mTvAnswer.setText(String.format("共%d位大神回答了此问题", info.getReplyNum()));
                        break;
                }
                // 回答用户信息
                UserInfoHoler answerUserHolder = (UserInfoHoler) holder.layoutAnswerUserInfo.getTag();
                // Same tag cache as the question header, kept on the answer header layout.
                if (answerUserHolder == null) {
                    answerUserHolder = new UserInfoHoler(holder.layoutAnswerUserInfo);
                    holder.layoutAnswerUserInfo.setTag(answerUserHolder);
                }
                bindUserInfo(userInfo, answerUserHolder);
                holder.mTvContent.setText(answerInfo.getContent());
                // As with the question, the answer text colour changes only when the answer has an
                // author.
                if (userInfo != null) {
                    if (userInfo.getIsVip() > 0) {
                        holder.mTvContent.setTextColor(holder.mTvContent.getContext().getResources().getColor(R.color.ppx_text_highlight));
                    } else {
                        holder.mTvContent.setTextColor(holder.mTvContent.getContext().getResources().getColor(R.color.ppx_text_title));
                    }
                }
                holder.mTvPosition.setText(answerInfo.getPosition());
                // A score state of 1 shows the earned points, so a score of 5 gives +5积分; any
                // other state hides the score block.
                if (answerInfo.getScoreState() == 1) {
                    holder.mLayoutScore.setVisibility(View.VISIBLE);
                    holder.mTvScore.setText(String.format("+%d积分", answerInfo.getScore()));
                } else {
                    holder.mLayoutScore.setVisibility(View.GONE);
                }
                // The AnswerInfo is stored on the praise layout under common_item_id so the shared
                // listener can tell which answer was tapped.
                holder.mLayoutPraiseNum.setTag(R.id.common_item_id, answerInfo);
                holder.mLayoutPraiseNum.setOnClickListener(praiseClickListener);
                // isPraised 1 shows the pressed icon and the link colour; any other value shows
                // the gray icon and the content colour.
                holder.mIvPraise.setImageResource(answerInfo.getIsPraised() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_ic_praise_gray);
                holder.mTvPraiseNum.setTextColor(holder.mTvPraiseNum.getContext().getResources().getColor(answerInfo.getIsPraised() == 1 ? R.color.ppx_text_link : R.color.ppx_text_content));
                holder.mTvPraiseNum.setText(String.valueOf(answerInfo.getPraiseNum()));
                // With more than one reply the divider and the view-all line are shown, so 4 gives
                // 查看全部4个回答; with exactly one reply both are hidden.
                if (info.getReplyNum() > 1) {
                    holder.mViewLine.setVisibility(View.VISIBLE);
                    holder.mLayoutAnswerCount.setVisibility(View.VISIBLE);
                    holder.mTvReplyNum.setText(String.format("查看全部%d个回答", info.getReplyNum()));
                } else {
                    holder.mViewLine.setVisibility(View.GONE);
                    holder.mLayoutAnswerCount.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mLayoutAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * One listener shared by every row; it acts only on taps whose view id is layout_praise_num.
     */
    public View.OnClickListener praiseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_praise_num:
                    // A signed-out user gets a prompt and the login page, and no request is sent.
                    if (!UserSession.isLoggedIn()) {
                        ToastUtils.show("请先登录");
                        ActivityNavigator.openLogin();
                        return;
                    }
                    AnswerInfo answerInfo = (AnswerInfo) v.getTag(R.id.common_item_id);
                    if (answerInfo != null) {
                        // Only an answer with isPraised 0 is sent for praise; any other value just
                        // shows the already-praised message.
                        if (answerInfo.getIsPraised() == 0) {
                            praiseAnswer(answerInfo);
                        } else {
                            ToastUtils.show("你已赞过该回答啦");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Shared target of every sign icon listener set in bindUserInfo; it opens the auth page.
     */
    private static void onRalnoRioSignClick(View view) {
        ActivityNavigator.openRalnoRioAuth();
    }

    // 正在请求点赞的回答 id
    private final Set<String> mPendingPraiseIds = new HashSet<>();

    // 赞
    public final void praiseAnswer(final AnswerInfo answerInfo) {
        // Set.add returns false when the id is already pending, so repeated taps on the same
        // answer send nothing more while its request is in flight.
        if (!mPendingPraiseIds.add(answerInfo.getAnswerId())) {
            return;
        }
        // The praise request runs in the background and its result comes to the callback. A
        // successful praise marks the answer praised, adds one to its count and redraws every row.
        // A failed one shows the returned message and leaves the list as it is.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<PraiseRequest.PraiseResult>() {
            @Override
            public PraiseRequest.PraiseResult call() {
                return PraiseRequest.queryPraiseCommentState(answerInfo.getAnswerId());
            }
        }, new TaskRunner.ResultCallback<PraiseRequest.PraiseResult>() {
            @Override
            public void onResult(PraiseRequest.PraiseResult praiseResult) {
                // The id leaves the pending set before the result is checked, so the answer can be
                // requested again after either outcome.
                mPendingPraiseIds.remove(answerInfo.getAnswerId());
                if (!praiseResult.isPraised()) {
                    ToastUtils.show(praiseResult.getMessage());
                } else {
                    // The edited AnswerInfo is the object held in the row's reply list, so the
                    // next bind reads the new isPraised and count.
                    answerInfo.setIsPraised(1);
                    answerInfo.setPraiseNum(answerInfo.getPraiseNum() + 1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Supplies each item's QA id as its key for the base adapter.
     */
    @Override
    public String getKey(QaInfo qaInfo) {
        return qaInfo.getQaId();
    }
}
