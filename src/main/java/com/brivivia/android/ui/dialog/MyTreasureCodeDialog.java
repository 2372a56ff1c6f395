package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

/**
 * The codes the user bought in one treasure round (buy_code of the round's record), one after
 * another; a tap outside closes it.
 */
public class MyTreasureCodeDialog extends Dialog {

    public TextView mTvMyCode;

    public final SeizeTreasureBaseInfo info;

    public MyTreasureCodeDialog(Activity context, SeizeTreasureBaseInfo info) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.info = info;
        setContentView(R.layout.app_dialog_my_treasure_code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StringBuilder codes = new StringBuilder();
        for (int code : info.getBuyCodes() == null ? new int[0] : info.getBuyCodes()) {
            codes.append(codes.length() == 0 ? "" : "  ").append(code);
        }
        mTvMyCode.setText(codes);
    }
}
