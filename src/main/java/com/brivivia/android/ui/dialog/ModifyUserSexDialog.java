/*
 * Shows the same bottom sheet as the avatar dialog, reusing the three-choice layout with the first
 * two buttons relabelled 男 and 女. The setters store listeners, and onCreate attaches them only
 * once, so they must be set before the first show. No button dismisses the dialog by itself, so
 * each listener decides whether to.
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
 * Picks the user's sex (男 / 女) from the bottom of the profile page; each choice's action is the
 * caller's.
 */
public class ModifyUserSexDialog extends Dialog {

    public View.OnClickListener maleListener;
    public View.OnClickListener femaleListener;
    public View.OnClickListener cancelListener;

    public ModifyUserSexDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_three_choices);
        getWindow().setGravity(Gravity.BOTTOM);
        Button male = findViewById(R.id.btn_choice_first);
        Button female = findViewById(R.id.btn_choice_second);
        male.setText("男");
        female.setText("女");
        // A null listener here leaves the matching button without an action.
        male.setOnClickListener(maleListener);
        female.setOnClickListener(femaleListener);
        findViewById(R.id.btn_choice_cancel).setOnClickListener(cancelListener);
    }

    public void setMaleListener(View.OnClickListener listener) {
        maleListener = listener;
    }

    public void setFemaleListener(View.OnClickListener listener) {
        femaleListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }
}
