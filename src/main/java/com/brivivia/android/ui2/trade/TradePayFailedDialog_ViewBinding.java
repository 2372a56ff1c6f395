/*
 * Wires TradePayFailedDialog to views found under a source view. It assigns the tip text view and
 * attaches a debouncing click listener to the confirm and cancel buttons. Both listeners forward
 * to the dialog's single onViewClicked, which tells them apart by view id. unbind reverses the
 * wiring, and it may only be called once per binding.
 */
package com.brivivia.android.ui2.trade;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TradePayFailedDialog_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is also how a second unbind is detected.
     */
    public TradePayFailedDialog target;
    public View confirmButton;
    public View cancelButton;

    @UiThread
    public TradePayFailedDialog_ViewBinding(TradePayFailedDialog target, View source)
    {
        this.target = target;

        // findRequired* throws if the id is missing from the layout, using the description string
        // in its error message.
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        confirmButton = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        // The debouncing listener ignores repeat clicks that arrive before the first one is
        // handled. This keeps a double tap from opening a page twice.
        confirmButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        cancelButton = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind()
    {
        // The target is copied into a local and cleared first, so the second call to unbind
        // reaches the null check and throws.
        TradePayFailedDialog target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTips = null;
        // The listeners are removed before the references are dropped, so the buttons no longer
        // call into the dialog.
        confirmButton.setOnClickListener(null);
        confirmButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
