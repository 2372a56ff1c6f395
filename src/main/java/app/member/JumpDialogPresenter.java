/*
 * Shows a jump dialog built from intent extras. handleIntent does nothing unless the view is set
 * and reports itself active. It then reads the title, image URL, button text and a parcelable
 * JumpInfo and passes them to showDialog. A null intent produces a load-failure error instead.
 */
package app.member;

import android.content.Intent;

import com.brivivia.sdk.common.entity.JumpInfo;

import mvp.BasePresenter;

public class JumpDialogPresenter extends BasePresenter<JumpDialogPresenter.JumpDialogView> {

    public JumpDialogPresenter(JumpDialogView jumpDialogView) {
        super(jumpDialogView);
    }

    public final boolean isViewAttached() {
        return this.view != null && this.view.isActive();
    }

    public void handleIntent(Intent intent) {
        if (!isViewAttached()) {
            return;
        }

        if (intent != null) {
            String title = intent.getStringExtra("key_title");
            String imageUrl = intent.getStringExtra("key_image_url");
            String btnText = intent.getStringExtra("key_btn_text");
            // Extras missing from the intent come back as null and are passed to the view as they
            // are.
            JumpInfo jumpInfo = intent.getParcelableExtra("key_jump_info");

            this.view.showDialog(title, imageUrl, btnText, jumpInfo);
        } else {
            this.view.showError("界面加载失败");
        }
    }

    public interface JumpDialogView {
        boolean isActive();

        void showDialog(String title, String imageUrl, String btnText, JumpInfo jumpInfo);

        void showError(String message);
    }
}
