package dialog;

import android.app.Activity;

import app.price.ActivityUtils;
import app.ui.dialog.TipDialog;
import toast.ToastUtils;

/** Inviting friends to a group: the group's name and number, which "复制群号" copies to send on. */
public class GroupInviteDialog {

    public static void show(Activity activity, String groupId, String groupName) {
        TipDialog dialog = new TipDialog(activity, "群聊：" + groupName + "\n群号：" + groupId);
        dialog.setTitle("邀请好友");
        dialog.setNegativeText("关闭");
        dialog.setPositiveButton("复制群号", v -> {
            ActivityUtils.copyToClipboard(groupId);
            ToastUtils.show("复制成功");
        });
        dialog.show();
    }
}
