/*
 * Bottom sheet listing payment accounts. The constructor stores the bank list and the selected
 * name, sets the layout and sizes the window to the full display width. onCreate then binds the
 * views and builds the list. Tapping an item passes its BankInfo to the listener and dismisses;
 * the cancel text only dismisses.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.AppHelper;
import com.brivivia.android.R;
import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.android.ui.adapter.CashAccountTypeAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

// 银行卡选择弹窗
public class BankChooseDialog extends Dialog {

  public interface BankSelectListener {
    void onBankSelected(BankInfo item);
  }

  public BankSelectListener listener;

  /**
   * The name handed to the adapter through setSelectedName.
   */
  public String selected;

  @BindView(R.id.tv_title) public TextView mTvTitle;

  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;

  public CashAccountTypeAdapter adapter;

  public List<BankInfo> bankList;

  /**
   * setContentView runs here so the views exist when onCreate binds them.
   */
  public BankChooseDialog(
      Activity context, List<BankInfo> bankList, String selected, BankSelectListener listener) {
    super(context, R.style.PpxAppTheme_Dialog);
    this.listener = listener;
    this.selected = selected;
    setCanceledOnTouchOutside(true);
    setContentView(R.layout.app_dialog_bank_choose);

    this.bankList = bankList;

    WindowManager.LayoutParams lp = getWindow().getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    context.getWindowManager().getDefaultDisplay().getMetrics(dm);
    lp.width = dm.widthPixels;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.BOTTOM;
    getWindow().setAttributes(lp);
  }

  // 初始化界面
  public final void initViews() {
    mTvTitle.setText("请选择收款方式");
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    adapter = new CashAccountTypeAdapter();
    adapter.setSelectedName(selected);
    adapter.setData(bankList);
    mRecyclerView.setAdapter(adapter);

    // 最多显示6个条目
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
    // Caps the list at six rows. With more than six banks the height is 6 × 50.5 dp plus 10 dp,
    // about 313 dp, so ten banks scroll inside that height; six or fewer wrap their content.
    lp.height = bankList.size() > 6 ? AppHelper.dpToPx(50.5f) * 6 + AppHelper.dpToPx(10.0f) : LinearLayout.LayoutParams.WRAP_CONTENT;

    // The listener is checked at click time, so with a null listener a tap still closes the
    // dialog.
    adapter.setOnItemClickListener(
        new BaseRecyclerAdapter.OnItemClickListener<BankInfo>() {
          @Override
          public void onItemClick(int position, BankInfo item) {
            if (listener != null) {
              listener.onBankSelected(item);
            }
            dismiss();
          }
        });
  }

  @OnClick({R.id.tv_cancel})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cancel:
        dismiss();
        break;
    }
  }

  /**
   * initViews runs after bind because it writes to the bound title and list views.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    // 初始化界面
    initViews();
  }
}
