/*
 * Shows another view in the original view's place within its parent, and can put the original
 * back. The first replace calls initParent, which records the original's layout params, its
 * parent, and its index in that parent. When the original has no parent, the root's content
 * container is used instead. Later calls reuse these values: replace removes whatever sits at that
 * index and inserts the new view with the original's layout params, and restore is simply replace
 * with the original.
 */
package ui.view;

import android.view.View;
import android.view.ViewGroup;

public class ViewReplacer implements ContentSwitcher {
    /**
     * 原始View
     */
    public View originalView;
    /**
     * 当前已显示的View
     */
    public View currentView;

    /**
     * 父视图
     */
    public ViewGroup parentGroup;
    /**
     * 原始View的布局参数
     */
    public ViewGroup.LayoutParams layoutParams;
    /**
     * 原始View位于父控件子View的索引
     */
    public int childIndex;

    /**
     * @param originalView 原始View。
     */
    public ViewReplacer(View originalView) {
        this.originalView = originalView;
    }

    /**
     * 替换当前视图
     */
    @Override
    public void replace(View view) {
        if (parentGroup == null) {
            initParent();
        }
        currentView = view;
        // Passing the view that already sits at that index does nothing, so repeated calls with
        // the same view do not remove and re-add it.
        if (parentGroup.getChildAt(childIndex) != view) {
            // 从原父控件移除
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeView(view);
            }

            // 添加到新的跟View
            parentGroup.removeViewAt(childIndex);
            parentGroup.addView(view, childIndex, layoutParams);
            // The minimum height is taken from the parent's measured height, which is 0 before the
            // parent's first layout pass.
            view.setMinimumHeight(parentGroup.getMeasuredHeight());
        }
    }

    public final void initParent() {
        layoutParams = originalView.getLayoutParams();
        if (originalView.getParent() != null) {
            parentGroup = (ViewGroup) originalView.getParent();
        } else {
            // A detached original falls back to the root view's android.R.id.content container.
            parentGroup = originalView.getRootView().findViewById(android.R.id.content);
        }
        if (parentGroup != null) {
            // 遍历找到原始View的索引
            int childCount = parentGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (originalView == parentGroup.getChildAt(i)) {
                    childIndex = i;
                    break;
                }
            }
        }
        currentView = originalView;
    }

    /**
     * 恢复显示原始View
     */
    @Override
    public void restore() {
        replace(originalView);
    }
}
