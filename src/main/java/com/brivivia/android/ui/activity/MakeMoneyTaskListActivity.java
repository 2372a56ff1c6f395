/*
 * Shows a list of earnable tasks of one type, with a header that holds rule text, an end time, the
 * user's points and a mall button, and it claims task rewards. The title switch in onCreate reads
 * taskType, which createPresenter sets from the intent; if createPresenter has not run by then,
 * the default 1 applies. MakeMoneyHeaderProvider inflates the header and writes its views into
 * this activity's fields, and the presenter later fills them through the view callbacks. A task
 * click jumps away and may schedule submitRunnable. onResume cancels that runnable, and on every
 * resume after the first it refreshes the list 2000 ms later.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.ui.adapter.MakeMoneyTaskListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import java.lang.ref.SoftReference;

import app.presenter.MakeMoneyTaskPresenter;

import app.price.ActivityUtils;

import app.util2.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

import listing.BaseEmptyView;

/**
 * 赚钱任务页面
 *
 */
public class MakeMoneyTaskListActivity extends BaseListActivity<MakeMoneyTaskPresenter, MakeMoneyTaskInfo> implements MakeMoneyTaskPresenter.MakeMoneyTaskView, View.OnClickListener {

    /**
     * Task category from the "INTENT_KEY_TYPE" extra, default 1; values 1 to 4 pick a title in
     * onCreate, and any other value gives an empty title.
     */
    public int taskType = 1;
    public ProgressDialog progressDialog;

    /**
     * Set by MakeMoneyHeaderProvider.createHeaderView and null until the header is inflated;
     * updateIntegral checks integralView for null, but onTaskFinished dereferences all three.
     */
    public TextView ruleView, timeView, integralView;
    public AlphaButton mallButton;
    /**
     * Lets the first onResume skip the delayed refresh, so only a return to this screen triggers
     * one.
     */
    public boolean firstResume = true;
    /**
     * The "content" string from the last clicked task's jump data; submitRunnable passes it to
     * receiveReward and skips the claim when it is empty.
     */
    public String popupContent;
    /**
     * Pending reward claim for popupContent. onItemClick posts it after a task jump, and onResume
     * removes it, so the claim fires only if the user stays away from this screen for the whole
     * delay.
     */
    public final Runnable submitRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(popupContent)) {
                presenter.receiveReward(popupContent);
            }
        }
    };


    @Override
    public MakeMoneyTaskPresenter createPresenter() {
        // Stored on the activity as well as passed to the presenter, because onCreate reads it
        // again to choose the title.
        taskType = getIntent().getIntExtra("INTENT_KEY_TYPE", 1);
        return new MakeMoneyTaskPresenter(this, taskType);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<MakeMoneyTaskInfo, ?> createAdapter() {
        return new MakeMoneyTaskListAdapter(presenter);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new MakeMoneyHeaderProvider(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        switch (taskType) {
            case 1:
                setTitle2("限时活动");
                break;
            case 2:
                setTitle2("每日任务");
                break;
            case 3:
                setTitle2("新手任务");
                break;
            case 4:
                setTitle2("成就任务");
                break;
            default:
                setTitle2("");
                break;
        }
        // Not cancelable, so the user cannot close it by hand; hideLoading, showIntegralResult,
        // onRewardSuccess and onRewardFailed dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back before the delay ends cancels the reward claim that onItemClick scheduled.
        recyclerView.removeCallbacks(submitRunnable);
        // The reward cancel above still runs on the first resume; only the refresh is skipped.
        if (firstResume) {
            firstResume = false;
            return;
        }
        if (refreshLayout != null && presenter != null) {
            // The spinner shows at once, but presenter.refresh runs only after 2000 ms.
            refreshLayout.setRefreshing(true);
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.refresh();
                }
            }, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_integral_mall) {
            ActivityNavigator.openIntegralMall();
        }
    }

    @Override
    public void updateIntegral(long integral) {
        if (integralView != null) {
            // Prefixes the label to the number, e.g. 120 becomes "我的积分：120".
            integralView.setText("我的积分：" + integral);
        }
    }

    @Override
    public void onTaskFinished(String taskName, String endTime, long totalIntegral) {
        // taskName is parsed as HTML, so markup in it styles the rule text.
        ruleView.setText(Html.fromHtml(taskName));
        timeView.setText(endTime);
        integralView.setText("我的积分：" + totalIntegral);
        // An empty end time hides the time line; any other value shows it.
        timeView.setVisibility(TextUtils.isEmpty(endTime) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only while ActivityUtils.isActivityAlive reports true for this
        // activity.
        if (progressDialog != null && ActivityUtils.isActivityAlive(this)) {
            progressDialog.setMessage("完成任务，正在向服务器反馈任务状态");
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && ActivityUtils.isActivityAlive(this)) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDetailLoading() {
        if (ActivityUtils.isActivityAlive(this)) {
            // Unlike showLoading, there is no null check, so this relies on onCreate having
            // created progressDialog.
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    @Override
    public void showIntegralResult(long integral, String msg, MakeMoneyTaskInfo info, int position) {
        if (ActivityUtils.isActivityAlive(this)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // An empty or null server message falls back to the default success text.
            msg = TextUtils.isEmpty(msg) ? "积分领取成功" : msg;
            showToast(msg);
            updateIntegral(integral);
            // The row is touched only if position is below the item count, e.g. with 3 items
            // positions 0 to 2 are updated and 3 is ignored; a non-null info replaces the row, and
            // a null one removes it.
            if (adapter != null && adapter.getItemCount() > position) {
                if (info != null) {
                    adapter.getDataList().set(position, info);
                } else {
                    adapter.getDataList().remove(position);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(int position, MakeMoneyTaskInfo info) {
        if (info == null) {
            return;
        }
        // The jump runs for every non-null item; a reward is scheduled only when state is 0 and
        // the jump data is non-empty.
        ActivityNavigator.handleJump(info.getJumpInfo());
        if (info.getState() == 0
                && info.getJumpInfo() != null
                && !TextUtils.isEmpty(info.getJumpInfo().getData())) {
            try {
                // The jump data is read as JSON. popupContent is overwritten even when nothing
                // gets scheduled, and on malformed JSON the exception is printed and popupContent
                // keeps its old value.
                JSONObject jsonObject = new JSONObject(info.getJumpInfo().getData());
                int type = jsonObject.optInt("type");
                popupContent = jsonObject.optString("content");
                int time = jsonObject.optInt("time", 5);
                // Only type 1 with a non-negative time schedules a claim; a missing time means 5
                // s, so 5 gives 5000 ms, and the long multiply keeps large values from overflowing
                // int.
                if (time >= 0 && type == 1) {
                    // Removing the runnable first keeps at most one claim pending per click.
                    recyclerView.removeCallbacks(submitRunnable);
                    recyclerView.postDelayed(submitRunnable, time * 1000L);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Supplies the list header and wires its views into the activity, holding the activity only
     * through a SoftReference.
     */
    public static class MakeMoneyHeaderProvider extends BaseEmptyView<MakeMoneyTaskInfo> {

        public final SoftReference<MakeMoneyTaskListActivity> activityRef;

        public MakeMoneyHeaderProvider(MakeMoneyTaskListActivity listActivity) {
            super(listActivity.recyclerView, listActivity.listener);
            activityRef = new SoftReference<>(listActivity);
        }

        @Override
        public View createHeaderView() {
            MakeMoneyTaskListActivity activity = activityRef.get();
            // If the activity has been cleared from the reference, the header falls back to the
            // base class's view.
            View headerView = activity != null ? LayoutInflater.from(activity).inflate(R.layout.app_view_header_make_money_task, null) : null;
            if (headerView != null) {
                activity.ruleView = headerView.findViewById(R.id.tv_rule);
                activity.timeView = headerView.findViewById(R.id.tv_time);
                activity.integralView = headerView.findViewById(R.id.tv_myintegral);
                activity.mallButton = headerView.findViewById(R.id.btn_integral_mall);
                // The activity is the listener, so a tap reaches onClick, which opens the integral
                // mall.
                activity.mallButton.setOnClickListener(activity);
                return headerView;
            } else {
                return super.createHeaderView();
            }
        }
    }

    @Override
    public void onRewardSuccess() {
        // After 3000 ms it dismisses the dialog and refreshes the list, doing nothing if the
        // activity is no longer alive.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isActivityAlive(MakeMoneyTaskListActivity.this)) {
                    return;
                }
                progressDialog.dismiss();
                refreshLayout.setRefreshing(true);
                presenter.refresh();
            }
        }, 3000);
    }

    @Override
    public void onRewardFailed() {
        // Dismisses without the alive check that the other dialog methods use.
        progressDialog.dismiss();
    }
}
