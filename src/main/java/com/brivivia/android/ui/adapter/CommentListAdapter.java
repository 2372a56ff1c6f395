/*
 * Shows comments with their replies, images, star rating and praise counts in a RecyclerView, and
 * handles the delete, reply, praise and rule-tip taps on each row. The mode passed to the
 * constructor decides which parts of a row show and how many lines of content appear.
 * onBindViewHolder stores the row's CommentInfo in view tags, and the single shared
 * itemClickListener reads that tag to decide what to act on. Deletion and praise go through
 * network calls. Their results update the list by comment id through getItemKey and are announced
 * with local broadcasts.
 */
package com.brivivia.android.ui.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;

import lifecycle.ActivityStack;
import app.api.CommentApi;
import app.api.PraiseRequest;
import app.common.RemoteConfig;
import app.context.SdkContext;
import core.AppContext;
import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;
import account.UserSession;
import app.popup.TaskRunner;
import util.LocalBroadcaster;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * removeByKey and findItemByKey locate rows by the comment id that getItemKey returns for each
 * CommentInfo.
 */
public class CommentListAdapter extends BaseRecyclerAdapter<CommentInfo, CommentListAdapter.AppViewHolder> {

    /**
     * Mode values are compared with == throughout. A value that matches no branch falls through to
     * the default branches, such as the detail layout in the bottom-bar block.
     */
    public static int MODE_DETAIL = 1;//评论详情
    public static int MODE_LIST = 2;//评论列表
    public static int MODE_NO_ACTION = 3;//不可操作
    public static int MODE_SCORE = 4;//评分
    public static int MODE_MY_COMMENT = 5;//我的评论

    /**
     * Starts at -1, which matches no mode, until the constructor stores the caller's value.
     */
    public int mode = -1;
    /**
     * Source id passed to the reply editor when the comment-count area is tapped; setSourceId can
     * change it after construction.
     */
    public String sourceId;
    /**
     * When true, the divider is hidden on every row whatever the mode; hideDividingLine sets it.
     */
    public boolean hideDivider = false;//隐藏底部分割线

    public CommentListAdapter(int mode, String sourceId) {
        this.mode = mode;
        this.sourceId = sourceId;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context from SdkContext and attachToRoot false, because
        // RecyclerView attaches the item view itself.
        return new AppViewHolder(LayoutInflater.from(SdkContext.getAppContext()).inflate(R.layout.app_item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, int position) {
        // Holders are recycled, so most branches below set a property both ways to keep the
        // previous item's state from showing.
        super.onBindViewHolder(holder, position);
        final CommentInfo model = this.getItem(position);
        final UserInfo userInfo = model.getUserInfo();
        //游戏评分默认隐藏星星组件
        if (mode == MODE_SCORE || mode == MODE_DETAIL) {
            holder.mStarBarOne.setVisibility(View.GONE);
        } else {
            holder.mStarBarOne.setVisibility(View.VISIBLE);
        }
        //用户信息部分
        if (userInfo != null) {
            // The user-info sub-holder is created once per row view and cached in that view's tag,
            // so rebinding reuses it instead of building a new one each time.
            MyQaListAdapter.UserInfoHoler answerUserHolder = (MyQaListAdapter.UserInfoHoler) holder.layoutAnswerUserInfo.getTag();
            if (answerUserHolder == null) {
                answerUserHolder = new MyQaListAdapter.UserInfoHoler(holder.layoutAnswerUserInfo);
                holder.layoutAnswerUserInfo.setTag(answerUserHolder);
            }
            MyQaListAdapter.bindUserInfo(userInfo, answerUserHolder);
        }
        // An isOperation of 1 shows the delete text in place of the more-menu icon; any other
        // value does the reverse.
        if (model.getIsOperation() == 1) {
            holder.mTvDelete.setVisibility(View.VISIBLE);
            holder.mIvMoreMenu.setVisibility(View.GONE);
        } else {
            holder.mTvDelete.setVisibility(View.GONE);
            holder.mIvMoreMenu.setVisibility(View.VISIBLE);
        }
        try {
            // Star level is halved for the bar, so a level of 7 becomes a mark of 3.5. Any
            // exception during conversion or setting falls back to a mark of 0.
            holder.mStarBarOne.setStarMark(Float.valueOf(model.getStarLevel()) / 2f);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mStarBarOne.setStarMark(0);
        }
        if (!TextUtils.isEmpty(model.getOnlineTime())) {
            holder.mTvOnlineTime.setVisibility(View.VISIBLE);
            holder.mTvOnlineTime.setText(model.getOnlineTime());
        } else {
            holder.mTvOnlineTime.setVisibility(View.GONE);
        }
        //内容部分
        if (mode == MODE_LIST || mode == MODE_MY_COMMENT) {
            // List and my-comment modes pass a limit of 3 with the show-all view; other modes pass
            // Integer.MAX_VALUE.
            holder.mTvContent.setExpandViews(3, holder.mTvShowAll, null);
        } else {
            holder.mTvContent.setExpandViews(Integer.MAX_VALUE, holder.mTvShowAll, null);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (!TextUtils.isEmpty(model.getToUserName())) {
                builder.append("回复 ");
                // The span covers indices 0 to 3, exactly the three characters of the reply prefix
                // just appended, so the target name that follows stays unstyled.
                builder.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.ppx_text_content)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(model.getToUserName()).append("：");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // HTML line breaks in the three listed spellings become newlines. A null or empty content
        // becomes an empty string, so append never gets null.
        String finalContent = !TextUtils.isEmpty(model.getContent()) ? model.getContent().replace("<br>", "\n").replace("<br/>", "\n").replace("<br />", "\n") : "";
        builder.append(finalContent);
        holder.mTvContent.setText(builder);
        // Reply preview shows up to two replies, each as a bold author name, an optional bold
        // reply target, a colon and the reply text.
        List<CommentInfo> replyList = model.getReplyList();
        if (replyList != null && replyList.size() > 0) {
            holder.mLayoutReply.setVisibility(View.VISIBLE);
            holder.mTvReplyList.setText("");
            int maxLimit = Math.min(2, replyList.size());
            SpannableStringBuilder builderReply = new SpannableStringBuilder();
            for (int i = 0; i < maxLimit; i++) {
                CommentInfo info = replyList.get(i);
                // A null entry ends the preview early, so replies after it are not shown.
                if (info == null) {
                    break;
                }
                try {
                    UserInfo user = info.getUserInfo();
                    if (user != null && !TextUtils.isEmpty(user.getNickName())) {
                        String showName = String.format("%s", user.getNickName());
                        int start = builderReply.length();
                        builderReply.append(showName);
                        int end = builderReply.length();
                        builderReply.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.ppx_text_title)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builderReply.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!TextUtils.isEmpty(info.getToUserName())) {
                        String showName = String.format("%s", info.getToUserName());
                        builderReply.append(" 回复 ");
                        int start = builderReply.length();
                        builderReply.append(showName);
                        int end = builderReply.length();
                        builderReply.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.ppx_text_title)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builderReply.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                builderReply.append("：");
                String replyContent = !TextUtils.isEmpty(info.getContent()) ? info.getContent().replace("<br>", "\n").replace("<br/>", "\n").replace("<br />", "\n") : "";
                builderReply.append(replyContent);
                // Newline only between entries, so the text has no trailing blank line; with two
                // replies, one newline follows the first.
                if (i < maxLimit - 1) {
                    builderReply.append("\n");
                }
            }
            holder.mTvReplyList.setText(builderReply);
            // The full-reply link uses the model's reply count, not the list size. A count of 5
            // with two listed replies shows the link with 5, while a count of 2 hides it.
            if (model.getReplyNum() > 2) {
                holder.mTvAllReply.setVisibility(View.VISIBLE);
                holder.mTvAllReply.setText("共" + model.getReplyNum() + "条回复  >");
                // The tag gives the shared listener the comment whose detail page to open.
                holder.mTvAllReply.setTag(R.id.common_item_id, model);
                holder.mTvAllReply.setOnClickListener(itemClickListener);
            } else {
                holder.mTvAllReply.setVisibility(View.GONE);
            }
        } else {
            holder.mLayoutReply.setVisibility(View.GONE);
        }
        if (model.getImageList() != null && model.getImageList().size() > 0) {
            holder.mViewNinePhoto.setVisibility(View.VISIBLE);
            holder.mViewNinePhoto.setImagesData(model.getImageList());
        } else {
            holder.mViewNinePhoto.setVisibility(View.GONE);
        }
        //底部基本信息 时间 积分等
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        // Create time is treated as seconds and multiplied by 1000L in long arithmetic to get
        // milliseconds. A new formatter is built on each bind and uses the default time zone.
        holder.mTvTime.setText(sdf.format(new Date(model.getCreateTime() * 1000L)));
        // Score badge shows only for items flagged great with a positive score; a score of 5
        // renders as +5积分.
        if (model.getIsGreat() == 1 && model.getScore() > 0) {
            holder.mLayoutScore.setVisibility(View.VISIBLE);
            holder.mTvScore.setText("+" + model.getScore() + "积分");
        } else {
            holder.mLayoutScore.setVisibility(View.GONE);
        }
        holder.mLayoutPraiseNum.setOnClickListener(itemClickListener);
        // A praised state (isPraise 1) picks the highlighted icon and link colour; any other value
        // uses the gray icon and hint colour.
        holder.mIvPraise.setImageResource(model.getIsPraise() == 1 ? R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        holder.mTvPraiseNum.setTextColor(holder.mTvPraiseNum.getContext().getResources().getColor(model.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
        holder.mTvPraiseNum.setText("" + model.getPraiseNum());
        holder.mLayoutCommentNum.setOnClickListener(itemClickListener);
        holder.mTvCommentNum.setText(model.getReplyNum() + "");
        // Mode-specific bottom bar. This runs after the reply and menu setup above, so
        // MODE_MY_COMMENT's hiding of the reply block and more menu overrides the earlier choices.
        if (mode == MODE_LIST) {
            holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
            holder.mLayoutPraiseNum.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.app_selector_item_bg);
            holder.mTvCommentNum.setVisibility(View.VISIBLE);
        } else if (mode == MODE_NO_ACTION) {
            holder.mLayoutCommentNum.setVisibility(View.GONE);
            holder.mLayoutPraiseNum.setVisibility(View.GONE);
        } else if (mode == MODE_MY_COMMENT) {
            holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
            holder.mLayoutPraiseNum.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.app_selector_item_bg);
            holder.mTvCommentNum.setVisibility(View.VISIBLE);
            holder.mLayoutReply.setVisibility(View.GONE);
            holder.mIvMoreMenu.setVisibility(View.GONE);
        } else {//游戏评论详情
            // Detail, score and any unmatched mode keep both action areas but hide the reply-count
            // text.
            holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
            holder.mLayoutPraiseNum.setVisibility(View.VISIBLE);
            holder.mTvCommentNum.setVisibility(View.GONE);
        }
        // Tags are refreshed on every bind, so a recycled view never carries a previous row's
        // comment into the click listener.
        holder.mTvDelete.setTag(R.id.common_item_id, model);
        holder.mLayoutPraiseNum.setTag(R.id.common_item_id, model);
        holder.mLayoutCommentNum.setTag(R.id.common_item_id, model);
        holder.mLayoutScore.setOnClickListener(itemClickListener);
        holder.mTvDelete.setOnClickListener(itemClickListener);

        // Divider is hidden in no-action mode, hidden only on the last row in score mode, and
        // shown otherwise; hideDivider then overrides all of these.
        if (mode == MODE_NO_ACTION) {
            holder.mDividingLine.setVisibility(View.GONE);
        } else if (mode == MODE_SCORE) {
            if (position == getItemCount() - 1) {
                holder.mDividingLine.setVisibility(View.GONE);
            } else {
                holder.mDividingLine.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mDividingLine.setVisibility(View.VISIBLE);
        }

        if (hideDivider) {
            holder.mDividingLine.setVisibility(View.GONE);
        }
    }

    /**
     * One listener serves all rows. It dispatches on the clicked view's id and takes the comment
     * from the common_item_id tag, which is null for views that never get it, such as the score
     * badge.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final CommentInfo model = (CommentInfo) v.getTag(R.id.common_item_id);
            switch (v.getId()) {
                case R.id.tv_delete:
                    if (model != null) {
                        String title = "删除评论提示";
                        String msg = "评论删除后，则不可恢复评论，请确定是否要删除评论。";
                        // Any mode other than detail uses the rating wording in the confirmation
                        // dialog.
                        if (mode != MODE_DETAIL) {
                            title = "删除评价提示";
                            msg = "游戏评价删除后，则不可恢复评价，请确定是否要删除评价。";
                        }
                        // The dialog attaches to the activity that ActivityStack reports as
                        // current; deletion starts only from the positive button.
                        TipDialog dialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), msg);
                        dialog.setTitle(title);
                        dialog.setNegativeText("取消");
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteComment(model);
                            }
                        });
                        dialog.show();
                    }
                    break;
                case R.id.layout_score://评分规则 弹窗
                    // Rule text comes from RemoteConfig: the info rules in detail mode, the game
                    // rules otherwise.
                    String tipText = RemoteConfig.commentGameRuleTip;
                    if (mode == MODE_DETAIL) {
                        tipText = RemoteConfig.commentInfoRuleTip;
                    }
                    TipDialog dialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), tipText);
                    dialog.setSingleButton(true);
                    dialog.setTitle("评价规则");
                    dialog.setNegativeText("确定");
                    dialog.show();
                    break;
                case R.id.layout_comment_num: //跳转回复编辑页
                    // Logged-out users get a toast and the login screen, and no reply page opens.
                    if (!UserSession.isLogin()) {
                        ToastUtils.show("请先登录");
                        ActivityNavigator.openLogin();
                    } else if (model != null) {
                        UserInfo user = model.getUserInfo();
                        if (user != null) {
                            // The reply editor opens with the comment's type, the adapter's
                            // sourceId and a hint naming the comment's author; nothing opens when
                            // the author info is null.
                            ActivityNavigator.openSubmitComment(model.getType(), sourceId, model.getCommentId(), "回复 " + user.getNickName());
                        }
                    }
                    break;
                case R.id.layout_praise_num:
                    if (!UserSession.isLogin()) {
                        ToastUtils.show("请先登录");
                        ActivityNavigator.openLogin();
                    } else if (model != null) {
                        // Only an unpraised comment (isPraise 0) sends a request; any other value
                        // just shows a toast.
                        if (model.getIsPraise() == 0) {
                            praiseComment(model.getCommentId());
                        } else {
                            ToastUtils.show("你已赞过该评价啦");
                        }
                    }
                    break;
                case R.id.tv_all_reply:
                    if (model != null) {
                        ActivityNavigator.openCommentDetail(model.getCommentId());
                    }
                    break;
            }
        }
    };

    /**
     * Does nothing for a null comment or an empty id. Otherwise it passes the id to
     * CommentApi.fetchCommentWithCallback; success leads to onDeleteSuccess, and failure shows the
     * message from the callback.
     */
    public final void deleteComment(final CommentInfo model) {
        if (model == null || TextUtils.isEmpty(model.getCommentId())) {
            return;
        }

        CommentApi.fetchCommentWithCallback(model.getCommentId(), new CommentApi.CommentCallback() {
            @Override
            public void onSuccess() {
                onDeleteSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Same guard as deleteComment. It then removes the row by comment id, broadcasts
     * DELETE_COMMENT_SUCCESS with the comment, shows a toast and asks the mine page to refresh.
     */
    public final void onDeleteSuccess(CommentInfo model) {
        if (model == null || TextUtils.isEmpty(model.getCommentId())) {
            return;
        }
        // 刷新评论列表
        removeByKey(model.getCommentId());
        // 删除评论成功的广播
        Intent intentSucc = new Intent(Actions.DELETE_COMMENT_SUCCESS);
        // Receivers read the comment under the key commentInfo.
        intentSucc.putExtra("commentInfo", model);
        LocalBroadcaster.send(intentSucc);
        ToastUtils.show("删除评论成功");
        //更新我的页面信息
        LocalBroadcaster.send(new Intent(Actions.GET_MINE_INFO));

    }

    // 正在请求点赞的评论 id
    private final Set<String> mPendingPraiseIds = new HashSet<>();

    /**
     * 点赞
     */
    public final void praiseComment(final String commentId) {
        // Set.add returns false when the id is already pending, so a second tap during a running
        // request is ignored.
        if (!mPendingPraiseIds.add(commentId)) {
            return;
        }
        // The query runs as a background job through TaskRunner, and its result goes to the
        // callback below.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<PraiseRequest.PraiseResult>() {
            @Override
            public PraiseRequest.PraiseResult call() {
                return PraiseRequest.queryPraiseCommentState(commentId);
            }
        }, new TaskRunner.ResultCallback<PraiseRequest.PraiseResult>() {
            @Override
            public void onResult(PraiseRequest.PraiseResult result) {
                // The id is removed before the outcome is handled, so a failed request can be
                // retried with another tap.
                mPendingPraiseIds.remove(commentId);
                // When the praise is confirmed the local row is updated; otherwise the server
                // message is shown.
                if (result.isPraised()) {
                    onPraiseSuccess(commentId);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }

    /**
     * 修改赞同数列表
     */
    public final void onPraiseSuccess(String commentId) {
        // Looks the row up by comment id. A row no longer in the list is skipped, though the
        // mine-page broadcast below is still sent.
        CommentInfo model = findItemByKey(commentId);
        if (model != null) {
            model.setIsPraise(1);
            // The count rises by one locally, so 9 becomes 10, with no re-fetch;
            // notifyDataSetChanged then rebinds every row to show the new icon and count.
            model.setPraiseNum(model.getPraiseNum() + 1);
            notifyDataSetChanged();
            // Other screens are notified only outside list mode.
            if (mode != MODE_LIST) {
                Intent intentSucc = new Intent(Actions.PRAISE_COMMENT_SUCCESS);
                intentSucc.putExtra("commentInfo", model);
                LocalBroadcaster.send(intentSucc);
            }
        }
        //更新我的页面信息
        LocalBroadcaster.send(new Intent(Actions.GET_MINE_INFO));
    }

    @Override
    public String getItemKey(CommentInfo model) {
        // Items are keyed by comment id, the same value passed to findItemByKey and
        // removeByKey above.
        return model.getCommentId();
    }

    /**
     * The new source id applies to later reply taps; rows already bound need no rebind because the
     * listener reads the field on click.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    //隐藏底部分割线
    public void hideDividingLine() {
        // Takes effect on the next bind; rows already on screen keep their divider until rebound.
        this.hideDivider = true;
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field, so each id must exist in
     * the app_item_comment layout.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_comment_info)
        public LinearLayout layoutCommentInfo;
        @BindView(R.id.starbar_one)
        public StarBar mStarBarOne;
        @BindView(R.id.tv_online_time)
        public TextView mTvOnlineTime;
        @BindView(R.id.layout_answer_user_info)
        public RelativeLayout layoutAnswerUserInfo;
        @BindView(R.id.iv_medal_comment)
        public ImageView mIvMedalComment;
        @BindView(R.id.tv_content)
        public ExpandTextView mTvContent;
        @BindView(R.id.view_nine_photo)
        public NineGridlayout mViewNinePhoto;
        @BindView(R.id.tv_show_all)
        public TextView mTvShowAll;
        @BindView(R.id.tv_reply_list)
        public TextView mTvReplyList;
        @BindView(R.id.tv_all_reply)
        public TextView mTvAllReply;
        @BindView(R.id.layout_reply)
        public LinearLayout mLayoutReply;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tv_delete)
        public TextView mTvDelete;

        @BindView(R.id.layout_comment_num)
        public LinearLayout mLayoutCommentNum;
        @BindView(R.id.tv_comment_num)
        public TextView mTvCommentNum;
        @BindView(R.id.layout_praise_num)
        public LinearLayout mLayoutPraiseNum;
        @BindView(R.id.iv_praise)
        public ImageView mIvPraise;
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;
        @BindView(R.id.iv_more_menu)
        public ImageView mIvMoreMenu;
        @BindView(R.id.view_dividing_line)
        public View mDividingLine;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
