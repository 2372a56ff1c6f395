/*
 * Shows a tutorial overlay in which four mask views surround a highlighted guide region, with a
 * hand image and a quit button. Callers store the geometry with setGuideConfig and optionally
 * setIfHideQuitGuide, then call setVisibility(VISIBLE), which applies the stored sizes and margins
 * to the children's layout params before showing. Taps on the mask or guide region go through
 * onClick to the stored listener. The quit button hides the overlay and clears the novice-guide
 * flag in SettingManager.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.android.R;

import app.util2.SettingManager;

import com.brivivia.sdk.common.utils.DisplayUtil;

/**
 * 新手引导蒙版控件
 */
public class NoviceGuideView extends RelativeLayout implements
		View.OnClickListener {
	public View guideView, leftView, topView, rightView, bottomView;//引导虚线的位置，蒙版挡住的view
	public TextView quitView;//退出引导
	public ImageView guideImage;//引导操作控件显示

	public int quitLeftMargin;
	public int quitTopMargin;

	public int guideWidth;
	public int guideHeight;
	public int guideTopMargin;
	public int guideLeftMargin;

	public int imageWidth;
	public int imageHeight;
	public int imageTopMargin;
	public int imageLeftMargin;

	public int imageResId;

	/**
	 * When true, only taps on the guide region reach clickListener, and taps on the four mask
	 * views are dropped.
	 */
	public boolean onlyGuideClickable;
	public OnClickListener clickListener;
	public boolean hideQuitGuide;//是否隐藏退出引导按钮

	public NoviceGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * The layout is inflated with a null root, so addView gives it default params; every child
	 * registers this view as its listener, so onClick can dispatch by id.
	 */
	public final void initViews() {		
		View view = LayoutInflater.from(getContext()).inflate(R.layout.app_view_novice_guide, null);
		addView(view);

		guideView = view.findViewById(R.id.view_guide);
		leftView = view.findViewById(R.id.view_left);
		topView = view.findViewById(R.id.view_top);
		rightView = view.findViewById(R.id.view_right);
		bottomView = view.findViewById(R.id.view_bottom);
		quitView = (TextView) view.findViewById(R.id.tv_quit);
		guideImage = (ImageView) view.findViewById(R.id.iv_guide);

		leftView.setOnClickListener(this);
		topView.setOnClickListener(this);
		rightView.setOnClickListener(this);
		bottomView.setOnClickListener(this);
		guideView.setOnClickListener(this);
		quitView.setOnClickListener(this);
	}

	/**
	 * Only stores values. Nothing is applied until setVisibility(VISIBLE) runs with a positive
	 * imageResId, so call this first; sizes and margins are used as raw pixels.
	 */
	public void setGuideConfig(int quitLeftMargin ,int quitTopMargin ,int guideWidth , int guideHeight ,
							   int guideTopMargin , int guideLeftMargin , int imageResId ,
							   int imageWidth , int imageHeight , int imageTopMargin , int imageLeftMargin,
							   boolean clickable , OnClickListener listener){
		this.quitLeftMargin = quitLeftMargin;
		this.quitTopMargin = quitTopMargin;

		this.guideWidth = guideWidth;
		this.guideHeight = guideHeight;
		this.guideTopMargin = guideTopMargin;
		this.guideLeftMargin = guideLeftMargin;

		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.imageTopMargin = imageTopMargin;
		this.imageLeftMargin = imageLeftMargin;

		this.imageResId = imageResId;

		this.onlyGuideClickable = clickable;
		this.clickListener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_quit://退出引导
				setVisibility(View.GONE);
				// Clears the show-novice-guide flag after hiding the overlay.
				SettingManager.getInstance().setShowNoviceGuide(false);
				break;
			case R.id.view_guide:
			case R.id.view_top:
			case R.id.view_left:
			case R.id.view_bottom:
			case R.id.view_right:
				// For example, with onlyGuideClickable true a tap on view_top returns here, while
				// view_guide falls through to the listener.
				if(onlyGuideClickable && v.getId() != R.id.view_guide){
					return;
				}
				if (null != clickListener){
					clickListener.onClick(v);
				}
				break;
		}
	}

	@Override
	public void setVisibility(int visibility) {
		// Layout is rebuilt only when showing and an image resource was configured; with GONE or
		// the default imageResId of 0, the visibility changes and the previous layout stays.
		if (visibility == View.VISIBLE && imageResId > 0) {//显示该引导界面
			//设置退出按钮的位置
			RelativeLayout.LayoutParams quitParams = (LayoutParams) quitView.getLayoutParams();
			// The quit button sits 15dp below the configured top margin; for example,
			// quitTopMargin 40 on a density-2 screen gives 30 + 40 = 70 px.
			quitParams.topMargin = DisplayUtil.dp2px(15.0F)+quitTopMargin;
			quitParams.leftMargin = quitLeftMargin;

			//设置实际操作引导区域位置和大小
			RelativeLayout.LayoutParams guideParams = new RelativeLayout.LayoutParams(
					guideWidth,
					guideHeight);

			guideParams.topMargin = guideTopMargin;
			guideParams.leftMargin = guideLeftMargin;
			guideView.setLayoutParams(guideParams);

			//设置实际操作指引(小手)位置
			RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
					imageWidth,
					imageHeight);
			imageParams.topMargin = imageTopMargin;
			imageParams.leftMargin = imageLeftMargin;
			guideImage.setLayoutParams(imageParams);

			guideImage.setImageResource(imageResId);

			// hideQuitGuide is read only here, so setIfHideQuitGuide must be called before
			// showing.
			quitView.setVisibility(hideQuitGuide ? View.GONE : View.VISIBLE);
		}

		super.setVisibility(visibility);
	}
	
	public void setIfHideQuitGuide(boolean ifHide){
		this.hideQuitGuide = ifHide;
	}
}
