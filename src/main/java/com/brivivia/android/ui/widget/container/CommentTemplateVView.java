/*
 * Displays CommentTemplateInfo rows through CommentTemplateAdapter and passes each row tap to a
 * single listener. The adapter is cast through the raw type to fit the holder type the parent
 * class declares. Taps are ignored until a non-null callback is set.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.brivivia.android.ui.adapter.CommentTemplateAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.adapter.SdkCouponListAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

/**
 * 评论模板列表
 */
public class CommentTemplateVView extends ItemCollectionView<CommentTemplateInfo, SdkCouponListAdapter.AppViewHolder> {

    /**
     * Only one listener is held; setCallback replaces any earlier one.
     */
    public OnTemplateSelectListener callback;

    public CommentTemplateVView(Context context) {
        super(context);
    }

    public CommentTemplateVView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentTemplateVView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BaseRecyclerAdapter<CommentTemplateInfo, SdkCouponListAdapter.AppViewHolder> createAdapter() {
        // The raw-type double cast skips the generic check, so the holder type actually used is
        // whatever CommentTemplateAdapter creates.
        return (BaseRecyclerAdapter<CommentTemplateInfo, SdkCouponListAdapter.AppViewHolder>) (BaseRecyclerAdapter) new CommentTemplateAdapter();
    }

    @Override
    public void onItemClick(int position, CommentTemplateInfo entity) {
        if (callback != null){
            // Passes the tapped entity through unchanged, with no null check on it.
            callback.onTemplateSelected(entity);
        }
    }

    public void setCallback(OnTemplateSelectListener callback) {
        this.callback = callback;
    }

    public interface OnTemplateSelectListener {
        void onTemplateSelected(CommentTemplateInfo entity);
    }

}
