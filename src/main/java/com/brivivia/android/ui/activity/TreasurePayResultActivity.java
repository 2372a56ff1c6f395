/*
 * Shows the result of a treasure purchase from a SeizeTreasureBaseInfo passed in the intent. It
 * fills text fields with the product, issue, time, count, the bought codes and the score. The two
 * buttons either open the treasure record and close this screen, or just close it. The generated
 * _ViewBinding class injects the views and click listeners.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import mvp.BasePresenter;

import app.util2.ActivityNavigator;

public class TreasurePayResultActivity extends BaseTitleActivity {

  /**
   * Intent extra key under which callers pass the SeizeTreasureBaseInfo.
   */
  public static String EXTRA_INFO_KEY = "KEY_INFO";

  public SeizeTreasureBaseInfo info;

  @BindView(R.id.bt_check_history)
  public AlphaButton mBtCheckHistory;
  @BindView(R.id.tv_date)
  public TextView mTvDate;
  @BindView(R.id.tv_integration)
  public TextView mTvIntegration;
  @BindView(R.id.bt_complete)
  public AlphaButton mBtComplete;
  @BindView(R.id.tv_product_id)
  public TextView mTvProductId;
  @BindView(R.id.tv_product_open_num)
  public TextView mTvProductOpenNum;
  @BindView(R.id.tv_buy_num)
  public TextView mTvBuyNum;
  @BindView(R.id.tv_treasure_code_nums)
  public TextView mTvTreasureCodeNums;

  @Override
  public BasePresenter createPresenter() {
    // This screen has no presenter; all of its data comes from the intent.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_treasure_pay_result;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    info = getIntent().getParcelableExtra(EXTRA_INFO_KEY);
    // Without the extra, every field keeps its layout text.
    if (info != null) {
      mTvProductId.setText(info.getProductName());
      mTvProductOpenNum.setText(String.valueOf(info.getOpenIssue()));
      mTvDate.setText(info.getBuyTime());
      mTvBuyNum.setText(String.valueOf(info.getBuyCount()));
      StringBuilder stringBuilder = new StringBuilder();
      int[] codes = info.getBuyCodes();
      // Joins the codes with "、" between them and none at the end. For example, {12, 34, 56}
      // becomes "12、34、56", and an empty array gives an empty string.
      for (int i = 0; i < codes.length; i++) {
        if (i < codes.length - 1) {
          stringBuilder.append(codes[i] + "、");
        } else {
          stringBuilder.append(codes[i]);
        }
      }
      mTvTreasureCodeNums.setText(stringBuilder.toString());
      // Appends the points suffix to the score.
      mTvIntegration.setText(info.getScore() + "积分");
    }
  }

  /**
   * The annotation lists no ids. Clicks reach this method only through the listeners that the
   * _ViewBinding class sets on bt_complete and bt_check_history.
   */
  @OnClick
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.bt_check_history:
        ActivityNavigator.openMyTreasureRecord();
        // Closes the result screen after opening the record, so going back does not return to it.
        finish();
        break;
      case R.id.bt_complete:
        finish();
        break;
      default:
    }
  }
}
