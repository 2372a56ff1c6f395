package com.brivivia.android.ui2.individuation;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.individuation.adapter.IndividuationHeadFrameAdapter;
import com.brivivia.android.ui2.individuation.adapter.IndividuationUserTitleAdapter;
import com.brivivia.android.ui2.individuation.bean.IndividuationItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import account.UserSession;
import app.popup.TaskRunner;
import app.request.RequestBuilder;
import app.util2.ActivityNavigator;
import event.IndividuationEvent;
import net.ApiResult;
import paging.PageResult;
import util.EventBus;

/**
 * The personalisation screen: the user's head frames and titles, each put on or taken off from its
 * row. The lists come by cmd 13604 (chosen): type (1 titles, 2 head frames) → a page of
 * IndividuationItemInfo with the user's status of each (2 in use); the rows send the change
 * (IndividuationRequest) and tell this screen (IndividuationEvent), which shows the one in use.
 */
public class IndividuationActivity extends BaseTitleActivity implements EventBus.BusListener {

    public IndividuationHeadFrameAdapter headFrameAdapter;
    public IndividuationUserTitleAdapter userTitleAdapter;

    /** True when a user is signed in; otherwise opens the sign-in screen and returns false. */
    public static boolean checkCanUse() {
        if (!UserSession.isLogin()) {
            ActivityNavigator.openLogin();
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_individuation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("个性装扮");
        headFrameAdapter = new IndividuationHeadFrameAdapter();
        userTitleAdapter = new IndividuationUserTitleAdapter();
        show(findViewById(R.id.rv_head_frame), headFrameAdapter);
        show(findViewById(R.id.rv_user_title), userTitleAdapter);
        EventBus.register(this, IndividuationEvent.BUS_HEAD_FRAME_USE_CHANGED);
        EventBus.register(this, IndividuationEvent.BUS_USER_TITLE_USE_CHANGED);
        load(IndividuationItemInfo.TYPE_CMD_HEAD_FRAME_REQUEST, headFrameAdapter);
        load(IndividuationItemInfo.TYPE_CMD_USER_TITLE_REQUEST, userTitleAdapter);
    }

    private void show(RecyclerView list, BaseRecyclerAdapter<IndividuationItemInfo, ?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    /** Loads the items of the type in the background into the list. */
    private void load(int type, BaseRecyclerAdapter<IndividuationItemInfo, ?> adapter) {
        TaskRunner.postTask(() -> {
            ApiResult result = new RequestBuilder(13604, IndividuationItemInfo.class).page(13604, 1, 50, "")
                    .param("type", type).execute();
            PageResult<IndividuationItemInfo> page = result.isSuccess() ? result.getData() : null;
            if (page != null && page.getList() != null) {
                runOnUiThread(() -> adapter.setDatas(page.getList()));
            }
        });
    }

    /** An item put on (the others of its list taken off) or taken off: (inUse, item). */
    @Override
    public void onBusEvent(String action, Object... args) {
        BaseRecyclerAdapter<IndividuationItemInfo, ?> adapter = IndividuationEvent.BUS_HEAD_FRAME_USE_CHANGED.equals(action)
                ? headFrameAdapter : userTitleAdapter;
        boolean inUse = (Boolean) args[0];
        IndividuationItemInfo changed = (IndividuationItemInfo) args[1];
        for (IndividuationItemInfo item : adapter.getItems()) {
            if (item.getId() == changed.getId()) {
                item.setIsUse(inUse ? 2 : 1);
            } else if (inUse) {
                item.setIsUse(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }
}
