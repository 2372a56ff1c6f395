/*
 * Connects QADetailListAdapter.AppViewHolder to its item layout by finding ten views in source by
 * resource id. Each view is stored in the holder's matching public field, with a cast to the
 * field's type where one is given. ButterKnife.bind in the holder locates this class by name, and
 * unbind reverses the work by nulling every field so the holder no longer references the views.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

public class QADetailListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public QADetailListAdapter.AppViewHolder target;

    @UiThread
    public QADetailListAdapter$AppViewHolder_ViewBinding(QADetailListAdapter.AppViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException with the field description when the id
        // is missing or the view has the wrong type, so mismatches appear when the holder is
        // created.
        target.mLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'mLayoutAnswer'", LinearLayout.class);
        target.layoutAnswerUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_answer_user_info, "field 'layoutAnswerUserInfo'", RelativeLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", AlphaImageView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        target.mLayoutPraiseNum = Utils.findRequiredViewAsType(source, R.id.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
        // The divider line is looked up without a cast because the field is a plain View.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        QADetailListAdapter.AppViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind throws at the null check above.
        target = null;

        holder.mLayoutAnswer = null;
        holder.layoutAnswerUserInfo = null;
        holder.mTvContent = null;
        holder.mTvPosition = null;
        holder.mTvScore = null;
        holder.mLayoutScore = null;
        holder.mIvPraise = null;
        holder.mTvPraiseNum = null;
        holder.mLayoutPraiseNum = null;
        holder.mViewLine = null;
    }
}
