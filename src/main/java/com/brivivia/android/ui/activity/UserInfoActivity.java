/*
 * Shows the signed-in user's profile (head image, username, nickname, area, sex, birth date) from
 * UserSession and lets each row open an editor. Field edits go to UserInfoEditPresenter, while a
 * picked head image goes from PhotoPickHelper to AvatarUploadBus. When either reports success, the
 * activity sends the SDKActions.GET_MINE_INFO broadcast, and onUserInfoRefresh redraws every row
 * from UserSession through refreshUserInfo. Values still under review (audit nickname or audit
 * head URL) take priority over the current ones, both in the display and in the click rules.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.PhotoPickHelper;
import com.brivivia.android.ui.dialog.AreaSelectDialog;
import com.brivivia.android.ui.dialog.DateSelectDialog;
import com.brivivia.android.ui.dialog.ModifyNickNameDialog;
import com.brivivia.android.ui.dialog.ModifyUserSexDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.common.RemoteConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util2.ActivityNavigator;

import app.price.DeviceUtil;

import app.ui.AppHelper;

import toast.ToastUtils;

import app.ui.dialog.TipDialog;

import app.presenter.AvatarUploadBus;
import app.presenter.UserInfoEditPresenter;

import account.UserSession;

import app.popup.SdkNavigator;

import util.LocalBroadcaster;

public class UserInfoActivity extends BaseTitleActivity<UserInfoEditPresenter> implements AvatarUploadBus.AvatarUploadView, UserInfoEditPresenter.UserInfoEditView {

    /**
     * Handles head image uploads only; every other field edit goes through getPresenter(), the
     * presenter that createPresenter builds.
     */
    public AvatarUploadBus uploadPresenter;
    @BindView(R.id.app_layout_bankcard)
    public LinearLayout mAppLayoutBankcard;
    @BindView(R.id.app_tv_bankcard_state)
    public TextView mAppTvBankcardState;

    @BindView(R.id.iv_bind_bank_arrow)
    public ImageView mIvBindBankArrow;
    @BindView(R.id.app_iv_userhead)
    public RoundedImageView mIvUserHead;
    @BindView(R.id.app_tv_username)
    public TextView mTvUserName;
    @BindView(R.id.app_tv_nickname)
    public TextView mTvNickName;
    @BindView(R.id.app_tv_area)
    public TextView mTvArea;
    @BindView(R.id.app_tv_sex)
    public TextView mTvSex;
    @BindView(R.id.app_tv_birthdate)
    public TextView mTvBirthDate;
    @BindView(R.id.app_layout_userhead)
    public ConstraintLayout mLayoutUserHead;
    @BindView(R.id.app_layout_username)
    public LinearLayout mLayoutUserName;
    @BindView(R.id.app_layout_nickname)
    public LinearLayout mLayoutNickName;
    @BindView(R.id.app_layout_area)
    public LinearLayout mLayoutArea;
    @BindView(R.id.app_layout_sex)
    public LinearLayout mLayoutSex;
    @BindView(R.id.app_layout_birthdate)
    public LinearLayout mLayoutBirthDate;
    @BindView(R.id.tv_under_review_nickname)
    public TextView mTvUnderReviewNickname;
    @BindView(R.id.tv_under_review_userhead)
    public TextView mTvUnderReviewUserHead;
    public Activity activity;

    /**
     * Created in onCreate and handed every activity result by onActivityResult, so it must exist
     * before any picker result comes back.
     */
    public PhotoPickHelper photoPickHelper;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_userinfo;
    }

    @Override
    public UserInfoEditPresenter createPresenter() {
        return new UserInfoEditPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitle2("资料");
        // Asks for fresh profile data, then at once draws whatever UserSession already holds, so
        // the screen is filled without waiting for a reply.
        LocalBroadcaster.sendBroadcast(new Intent(SDKActions.GET_MINE_INFO));
        refreshUserInfo();
        uploadPresenter = new AvatarUploadBus(this);
        // 选好头像后上传
        photoPickHelper = new PhotoPickHelper(true, new PhotoPickHelper.PhotoPickCallback() {
            @Override
            public void onPhotoPicked(String photoPath) {
                uploadPresenter.uploadAvatar(photoPath);
            }
        });
        // The bank card row is hidden from the start, so its case in onClick runs only if the row
        // is made visible again.
        mAppLayoutBankcard.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to PhotoPickHelper; the chosen image path comes back through the
        // onPhotoPicked callback set in onCreate, which starts the upload.
        photoPickHelper.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick()
    public void onClick(View view) {
        UserInfo userInfo = UserSession.getUserInfo();
        switch (view.getId()) {
            case R.id.app_layout_userhead:
                if (userInfo != null) {
                    // A head image awaiting review blocks a new pick with the under-review toast.
                    // Otherwise the 15-day rule text is shown in both branches, and the picker
                    // opens only when getAllowUpdateHead() is 1.
                    if (!TextUtils.isEmpty(userInfo.getAuditHeadurl())) {
                        showToast("资料审核中~");
                    } else {
                        if (userInfo.getAllowUpdateHead() == 1) {
                            showToast("15天内只允许修改一次，不管成功与否，请勿使用涉黄涉政等内容");
                            photoPickHelper.showPickerDialog();
                        } else {
                            showToast("15天内只允许修改一次，不管成功与否，请勿使用涉黄涉政等内容");
                        }
                    }

                }
                break;
            case R.id.app_layout_nickname:
                if (userInfo != null) {
                    // Permission is checked before review here, the reverse of the head case. A
                    // user with flag 1 gets the dialog even while a nickname is under review. A
                    // refused user sees the review toast if an audit nickname exists, else the
                    // 15-day rule text.
                    if (userInfo.getAllowUpdateNickname() == 1) {
                        showNickNameDialog();
                    } else {
                        if (!TextUtils.isEmpty(userInfo.getAuditNickname())) {
                            showToast("资料审核中~");
                        } else {
                            showToast("15天内只允许修改一次，不管成功与否，请勿使用涉黄涉政等内容");
                        }
                    }
                }
                break;
            case R.id.app_layout_sex:
                showSexDialog();
                break;
            case R.id.app_layout_area:
                // Province and city data come from RemoteConfig. If either collection is null or
                // empty, the dialog waits for AppHelper's callback instead of opening with no
                // data.
                if (RemoteConfig.stringList == null || RemoteConfig.stringList.size() == 0 || RemoteConfig.stringListMap == null || RemoteConfig.stringListMap.size() == 0) {
                    AppHelper.registerCallback(new AppHelper.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            // Posted to the main thread so the dialog is built on the UI thread,
                            // whatever thread runs onSuccess.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showAreaDialog();
                                }
                            });

                        }

                        @Override
                        public void onFailure() {
                            // On failure the row stays uneditable, and a later tap registers the
                            // callback again.
                            ToastUtils.showToast("加载省市数据失败，暂时不能编辑");
                        }
                    });
                } else {
                    showAreaDialog();
                }
                break;
            case R.id.app_layout_birthdate:
                showBirthDateDialog();
                break;
            case R.id.app_layout_bankcard:
                // Payment details need a bound phone. With none, a tip dialog offers the
                // bind-phone screen instead of the bank card screen.
                if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                    TipDialog tipDialog = new TipDialog(this, "当前账号未绑定手机号，请绑定后再填写收款信息。");
                    tipDialog.setTitle("提示");
                    tipDialog.setNegativeText("取消");
                    tipDialog.setPositiveButton("绑定手机号", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SdkNavigator.openBindPhone();
                        }
                    });
                    tipDialog.show();
                } else {
                    ActivityNavigator.openBindBankCard();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserInfoRefresh() {
        // The refresh can arrive when the activity is no longer alive; the view updates are
        // skipped then.
        if (!DeviceUtil.isActivityAlive(this)) {
            return;
        }
        refreshUserInfo();
    }


    public final void showNickNameDialog() {
        ModifyNickNameDialog dialog = new ModifyNickNameDialog(this);
        dialog.setListener(new ModifyNickNameDialog.NickNameListener() {
            @Override
            public void onNickNameConfirmed(String nickname) {
                // The dialog closes as soon as the request is sent. The row changes only when the
                // later refresh redraws from UserSession.
                getPresenter().updateNickname(nickname);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public final void showSexDialog() {
        ModifyUserSexDialog dialog = new ModifyUserSexDialog(this);
        dialog.setMaleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sex codes: 2 is male and 1 is female, the same mapping refreshUserInfo uses when
                // it shows the value.
                getPresenter().updateSex(2);
                dialog.dismiss();
            }
        });

        dialog.setFemaleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().updateSex(1);
                dialog.dismiss();
            }
        });

        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public final void showAreaDialog() {
        // Empty strings are the starting area when no user is cached; otherwise the stored
        // province and city are passed unchanged.
        String srcProvince = "";
        String srcCity = "";
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            srcProvince = userInfo.getProvince();
            srcCity = userInfo.getCity();
        }
        AreaSelectDialog dialog = new AreaSelectDialog(this, srcProvince, srcCity);
        dialog.setListener(new AreaSelectDialog.AreaSelectListener() {
            @Override
            public void onAreaSelected(String province, String city) {
                // Unlike the nickname and sex dialogs, this listener does not dismiss the dialog.
                getPresenter().updateArea(province, city);
            }
        });
        dialog.show();
    }


    public final void showBirthDateDialog() {
        // Both bounds use the pattern yyyy-MM-dd HH:mm. The oldest date that can be picked is
        // 1900-01-01 00:00 and the newest is the current moment.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String MinDate = "1900-01-01 00:00";
        String maxDate = sdf.format(new Date());
        DateSelectDialog dialog = new DateSelectDialog(this,
                new DateSelectDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String selectedDate) {
                        // The picker gives a date with a time, such as 1995-06-01 00:00, which is
                        // reformatted to the yyyy-MM-dd pattern before it is sent.
                        getPresenter().updateBirth(AppHelper.reformatDate(selectedDate, "yyyy-MM-dd"));
                    }
                }, MinDate, maxDate);
        UserInfo userInfo = UserSession.getUserInfo();
        String birthdate = userInfo != null ? userInfo.getBirthdate() : "";
        // A stored birth date that fails the yyyy-MM-dd check, such as the empty string used when
        // no user is cached, is replaced by 2000-01-01 00:00 as the starting selection.
        if (!AppHelper.isValidDate(birthdate, "yyyy-MM-dd")) {
            birthdate = "2000-01-01 00:00";
        }
        dialog.setSelectedDate(birthdate);
    }


    public final void refreshUserInfo() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            mTvUserName.setText(userInfo.getUserName());
            // Carriage returns, tabs and spaces are removed, so "Tom Lee\t" shows as "TomLee";
            // newlines are left in place.
            String nickname = TextUtils.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName().replace("\r", "").replace("\t", "").replace(" ", "");
            // A nickname under review replaces the current one as it is, without stripping, and
            // shows the review label. The head image URL below follows the same rule.
            if (!TextUtils.isEmpty(userInfo.getAuditNickname())) {
                mTvUnderReviewNickname.setVisibility(View.VISIBLE);
                nickname = userInfo.getAuditNickname();
            } else {
                mTvUnderReviewNickname.setVisibility(View.GONE);
            }
            mTvNickName.setText(nickname);
            String userHeadUrl = userInfo.getUserHeadUrl();
            if (!TextUtils.isEmpty(userInfo.getAuditHeadurl())) {
                mTvUnderReviewUserHead.setVisibility(View.VISIBLE);
                userHeadUrl = userInfo.getAuditHeadurl();
            } else {
                mTvUnderReviewUserHead.setVisibility(View.GONE);
            }
            // Glide loads the chosen URL as a bitmap and shows the default head drawable until the
            // image is ready.
            Glide.with(this)
                    .asBitmap()
                    .load(userHeadUrl)
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_ic_head_default)
                    .into(mIvUserHead);
            // The hint appears only when both parts are empty; otherwise province and city are
            // joined with no separator.
            if (TextUtils.isEmpty(userInfo.getProvince()) && TextUtils.isEmpty(userInfo.getCity())) {
                mTvArea.setText("请选择你的地区");
                mTvArea.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            } else {
                mTvArea.setText(userInfo.getProvince() + userInfo.getCity());
                mTvArea.setTextColor(getResources().getColor(R.color.ppx_text_title));
            }
            String sexStr;
            // Any value other than 2 or 1, such as 0, shows the unset text in the hint colour.
            if (userInfo.getSex() == 2) {
                mTvSex.setTextColor(getResources().getColor(R.color.ppx_text_title));
                sexStr = "男";
            } else if (userInfo.getSex() == 1) {
                mTvSex.setTextColor(getResources().getColor(R.color.ppx_text_title));
                sexStr = "女";
            } else {
                mTvSex.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                sexStr = "未设置";
            }
            mTvSex.setText(sexStr);
            // An empty string or "0" counts as unset; any other value is shown exactly as stored.
            if (!"".equals(userInfo.getBirthdate()) && !"0".equals(userInfo.getBirthdate())) {

                mTvBirthDate.setText(userInfo.getBirthdate());
                mTvBirthDate.setTextColor(getResources().getColor(R.color.ppx_text_title));

            } else {
                mTvBirthDate.setText("未设置");
            }
        }
    }

    @Override
    public void onUpdateSucceeded() {
        // A successful field update requests fresh data with the same broadcast that onCreate
        // sends, instead of changing the display directly.
        LocalBroadcaster.sendBroadcast(new Intent(SDKActions.GET_MINE_INFO));
    }

    @Override
    public void onAvatarUploaded() {
        LocalBroadcaster.sendBroadcast(new Intent(SDKActions.GET_MINE_INFO));
    }

    @Override
    public void showToast(String message) {
        // Builds a centred toast from a custom layout instead of using the default toast style.
        Toast toast = new Toast(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.app_view_toast_style, null);
        TextView text = layout.findViewById(R.id.tv_toast_message);
        text.setText(message);
        // Measuring with 0, 0 (unspecified specs) gives the natural width of the text, which then
        // becomes the layout width so the bubble wraps the message. The cast requires the parent
        // of the text view in app_view_toast_style to be a ConstraintLayout.
        text.measure(0, 0);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) text.getLayoutParams();
        params.width = text.getMeasuredWidth();
        text.setLayoutParams(params);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.setDuration(Toast.LENGTH_SHORT);

        toast.show();
    }
}
