/*
 * Binds the views of a treasure-draw result dialog. The constructor looks up each required view by
 * id in the source view and assigns it to the dialog's fields, then sends clicks on the close
 * label to the dialog's onClick. unbind undoes this by nulling the fields and removing the
 * listener. It can succeed only once per binding, because the first call clears the stored target.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class TreasureResultDialog_ViewBinding implements Unbinder {
    public TreasureResultDialog target;

    /**
     * Kept here so unbind can still detach the close listener after it has nulled the dialog's
     * mTvClose field.
     */
    public View viewTvClose;

    @UiThread
    public TreasureResultDialog_ViewBinding(final TreasureResultDialog target, View source) {
        this.target = target;

        View view;
        target.mIvDrawIcon = Utils.findRequiredViewAsType(source, R.id.iv_draw_icon, "field 'mIvDrawIcon'", ImageView.class);
        target.mTvDrawResult = Utils.findRequiredViewAsType(source, R.id.tv_draw_result, "field 'mTvDrawResult'", TextView.class);
        target.mTvDrawResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_draw_result_desc, "field 'mTvDrawResultDesc'", TextView.class);
        target.mIvWinnerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_winner_avatar, "field 'mIvWinnerAvatar'", ImageView.class);
        target.mTvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'mTvProductId'", TextView.class);
        target.mTvWinner = Utils.findRequiredViewAsType(source, R.id.tv_winner, "field 'mTvWinner'", TextView.class);
        target.mTvWinningNumbers = Utils.findRequiredViewAsType(source, R.id.tv_winning_numbers, "field 'mTvWinningNumbers'", TextView.class);
        // The close view is fetched once as a plain View and then cast to TextView, so the same
        // instance fills mTvClose and carries the listener. A missing id or a wrong type fails
        // here, and the quoted field and method names appear in the message.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
        target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
        viewTvClose = view;
        // The debouncing listener filters rapid repeat clicks before it forwards one to the
        // dialog's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TreasureResultDialog target = this.target;
        // A second unbind call finds target already null and throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDrawIcon = null;
        target.mTvDrawResult = null;
        target.mTvDrawResultDesc = null;
        target.mIvWinnerAvatar = null;
        target.mTvProductId = null;
        target.mTvWinner = null;
        target.mTvWinningNumbers = null;
        target.mTvClose = null;

        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
    }
}
