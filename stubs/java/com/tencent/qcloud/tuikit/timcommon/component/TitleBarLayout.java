/*
 * Stand-in for com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout (IM UI kit): a back
 * arrow, the title, and an optional icon on the right.
 */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title bar of a chat page. */
public class TitleBarLayout extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView title;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(android.R.drawable.ic_media_previous);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        rightIcon = new ImageView(context);
        rightIcon.setVisibility(GONE);
        addView(leftIcon);
        addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)); // the bar's height: the title is tapped too
        int icon = (int) (32 * getResources().getDisplayMetrics().density); // room for a finger, whatever the picture's size
        addView(rightIcon, new LayoutParams(icon, icon));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        title.setOnClickListener(listener);
    }
}
