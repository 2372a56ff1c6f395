/*
 * Base for a view that shows a user's nickname next to an optional title image, inside a layout
 * supplied by subclasses. The constructor inflates that layout and finds the name and title views.
 * The setters only store values, and updateView applies them. Text colour is resolved in
 * setTextColor, where the highlight flag takes precedence over the stored colour.
 */
package com.brivivia.android.ui2.individuation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

import core.AppContext;
import image.ImageOptions;

/**
 * Subclasses must supply a layout containing tv_user_name and iv_user_title, or the name and title
 * views stay null.
 */
public abstract class BaseIndividuationUserNameTitleView extends LinearLayout {
    public TextView nameView;
    public ImageView titleView;
    public String userNickName;
    public String userTitleUrl;
    public int textColor = AppContext.getContext().getResources().getColor(R.color.ppx_text_title);
    /**
     * When true, the name always uses the highlight colour and ignores the textColor field.
     */
    public boolean highLightName;//昵称高亮色

    public BaseIndividuationUserNameTitleView(Context context) {
        this(context, null);
    }

    public BaseIndividuationUserNameTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndividuationUserNameTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @SuppressLint("MissingInflatedId")
    public final void initView(Context context) {
        // The view is inflated without a parent and then added with wrap-content width and
        // match-parent height, so the layout's own root params are not used.
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        nameView = view.findViewById(R.id.tv_user_name);
        titleView = view.findViewById(R.id.iv_user_title);
        addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }


    /**
     * Called from the superclass constructor before subclass fields are initialized, so the result
     * must not depend on subclass instance state.
     */
    public abstract int getLayoutRes();

    /**
     * Call after the setters. Nothing is shown until this runs, and setIsHighLightNameColor does
     * not repaint until this or setTextColor is called.
     */
    public void updateView() {
        nameView.setText(userNickName);

        if (!TextUtils.isEmpty(userTitleUrl)) {
            titleView.setVisibility(View.VISIBLE);
            RequestBuilder requestOptions = (RequestBuilder) Glide.with(BaseApplication.getAppContext()).load(userTitleUrl).diskCacheStrategy(ImageOptions.DEFAULT).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            requestOptions.into(titleView);
        } else {
            // A null or empty URL gives GONE, so the hidden title takes no space beside the name.
            titleView.setVisibility(View.GONE);
        }

        setTextColor(textColor);
    }

    public void setIsHighLightNameColor(boolean highLightNameColor) {
        this.highLightName = highLightNameColor;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserTitleUrl(String userTitleUrl) {
        this.userTitleUrl = userTitleUrl;
    }

    public void applyShadow() {
        if (this.nameView != null) {
            this.nameView.setShadowLayer(3.0F, 0.0F, 4.0F, Color.parseColor("#4d000000"));
        }
    }

    /**
     * Always stores the colour, even while highlighted. Clearing the flag and calling updateView
     * then brings back this colour instead of the highlight.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (this.nameView != null) {
            if (highLightName) {
                this.nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_highlight));
            } else {
                this.nameView.setTextColor(textColor);
            }
        }
    }
}
