package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import java.util.List;

/**
 * The newbie app gifts, three to a row. While selecting is allowed (the gift is not claimed yet)
 * a tap selects one gift, or unselects it when tapped again, and the OnSelectChangeCallback is
 * told the selected gift (null for none).
 */
public class NewbieWelfareGridAppListView extends ItemCollectionView<AppGiftInfo, TextCellHolder> {

    /** Told the selected gift, or null when none is. */
    public interface OnSelectChangeCallback {
        void onSelectChanged(AppGiftInfo selectedGift);
    }

    private boolean canSelect;
    private int selectedPosition = -1;
    private OnSelectChangeCallback selectChangeCallback;

    public NewbieWelfareGridAppListView(Context context) {
        super(context);
    }

    public NewbieWelfareGridAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setOnSelectChangeCallback(OnSelectChangeCallback callback) {
        this.selectChangeCallback = callback;
    }

    /**
     * The id of the selected gift to exchange. The gift entity carries no id yet, so this is
     * null, which the page treats as nothing selected.
     */
    public String getSelectGiftId() {
        return null;
    }

    @Override
    public void setDatas(List<AppGiftInfo> datas) {
        selectedPosition = -1;
        super.setDatas(datas);
    }

    @Override
    public BaseRecyclerAdapter<AppGiftInfo, TextCellHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppGiftInfo, TextCellHolder>() {
            @Override
            public TextCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TextCellHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(TextCellHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.textView.setSelected(position == selectedPosition);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public void onItemClick(int position, AppGiftInfo gift) {
        if (!canSelect) {
            return;
        }
        selectedPosition = selectedPosition == position ? -1 : position;
        notifyDataChanged();
        if (selectChangeCallback != null) {
            selectChangeCallback.onSelectChanged(selectedPosition == -1 ? null : gift);
        }
    }
}
