/*
 * Butter Knife binder that finds each bound view of SaveMoneyCardActivity in the given root and
 * stores it in the activity's fields. Utils throws IllegalStateException, naming the field, when a
 * required view is missing or has the wrong type. The buy and get buttons both forward clicks to
 * target.onClick through debouncing listeners, and their views are kept so unbind can detach those
 * listeners. unbind nulls every field and can run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveMoneyCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  public SaveMoneyCardActivity target;

  /**
   * Buy button view, kept only so unbind can remove its click listener.
   */
  public View buyView;

  /**
   * Get button view, kept for the same reason as buyView.
   */
  public View getView;

  @UiThread
  public SaveMoneyCardActivity_ViewBinding(final SaveMoneyCardActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
    target.mTvStateTips = Utils.findRequiredViewAsType(source, R.id.tv_state_tips, "field 'mTvStateTips'", TextView.class);
    target.mViewCollectionCardList = Utils.findRequiredViewAsType(source, R.id.view_collection_card_list, "field 'mViewCollectionCardList'", SaveMoneyCardHView.class);
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", RelativeLayout.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", LinearLayout.class);
    target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvTipsTag = Utils.findRequiredViewAsType(source, R.id.tv_tips_tag, "field 'mTvTipsTag'", TextView.class);
    // The description names both the field and the method, so a missing button produces an error
    // saying the click handler could not be bound either.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onClick'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", AlphaButton.class);
    buyView = view;
    // DebouncingOnClickListener drops further clicks until the main looper re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'mBtnGet' and method 'onClick'");
    target.mBtnGet = Utils.castView(view, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
    getView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyCardActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-null button views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binder's reference goes first, so this binder no longer reaches the activity once
    // unbinding starts.
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewScroll = null;
    target.mViewContent = null;
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvAccount = null;
    target.mIvGrade = null;
    target.mTvStateTips = null;
    target.mViewCollectionCardList = null;
    target.mLayoutUserInfo = null;
    target.mLayoutHeader = null;
    target.mTvRemainTime = null;
    target.mTvTips = null;
    target.mTvTipsTag = null;
    target.mBtnBuy = null;
    target.mBtnGet = null;
    target.mTvRule = null;

    // Detaching the listeners means the buttons no longer hold the listener objects, each of which
    // references the activity.
    buyView.setOnClickListener(null);
    buyView = null;
    getView.setOnClickListener(null);
    getView = null;
  }
}
