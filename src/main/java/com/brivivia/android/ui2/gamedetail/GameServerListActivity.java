/*
 * Lists a game's servers under a header that shows the game's icon, name, suffix label and a magic
 * button. The header factory inflates the header and hands its views to the activity.
 * onServerSelected later fills those views and passes the app and the current time to the adapter,
 * which splits rows into opened and upcoming. The app id comes from the intent and is passed to
 * ServerListPresenter.
 */
package com.brivivia.android.ui2.gamedetail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.presenter.ServerListPresenter;
import app.ui.TextViewUtils;
import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui2.gamedetail.adapter.GameDetailServerListAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.bumptech.glide.Glide;

import java.lang.ref.SoftReference;

import listing.BaseEmptyView;

public class GameServerListActivity extends BaseListActivity<ServerListPresenter, ServerInfo> implements ServerListPresenter.ServerListView {

    /**
     * Builds the list header for BaseEmptyView. It holds the activity through a SoftReference and,
     * once that has been cleared, falls back to the base header instead of wiring the views.
     */
    public static class ServerListHeaderListener extends BaseEmptyView<ServerInfo> {

        public final SoftReference<GameServerListActivity> activityRef;

        public ServerListHeaderListener(GameServerListActivity activity) {
            super(activity.recyclerView, activity.listener);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            GameServerListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // The header's views are stored on the activity so onServerSelected can fill them;
            // they stay null if this method has not run.
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_game_server_list, null);
            activity.iconView = headerView.findViewById(R.id.iv_icon);
            activity.titleView3 = headerView.findViewById(R.id.tv);
            activity.magicButton = headerView.findViewById(R.id.magic_button);
            activity.tagView = headerView.findViewById(R.id.tv_suffix_tag);
            return headerView;
        }
    }

    public BigMagicButton magicButton;
    public TextView titleView3;
    public ImageView iconView;
    public TextView tagView;

    public String appId;
    public AppInfo appInfo;
    public GameDetailServerListAdapter adapter10;

    /**
     * Needs the header views from createHeaderView, since every one of them is written here. The
     * time goes to the adapter so each row compares its open time against it.
     */
    @Override
    public void onServerSelected(AppInfo appInfo, long currentTime) {
        this.appInfo = appInfo;
        adapter10.setAppInfo(appInfo);
        adapter10.setCurrentTime(currentTime);
        this.titleView3.setText(this.appInfo.getAppName() + "");
        TextViewUtils.setSuffixLabel(tagView, appInfo.getGameSuffixLabel());
        // The button gets the app as its tag before refreshButtonState is called.
        this.magicButton.setTag(this.appInfo);
        this.magicButton.refreshButtonState();

        // Loads with this activity, so Glide ties the request to this activity's lifecycle.
        Glide
                .with(this)
                .load(this.appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(iconView);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new GameServerListActivity.ServerListHeaderListener(this);
    }


    @Override
    public ServerListPresenter createPresenter() {
        return new ServerListPresenter(this, appId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // createPresenter passes appId to ServerListPresenter, so it is read from the intent
        // before super.onCreate.
        appId = getIntent().getStringExtra("intent_key_id");
        super.onCreate(savedInstanceState);
        setTitle2("开服信息");
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        refreshLayout.setBackgroundColor(this.getResources().getColor(R.color.ppx_view_bg_f9));
    }

    /**
     * Row taps do nothing on this screen.
     */
    @Override
    public void onItemClick(int position, ServerInfo info) {

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<ServerInfo, ?> createAdapter() {
        adapter10 = new GameDetailServerListAdapter();
        return adapter10;
    }
}
