/*
 * Shows one user's medals of a single type in a three-column grid, with a custom empty state.
 * newInstance packs the user id and type into the fragment arguments, and readArguments unpacks
 * them before createPresenter hands them to the presenter. Tapping an item opens the medal detail
 * page. MedalListConfig supplies the list base class with the layout manager, background,
 * placeholder and empty view, reaching the fragment only through a soft reference.
 */
package com.brivivia.android.ui2.medal;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.AppContext;

import com.brivivia.android.R;
import com.brivivia.android.ui2.medal.adapter.MedalWallAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.MedalInfo;

import app.util2.ActivityNavigator;

import java.lang.ref.SoftReference;

import listing.BaseEmptyView;

import presenter.MedalListPresenter;

import com.brivivia.sdk.common.utils.DisplayUtil;

/**
 * 勋章列表页
 */
public class MedalListFragment extends BaseListFragment<MedalListPresenter, MedalInfo> implements MedalListPresenter.ViewCallback {
    public String userId;
    /**
     * Defaults to 0 when the argument is missing, and is passed unchanged to the presenter.
     */
    public int medalType;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_medal_list;
    }

    @Override
    public void readArguments() {
        BaseBundle args = getArguments();
        // With no arguments, both fields keep their defaults of null and 0.
        if(args != null){
            userId = args.getString("INTENT_KEY_USER_ID");
            medalType = args.getInt("INTENT_KEY_TYPE", 0);
        }
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // Returned to the list base class, which takes its layout, colors and empty view from it.
        return new MedalListConfig(this);
    }

    @Nullable
    @Override
    public MedalWallAdapter createAdapter() {
        return new MedalWallAdapter();
    }

    @Override
    public MedalListPresenter createPresenter() {
        // Reads userId and medalType, which readArguments sets from the arguments.
        return new MedalListPresenter(this, userId, medalType);
    }

    @Override
    public void onItemClick(int position, MedalInfo item) {
        // Opens the detail for the tapped medal, passing this list's userId along with it.
        ActivityNavigator.openMedalDetail(userId, item);
    }

    public static class MedalListConfig extends BaseEmptyView<MedalInfo> {
        /**
         * A soft reference, so the config does not hold the fragment strongly; ref.get() can
         * return null once the fragment is collected, which createEmptyView checks.
         */
        public final SoftReference<MedalListFragment> ref;

        public MedalListConfig(MedalListFragment fragment) {
            // Takes the fragment's recyclerView and listener as they are when the config is
            // built.
            super(fragment.recyclerView, fragment.listener);
            ref = new SoftReference<>(fragment);
        }

        @Override
        public int getBackgroundColorRes() {
            return android.R.color.transparent;
        }

        @Override
        public String getPlaceholderText() {
            return "  ";
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Three columns per row.
            return new GridLayoutManager(AppContext.getContext(), 3);// 宫格的数量
        }

        @Override
        public View createEmptyView() {
            MedalListFragment medalListFragment = ref.get();
            // The custom empty layout is used only while the fragment is still reachable and
            // attached to an activity; otherwise, or if building the layout fails, the base empty
            // view is used.
            if (medalListFragment != null && medalListFragment.getActivity() != null) {
                LinearLayout emptyView = createEmptyLayout();
                if (emptyView != null) {
                    return emptyView;
                }
            }
            return super.createEmptyView();
        }

        @Nullable
        public static LinearLayout createEmptyLayout() {
            // Any exception while building the views returns null, and createEmptyView then falls
            // back to the base view.
            try {
                Context context = AppContext.getContext();
                // Built in code from the application context: a vertical column with the
                // empty-state image at 120x90 dp, 80 dp from the top, and the text 8 dp below it.
                LinearLayout rootLayout = new LinearLayout(context);
                rootLayout.setOrientation(LinearLayout.VERTICAL);
                rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                rootLayout.setBackgroundResource(android.R.color.transparent);

                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.app_ic_medal_empty);
                LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(120), DisplayUtil.dp2px(90));
                iparams.topMargin = DisplayUtil.dp2px(80);
                rootLayout.addView(imageView, iparams);

                TextView textView = new TextView(context);
                textView.setText("努力筹备中，尽情期待");
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.ppx_text_white_36));
                LinearLayout.LayoutParams tparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tparams.topMargin = DisplayUtil.dp2px(8);
                rootLayout.addView(textView, tparams);

                // Fills the parent so the content is centered horizontally across the whole list
                // area.
                rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return rootLayout;
            } catch (Exception e) {
                return null;
            }
        }

    }

    public static MedalListFragment newInstance(String userId, int medalType){
        MedalListFragment fragment = new MedalListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in readArguments.
        bundle.putString("INTENT_KEY_USER_ID", userId);
        bundle.putInt("INTENT_KEY_TYPE", medalType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
