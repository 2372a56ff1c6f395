/*
 * A message dialog titled 兑换成功 with a single 知道了 button. Its body comes from createContentView,
 * which builds a new vertical list each time it runs and fills it with the items stored by the
 * constructor.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.ExchangeCodeInfoAdapter;

import java.util.List;

import app.ui.dialog.MessageDialog;
import exchange.ExchangeCodeItem;

/**
 * What a redeemed exchange code gave: one row per item, its type's icon then "name * count".
 */
public class ExchangeCodeDialog extends MessageDialog {

    public final List<ExchangeCodeItem> items;
    public RecyclerView recyclerView;

    public ExchangeCodeDialog(Activity activity, List<ExchangeCodeItem> items) {
        super(activity);
        this.items = items;
        setTitle("兑换成功");
        setNegativeText("知道了");
    }

    /**
     * Same as calling the constructor.
     */
    public static ExchangeCodeDialog create(Activity activity, List<ExchangeCodeItem> items) {
        return new ExchangeCodeDialog(activity, items);
    }

    @Override
    public View createContentView() {
        // Reads items, which the constructor has already stored; recyclerView keeps the list made
        // by the last call.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ExchangeCodeInfoAdapter adapter = new ExchangeCodeInfoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addItems(items);
        return recyclerView;
    }
}
