/*
 * Draws a user's avatar inside an optional personalization frame image, with the avatar inset so
 * it sits inside the frame. After the URLs are set, updateView loads both images and sizes the
 * avatar's margins. It uses the measured width when available, otherwise the list size, and
 * otherwise waits for layout. onLayout runs the margin calculation again on every layout pass, so
 * the inset follows the view's real width.
 */
package com.brivivia.android.ui2.individuation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

import image.ImageOptions;

public class IndividuationUserImageView extends LinearLayout {
    public final boolean isAutoSize = false;
    public RoundedImageView userHeadView;
    public ImageView individuationImageView;
    public String userImgUrl;
    public String userIndividuationImgUrl;
    /**
     * Share of the view's width given to the avatar. The rest is split into equal margins on every
     * side.
     */
    public float ratio = 0.85f;//头像比例
    /**
     * Width to use before the view is measured, as in list rows. -1 means unset, and only positive
     * values are used.
     */
    public int listImgSize = -1;

    public IndividuationUserImageView(Context context) {
        this(context, null);
    }

    public IndividuationUserImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndividuationUserImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("MissingInflatedId")
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_layout_individuation_user_img, null);
        individuationImageView = view.findViewById(R.id.app_iv_individuation);
        userHeadView = view.findViewById(R.id.app_iv_userhead);
        addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void updateView() {
        // The default head drawable is shown while loading and also when loading fails, including
        // when userImgUrl is null.
        RequestBuilder g = Glide.with(ThisApplication.getApp()).asDrawable()
                .load(userImgUrl);
        ((RequestBuilder) g.diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .into(userHeadView);


        // With no frame URL the frame view is set to GONE, and the avatar still gets its margins.
        if (!TextUtils.isEmpty(userIndividuationImgUrl)) {
            individuationImageView.setVisibility(View.VISIBLE);
            RequestBuilder requestOptions = (RequestBuilder) Glide.with(BaseApplication.getAppContext()).load(userIndividuationImgUrl).diskCacheStrategy(ImageOptions.DEFAULT).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            requestOptions.into(individuationImageView);
        } else {
            individuationImageView.setVisibility(View.GONE);
        }


        // Before the first measure, getMeasuredWidth is 0, so listImgSize is used instead. If that
        // is not positive either, margins are left to onLayout.
        if (getMeasuredWidth() > 0) {
            updateMargins(getWidth());
        } else {
            if (listImgSize > 0) {
                updateMargins(listImgSize);
            }
        }
    }

    public final void updateMargins(int width) {
        try {

            // Example: width 100 at ratio 0.85 gives imgWidth 85 and margin (15 × 0.5) = 7.5, cut
            // to 7 by the int cast.
            final int imgWidth = (int) (width * ratio);

            int margin = (int) ((width - imgWidth) * 0.5f);
            View childView = userHeadView;
            if (childView != null) {
                // The cast assumes the head view's parent is a RelativeLayout. Any exception, such
                // as a failed cast, leaves the margins unchanged.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) childView.getLayoutParams();
                // setLayoutParams requests a new layout, and onLayout calls this method again. The
                // early return when all four margins already match stops that from repeating
                // forever.
                if (layoutParams.topMargin == margin && layoutParams.bottomMargin == margin
                        && layoutParams.leftMargin == margin && layoutParams.rightMargin == margin) {
                    return;
                }
                layoutParams.topMargin = margin;
                layoutParams.bottomMargin = margin;
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                childView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The width comes from the layout bounds, so margins follow the actual size after each
        // layout pass.
        updateMargins(r - l);
    }


    public void setListImgSize(int listImgSize) {
        this.listImgSize = listImgSize;
    }

    /**
     * The new ratio is used on the next updateMargins call, from updateView or the next layout
     * pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setUserIndividuationImgUrl(String userIndividuationImgUrl) {
        this.userIndividuationImgUrl = userIndividuationImgUrl;
    }
}
