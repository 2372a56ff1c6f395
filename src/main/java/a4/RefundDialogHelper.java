package a4;

import android.app.Activity;

import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorrySingleGameConfigInfo;

import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;

/**
 * The "apply for refund" dialog of the play-without-worry page. The refund request itself is not
 * known to the app, so the dialog shows the refundable amount and leads to customer service, as
 * the page's own no-match notice does.
 */
public class RefundDialogHelper {

    public static void showApplyRefundDialog(Activity activity, PlayWithoutWorrySingleGameConfigInfo configInfo, String packageName) {
        TipDialog dialog = new TipDialog(activity, "可退还金额：" + configInfo.getRefundAmount() + "，如需退还请联系客服");
        dialog.setTitle("申请退还");
        dialog.setNegativeText("取消");
        dialog.setPositiveButton("联系客服", v -> ActivityNavigator.openServiceChat());
        dialog.show();
    }
}
