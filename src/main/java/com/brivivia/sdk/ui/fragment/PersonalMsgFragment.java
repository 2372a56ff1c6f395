/*
 * Shows a paged list of personal messages under a header row that summarises the service-message
 * state, and ends the list with a footer. When the first page arrives, the time of its first
 * message is saved as the personal-message last-read time. Every loaded page is then searched for
 * the message passed in through the arguments, and the list scrolls to it. The nested holder
 * builds the divider, header and footer. Building the header fills the sysMsg view fields, and
 * showSysMsgState writes to them without null checks, so the header must exist before the
 * presenter reports that state.
 */
package com.brivivia.sdk.ui.fragment;

import app.popup.SdkNavigator;
import app.popup.SettingsStore;
import app.price.ActivityUtils;
import app.price.AppResources;
import app.price.AppSettings;
import app.price.SdkUtils;
import presenter.PersonalMsgPresenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps.DataOpListener;
import com.brivivia.sdk.common.base.list.ListDataOps.ListHeaderFactory;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.entity.SysMsgStateInfo;
import com.brivivia.android.ui2.home.helper.ScrollLinearLayoutManger;
import com.brivivia.sdk.ui.adapter.PersonalMsgAdapter;

import java.lang.ref.SoftReference;
import java.util.List;

import api.MessageApi;
import listing.BaseEmptyView;
import paging.PageResult;
import widget.FooterUtils;

/**
 * 我的信息界面
 */

public class PersonalMsgFragment extends
        BaseListFragment<PersonalMsgPresenter, MessageInfo>
        implements PersonalMsgPresenter.View {

    /**
     * Stays null when the fragment was created without arguments, and then scrollToMineMessage
     * returns early.
     */
    public MineMsgInfo msgInfo = null;
    public ImageView sysMsgIcon;
    public TextView sysMsgDesc;
    public TextView sysMsgTitle;
    public SysMsgStateInfo sysMsgState;

    /**
     * A null msginfo creates no arguments bundle at all, so readArguments leaves msgInfo null.
     */
    public static PersonalMsgFragment newInstance(MineMsgInfo msginfo) {
        PersonalMsgFragment fragment = new PersonalMsgFragment();

        if (msginfo != null) {
            Bundle args = new Bundle();
            args.putParcelable("msginfo", msginfo);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            msgInfo = getArguments().getParcelable("msginfo");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The new style keeps the base layout manager and only whitens the list; the old style
        // swaps in the scrolling layout manager and tints the refresh layout.
        if (ActivityUtils.isNewStyle()) {
            recyclerView.setBackgroundResource(android.R.color.white);
        } else {
            ScrollLinearLayoutManger layoutManager = new ScrollLinearLayoutManger(getContext());
            recyclerView.setLayoutManager(layoutManager);
            refreshLayout.setBackgroundColor(getResources().getColor(AppResources.ColorRes.list_background));
        }
    }

    @Override
    public void onDataLoaded(PageResult<MessageInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);
        // The presenter's page counter is 1 only for a fresh first load, so the last-read time is
        // never taken from an appended page.
        if (presenter.page == 1) {
            markFirstMessageRead(data.getList());
            scrollToMineMessage(data.getList());
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<MessageInfo> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);
        // An appended page only looks for the target message; the read time stays the first
        // page's newest message.
        scrollToMineMessage(data.getList());
    }

    @Override
    public void showSysMsgState(SysMsgStateInfo info) {
        // The state is kept so that a later header click can save its time as the system-message
        // last-read time.
        this.sysMsgState = info;
        if (info != null) {
            sysMsgTitle.setText(info.getTitle());
            sysMsgDesc.setText(info.getContent());
            // The dot shows only for unread state 1; with a null state the icon keeps whatever
            // visibility it had.
            sysMsgIcon.setVisibility(info.getUnreadState() == 1 ? View.VISIBLE : View.GONE);
        } else {
            sysMsgTitle.setText("暂无收到服务消息");
            sysMsgDesc.setText("");
        }
    }

    @Override
    public void onItemClick(int position, MessageInfo data) {

    }

    /**
     * Each row's click listener casts the clicked view's tag to JumpInfo and hands it to
     * SdkNavigator, so the adapter must tag clickable views with a JumpInfo.
     */
    @Override
    @Nullable
    public BaseRecyclerAdapter<MessageInfo, ?> createAdapter() {
        return new PersonalMsgAdapter(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                JumpInfo jump = (JumpInfo) v.getTag();
                onJumpClick(jump);
            }
        }) {
            @Override
            public int getLayoutId() {
                // The new style uses the adapter's own layout; the old style forces
                // item_personal_msg.
                return ActivityUtils.isNewStyle() ? super.getLayoutId() : AppResources.LayoutRes.item_personal_msg;
            }
        };
    }

    @Override
    public ListHeaderFactory createItemConfig() {
        return new PersonalMsgFragmentHolder(this);
    }

    @Override
    public PersonalMsgPresenter createPresenter() {
        return new PersonalMsgPresenter(this);
    }

    public void onJumpClick(JumpInfo jump) {
        SdkNavigator.handleJump(jump);
    }


    /**
     * Holds the fragment only through a SoftReference, so it does not keep the fragment alive.
     * Each factory method falls back to the base view once the reference is cleared.
     */
    public static class PersonalMsgFragmentHolder extends BaseEmptyView<MessageInfo> {
        public final SoftReference<PersonalMsgFragment> fragmentRef;

        public PersonalMsgFragmentHolder(PersonalMsgFragment fragment) {
            // The fragment's recyclerView and listener are read once, here, so they must already
            // be set when createItemConfig runs.
            super(getListView(fragment), getListModel(fragment));
            setEmptyText("暂无消息");
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createDivider() {
            PersonalMsgFragment fragment = this.fragmentRef.get();
            if (fragment == null) {
                return super.createDivider();
            }
            // Only the old style with an attached activity gets the inset 0.5dp divider; every
            // other case uses the base divider.
            if (ActivityUtils.isNewStyle()) {
                return super.createDivider();
            }
            if (fragment.getActivity() == null) {
                return super.createDivider();
            }
            return fragment.createDividerView(fragment.getActivity());
        }

        @Override
        public View createHeaderView() {
            PersonalMsgFragment fragment = this.fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }
            // The inflated view has no parent, and its three child views are stored in the
            // fragment for showSysMsgState to fill later.
            final View sysMsgView = LayoutInflater.from(fragment.getActivity())
                    .inflate(
                            ActivityUtils.isNewStyle() ? AppResources.LayoutRes.header_sys_msg_new : AppResources.LayoutRes.header_sys_msg, null);
            setSysMsgIcon(fragment, (ImageView) sysMsgView.findViewById(AppResources.IdRes.iv_tip));
            setSysMsgDesc(fragment, (TextView) sysMsgView.findViewById(AppResources.IdRes.tv_desc));
            setSysMsgTitle(fragment, (TextView) sysMsgView.findViewById(AppResources.IdRes.tv_title));
            // A click hides the unread dot and saves the known state's time as the last-read mark
            // before opening the service-message screen. If no state has arrived yet, no time is
            // saved.
            sysMsgView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (fragment == null) {
                        return;
                    }
                    getSysMsgIcon(fragment).setVisibility(View.GONE);
                    if (getSysMsgState(fragment) != null) {
                        AppSettings.getDefault().setSystemMsgLastTime(getSysMsgState(fragment).getTime());
                    }
                    fragment.navigateByLogin();
                }
            });
            return sysMsgView;
        }

        @Override
        public View createFooterView() {
            PersonalMsgFragment fragment = this.fragmentRef.get();
            if (fragment == null) {
                return super.createFooterView();
            }
            // The first child of list_footer is relabelled only when the root is a LinearLayout
            // whose first child is a TextView. Otherwise the inflated view is discarded and the
            // base footer is used.
            View footerView = FooterUtils.inflateFooter(
                    getListRecycler(fragment),
                    AppResources.LayoutRes.list_footer);
            if (footerView instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) footerView;
                if (linearLayout.getChildCount() > 0 && linearLayout.getChildAt(0) instanceof TextView) {
                    ((TextView) linearLayout.getChildAt(0)).setText("-到底了-");
                    return footerView;
                }
            }
            return super.createFooterView();
        }
    }

    public void navigateByLogin() {
        if (ActivityUtils.isNewStyle()) {
            SdkNavigator.openServiceMsgLegacy();
        } else {
            SdkNavigator.openServiceMsg();
        }
    }

    /**
     * Saves the first item's time in one of two stores, matching the style: AppSettings for the
     * new style, or long setting 1 in SettingsStore. A null or empty list saves nothing.
     */
    public void markFirstMessageRead(List<MessageInfo> list) {
        if (list != null && list.size() > 0) {
            MessageInfo info = list.get(0);
            if (ActivityUtils.isNewStyle()) {
                AppSettings.getDefault().setPersonalMsgLastTime(info.getTime());
            } else {
                SettingsStore.setLongSetting(1, info.getTime());
            }
        }
    }

    /**
     * Only acts when the target's optype is TYPE_PERSONAL, and matches by comparing each message
     * id with the target id as a string. The loop has no break, so the last match on the page
     * wins. Any exception is printed and swallowed.
     */
    public final void scrollToMineMessage(List<MessageInfo> list) {
        if (list == null || list.size() == 0 || msgInfo == null) {
            return;
        }
        try {

            if (msgInfo.getOptype() == MessageApi.TYPE_PERSONAL) {
                // The page is already shown as the adapter's last rows, below the header rows.
                int first = listHelper.loadMoreAdapter.headers.size() + adapter.getItemCount() - list.size();
                for (int i = 0; i < list.size(); i++) {
                    MessageInfo msg = list.get(i);
                    if (msg.getId().equals(String.valueOf(msgInfo.getId()))) {
                        recyclerView.scrollToPosition(first + i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The colour comes from getContext(), so the fragment must be attached. The passed context
     * only constructs the view, which is 0.5dp tall, full width and inset 12dp on the left.
     */
    @NonNull
    public final View createDividerView(Context context) {
        View dividerView = new View(context);
        dividerView.setBackgroundColor(getContext().getResources().getColor(AppResources.ColorRes.divider_line));
        dividerView.setMinimumHeight(SdkUtils.dpToPx(0.5f));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = SdkUtils.dpToPx(12.0f);
        dividerView.setLayoutParams(lp);
        return dividerView;
    }

    /**
     * These static accessors let the nested holder read and assign the fragment's fields; each
     * setter returns the value it stored.
     */
    public static DataOpListener getListModel(PersonalMsgFragment input) {
        return input.listener;
    }

    public static RecyclerView getListView(PersonalMsgFragment input) {
        return input.recyclerView;
    }

    public static RecyclerView getListRecycler(PersonalMsgFragment input) {
        return input.recyclerView;
    }

    public static ImageView setSysMsgIcon(PersonalMsgFragment input, ImageView newValue) {
        return (input.sysMsgIcon = newValue);
    }

    public static ImageView getSysMsgIcon(PersonalMsgFragment input) {
        return input.sysMsgIcon;
    }

    public static TextView setSysMsgDesc(PersonalMsgFragment input, TextView newValue) {
        return (input.sysMsgDesc = newValue);
    }

    public static TextView setSysMsgTitle(PersonalMsgFragment input, TextView newValue) {
        return (input.sysMsgTitle = newValue);
    }

    public static SysMsgStateInfo getSysMsgState(PersonalMsgFragment input) {
        return input.sysMsgState;
    }

    public static View createDivider(PersonalMsgFragment input, Context context) {
        return input.createDividerView(context);
    }
}
