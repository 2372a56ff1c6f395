/*
 * Binds bank rows by name and marks the row whose bank name equals the name given to
 * setSelectedName.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.BankInfo;

/** Banks to withdraw to; the one chosen before is marked. */
public class CashAccountTypeAdapter extends TextRowAdapter<BankInfo> {

    /**
     * Null until set, so no row is marked at first.
     */
    private String selectedName;

    public void setSelectedName(String selectedName) {
        // Nothing is redrawn here; rows show the new mark only when they are next bound.
        this.selectedName = selectedName;
    }

    @Override
    public void bindRow(Holder holder, BankInfo item, int position) {
        holder.set(holder.title, item.getBankName());
        // A row that does not match gets null in the extra slot, so no mark shows there.
        holder.set(holder.extra, TextUtils.equals(selectedName, item.getBankName()) ? "✓" : null);
    }
}
