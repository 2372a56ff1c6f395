/*
 * Bottom-anchored, full-width dialog that asks the user to confirm a subscription, with a Wi-Fi
 * download option. All window setup happens in the constructor. The confirm button logs an event
 * chosen by the checkbox state, hands that state to SubscribeCallback, then dismisses. Cancel just
 * dismisses, and tapping the Wi-Fi row flips the checkbox. ButterKnife.bind wires the three clicks
 * through OrderGameDialog_ViewBinding to onClick.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogOrderGameBinding;

import app.base.PresenterDialog;
import stats.StatisticsAgent;

public class OrderGameDialog extends PresenterDialog implements View.OnClickListener {

    public Activity activity;

    public SubscribeCallback callback;

    public AppDialogOrderGameBinding binding;

    public OrderGameDialog(Activity activity, SubscribeCallback callback) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.callback = callback;
        this.activity = activity;
        // The view-binding object is inflated first because onClick later reads wifiCheckBox
        // through it.
        binding = AppDialogOrderGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This must follow setContentView so that the button views exist when the click listeners
        // are attached.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //底部显示
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            // 取消
            case R.id.btn_cancel:
                dismiss();
                break;
            // 进入预约
            case R.id.btn_enter_order:
                // Checked gives the Wi-Fi subscribe event and unchecked gives the plain subscribe
                // event.
                boolean isWifiDown = binding.wifiCheckBox.isChecked();
                if(isWifiDown){
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_RL_WIFI_SUBSCRIBE");
                }else{
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_RL_SUBSCRIBE");
                }
                // With a null callback the confirm button still logs the event and dismisses.
                if (callback != null) {
                    callback.onSubscribe(binding.wifiCheckBox.isChecked());
                }
                dismiss();
                break;
            // WiFi下载
            case R.id.rl_order_wifi_download:
                // The row and the checkbox share one state, so a row tap inverts whatever the
                // checkbox currently shows.
                binding.wifiCheckBox.setChecked(!binding.wifiCheckBox.isChecked());
                break;
        }
    }


    /**
     * 创建 OrderGameDialog 实例
     */
    public static OrderGameDialog newInstance(Activity activity, SubscribeCallback callback) {
        return new OrderGameDialog(activity, callback);
    }

    /**
     * onSubscribe receives true when the Wi-Fi download box was checked at the moment of
     * confirming.
     */
    public interface SubscribeCallback{
        void onSubscribe(boolean isWifiDownload);
    }
}
