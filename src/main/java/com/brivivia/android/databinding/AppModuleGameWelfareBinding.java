/*
 * Wraps an already-inflated game welfare module view: two info rows with their show-more
 * containers, four GameWelfareTab views, name and more-link texts and an arrow icon. bind is the
 * only entry point. It looks up thirteen child ids one after another and, at the first absent one,
 * leaves the labeled block and throws a NullPointerException naming that id. Only after every
 * lookup succeeds does it cast the root to LinearLayout and pass all fourteen references to the
 * constructor, which only stores them. Callers reach each child through these final fields, and
 * getRoot returns the root for placing the module in a hierarchy.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui2.gamedetail.widget.GameWelfareTab;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public final class AppModuleGameWelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout hdInfoLayout;

  @NonNull
  public final LinearLayout serverInfoLayout;

  /**
   * Typed with AlphaLinearLaoyut from the sdk widget package, so the view under this id must be
   * that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlphaLinearLaoyut showMoreHdLayout;

  @NonNull
  public final AlphaLinearLaoyut showMoreServerLayout;

  /**
   * The four tabs share one class and differ only by id; bind fetches them as tab_648,
   * tab_coupons, tab_gifts and tab_rebate, in that order.
   */
  @NonNull
  public final GameWelfareTab tab648;

  @NonNull
  public final GameWelfareTab tabCoupons;

  @NonNull
  public final GameWelfareTab tabGifts;

  @NonNull
  public final GameWelfareTab tabRebate;

  @NonNull
  public final TextView gameHdName;

  @NonNull
  public final MarqueeTextView gameServerName;

  @NonNull
  public final TextView moreGameHd;

  @NonNull
  public final TextView moreGameServer;

  @NonNull
  public final ImageView rightArrow;

  public AppModuleGameWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hdInfoLayout, @NonNull LinearLayout serverInfoLayout,
      @NonNull AlphaLinearLaoyut showMoreHdLayout,
      @NonNull AlphaLinearLaoyut showMoreServerLayout, @NonNull GameWelfareTab tab648,
      @NonNull GameWelfareTab tabCoupons, @NonNull GameWelfareTab tabGifts,
      @NonNull GameWelfareTab tabRebate, @NonNull TextView gameHdName,
      @NonNull MarqueeTextView gameServerName, @NonNull TextView moreGameHd,
      @NonNull TextView moreGameServer, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.hdInfoLayout = hdInfoLayout;
    this.serverInfoLayout = serverInfoLayout;
    this.showMoreHdLayout = showMoreHdLayout;
    this.showMoreServerLayout = showMoreServerLayout;
    this.tab648 = tab648;
    this.tabCoupons = tabCoupons;
    this.tabGifts = tabGifts;
    this.tabRebate = tabRebate;
    this.gameHdName = gameHdName;
    this.gameServerName = gameServerName;
    this.moreGameHd = moreGameHd;
    this.moreGameServer = moreGameServer;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppModuleGameWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Every check has the same shape: set id, look up, break on null. A view added here must
    // follow it, or a failure would report the id of the view checked before it.
    missingId: {
      id = R.id.layout_game_hd_info;
      LinearLayout hdInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hdInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_game_server_info;
      LinearLayout serverInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_show_more_game_hd;
      AlphaLinearLaoyut showMoreHdLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreHdLayout == null) {
        break missingId;
      }

      id = R.id.layout_show_more_game_server;
      AlphaLinearLaoyut showMoreServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreServerLayout == null) {
        break missingId;
      }

      // Tabs are checked after the four layouts, so when a layout and a tab are both missing, the
      // layout is the one reported.
      id = R.id.tab_648;
      GameWelfareTab tab648 = ViewBindings.findChildViewById(rootView, id);
      if (tab648 == null) {
        break missingId;
      }

      id = R.id.tab_coupons;
      GameWelfareTab tabCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tabCoupons == null) {
        break missingId;
      }

      id = R.id.tab_gifts;
      GameWelfareTab tabGifts = ViewBindings.findChildViewById(rootView, id);
      if (tabGifts == null) {
        break missingId;
      }

      id = R.id.tab_rebate;
      GameWelfareTab tabRebate = ViewBindings.findChildViewById(rootView, id);
      if (tabRebate == null) {
        break missingId;
      }

      id = R.id.tv_game_hd_name;
      TextView gameHdName = ViewBindings.findChildViewById(rootView, id);
      if (gameHdName == null) {
        break missingId;
      }

      id = R.id.tv_game_server_name;
      MarqueeTextView gameServerName = ViewBindings.findChildViewById(rootView, id);
      if (gameServerName == null) {
        break missingId;
      }

      id = R.id.tv_more_game_hd;
      TextView moreGameHd = ViewBindings.findChildViewById(rootView, id);
      if (moreGameHd == null) {
        break missingId;
      }

      id = R.id.tv_more_game_server;
      TextView moreGameServer = ViewBindings.findChildViewById(rootView, id);
      if (moreGameServer == null) {
        break missingId;
      }

      // The arrow is the last lookup and is reached only once the twelve views before it were
      // found; its absence still produces the same exception as the others.
      id = R.id.view_right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new AppModuleGameWelfareBinding((LinearLayout) rootView, hdInfoLayout, serverInfoLayout,
          showMoreHdLayout, showMoreServerLayout, tab648, tabCoupons, tabGifts, tabRebate,
          gameHdName, gameServerName, moreGameHd, moreGameServer, rightArrow);
    }
    // id here is always the one whose lookup returned null, since every break follows an
    // assignment of id in the same step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
