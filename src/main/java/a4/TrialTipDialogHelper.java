package a4;

import android.app.Activity;

import app.ui.dialog.TipDialog;
import f0.TrialRecordManager;

/**
 * The one-time tip a game's play-without-worry page shows on its first visit; showing it records
 * the package so it is not shown again.
 */
public class TrialTipDialogHelper {

    public static void showTipDialog(Activity activity, String packageName) {
        TrialRecordManager.getInstance().addRecord(packageName);
        TipDialog dialog = new TipDialog(activity, "试玩期间充值的小号，试玩结束后可申请退还；被出售/回收/删除的小号无法退还。");
        dialog.setTitle("无忧试玩");
        dialog.show();
    }
}
