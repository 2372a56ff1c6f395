/*
 * A four-column grid of game classes that the user toggles on and off. A click flips the item's
 * select flag between 0 and 1 and refreshes the list. Binding mirrors that flag into the name
 * text's selected state. getOnSelectedListJson reads the flags back from the adapter's data to
 * build a bracketed, comma-separated list of class ids.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.databinding.AppItemGameClassifyListBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import java.util.ArrayList;
import java.util.List;

public class GameClassifyListHView extends ItemCollectionView<ClassInfo, GameClassifyListHView.ClassifyViewHolder> {
    public GameClassifyListHView(Context context) {
        super(context);
    }

    public GameClassifyListHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameClassifyListHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<ClassInfo, ClassifyViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<ClassInfo, ClassifyViewHolder>() {
            @Override
            public void onBindViewHolder(ClassifyViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final ClassInfo data = getItem(position);
                holder.binding.nameText.setText(data.getClassName());
                // Selected is true only when the flag is exactly 1, so the layout can style chosen
                // classes through the view's selected state.
                holder.binding.nameText.setSelected(data.getSelect() == 1);
            }

            @Override
            public ClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ClassifyViewHolder(AppItemGameClassifyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Four columns filled row by row, with vertical scrolling.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        return manager;
    }


    @Override
    public void onItemClick(int position, ClassInfo data) {
        // Any value other than 1 becomes 1, so after one click the flag is always 0 or 1.
        data.setSelect(data.getSelect() == 1 ? 0 : 1);
        notifyDataChanged();
    }

    /**
     * Returns null when there is no adapter and an empty string when nothing is selected.
     * Otherwise it lists the ids in data order; for example, classes 3 and 7 selected give
     * "[3,7]".
     */
    public String getOnSelectedListJson() {
        if (adapter == null) {
            return null;
        }
        List<ClassInfo> selectedList = new ArrayList<>();
        List<ClassInfo> baseList = adapter.getDatas();
        StringBuilder path = new StringBuilder();
        for (ClassInfo classInfo : baseList) {
            if (classInfo.getSelect() == 1) {
                selectedList.add(classInfo);
            }
        }

        if (selectedList.size() > 0) {
            path.append("[");
            for (int i = 0; i < selectedList.size(); i++) {
                path.append(selectedList.get(i).getClassId());
                // No comma after the last id.
                if (i != selectedList.size() - 1) {
                    path.append(",");
                }
            }
            path.append("]");
        }

        return path.toString();
    }


    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public AppItemGameClassifyListBinding binding;

        public ClassifyViewHolder(@NonNull AppItemGameClassifyListBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }
    }
}
