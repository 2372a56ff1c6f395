/*
 * Fills the public view fields of a HomeAmwayHView.ViewHolder from one inflated card and clears
 * them on unbind. The constructor resolves each id inside the card's root view and checks the
 * expected class. Unbind clears the holder link and then every field. A second unbind throws, so
 * the pair runs once per binding.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind locates this class from the holder's binary name with the _ViewBinding suffix,
 * so the $ form of the name is required.
 */
public class HomeAmwayHView$ViewHolder_ViewBinding implements Unbinder {
    public HomeAmwayHView.ViewHolder holder;

    @UiThread
    public HomeAmwayHView$ViewHolder_ViewBinding(HomeAmwayHView.ViewHolder holder, View source) {
        this.holder = holder;

        // A missing id or a view of another type makes the lookup throw an exception naming the
        // quoted field, so the card layout must hold all thirteen ids with these types.
        holder.mCardView = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'mCardView'", CardView.class);
        holder.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        holder.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        holder.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
        holder.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        holder.mIvPraise= Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
        holder.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        holder.mLayoutGame = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'mLayoutGame'", RelativeLayout.class);
        holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        // MarqueeTextView, TagInfosLayout and MagicButton are type-checked like the platform
        // views. Changing one in the layout needs a matching change here and in the holder field.
        holder.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", MarqueeTextView.class);
        holder.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        holder.mTvGameInfo = Utils.findRequiredViewAsType(source, R.id.tv_game_info, "field 'mTvGameInfo'", TextView.class);
        holder.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeAmwayHView.ViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the link first makes a repeated unbind fail at the null check rather than
        // touching the holder again.
        this.holder = null;

        target.mCardView = null;
        target.mIvHead = null;
        target.mTvUserName = null;
        target.mTvFrom = null;
        target.mTvPraiseNum = null;
        target.mIvPraise=null;
        target.mTvComment = null;
        target.mLayoutGame = null;
        target.mIvIcon = null;
        target.mTvGameName = null;
        target.mTagInfosLayout = null;
        target.mTvGameInfo = null;
        target.mBtnMagic = null;
    }
}
