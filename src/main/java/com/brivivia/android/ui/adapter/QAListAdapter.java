/*
 * Shows a list of questions in a RecyclerView, each with its first reply and a link counting all
 * replies. Rows are inflated from app_item_qa_list, and their views are reached through
 * AppViewHolder. onBindViewHolder first hides the optional parts of the row. It then shows either
 * the answer block or the no-answer tip, depending on the reply list. Both more-menu icons share
 * one listener, which opens a ComplaintMenuDialog on the Activity passed to the constructor.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui2.complaint.ComplaintMenuDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

import app.context.SdkContext;

public class QAListAdapter extends BaseRecyclerAdapter<QaInfo, QAListAdapter.AppViewHolder> {

    /**
     * Used only by moreMenuListener to host the complaint dialog; inflation uses the application
     * context instead.
     */
    public Activity activity;

    public QAListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the application context from SdkContext rather than the parent's context.
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new QAListAdapter.AppViewHolder(LayoutInflater.from(SdkContext.getAppContext()).inflate(R.layout.app_item_qa_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, final int pos) {
        super.onBindViewHolder(holder, pos);
        final QaInfo data = getItem(pos);
        //默认特殊情况
        holder.mLayoutAnswer.setVisibility(View.GONE);
        // Rows are recycled, so every optional part is hidden first. Otherwise a row reused from a
        // question with several answers would keep its old count or tip.
        holder.mTvAnswerCount.setVisibility(View.GONE);
        holder.mTvAnswerTips.setVisibility(View.GONE);
        holder.mTvAsk.setText(data.getContent());

        // The same listener goes on both icons and ignores which view was clicked, so both open
        // the same menu.
        holder.mIvQuestionMoreMenu.setOnClickListener(moreMenuListener);
        holder.mIvAnswerMoreMenu.setOnClickListener(moreMenuListener);

        List<AnswerInfo> replyList = data.getReplyList();

        // With a non-empty reply list, only the first reply is shown. The total comes from
        // getReplyNum, not from the list size, so it can be larger than the number of replies
        // loaded.
        if (replyList.size() > 0) {
            holder.mTvAnswerTips.setVisibility(View.GONE);
            holder.mLayoutAnswer.setVisibility(View.VISIBLE);
            AnswerInfo answer = replyList.get(0);
            holder.mTvAnswer.setText(answer.getContent());
            // The count link appears only for more than one reply. For example, getReplyNum 3
            // shows "查看全部3个回答" (view all 3 answers), while 1 hides it.
            if (data.getReplyNum() > 1) {
                holder.mTvAnswerCount.setVisibility(View.VISIBLE);
                holder.mTvAnswerCount.setText(String.format("查看全部%d个回答", data.getReplyNum()));
            } else {
                holder.mTvAnswerCount.setVisibility(View.GONE);
            }
        } else {
            // With no replies, the answer block stays hidden and the tip is shown in its place.
            holder.mLayoutAnswer.setVisibility(View.GONE);
            holder.mTvAnswerTips.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Static accessor that moreMenuListener uses to read the Activity field.
     */
    public static Activity getActivity(QAListAdapter adapter) {
        return adapter.activity;
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ask)
        public TextView mTvAsk;
        @BindView(R.id.tv_answer)
        public TextView mTvAnswer;
        @BindView(R.id.layout_answer)
        public LinearLayout mLayoutAnswer;
        @BindView(R.id.tv_answer_count)
        public TextView mTvAnswerCount;
        @BindView(R.id.tv_answer_tips)
        public TextView mTvAnswerTips;
        @BindView(R.id.iv_question_more_menu)
        public ImageView mIvQuestionMoreMenu;
        @BindView(R.id.iv_answer_more_menu)
        public ImageView mIvAnswerMoreMenu;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public final View.OnClickListener moreMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns without showing anything when no Activity was supplied.
            if (QAListAdapter.this.getActivity(QAListAdapter.this) == null) {
                return;
            }
            new ComplaintMenuDialog(QAListAdapter.this.getActivity(QAListAdapter.this)).show();
        }
    };


}
