/*
 * Shows a game's free and top-up gift packs as pager tabs, built from an IntentData parcel in the
 * "DATA_TARGET_APP_INFO" extra. initView adds one fragment per non-empty list, hides the header of
 * each empty list, and skips the top-up page when MockActivity.isActive is set. Header taps and
 * swipes both go through selectTab to keep the page and header styles in step. IntentData carries
 * the app, both gift lists and an int flag, and it writes and reads its fields in the same order.
 */
package com.brivivia.android.ui2.gamedetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppActivityGameGiftListBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;

public class GameGiftListActivity extends BaseActivity {
    public AppActivityGameGiftListBinding binding;
    public IntentData intentData;
    /**
     * Pages follow only the non-empty lists, in the order free then top-up. With no free gifts,
     * the top-up list is page 0.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View createContentView() {
        this.binding = AppActivityGameGiftListBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    /**
     * Index 0 styles the free header as selected, and any other index styles the top-up header.
     */
    public final void selectTab(int index) {
        this.binding.viewPager.setCurrentItem(index);
        if (index == 0) {
            this.binding.freeTypeText.setTypeface(null, Typeface.BOLD);
            this.binding.freeTypeText.setTextSize(16.0f);
            this.binding.rechargeTypeText.setTypeface(null, Typeface.NORMAL);
            this.binding.rechargeTypeText.setTextSize(14.0f);
            return;
        } else {
            this.binding.freeTypeText.setTypeface(null, Typeface.NORMAL);
            this.binding.freeTypeText.setTextSize(14.0f);
            this.binding.rechargeTypeText.setTypeface(null, Typeface.BOLD);
            this.binding.rechargeTypeText.setTextSize(16.0f);
            return;
        }
    }

    @SuppressLint({"SetTextI18n"})
    public final void initView() {
        this.binding.freeTypeText.setText("免费礼包");
        this.binding.rechargeTypeText.setText("充值礼包");
        // A null list counts as 0 here, so a missing list is treated like an empty one.
        if (this.intentData.getFreeGiftCount() > 0) {
            GameGiftListFragment freeGiftFragment = GameGiftListFragment.newInstance();
            // The int flag becomes true only when it equals 1. Any other value passes false.
            freeGiftFragment.setGiftData(this.intentData.appInfo, this.intentData.freeGifts, this.intentData.hasActivityInfo == 1);
            this.fragments.add(freeGiftFragment);
        } else {
            this.binding.giftPointView.setVisibility(View.GONE);
            this.binding.freeTypeText.setVisibility(View.GONE);
        }
        if (this.intentData.getRechargeGiftCount() > 0) {
            // When MockActivity.isActive is set, the whole header row is hidden and no top-up page
            // is added, even if top-up gifts exist.
            if (MockActivity.isActive) {
                this.binding.indicatorLayout.setVisibility(View.GONE);
            } else {
                this.binding.indicatorLayout.setVisibility(View.VISIBLE);
                GameGiftListFragment rechargeGiftFragment = GameGiftListFragment.newInstance();
                rechargeGiftFragment.setGiftData(this.intentData.appInfo, this.intentData.rechargeGifts, this.intentData.hasActivityInfo == 1);
                this.fragments.add(rechargeGiftFragment);
            }
        } else {
            // Either list being empty hides giftPointView.
            this.binding.giftPointView.setVisibility(View.GONE);
            this.binding.rechargeTypeText.setVisibility(View.GONE);
        }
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
                GameGiftListActivity.this.selectTab(position);
            }
        });
        this.binding.titleBarBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameGiftListActivity.this.onBackClick(view);
            }
        });
        this.binding.myGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameGiftListActivity.onMyGiftClick(view);
            }
        });
        this.binding.freeTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameGiftListActivity.this.onFreeTabClick(view);
            }
        });
        this.binding.rechargeTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameGiftListActivity.this.onRechargeTabClick(view);
            }
        });
        // Selects the first page and styles the free header, since the listener does not fire for
        // the initial page.
        selectTab(0);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Static because it uses no activity state, only the navigator.
     */
    public static void onMyGiftClick(View view) {
        ActivityNavigator.openMyGiftList();
    }

    private void onFreeTabClick(View view) {
        selectTab(0);
    }

    private void onRechargeTabClick(View view) {
        selectTab(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With a null intent, an empty IntentData is used, so both counts are 0 and both headers
        // are hidden.
        if (intent != null) {
            this.intentData = intent.getParcelableExtra("DATA_TARGET_APP_INFO");
        } else {
            this.intentData = new IntentData();
        }
        initView();
    }

    public static class IntentData implements Parcelable {
        public static final Parcelable.Creator<IntentData> CREATOR = new Parcelable.Creator<IntentData>() {
            @Override
            public IntentData createFromParcel(Parcel source) {
                return new IntentData(source);
            }

            @Override
            public IntentData[] newArray(int size) {
                return new IntentData[size];
            }
        };
        public AppInfo appInfo;
        public List<GiftInfo> freeGifts;
        /**
         * Stored as an int for the parcel. initView treats only 1 as true.
         */
        public int hasActivityInfo;
        public List<GiftInfo> rechargeGifts;

        @Override
        public int describeContents() {
            return 0;
        }

        public IntentData() {
        }

        public int getFreeGiftCount() {
            List<GiftInfo> list = this.freeGifts;
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        public int getRechargeGiftCount() {
            List<GiftInfo> list = this.rechargeGifts;
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (app, free list, top-up list, flag) must match the read order in the
            // Parcel constructor, or the fields will be read wrong.
            dest.writeParcelable(this.appInfo, flags);
            dest.writeTypedList(this.freeGifts);
            dest.writeTypedList(this.rechargeGifts);
            dest.writeInt(this.hasActivityInfo);
        }

        public IntentData(Parcel in) {
            this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
            // A list written as null comes back as null from createTypedArrayList. The count
            // methods handle that case.
            this.freeGifts = in.createTypedArrayList(GiftInfo.CREATOR);
            this.rechargeGifts = in.createTypedArrayList(GiftInfo.CREATOR);
            this.hasActivityInfo = in.readInt();
        }
    }
}
