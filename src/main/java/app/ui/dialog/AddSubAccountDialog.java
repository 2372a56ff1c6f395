/*
 * Collects a nickname for a new sub-account and asks the presenter to create it, with the
 * presenter reporting back through the SubAccountView callbacks. The base dialog builds the title,
 * buttons and content in its onCreate. After that, initViews here finds the name field and
 * prepares a blocking progress dialog. The dialog stays open after confirm is pressed and closes
 * itself only once onSubAccountLoaded has handed the result to the listener.
 */
package app.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.member.SubAccountPresenter;
import app.price.AppResources;
import toast.ToastUtils;
import com.brivivia.sdk.common.entity.SubAccountInfo;

/**
 * 添加子账号
 */
public class AddSubAccountDialog extends BaseMessageDialog<SubAccountPresenter>
        implements SubAccountPresenter.SubAccountView {

    public EditText nameEdit;

    public OnSubAccountAddedListener listener;
    public ProgressDialog progressDialog;

    public AddSubAccountDialog(Context context, OnSubAccountAddedListener listener) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.listener = listener;

        setDismissOnNegative(true);
        // Confirm must not close the dialog, so an empty name or a failed request leaves it open
        // for another try.
        setDismissOnPositive(false);
        setTitle("添加小号");
        setNegativeText("取消");
        setPositiveText("确定");
        setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickName = nameEdit.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.show("请输入小号名称");
                } else {
                    // Only a non-empty name reaches the presenter; an empty field shows the toast
                    // above and sends nothing.
                    presenter.loadSubAccount(nickName);
                }
            }
        });
    }

    public final void initViews() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("数据加载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        nameEdit = findViewById(AppResources.IdRes.et_name);

        // 8个字符
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate has added the inflated content, so et_name can be found.
        // progressDialog exists only from here on, so the callbacks below assume onCreate has
        // already run.
        initViews();
    }

    @Override
    public SubAccountPresenter createPresenter() {
        return new SubAccountPresenter(this);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showError() {
        // Only the spinner is hidden; the dialog itself stays open so the user can edit the name
        // and retry.
        progressDialog.dismiss();
    }


    @Override
    public void onSubAccountLoaded(SubAccountInfo info) {
        progressDialog.dismiss();

        ToastUtils.show("添加小号成功");
        if (listener != null) {
            listener.onSubAccountAdded(info);
        }

        dismiss();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, AppResources.LayoutRes.dialog_add_sub_account, null);
    }

    public interface OnSubAccountAddedListener {
        void onSubAccountAdded(SubAccountInfo info);
    }
}
