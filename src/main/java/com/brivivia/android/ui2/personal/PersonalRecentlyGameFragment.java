/*
 * Lists AppInfo entries that RecentlyGamePresenter loads for a user, on top of the shared list
 * base class with a round-item game adapter, and opens an entry's game detail page when it is
 * tapped. newInstance stores the user id as an argument, and onCreate reads it back before it is
 * passed to the presenter. A nested provider builds the empty state as a 400 dp status view
 * attached to the recycler view. It reaches the fragment through static accessors and a soft
 * reference, and it falls back to the base empty view once the fragment is gone.
 */
package com.brivivia.android.ui2.personal;

import core.AppContext;
import listing.BaseEmptyView;
import app.ui.AppHelper;
import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentPersonalRecentlyGameBinding;
import com.brivivia.android.ui2.gamehub.adapter.GameCommonRoundListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;

import java.lang.ref.SoftReference;

import app.util2.ActivityNavigator;
import presenter.RecentlyGamePresenter;

public class PersonalRecentlyGameFragment extends BaseListFragment<RecentlyGamePresenter, AppInfo>
    implements RecentlyGamePresenter.RecentlyGameView {

    /**
     * Shared key between newInstance, which writes it, and onCreate, which reads it.
     */
    private static final String KEY_USER_ID = "KEY_USER_ID";
    /**
     * Stays null when the fragment has no arguments.
     */
    public String userId;

    public AppFragmentPersonalRecentlyGameBinding binding;

    public static PersonalRecentlyGameFragment newInstance(String userId) {
        PersonalRecentlyGameFragment fragment = new PersonalRecentlyGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView() {
        binding = AppFragmentPersonalRecentlyGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Bundle bundle = getArguments();
        // Without arguments userId stays null, and that null is what createPresenter passes on.
        if (bundle != null) {
            userId = bundle.getString(KEY_USER_ID);
        }
    }

    /**
     * These accessors hand the inherited listener and recyclerView to the empty provider's super
     * call; both recycler accessors return the same view.
     */
    public static ListDataOps.DataOpListener getDataSource(PersonalRecentlyGameFragment owner) {
        return owner.listener;
    }

    public static RecyclerView getEmptyRecyclerView(PersonalRecentlyGameFragment owner) {
        return owner.recyclerView;
    }

    public static RecyclerView getAdapterRecyclerView(PersonalRecentlyGameFragment owner) {
        return owner.recyclerView;
    }

    @Override
    public RecentlyGamePresenter createPresenter() {
        // The presenter receives userId as it stands when this runs.
        return new RecentlyGamePresenter(this, userId);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // A null item is ignored; otherwise navigation uses the item's app id and app name.
        if (appInfo != null) {
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The adapter gets the recycler view, this fragment and a false flag.
        return new GameCommonRoundListAdapter(recyclerView, this, false);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new RecentlyGameEmptyProvider(this);
    }

    /**
     * Configures the icon, empty text and background colour once in the constructor;
     * buildEmptyView then turns them into a status view.
     */
    public static class RecentlyGameEmptyProvider extends BaseEmptyView<AppInfo> {
        public final SoftReference<PersonalRecentlyGameFragment> fragmentRef;

        public RecentlyGameEmptyProvider(PersonalRecentlyGameFragment fragment) {
            super(getAdapterRecyclerView(fragment), getDataSource(fragment));
            this.fragmentRef = new SoftReference<>(fragment);
            setIconVisible(true);
            setEmptyText("这个人很低调，并没留下痕迹");
            setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_bg_f9));
        }

        @Override
        public View buildEmptyView() {
            // get() may return null after the fragment is collected, and then the base class's
            // empty view is returned instead.
            PersonalRecentlyGameFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.buildEmptyView();
            }
            // The status view is 400 dp tall, converted to pixels, is parented to the recycler
            // view and shows the text set in the constructor.
            return StatusViewHelper.ViewBuilder
                    .forType(1)
                    .setParent(getEmptyRecyclerView(fragment))
                    .setHeight(AppHelper.dpToPx(400.0f))
                    .setText(getEmptyText())
                    .build();
        }
    }
}
