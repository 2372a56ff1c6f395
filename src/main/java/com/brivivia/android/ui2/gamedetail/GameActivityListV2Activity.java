/*
 * Hosts two activity lists for one app in a swipeable pager. Page 0 is time-limited (dataType 1)
 * and page 1 is long-term (dataType 0). Header taps and page swipes both go through selectTab,
 * which keeps the pager and the header styles in step. The activity listens on the event bus for
 * the empty-data messages the fragments post, hides the empty tab's header and locks the pager on
 * the other tab. It registers in onCreate and unregisters in onDestroy.
 */
package com.brivivia.android.ui2.gamedetail;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppActivityGameActivityListBinding;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;

import util.EventBus;

public class GameActivityListV2Activity extends BaseActivity implements EventBus.BusListener {
    public String appId;
    public AppActivityGameActivityListBinding binding;
    /**
     * The order here fixes the page indexes that selectTab and onBusEvent rely on: index 0 is the
     * time list and index 1 is the long list.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View createContentView() {
        this.binding = AppActivityGameActivityListBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    /**
     * Moves the pager and styles the headers: the selected one is bold at 16sp and the
     * other is normal at 14sp. Any index except 0 styles the second tab. setCurrentItem
     * fires onPageSelected, which calls back here; the pager is then already on that page and does
     * not fire again.
     */
    public final void selectTab(int index) {
        this.binding.viewPager.setCurrentItem(index);
        if (index == 0) {
            this.binding.activityTypeTimeText.setTypeface(null, Typeface.BOLD);
            this.binding.activityTypeTimeText.setTextSize(16.0f);
            this.binding.activityTypeLongText.setTypeface(null, Typeface.NORMAL);
            this.binding.activityTypeLongText.setTextSize(14.0f);
            return;
        }
        this.binding.activityTypeTimeText.setTypeface(null, Typeface.NORMAL);
        this.binding.activityTypeTimeText.setTextSize(14.0f);
        this.binding.activityTypeLongText.setTypeface(null, Typeface.BOLD);
        this.binding.activityTypeLongText.setTextSize(16.0f);
    }

    @SuppressLint({"SetTextI18n"})
    public final void initView() {
        // appId must already be read from the intent, because both fragments are built with it
        // here.
        GameActivityListFragment timeListFragment = GameActivityListFragment.newInstance(this.appId, 1);
        this.fragments.add(timeListFragment);
        GameActivityListFragment longListFragment = GameActivityListFragment.newInstance(this.appId, 0);
        this.fragments.add(longListFragment);
        MainFragmentPagerAdapter mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.binding.viewPager.setAdapter(mainFragmentPagerAdapter);
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                GameActivityListV2Activity.this.selectTab(position);
            }
        });
        this.binding.activityTypeTimeText.setText("限时活动");
        this.binding.activityTypeLongText.setText("长期活动");
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameActivityListV2Activity.this.onBackClick(view);
            }
        });
        this.binding.activityTypeTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameActivityListV2Activity.this.onFreeTabClick(view);
            }
        });
        this.binding.activityTypeLongText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameActivityListV2Activity.this.onLongTabClick(view);
            }
        });
        // Styles the time header as selected on open, since the listener does not fire for the
        // pager's first page.
        selectTab(0);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFreeTabClick(View view) {
        selectTab(0);
    }

    private void onLongTabClick(View view) {
        selectTab(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before initView creates the fragments, so no empty-data message they
        // post is missed.
        EventBus.register(this, "BUS_ACTIVITY_NO_DATA_TIME");
        EventBus.register(this, "BUS_ACTIVITY_NO_DATA_LONG");
        // The same id is passed to both fragments, which send it as the request's "id" param.
        this.appId = getIntent().getStringExtra("intent_key_id");
        initView();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from calling into a destroyed activity, where binding would
        // no longer be showing.
        EventBus.unregister(this);
        super.onDestroy();
    }

    // An empty tab hides its header and locks the pager on the other tab
    @Override
    public void onBusEvent(String event, Object... args) {
        if ("BUS_ACTIVITY_NO_DATA_TIME".equals(event)) {
            this.binding.activityPointView.setVisibility(View.GONE);
            this.binding.activityTypeTimeText.setVisibility(View.GONE);
            // Turning off swiping keeps the user from swiping back to the hidden, empty page.
            this.binding.viewPager.setCanSwipe(false);
            // For example, an empty time list hides its header and moves to page 1. If both lists
            // are empty, both headers are hidden and the pager ends on whichever tab's message
            // came last.
            selectTab(1);
        } else if ("BUS_ACTIVITY_NO_DATA_LONG".equals(event)) {
            this.binding.activityPointView.setVisibility(View.GONE);
            this.binding.activityTypeLongText.setVisibility(View.GONE);
            this.binding.viewPager.setCanSwipe(false);
            selectTab(0);
        }
    }
}
