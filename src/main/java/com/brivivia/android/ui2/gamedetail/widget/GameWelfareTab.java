/*
 * A compound view for one welfare entry on a game detail page: it inflates its own layout into
 * itself and exposes setters for the icon, title, receive button and red tag. All three
 * constructors lead to init, which looks up the child views once, so every setter relies on
 * construction having finished. The available flag is only stored by setAvailable; the title color
 * changes only when refreshTitleColor is called afterwards.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

/**
 * 游戏福利 Tab
 */
public class GameWelfareTab extends ConstraintLayout {

    public Context context;
    public ImageView iconView;
    public TextView titleView;
    public TextView receiveView;
    public TextView redTagView;
    /**
     * Only read by refreshTitleColor; it starts as false until setAvailable is called.
     */
    public boolean available;

    public GameWelfareTab(Context context) {
        this(context, null);
    }

    public GameWelfareTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameWelfareTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Passing this view as the root attaches the inflated layout to it, so the lookups below
        // search this view's own children.
        View contentView = View.inflate(context, R.layout.app_item_gamedetail_welfare_entrance, this);
        iconView = contentView.findViewById(R.id.iv_icon);
        titleView = contentView.findViewById(R.id.tv_name);
        receiveView = contentView.findViewById(R.id.tv_receive);
        redTagView = contentView.findViewById(R.id.tv_red_tag);
    }

    public void setIcon(Drawable drawable) {
        // Glide ties the load to this view's lifecycle and loads the given Drawable into the icon.
        Glide.with(this).load(drawable).into(iconView);
    }

    public void setReceiveButton(String text, OnClickListener listener) {
        // Null or empty text hides the button, and the listener is attached only when the button
        // is shown.
        if (!TextUtils.isEmpty(text)) {
            receiveView.setText(text);
            receiveView.setVisibility(View.VISIBLE);
            receiveView.setOnClickListener(listener);
        } else {
            receiveView.setVisibility(View.GONE);
        }
    }

    public void setRedTag(String redTag) {
        if (!TextUtils.isEmpty(redTag)) {
            redTagView.setText(redTag);
            redTagView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void refreshTitleColor() {
        // Reads the available flag at call time: true gives the title color and false the hint
        // color, so call this after setAvailable for a change to show.
        titleView.setTextColor(getContext().getResources().getColor(available ? R.color.ppx_text_title : R.color.ppx_text_hint));
    }
}
