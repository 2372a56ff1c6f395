/*
 * Lays out the home page's top entrance items as a single-row grid of icons with titles.
 * createLayoutManager stores the GridLayoutManager in a field that setDatas later uses to set one
 * column per item, so the layout manager must exist before data arrives. Each bound item gets a
 * fixed width of one fifth of the screen, and its icon is loaded with Glide. A click logs
 * analytics, tags some jump types, hands the jump info to ActivityNavigator and then notifies an
 * optional external listener.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import app.ui.AppHelper;
import app.util2.ActivityNavigator;
import stats.StatisticsAgent;

/**
 * 首页顶部导航入口
 */
public class HomeTopEntranceView extends ItemCollectionView<TopEntranceInfo, HomeTopEntranceView.ViewHolder> {

    public static boolean sLoaded;

    /**
     * Computed once when the class loads and never changed afterwards. Integer division drops the
     * remainder, so a 1080-pixel width gives 216 and a 1082-pixel width also gives 216.
     */
    public static final int sItemWidth;

    static {
        // 屏幕宽度五等分
        sItemWidth = AppHelper.getScreenSize()[0] / 5;
    }

    public GridLayoutManager gridLayoutManager;
    /**
     * Optional external callback, invoked after the built-in click handling; null means no
     * callback.
     */
    public BaseRecyclerAdapter.OnItemClickListener<TopEntranceInfo> itemClickListener;

    public HomeTopEntranceView(Context context) {
        super(context);
    }

    public HomeTopEntranceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopEntranceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int getItemWidth() {
        return sItemWidth;
    }

    @Override
    public BaseRecyclerAdapter<TopEntranceInfo, HomeTopEntranceView.ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<TopEntranceInfo, HomeTopEntranceView.ViewHolder>() {

            @Override
            public void onBindViewHolder(HomeTopEntranceView.ViewHolder vh, int position) {
                super.onBindViewHolder(vh, position);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vh.itemView.getLayoutParams();
                // The width is set on every bind and stays one fifth of the screen, whatever
                // column count setDatas chose.
                params.width = HomeTopEntranceView.getItemWidth();

                final TopEntranceInfo item = getItem(position);

                // The application context keeps the icon request independent of the hosting
                // activity's lifecycle.
                Glide.with(BaseApplication.getAppContext())
                        .load(item.getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.ppx_img_default_image)
                        .into(vh.mIvEntrance);
                vh.mTvEntrance.setText(item.getTitle());
            }

            @Override
            public HomeTopEntranceView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeTopEntranceView.ViewHolder(LayoutInflater.from(HomeTopEntranceView.this.getContext()).inflate(R.layout.app_item_top_entrance, parent, false));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        gridLayoutManager = new GridLayoutManager(getContext(), 5);
        return gridLayoutManager;
    }


    @Override
    public void onItemClick(int position, TopEntranceInfo data) {
        // A null item, or one without jump info, is ignored entirely, and the external listener is
        // not called either.
        if (data != null && data.getJumpInfo() != null) {
            HashMap<String, String> eventMaps = new HashMap<>();
            // Analytics receives the jump type as text for the entrance id, and the jump info's
            // title as the name.
            eventMaps.put("entranceID", String.valueOf(data.getJumpInfo().getType()));
            eventMaps.put("entranceName", data.getJumpInfo().getTitle());
            StatisticsAgent.onEventWithParams("NEW_ACTION_CLICK_HOME_NAVIGATE_ENTRANCE", eventMaps);
            JumpInfo jumpInfo = data.getJumpInfo();
            if (jumpInfo != null) {
                // Type 91 only logs an extra event. Types 74 and 97 get the same local ext tag
                // before the jump, so the tag travels with the JumpInfo into
                // ActivityNavigator.handleJump.
                if (jumpInfo.getType() == 91) {
                    // 老板账单
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_BOSS_BILL_HOME_MAIN");
                } else if (jumpInfo.getType() == 74) {
                    jumpInfo.setLocalExt("首页-金刚区");
                } else if (jumpInfo.getType() == 97) {
                    jumpInfo.setLocalExt("首页-金刚区");
                }
            }
            ActivityNavigator.handleJump(data.getJumpInfo());

            // 回调
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, data);
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new GridDivider(AppHelper.dpToPx(10.0F), 0);
    }

    @Override
    public void setDatas(List<TopEntranceInfo> datas) {
        if (datas != null) {
            // With four items the grid gets four columns, all in one row. An empty or null list
            // leaves the column count as it was, which is five when the layout manager is created.
            int size = datas.size();
            // 列数不能小于1
            if (size > 0) {
                gridLayoutManager.setSpanCount(size);
            }
        }
        // super.setDatas runs only after any span change, and a null list is passed through
        // unchanged.
        super.setDatas(datas);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<TopEntranceInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_entrance)
        public ImageView mIvEntrance;
        @BindView(R.id.tv_entrance)
        public TextView mTvEntrance;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills both @BindView fields through
            // HomeTopEntranceView$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
