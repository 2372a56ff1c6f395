/*
 * Builds a bottom-anchored three-button sheet from the shared three-choice layout and wires the
 * caller's listeners into it. The setters only store listeners in fields, and onCreate reads them
 * once. Each listener must therefore be set before the dialog is first shown, because a later set
 * does not reach the buttons.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.brivivia.android.R;

/**
 * Where a new avatar comes from: the camera or the album (PhotoPickHelper acts on the choice).
 */
public class ModifyUserPhotoDialog extends Dialog {

    public View.OnClickListener takePhotoListener;
    public View.OnClickListener pickAlbumListener;
    public View.OnClickListener cancelListener;

    public ModifyUserPhotoDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_three_choices);
        // Pinning the window to the bottom gravity makes the sheet sit at the screen's foot
        // instead of in the centre.
        getWindow().setGravity(Gravity.BOTTOM);
        Button camera = findViewById(R.id.btn_choice_first);
        Button album = findViewById(R.id.btn_choice_second);
        camera.setText("拍照");
        album.setText("从相册选择");
        camera.setOnClickListener(takePhotoListener);
        album.setOnClickListener(pickAlbumListener);
        // A listener that is still null here leaves its button with no action. Cancel has no
        // built-in dismiss either, so the caller's listener decides what happens.
        findViewById(R.id.btn_choice_cancel).setOnClickListener(cancelListener);
    }

    public void setOnTakePhotoClickListener(View.OnClickListener listener) {
        takePhotoListener = listener;
    }

    public void setOnPickAlbumClickListener(View.OnClickListener listener) {
        pickAlbumListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }
}
