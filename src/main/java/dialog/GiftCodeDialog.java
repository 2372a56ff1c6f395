/*
 * Builds a tip dialog showing the code, with the usage text below it after a blank line when
 * given. It is titled with the app's name, or with a generic success title when no app is known.
 */
package dialog;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;

import app.price.ActivityUtils;
import app.ui.dialog.TipDialog;
import toast.ToastUtils;

/**
 * A claimed gift's code with how to use it; "复制" copies the code.
 */
public class GiftCodeDialog extends TipDialog {

    public GiftCodeDialog(Context context, AppInfo appInfo, String code) {
        this(context, appInfo, code, null);
    }

    public GiftCodeDialog(Context context, AppInfo appInfo, String code, String usage) {
        super(context, TextUtils.isEmpty(usage) ? "礼包码：" + code : "礼包码：" + code + "\n\n" + usage);
        setTitle(appInfo == null ? "领取成功" : appInfo.getAppName());
        setNegativeText("关闭");
        setPositiveButton("复制", v -> {
            // Copies only the code, not the shown message.
            ActivityUtils.copyToClipboard(code);
            ToastUtils.show("已复制");
        });
    }
}
