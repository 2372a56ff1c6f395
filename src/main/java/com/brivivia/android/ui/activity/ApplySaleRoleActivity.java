/*
 * Collects a game role listing for sale: game, role, server, price, title, optional description,
 * secondary password and 3–9 screenshots. The listing is submitted through SaleInfoPresenter once
 * an SMS verification dialog confirms a code. With a goods id in the intent, the presenter loads
 * the existing listing and onSaleInfoLoaded fills the form; without one, a seller notice from
 * RemoteConfig is shown if it is non-empty. Price edits ask the presenter for a point value, which
 * comes back in onPointUpdated and is later passed to the SMS dialog as its hint. Picked photos
 * flow from PhotoPickHelper into selectedImages, the list the image grid displays.
 */
package com.brivivia.android.ui.activity;

import app.ui.dialog.TipDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RemoteConfig;
import app.context.SdkContext;
import app.presenter.SaleInfoPresenter;
import app.popup.StatusViewHelper;
import app.ui.AppHelper;
import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.helper.PhotoPickHelper;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.dialog.InputDialog;
import com.brivivia.android.ui.dialog.SaleRoleSmsVerifyDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import java.util.ArrayList;
import java.util.List;

public class ApplySaleRoleActivity
        extends BaseTitleActivity<SaleInfoPresenter>
        implements SaleInfoPresenter.SaleInfoView {
    /**
     * Intent extra key; a non-empty value switches the screen from a new listing to editing an
     * existing one.
     */
    public static String goodsIdKey = "KEY_GOODS_ID";
    /**
     * Holds the dialog currently shown; each showInputDialog call replaces it, and the input
     * callbacks dismiss it through this field.
     */
    public InputDialog inputDialog;
    /**
     * Stays null or empty for a new listing and is passed unchanged to the submission.
     */
    public String goodsId;
    public PhotoPickHelper photoPicker;

    public StatusViewHelper stateHelper;
    public GridImageAdapter imageAdapter;
    /**
     * The same list object is handed to the image adapter, so adding to it and notifying the
     * adapter updates the grid.
     */
    public List<String> selectedImages = new ArrayList<>();
    /**
     * Set either by onRoleSelected or from a loaded listing; submission requires it to have a
     * non-empty app id.
     */
    public AppInfo appInfo;
    /**
     * Built from a loaded listing or set by onRoleSelected; submission requires a non-empty role
     * id.
     */
    public AccountRoleInfo accountRoleInfo;
    public Activity currentActivity;

    @Override
    public void getIntentData() {
        Intent data = getIntent();
        if (data != null) {
            goodsId = data.getStringExtra(goodsIdKey);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_sale_role;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        setTitle2("申请卖号");
        initView();
    }

    public final void initView() {

        // Overlays loading, error and dismissed states on the content layout while a listing is
        // being fetched.
        stateHelper = new StatusViewHelper(mLayoutContent);

        // Three-column grid with 5 dp spacing in both directions.
        GridLayoutManager layoutManager = new GridLayoutManager(SdkContext.getAppContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridDivider(AppHelper.dpToPx(5), AppHelper.dpToPx(5)));
        // The adapter is given a callback that opens the photo picker dialog.
        imageAdapter = new GridImageAdapter(this, () -> openImagePicker());
        imageAdapter.setImages(selectedImages);
        // The cap of 9 matches the upper bound that submitRoleInfo enforces.
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                selectedImages.size();
            }
        });
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The point value is refreshed right away with false, and then again 3 seconds
                // later with true. The delayed run reads the field's text at that later moment,
                // and every edit schedules its own delayed run.
                presenter.updatePoint(mEtPrice.getText().toString(), false);
                mEtPrice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.updatePoint(mEtPrice.getText().toString(), true);
                    }
                }, 3000);
            }
        });
        // 初始化图片选择器
        photoPicker = new PhotoPickHelper(false, new PhotoPickHelper.PhotoPickCallback() {
            @Override
            public void onPhotoPicked(String imagePath) {
                // Each picked path is appended to the shared list, and the grid is refreshed to
                // show it.
                selectedImages.add(imagePath);
                imageAdapter.notifyDataSetChanged();
            }
        });

        // An existing listing takes priority; the seller notice only appears for new listings, and
        // if neither applies nothing is shown.
        if (!TextUtils.isEmpty(goodsId)) {
            presenter.requestPointInfo(goodsId);
        } else if (!TextUtils.isEmpty(RemoteConfig.sellIntroduce)) {
            TipDialog mTipsDialog = new TipDialog(this, RemoteConfig.sellIntroduce);
            mTipsDialog.setTitle("卖家须知");
            mTipsDialog.show();
        }
    }

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.layout_role_info)
    public LinearLayout mLayoutRoleInfo;
    @BindView(R.id.tv_role_info)
    public TextView mTvRoleInfo;
    @BindView(R.id.layout_pwd)
    public LinearLayout mLayoutPwd;
    @BindView(R.id.tv_pwd)
    public TextView mTvPwd;

    @BindView(R.id.layout_content)
    public LinearLayout mLayoutContent;
    @BindView(R.id.layout_select_game)
    public LinearLayout mLayoutSelectGame;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;

    @BindView(R.id.layout_select_role)
    public LinearLayout mLayoutSelectRole;
    @BindView(R.id.tv_role_name)
    public TextView mTvRoleName;
    @BindView(R.id.et_server_name)
    public EditText mEtServerName;
    @BindView(R.id.et_price)
    public EditText mEtPrice;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_point)
    public TextView mTvPoint;
    @BindView(R.id.btn_submit)
    public TextView mBtnSubmit;

    @OnClick({R.id.layout_select_game, R.id.layout_select_role, R.id.layout_title, R.id.layout_role_info,
            R.id.layout_pwd, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select_game:
                ActivityNavigator.openSelectGameList(0);
                break;
            case R.id.layout_select_role:
                // Choosing a role needs a game, so without one the user is sent to the game list
                // first.
                if (appInfo == null) {
                    ActivityNavigator.openSelectGameList(0);
                } else {
                    ActivityNavigator.openSelectRoleList(appInfo, 0);
                }
                break;
            case R.id.layout_title:
                // The title must be 6–20 characters with no space or newline. A failing check only
                // shows a toast and keeps the dialog open; for example, "abc" has length 3 and
                // gets the "at least 6" toast.
                showInputDialog("填写标题", "请填写标题（6-20字）", mTvTitle.getText().toString(), new InputDialog.InputCallback() {
                    @Override
                    public void onInput(String content) {
                        if (TextUtils.isEmpty(content)) {
                            showToast("请填写标题");
                            return;
                        }
                        if (content.length() < 6) {
                            showToast("标题不少于6字");
                            return;
                        }
                        if (content.length() > 20) {
                            showToast("标题不可大于20字");
                            return;
                        }

                        // 检查是否包含空字符或换行
                        if (content.contains(" ") || content.contains("\n")) {
                            showToast("标题不能含空字符和换行");
                            return;
                        }
                        mTvTitle.setText(content);
                        inputDialog.dismiss();
                        mLayoutContent.requestFocus();
                        hideSoftInput();
                    }
                });
                break;
            case R.id.layout_role_info:
                showInputDialog("添加角色描述", "添加角色描述可以描述角色等级、装备、道具等，提高交易成功率。（10-100字）", mTvRoleInfo.getText().toString(), new InputDialog.InputCallback() {
                    @Override
                    public void onInput(String content) {
                        // The description is optional: an empty entry is accepted, and any other
                        // entry must be 10–100 characters long.
                        if (!TextUtils.isEmpty(content)) {
                            if (content.length() < 10) {
                                showToast("角色描述不少于10字");
                                return;
                            }
                            if (content.length() > 100) {
                                showToast("角色描述不可大于100字");
                                return;
                            }

                        }
                        mTvRoleInfo.setText(content);
                        inputDialog.dismiss();
                        mLayoutContent.requestFocus();
                        hideSoftInput();
                    }
                });
                break;

            case R.id.layout_pwd:
                showInputDialog("添加二级密码", "若有二级密码则必须填写，该密码仅审核人员及最终买家可见。（例：仓库密码 123456）", mTvPwd.getText().toString(), new InputDialog.InputCallback() {
                    @Override
                    public void onInput(String content) {
                        // The secondary password is stored exactly as typed, with no checks,
                        // including when it is empty.
                        mTvPwd.setText(content);
                        inputDialog.dismiss();
                        mLayoutContent.requestFocus();
                        hideSoftInput();
                    }
                });
                break;


            case R.id.btn_submit:
                submitRoleInfo();
                break;


        }
    }

    /**
     * The checks run in the order the form reads, and the first one that fails shows a toast and
     * stops. The description, password and point text are not validated.
     */
    public final void submitRoleInfo() {
        if (appInfo == null || TextUtils.isEmpty(appInfo.getAppId())) {
            showToast("请选择游戏");
            return;
        }
        if (accountRoleInfo == null || TextUtils.isEmpty(accountRoleInfo.getRoleId())) {
            showToast("请选择小号");
            return;
        }

        String server_name = mEtServerName.getText().toString();
        if (TextUtils.isEmpty(server_name)) {
            showToast("请输入区服");
            return;
        }
        String goods_money = mEtPrice.getText().toString();
        if (TextUtils.isEmpty(goods_money)) {
            showToast("请输入价格");
            return;
        }
        // The price is compared as a whole number: "5" is rejected, while "6" passes.
        if (Integer.parseInt(goods_money) < 6) {
            showToast("价格不能不少于6元");
            return;
        }
        String goods_title = mTvTitle.getText().toString();
        if (TextUtils.isEmpty(goods_title)) {
            showToast("请输入标题");
            return;
        }
        // The count must be 3–9 inclusive; for example, 2 screenshots are rejected and 3 pass.
        if (selectedImages.size() < 3 || selectedImages.size() > 9) {
            showToast("请选择3-9张截图");
            return;
        }
        String goods_desc = mTvRoleInfo.getText().toString();

        String secret_info = mTvPwd.getText().toString();

        String msgHint = mTvPoint.getText().toString();


        // The point text shown on the form, such as "120积分", becomes the dialog's hint.
        SaleRoleSmsVerifyDialog dialog = new SaleRoleSmsVerifyDialog(this, "", msgHint);
        dialog.setVerifyCallback(new SaleRoleSmsVerifyDialog.SmsVerifyCallback() {
            @Override
            public void onCodeVerified(String code) {
                // The values read above are captured here, so edits made while the dialog is open
                // are not sent.
                presenter.submitEditInfo(code, goodsId, appInfo.getAppId(), accountRoleInfo.getRoleId(), server_name, goods_money, goods_title, goods_desc, secret_info, selectedImages);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Builds a fresh four-line dialog, with text aligned to the top left and cancel turned off,
     * and keeps it in inputDialog for the callback to dismiss.
     */
    public final InputDialog showInputDialog(String title, String desc, String content, InputDialog.InputCallback callback) {
        inputDialog = new InputDialog(this);
        inputDialog.setTitle(title);
        inputDialog.setDesc(desc);
        inputDialog.setContent(content);
        inputDialog.setLines(4);
        inputDialog.setGravity(Gravity.LEFT | Gravity.TOP);
        inputDialog.setCallback(callback);
        inputDialog.setCancelEnabled(false);
        inputDialog.show();
        return inputDialog;
    }

    @Override
    public void onSubmitEditSuccess(String msg) {
        // The progress dialog opened by showSubmitting is closed before the toast appears.
        ProgressDialogManager.getInstance().dismiss();
        if (!TextUtils.isEmpty(msg)) {
            // A message from the server is preferred; the fixed success text is used only when
            // that message is empty.
            showToast(msg);
        }else{
            showToast("提交成功");
        }
        // On success the screen opens the trade history and finishes itself.
        ActivityNavigator.openTradeHistory();
        finish();
    }

    @Override
    public void onSubmitEditFailed() {
        // Only the progress dialog is closed, so the form stays filled and the user can submit
        // again.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void showPointLoading() {
        stateHelper.showEmptyWithText("加载中...");
    }

    @Override
    public void showSubmitting() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onPointUpdated(int point) {
        // A point value of 120, for example, is shown as "120积分".
        mTvPoint.setText(point + "积分");
    }

    @Override
    public void onSaleInfoLoaded(GoodsInfo goodsInfo, String msg) {

        stateHelper.dismiss();

        // A null listing means loading failed, so the message is shown and the screen closes.
        if (goodsInfo != null) {

            // Any exception while filling the form is printed, and fields not yet reached keep
            // their previous values.
            try {
                appInfo = goodsInfo.getAppInfo();
                accountRoleInfo = new AccountRoleInfo(goodsInfo.getAltId(), goodsInfo.getAltNickName());


                if (appInfo != null) {
                    mTvGameName.setText(appInfo.getAppName());
                }
                if (accountRoleInfo != null) {
                    mTvRoleName.setText(accountRoleInfo.getRoleName());
                }
                mEtServerName.setText(goodsInfo.getServerName());
                // The price is truncated to an int, so 12.9 shows as "12". Setting the text also
                // triggers the price watcher, which requests updated points.
                mEtPrice.setText(String.valueOf((int) goodsInfo.getGoodsMoney()));
                mTvTitle.setText(goodsInfo.getGoodsTitle());
                mTvRoleInfo.setText(goodsInfo.getGoodsDesc());
                mTvPwd.setText(goodsInfo.getSecretInfo());
                // The loaded images are appended to the shared list, so the grid shows them after
                // the refresh below.
                selectedImages.addAll(goodsInfo.getImages());
                imageAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(msg);
            finish();
        }
    }

    @Override
    public void onRoleSelected(AppInfo appInfo, AccountRoleInfo accountRoleInfo) {
        // Both selections are replaced even when null, but a label is only updated for a non-null
        // value.
        this.appInfo = appInfo;
        this.accountRoleInfo = accountRoleInfo;
        if (appInfo != null) {
            mTvGameName.setText(appInfo.getAppName());
        }
        if (this.accountRoleInfo != null) {
            mTvRoleName.setText(this.accountRoleInfo.getRoleName());
        }
    }

    @Override
    public void onSaleInfoFailed() {
        stateHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button sends the same goods id to the presenter again.
                presenter.requestPointInfo(goodsId);
            }
        });
    }

    @Override
    public SaleInfoPresenter createPresenter() {
        return new SaleInfoPresenter(this);
    }

    private void openImagePicker() {
        photoPicker.showPickerDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the picker can deliver a photo chosen in another activity to
        // its callback.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }
}
