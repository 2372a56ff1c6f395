/*
 * Shows one goods item as a full-width dialog at the bottom of the screen. The constructor sets
 * the layout, sizes the window from the activity's display and binds the views. A caller passes
 * the item and its list position to setData and then calls show. show fills the icon, title, cost,
 * description, tips, exchange button and voucher block from the item. The exchange button works
 * only when the item status is 1: it passes position and item to the listener, logs an event and
 * dismisses. refreshTimer and formatCountdown turn a number of seconds into a day-plus-clock
 * countdown.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.sdk.R;

import stats.Analytics;
import image.ImageOptions;

public class IntegralGoodsDialog extends Dialog implements View.OnClickListener {
    public ImageView iconView;
    public ImageView deleteButton;
    public IntegralExchangeListener listener;
    public TextView titleView;
    public TextView integralView;
    public TextView introView;
    public TextView tipsView;
    public TextView exchangeButton;
    public Activity activity;
    public IntegralGoodsInfo goods;
    /**
     * Kept only to be passed back to the listener on exchange.
     */
    public int position;
    public TextView timerView;
    public TextView voucherNumView;
    public TextView voucherDescView;
    public ConstraintLayout voucherLayout;
    public long remainMillis;
    public LinearLayout timerLayout;

    public IntegralGoodsDialog(Activity activity, IntegralExchangeListener listener) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.activity = activity;
        this.listener = listener;
        setCanceledOnTouchOutside(true);
        setContentView(com.quwan.android.R.layout.app_dialog_integral_goods_detail);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        // Width comes from the activity's default display, so the dialog spans the full display
        // width.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        initViews();
    }

    /**
     * Negative input is clamped to 0. Example: 93784 gives day 1, hour 7384/3600 = 2, minute
     * 184/60 = 3 and second 4, so the result is 1 followed by the day character, then 02:03:04.
     */
    public final String formatCountdown(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long day = seconds / (60 * 60 * 24);
        long hour = (seconds % (60 * 60 * 24)) / (60 * 60);
        long minute = (seconds % (60 * 60)) / 60;
        long second = seconds % 60;

        return day + "天" + " " + padZero(hour) + ":" + padZero(minute) + ":" + padZero(second);
    }

    /**
     * Adds one leading zero below 10, so 7 becomes 07 and 12 stays 12; formatCountdown clamps its
     * input, so the values it passes are never negative.
     */
    public final String padZero(long value) {
        return (value < 10 ? "0" : "") + value;
    }

    public final void initViews() {
        iconView = findViewById(R.id.iv_icon);
        deleteButton = findViewById(com.quwan.android.R.id.iv_delete);
        titleView = findViewById(R.id.tv_title);
        integralView = findViewById(com.quwan.android.R.id.tv_integrals);
        introView = findViewById(com.quwan.android.R.id.tv_intro);
        tipsView = findViewById(R.id.tv_tips);
        exchangeButton = findViewById(com.quwan.android.R.id.tv_exchange);
        deleteButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        timerView = findViewById(com.quwan.android.R.id.tv_dialog_timer);
        timerLayout = findViewById(com.quwan.android.R.id.layout_timer);
        voucherNumView = findViewById(com.quwan.android.R.id.tv_voucher_num);
        voucherDescView = findViewById(com.quwan.android.R.id.tv_voucher_desc);
        voucherLayout = findViewById(com.quwan.android.R.id.layout_voucher);
    }

    public void setTimerVisible(boolean isReward) {
        // INVISIBLE keeps the timer's space in the layout, so the rest of the dialog does not
        // shift.
        timerLayout.setVisibility(isReward ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only stores the values; the views change the next time show runs.
     */
    public void setData(int position, IntegralGoodsInfo item, long remainMillis) {
        this.position = position;
        this.goods = item;
        this.remainMillis = remainMillis;
    }

    /**
     * Formats goods.getEndTime() with formatCountdown, which reads it as a count of seconds; does
     * nothing before setData.
     */
    public void refreshTimer() {
        if (goods != null) {
            timerView.setText(formatCountdown(goods.getEndTime()));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.quwan.android.R.id.iv_delete) {
            dismiss();

        } else if (view.getId() == com.quwan.android.R.id.tv_exchange) {
            // Checks the same status that show uses to enable the button, so a tap on a disabled
            // item does nothing.
            if (goods != null && goods.getStatus() == 1) {
                if (null != listener) {
                    listener.onExchange(position, goods);
                }
                // The goods id is sent as a string parameter of the event.
                Analytics.logEvent("ACTION_CLICK_INTEGRAL_MALL_BTN_EXCHANGE_NOW", "" + goods.getId());
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        // The base show runs first and the views are filled after it, so each call to show
        // reflects the latest setData.
        super.show();
        if (goods != null) {
            com.bumptech.glide.Glide.with(iconView.getContext())
                    .load(goods.getImgurl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(com.quwan.android.R.drawable.app_img_default_icon)
                    .into(iconView);
            titleView.setText(goods.getTitle());
            // Type 5 gets one unit label and every other type gets the other.
            String unit = goods.getType() == 5 ? "福利币" : "积分";
            integralView.setText(goods.getCost() + unit);
            introView.setText(Html.fromHtml(goods.getDescList()));
            tipsView.setText(goods.getRemark());

            // Any status other than 1 disables the button and shows the status text from the item.
            if (goods.getStatus() != 1) {
                exchangeButton.setBackgroundResource(R.drawable.ppx_bg_radius22_disable);
                exchangeButton.setEnabled(false);
                exchangeButton.setText(goods.getStatusTxt());
            } else {
                exchangeButton.setText("立即兑换");
                exchangeButton.setBackgroundResource(R.drawable.ppx_bg_radius22_orange);
                exchangeButton.setEnabled(true);
            }

            voucherNumView = findViewById(com.quwan.android.R.id.tv_voucher_num);
            voucherDescView = findViewById(com.quwan.android.R.id.tv_voucher_desc);
            voucherLayout = findViewById(com.quwan.android.R.id.layout_voucher);
            // For type 2 the voucher block shows the money amount and a minimum-spend line; a
            // limit of 100 gives 满100可用.
            if (goods.getType() == 2) {
                voucherLayout.setVisibility(View.VISIBLE);
                voucherDescView.setVisibility(View.VISIBLE);
                voucherNumView.setText(goods.getMoney());
                voucherDescView.setText("满" + goods.getLimitMoney() + "可用");
            } else {
                voucherLayout.setVisibility(View.GONE);
                voucherDescView.setVisibility(View.GONE);
            }
        }
    }

    public interface IntegralExchangeListener {
        void onExchange(int position, IntegralGoodsInfo goods);
    }
}
