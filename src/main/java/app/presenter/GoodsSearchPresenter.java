/*
 * Runs a paged goods search whose query state lives in public fields: keyword, price range, sort
 * type and order type. loadData sends all of them to FleaMarketApi.requestGoodsList on every list
 * load. Setters change one part of that state and then call refresh, so each change triggers a
 * reload. Broadcasts from app-search screens set the keyword. List events also carry a category
 * map, from which a class list is built for the view with a leading entry whose id is "0".
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import app.api.FleaMarketApi;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsSearchPresenter extends ListPresenter<GoodsSearchPresenter.GoodsSearchView, GoodsInfo> {
	public static int ORDER_DEFAULT = 1;
	public static int ORDER_LATEST = 3;

	/**
	 * Starts at 3, the same value as ORDER_LATEST, and searchApp resets it to 3.
	 */
	public int sortType = 3;
	public int orderType = ORDER_DEFAULT;
	public String keyword;
	public String priceRange;
	/**
	 * Stays -1 until resetFilters or setPriceRange sets it.
	 */
	public int minPrice = -1;
	public int maxPrice;

	public interface GoodsSearchView extends ListView<GoodsInfo> {

		public void showClassList(List<ClassInfo> list);

	}

	public GoodsSearchPresenter(GoodsSearchView view) {
		super(view);
	}

	/**
	 * Sets the keyword and clears the price filters but does not reload; callers must call refresh
	 * afterwards, as the MARKET_SEARCH_THIS_APP branch does.
	 */
	public void searchApp(String keyword) {
		sortType = 3;
		this.keyword = keyword;
		resetFilters();

	}

	public void resetFilters() {
		priceRange = "0";
		minPrice = 0;
		maxPrice = 0;
	}

	@Override
	public void onBroadcastReceived(Context context, Intent intent) {
		super.onBroadcastReceived(context, intent);
		String action = intent.getAction();
		if (Actions.SEARCH_SALE_APP_SUCCESS.equals(action)) {
			int which = intent.getIntExtra("search_for_key", -1);
			// Only a search_for_key value of 1 is handled; a missing extra reads as -1 and is
			// ignored.
			if (which == 1) {
				// 如果是搜索上架游戏
				int appId = intent.getIntExtra("appid", 0);
				String appName = intent.getStringExtra("appname");
				// An appId of 0 (the default when the extra is absent) or below is ignored;
				// otherwise the id as text becomes the keyword, and setKeyword reloads.
				if (appId > 0) {
					this.setKeyword(String.valueOf(appId));
				}
			}
		} else if (Actions.MARKET_SEARCH_THIS_APP.equals(action)) {
			if (intent.hasExtra("appInfo")) {
				AppInfo appInfo = intent.getParcelableExtra("appInfo");
				this.searchApp(appInfo.getAppId());
				this.refresh();
			}
		}
	}

	@Override
	public void addBroadcastActions(ArrayList<String> intentFilters) {
		// Adding both actions here is what makes onBroadcastReceived receive them.
		super.addBroadcastActions(intentFilters);
		intentFilters.add(Actions.SEARCH_SALE_APP_SUCCESS);
		intentFilters.add(Actions.MARKET_SEARCH_THIS_APP);
	}

	@Override
	public void onEvent(String eventName, Object... args) {
		super.onEvent(eventName, args);
		if (refreshEventName.equals(eventName) ||
				loadMoreEventName.equals(eventName)) {
			Map map = null;
			// The category map is expected at args[1]; with fewer than two args, or a non-Map
			// there, only the base handling runs.
			if (args != null && args.length > 1) {
				Object object = args[1];
				if (object instanceof Map) {
					map = (Map) object;
				} else {
					return;
				}
			} else {
				return;
			}
			// Reads the entry under the Integer key 10214; anything other than a List stops here.
			Object object = map.get(10214);
			if (!(object instanceof List)) {
				return;
			}
			List<ClassInfo> list = (List<ClassInfo>) (object);
			if (list != null && list.size() > 0) {
				ClassInfo all = new ClassInfo();
				all.setClassId("0");
				// The entry is inserted in place at index 0, so [A, B] becomes [id "0", A, B]; an
				// empty list is never shown.
				list.add(0, all);
				view.showClassList(list);

			}
		}
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
		this.refresh();
	}

	public void setSortType(int type) {
		sortType = type;
		refresh();
	}

	public void setPriceRange(int minValue, int maxValue, String key) {
		minPrice = minValue;
		maxPrice = maxValue;
		priceRange = key;
		refresh();

	}

	public String getSortField() {
		return priceRange;
	}

	public int getMaxPrice() {
		return maxPrice;
	}
	public int getMinPrice() {
		return minPrice;
	}
	public String getPriceRangeText() {
		// A max of 0 or less is written as -1: min 0 and max 500 give "0-500", min 100 and max 0
		// give "100--1".
		return minPrice + "-" + (maxPrice > 0 ? maxPrice : -1);
	}

	public String getKeyword() {
		return keyword;
	}

	public int getSortType() {
		return sortType;
	}

	@Override
	public void loadData(String eventName, int pageId, String loadMoreKey) {

		// Every page request carries the current filter fields plus a fixed final argument of 10.
		FleaMarketApi.requestGoodsList(eventName, keyword, priceRange, minPrice, maxPrice, sortType, orderType, pageId, loadMoreKey, 10);

	}
}
