/*
 * Shows one list of praise items for a user, filtered by a first-level tab type and a second-level
 * type of 0, 1 or 2, on top of the shared list base class. onCreate reads the three values that
 * newInstance stored. The presenter gets them together with a timestamp taken when it is created,
 * and the adapter gets only the tab type. When the presenter reports a praise, the matching item's
 * count goes up by one locally. A nested provider builds the empty state, reaching the recycler
 * view and data listener through static accessors and keeping the fragment only through a soft
 * reference.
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
import com.brivivia.android.databinding.AppFragmentPersonalPublishPraiseListBinding;
import com.brivivia.android.ui2.personal.adapter.PersonalPublishPraiseAdapter;
import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.brivivia.android.ui2.personal.presenter.PersonalPublishPraiseListPresenter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.SoftReference;

public class PersonalPublishPraiseListFragment extends BaseListFragment<PersonalPublishPraiseListPresenter, PublishPraiseShowItemBean>
        implements PersonalPublishPraiseListPresenter.PraiseListView {

    public AppFragmentPersonalPublishPraiseListBinding binding;
    public int tabType = 0;//一级标签
    public int tabSecondType = 0;//二级标签 0：点评  1：提问  2：回答
    public String userId = "";
    /**
     * Set again each time createPresenter runs and handed to that presenter.
     */
    public long requestTime;

    public static PersonalPublishPraiseListFragment newInstance(String userId, int tabType, int tabSecondType) {
        PersonalPublishPraiseListFragment fragment = new PersonalPublishPraiseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab_type", tabType);
        bundle.putInt("key_tab_second_type", tabSecondType);
        bundle.putString("key_userid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PersonalPublishPraiseListPresenter createPresenter() {
        requestTime = System.currentTimeMillis();
        return new PersonalPublishPraiseListPresenter(this, userId, tabType, tabSecondType, requestTime);
    }

    @Override
    public void showPraiseMessage(String id) {
        // Looks the item up by id; an id not in the adapter is ignored, and otherwise the count
        // rises by one, for example from 4 to 5, and the whole list is redrawn.
        PublishPraiseShowItemBean message = adapter.findItem(id);
        if (message != null) {
            message.setPraiseNum(message.getPraiseNum() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPraiseFailed() {

    }

    @Override
    public View onCreateView() {
        binding = AppFragmentPersonalPublishPraiseListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assumes arguments exist, as they do for instances built by newInstance, and reads the
        // same three keys it stores.
        tabType = getArguments().getInt("key_tab_type");
        tabSecondType = getArguments().getInt("key_tab_second_type");
        userId = getArguments().getString("key_userid");
    }

    /**
     * These accessors expose the inherited listener and recyclerView to the empty provider's super
     * call; both recycler accessors return the same view.
     */
    public static ListDataOps.DataOpListener getDataSource(PersonalPublishPraiseListFragment owner) {
        return owner.listener;
    }

    public static RecyclerView getEmptyRecyclerView(PersonalPublishPraiseListFragment owner) {
        return owner.recyclerView;
    }

    public static RecyclerView getAdapterRecyclerView(PersonalPublishPraiseListFragment owner) {
        return owner.recyclerView;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<PublishPraiseShowItemBean, ?> createAdapter() {
        // The second type does not reach the adapter; only the presenter is given it.
        return new PersonalPublishPraiseAdapter(tabType);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // Each call builds a new empty provider bound to this fragment.
        return new PraiseListEmptyProvider(this);
    }

    @Override
    public void onItemClick(int position, PublishPraiseShowItemBean item) {

    }

    public static class PraiseListEmptyProvider extends BaseEmptyView<PublishPraiseShowItemBean> {
        /**
         * The soft reference does not keep the fragment strongly reachable, so get() can return
         * null once the fragment has been collected.
         */
        public final SoftReference<PersonalPublishPraiseListFragment> fragmentRef;

        public PraiseListEmptyProvider(PersonalPublishPraiseListFragment fragment) {
            super(getAdapterRecyclerView(fragment), getDataSource(fragment));
            this.fragmentRef = new SoftReference<>(fragment);
            setIconVisible(true);
            setEmptyText("这个人很低调，并没留下痕迹");
            // The background colour is read through the app-wide context, not through the
            // fragment.
            setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_bg_f9));
        }

        @Override
        public View buildEmptyView() {
            PersonalPublishPraiseListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                // Without the fragment there is no recycler view to attach to, so the base class's
                // empty view is used.
                return super.buildEmptyView();
            }
            // The status view is attached to the fragment's recycler view, is 360 dp tall in
            // pixels via AppHelper.dpToPx, and shows the text set in the constructor.
            return StatusViewHelper.ViewBuilder
                    .forType(1)
                    .setParent(getEmptyRecyclerView(fragment))
                    .setHeight(AppHelper.dpToPx(360.0f))
                    .setText(getEmptyText())
                    .build();
        }
    }
}
