/*
 * Stacks one section per class, top to bottom: each has a plain name label over its own
 * AppGameHView row, which a tap on a game opens.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.common.entity.ClassAppListInfo;

import java.util.List;

/**
 * The home class sections, top to bottom: each class's name over a sideways row of its games.
 */
public class HomeClassAppListView extends LinearLayout {

    public HomeClassAppListView(Context context) {
        this(context, null);
    }

    public HomeClassAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<ClassAppListInfo> classes) {
        // The old sections are cleared first, so each call replaces the list instead of adding to
        // it.
        removeAllViews();
        for (ClassAppListInfo info : classes) {
            TextView nameText = new TextView(getContext());
            nameText.setText(info.getClassName());
            addView(nameText);
            // Each class gets a new row of its own, holding that class's games.
            AppGameHView gamesView = new AppGameHView(getContext());
            gamesView.setDatas(info.getAppInfos());
            addView(gamesView);
        }
    }
}
