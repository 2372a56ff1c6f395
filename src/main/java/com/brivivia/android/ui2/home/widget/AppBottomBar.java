/*
 * Renders the home bottom navigation bar and keeps each tab's title and icon in step with the
 * current selection. The constructors inflate the layout through initView, and initTabs must be
 * called afterwards to fill the four slot bindings from HomeDataHolder, load the normal icons and
 * preload the selected and top icons. On a click, refreshTabs restyles every slot: tabs whose type
 * matches the clicked tab get the selected colour and icon, and the rest get the normal ones.
 * setBackToTop puts the type 1 tab into a back-to-top state and records it in backToTop, which
 * refreshTabs reads.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import home.HomeDataHolder;
import homedata.HomeDefaultData;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppViewBottomBarBinding;
import com.brivivia.android.databinding.AppViewItemTabNormalBinding;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.util2.AppPreferences;

import app.common.RemoteConfig;

import app.price.ActivityUtils;

/**
 * Bottom bar with four fixed tab slots filled from HomeDataHolder.bottomBarInfos. A click is forwarded
 * to the listener, then the selection is restyled.
 */
public class AppBottomBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Set by initView from either constructor, so it is non-null before any other method runs.
     */
    public AppViewBottomBarBinding rootBinding;

    /**
     * Null until initTabs finds tab data. Element i is shown in tabBindings element i.
     */
    public ArrayList<HomeBottomBarInfo> tabInfos;

    /**
     * The four slot bindings in fixed order, tab0 to tab3, indexed like tabInfos.
     */
    public ArrayList<AppViewItemTabNormalBinding> tabBindings;

    public AppBottomBar.OnItemClickListener itemClickListener;

    public AppBottomBar(Context context) {
        super(context);
        initView(context);
    }



    public AppBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Does nothing when HomeDataHolder.bottomBarInfos is null or empty. In that case tabInfos and
     * tabBindings stay null, and the other methods return early. The tabs are copied into a new
     * list, so later changes to bottomBarInfos are not seen.
     */
    public void initTabs(Context context) {
        if (HomeDataHolder.bottomBarInfos != null && HomeDataHolder.bottomBarInfos.size() > 0) {
            this.tabInfos = new ArrayList<>();
            this.tabInfos.addAll(HomeDataHolder.bottomBarInfos);
            // Only four bindings exist. A fifth tab has no slot and is skipped.
            this.tabBindings = new ArrayList<>();
            this.tabBindings.add(rootBinding.tab0);
            this.tabBindings.add(rootBinding.tab1);
            this.tabBindings.add(rootBinding.tab2);
            this.tabBindings.add(rootBinding.tab3);

            // The default tabs supply placeholder drawables, which are matched to remote tabs by
            // type.
            ArrayList<HomeBottomBarInfo> defaultTabIcons = HomeDefaultData.getDefaultTabs();

            for (int i = 0; i < this.tabInfos.size() && i < tabBindings.size(); i++) {
                AppViewItemTabNormalBinding tabRootBinding = tabBindings.get(i);
                HomeBottomBarInfo tab = this.tabInfos.get(i);
                if (tab != null) {
                    // addAll copies references, so this position is also written into the object
                    // held in HomeDataHolder.bottomBarInfos.
                    tab.setPosition(i);
                    tabRootBinding.tvTitle.setText(tab.getName());
                    if (!TextUtils.isEmpty(tab.getNormalColor())) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // read, so colour strings must be in a form it accepts.
                        tabRootBinding.tvTitle.setTextColor(Color.parseColor(tab.getNormalColor()));
                    }
                    if (!TextUtils.isEmpty(tab.getNormalIconUrl())) {
                        // Placeholder shown while the remote icon loads: the normal drawable of
                        // the first default tab with the same type, or the generic default icon if
                        // none matches.
                        int defaultResId = R.drawable.app_img_default_icon;
                        if (defaultTabIcons != null && defaultTabIcons.size() > 0) {
                            for (HomeBottomBarInfo tabInfo : defaultTabIcons) {
                                if (tabInfo.getType() == tab.getType()) {
                                    defaultResId = tabInfo.getNormalIcondrawableId();
                                    break;
                                }
                            }
                        }
                        Glide.with(context).load(tab.getNormalIconUrl())
                                .placeholder(defaultResId)
                                .diskCacheStrategy(ImageOptions.DEFAULT)
                                .into(tabRootBinding.ivIcon);
                    } else {
                        tabRootBinding.ivIcon.setImageResource(tab.getNormalIcondrawableId());
                    }
                    if (!TextUtils.isEmpty(tab.getSelectIconUrl())) {
                        // Preloading warms Glide's cache, so the later load of the selected icon
                        // in refreshTabs can be served from it.
                        Glide.with(context).load(tab.getSelectIconUrl())
                                .diskCacheStrategy(ImageOptions.DEFAULT)
                                .preload();
                    }
                    // The top icon is used only by setBackToTop, which changes only type 1 tabs,
                    // so it is preloaded just for them.
                    if (tab.getType() == 1 && !TextUtils.isEmpty(tab.getTopIconUrl())) {
                        Glide.with(context).load(tab.getTopIconUrl())
                                .diskCacheStrategy(ImageOptions.DEFAULT)
                                .preload();
                    }
                    // The tag holds the info object that onClick reads back and passes to the
                    // listener and to refreshTabs.
                    tabRootBinding.getRoot().setTag(tab);
                    tabRootBinding.getRoot().setOnClickListener(this);
                    if (tab.getType() == 3) {
                        // The welfare image load targets the same ImageView after the normal icon
                        // request, so when it runs it takes the place of that icon.
                        loadWelfareIcon(tabRootBinding);
                    }
                }

            }
        }
    }

    public final void initView(Context context) {
        rootBinding = AppViewBottomBarBinding.bind(View.inflate(context, R.layout.app_view_bottom_bar, this));
    }

    public void refreshTabs(HomeBottomBarInfo home) {
        if (home == null) {
            return;
        }
        // The restyle is posted to the view's queue and runs later, so the activity is checked
        // again inside the Runnable because it may be gone by then.
        if (!ActivityUtils.isActivityAlive(getContext())) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isActivityAlive(getContext())) {
                    return;
                }
                if (tabInfos == null || tabInfos.size() == 0) {
                    return ;
                }
                if (tabBindings == null || tabBindings.size() == 0) {
                    return ;
                }

                // A null binding or null tab returns from the whole run, so the slots after it
                // keep their old style.
                for (int i = 0; i < tabInfos.size() && i < tabBindings.size(); i++) {
                    AppViewItemTabNormalBinding tabRootBinding = tabBindings.get(i);
                    if (tabRootBinding == null) {
                        return ;
                    }
                    HomeBottomBarInfo tab = tabInfos.get(i);
                    if (tab == null) {
                        return ;
                    }
                    // Matching is by type, not position, so every tab with the clicked tab's type
                    // gets the selected style.
                    if (tab.getType() == home.getType()) {
                        if (home.getType() == 3) {
                            // Selecting the type 3 tab clears the stored welfare tips state
                            // through AppPreferences.
                            AppPreferences.getInstance().resetMainTabWelfareTips();
                        }
                        // While backToTop is set, a selected type 1 tab keeps the fixed
                        // back-to-top label. Otherwise its title is left as it was.
                        if (home.getType() == 1 && backToTop) {
                            tabRootBinding.tvTitle.setText(backToTop ? "回到顶部" : tab.getName());
                        }
                        if (!TextUtils.isEmpty(tab.getSelectColor())) {
                            tabRootBinding.tvTitle.setTextColor(Color.parseColor(tab.getSelectColor()));
                        }
                        if (!TextUtils.isEmpty(tab.getSelectIconUrl())) {
                            // The application context is used, so this Glide request is not bound
                            // to the lifecycle of the view's activity.
                            Glide.with(BaseApplication.getAppContext()).load(tab.getSelectIconUrl())
                                    .diskCacheStrategy(ImageOptions.DEFAULT)
                                    .into(tabRootBinding.ivIcon);
                        } else {
                            tabRootBinding.ivIcon.setImageResource(tab.getSelectIcondrawableId());
                        }
                    } else {
                        // Setting the name here also undoes a back-to-top label on a type 1 tab
                        // that is no longer selected.
                        tabRootBinding.tvTitle.setText(tab.getName());
                        if (!TextUtils.isEmpty(tab.getNormalColor())) {
                            tabRootBinding.tvTitle.setTextColor(Color.parseColor(tab.getNormalColor()));
                        }

                        if (!TextUtils.isEmpty(tab.getNormalIconUrl())) {
                            Glide.with(BaseApplication.getAppContext())
                                    .load(tab.getNormalIconUrl())
                                    .diskCacheStrategy(ImageOptions.DEFAULT)
                                    .into(tabRootBinding.ivIcon);
                        } else {
                            tabRootBinding.ivIcon.setImageResource(tab.getNormalIcondrawableId());
                        }
                    }
                }

            }
        });
    }

    /**
     * Written only by setBackToTop and read by refreshTabs when the type 1 tab is selected.
     */
    public boolean backToTop = false;

    /**
     * Only the first type 1 tab changes. With enabled false, it is restored to its selected icon,
     * not its normal one.
     */
    public void setBackToTop(boolean enabled) {
        if (tabInfos == null || tabInfos.size() == 0) {
            return ;
        }
        if (tabBindings == null || tabBindings.size() == 0) {
            return ;
        }
        for (int i = 0; i < tabInfos.size() && i < tabBindings.size(); i++) {
            AppViewItemTabNormalBinding tabRootBinding = tabBindings.get(i);
            if (tabRootBinding == null) {
                return ;
            }
            HomeBottomBarInfo tab = tabInfos.get(i);
            if (tab == null) {
                return ;
            }
            if (tab.getType() == 1) {
                backToTop = enabled;
                tabRootBinding.tvTitle.setText(enabled ? "回到顶部" : tab.getName());
                // The remote top icon is used when enabled is true and its URL is set. When
                // enabled is false, the remote selected icon is used only if both the top and
                // selected URLs are set, and drawables are used otherwise. Example: enabled false,
                // top URL set, selected URL empty gives the local selected drawable.
                if (!TextUtils.isEmpty(tab.getTopIconUrl()) && (enabled || !TextUtils.isEmpty(tab.getSelectIconUrl()))) {
                    Glide.with(getContext()).load(enabled ? tab.getTopIconUrl() : tab.getSelectIconUrl())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .into(tabRootBinding.ivIcon);
                } else {
                    tabRootBinding.ivIcon.setImageResource(enabled ? tab.getTopIcondrawableId() : tab.getSelectIcondrawableId());
                }
                break;
            }
        }
    }

    /**
     * pos indexes tabBindings, so it must be 0 to 3; any other value makes get throw
     * IndexOutOfBoundsException.
     */
    public void setBadgeVisible(int pos, boolean show) {
        if (tabBindings == null || tabBindings.size() <= 0) {
            return ;
        }
        AppViewItemTabNormalBinding itemTabRootBinding = tabBindings.get(pos);
        if (itemTabRootBinding == null) {
            return;
        }
        itemTabRootBinding.redPoint.setVisibility(show ? VISIBLE : GONE);
    }

    public void loadWelfareIcon(AppViewItemTabNormalBinding itemTabRootBinding) {
        if (itemTabRootBinding == null) {
            return ;
        }
        String notifyUrl = RemoteConfig.tabNotifyUrl;
        // The remote notice image is shown only when AppPreferences allows tips for this URL, with
        // the welfare drawable as placeholder. Otherwise the icon is left as initTabs set it.
        if (AppPreferences.getInstance().shouldShowWelfareTips(notifyUrl)) {
            Glide.with(BaseApplication.getAppContext())
                    .load(notifyUrl)
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_ic_tab_welfare)
                    .into(itemTabRootBinding.ivIcon);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing at all, so the selection is not restyled either.
        if (this.itemClickListener == null) {
            return ;
        }
        // The listener runs before refreshTabs, and the restyle itself is then posted to run
        // later.
        this.itemClickListener.onItemClick((HomeBottomBarInfo) v.getTag());
        refreshTabs((HomeBottomBarInfo) v.getTag());
    }

    public void setOnItemClickListener(AppBottomBar.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(HomeBottomBarInfo home);
    }
}
