/*
 * Binds answers on a question-detail page. Each row gets card styling based on whether it is the
 * last position, an optional author block reused through MyQaListAdapter's holder and
 * bindUserInfo, answer text coloured by the author's VIP flag, a role label, an optional score
 * line and a praise button. A praise tap goes through itemClickListener, which requires a
 * logged-in session and an unpraised answer. requestPraise then runs
 * PraiseRequest.queryPraiseCommentState as a TaskRunner background job, while mPendingPraiseIds
 * blocks duplicate requests for the same id. A successful result reaches markPraised through
 * markAnswerPraised, which updates the matching AnswerInfo and refreshes the list.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import java.util.HashSet;
import java.util.Set;

import app.api.PraiseRequest;
import app.context.SdkContext;
import app.popup.TaskRunner;
import app.ui.AppHelper;
import app.util2.ActivityNavigator;

import account.UserSession;

import toast.ToastUtils;

/**
 * 功能：问答详情回答列表适配器
 */

public class QADetailListAdapter extends BaseRecyclerAdapter<AnswerInfo, QADetailListAdapter.AppViewHolder> {

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_answer)
        public LinearLayout mLayoutAnswer; // 回答条目布局
        @BindView(R.id.layout_answer_user_info)
        public RelativeLayout layoutAnswerUserInfo; // 回答用户信息
        @BindView(R.id.tv_content)
        public TextView mTvContent; // 回答内容
        @BindView(R.id.tv_position)
        public TextView mTvPosition; // 角色
        @BindView(R.id.tv_score)
        public TextView mTvScore; // 积分值
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore; // 积分布局
        @BindView(R.id.iv_praise)
        public AlphaImageView mIvPraise; // 点赞
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum; // 点赞数
        @BindView(R.id.layout_praise_num)
        public LinearLayout mLayoutPraiseNum; // 点赞按钮布局
        @BindView(R.id.view_line)
        public View mViewLine; // 分割线

        public AppViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context instead of the parent's, so theme attributes
        // resolve against the application theme rather than the hosting activity's.
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext())
                .inflate(R.layout.app_item_qa_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // info is dereferenced below without a null check, so getItem must return an item for
        // every bound position.
        AnswerInfo info = getItem(position);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mLayoutAnswer.getLayoutParams();
        // Both branches set the background, margin and divider, because a recycled view may come
        // from the other kind of row; with 4 answers, only position 3 gets the rounded bottom, a
        // 15dp bottom margin and no line.
        if (position == getItemCount() - 1) {
            holder.mLayoutAnswer.setBackgroundResource(R.drawable.app_bg_center_shadow_bottom_radiu_8);
            params.bottomMargin = AppHelper.dpToPx(15);
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mLayoutAnswer.setBackgroundResource(R.drawable.app_bg_center_shadow_center);
            params.bottomMargin = AppHelper.dpToPx(0);
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        UserInfo userInfo = info.getUserInfo();
        holder.layoutAnswerUserInfo.setVisibility(userInfo != null ? View.VISIBLE : View.GONE);
        if (userInfo != null) {
            // The author holder is created once per row view and cached in the layout's tag, so
            // later binds reuse it instead of looking up its views again.
            MyQaListAdapter.UserInfoHoler userInfoHoler = (MyQaListAdapter.UserInfoHoler) holder.layoutAnswerUserInfo.getTag();
            if (userInfoHoler == null) {
                userInfoHoler = new MyQaListAdapter.UserInfoHoler(holder.layoutAnswerUserInfo);
                holder.layoutAnswerUserInfo.setTag(userInfoHoler);
            }
            MyQaListAdapter.bindUserInfo(userInfo, userInfoHoler);
        }

        // 回答内容
        holder.mTvContent.setText(info.getContent());
        // Without userInfo the title color is used.
        if (userInfo != null) {
            // Any getIsVip value above 0 uses the highlight colour; 0 or a negative value uses the
            // title colour.
            if (userInfo.getIsVip() > 0) {
                holder.mTvContent.setTextColor(holder.mTvContent.getContext().getResources().getColor(R.color.ppx_text_highlight));
            } else {
                holder.mTvContent.setTextColor(holder.mTvContent.getContext().getResources().getColor(R.color.ppx_text_title));
            }
        } else {
            holder.mTvContent.setTextColor(holder.mTvContent.getContext().getResources().getColor(R.color.ppx_text_title));
        }
        // 角色标记
        holder.mTvPosition.setText(info.getPosition());

        // 是否有积分
        if (info.getHasScore() == 1) {
            holder.mLayoutScore.setVisibility(View.VISIBLE);
            // 积分值
            holder.mTvScore.setText(String.format("+%d积分", info.getScore()));
        } else {
            holder.mLayoutScore.setVisibility(View.GONE);
        }

        // 点赞按钮
        holder.mLayoutPraiseNum.setTag(R.id.common_item_id, info);
        // itemClickListener reads back the AnswerInfo stored under common_item_id, so the tag is
        // set on every bind to match the current row.
        holder.mLayoutPraiseNum.setOnClickListener(itemClickListener);

        // Only praiseState 1 shows the pressed icon and the link colour; any other value shows the
        // grey look.
        holder.mIvPraise.setImageResource(info.getPraiseState() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_ic_praise_gray);
        holder.mTvPraiseNum.setTextColor(holder.mTvPraiseNum.getContext().getResources().getColor(info.getPraiseState() == 1 ? R.color.ppx_text_link : R.color.ppx_text_content));
        holder.mTvPraiseNum.setText(String.valueOf(info.getPraiseNum()));
    }

    // 点击事件监听
    public View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The listener serves any view that carries the AnswerInfo tag; the view id selects
            // the action, and ids matching neither case do nothing.
            AnswerInfo info = (AnswerInfo) v.getTag(R.id.common_item_id);
            switch (v.getId()) {
                case R.id.iv_user_head: // 用户头像，跳转个人中心页
                    UserInfo userInfo = info.getUserInfo();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                        ActivityNavigator.openPersonalCenter(userInfo.getUserId());
                    }
                    break;

                case R.id.layout_praise_num: // 点赞
                    // The login check runs before info is examined, so a logged-out tap always
                    // shows the prompt and opens login.
                    if (!UserSession.isLogin()) {
                        ToastUtils.show("请先登录");
                        ActivityNavigator.openLogin();
                        return;
                    }
                    if (info != null) {
                        // Only state 0 triggers a request; any other state, not just 1, shows the
                        // already-praised toast.
                        if (info.getPraiseState() == 0) {
                            requestPraise(info.getAnswerId());
                        } else {
                            ToastUtils.show("你已赞过该回答啦");
                        }
                    }
                    break;
            }
        }
    };

    // 正在请求点赞的回答 id
    private final Set<String> mPendingPraiseIds = new HashSet<>();

    /**
     * 请求点赞
     */
    public final void requestPraise(final String id) {
        // Set.add returns false when the id is already pending, so repeated taps during an
        // in-flight request send just one request.
        if (!mPendingPraiseIds.add(id)) {
            return;
        }
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<PraiseRequest.PraiseResult>() {

            @Override
            public PraiseRequest.PraiseResult call() {
                return PraiseRequest.queryPraiseCommentState(id);
            }
        }, new TaskRunner.ResultCallback<PraiseRequest.PraiseResult>() {

            @Override
            public void onResult(PraiseRequest.PraiseResult result) {
                // The id is released before the result is examined, so after a failed praise the
                // user can tap again to retry.
                mPendingPraiseIds.remove(id);
                if (result.isPraised()) {
                    // Success updates only the local AnswerInfo; a failure shows the result's
                    // message and leaves the item unchanged.
                    markAnswerPraised(QADetailListAdapter.this, id);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }

    /**
     * Looks the answer up by key and, when it is found, marks it praised and raises the count, for
     * example from 7 to 8; an unknown key changes nothing. notifyDataSetChanged rebinds every row,
     * so the icon, colour and count all update.
     */
    public final void markPraised(String key) {
        AnswerInfo target = getItemByKey(key);
        if (target != null) {
            target.setPraiseState(1);
            target.setPraiseNum(target.getPraiseNum() + 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public String getItemKey(AnswerInfo data) {
        // The answer id is the item key; markPraised passes answer ids to getItemByKey.
        return data.getAnswerId();
    }

    /**
     * This static entry takes the adapter explicitly; requestPraise's callback calls it with
     * QADetailListAdapter.this.
     */
    public static void markAnswerPraised(QADetailListAdapter adapter, String key) {
        adapter.markPraised(key);
    }
}
