/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment (IM UI kit): a
 * plain fragment showing a title bar, a frame "layout_shortcut_bar" for the app's shortcut bar, and
 * the (empty) chat view.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

/** Base of the chat fragments. */
public abstract class TUIBaseChatFragment extends Fragment {
    public View baseView;
    public TitleBarLayout titleBar;
    public ChatView chatView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(inflater.getContext());
        FrameLayout shortcutBar = new FrameLayout(inflater.getContext());
        shortcutBar.setId(getResources().getIdentifier("layout_shortcut_bar", "id", inflater.getContext().getPackageName()));
        chatView = new ChatView(inflater.getContext());
        root.addView(titleBar);
        root.addView(shortcutBar);
        root.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        baseView = root;
        return baseView;
    }

    /** Shows the chat's name; the back arrow closes the page. */
    public void initView() {
        ChatInfo chatInfo = getChatInfo();
        if (chatInfo != null) {
            titleBar.setTitle(chatInfo.getChatName());
        }
        titleBar.setOnLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    public abstract ChatInfo getChatInfo();

    /** The presenter driving the chat. */
    public abstract Object getPresenter();
}
