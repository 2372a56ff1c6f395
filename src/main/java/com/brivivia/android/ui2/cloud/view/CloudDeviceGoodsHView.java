/*
 * Shows goods ids as text cells in a horizontal list and keeps one index, selectedPosition, that
 * onBindViewHolder reads to mark a cell. setDatas resets the index before handing the list on,
 * onItemClick moves it and then forwards the tap, and getSelectItemInfo reads the same index back
 * for callers.
 */
package com.brivivia.android.ui2.cloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.widget.container.TextCellHolder;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import java.util.List;

/**
 * The cloud-device goods in a sideways row, one of them selected: the first after setDatas,
 * then the one tapped. A tap is also told to the OnItemClickListener, which reprices the order.
 */
public class CloudDeviceGoodsHView extends ItemCollectionView<CloudDeviceGoodsItemInfo, TextCellHolder> {

    /**
     * Index into the adapter's items; starts at 0 and is set only by setDatas and onItemClick, so
     * it can point past the end when the list is empty.
     */
    private int selectedPosition;
    /**
     * Optional; onItemClick skips forwarding while it is null.
     */
    private BaseRecyclerAdapter.OnItemClickListener<CloudDeviceGoodsItemInfo> itemClickListener;

    public CloudDeviceGoodsHView(Context context) {
        super(context);
    }

    public CloudDeviceGoodsHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<CloudDeviceGoodsItemInfo> listener) {
        this.itemClickListener = listener;
    }

    /** The selected goods, or null when there are none. */
    public CloudDeviceGoodsItemInfo getSelectItemInfo() {
        // Bounds check against the current item count: with 3 goods and index 0 it returns the
        // first; with no goods, 0 < 0 fails and it returns null.
        return selectedPosition < adapter.getItemCount() ? adapter.getItem(selectedPosition) : null;
    }

    @Override
    public void setDatas(List<CloudDeviceGoodsItemInfo> datas) {
        // Reset before super.setDatas, so any binding that the call sets off already sees index 0
        // instead of an index from the previous list.
        selectedPosition = 0;
        super.setDatas(datas);
    }

    @Override
    public BaseRecyclerAdapter<CloudDeviceGoodsItemInfo, TextCellHolder> createAdapter() {
        return new BaseRecyclerAdapter<CloudDeviceGoodsItemInfo, TextCellHolder>() {
            @Override
            public TextCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TextCellHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(TextCellHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The cell text is the goods id in decimal, e.g. goodsId 12 shows "12".
                holder.textView.setText(String.valueOf(getItem(position).getGoodsId()));
                // Runs for every bound cell, so a reused holder loses an old highlight and only
                // the cell at selectedPosition stays selected.
                holder.textView.setSelected(position == selectedPosition);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onItemClick(int position, CloudDeviceGoodsItemInfo item) {
        // Stored before rebinding, because onBindViewHolder reads this field to move the
        // highlight.
        selectedPosition = position;
        notifyDataChanged();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }
}
