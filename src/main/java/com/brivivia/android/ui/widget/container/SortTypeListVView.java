package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import java.util.List;

/**
 * The column of game classes beside a game list: one selected class (the first after setDatas),
 * drawn highlighted. Tapping another class selects it and tells the SortTypeAction, which
 * reloads the list for it.
 */
public class SortTypeListVView extends ItemCollectionView<ClassInfo, TextCellHolder> {

    /** Told the class the user picked. */
    public interface SortTypeAction {
        void onSortTypeSelected(ClassInfo classInfo);
    }

    private int selectedPosition;
    private SortTypeAction sortTypeAction;

    public SortTypeListVView(Context context) {
        super(context);
    }

    public SortTypeListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSortTypeAction(SortTypeAction action) {
        this.sortTypeAction = action;
    }

    @Override
    public void setDatas(List<ClassInfo> datas) {
        selectedPosition = 0;
        super.setDatas(datas);
    }

    /** Selects the class with the id, without telling the action; an unknown id is ignored. */
    public void setSelectedId(String classId) {
        List<ClassInfo> classes = adapter.getDatas();
        for (int i = 0; i < classes.size(); i++) {
            if (classId.equals(classes.get(i).getClassId())) {
                selectedPosition = i;
                notifyDataChanged();
                return;
            }
        }
    }

    @Override
    public BaseRecyclerAdapter<ClassInfo, TextCellHolder> createAdapter() {
        return new BaseRecyclerAdapter<ClassInfo, TextCellHolder>() {
            @Override
            public TextCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextCellHolder holder = new TextCellHolder(parent.getContext());
                holder.textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                holder.textView.setMinHeight(app.ui.AppHelper.dpToPx(48)); // a row of the column takes a finger
                return holder;
            }

            @Override
            public void onBindViewHolder(TextCellHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.textView.setText(getItem(position).getClassName());
                boolean selected = position == selectedPosition;
                holder.textView.setSelected(selected);
                holder.textView.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
            }
        };
    }

    @Override
    public void onItemClick(int position, ClassInfo classInfo) {
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        notifyDataChanged();
        if (sortTypeAction != null) {
            sortTypeAction.onSortTypeSelected(classInfo);
        }
    }
}
