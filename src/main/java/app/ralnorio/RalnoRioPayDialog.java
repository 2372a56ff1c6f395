/*
 * Shows a bottom-anchored, full-width payment sheet that lists items, shows card info for them and
 * lets the user pick WeChat or Alipay before starting payment. PayAvailability decides the default
 * method and which rows are enabled. selectedPayView records the chosen row, which onPayClick
 * turns into a pay type. The dialog listens on the event bus to refresh the card info, registering
 * in the constructor and unregistering in onStop.
 */
package app.ralnorio;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivivia.android.databinding.AppDialogRalnoRioPayBinding;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.quwan.android.R;

import ralnorio.RalnoRioHelper;
import pay.PayAvailability;
import pay.PayLauncher;

import java.util.List;

import util.EventBus;
import toast.ToastUtils;

public class RalnoRioPayDialog extends Dialog implements EventBus.BusListener {


    public Activity activity;
    public List<RalnoRioItemInfo> items;
    public boolean autoSelect;

    public AppDialogRalnoRioPayBinding binding;



    /**
     * Passed to bindCardInfo, together with items and autoSelect, each time the card info is
     * drawn.
     */
    public long itemId;

    /**
     * Touching outside cancels the dialog; initViews runs only after the binding is inflated and
     * set as content, because it reads the binding's views.
     */
    public RalnoRioPayDialog(@NonNull Activity context, List<RalnoRioItemInfo> items, long itemId, boolean autoSelect) {
        super(context, R.style.RalnoRioPayDialogLoading);
        this.activity = context;
        this.items = items;
        this.itemId=itemId;
        this.autoSelect=autoSelect;
        setCanceledOnTouchOutside(true);
        binding = AppDialogRalnoRioPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        localLayoutParams.width = metrics.widthPixels;
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        localLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(localLayoutParams);
        initViews();
        EventBus.register(this, "BUS_CHANGE_SUPER_CARD_ITEM");
    }

    public final void initViews() {
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        binding.layoutPayMethod.layoutAlipay.setOnClickListener(v -> onAlipayClick(v));
        binding.layoutPayMethod.layoutWechat.setOnClickListener(v -> onWechatClick(v));
        binding.btnPay.setOnClickListener(v -> onPayClick(v));

        RalnoRioHelper.bindCardInfo(binding.layoutCardInfo,items,itemId,autoSelect);

        // WeChat is preferred as the default. With neither method enabled, no row is selected and
        // selectedPayView stays null, so paying shows the no-method toast.
        if (PayAvailability.isWechatEnabled()) {
            selectPayMethod(binding.layoutPayMethod.layoutWechat);
        } else if (PayAvailability.isAlipayEnabled()) {
            selectPayMethod(binding.layoutPayMethod.layoutAlipay);
        } else {
            selectPayMethod(null);
        }
        binding.rvRalnoRio.setNeedSendBus(true);
        binding.rvRalnoRio.setDatas(items);
        // Posted so the scroll runs on a later main-thread pass, after setDatas.
        binding.rvRalnoRio.post(() -> scrollToSelectedItem());
    }

    /**
     * A disabled method only shows a toast and keeps the current selection; otherwise the row is
     * selected and both check images are swapped by hand.
     */
    private void onAlipayClick(View view) {
        if (!PayAvailability.isAlipayEnabled()) {
            ToastUtils.show("支付宝支付暂未开通，请使用微信支付");
            return;
        }
        selectPayMethod(binding.layoutPayMethod.layoutAlipay);
        binding.layoutPayMethod.ivAlipaySelect.setImageResource(R.drawable.app_ic_super_card_pay_select);
        binding.layoutPayMethod.ivWechatSelect.setImageResource(R.drawable.app_ic_super_card_pay_unselect);
    }

    private void onWechatClick(View view) {
        if (!PayAvailability.isWechatEnabled()) {
            ToastUtils.show("微信支付暂未开通，请使用支付宝支付");
            return;
        }
        selectPayMethod(binding.layoutPayMethod.layoutWechat);
        binding.layoutPayMethod.ivAlipaySelect.setImageResource(R.drawable.app_ic_super_card_pay_unselect);
        binding.layoutPayMethod.ivWechatSelect.setImageResource(R.drawable.app_ic_super_card_pay_select);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Each guard stops with a toast: no selected item, a price of zero or less, or no selected pay
     * method. Any exception is printed and swallowed, leaving the dialog open.
     */
    private void onPayClick(View view) {
        try {
            RalnoRioItemInfo selectItemInfo = binding.rvRalnoRio.getSelectItemInfo();
            if (selectItemInfo == null) {
                ToastUtils.show("数据异常，请退出该界面重进");
                return;
            }

            int realPrice = selectItemInfo.getRealPrice();
            if (realPrice <= 0) {
                ToastUtils.show("数据异常，请退出该界面重进");
                return;
            }
            if (selectedPayView == null) {
                ToastUtils.show("暂无可用的支付方式");
                return;
            }
            // The type stays 32 unless the WeChat row is the selected view; since a null selection
            // already returned, 32 means the Alipay row.
            int payType = 32;
            if (selectedPayView == binding.layoutPayMethod.layoutWechat) {
                payType = 33;
            }

            PayInfo payInfo = new PayInfo();
            // amount takes realPrice as is, while money multiplies it by 100: a realPrice of 6
            // gives amount 6 and money 600.
            payInfo.setAmount(realPrice);
            payInfo.setProductId(String.valueOf(selectItemInfo.getId()));
            // The order (201) is created from the money in fen and the goods id.
            payInfo.setMoney(realPrice * 100);
            payInfo.setGoodsId(String.valueOf(selectItemInfo.getId()));
            PayLauncher.startPay(activity, payType, 20, payInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动到选中的item
     */
    private void scrollToSelectedItem() {
        // Scrolls to the first item flagged as selected; with no flagged item or an empty list,
        // the list stays where it is.
        if (items == null || items.size() <= 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            RalnoRioItemInfo itemInfo = items.get(i);
            if (itemInfo != null && itemInfo.isSelected()) {
                binding.rvRalnoRio.smoothScrollToPosition(i);
                break;
            }
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregister(this);
    }

    /**
     * Set only by refreshPayMethod for a supported, selected row and never cleared, so it keeps
     * the last such row.
     */
    public View selectedPayView;

    /**
     * Redraws both rows; a row is marked selected only if it is the given view and its method is
     * enabled.
     */
    public final void selectPayMethod(LinearLayout selectedView) {
        refreshPayMethod(binding.layoutPayMethod.layoutWechat, PayAvailability.isWechatEnabled(), selectedView == binding.layoutPayMethod.layoutWechat);
        refreshPayMethod(binding.layoutPayMethod.layoutAlipay, PayAvailability.isAlipayEnabled(), selectedView == binding.layoutPayMethod.layoutAlipay);
    }

    /**
     * Finds child views by the tags icon, name, check, tips and tag. Icon, name and check must
     * exist, while tips and tag may be missing. The tips text comes from the Alipay tips config
     * and shows on any row that has a tips view.
     */
    public final void refreshPayMethod(LinearLayout itemView, boolean isSupport, boolean isSelected) {
        if (itemView != null) {
            ImageView imgIcon = (ImageView) itemView.findViewWithTag("icon");
            TextView tvName = (TextView) itemView.findViewWithTag("name");
            ImageView imgCheck = (ImageView) itemView.findViewWithTag("check");
            TextView tvTips = (TextView) itemView.findViewWithTag("tips");
            TextView tvTag = (TextView) itemView.findViewWithTag("tag");

            if (tvTips != null && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips())) {
                tvTips.setVisibility(View.VISIBLE);
                if (tvTag != null) {
                    tvTag.setVisibility(View.VISIBLE);
                }
                tvTips.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTips());
            }

            if (isSupport) {
                // The icon depends only on which row this is; the name colour and check state
                // follow isSupport and isSelected.
                imgIcon.setImageResource(itemView == binding.layoutPayMethod.layoutAlipay ? com.brivivia.sdk.R.drawable.ppx_img_pay_alipay : com.brivivia.sdk.R.drawable.ppx_img_pay_weixin);
                tvName.setTextColor(activity.getResources().getColor(com.brivivia.sdk.R.color.ppx_text_title));
                imgCheck.setSelected(isSelected);
                if (isSelected) {
                    selectedPayView = itemView;
                }
            } else {
                imgIcon.setImageResource(itemView == binding.layoutPayMethod.layoutAlipay ? com.brivivia.sdk.R.drawable.ppx_img_pay_alipay_unenable : com.brivivia.sdk.R.drawable.ppx_img_pay_weixin_unenable);
                tvName.setTextColor(activity.getResources().getColor(com.brivivia.sdk.R.color.ppx_view_disable));
                imgCheck.setSelected(false);
            }
        }
    }

    @Override
    public void onBusEvent(String busCode, Object... params) {
        // Only the item-change code is handled. The card info is rebound from the same items,
        // itemId and autoSelect, and any exception is printed.
        if ("BUS_CHANGE_SUPER_CARD_ITEM".equals(busCode)) {
            try {
                RalnoRioHelper.bindCardInfo(binding.layoutCardInfo,items,itemId,autoSelect);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
