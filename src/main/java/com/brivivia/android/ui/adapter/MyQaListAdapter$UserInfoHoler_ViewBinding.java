/*
 * Binds the fifteen view fields of the user-info holder to views found under a given root, and
 * nulls them again on unbind. The target here is a plain object rather than a RecyclerView holder,
 * so the root is whichever header layout the adapter hands in, either the question or the answer
 * header. The constructor must run before any field is read. unbind may run once, and a second
 * call throws because the target reference is already null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import butterknife.internal.Utils;

public class MyQaListAdapter$UserInfoHoler_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set by the constructor and reset to null by unbind.
   */
  public MyQaListAdapter.UserInfoHoler target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class under source throws,
   * naming the field in the message.
   */
  @UiThread
  public MyQaListAdapter$UserInfoHoler_ViewBinding(MyQaListAdapter.UserInfoHoler target,
      View source) {
    this.target = target;

    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", RoundedImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    // The field mIvRalnoRioSign is filled from the view with id iv_super_card_sign; the field name
    // and the id differ, so a search by one will not find the other.
    target.mIvRalnoRioSign = Utils.findRequiredViewAsType(source, R.id.iv_super_card_sign, "field 'mIvRalnoRioSign'", ImageView.class);
    target.mIvMedalRich = Utils.findRequiredViewAsType(source, R.id.iv_medal_rich, "field 'mIvMedalRich'", ImageView.class);
    target.mIvMedalGame = Utils.findRequiredViewAsType(source, R.id.iv_medal_game, "field 'mIvMedalGame'", ImageView.class);
    target.mIvMedalSign = Utils.findRequiredViewAsType(source, R.id.iv_medal_sign, "field 'mIvMedalSign'", ImageView.class);
    target.mIvMedalComment = Utils.findRequiredViewAsType(source, R.id.iv_medal_comment, "field 'mIvMedalComment'", ImageView.class);
    target.mLayoutHeadCommon = Utils.findRequiredViewAsType(source, R.id.layout_head_common, "field 'mLayoutHeadCommon'", LinearLayout.class);
    // Looked up as a ViewGroup rather than a specific layout class, so the layout may use any
    // container under this id.
    target.mLayoutOfficialCertification = Utils.findRequiredViewAsType(source, R.id.layout_official_certification, "field 'mLayoutOfficialCertification'", ViewGroup.class);
    target.mIvUserOfficialCertification = Utils.findRequiredViewAsType(source, R.id.iv_user_official_certification, "field 'mIvUserOfficialCertification'", ImageView.class);
    target.mLlMedal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'mLlMedal'", LinearLayout.class);
    target.mTvOfficialCertification = Utils.findRequiredViewAsType(source, R.id.tv_official_certification, "field 'mTvOfficialCertification'", TextView.class);
    target.mIvOfficialCertification = Utils.findRequiredViewAsType(source, R.id.iv_official_certification, "field 'mIvOfficialCertification'", ImageView.class);
    target.mIvMoreMenu = Utils.findRequiredViewAsType(source, R.id.iv_more_menu, "field 'mIvMoreMenu'", ImageView.class);
  }

  /**
   * Releases the header's view references; the holder must still be bound when this is called.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyQaListAdapter.UserInfoHoler target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly here instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mIvVip = null;
    target.mIvRalnoRioSign = null;
    target.mIvMedalRich = null;
    target.mIvMedalGame = null;
    target.mIvMedalSign = null;
    target.mIvMedalComment = null;
    target.mLayoutHeadCommon = null;
    target.mLayoutOfficialCertification = null;
    target.mIvUserOfficialCertification = null;
    target.mLlMedal = null;
    target.mTvOfficialCertification = null;
    target.mIvOfficialCertification = null;
    target.mIvMoreMenu = null;
  }
}
