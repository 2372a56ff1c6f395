/*
 * Fills the view fields of a download row holder from its inflated item view and clears them
 * again, following ButterKnife's Unbinder contract. The constructor resolves each id in the row
 * layout to its typed view and stores the holder as target. Unbind may run only once afterwards,
 * because it treats a null target as a repeated call.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

import butterknife.internal.Utils;

public class DownloadListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    public DownloadListAdapter.AppViewHolder target;

    @UiThread
    public DownloadListAdapter$AppViewHolder_ViewBinding(DownloadListAdapter.AppViewHolder appViewHolder, View view) {
        this.target = appViewHolder;
        // Each lookup finds the view by id and casts it to the given class. The quoted field name
        // appears in the error if the view is absent or of another type, so a layout change that
        // drops or retypes a view fails here, when the holder is created.
        appViewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.app_iv_icon, "field 'mIvIcon'", ImageView.class);
        appViewHolder.mTvGameName = Utils.findRequiredViewAsType(view, R.id.app_tv_name, "field 'mTvGameName'", TextView.class);
        appViewHolder.mPbProgress = Utils.findRequiredViewAsType(view, R.id.app_downloading_progressbar, "field 'mPbProgress'", ProgressBar.class);
        appViewHolder.mTvProgress = Utils.findRequiredViewAsType(view, R.id.app_tv_progress, "field 'mTvProgress'", TextView.class);
        appViewHolder.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.app_tv_file_size, "field 'mTvFileSize'", TextView.class);
        appViewHolder.mTvSpeed = Utils.findRequiredViewAsType(view, R.id.app_tv_speed, "field 'mTvSpeed'", TextView.class);
        appViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.app_btn_magic, "field 'mBtnMagic'", MagicButton.class);
        appViewHolder.mIbDelete = Utils.findRequiredViewAsType(view, R.id.app_ib_delete, "field 'mIbDelete'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadListAdapter.AppViewHolder appViewHolder = this.target;
        if (appViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so that any later unbind call throws at the check
        // above.
        this.target = null;
        appViewHolder.mIvIcon = null;
        appViewHolder.mTvGameName = null;
        appViewHolder.mPbProgress = null;
        appViewHolder.mTvProgress = null;
        appViewHolder.mTvFileSize = null;
        appViewHolder.mTvSpeed = null;
        appViewHolder.mBtnMagic = null;
        appViewHolder.mIbDelete = null;
    }
}
