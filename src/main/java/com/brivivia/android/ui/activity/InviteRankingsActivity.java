/*
 * Invite-rankings list with a button to show or hide the user's own name and a top-right sort
 * popup. The presenter calls showRankPosition and onRankNameSet to update the name button; tapping
 * the button sends the opposite visibility value to the presenter. The sort popup is built once on
 * first use. Picking an option sets the presenter's rank type, hands it the adapter's current
 * list, and redraws the list.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.android.ui.adapter.InviteRankingsListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

import app.price.SdkUtils;

import app.ui.AppHelper;

import app.presenter.InviteRankPresenter;

import adapter.SortOptionAdapter;

/**
 * 用户邀请排行页面
 */
public class InviteRankingsActivity extends BaseListActivity<InviteRankPresenter, InviteRankInfo>
        implements InviteRankPresenter.InviteRankView, View.OnClickListener {

    @BindView(R.id.btn_show_name)
    public Button mBtnShowName;
    @BindView(R.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R.id.tv_get_go_coin)
    public TextView mTvGetGoCoin;

    // 右上角排序按钮弹窗
    public ListPopupWindow sortPopup;
    public SortOptionAdapter sortMenuAdapter;
    // 名字展示状态 1：展示
    public int rankType = 0;
    public InviteRankingsListAdapter rankListAdapter;

    @Override
    public void showRankPosition(int rankType) {
        // Presenter callbacks can arrive after finish(); touching views then is skipped.
        if (isFinishing()) {
            return;
        }
        this.rankType = rankType;
        // 显示按钮
        mBtnShowName.setVisibility(View.VISIBLE);
        updateShowNameButton();
    }

    @Override
    public void onRankNameSet() {
        if (isFinishing()) {
            return;
        }
        // Redraws the label from the current rankType, replacing the "requesting" text set in
        // onClick.
        updateShowNameButton();
    }

    public final void updateShowNameButton() {
        if (rankType == 1) {
            mBtnShowName.setText("低调隐藏名字");
        } else {
            mBtnShowName.setText("高调展示名字");
        }
    }

    @Override
    public void onItemClick(int position, InviteRankInfo item) {

    }

    @Override
    public void logout() {
        // A logged-out session closes this screen.
        finish();
    }

    /**
     * 显示排序选项
     *
     * @param menuList 菜单列表
     * @param itemView 用于位置定位的view
     */
    public final void showSortMenu(List<String> menuList, View itemView, AdapterView.OnItemClickListener itemClickListener) {
        // The popup, adapter and listener are created only on the first call; later calls reuse
        // them and ignore the newly passed menuList and listener.
        if (sortPopup == null) {
            sortPopup = new ListPopupWindow(this);
            sortPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.app_bg_popup_menu));
            // 设置对话框宽
            sortPopup.setWidth(AppHelper.dpToPx(157));
            sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置适配器
            sortMenuAdapter = new SortOptionAdapter(InviteRankingsActivity.this, menuList);
            sortPopup.setAdapter(sortMenuAdapter);
            sortPopup.setOnItemClickListener(itemClickListener);
            // 对话框是否模态
            sortPopup.setModal(true);
            // 设置参照
            sortPopup.setAnchorView(itemView);
            sortPopup.setVerticalOffset(AppHelper.dpToPx(3));
            sortPopup.setHorizontalOffset(AppHelper.dpToPx(10));
        }
        // Avoids calling show again on a popup that is already visible.
        if (!sortPopup.isShowing()) {
            sortPopup.show();
        }
    }

    @OnClick({R.id.btn_show_name, R.id.iv_title_right})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // 切换名字展示
            case R.id.btn_show_name:
                // Example: rankType 1 (shown) requests 2; 0 or 2 requests 1. The button shows a
                // "requesting" label until the presenter calls back.
                int targetType = rankType == 1 ? 2 : 1;
                presenter.requestRank(targetType);
                mBtnShowName.setText("正在请求服务器...");
                break;
            // 右上角排序按钮
            case R.id.iv_title_right:
                // 展示排序选项
                showSortOptions();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        setTitle2("邀请排行榜");

        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.drawable.app_ic_invite_rank);

        mTvGetGoCoin.setText("获得" + SdkUtils.replaceAppName(getString(R.string.ppx_go_coin)));
    }

    /**
     * 显示排序选择菜单
     */
    public final void showSortOptions() {
        List<String> menuList = new ArrayList<>();
        menuList.add("按" + SdkUtils.replaceAppName(getString(R.string.ppx_go_coin)) + "从大到小排序");
        menuList.add("按人数从大到小排序");
        showSortMenu(menuList, mIvTitleRight, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (sortPopup != null) {
                    sortPopup.dismiss();
                }
                // Marks the picked option so the menu highlights it the next time it opens.
                sortMenuAdapter.setSelectedPosition(position);
                sortMenuAdapter.notifyDataSetChanged();
                // Option 0 (sort by coins) maps to type 0 and option 1 (sort by invite count) maps
                // to type 1.
                presenter.setRankType(position == 0 ? 0 : 1);
                // 获金币
                if (position == 0) {
                    // The adapter's live data list is passed to the presenter, and the redraw
                    // below makes any change the presenter applies to that list visible.
                    presenter.saveRankList(rankListAdapter.getDataList());
                }
                // 邀请人数
                else {
                    presenter.publishRankList(rankListAdapter.getDataList());
                }

                rankListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_invite_rankings;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<InviteRankInfo, ?> createAdapter() {
        // Kept in a field so the sort menu can reach the adapter's data list later.
        rankListAdapter = new InviteRankingsListAdapter();
        return rankListAdapter;
    }

    @Override
    public InviteRankPresenter createPresenter() {
        return new InviteRankPresenter(this);
    }
}
