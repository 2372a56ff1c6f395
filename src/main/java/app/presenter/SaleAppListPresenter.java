/*
 * Runs a paged search of sale apps within one category, using the sortType fixed in the
 * constructor. loadData sends the category, keyword, page info and sort type to SaleAppSearch,
 * with a fixed count of 10.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.SaleAppSearch;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

public class SaleAppListPresenter extends ListPresenter<SaleAppListPresenter.SaleAppListView, SaleAppInfo> {

	public int sortType;
	public int categoryId;
	public String keyword;
	public interface SaleAppListView extends ListView<SaleAppInfo> {

	}

	public SaleAppListPresenter(SaleAppListView view,int categoryId,int sortType) {
		super(view);
		this.categoryId=categoryId;
		this.sortType = sortType;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
		// An empty or null keyword is stored without reloading; the next load sends it as it is.
		if (!TextUtils.isEmpty(keyword)){
			refresh();
		}

	}


	@Override
	public void loadData(String eventName, int pageId, String loadMoreKey) {
		SaleAppSearch.searchSaleAppsAsync(eventName, categoryId
				,keyword, pageId, loadMoreKey, 10, sortType);

	}
}
