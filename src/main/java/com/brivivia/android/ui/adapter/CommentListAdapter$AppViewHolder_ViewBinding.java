/*
 * Wires each view field of CommentListAdapter.AppViewHolder to its child in an inflated comment
 * item, and clears those fields again on unbind. The constructor looks up every child by resource
 * id and checks its type, so the holder's fields are filled before any bind code reads them.
 * Unbind releases the holder and each view reference once, and a second call throws. The fields
 * set here must match the annotated fields in AppViewHolder one for one.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;

public class CommentListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; a null value marks the bindings as already released.
     */
    public CommentListAdapter.AppViewHolder target;

    /**
     * Runs on the UI thread. Each required lookup throws if the id is missing from the view or the
     * found view is not of the stated class, and the message carries the quoted field name, so a
     * layout change that drops or retypes one of these ids fails here at creation rather than
     * later in onBindViewHolder.
     */
    @UiThread
    public CommentListAdapter$AppViewHolder_ViewBinding(CommentListAdapter.AppViewHolder appViewHolder, View view) {
        this.target = appViewHolder;
        // Lookups run in field order, so the first missing or wrong-typed id stops the constructor
        // with an exception and leaves the later fields unset.
        appViewHolder.layoutCommentInfo = Utils.findRequiredViewAsType(view, R.id.layout_comment_info, "field 'layoutCommentInfo'", LinearLayout.class);
        appViewHolder.mStarBarOne = Utils.findRequiredViewAsType(view, R.id.starbar_one, "field 'mStarBarOne'", StarBar.class);
        appViewHolder.mTvOnlineTime = Utils.findRequiredViewAsType(view, R.id.tv_online_time, "field 'mTvOnlineTime'", TextView.class);
        appViewHolder.layoutAnswerUserInfo = Utils.findRequiredViewAsType(view, R.id.layout_answer_user_info, "field 'layoutAnswerUserInfo'", RelativeLayout.class);
        appViewHolder.mIvMedalComment = Utils.findRequiredViewAsType(view, R.id.iv_medal_comment, "field 'mIvMedalComment'", ImageView.class);
        appViewHolder.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", ExpandTextView.class);
        appViewHolder.mViewNinePhoto = Utils.findRequiredViewAsType(view, R.id.view_nine_photo, "field 'mViewNinePhoto'", NineGridlayout.class);
        appViewHolder.mTvShowAll = Utils.findRequiredViewAsType(view, R.id.tv_show_all, "field 'mTvShowAll'", TextView.class);
        appViewHolder.mTvReplyList = Utils.findRequiredViewAsType(view, R.id.tv_reply_list, "field 'mTvReplyList'", TextView.class);
        appViewHolder.mTvAllReply = Utils.findRequiredViewAsType(view, R.id.tv_all_reply, "field 'mTvAllReply'", TextView.class);
        appViewHolder.mLayoutReply = Utils.findRequiredViewAsType(view, R.id.layout_reply, "field 'mLayoutReply'", LinearLayout.class);
        appViewHolder.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        appViewHolder.mTvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
        appViewHolder.mLayoutScore = Utils.findRequiredViewAsType(view, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        appViewHolder.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        appViewHolder.mLayoutCommentNum = Utils.findRequiredViewAsType(view, R.id.layout_comment_num, "field 'mLayoutCommentNum'", LinearLayout.class);
        appViewHolder.mTvCommentNum = Utils.findRequiredViewAsType(view, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        appViewHolder.mLayoutPraiseNum = Utils.findRequiredViewAsType(view, R.id.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
        appViewHolder.mIvPraise = Utils.findRequiredViewAsType(view, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
        appViewHolder.mTvPraiseNum = Utils.findRequiredViewAsType(view, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        appViewHolder.mIvMoreMenu = Utils.findRequiredViewAsType(view, R.id.iv_more_menu, "field 'mIvMoreMenu'", ImageView.class);
        // The divider is looked up as a plain View, so no type check applies to it.
        appViewHolder.mDividingLine = Utils.findRequiredView(view, R.id.view_dividing_line, "field 'mDividingLine'");
    }

    /**
     * Call this at most once per binding; a subclass overriding it has to call this version.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommentListAdapter.AppViewHolder appViewHolder = this.target;
        if (appViewHolder != null) {
            // Target is cleared before the fields, so any later call takes the throwing branch
            // below.
            this.target = null;
            appViewHolder.layoutCommentInfo = null;
            appViewHolder.mStarBarOne = null;
            appViewHolder.mTvOnlineTime = null;
            appViewHolder.layoutAnswerUserInfo = null;
            appViewHolder.mIvMedalComment = null;
            appViewHolder.mTvContent = null;
            appViewHolder.mViewNinePhoto = null;
            appViewHolder.mTvShowAll = null;
            appViewHolder.mTvReplyList = null;
            appViewHolder.mTvAllReply = null;
            appViewHolder.mLayoutReply = null;
            appViewHolder.mTvTime = null;
            appViewHolder.mTvScore = null;
            appViewHolder.mLayoutScore = null;
            appViewHolder.mTvDelete = null;
            appViewHolder.mLayoutCommentNum = null;
            appViewHolder.mTvCommentNum = null;
            appViewHolder.mLayoutPraiseNum = null;
            appViewHolder.mIvPraise = null;
            appViewHolder.mTvPraiseNum = null;
            appViewHolder.mIvMoreMenu = null;
            appViewHolder.mDividingLine = null;
            return;
        }
        // Reached only on a repeated unbind, after the first call has set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
