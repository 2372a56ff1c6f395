package com.brivivia.android.common.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When a horizontal list stops, it settles with an item's left edge at the list's left edge (the
 * item more than half in view); at the end of the list it stays as it is.
 */
public class StartSnapHelper extends LinearSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View target) {
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(lm);
        return new int[]{helper.getDecoratedStart(target) - helper.getStartAfterPadding(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof LinearLayoutManager)) {
            return super.findSnapView(lm);
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        int first = llm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || llm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
            return null;
        }
        View view = llm.findViewByPosition(first);
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(lm);
        boolean mostlyShown = helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2;
        return mostlyShown ? view : llm.findViewByPosition(first + 1);
    }
}
