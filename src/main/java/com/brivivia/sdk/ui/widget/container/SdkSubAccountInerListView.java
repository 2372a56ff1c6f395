package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AltAccountInfo;

import java.util.List;

/**
 * The alt accounts of one game inside a row of the SDK sub-account list: one line per account
 * with its nickname, top to bottom.
 */
public class SdkSubAccountInerListView extends LinearLayout {

    public SdkSubAccountInerListView(Context context) {
        this(context, null);
    }

    public SdkSubAccountInerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<AltAccountInfo> accounts) {
        removeAllViews();
        for (AltAccountInfo account : accounts) {
            TextView nameText = new TextView(getContext());
            nameText.setText(account.getAltnickName());
            addView(nameText);
        }
    }
}
