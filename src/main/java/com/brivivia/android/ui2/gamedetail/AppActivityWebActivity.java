/*
 * Reads a game activity from the "activity_info" JSON extra and sets up the tvActivityOp button
 * from it. onCreate calls the parent's onCreate first, then parses the extra into activityInfo,
 * then calls initApplyButton, which reads that field. Only apply method 2 gives a clickable
 * button, and its click opens the activity's support link.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.databinding.AppActivityGameWebActivityBinding;
import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.sdk.common.entity.GameActivityInfo;

import toast.ToastUtils;
import app.util2.ActivityNavigator;
import app.price.ActivityUtils;

public class AppActivityWebActivity extends AppGameWebActivity {
    public AppActivityGameWebActivityBinding binding;
    public GameActivityInfo activityInfo;

    /**
     * activityInfo stays null when there are no extras or the extra is empty, and initApplyButton
     * then hides the button.
     */
    public AppActivityWebActivity() {
        this.activityInfo = null;
    }

    @Override
    public View createContentView() {
        // binding is read by initApplyButton, so it must be set before onCreate reaches that call.
        this.binding = AppActivityGameWebActivityBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    // Opens the activity's support link, or the service center when none is set
    private void openActivityUrl(View view) {
        // Without this guard the getKefuUrl calls below would throw, so a toast is shown instead.
        if (this.activityInfo == null) {
            ToastUtils.show("数据异常，请退出页面重新进入");
        } else if (TextUtils.isEmpty(this.activityInfo.getKefuUrl())) {
            ActivityNavigator.openServiceCenter2();
        } else if (this.activityInfo.getKefuUrl().contains("http")) {
            ActivityUtils.openUrl(this.activityInfo.getKefuUrl());
        } else {
            ActivityUtils.openUrl("https://" + this.activityInfo.getKefuUrl());
        }
    }

    private void initApplyButton() {
        // With no activity info the button is removed from the layout.
        if (this.activityInfo == null) {
            this.binding.tvActivityOp.setVisibility(View.GONE);
        } else {
            this.binding.tvActivityOp.setVisibility(View.VISIBLE);
            // Apply method 1 is shown as a disabled label, 2 is a clickable button
            if (this.activityInfo.getApplyMethodId() == 1) {
                this.binding.tvActivityOp.setText(this.activityInfo.getApplyMethodTxt());
                this.binding.tvActivityOp.setEnabled(false);
            } else if (this.activityInfo.getApplyMethodId() == 2) {
                this.binding.tvActivityOp.setText(this.activityInfo.getApplyMethodTxt());
                this.binding.tvActivityOp.setEnabled(true);
                this.binding.tvActivityOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        AppActivityWebActivity.this.openActivityUrl(view);
                    }
                });
            } else {
                // Any other apply method id, such as 0 or 3, hides the button.
                this.binding.tvActivityOp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String activityInfoJson = extras.getString("activity_info");
            if (!TextUtils.isEmpty(activityInfoJson)) {
                this.activityInfo = GameActivityInfo.fromJson(activityInfoJson);
            }
        }
        // Runs after the parse, because it depends on whether activityInfo was filled.
        initApplyButton();
    }
}
