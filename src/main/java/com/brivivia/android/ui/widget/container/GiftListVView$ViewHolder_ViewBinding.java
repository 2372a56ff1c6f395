/*
 * Fills the public view fields of a GiftListVView.ViewHolder from one inflated gift row and clears
 * them again on unbind. The constructor resolves each id inside the row's root view, and unbind
 * reverses it.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind finds this class from the holder's binary class name plus the _ViewBinding
 * suffix, so the name must keep its $ form.
 */
public class GiftListVView$ViewHolder_ViewBinding implements Unbinder {
    public GiftListVView.ViewHolder holder;

    @UiThread
    public GiftListVView$ViewHolder_ViewBinding(GiftListVView.ViewHolder holder, View source) {
        this.holder = holder;

        // A lookup throws an exception naming the quoted field if the id is missing or the view
        // has another type, so the row layout must contain every id listed.
        holder.mBtnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
        holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        holder.mTvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'mTvRemain'", TextView.class);
        holder.mLayoutRemain = Utils.findRequiredViewAsType(source, R.id.layout_remain, "field 'mLayoutRemain'", LinearLayout.class);
        holder.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        holder.mLayoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", LinearLayout.class);
        holder.mGiftContent=Utils.findRequiredViewAsType(source,R.id.gift_content,"field 'mGiftContent'",TextView.class);
        holder.mViewLine=Utils.findRequiredView(source,R.id.view_line,"field 'mViewLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        GiftListVView.ViewHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The link is cleared before the fields, so a second unbind fails at the null check above
        // instead of running again.
        this.holder = null;

        target.mBtnGet = null;
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvRemain = null;
        target.mLayoutRemain = null;
        target.mTvCode = null;
        target.mLayoutCode = null;
        target.mGiftContent=null;
        target.mViewLine=null;
    }
}
