/*
 * Shows the signed-in user's full medal list as a three-column grid inside a paged list base
 * class. newInstance stores the medal total in the arguments and readArguments reads it back;
 * MedalListHelper supplies the header holding the count, the grid layout manager and a transparent
 * background. Page-load callbacks show or hide the count header and format the total, while a
 * scroll listener estimates the scroll offset to fade in the title bar and retint the back icon.
 * countLayout and countText are only set when the helper creates the header, so setCountVisible
 * depends on the header having been built before data arrives.
 */
package com.brivivia.android.ui2.medal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentAllMedalListBinding;
import com.brivivia.android.ui.widget.GradientTextView;
import com.brivivia.android.ui2.medal.adapter.MyAllMedalListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import app.price.DeviceUtil;

import app.util2.ActivityNavigator;

import com.brivivia.sdk.common.utils.DisplayUtil;

import java.lang.ref.SoftReference;

import account.UserSession;

import paging.PageResult;

import entity.MedalItem;

import listing.BaseEmptyView;

import presenter.MyAllMedalListPresenter;

public class MyAllMedalListFragment extends BaseListFragment<MyAllMedalListPresenter, MedalItem> implements MyAllMedalListPresenter.Callback {
    /**
     * Read from the arguments; shown in the count header, and a value of 0 keeps computeScrollY at
     * 0 so the title bar stays transparent.
     */
    public int medalTotal;
    /**
     * One-slot cache holding the measured height of the item at position 0, created on first use.
     */
    public Integer[] itemHeights;
    /**
     * Assigned by MedalListHelper.createHeaderView and null until then; setCountVisible uses it
     * without a null check.
     */
    public RelativeLayout countLayout;
    public GradientTextView countText;
    /**
     * Holds the status-bar height, not the screen height; it sizes the spacer above the title bar.
     */
    public int screenHeight;
    /**
     * A mutated copy, so changing its alpha affects only this title bar and not other users of the
     * same color drawable.
     */
    public Drawable backgroundDrawable;
    public AppFragmentAllMedalListBinding binding;

    public static MyAllMedalListFragment newInstance(int medalTotal) {
        MyAllMedalListFragment f = new MyAllMedalListFragment();
        Bundle args = new Bundle();
        args.putInt("INTENT_KEY_MEDAL_TOTAL", medalTotal);
        f.setArguments(args);
        return f;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentAllMedalListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public MyAllMedalListPresenter createPresenter() {
        return new MyAllMedalListPresenter(this);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new MedalListHelper(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<MedalItem, ?> createAdapter() {
        return new MyAllMedalListAdapter();
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle leaves the total at 0, as does a missing key.
            medalTotal = bundle.getInt("INTENT_KEY_MEDAL_TOTAL", 0);
        }
    }

    @Override
    public void onDataLoaded(PageResult<MedalItem> result, boolean isRefresh) {
        super.onDataLoaded(result, isRefresh);
        // On the first page or a refresh, an empty result hides the count header and any items
        // show it with the total.
        if (result != null && result.getList() != null && result.getList().size() != 0) {
            setCountVisible(true);
            updateMedalCount();
        } else {
            setCountVisible(false);
        }
    }


    @Override
    public void onMoreDataLoaded(PageResult<MedalItem> result, boolean isRefresh) {
        super.onMoreDataLoaded(result, isRefresh);
        // An empty page keeps the count header while earlier pages still have items listed.
        if (result != null && result.getList() != null && result.getList().size() != 0) {
            setCountVisible(true);
            updateMedalCount();
        } else {
            setCountVisible(adapter != null && adapter.getItemCount() != 0);
        }
    }

    public final void setCountVisible(boolean show) {
        countLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position, MedalItem itemData) {
        // Items without a medal id are ignored; the detail opens for the signed-in user's id.
        if(itemData != null && itemData.getMedalId() != null) {
            ActivityNavigator.openMedalDetail(UserSession.getUserId(), itemData.getMedalId());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenHeight = DeviceUtil.getStatusBarHeight(getActivity());
        binding.viewStatusBar.getLayoutParams().height = screenHeight;
        binding.ivBack.setImageResource(R.drawable.app_ic_title_white);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.tvTitle.setText("我的勋章");
        binding.tvTitle.setVisibility(View.VISIBLE);
        // The bar starts fully transparent with a white back icon, so the header shows through
        // until the list is scrolled.
        backgroundDrawable = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.layoutTitleBar.setBackground(backgroundDrawable);
        updateTitleAlpha(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int deltaX, int deltaY) {
                super.onScrolled(recyclerView, deltaX, deltaY);
                // The offset is rebuilt from the current layout on every scroll rather than summed
                // from deltaY.
                updateTitleAlpha(computeScrollY());
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Estimates how far the list has scrolled: at position 0 the result is the negative top of
     * that item; further down it is the cached height of item 0 plus (position - 1) times the
     * current item's height, minus its top. Example: item 0 was 300 px, the first visible item is
     * at 2, 120 px tall with top -40: 300 + 120 + 40 = 460. Any exception, such as a null view or
     * an unfilled cache, returns 0, since scrollY is only assigned at the end of each branch.
     */
    public final int computeScrollY() {
        int scrollY = 0;
        if (medalTotal == 0) return 0;
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View item = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
            if (itemHeights == null) {
                itemHeights = new Integer[1];
            }

            // Only the item at position 0 is measured into the cache; later rows reuse the visible
            // item's height.
            if (firstVisibleItemPosition < 1) {
                item = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                itemHeights[firstVisibleItemPosition] = item.getHeight();
            }

            int height = item.getHeight();
            if (firstVisibleItemPosition == 0) {
                scrollY = firstVisibleItemPosition * height - item.getTop();
            } else {
                int top = 0;
                for (int i = 0; i < Math.min(firstVisibleItemPosition, 1); i++) {
                    top += itemHeights[i];
                }
                scrollY = top + (firstVisibleItemPosition - Math.min(firstVisibleItemPosition, 1)) * height - item.getTop();
            }

        } catch (Exception e) {
        }
        return scrollY;
    }

    public final void updateTitleAlpha(int scrollY) {
        // The bar becomes opaque over the first 73dp of scroll; halfway there the ratio is 0.5 and
        // alpha is 127.
        float scrollRatio = Math.min(1, scrollY / (float) DisplayUtil.dp2px(73));
        int alpha = (int) Math.min(255, scrollRatio * 255);
        Drawable background = binding.layoutTitleBar.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
        // The back icon switches to black at the first scrolled pixel, before the bar is fully
        // opaque.
        if (scrollY < 1) {
            ImageViewCompat.setImageTintList(binding.ivBack, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(binding.ivBack, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_black)));
        }
        // View 的透明度取值为 0~1
        binding.tvTitle.setAlpha(alpha / 255f);
    }

    public final void updateMedalCount() {
        if (countText == null) return;
        // A total of 12 gives "12 枚".
        String medalCountText = this.medalTotal + " 枚";
        SpannableString spannableString = new SpannableString(medalCountText);
        // The first span covers all but the last character (for "12 枚": indices 0 to 2) at 36dp,
        // and the second shrinks the final character to 0.45 of its size.
        spannableString.setSpan(new AbsoluteSizeSpan(36, true), 0, medalCountText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.45f), medalCountText.length() - 1, medalCountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        countText.setText(spannableString);
    }

    /**
     * Holds the fragment through a SoftReference, and each callback checks that the fragment is
     * still there before using it.
     */
    public static class MedalListHelper extends BaseEmptyView<MedalItem> {
        public final SoftReference<MyAllMedalListFragment> fragmentRef;

        public MedalListHelper(MyAllMedalListFragment fragment) {
            // Takes the fragment's recyclerView and listener as they are when the helper is built.
            super(fragment.recyclerView, fragment.listener);
            fragmentRef = new SoftReference(fragment);
        }

        @Override
        public View createHeaderView() {
            MyAllMedalListFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.getActivity() != null) {
                // Inflating the header also fills the fragment's count fields; if the fragment or
                // its activity is gone, the base header is used and those fields stay null.
                View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.app_header_my_all_medal, null);
                fragment.countLayout = view.findViewById(R.id.layout_medal_count);
                fragment.countText = view.findViewById(R.id.tv_count);
                return view;
            }
            return super.createHeaderView();
        }

        @Override
        public int getBackgroundColorRes() {
            return android.R.color.transparent;
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 类型为 30 的勋章条目占一列，其余条目占满一行
                    if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().adapter != null) {
                        // The adapter is asked about the position one before the grid position;
                        // when the fragment or its adapter is gone, every row spans all 3 columns.
                        return fragmentRef.get().adapter.getItemViewType(position - 1) == MyAllMedalListAdapter.TYPE_MEDAL ? 1 : 3;
                    }
                    return 3;
                }
            });
            return gridLayoutManager;
        }

        @Override
        public String getPlaceholderText() {
            // A blank placeholder, so an empty list shows no message text.
            return "  ";
        }


    }

}
