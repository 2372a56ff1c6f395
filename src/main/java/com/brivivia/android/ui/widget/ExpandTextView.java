package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text folded to a number of lines, with a "show all" view and a "retract" view beside it.
 * When the text needs more lines than that, the show view appears; tapping it unfolds the text
 * (state 1) and swaps in the retract view, tapping that folds it again (state 0). Each change is
 * reported to the OnExpandStateListener. A text that fits shows neither view.
 */
public class ExpandTextView extends AppCompatTextView {

    /** Told the new state: 1 unfolded, 0 folded. */
    public interface OnExpandStateListener {
        void onExpandStateChanged(int state);
    }

    private int foldLines = Integer.MAX_VALUE;
    private View showView;
    private View retractView;
    private boolean expanded;
    private OnExpandStateListener expandStateListener;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param lines       lines shown while folded
     * @param showView    tapped to unfold; may be null
     * @param retractView tapped to fold; may be null
     */
    public void setExpandViews(int lines, View showView, View retractView) {
        this.foldLines = lines;
        this.showView = showView;
        this.retractView = retractView;
        if (showView != null) {
            showView.setOnClickListener(v -> setExpanded(true));
        }
        if (retractView != null) {
            retractView.setOnClickListener(v -> setExpanded(false));
        }
        expanded = false;
        setMaxLines(lines);
    }

    public void setOnExpandStateListener(OnExpandStateListener listener) {
        this.expandStateListener = listener;
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        setMaxLines(expand ? Integer.MAX_VALUE : foldLines);
        updateToggleViews();
        if (expandStateListener != null) {
            expandStateListener.onExpandStateChanged(expand ? 1 : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateToggleViews();
    }

    /** The layout holds every line of the text even when fewer are shown. */
    private void updateToggleViews() {
        Layout layout = getLayout();
        boolean foldable = layout != null && layout.getLineCount() > foldLines;
        if (showView != null) {
            showView.setVisibility(foldable && !expanded ? VISIBLE : GONE);
        }
        if (retractView != null) {
            retractView.setVisibility(foldable && expanded ? VISIBLE : GONE);
        }
    }
}
