/*
 * Shows and edits one group's settings: avatar, name, pinning, mute, QR code, invitations and
 * opening the chat. Initial values come from a GroupSettingConfigInfo parcelable read in
 * getIntentData, and the presenter is created with the group id taken from it. Toggle changes go
 * to the presenter, whose onMuteChanged and onTopChanged callbacks store the reported state and
 * redraw the switches through refreshMuteToggle and refreshPinToggle. The screen closes itself
 * when the user leaves or is kicked from this same group.
 */
package com.brivivia.android.ui2.im_group;

import dialog.GroupInviteDialog;
import dialog.QrCodeDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import presenter.GroupSettingPresenter;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGroupSettingBinding;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;

/**
 * 群设置
 */
public class GroupSettingActivity extends BaseGroupActivity<GroupSettingPresenter> implements GroupSettingPresenter.Callback {

    public AppActivityGroupSettingBinding binding;
    /**
     * Pin and mute state shown by the switches; seeded from the intent and later overwritten by
     * presenter callbacks.
     */
    public boolean pinned;
    public boolean muted;
    public String groupId;
    public GroupSettingConfigInfo configInfo;
    public String qrCodeUrl;
    public String avatarUrl;
    public String groupName;

    /**
     * A null parcelable yields empty strings and false flags; if reading throws, the exception is
     * printed and the fields keep their Java defaults, so groupId, avatarUrl, groupName and
     * qrCodeUrl stay null.
     */
    @Override
    public void getIntentData() {
        try {
            configInfo = getIntent().getParcelableExtra("INTENT_GROUP_SETTING_INFO");
            groupId = configInfo == null ? "" : configInfo.getGroupId();
            avatarUrl = configInfo == null ? "" : configInfo.getGroupAvatar();
            groupName = configInfo == null ? "" : configInfo.getGroupName();
            muted = configInfo == null ? false : configInfo.isMute();
            pinned = configInfo == null ? false : configInfo.isTop();
            qrCodeUrl = configInfo == null ? "" : configInfo.getQrCodeUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View createContentView() {
        binding = AppActivityGroupSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Events for other groups are ignored, and an empty or null own groupId never matches, so the
     * screen then stays open.
     */
    @Override
    public void onSelfLeave(String groupId) {
        super.onSelfLeave(groupId);
        if (TextUtils.isEmpty(this.groupId) || !this.groupId.equals(groupId)) {
            return;
        }
        finish();
    }

    @Override
    public void onSelfKicked(String groupId) {
        super.onSelfKicked(groupId);
        if (TextUtils.isEmpty(this.groupId) || !this.groupId.equals(groupId)) {
            return;
        }
        finish();
    }

    /**
     * Relies on binding from createContentView. The switches are set from the intent values before
     * their change listeners are attached.
     */
    public final void initView() {
        showTitleDivider(false);

        mPresenter.loadSetting();

        binding.layoutEditName.setVisibility(View.GONE);

        // Loading through the application context keeps the request independent of this activity;
        // the default head drawable shows while loading and when loading fails.
        Glide.with(BaseApplication.getAppContext())
                .asDrawable()
                .load(avatarUrl)
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                        .centerCrop()
                .into(binding.ivGroupAvatar);
        binding.tvGroupName.setText(groupName);

        refreshPinToggle();
        refreshMuteToggle();

        binding.toggleMute.setOnToggleChanged((view, isOn) -> onMuteToggleChanged(view, isOn));
        binding.toggleTop.setOnToggleChanged((view, isOn) -> onPinToggleChanged(view, isOn));
        binding.layoutOpenGroup.setOnClickListener(v -> onOpenGroupClick(v));
        // The QR row is visible only when a url exists; showQrCodeDialog checks again before
        // opening the dialog.
        if (TextUtils.isEmpty(qrCodeUrl)) {
            binding.layoutQrCode.setVisibility(View.GONE);
        } else {
            binding.layoutQrCode.setVisibility(View.VISIBLE);
        }
        binding.layoutQrCode.setOnClickListener(v -> showQrCodeDialog(v));

        binding.layoutEditName.setOnClickListener(v -> onClickEditName(v));
        binding.layoutInvite.setOnClickListener(v -> onClickInvite(v));
    }

    private void showQrCodeDialog(View view) {

        if (TextUtils.isEmpty(qrCodeUrl)) {
            return;
        }

        // 打开二维码
        QrCodeDialog qrCodeDialog = new QrCodeDialog(this, qrCodeUrl);
        qrCodeDialog.show();
    }


    private void onOpenGroupClick(View view) {
        ActivityNavigator.openGroupChat(groupId);
    }

    private void onClickEditName(View v) {

        ActivityNavigator.openEditGroupName(groupId, groupName);
    }

    private void onClickInvite(View view) {
        GroupInviteDialog.show(this, groupId, groupName);
    }


    private void onMuteToggleChanged(View view, boolean isOn) {
        mPresenter.setMute(isOn);
    }

    private void onPinToggleChanged(View view, boolean isOn) {
        mPresenter.setTop(isOn);
    }

    @Override
    public GroupSettingPresenter createPresenter() {
        return new GroupSettingPresenter(this, groupId);
    }

    /**
     * Skipped once the activity is finishing or destroyed so no views are touched after teardown;
     * otherwise the reported muted value is stored, whatever isSuccess says, and the switch
     * redrawn.
     */
    @Override
    public void onMuteChanged(boolean isSuccess, boolean muted) {

        if (isFinishing() || isDestroyed()) {
            return;
        }

        this.muted = muted;
        refreshMuteToggle();
    }


    /**
     * Follows the same pattern as onMuteChanged, for the pinned state.
     */
    @Override
    public void onTopChanged(boolean isSuccess, boolean pinned) {

        if (isFinishing() || isDestroyed()) {
            return;
        }

        this.pinned = pinned;
        refreshPinToggle();
    }

    @Override
    public void onSetTopFailed(String groupId, int errorCode) {

    }

    @Override
    public void onSetMuteFailed(String groupId, int errorCode) {

    }

    /**
     * Pushes the stored field to the switch; initView and onTopChanged are its callers here, as
     * initView and onMuteChanged are for refreshMuteToggle.
     */
    public final void refreshPinToggle() {

        if (pinned) {
            binding.toggleTop.setToggleOn(false);
        } else {
            binding.toggleTop.setToggleOff(false);
        }
    }

    public final void refreshMuteToggle() {

        if (muted) {
            binding.toggleMute.setToggleOn(false);
        } else {
            binding.toggleMute.setToggleOff(false);
        }
    }
}
