/*
 * Shows a feature's guide page. The title, picture and button text come from the extras, and Glide
 * loads the picture. The button follows the feature's jump and then closes the page.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.bumptech.glide.Glide;

import app.popup.SdkNavigator;
import mvp.BasePresenter;

/**
 * A feature's guide in the game: a picture and a button that follows the feature's jump (extras
 * key_title, key_image_url, key_btn_text, key_jump_info).
 */
public class ModuleGuideActivity extends BaseTitleActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_module_guide_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2(getIntent().getStringExtra("key_title"));
        ImageView image = findViewById(R.id.iv_module_guide);
        Glide.with(this).load(getIntent().getStringExtra("key_image_url")).into(image);
        Button button = findViewById(R.id.btn_module_guide);
        String text = getIntent().getStringExtra("key_btn_text");
        final JumpInfo jumpInfo = getIntent().getParcelableExtra("key_jump_info");
        // The button needs both a label and a jump. For example, with a label but no
        // key_jump_info, the button is hidden while the title and picture still show.
        if (TextUtils.isEmpty(text) || jumpInfo == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            // Finishing after the jump takes the guide off the back stack, so going back does not
            // return to it.
            SdkNavigator.handleJump(jumpInfo);
            finish();
        });
    }
}
