/*
 * Builds its content in code: a search EditText stacked above the list layout that
 * BaseListActivity supplies, with the list taking the remaining height. The keyboard's search
 * action passes the trimmed text to AppSearchListPresenter, and TransferGameListAdapter draws the
 * results. A tapped row opens that game's transfer detail.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.TransferGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.presenter.AppSearchListPresenter;
import app.util2.ActivityNavigator;

/**
 * Searches the games a transfer can go into: a search box over the game list; a tap opens the
 * game's transfer detail, as on the transfer centre's list.
 */
public class SearchTransferAppActivity extends BaseListActivity<AppSearchListPresenter, AppInfo> {

    public EditText searchInput;

    @Override
    public View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchInput = new EditText(this);
        searchInput.setHint("搜索游戏");
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // A soft-keyboard action arrives with a null event and a hardware Enter as a down and
            // an up event, so checking both sends the keyword once per press.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) presenter.setKeyword(searchInput.getText().toString().trim());
            // Returning true consumes the action, including the ignored key-up.
            return true;
        });
        root.addView(searchInput, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height 0 with weight 1 lets the inflated list fill whatever space the search box leaves.
        root.addView(getLayoutInflater().inflate(getLayoutId(), root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("搜索游戏");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new TransferGameListAdapter();
    }

    @Override
    public AppSearchListPresenter createPresenter() {
        return new AppSearchListPresenter(this);
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Only the id and name go to the detail page.
        ActivityNavigator.openTransferGameDetail(data.getAppId(), data.getAppName());
    }
}
