/*
 * Shows one type of money-making task in a RecyclerView and lets the user act on it, with the
 * presenter doing the loading and the server calls. onViewCreated builds the adapter and then asks
 * the presenter to load; pages come back through onDataLoaded and onMoreDataLoaded. Clicking a
 * task opens its jump target, and some tasks also schedule a delayed report to the server. A
 * successful report keeps the shared progress dialog up for three seconds and then reloads the
 * list. The same dialog serves reward claims, and a granted reward updates or removes the claimed
 * row in place.
 */
package com.brivivia.android.ui2.taskcenter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

import paging.PageResult;

public class TaskCenterListFragment extends BaseMvpFragment<TaskCenterPresenter> implements TaskCenterPresenter.TaskCenterView , BaseRecyclerAdapter.OnItemClickListener {


  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;

  public NewTaskListAdapter adapter;

  /**
   * createPresenter reads this value, so the presenter gets 1 unless readArguments has already
   * run.
   */
  public int taskType = 1;
  public String taskTips;

  /**
   * The type is stored under "INTENT_KEY_TYPE" so that readArguments can read it back before the
   * presenter is built.
   */
  public static TaskCenterListFragment newInstance(int taskType) {
    TaskCenterListFragment fragment = new TaskCenterListFragment();
    Bundle args = new Bundle();
    args.putInt("INTENT_KEY_TYPE", taskType);
    fragment.setArguments(args);
    return fragment;
  }

  public ProgressDialog progressDialog;

  @Override
  public int getLayoutId() {
    return R.layout.app_fragment_task_center_list;
  }


  @Override
  public TaskCenterPresenter createPresenter() {
    return new TaskCenterPresenter(this, taskType);
  }

  @Override
  public void readArguments() {
    Bundle args=getArguments();
    if(args!=null){
      // A bundle without the key gives 2; with no bundle at all the field keeps its initial 1, so
      // newInstance(3) yields 3 while a bare constructor yields 1.
      taskType=args.getInt("INTENT_KEY_TYPE",2);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView.setBackgroundResource(R.color.ppx_view_bg);
    progressDialog = new ProgressDialog(getContext());
    // The dialog cannot be dismissed by the user, so only the request, report and reward callbacks
    // close it.
    progressDialog.setCancelable(false);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setFocusable(false);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter must exist before loadData, because the load callbacks dereference it without a
    // null check.
    adapter = new NewTaskListAdapter(presenter);
    adapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(adapter);
    presenter.loadData();

  }


  @Override
  public void onNoMoreData() {

  }

  @Override
  public void onDataLoaded(PageResult<MakeMoneyTaskInfo> result, boolean checkLogin) {
    // A first page replaces the whole list; a later page is appended below it.
    adapter.clear();
    adapter.addAll(result.getData());
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onMoreDataLoaded(PageResult<MakeMoneyTaskInfo> result, boolean checkLogin) {
    adapter.addAll(result.getData());
    adapter.notifyDataSetChanged();
  }

  @Override
  public void updateIntegral(long score) {
    if(getActivity()!=null&&getActivity() instanceof TaskCenterActivity){
      ((TaskCenterActivity) getActivity()).updateUserScore(score);
    }
  }

  public void onRefreshStart() {

  }

  @Override
  public void onLoadError(int errorCode) {

  }

  @Override
  public void showRequestProgress() {
    if (ActivityUtils.isAlive(this)) {
      progressDialog.setMessage("正在请求服务器...");
      progressDialog.show();
    }
  }

  @Override
  public void onTaskRewarded(long score, String msg, MakeMoneyTaskInfo task, int position) {
    if (ActivityUtils.isAlive(this)) {
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
      showToast(TextUtils.isEmpty(msg) ? "积分领取成功" : msg);
      updateIntegral(score);
      // The position bound check skips stale positions, e.g. with 5 rows a reward for position 5
      // changes nothing. A returned task replaces its row, and a null task removes it.
      if (adapter != null && adapter.getItemCount() > position) {
        if (task != null) {
          adapter.getItems().set(position, task);
        } else {
          adapter.getItems().remove(position);
        }
        adapter.notifyDataSetChanged();
      }
    }

  }

  @Override
  public void hideProgress() {
    if (progressDialog != null && ActivityUtils.isAlive(this)) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void showReportingProgress() {
    if (progressDialog != null && ActivityUtils.isAlive(this)) {
      progressDialog.setMessage("完成任务，正在向服务器反馈任务状态");
      progressDialog.show();
    }
  }

  @Override
  public void onTaskReportFailed() {
    progressDialog.dismiss();
  }

  @Override
  public void onTaskReportSucceeded() {
    // The dialog stays up for 3000 ms before the list reloads. The runnable checks again whether
    // the fragment is alive, since it may have been destroyed during the wait.
    mRecyclerView.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!ActivityUtils.isAlive(TaskCenterListFragment.this)) {
          return;
        }
        progressDialog.dismiss();
        presenter.loadData();
      }
    }, 3000);
  }

  @Override
  public void onItemClick(int position, Object data) {
    if (data == null) {
      return;
    }
    MakeMoneyTaskInfo task = (MakeMoneyTaskInfo) data;
    // The jump happens for every clicked task; only state 0 with jump data can go on to schedule a
    // report.
    ActivityNavigator.handleJump(task.getJumpInfo());
    if (task.getState() == 0 && task.getJumpInfo() != null) {
      String jumpParams = task.getJumpInfo().getData();
      if (!TextUtils.isEmpty(jumpParams)) {
        try {
          JSONObject json = new JSONObject(jumpParams);
          int action = json.optInt("type");
          taskTips = json.optString("content");
          // A missing "time" gives 5 seconds, so {"type":1,"time":10} reports after 10000 ms. A
          // negative time or any other type schedules nothing, but content is still stored in
          // taskTips.
          int duration = json.optInt("time", 5);
          // type 1: report the task to the server after the given number of seconds
          if (duration >= 0 && action == 1) {
            // The pending report is removed first, so a second click restarts the timer and only
            // the latest task's content is sent.
            mRecyclerView.removeCallbacks(tipsRunnable);
            mRecyclerView.postDelayed(tipsRunnable, duration * 1000L);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Kept as one final instance so removeCallbacks can match the runnable posted earlier. It reads
   * taskTips when it runs, not when it was posted, and with empty content it sends nothing.
   */
  public final Runnable tipsRunnable = new Runnable() {
    @Override
    public void run() {
      if (!TextUtils.isEmpty(taskTips)) {
        presenter.reportTask(taskTips);
      }
    }
  };

  @Override
  public void showTaskTips(String tips, String url, long currentScore) {
    // Tips are rendered as HTML in the bottom bar; empty tips hide the bar.
    if (!TextUtils.isEmpty(tips)) {
      mLayoutBottom.setVisibility(View.VISIBLE);
      mTvTaskTips.setText(Html.fromHtml(tips));
    } else {
      mLayoutBottom.setVisibility(View.GONE);
    }
  }

  @BindView(R.id.tv_task_tips)
  public TextView mTvTaskTips;
  @BindView(R.id.layout_bottom)
  public LinearLayout mLayoutBottom;


  public RecyclerView getRecyclerView() {
    return mRecyclerView != null ? mRecyclerView : null;
  }


}
