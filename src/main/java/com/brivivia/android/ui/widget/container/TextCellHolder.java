package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppHelper;

/**
 * A list cell that is one centred text with 8dp padding, for the lists whose items are shown by
 * their name only.
 */
public class TextCellHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public TextCellHolder(Context context) {
        super(new TextView(context));
        textView = (TextView) itemView;
        textView.setGravity(Gravity.CENTER);
        int padding = AppHelper.dpToPx(8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setMinWidth(AppHelper.dpToPx(48)); // a one-character name still takes a finger
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
