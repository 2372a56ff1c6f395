package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * A sideways row of games of a home module (hot, recommended, classic) with the module's dots
 * under it: one dot per game, the first fully shown one marked once the row stops.
 */
public class HomePageGameHView extends AppGameHView {

    /** The module of the week's hot games. */
    public static final int TYPE_HOT = 1;

    private int type;
    private HomeModuleIndicator indicator;

    public HomePageGameHView(Context context) {
        super(context);
    }

    public HomePageGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && indicator != null) {
                    LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                    indicator.setCurrentTab(manager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
    }

    /** Which module the row shows, e.g. TYPE_HOT. */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setHomeModuleIndicator(HomeModuleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void setDatas(List<AppInfo> datas) {
        super.setDatas(datas);
        if (indicator != null) {
            indicator.setCount(adapter.getItemCount());
            indicator.setCurrentTab(0);
        }
    }
}
