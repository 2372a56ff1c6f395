/*
 * Pages the goods list through FleaMarketApi, sorted by latest, 10 per page, with the other five
 * arguments fixed at "0" or 0.
 */
package app.presenter;

import com.brivivia.android.common.entity.GoodsInfo;

import app.api.FleaMarketApi;
import com.brivivia.sdk.common.base.list.ListPresenter;

public class GoodsListPresenter2 extends ListPresenter<GoodsListPresenter2.GoodsView, GoodsInfo> {

    public GoodsListPresenter2(GoodsView view) {
        super(view);
    }

    @Override
    public void requestPage(String target, int page, String tag) {
        FleaMarketApi.requestGoodsList(target, "0", "0", 0, 0, 0, GoodsSearchPresenter.ORDER_LATEST, page, tag, 10);
    }

    public interface GoodsView extends ListPresenter.ListView<GoodsInfo> {
    }
}
