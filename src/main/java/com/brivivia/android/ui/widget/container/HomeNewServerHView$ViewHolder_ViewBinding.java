/*
 * Binds the eight views of an open-server card, including the server name text and the notify
 * button, into a HomeNewServerHView.ViewHolder by finding each required id in the inflated item
 * and casting it. Unbind releases them by nulling every field and works only once per binding.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;

import butterknife.internal.Utils;

public class HomeNewServerHView$ViewHolder_ViewBinding implements Unbinder {
  public HomeNewServerHView.ViewHolder target;

  @UiThread
  public HomeNewServerHView$ViewHolder_ViewBinding(HomeNewServerHView.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view has another class, and the quoted field
    // name appears in that message so the failing field can be found.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'mCardView'", CardView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'mTvServer'", TextView.class);
    target.mAffairsNotifyButton = Utils.findRequiredViewAsType(source, R.id.btn_affairs_notify, "field 'mAffairsNotifyButton'", AffairsNotifyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewServerHView.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvGameName = null;
    target.mTvClass = null;
    target.mTvTime = null;
    target.mTvServer = null;
    target.mAffairsNotifyButton = null;
  }
}
