/*
 * Shows a paged list of treasure-draw items under a header with a description, a rule link and a
 * my-treasure entry, and fades in a white title bar as the list scrolls. ListCallback builds the
 * header, hands its views to the activity, and then calls initTitleBar2, which needs those views.
 * onDataLoaded copies "desc" and "rule_url" from the page's raw JSON into the header text and the
 * static ruleUrl. Tapping an item or the my-treasure entry first passes the same login,
 * bound-phone and identity check. Only then does it navigate.
 */
package com.brivivia.android.ui.activity;

import app.popup.SdkNavigator;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.SeizeTreasureEntranceListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import account.UserSession;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import stats.StatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppHelper;

import toast.ToastUtils;

import request.AppListRequest;
import listing.BaseEmptyView;

import paging.PageResult;

public class SeizeTreasureEntranceActivity extends BaseListActivity<AppListRequest<SeizeTreasureBaseInfo>, SeizeTreasureBaseInfo> implements View.OnClickListener{

    @BindView(R.id.view_status)
    public View mViewStatus;

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    public SeizeTreasureEntranceListAdapter listAdapter;

    /**
     * Set in initTitleBar2; it becomes the height of the status placeholder and the top padding of
     * the header buttons, so the header clears the status bar.
     */
    public int statusBarHeight;

    /**
     * This and the three view fields below are assigned only by ListCallback.createHeaderView and
     * stay null until the header has been built; onDataLoaded writes to descView and so depends on
     * that header.
     */
    public LinearLayout buttonsLayout;

    /**
     * Static, so the last loaded rule link is shared by every instance; while it is null or empty,
     * the rule button only shows a retry toast.
     */
    public static String ruleUrl;

    public TextView descView;

    public AlphaLinearLaoyut ruleLayout, myTreasureLayout;

    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        listAdapter = new SeizeTreasureEntranceListAdapter();
        return listAdapter;
    }

    @Override
    public AppListRequest<SeizeTreasureBaseInfo> createPresenter() {
        // The item class lets the request turn each list entry into a SeizeTreasureBaseInfo.
        return new AppListRequest<>(this, SeizeTreasureBaseInfo.class, 11117, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_seize_treasure;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLightStatusBar(true, this);
        setTitle2("积分夺宝");
    }

    /**
     * Runs from createHeaderView, after buttonsLayout has been assigned; it clears the backgrounds
     * so the list shows through under the title bar.
     */
    public final void initTitleBar2(){
        contentContainer.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));

        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;
        buttonsLayout.setPadding(0, statusBarHeight, 0, 0);

        refreshLayout.setBackgroundResource(android.R.color.transparent);
        // mutate gives this title bar its own copy of the colour drawable, so the alpha changes in
        // setTitleAlpha do not fade other users of the same resource.
        Drawable drawable = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(drawable);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the top, or when no item can be measured and getScrollOffset returns 0, the
                // bar is fully transparent.
                if (getScrollOffset() <= 0) {
                    setTitleAlpha(0);
                } else {
                    // The offset goes in as it is: setTitleAlpha divides it by the pixel value of 73
                    // and caps it at 1 (opaque after 73dp, as on the task centre).
                    setTitleAlpha(getScrollOffset());
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts transparent before any scroll event arrives.
        setTitleAlpha(0);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo item) {
        // The checks run in a fixed order: login, then a bound phone number, then identity
        // registration equal to 1. The first one that fails opens its screen, shows a toast and
        // stops.
        if (!UserSession.isLogin()) {
            ActivityNavigator.openLogin();
            showToast("请先登录");
            return;
        }
        //先绑定手机号
        if (TextUtils.isEmpty(UserSession.getUserInfo().getBindPhoneNum())) {
            ActivityNavigator.openBindPhone();
            ToastUtils.show("请先绑定手机号");
            return;
        }
        if (UserSession.getUserInfo().getIsIdentityReg() != 1){
            ActivityNavigator.openIdentityCollectNew();
            ToastUtils.show("请先实名认证");
            return;//没有实名认证，跳转到身份证采集页面
        }
        // A null item is ignored. Otherwise the detail screen opens with the item's product id and
        // open issue.
        if (item != null){
            ActivityNavigator.openSeizeTreasureDetail(item.getProductId(), item.getOpenIssue(), false);
        }
    }

    @Override
    public void onDataLoaded(PageResult<SeizeTreasureBaseInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // With no raw JSON the header text and ruleUrl keep their old values. optString yields an
        // empty string for a missing key, so a page without "rule_url" empties ruleUrl. A parse
        // failure is only printed.
        String jsonData = result.getJsonData();
        if (!TextUtils.isEmpty(jsonData)){
            try {
                JSONObject json = new JSONObject(jsonData);
                String desc = json.optString("desc");
                String rule_url = json.optString("rule_url");
                descView.setText(desc);
                ruleUrl = rule_url;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // Created once and reused, so repeated calls return the same header factory.
        if (listCallback == null){
            listCallback = new ListCallback(this);
        }
        return listCallback;
    }

    public final void setTitleAlpha(float alpha) {
        // Worked example at a density of 2: 73dp is 146px, so an offset of 73 gives ratio 0.5 and
        // alpha 127, and an offset of 300 is capped at ratio 1 and alpha 255.
        float ratio = Math.min(1, alpha / AppHelper.dpToPx(73F));
        int curAlpha = (int) (ratio * 255);
        curAlpha = Math.min(255, curAlpha);
        Drawable drawable = mLayoutTitle.getBackground();
        if (drawable != null){
            drawable.setAlpha(curAlpha);
        }
        // The back icon is tinted white until the bar is 0.3 opaque: its dark shape reads from there on.
        if (ratio < 0.3f) {
            ImageViewCompat.setImageTintList(leftIcon, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(leftIcon, null);
        }
        // The title text fades on the same 0 to 1 ratio as the background.
        titleView.setAlpha(ratio);
    }

    // Approximates the scrolled distance from the first visible item's position and height.
    public int getScrollOffset() {
        // The cast requires the list to use a LinearLayoutManager. The estimate assumes every
        // earlier item is as tall as the first visible one: position 2, height 100 and top -30
        // give 230.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager == null)
            return 0;

        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);

        if (firstVisibleChildView == null)
            return 0;

        int itemHeight = firstVisibleChildView.getHeight();
        return (position) * itemHeight - firstVisibleChildView.getTop();
    }

    /**
     * Holds the activity only through a SoftReference so the callback does not keep it alive; if
     * the reference is cleared, the base class's default header and empty views are used.
     */
    public static class ListCallback extends BaseEmptyView<SeizeTreasureBaseInfo> {
        public final SoftReference<SeizeTreasureEntranceActivity> activityRef;

        public ListCallback(SeizeTreasureEntranceActivity activity) {
            super(activity.recyclerView, activity.listener);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            SeizeTreasureEntranceActivity activity = activityRef.get();
            if (activity == null)
                return super.createHeaderView();

            // Inflated against the RecyclerView without attaching, so the root gets layout params
            // suited to that parent.
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_seize_treasure_entrance, activity.recyclerView, false);
            activity.buttonsLayout = headerView.findViewById(R.id.view_buttons);
            activity.descView = headerView.findViewById(R.id.tv_desc);
            activity.ruleLayout = headerView.findViewById(R.id.layout_rule);
            activity.myTreasureLayout = headerView.findViewById(R.id.layout_my_treasure);
            // The activity is the click listener for both entries; its onClick tells them apart by
            // id.
            activity.ruleLayout.setOnClickListener(activity);
            activity.myTreasureLayout.setOnClickListener(activity);

            activity.initTitleBar2();

            return headerView;
        }

        @Override
        public View createEmptyView() {
            SeizeTreasureEntranceActivity activity = activityRef.get();
            if (activity == null)
                return super.createEmptyView();
            // Uses a plain empty layout when the list has no items.
            return LayoutInflater.from(activity).inflate(R.layout.app_view_load_empty, activity.recyclerView, false);
        }
    }

    public ListCallback listCallback;
    @Override
    public void onClick(View v) {
        // Ids other than the two header entries fall through and do nothing.
        switch (v.getId()){
            case R.id.layout_rule:
                if (TextUtils.isEmpty(ruleUrl)) {
                    ToastUtils.show("稍后重试");
                } else {
                    SdkNavigator.openWebUrl(ruleUrl, "夺宝规则");
                }
                break;
            case R.id.layout_my_treasure:
                // Same three-step gate as onItemClick before the treasure record opens.
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                //先绑定手机号
                if (TextUtils.isEmpty(UserSession.getUserInfo().getBindPhoneNum())) {
                    ActivityNavigator.openBindPhone();
                    ToastUtils.show("请先绑定手机号");
                    return;
                }
                if (UserSession.getUserInfo().getIsIdentityReg() != 1){
                    ActivityNavigator.openIdentityCollectNew();
                    ToastUtils.show("请先实名认证");
                    return;//没有实名认证，跳转到身份证采集页面
                }
                ActivityNavigator.openMyTreasureRecord();
                break;
        }
    }

    @Override
    public void reportEntranceDuration() {
        super.reportEntranceDuration();
        // Reports the time spent here, from the inherited duration field, under the navigation
        // entrance id "75".
        HashMap<String, String> map = new HashMap<>();
        map.put("entranceID", "75");
        map.put("entranceName", "积分夺宝");
        map.put("duration", String.valueOf(duration));
        StatisticsAgent.reportEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }
}
