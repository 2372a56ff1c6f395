/*
 * Shows search-history strings as clickable tag TextViews in a FlowLayout, followed by one
 * ImageView icon that collapses the layout. setTags rebuilds every child. Each layout pass
 * compares the height with 60dp to decide whether the layout is collapsed, toggles the icon, and
 * tells the OnShowStateListener whether every tag is visible. A tag click reports its text, and an
 * icon click calls collapseLayout, which pins the height at 48dp. expandLayout returns the height
 * to wrap_content.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.FlowLayout;

import java.util.List;

// 搜索页面的搜索历史标签布局
public class TagInfosAppSearchHistoryFlowLayout extends FlowLayout implements View.OnClickListener {

    /**
     * Set by getRetractView during each rebuild and reset to null when there are no tags, so every
     * use null-checks it.
     */
    public ImageView retractView = null; // 折叠图标视图
    public OnTagClickListener tagClickListener = null;
    public OnShowStateListener showStateListener = null;
    public List<String> tags;

    public TagInfosAppSearchHistoryFlowLayout(Context context) {
        super(context);
        initLayoutListener();
    }

    public TagInfosAppSearchHistoryFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutListener();
    }

    public TagInfosAppSearchHistoryFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutListener();
    }

    // dp转px
    public int dpToPx(final float dps) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 40dp at density 2.0 gives
        // 80.5, which becomes 80.
        return (int) (dps * this.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public final void initLayoutListener() {
        // 监听布局变化
        this.addOnLayoutChangeListener(this::handleLayoutChange);
    }

    private void handleLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 判断折叠图标是否需要显示
        ImageView retract = retractView;
        // Uses the height just laid out, so the state always reflects the latest pass.
        boolean isCollapsed = isCollapsed();
        if (retract != null) {
            // The icon shows when the layout is 60dp or taller and is hidden when shorter;
            // INVISIBLE keeps its space in the flow.
            if (!isCollapsed) {
                // 不处于折叠状态，显示折叠图标
                retract.setVisibility(VISIBLE);
            } else {
                // 处于折叠状态， 隐藏折叠图标
                retract.setVisibility(INVISIBLE);
            }
        }

        // 通知外部是否全部显示
        OnShowStateListener listener = this.showStateListener;
        if (listener != null) {
            // When collapsed, isShowAll is true only if no tag lies below 40dp. When expanded, it
            // is always true.
            if (isCollapsed) {
                listener.onShowStateChanged(!hasOverflowTags());
            } else {
                listener.onShowStateChanged(true);
            }
        }
    }

    // This method will help you to know whether there are tags which overflow the layout of the TagsLayout.
    public boolean hasOverflowTags() {

        for (int idx = 0, size = getChildCount(); idx < size; ++idx) {
            View tagView = getChildAt(idx);
            // Only TextViews count, so the collapse icon is ignored. A tag whose top lies more
            // than 40dp down is treated as outside the visible row.
            if (tagView instanceof TextView && tagView.getY() > dpToPx(40)) {
                return true;
            }
        }

        return false;
    }

    public boolean isCollapsed() {
        // The 48dp height set by collapseLayout is below this 60dp threshold, so a collapsed
        // layout reads as collapsed on the next pass.
        return this.getHeight() < dpToPx(60.0f);
    }

    public void collapseLayout() {
        // 隐藏折叠图标
        ImageView retract = this.retractView;
        if (retract != null) {
            retract.setVisibility(INVISIBLE);
        }

        // 布局大小缩小为一行
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // 38 + 10 = 48dp, e.g. 96px at density 2.0. getLayoutParams must be non-null, so the view
        // must already sit in a parent.
        params.height = dpToPx(38f + 10);

        // Applying the params requests a new layout, and that pass runs handleLayoutChange to
        // update the icon and the listener.
        this.setLayoutParams(params);

    }

    public void expandLayout() {
        // 显示折叠图标
        ImageView retract = this.retractView;
        if (retract != null) {
            retract.setVisibility(VISIBLE);
        }

        // 布局大小设置为自适应
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;

        this.setLayoutParams(params);

    }

    private ImageView getRetractView() {
        // A new icon is made on each rebuild and stored in retractView, so the field points to the
        // icon currently in the layout.
        ImageView retract = new ImageView(getContext());
        retract.setScaleType(ImageView.ScaleType.CENTER);
        retract.setImageResource(R.drawable.app_ic_app_search_history_less);
        retract.setBackgroundResource(R.drawable.app_bg_app_search_history_tabs);

        int width = dpToPx(35f);
        // 35x33dp, with a 12dp top margin that matches the top margin of the tags.
        int height = dpToPx(33);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.topMargin = dpToPx(12);
        retract.setLayoutParams(layoutParams);

        // 监听点击事件
        retract.setOnClickListener(this);

        retractView = retract;

        return retract;
    }

    /**
     * Each tag gets 8dp padding, one line ellipsized at the end, 14sp text and 12dp right and top
     * margins. Its clicks go to this layout's onClick.
     */
    public final TextView createTagView(String tag) {
        TextView tagView = new TextView(getContext());
        // top+bottom
        int yAxialMargin = dpToPx(8f);
        // left+right
        int xAxialMargin = dpToPx(8f);
        // 设置内边距
        tagView.setPadding(xAxialMargin, yAxialMargin, xAxialMargin, yAxialMargin);
        // 设置文字颜色
        tagView.setTextColor(Color.parseColor("#de000000"));
        // 设置背景
        tagView.setBackgroundResource(R.drawable.app_bg_app_search_history_tabs);
        tagView.setSingleLine();
        tagView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置外边距 -- 右侧与顶部
        layoutParams.rightMargin = dpToPx(12);
        layoutParams.topMargin = dpToPx(12);
        layoutParams.gravity = Gravity.CENTER;
        tagView.setLayoutParams(layoutParams);

        // 设置细节处理
        tagView.setIncludeFontPadding(false);
        // 字体大小 单位 -- SP
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.f);
        //设置文字
        tagView.setText(tag);
        // 监听点击事件
        tagView.setOnClickListener(this);

        return tagView;
    }

    public final void rebuildTags() {
        // This also removes the old collapse icon, which getRetractView replaces below.
        removeAllViews();
        // 遍历数据 -- 生成tagView
        if (tags != null) {
            for (int i = 0; i < this.tags.size(); i++) {
                String tag = this.tags.get(i);
                // Null or empty strings are skipped, so a list containing only those produces no
                // children.
                if (!TextUtils.isEmpty(tag)) {
                    addView(createTagView(tag));
                }
            }
        }

        // 添加折叠资源
        if (getChildCount() > 0) {
            addView(getRetractView());
        } else {
            retractView = null;
        }
        // 无标签时不可见但保留占位
        setVisibility(getChildCount() == 0 ? INVISIBLE : VISIBLE);
    }

    public void setTags(List<String> newTags) {
        // Keeps the caller's list object itself, which rebuildTags reads immediately and on any
        // later rebuild.
        this.tags = newTags;
        rebuildTags();
    }

    @Override
    public void onClick(View v) {

        // Tags are TextViews and the icon is an ImageView, which is not a TextView, so the two
        // branches never overlap. The reported text is the full tag, since ellipsizing does not
        // change getText.
        if (v instanceof TextView) {
            if (tagClickListener != null) {
                TextView textView = (TextView) v;
                tagClickListener.onTagClick(textView.getText().toString());

            }
        } else if (v instanceof ImageView) {
            collapseLayout();
        }


    }

    public void setOnShowStateListener(OnShowStateListener listener) {
        this.showStateListener = listener;
    }


    public void setOnTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    // 在内部为其他组件提供了一个接口的方式来观察指定操作的结果 -- 回调
    public interface OnShowStateListener {

        void onShowStateChanged(boolean isShowAll);
    }

    public interface OnTagClickListener {
        void onTagClick(String keyWords);
    }
}
