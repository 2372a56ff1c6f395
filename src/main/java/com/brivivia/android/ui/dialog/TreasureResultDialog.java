/*
 * Shows a drawn round's outcome from one SeizeTreasureBaseInfo. The constructor sets the layout,
 * and onCreate binds the views through ButterKnife, decides win or loss and fills the texts and
 * images. The info is fixed at construction, so another round needs another dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

/**
 * The result of a drawn treasure the user joined: whether one of the user's codes won, the
 * winning code and the winner (from the record, see MyTreasureRecordFragment).
 */
public class TreasureResultDialog extends Dialog {

    public ImageView mIvDrawIcon;
    public TextView mTvDrawResult;
    public TextView mTvDrawResultDesc;
    public ImageView mIvWinnerAvatar;
    public TextView mTvProductId;
    public TextView mTvWinner;
    public TextView mTvWinningNumbers;
    public TextView mTvClose;

    public final SeizeTreasureBaseInfo info;

    public TreasureResultDialog(Activity context, SeizeTreasureBaseInfo info) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.info = info;
        // The content view is set before onCreate, so that ButterKnife.bind there finds the
        // layout's views.
        setContentView(R.layout.app_dialog_treasure_result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        boolean won = false;
        // The user wins if any bought code, written as a decimal string, equals the winning code.
        // For example, codes 1000003 and 1000007 against "1000007" match on the second. Null buy
        // codes count as not won.
        for (int code : info.getBuyCodes() == null ? new int[0] : info.getBuyCodes()) {
            won |= String.valueOf(code).equals(info.getWinningCode());
        }
        mTvDrawResult.setText(won ? "恭喜您中奖了" : "很遗憾，未中奖");
        mTvDrawResultDesc.setText(info.getProductName());
        mTvProductId.setText("第" + info.getOpenIssue() + "期");
        mTvWinningNumbers.setText(info.getWinningCode());
        // Without a winner user, the name and avatar views keep what the layout gives them.
        if (info.getUser() != null) {
            mTvWinner.setText(info.getUser().getUserName());
            Glide.with(getContext()).load(info.getUser().getUserHeadUrl()).into(mIvWinnerAvatar);
        }
        Glide.with(getContext()).load(info.getProductIcon()).into(mIvDrawIcon);
    }

    public void onClick() {
        dismiss();
    }
}
