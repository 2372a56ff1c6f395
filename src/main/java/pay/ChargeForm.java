package pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.api.PayInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import api.remote.CommandRequest;
import app.popup.TaskRunner;
import app.price.AppResources;
import app.price.SdkUtils;
import toast.ToastUtils;

/**
 * The form of the two charge pages (the app's ChargeActivity and the in-game ChargeSideActivity,
 * layout app_activity_charge): the user's BTGO coin balance, the amounts to charge, the pay method
 * and 立即充值, which pays the chosen amount through {@link PayLauncher} (platform 2 (chosen):
 * BTGO coins; money in fen, amount the coins). The page hands its pay result to
 * {@link #onPayResult}; 充值记录 runs the page's opener of the records.
 * <p>
 * The amounts come by cmd 210 (chosen; the server's number is not in the code): the session's
 * user → {coin (balance), list: [{money (yuan), coin}]}.
 */
public class ChargeForm {

    public final Activity activity;
    public final TextView balanceText;
    public final RadioGroup amountGroup;
    public final RadioGroup payTypeGroup;

    public ChargeForm(Activity activity, Runnable openHistory) {
        this.activity = activity;
        balanceText = activity.findViewById(R.id.tv_balance);
        amountGroup = activity.findViewById(R.id.rg_amount);
        payTypeGroup = activity.findViewById(R.id.rg_pay_type);
        // A method not open can't be chosen; the first open one is chosen.
        RadioButton alipay = activity.findViewById(R.id.rb_alipay);
        RadioButton wechat = activity.findViewById(R.id.rb_wechat);
        alipay.setEnabled(PayAvailability.isAlipayEnabled());
        wechat.setEnabled(PayAvailability.isWechatEnabled());
        if (alipay.isEnabled() || wechat.isEnabled()) {
            payTypeGroup.check(alipay.isEnabled() ? R.id.rb_alipay : R.id.rb_wechat);
        }
        activity.findViewById(R.id.btn_charge).setOnClickListener(v -> charge());
        activity.findViewById(R.id.tv_charge_history).setOnClickListener(v -> openHistory.run());
        load();
    }

    public final void load() {
        CommandRequest.sendInBackground(210, null, new TaskRunner.ResultCallback<CommandRequest>() {
            @Override
            public void onResult(CommandRequest result) {
                if (!result.isSuccess()) {
                    ToastUtils.show(result.getMessage());
                    return;
                }
                try {
                    show(new JSONObject(result.getData()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** One choice per amount ("6元（60BTGO币）"), the first chosen; the row's tag is {money, coin}. */
    public final void show(JSONObject data) throws Exception {
        String coinName = SdkUtils.getBrandedString(AppResources.StringIds.gold_coin_name);
        balanceText.setText(coinName + "余额：" + data.optString("coin", "0"));
        amountGroup.removeAllViews();
        JSONArray list = data.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            JSONObject option = list.getJSONObject(i);
            RadioButton button = new RadioButton(activity);
            button.setId(View.generateViewId());
            button.setText(option.getInt("money") + "元（" + option.getInt("coin") + coinName + "）");
            button.setTag(new int[]{option.getInt("money"), option.getInt("coin")});
            amountGroup.addView(button);
            if (i == 0) {
                amountGroup.check(button.getId());
            }
        }
    }

    public final void charge() {
        View amount = amountGroup.findViewById(amountGroup.getCheckedRadioButtonId());
        if (amount == null) {
            ToastUtils.show("请选择充值金额");
            return;
        }
        if (payTypeGroup.getCheckedRadioButtonId() == View.NO_ID) {
            ToastUtils.show("暂无可用的支付方式");
            return;
        }
        int[] option = (int[]) amount.getTag();
        PayInfo payInfo = new PayInfo();
        payInfo.setMoney(option[0] * 100);
        payInfo.setAmount(option[1]);
        int payType = payTypeGroup.getCheckedRadioButtonId() == R.id.rb_wechat ? 33 : 32;
        PayLauncher.startPay(activity, payType, 2, payInfo);
    }

    /** The page's pay result: paid reloads the balance; a failure shows its message; a cancel says so. */
    public void onPayResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PayLauncher.REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        int result = data.getIntExtra("pay_result", -1);
        if (result == 1) {
            ToastUtils.show("充值成功");
            load();
        } else if (result == 2) {
            ToastUtils.show(data.getStringExtra("pay_msg"));
        } else if (result == 3) {
            ToastUtils.show("已取消支付");
        }
    }
}
