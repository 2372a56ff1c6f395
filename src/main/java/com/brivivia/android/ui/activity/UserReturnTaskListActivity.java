/*
 * Shows the return tasks. MakeMoneyPresenter is built for task type 5, and onCreate sets up the
 * list, its adapter, a status helper and a progress dialog before calling loadTaskList. List
 * callbacks drive the status helper and action callbacks show or dismiss the dialog. Results that
 * change a task, such as an earned integral or a returned coupon, load the whole list again.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.ui.adapter.MakeMoneyTaskListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.popup.StatusViewHelper;
import app.presenter.MakeMoneyPresenter;
import app.price.AppResources;
import app.util2.ActivityNavigator;
import model.TaskListResult;

/**
 * 回归任务 (jump 81 and the return-task popup): the type-5 earning tasks from command 11109,
 * loaded by MakeMoneyPresenter; a tapped task jumps like the other task lists.
 */
public class UserReturnTaskListActivity extends BaseTitleActivity<MakeMoneyPresenter> implements MakeMoneyPresenter.MakeMoneyView {

    public RecyclerView recyclerView;
    public MakeMoneyTaskListAdapter adapter;
    public StatusViewHelper statusHelper;
    /**
     * A single dialog, reused by every callback that shows or dismisses loading.
     */
    public ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return AppResources.Layouts.listActivity;
    }

    @Override
    public MakeMoneyPresenter createPresenter() {
        return new MakeMoneyPresenter(this, 5);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("回归任务");
        // The dialog and the status helper are created before loadTaskList runs, since the
        // presenter's callbacks use both.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        recyclerView = findViewById(AppResources.Ids.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MakeMoneyTaskListAdapter(presenter);
        adapter.setOnItemClickListener((position, task) -> ActivityNavigator.handleJump(task.getJumpInfo()));
        recyclerView.setAdapter(adapter);
        statusHelper = new StatusViewHelper(recyclerView);
        presenter.loadTaskList();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showTaskListLoading() {
        statusHelper.showEmpty();
    }

    @Override
    public void onTaskListLoaded(TaskListResult results) {
        statusHelper.dismiss();
        // The whole list is replaced with the result's tasks.
        adapter.setDatas(results.getTaskList());
    }

    @Override
    public void onTaskListFailed() {
        // The error view's retry runs the same load again.
        statusHelper.showError(v -> presenter.loadTaskList());
    }

    @Override
    public void onActiveIntegralLoaded(long total, String task, MakeMoneyTaskInfo taskInfo, int position) {
        progressDialog.dismiss();
        // An earned integral changes task states, so the list is loaded again rather than patched.
        presenter.loadTaskList();
    }

    @Override
    public void onActiveIntegralFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onCouponReturned(int count) {
        // A returned coupon also loads the list again, while a coupon failure does nothing.
        presenter.loadTaskList();
    }

    @Override
    public void onCouponFailed() {
    }

    @Override
    public void showMoreLoading() {
        progressDialog.show();
    }

    @Override
    public void onBindSuccess() {
        progressDialog.dismiss();
    }

    @Override
    public void onBindFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onUserIntegralChanged(long integral) {
    }
}
