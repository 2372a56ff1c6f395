package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

import base.BaseDialog;

/**
 * The gift codes the recommended game's gifts gave: one row per gift, its name and its code
 * (opened from GameRecommendActivity after receiving, or from its "查看兑换码" link).
 */
public class GameRecommendGiftCodeDialog extends BaseDialog {

    public GameRecommendGiftCodeDialog(Context context, List<GiftInfo> gifts) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextRowAdapter<GiftInfo> adapter = new TextRowAdapter<GiftInfo>() {
            @Override
            public void bindRow(Holder holder, GiftInfo item, int position) {
                holder.set(holder.title, item.getName());
                holder.set(holder.extra, item.getCode());
            }
        };
        adapter.setData(gifts);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
