package clouddialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Tells that a cloud device was bought (buy type 1) or renewed (other types); the page closes when it is dismissed.
 */
public class BuySuccessDialog extends AlertDialog {

    public BuySuccessDialog(Activity activity, int buyType) {
        super(activity);
        setMessage(buyType == 1 ? "购买成功" : "续费成功");
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
    }
}
