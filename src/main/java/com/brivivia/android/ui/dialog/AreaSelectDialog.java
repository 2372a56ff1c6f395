/*
 * Bottom-anchored, full-width picker for a province and a city. onCreate fills the province picker
 * from RemoteConfig.stringList and the city picker from the list mapped to the chosen province.
 * Changing the province reloads the cities. Confirm reports the pair to the listener given through
 * setListener and then dismisses; cancel only dismisses.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.RemoteConfig;
import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

import java.util.List;

import toast.ToastUtils;

public class AreaSelectDialog extends Dialog {
  public interface AreaSelectListener {
    void onAreaSelected(String province, String city);
  }

  /**
   * Starts as the caller's value and is overwritten by picker selections; an empty value makes
   * confirm read the picker instead.
   */
  public String province;

  public String city;

  public AreaSelectListener listener;

  @BindView(R.id.app_pv_province) public PickerView mPvProvince;

  @BindView(R.id.app_pv_city) public PickerView mPvCity;

  @BindView(R.id.app_tv_confirm) public TextView mTvConfirm;

  @BindView(R.id.app_tv_cancel) public TextView mTvCancel;

  public AreaSelectDialog(Activity context, String province, String city) {
    this(context, R.style.PpxAppTheme_Dialog, province, city);
  }

  /**
   * The layout is set here so ButterKnife.bind in onCreate finds the views; the window then spans
   * the display width at the bottom.
   */
  public AreaSelectDialog(Activity context, int theme, String province, String city) {
    super(context, theme);
    setCanceledOnTouchOutside(true);
    setContentView(R.layout.app_dialog_select_area);
    this.province = province;
    this.city = city;

    WindowManager.LayoutParams lp = getWindow().getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    context.getWindowManager().getDefaultDisplay().getMetrics(dm);
    lp.width = dm.widthPixels;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.BOTTOM;
    getWindow().setAttributes(lp);
  }

  @OnClick({R.id.app_tv_cancel, R.id.app_tv_confirm})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.app_tv_cancel:
        dismiss();
        break;
      case R.id.app_tv_confirm:
        // The pickers' current items are used only when no value is stored, e.g. after a province
        // change has reset city to empty.
        if (TextUtils.isEmpty(province)) {
          province = mPvProvince.getCurrentSelected();
        }
        if (TextUtils.isEmpty(city)) {
          city = mPvCity.getCurrentSelected();
        }
        if (listener != null) {
          listener.onAreaSelected(province, city);
        }
        dismiss();
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    mPvProvince.setIsLoop(false);
    mPvCity.setIsLoop(false);
    mPvProvince.setOnSelectListener(
        new PickerView.OnSelectListener() {
          @Override
          public void onSelect(String text) {
            province = text;
            // Clearing city makes confirm take the city picker's current item unless a city is
            // picked afterwards.
            city = "";
            List<String> cityList = RemoteConfig.stringListMap.get(province);
            if (cityList != null && cityList.size() > 0) {
              mPvCity.setData(cityList);
              mPvCity.setSelected(0);

            } else {
              ToastUtils.show("加载城市列表失败");
            }
          }
        });

    mPvCity.setOnSelectListener(
        new PickerView.OnSelectListener() {
          @Override
          public void onSelect(String text) {
            city = text;
          }
        });
    mPvProvince.setData(RemoteConfig.stringList);
    // A missing or unlisted province falls back to a fixed default before its city list is looked
    // up.
    if (TextUtils.isEmpty(province) || !RemoteConfig.stringList.contains(province)) {
      province = "广东省";
    }
    mPvProvince.setSelected(province);
    mPvCity.setData(RemoteConfig.stringListMap.get(province));
    // A preset city is reselected by name; otherwise the first city is selected.
    if (!TextUtils.isEmpty(city)) {
      mPvCity.setSelected(city);
    } else {
      mPvCity.setSelected(0);
    }
  }

  public void setListener(AreaSelectListener listener) {
    this.listener = listener;
  }
}
