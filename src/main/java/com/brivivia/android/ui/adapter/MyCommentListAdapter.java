/*
 * Shows comments and game reviews as a list and handles each row's actions: opening the game or
 * the commenting user, deleting, praising and showing the scoring rules. onBindViewHolder fills a
 * row from a CommentInfo, using an article header for type 2 and a game header for other types. It
 * also tags each view it gives the listener with the item under R.id.common_item_id, and
 * onActionClickListener reads that tag back and branches on the view id. Deleting runs through a
 * confirm dialog, checkAndDeleteComment and onCommentDeleted. Praising runs through praiseComment,
 * a background request and onCommentPraised. Both end by removing or updating the item by comment
 * id and sending local broadcasts.
 */
package com.brivivia.android.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import app.api.CommentApi;
import app.api.PraiseRequest;
import app.common.RemoteConfig;
import app.popup.TaskRunner;
import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;

import account.UserSession;

import lifecycle.ActivityStack;

import util.LocalBroadcaster;
import toast.ToastUtils;

public class MyCommentListAdapter extends BaseRecyclerAdapter<CommentInfo, MyCommentListAdapter.AppViewHolder> {

    /**
     * One listener serves every row; it recovers the item from the tag set under
     * R.id.common_item_id during binding and dispatches on the clicked view's id.
     */
    public View.OnClickListener onActionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.common_item_id);
            switch (v.getId()) {
                case R.id.iv_userhead:
                    // Type 1 opens the game detail on tab 0 from the item's app. Any other type
                    // opens the user's personal center, and only when a user id is present.
                    if (commentInfo.getType() == 1) {
                        AppInfo appInfo = commentInfo.getAppInfo();
                        if (appInfo != null) {
                            ActivityNavigator.openGameDetailByTab(appInfo.getAppId(), appInfo.getAppName(), 0);
                        }
                    } else {
                        UserInfo userInfo = commentInfo.getUserInfo();
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                            ActivityNavigator.openPersonalCenter(userInfo.getUserId());
                        }
                    }
                    break;
                case R.id.tv_delete:
                    if (commentInfo != null) {
                        // Type 2 items are worded as comments and all others as game reviews;
                        // confirming the dialog starts checkAndDeleteComment with the same item.
                        boolean isArticle = commentInfo.getType() == 2;
                        String tip;
                        String title;
                        if (isArticle) {
                            title = "删除评论提示";
                            tip = "评论删除后，则不可恢复评论，请确定是否要删除评论。";
                        } else {
                            title = "删除评价提示";
                            tip = "游戏评价删除后，则不可恢复评价，请确定是否要删除评价。";
                        }
                        // The dialog is built on the activity at the top of ActivityStack rather
                        // than on the clicked view's context.
                        TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), tip);
                        tipDialog.setTitle(title);
                        tipDialog.setNegativeText("取消");
                        tipDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkAndDeleteComment(commentInfo);
                            }
                        });
                        tipDialog.show();
                    }
                    break;
                case R.id.layout_praise_num:
                    // A guest is sent to login and the click ends here, before the item is read.
                    if (!UserSession.isLogin()) {
                        ToastUtils.show("请先登录");
                        ActivityNavigator.openLogin();
                        return;
                    }
                    if (commentInfo != null) {
                        // Only an isPraise of 0 sends a request; any other value is treated as
                        // already praised.
                        if (commentInfo.getIsPraise() == 0) {
                            praiseComment(commentInfo.getCommentId());
                        } else {
                            ToastUtils.show("你已赞过该评价啦");
                        }
                    }
                    break;
                case R.id.tv_point:
                case R.id.layout_score:
                    // The game rule text is the default; type 2 items switch to the article rule
                    // text, and the dialog renders it as HTML.
                    String tip = RemoteConfig.commentGameRuleTip;
                    if (commentInfo.getType() == 2)
                        tip = RemoteConfig.commentInfoRuleTip;
                    TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), tip);
                    tipDialog.setHtml(true);
                    tipDialog.setTitle("评价规则");
                    tipDialog.setNegativeText("确定");
                    tipDialog.show();
                    break;
            }

        }
    };
    
    /**
     * Does nothing for a null item or an empty id. The id goes to CommentApi.fetchCommentAsync.
     * Only its onSuccess callback removes the row through onCommentDeleted, and onFailure shows
     * the returned message instead.
     */
    public final void checkAndDeleteComment(final CommentInfo comment) {
        if (comment != null && !TextUtils.isEmpty(comment.getCommentId())) {
            CommentApi.fetchCommentAsync(comment.getCommentId(), new CommentApi.CommentCallback() {
                @Override
                public void onSuccess() {
                    onCommentDeleted(comment);
                }
                
                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // getItem's result is used without a null check, so every position must hold an item.
        CommentInfo dataInfo = getItem(position);
        UserInfo userInfo = dataInfo.getUserInfo();
        // The score badge needs both isGreat == 1 and a positive score; a score of 5 reads "+5积分".
        if (dataInfo.getIsGreat() == 1 && dataInfo.getScore() > 0) {
            holder.mLayoutScore.setVisibility(View.VISIBLE);
            holder.mTvScore.setText("+" + String.valueOf(dataInfo.getScore()) + "积分");
        } else {
            holder.mLayoutScore.setVisibility(View.GONE);
        }
        //评论内容
        holder.mTvContent.setExpandViews(10, holder.mTvShowAll, null);
        // The recipient name is wrapped in <b>, and the whole string, content included, is parsed
        // by Html.fromHtml, so markup in the content is rendered too. With a recipient X, the text
        // starts "回答 <b>X</b>：".
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(dataInfo.getToUserName()))//被回答用户不为空
            content.append("回答 <b>").append(dataInfo.getToUserName()).append("</b>：");
        content.append(dataInfo.getContent());
        holder.mTvContent.setText(Html.fromHtml(content.toString()));
        //图片显示
        if (dataInfo.getImageList() != null && dataInfo.getImageList().size() > 0) {
            // Shown only for a non-null, non-empty image list; it is hidden otherwise so recycled
            // rows drop old photos.
            holder.mViewNinePhoto.setVisibility(View.VISIBLE);
            holder.mViewNinePhoto.setImagesData(dataInfo.getImageList());
        } else {
            holder.mViewNinePhoto.setVisibility(View.GONE);
        }
        //时间
        holder.mTvTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(dataInfo.getCreateTime() * 1000L)));
        // Delete appears only when isOperation is 1. The time line above treats createTime as
        // seconds and scales it by 1000 for Date.
        if (dataInfo.getIsOperation() == 1) {
            holder.mTvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDelete.setVisibility(View.GONE);
        }
        //点赞
        holder.mLayoutPraiseNum.setOnClickListener(onActionClickListener);
        // An isPraise of 1 picks the lit icon and the link colour; every other value falls back to
        // the grey icon and the hint colour.
        holder.mIvPraise.setImageResource(dataInfo.getIsPraise() == 1 ? R.drawable.app_ic_praise_light_no_padding :
                R.drawable.app_ic_praise_gray_no_padding);
        holder.mTvPraiseNum.setTextColor(holder.mTvPraiseNum.getContext().getResources()
                .getColor(dataInfo.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
        holder.mTvPraiseNum.setText(String.valueOf(dataInfo.getPraiseNum()));
        holder.mTvCommentNum.setText(String.valueOf(dataInfo.getReplyNum()));
        // Both counters are made visible first, then the reply count is hidden again for type 2
        // items; the praise count stays visible for all types.
        holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
        holder.mLayoutPraiseNum.setVisibility(View.VISIBLE);
        if (dataInfo.getType() == 2) {
            holder.mLayoutCommentNum.setVisibility(View.GONE);
        } else {
            holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
        }
        // Both headers are hidden before one is chosen, so a recycled row never shows the other
        // type's header.
        holder.mLayoutHeadGame.setVisibility(View.GONE);
        holder.mLayoutHeadStrategy.setVisibility(View.GONE);
        holder.mIvUserhead.setTag(R.id.common_item_id, dataInfo);
        holder.mIvUserhead.setOnClickListener(onActionClickListener);
        holder.itemView.setBackgroundResource(R.drawable.app_selector_item_bg);
        if (dataInfo.getType() == 2) {
            holder.mLayoutHeadStrategy.setVisibility(View.VISIBLE);
            StrategyInfo strategyInfo = dataInfo.getStrategyInfo();
            // The avatar and title line are filled only when both the strategy and the user are
            // present.
            if (strategyInfo != null && userInfo != null) {
                holder.mIvIcon.setVisibility(View.GONE);
                holder.mIvUserhead.setVisibility(View.VISIBLE);
                // Oval avatar, loaded as a bitmap with the default head image used as placeholder
                // and on error.
                holder.mIvUserhead.setOval(true);
                Glide.with(BaseApplication.getAppContext()).asBitmap()
                        .load(userInfo.getUserHeadUrl())
                        .placeholder(R.drawable.app_ic_head_default)
                        .error(R.drawable.app_ic_head_default)
                        .centerCrop()
                        .into(holder.mIvUserhead);
                // The nickname is bolded and the article title is put in book-title brackets, all
                // parsed as HTML.
                holder.mTvStrategyTitle.setText(Html.fromHtml("<b>" + userInfo.getNickName() + "</b>" + " 评论《" + strategyInfo.getTitle() + "》"));
            }
        } else {
            holder.mLayoutHeadGame.setVisibility(View.VISIBLE);
            //游戏Icon和name
            AppInfo appInfo = dataInfo.getAppInfo();
            if (appInfo != null) {
                // Game rows show the square icon and hide the avatar, the reverse of type 2 rows.
                holder.mIvIcon.setVisibility(View.VISIBLE);
                holder.mIvUserhead.setVisibility(View.GONE);
                Glide.with(BaseApplication.getAppContext())
                        .load(appInfo.getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.mIvIcon);
                holder.mTvGameName.setText(appInfo.getAppName());
                holder.mTvGameClassName.setText(appInfo.getClassName());
            }
        }
        // These tags are what onActionClickListener reads; each clickable view must be tagged with
        // the current item before it is tapped.
        holder.mTvDelete.setTag(R.id.common_item_id, dataInfo);
        holder.mLayoutPraiseNum.setTag(R.id.common_item_id, dataInfo);
        holder.mLayoutCommentNum.setTag(R.id.common_item_id, dataInfo);
        holder.mLayoutScore.setTag(R.id.common_item_id, dataInfo);
        holder.mLayoutScore.setOnClickListener(onActionClickListener);
        holder.mTvDelete.setOnClickListener(onActionClickListener);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context against the parent without attaching, so the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_item_my_comment, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * Items are keyed by comment id; removeByKey and findByKey below are called with that same id.
     */
    @Override
    public String getItemKey(CommentInfo data) {
        return data.getCommentId();
    }
    
    /**
     * Ignores a null item or an empty id. Otherwise the steps below run in order, and the deleted
     * item travels in the "commentInfo" extra.
     */
    public final void onCommentDeleted(CommentInfo commentInfo) {
        if (commentInfo != null && !TextUtils.isEmpty(commentInfo.getCommentId())) {
            // 1. 从 Adapter 中移除数据
            removeByKey(commentInfo.getCommentId());
            // 2. 发送删除成功广播
            Intent intent = new Intent(Actions.DELETE_COMMENT_SUCCESS);
            intent.putExtra("commentInfo", commentInfo);
            LocalBroadcaster.send(intent);
            // 3. 显示删除成功提示
            ToastUtils.show("删除评论成功");
            // 4. 刷新用户信息
            LocalBroadcaster.send(new Intent(Actions.GET_MINE_INFO));
        }
    }
    
    /**
     * 评论点赞成功后的处理
     */
    public final void onCommentPraised(String commentId) {
        // 1. 更新 Adapter 中的评论数据
        CommentInfo commentInfo = findByKey(commentId);
        // An id not found in the list skips the local update and the praise broadcast, but the
        // user-info refresh below is still sent. A found item goes from a praiseNum of 7 to 8 with
        // isPraise set to 1, and the whole list is redrawn.
        if (commentInfo != null) {
            // 更新点赞状态
            commentInfo.setIsPraise(1);
            // 更新点赞数量
            commentInfo.setPraiseNum(commentInfo.getPraiseNum() + 1);
            // 通知 RecyclerView 刷新
            notifyDataSetChanged();
            // 2. 发送点赞成功广播
            Intent intent = new Intent(Actions.PRAISE_COMMENT_SUCCESS);
            intent.putExtra("commentInfo", commentInfo);
            LocalBroadcaster.send(intent);
        }
        // 3. 刷新用户信息
        LocalBroadcaster.send(new Intent(Actions.GET_MINE_INFO));
    }
    
    // 正在请求点赞的评论 id
    private final Set<String> mPendingPraiseIds = new HashSet<>();

    /**
     * 点赞评论
     */
    public final void praiseComment(final String commentId) {
        // add() returns false while this id is already pending, so repeated taps during one
        // request send nothing. The id is removed in the callback before the result is checked, so
        // a failed praise can be retried.
        if (!mPendingPraiseIds.add(commentId)) {
            return;
        }
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<PraiseRequest.PraiseResult>() {
            @Override
            public PraiseRequest.PraiseResult call() {
                return PraiseRequest.requestPraiseState(1, commentId);
            }
        }, new TaskRunner.ResultCallback<PraiseRequest.PraiseResult>() {
            @Override
            public void onResult(PraiseRequest.PraiseResult result) {
                mPendingPraiseIds.remove(commentId);
                // A successful result updates the item through onCommentPraised; otherwise the
                // result's message is shown as a toast.
                if (result.isPraised()) {
                    // 点赞成功,更新评论的点赞状态
                    onCommentPraised(commentId);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.iv_userhead)
        public RoundedImageView mIvUserhead;
        @BindView(R.id.layout_head_game)
        public LinearLayout mLayoutHeadGame;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_game_class_name)
        public TextView mTvGameClassName;
        @BindView(R.id.layout_head_strategy)
        public LinearLayout mLayoutHeadStrategy;
        @BindView(R.id.tv_strategy_title)
        public TextView mTvStrategyTitle;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tv_content)
        public ExpandTextView mTvContent;
        @BindView(R.id.view_nine_photo)
        public NineGridlayout mViewNinePhoto;
        @BindView(R.id.tv_show_all)
        public TextView mTvShowAll;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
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

        public AppViewHolder(View itemView) {
            super(itemView);
            // 初始化
            ButterKnife.bind(this, itemView);
        }
    }
}
