/*
 * Form for a game transfer request. The user picks the source game and sub-account, enters the
 * source server and role, picks a transfer scheme, and enters the target account details for the
 * game in appId. The game and role choices open other screens and come back through
 * onTransferRoleSelected. The scheme comes back through onActivityResult with request code 1.
 * Views are reached through the view binding created in createContentView, while clicks arrive
 * through the annotated onViewClicked. On submit the checked inputs are packed into a string map
 * for the presenter, whose callbacks manage the progress dialog and close the screen on success.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.databinding.AppActivitySubmitTransferGameBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.HashMap;

import account.UserSession;

import app.util2.ActivityNavigator;
import app.util2.ProgressDialogManager;

import app.presenter.TransferGamePresenter;

/**
 * 描述：提交转游申请
 */

public class SubmitTransferGameActivity extends BaseTitleActivity<TransferGamePresenter> implements TransferGamePresenter.TransferGameView {

    /**
     * The target game's id and name, taken from intent extras. appName only labels the form, and
     * appId is sent as app_id.
     */
    public String appId;
    public String appName;
    public AppActivitySubmitTransferGameBinding binding;

    /**
     * Selections made on other screens. Each stays null until it is chosen, and submit stops while
     * any of them is null.
     */
    public TransferSchemeInfo schemeInfo;
    public AppInfo appInfo;
    public AccountRoleInfo roleInfo;

    @Override
    public View createContentView() {
        binding = AppActivitySubmitTransferGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        this.appId = intent.getStringExtra("KEY_APP_ID");
        this.appName = intent.getStringExtra("KEY_APP_NAME");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        setTitle2("填写转游信息");
        showTitleDivider(false);

        binding.tvGameName.setText(appName);
        binding.tvExitAccount.setText(UserSession.getUserName());
    }

    @OnClick({R.id.btn_submit, R.id.layout_exit_game, R.id.layout_exit_chl_account, R.id.layout_scheme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                HashMap<String, String> params = new HashMap<>();
                
                // The checks follow the form's order and stop at the first missing input with a
                // toast. For example, a missing role is reported before an empty server field even
                // when both are absent.
                if (appInfo == null) {
                    showToast("请选择转出游戏");
                    return;
                }
                if (roleInfo == null) {
                    showToast("请选择转出小号");
                    return;
                }

                String outServer = binding.etExitServer.getText().toString();
                if(TextUtils.isEmpty(outServer)){
                    showToast("请输入转出区服");
                    return;
                }
                String outRoleName = binding.etExitRoleName.getText().toString();
                if(TextUtils.isEmpty(outRoleName)){
                    showToast("请输入转出角色名");
                    return;
                }
                if (schemeInfo == null) {
                    showToast("请选择转游方案");
                    return;
                }
                String inAccount = binding.etInAccount.getText().toString();
                if(TextUtils.isEmpty(inAccount)){
                    showToast("请输入转入账号");
                    return;
                }
                String inServer = binding.etInServer.getText().toString();
                if(TextUtils.isEmpty(inServer)){
                    showToast("请输入转入区服");
                    return;
                }
                String inRoleName = binding.etInRoleName.getText().toString();
                if(TextUtils.isEmpty(inRoleName)){
                    showToast("请输入转入角色名");
                    return;
                }
                // The role id is the only target field that is not checked, so it may be sent as
                // an empty string.
                String inRoleId = binding.etInRoleId.getText().toString();

                // Keys with the out_ prefix carry the source side, keys without it carry the
                // target side, and the chosen scheme goes in as plan_id.
                params.put("out_app_id", appInfo.getAppId());
                params.put("out_alt_id", roleInfo.getRoleId());
                params.put("out_server_name", outServer);
                params.put("out_role_name", outRoleName);

                params.put("app_id", appId);
                params.put("account", inAccount);
                params.put("server_name", inServer);
                params.put("role_id", inRoleId);
                params.put("role_name", inRoleName);

                params.put("plan_id", schemeInfo.getId());

                presenter.submitTransfer(params);
                break;

            case R.id.layout_exit_game:
                ActivityNavigator.openSelectGameList(1);
                break;

            // Without a source game, the game list opens in place of the role list. With a game
            // chosen, the role list for that game opens.
            case R.id.layout_exit_chl_account:
                if (appInfo == null) {
                    ActivityNavigator.openSelectGameList(1);
                } else {
                    ActivityNavigator.openSelectRoleList(appInfo, 1);
                }
                break;

            case R.id.layout_scheme:
                // The current scheme is passed along with the request. The choice comes back in
                // onActivityResult under the same KEY_RESULT key with request code 1.
                Intent intent = new Intent(this, TransferSchemeListActivity.class);
                intent.putExtra("KEY_APP_ID", appId);
                intent.putExtra("KEY_RESULT", schemeInfo);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public TransferGamePresenter createPresenter() {
        return new TransferGamePresenter(this);
    }

    @Override
    public void showTransferLoading() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onTransferSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        // Success closes the screen without a broadcast.
        finish();
    }

    @Override
    public void onTransferFailed() {
        // Failure only hides the progress dialog, so the form can be sent again.
        ProgressDialogManager.getInstance().dismiss();
    }

    /**
     * Both values are stored as given, even when null, but a label is updated only for a non-null
     * value. For example, a game with no role updates the game label, and submit then stops at the
     * role check.
     */
    @Override
    public void onTransferRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo) {
        this.appInfo = appInfo;
        this.roleInfo = roleInfo;
        if(appInfo != null){
            binding.tvExitGame.setText(appInfo.getAppName());
        }
        if(roleInfo != null){
            binding.tvExitSubAccount.setText(roleInfo.getRoleName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the previous scheme and its label unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // A result without the extra sets schemeInfo to null but leaves the old label showing,
            // so the next submit asks for a scheme again.
            schemeInfo = data.getParcelableExtra("KEY_RESULT");
            if (schemeInfo != null) {
                binding.tvScheme.setText(schemeInfo.getName());
            }
        }
    }
}
