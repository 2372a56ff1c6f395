/*
 * Holds the filter as public fields, which setFilterValues fills before the dialog is shown.
 * onCreate lays the dialog at the bottom, prefills the two price fields, and adds one button per
 * server range that copies its bounds into the fields. It also wires reset and confirm. confirm
 * reads the fields, orders the bounds, builds the label, dismisses, and reports to the listener
 * together with extra, which passes through unchanged.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;

import java.util.List;

/**
 * The account market's price filter: one of the server's price ranges or a range typed in;
 * "确定" hands the range, its text and the list's other value (sort field or class) to the
 * listener, "重置" clears the range.
 */
public class MarketFilterDialog extends Dialog {

    public interface OnFilterChangeListener {
        void onFilterChanged(int min, int max, String text, String extra);
    }

    public final List<ClassInfo> classInfos;
    public final List<PriceRangeInfo> priceRanges;
    /**
     * A maxPrice of 0 or less means no range is applied, so the fields open empty.
     */
    public int minPrice;
    public int maxPrice;
    public String text;
    public String extra;
    public OnFilterChangeListener listener;
    public EditText etMin;
    public EditText etMax;

    public MarketFilterDialog(Activity activity, List<ClassInfo> classInfos, List<PriceRangeInfo> priceRanges) {
        super(activity);
        this.classInfos = classInfos;
        this.priceRanges = priceRanges;
    }

    /** The filter now applied, shown when the dialog opens. */
    public void setFilterValues(int min, int max, String text, String extra) {
        this.minPrice = min;
        this.maxPrice = max;
        this.text = text;
        this.extra = extra;
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_market_filter_form);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etMin = findViewById(R.id.et_filter_min);
        etMax = findViewById(R.id.et_filter_max);
        if (maxPrice > 0) {
            // A negative min shows as 0: min -1 with max 500 opens as 0 and 500.
            etMin.setText(String.valueOf(Math.max(minPrice, 0)));
            etMax.setText(String.valueOf(maxPrice));
        }
        LinearLayout ranges = findViewById(R.id.layout_filter_ranges);
        if (priceRanges != null) {
            for (final PriceRangeInfo range : priceRanges) {
                Button button = new Button(getContext());
                button.setText(range.getMinPrice() + "-" + range.getMaxPrice() + "元");
                // A range button only fills the fields; nothing is applied until 确定.
                button.setOnClickListener(v -> {
                    etMin.setText(String.valueOf(range.getMinPrice()));
                    etMax.setText(String.valueOf(range.getMaxPrice()));
                });
                ranges.addView(button);
            }
        }
        findViewById(R.id.btn_filter_reset).setOnClickListener(v -> {
            // Reset clears only the fields; the listener hears of it on confirm, as 0 and 0 with
            // an empty label.
            etMin.setText("");
            etMax.setText("");
        });
        findViewById(R.id.btn_filter_confirm).setOnClickListener(v -> confirm());
    }

    public final void confirm() {
        String min = etMin.getText().toString();
        String max = etMax.getText().toString();
        // Empty text counts as 0 for either bound.
        int minValue = TextUtils.isEmpty(min) ? 0 : Integer.parseInt(min);
        int maxValue = TextUtils.isEmpty(max) ? 0 : Integer.parseInt(max);
        // Bounds typed the wrong way round are swapped, so 500 and 100 become 100 and 500. With a
        // max of 0 no swap happens, so min 300 and an empty max stay 300 and 0.
        if (maxValue > 0 && minValue > maxValue) {
            int swap = minValue;
            minValue = maxValue;
            maxValue = swap;
        }
        // A max of 0 gives an empty label even when a min was typed; 100 and 500 give "100-500元".
        String rangeText = maxValue > 0 ? minValue + "-" + maxValue + "元" : "";
        dismiss();
        if (listener != null) {
            // extra is whatever setFilterValues last gave, returned unchanged.
            listener.onFilterChanged(minValue, maxValue, rangeText, extra);
        }
    }
}
