package a4;

import android.app.Activity;

import com.brivivia.android.ui2.play_without_worry.PlayWithoutWorrySingleGameActivity;
import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorrySingleGameConfigInfo;

import app.ui.dialog.TipDialog;

/**
 * The "apply for refund" dialog of the play-without-worry page: it shows the refundable amount,
 * and its 申请退还 sends the request through the page's presenter (cmd 13605), after which the
 * page shows its refunded state.
 */
public class RefundDialogHelper {

    public static void showApplyRefundDialog(Activity activity, PlayWithoutWorrySingleGameConfigInfo configInfo, String packageName) {
        TipDialog dialog = new TipDialog(activity, "可退还金额：" + configInfo.getRefundAmount() + "，确定申请退还吗？");
        dialog.setTitle("申请退还");
        dialog.setNegativeText("取消");
        dialog.setPositiveButton("申请退还", v -> ((PlayWithoutWorrySingleGameActivity) activity).presenter.applyRefund());
        dialog.show();
    }
}
