package paging;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One page of a list from the server: {@code {"list":[…], "lastid":"…", "hasnext":0|1, …}}.
 * {@code lastid} is the cursor the next page is asked with; {@code hasnext} tells whether more
 * pages follow. Commands that return more than the page put their extra keys beside it, and
 * their result types extend this class.
 */
public class PageResult<T> {

    @SerializedName("list")
    public List<T> list;

    @SerializedName("lastid")
    public String lastId;

    /** 1 when more pages follow, 0 on the last; null when the server did not say. */
    @SerializedName("hasnext")
    public Integer hasNext;

    @SerializedName("count")
    public int count;

    @SerializedName("total")
    public int total;

    @SerializedName("page")
    public int page;

    @SerializedName("pagesize")
    public int pageSize;

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("tips")
    public String tips;

    @SerializedName("currenttime")
    public long currentTime;

    @SerializedName("serverid")
    public long serverId;

    /** Extra data of the page as raw JSON text. */
    @SerializedName("extra")
    public JsonElement extra;

    @SerializedName("html")
    public String html;

    @SerializedName("totalpage")
    public int totalPages;

    /** Goods type of a goods list page. */
    @SerializedName("goodstype")
    public int goodsType;

    /** The page's JSON text as parsed by {@link #parse}; null for pages made in code. */
    public transient String rawJson;

    /** The type {@code PageResult<itemClass>}, for parsing. */
    public static Type typeOf(Type itemType) {
        return TypeToken.getParameterized(PageResult.class, itemType).getType();
    }

    public static Type typeOf(Class<?> itemClass) {
        return typeOf((Type) itemClass);
    }

    /** Parses a page of itemClass items; null for empty or malformed text. */
    public static <T> PageResult<T> parse(String json, Class<T> itemClass) {
        try {
            PageResult<T> result = new Gson().fromJson(json, typeOf(itemClass));
            if (result != null) {
                result.rawJson = json;
            }
            return result;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Whether another page can be asked for: hasnext when the server sent it, else whether this
     * page had any items and did not already hold the whole list (its total, where set).
     */
    public boolean hasMore() {
        if (hasNext != null) {
            return hasNext == 1;
        }
        return list != null && !list.isEmpty() && (total <= 0 || list.size() < total);
    }

    /** 0 while more pages follow, 1 on the last page. */
    public int getState() {
        return hasMore() ? 0 : 1;
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getItems() {
        return list;
    }

    public void setItems(List<T> list) {
        this.list = list;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    /** The cursor of the next page (lastid). */
    public String getPageToken() {
        return lastId;
    }

    public int getHasNext() {
        return hasMore() ? 1 : 0;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCurrentPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTips() {
        return tips;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getServerId() {
        return serverId;
    }

    public String getExtra() {
        return extra == null || extra.isJsonNull() ? null
                : extra.isJsonPrimitive() ? extra.getAsString() : extra.toString();
    }

    public boolean isHasMore() {
        return hasMore();
    }

    public List<T> getDataList() {
        return list;
    }

    public List<T> getData() {
        return list;
    }

    public int getPageIndex() {
        return page;
    }

    public void setPageIndex(int page) {
        this.page = page;
    }

    public int getTotalNum() {
        return total;
    }

    public void setTotalNum(int total) {
        this.total = total;
    }

    public int getTotalCount() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setMaxPage(int maxPage) {
        this.totalPages = maxPage;
    }

    public void setTotalCount(int total) {
        this.total = total;
    }

    public void setHasMore(boolean hasMore) {
        this.hasNext = hasMore ? 1 : 0;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getMaxPage() {
        return totalPages;
    }

    public String getTip() {
        return tips;
    }

    public String getTipText() {
        return tips;
    }

    public String getHtml() {
        return html;
    }

    public long getServerTime() {
        return currentTime;
    }

    public long getTimestamp() {
        return currentTime;
    }

    public String getRawJson() {
        return rawJson;
    }

    public String getJsonData() {
        return rawJson;
    }

    /** The game sent beside the list (its "appinfo" object) as text; null when there is none. */
    public String getAppInfoJson() {
        try {
            org.json.JSONObject appInfo = new org.json.JSONObject(rawJson).optJSONObject("appinfo");
            return appInfo == null ? null : appInfo.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public String getExtraJson() {
        return getExtra();
    }

    public String getAttachInfo() {
        return getExtra();
    }
}
