package com.brivivia.android.ui2.welfare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brivivia.android.ui.widget.container.AppGameHView;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The games with a 648 gift on the welfare page, in a sideways row; a tap on a game goes to the
 * gift click listener (the gift list), not to the game.
 */
public class PageGameScrollerView extends AppGameHView {

    private View.OnClickListener giftClickListener;

    public PageGameScrollerView(Context context) {
        super(context);
    }

    public PageGameScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGiftClickListener(View.OnClickListener listener) {
        this.giftClickListener = listener;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        if (giftClickListener != null) {
            giftClickListener.onClick(this);
        }
    }
}
