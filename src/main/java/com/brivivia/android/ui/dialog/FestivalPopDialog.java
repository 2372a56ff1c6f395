/*
 * Shows a ready-made image on a transparent window with a close button. A tap on the image
 * dismisses the dialog and then hands the popup's jump data to ActivityNavigator. The static
 * showing flag is set by show and cleared by the dismiss listener, and show also stores the
 * current time in AppPreferences.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.FestivalPopInfo;

import app.util2.ActivityNavigator;
import app.util2.AppPreferences;

/**
 * The holiday popup on the home page: its picture follows its jump, and showing it stores the
 * day so it comes once a day.
 */
public class FestivalPopDialog extends Dialog {

    /** True while one is on screen. */
    public static boolean showing;

    public final Drawable image;
    public final FestivalPopInfo info;

    public FestivalPopDialog(Activity activity, Drawable image, FestivalPopInfo info) {
        super(activity);
        this.image = image;
        this.info = info;
        // Runs on every dismiss, whether from the close button, the image tap or a cancel.
        setOnDismissListener(d -> showing = false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_festival_image);
        // Clears the window's default background so only the image and its close button are seen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = findViewById(R.id.iv_festival_image);
        imageView.setImageDrawable(image);
        imageView.setOnClickListener(v -> {
            // The dialog is closed before the jump is handled.
            dismiss();
            ActivityNavigator.handleJump(info.getJumpData());
        });
        findViewById(R.id.iv_festival_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        // Set only after super.show() returns; the stored time is in milliseconds and is rewritten
        // on each show.
        showing = true;
        AppPreferences.getInstance().setFestivalDialogTime(System.currentTimeMillis());
    }
}
