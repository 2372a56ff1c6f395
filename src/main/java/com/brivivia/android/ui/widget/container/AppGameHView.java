/*
 * Shows a sideways row of games in a RecyclerView: the base ItemCollectionView takes the adapter,
 * layout manager and click handling from the three hooks overridden here. The adapter builds each
 * cell in code and fills it with the game's icon and name. A tap opens the game detail page by app
 * id and name. The topic, rank, video, common and module rows extend it, and a subclass may
 * override a hook and still call back into it.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;
import app.util2.ActivityNavigator;

/**
 * A sideways row of games of a home module, each shown as its icon over its name; a tap opens
 * the game's detail page. The home modules that only list games build on it.
 */
public class AppGameHView extends ItemCollectionView<AppInfo, AppGameHView.ViewHolder> {

    public AppGameHView(Context context) {
        super(context);
    }

    public AppGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The base adapter's own bind step runs first, before this one fills in the icon
                // and name.
                super.onBindViewHolder(holder, position);
                AppInfo appInfo = getItem(position);
                // Glide loads into the recycled view, so a holder reused for another game switches
                // to the new icon; the default icon shows while it loads.
                Glide.with(holder.iconView.getContext())
                        .load(appInfo.getIcon())
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.iconView);
                holder.nameText.setText(appInfo.getAppName());
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A horizontal list, not reversed, so the first game sits at the start edge.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // Both the id and the name are passed, so the detail page gets the game's name along with
        // its id.
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

    /** A 72dp wide cell: a 56dp icon over a one-line name. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;

        public ViewHolder(Context context) {
            super(new LinearLayout(context));
            // The cast holds because the LinearLayout handed to super above becomes itemView.
            LinearLayout cell = (LinearLayout) itemView;
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // RecyclerView.LayoutParams are used because the cell is a direct child of the
            // RecyclerView; its width is fixed and its height follows the icon and name.
            cell.setLayoutParams(new RecyclerView.LayoutParams(AppHelper.dpToPx(72), ViewGroup.LayoutParams.WRAP_CONTENT));
            iconView = new ImageView(context);
            int iconSize = AppHelper.dpToPx(56);
            // A 56dp icon in a 72dp cell leaves 16dp, which the horizontal centring splits into
            // 8dp on each side.
            cell.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
            nameText = new TextView(context);
            nameText.setSingleLine();
            // The name stays on one line and ends in an ellipsis when too long, so every cell
            // keeps the same height.
            nameText.setEllipsize(TextUtils.TruncateAt.END);
            nameText.setGravity(Gravity.CENTER);
            nameText.setTextSize(12);
            // The name spans the full cell width, so centred gravity centres short names under the
            // icon.
            cell.addView(nameText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
