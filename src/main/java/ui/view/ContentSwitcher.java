package ui.view;

import android.view.View;

/**
 * 内容页状态切换
 */
public interface ContentSwitcher {

    /**
     * 替换内容
     */
    void replace(View view);

    /**
     * 恢复内容
     */
    void restore();
}
