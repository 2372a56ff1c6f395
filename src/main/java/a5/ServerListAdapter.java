package a5;

import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

/**
 * All servers of a game: name and opening time; servers opened by the given time (seconds) are
 * marked "已开服".
 */
public class ServerListAdapter extends TextRowAdapter<ServerInfo> {

    public AppInfo appInfo;
    private long openTime;

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    @Override
    public void bindRow(Holder holder, ServerInfo item, int position) {
        holder.set(holder.title, item.getServerName());
        holder.set(holder.desc, item.getOpenTimeStr());
        holder.set(holder.extra, openTime > 0 && item.getOpenTime() <= openTime ? "已开服" : null);
    }
}
