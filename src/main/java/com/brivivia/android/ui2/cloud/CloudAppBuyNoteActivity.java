/*
 * Shows the purchase note passed by the buy page as HTML text under a title bar, with no presenter
 * behind it.
 */
package com.brivivia.android.ui2.cloud;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.databinding.AppCloudBuyNoteBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import mvp.BasePresenter;

public class CloudAppBuyNoteActivity extends BaseTitleActivity {
    public AppCloudBuyNoteBinding binding;
    public String noteText;

    @Override
    public View createContentView() {
        binding = AppCloudBuyNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // A missing extra leaves noteText null.
        noteText = getIntent().getStringExtra("INTENT_KEY_BUY_NOTE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("");

        // A null or empty note leaves the text view as the layout defines it.
        if (!TextUtils.isEmpty(noteText)) {
            binding.descText.setText(Html.fromHtml(noteText));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this page has no presenter.
        return null;
    }

}
