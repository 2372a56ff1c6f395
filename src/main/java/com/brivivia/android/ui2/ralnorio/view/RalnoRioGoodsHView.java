/*
 * Shows a horizontal list of goods cards and marks the tapped card as the selected one. A tap goes
 * through handleItemClick, which rewrites the selected flag on every entry in the adapter's list,
 * refreshes the view and posts a bus event. Other code reads the current choice back through
 * getSelectItemInfo. The adapter field is set in createAdapter and holds the list that both
 * methods walk.
 */
package com.brivivia.android.ui2.ralnorio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.ralnorio.adapter.RalnoRioGoodsAdapter;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;

import java.util.List;

import app.ui.AppHelper;

import util.EventBus;

/**
 * 水平方向的超级卡商品列表
 */
public class RalnoRioGoodsHView extends ItemCollectionView<RalnoRioItemInfo, RalnoRioGoodsAdapter.ViewHolder> {
    /**
     * Set by createAdapter. handleItemClick reads it without a null check, so it must be set
     * before any tap arrives.
     */
    public RalnoRioGoodsAdapter adapter;
    public boolean needSendBus = false;

    public RalnoRioGoodsHView(Context context) {
        super(context);
    }

    public RalnoRioGoodsHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RalnoRioGoodsHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<RalnoRioItemInfo, RalnoRioGoodsAdapter.ViewHolder> createAdapter() {
        adapter = new RalnoRioGoodsAdapter();
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lets this horizontal list prefetch its first five items when it is nested inside another
        // RecyclerView and scrolls into view.
        layoutManager.setInitialPrefetchItemCount(5);
        return layoutManager;
    }

    @Override
    public void handleItemClick(int position, RalnoRioItemInfo item) {
        if (item == null) {
            return;
        }
        // Entries are matched by id. The tapped entry is selected and every other non-null entry
        // is cleared, and several entries sharing the tapped id would all end up selected.
        List<RalnoRioItemInfo> list = adapter.getDataList();
        boolean selected = false;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                RalnoRioItemInfo info = list.get(i);
                if (info != null) {
                    if (info.getId() == item.getId()) {
                        info.setSelected(true);
                        selected = true;
                    } else {
                        info.setSelected(false);
                    }
                }
            }
            //没有选中要默认选中第一个
            if (!selected) {
                // For example, if the tapped item's id is no longer in the list, nothing matches
                // and entry 0 becomes the selection.
                RalnoRioItemInfo info = list.get(0);
                info.setSelected(true);
            }
        }

        notifyDataChanged();

        // The flags are updated before this post, so a listener that calls getSelectItemInfo gets
        // the new choice.
        EventBus.post("BUS_CHANGE_SUPER_CARD_ITEM");
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The divider is drawn in a transparent colour, so it shows only as 12dp of space between
        // cards.
        return new LinearDivider(0, AppHelper.dpToPx(12), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Nullable
    public RalnoRioItemInfo getSelectItemInfo() {
        try {
            if (adapter != null) {
                List<RalnoRioItemInfo> list = adapter.getDataList();
                if (list != null && list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        RalnoRioItemInfo info = list.get(i);
                        if (info != null && info.isSelected()) {
                            return info;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setNeedSendBus(boolean needSendBus) {
        this.needSendBus = needSendBus;
    }

}
