/*
 * A full-width dialog anchored to the bottom of the screen that shows a tip rendered from HTML and
 * offers cancel and confirm buttons. The constructor sets the layout and window size. onCreate
 * binds the views through ButterKnife, whose generated binding sends both button clicks to
 * onViewClicked, and then renders the tip. Confirm opens one of two record pages, chosen by type,
 * and then closes the dialog.
 */
package com.brivivia.android.ui2.trade;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.util2.ActivityNavigator;

/**
 * 描述：支付失败弹窗
 */
public class TradePayFailedDialog extends Dialog {

    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    public int type;
    public String tips;
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;

    /**
     * The type picks where confirm leads. A value other than TYPE_FIRST or TYPE_SECOND makes
     * confirm only dismiss the dialog.
     */
    public TradePayFailedDialog(Activity context, String tips,int type) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.tips = tips;
        this.type = type;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_trade_pay_failed);
        // The width is read from the host activity's display metrics so the dialog spans the full
        // screen width. The height wraps the content, and the window sits at the bottom.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before showTips, because mTvTips is assigned only by the binding.
        ButterKnife.bind(this);
        showTips();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // For example, a type of 2 opens the purchase-record page and then falls through
                // to dismiss.
                if (type == TYPE_FIRST){
                    ActivityNavigator.openTradeHistory();
                }else if (type == TYPE_SECOND){
                    ActivityNavigator.openOverbalanceBuyRecord();
                }

                dismiss();
                break;
            default:
                break;
        }
    }

    public final void showTips(){
        // The tip string is parsed as HTML, so any markup in it is shown formatted rather than as
        // literal tags.
        mTvTips.setText(Html.fromHtml(tips));
    }
}
