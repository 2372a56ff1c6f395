/*
 * Lists the servers of one game under a header that shows the game's icon, its name and a button.
 * The game id is read from the intent before the base setup runs and is handed to
 * ServerListDataSource. The header provider inflates the header and stores its views on the
 * activity. When the data source reports the app info through onAppInfoLoaded, the activity fills
 * those header views and passes the app info and open time to the adapter.
 */
package com.brivivia.android.ui.activity;

import a5.ServerListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.lang.ref.SoftReference;

import image.ImageOptions;

import base.ListAdapterBase;

import z2.ServerListDataSource;

public class GameServerListActivity extends BaseListActivity<ServerListDataSource, ServerInfo>
        implements ServerListDataSource.ServerSelectListener {

    public String gameId;
    public ImageView iconView;
    public TextView titleView;
    public MagicButton magicButton;
    public AppInfo appInfo;

    public ServerListAdapter adapter;


    public static class ServerListViewProvider extends listing.BaseEmptyView<ServerInfo> {

        /**
         * A soft reference, so the provider does not by itself keep a destroyed activity in
         * memory.
         */
        public final SoftReference<GameServerListActivity> activityRef;

        public ServerListViewProvider(GameServerListActivity activity) {
            super(activity.recyclerView, activity.listener);
            activityRef = new SoftReference<GameServerListActivity>(activity);
        }

        @Override
        public View createHeaderView() {
            final GameServerListActivity activity = activityRef.get();
            // If the activity is gone, this falls back to the base header instead of inflating
            // one.
            if (null == activity) {
                return super.createHeaderView();
            }

            // The header is inflated without a parent, so layout params on its root are not
            // applied here.
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.app_view_header_game_server_list, null);

            // These assignments are what let onAppInfoLoaded reach the header views later.
            activity.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            activity.titleView = (TextView) view.findViewById(R.id.tv);
            activity.magicButton = (MagicButton) view.findViewById(R.id.magic_button);

            return view;
        }
    }


    @Override
    public ListAdapterBase<ServerInfo, ?> createAdapter() {

        adapter = new ServerListAdapter();

        return adapter;
    }

    @Override
    public com.brivivia.sdk.common.base.list.ListDataOps.ListHeaderFactory createItemConfig() {
        return new ServerListViewProvider(this);
    }

    @Override
    public ServerListDataSource createPresenter() {
        return new ServerListDataSource(this, gameId);
    }

    /**
     * Taps on server rows do nothing in this activity.
     */
    @Override
    public void onItemClick(int position, ServerInfo itemData) {
    }

    /**
     * Expects createAdapter and createHeaderView to have run already, because it uses adapter,
     * titleView, magicButton and iconView directly. A null app name is shown as the text "null".
     */
    @Override
    public void onAppInfoLoaded(AppInfo appInfo, long openTime) {
        this.appInfo = appInfo;
        adapter.setAppInfo(appInfo);
        adapter.setOpenTime(openTime);
        titleView.setText(""+this.appInfo.getAppName());
        magicButton.setTag(appInfo);
        magicButton.refresh();
        RequestBuilder builder = (RequestBuilder) Glide.with(BaseApplication.getAppContext())
                .load(this.appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT);
        ((RequestBuilder) builder.placeholder(R.drawable.app_img_default_icon)).into(iconView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate, so gameId is already set by the time createPresenter passes
        // it to ServerListDataSource.
        gameId = getIntent().getStringExtra("intent_key_id");

        super.onCreate(savedInstanceState);
        setPageTitle("开服信息");
    }
}
