/*
 * Binds a RecyclerView list of PublishPraiseShowItemBean rows, shared by a user's own posts and
 * the posts they praised, into rows built from a generated view binding. onBindViewHolder fills
 * each row through the bind helpers, which branch on the item's type (0, 1 or 2) and on the
 * adapter's mode. Rows whose app fails isValidApp are drawn muted and ignore item and praise taps.
 * A praise tap goes through onPraiseClick to praiseComment or praiseAnswer. These run the request
 * as a background job, track in-flight ids in mPendingPraiseIds and, on success, update the item
 * through markPraised and redraw the list.
 */
package com.brivivia.android.ui2.personal.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.TaskRunner;
import app.api.PraiseRequest;
import app.ui.TextViewUtils;
import app.util2.ActivityNavigator;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemPublishPraiseBinding;
import com.brivivia.android.ui2.complaint.ComplaintMenuDialog;
import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import lifecycle.ActivityStack;

import account.UserSession;

import core.AppContext;

import toast.ToastUtils;

/**
 * 功能：适配器（我的发布或我赞过的通用）
 */
public class PersonalPublishPraiseAdapter extends BaseRecyclerAdapter<PublishPraiseShowItemBean, PersonalPublishPraiseAdapter.AppViewHolder> {

    /**
     * Display mode fixed by the constructor. The value 1 turns off praise highlighting in
     * bindPraiseState and makes onPraiseClick ignore taps; every other value behaves the same. The
     * field is public and mutable, so a change shows only on rows bound afterwards.
     */
    public int mode;

    public PersonalPublishPraiseAdapter(int mode) {
        super();

        this.mode = mode;
    }

    @NonNull
    @Override
    public PersonalPublishPraiseAdapter.AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself. The
        // binding is kept on the holder so the bind helpers reach views directly.
        AppItemPublishPraiseBinding binding = AppItemPublishPraiseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PublishPraiseShowItemBean dataBean = getItem(position);
        // Returns before any view is set when the position has no item.
        if (dataBean == null) {
            return;
        }
        bindReplyCount(holder, dataBean);
        bindScore(holder, dataBean);
        bindContent(holder, dataBean);
        // The pattern has no year, so a time prints like "03-07 14:05" in the device's default
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        // createTime holds seconds and Date takes milliseconds; because the getter returns a long,
        // the product cannot overflow int. For example, 86400 becomes 86400000 ms, one day after
        // the epoch.
        Date date = new Date(dataBean.getCreateTime() * 1000);
        holder.binding.tvTime.setText(simpleDateFormat.format(date));
        bindPraiseState(holder, dataBean);
        bindAppInfo(holder, dataBean);
        bindImages(holder, dataBean);
        bindClickListeners(holder, dataBean);
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners(AppViewHolder holder, PublishPraiseShowItemBean dataBean) {
        // Both listeners are reattached on every bind because a recycled holder would otherwise
        // keep a lambda that captured the previous item.
        holder.binding.getRoot().setOnClickListener(v -> onItemClick(dataBean, v));
        // The complaint button does not pass the item; showComplaintDialog is static and uses only
        // the top activity.
        holder.binding.ivComplaint.setOnClickListener(v -> showComplaintDialog(v));
    }

    /**
     * 显示回复数量
     */
    public final void bindReplyCount(AppViewHolder holder, PublishPraiseShowItemBean dataBean) {
        // Answers (type 2) hide the reply counter, while types 0, 1 and any other value show it.
        // The count text is set in both cases, so a hidden counter still holds the value; for
        // example, 12 becomes "12".
        if (dataBean.getType() == 2) {
            holder.binding.layoutReply.setVisibility(View.GONE);
        } else {
            holder.binding.layoutReply.setVisibility(View.VISIBLE);
        }
        holder.binding.tvReplyNum.setText(dataBean.getReplyNum() + "");
    }

    /**
     * 绑定积分信息显示
     */
    public final void bindScore(AppViewHolder holder, PublishPraiseShowItemBean dataBean) {
        // The badge needs both isGreat equal to 1 and a positive score. For example, isGreat 1
        // with score 5 shows "+5积分", while a score of 0 or isGreat 0 hides the badge.
        if (dataBean.getIsGreat() == 1 && dataBean.getScore() > 0) {
            holder.binding.layoutScore.setVisibility(View.VISIBLE);
            holder.binding.tvScore.setText("+" + String.valueOf(dataBean.getScore()) + "积分");
        } else {
            holder.binding.layoutScore.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定点赞状态
     */
    public final void bindPraiseState(AppViewHolder holder, PublishPraiseShowItemBean dataBean) {
        // 显示赞图标
        if (dataBean.getType() == 1) {
            // Questions (type 1) hide the praise control. The listener below is still attached,
            // but a view that is GONE gets no taps.
            holder.binding.layoutPraise.setVisibility(View.GONE);
        } else {
            holder.binding.layoutPraise.setVisibility(View.VISIBLE);
        }
        // 设置点赞监听器和图标状态
        holder.binding.layoutPraise.setOnClickListener(v -> onPraiseClick(dataBean, v));
        // The light icon needs all three conditions: already praised, type 0 or 2, and a mode
        // other than 1. For example, isPraise 1, type 2 and mode 0 give the light icon, while the
        // same item in mode 1 stays gray.
        boolean shouldUseLightIcon = dataBean.getIsPraise() == 1 && (dataBean.getType() == 0 || dataBean.getType() == 2) && mode != 1;
        holder.binding.ivPraise.setImageResource(shouldUseLightIcon ? R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        // 设置点赞数量和颜色
        holder.binding.tvPraiseNum.setText(dataBean.getPraiseNum() + "");
        // Unlike the icon, the count color ignores type and depends only on isPraise and mode.
        boolean shouldUseLinkColor = dataBean.getIsPraise() == 1 && mode != 1;
        holder.binding.tvPraiseNum.setTextColor(AppContext.getContext().getResources().getColor(shouldUseLinkColor ? R.color.ppx_text_link : R.color.ppx_text_hint));
    }

    /**
     * 绑定app信息显示
     */
    public final void bindAppInfo(AppViewHolder holder, PublishPraiseShowItemBean dataBean) {
        AppInfo appInfo = dataBean.getAppInfo();
        if (appInfo != null) {
            // The icon loads through Glide with the application context, so the load is not tied
            // to the hosting activity, and the placeholder shows until the image arrives.
            holder.binding.layoutAppInfo.setVisibility(View.VISIBLE);

            // 加载app图标
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivAppIcon);

            holder.binding.tvAppName.setText(appInfo.getAppName());
            TextViewUtils.setText(holder.binding.tvAppTag, appInfo.getClassName());

            // 设置应用状态相关的UI样式
            if (isValidApp(appInfo, dataBean.getType())) {
                // Valid apps get the title color plus a fixed hex tag color on the normal tag
                // background. Invalid ones use the hint color for both texts and the offline tag
                // background.
                holder.binding.tvAppName.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
                holder.binding.tvAppTag.setTextColor(Color.parseColor("#FF343A"));
                holder.binding.tvAppTag.setBackgroundResource(R.drawable.app_personal_app_normal_tag);
            } else {
                holder.binding.tvAppName.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
                holder.binding.tvAppTag.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
                holder.binding.tvAppTag.setBackgroundResource(R.drawable.app_personal_app_offline_tag);
            }
        } else {
            holder.binding.layoutAppInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定图片列表显示
     */
    public final void bindImages(AppViewHolder holder, PublishPraiseShowItemBean dataBean) {
        // A null list and an empty list both hide the image grid, so setImagesData runs only with
        // at least one image.
        if (dataBean.getImageList() != null && dataBean.getImageList().size() > 0) {
            holder.binding.viewImages.setVisibility(View.VISIBLE);
            holder.binding.viewImages.setImagesData(dataBean.getImageList());
        } else {
            holder.binding.viewImages.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定文本内容（带类型标签）
     */
    public final void bindContent(AppViewHolder holder, PublishPraiseShowItemBean dataBean) {
        // Builds a small HTML string: a bold, colored label for the item type, a full-width colon,
        // then the title, rendered with Html.fromHtml.
        StringBuffer strBuffer = new StringBuffer();
        // The resolved color int is written into the font tag as decimal text.
        int useColor = AppContext.getContext().getResources().getColor(R.color.ppx_text_title);
        strBuffer.append("<b><font color='" + useColor + "'>");
        // Type 0 is labelled by cmdType, where 1 gives 评论 and any other value gives 攻略. Types 1
        // and 2 get 提问 and 回答. An unknown type gets no label, so only the colon comes before the
        // title.
        if (dataBean.getType() == 0) {
            if (dataBean.getCmdType() == 1) {
                strBuffer.append("评论");
            } else {
                strBuffer.append("攻略");
            }
        } else if (dataBean.getType() == 1) {
            strBuffer.append("提问");
        } else if (dataBean.getType() == 2) {
            strBuffer.append("回答");
        }
        // The title is appended as-is, so any markup in it is also read by Html.fromHtml. A null
        // title appends the text "null".
        strBuffer.append("：</b>").append(dataBean.getTitle());
        holder.binding.tvContent.setText(Html.fromHtml(strBuffer.toString()));
    }

    /**
     * Chooses the id that identifies the item by type: answerId for 2, questionId for 1, and
     * commentId for 0 or any other value. These are the same ids that praiseComment and
     * praiseAnswer pass to markPraised.
     */
    @Override
    public String getTargetId(PublishPraiseShowItemBean dataBean) {
        return dataBean.getType() == 2 ? dataBean.getAnswerId() : dataBean.getType() == 1 ? dataBean.getQuestionId() : dataBean.getCommentId();
    }

    /**
     * 应用状态为0或3时，仅类型0的条目可用
     */
    public final boolean isValidApp(AppInfo appInfo, int type) {
        // Missing app info counts as valid, so such items stay clickable and fully colored.
        if (appInfo == null) {
            return true;
        }
        // For app state 0 or 3, only type 0 is allowed. For example, a question on a state-3 app
        // is invalid, while a comment on the same app stays valid. Every other state accepts all
        // types.
        if (appInfo.getState() == 3 || appInfo.getState() == 0) {
            return type == 0;
        }
        return true;
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter. The binding field gives the
     * bind helpers direct access to the row's views.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemPublishPraiseBinding binding;

        public AppViewHolder(@NonNull AppItemPublishPraiseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void onItemClick(PublishPraiseShowItemBean dataBean, View v) {
        // A tap does nothing for a null item or for an item whose app isValidApp rejects.
        if (dataBean == null || !isValidApp(dataBean.getAppInfo(), dataBean.getType())) {
            return;
        }

        // Type 0 follows the item's own jump info when it is present. Types 1 and 2 both open the
        // question detail by questionId, so an answer opens its question's page. Other types do
        // nothing.
        if (dataBean.getType() == 0) {
            if (dataBean.getJumpInfo() != null) {
                ActivityNavigator.handleJump(dataBean.getJumpInfo());
            }
        } else if (dataBean.getType() == 1 || dataBean.getType() == 2) {
            if (dataBean.getAppInfo() != null) {
                ActivityNavigator.openQaDetail(dataBean.getAppInfo().getAppId(), dataBean.getQuestionId());
            }
        }
    }

    public static void showComplaintDialog(View v) {
        // The dialog is shown on the top activity from ActivityStack rather than on the tapped
        // view's context. When the stack has no activity, nothing is shown.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        ComplaintMenuDialog complaintDialog = new ComplaintMenuDialog(topActivity);
        complaintDialog.show();
    }

    private void onPraiseClick(PublishPraiseShowItemBean dataBean, View v) {
        // Mode 1 returns before any other check, so no login prompt ever appears in that mode.
        if (mode == 1) {
            return;
        }
        if (dataBean == null || !isValidApp(dataBean.getAppInfo(), dataBean.getType())) {
            return;
        }
        // 判断用户是否已登录
        if (!UserSession.isLogin()) {
            // The user is sent to the login screen, and this praise is not repeated after login.
            ToastUtils.show("请先登录");
            ActivityNavigator.openLogin();
            return;
        }

        // Only unpraised items send a request: type 0 goes through praiseComment and type 2
        // through praiseAnswer, while any other type does nothing. Items that are already praised
        // only get a toast.
        if (dataBean.getIsPraise() == 0) {
            if (dataBean.getType() == 0) {
                praiseComment(dataBean.getCommentId());
            } else if (dataBean.getType() == 2) {
                praiseAnswer(dataBean.getAnswerId());
            }
        } else {
            ToastUtils.show("你已赞过该评价啦");
        }
    }

    /**
     * Changes only local state: isPraise becomes 1 and praiseNum goes up by one (for example, 7
     * becomes 8). Every row is then redrawn. An id with no matching item changes nothing.
     */
    public final void markPraised(String targetId) {
        PublishPraiseShowItemBean dataBean = findItemByTargetId(targetId);
        if (dataBean != null) {
            dataBean.setIsPraise(1);
            dataBean.setPraiseNum(dataBean.getPraiseNum() + 1);
            PersonalPublishPraiseAdapter.this.notifyDataSetChanged();
        }
    }

    // 正在请求点赞的回答或评价 id
    private final Set<String> mPendingPraiseIds = new HashSet<>();

    /**
     * 点赞回答
     */
    public final void praiseAnswer(String answerId) {
        // Set.add returns false for an id that is already in flight, so a repeated tap during a
        // request is dropped. Comment and answer ids share this one set, so equal id strings block
        // each other.
        if (!mPendingPraiseIds.add(answerId)) {
            return;
        }
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<PraiseRequest.PraiseResult>() {
            @Override
            public PraiseRequest.PraiseResult call() {
                return PraiseRequest.queryPraiseCommentState(answerId);
            }
        }, new TaskRunner.ResultCallback<PraiseRequest.PraiseResult>() {
            @Override
            public void onResult(PraiseRequest.PraiseResult result) {
                // The id is released before the result is checked, so after a failure the user can
                // tap again.
                mPendingPraiseIds.remove(answerId);
                if (result.isPraised()) {
                    markPraised(answerId);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }

    /**
     * 点赞评价
     */
    public final void praiseComment(String commentId) {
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
                // Same flow as for answers: release the id, mark the item praised on success,
                // otherwise show the result's message.
                mPendingPraiseIds.remove(commentId);
                if (result.isPraised()) {
                    markPraised(commentId);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }
}
