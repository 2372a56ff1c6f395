/*
 * Transfer-game center with two tabs, one for transferring into a new game and one for the
 * transfer history. Its views come from a view-binding object created in createContentView. The
 * pager and the indicator follow each other the same way as on the trade history screen. The
 * title's question icon opens questionUrl, which stays null until setQuestionUrl is called,
 * presumably by one of the fragments.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util2.ActivityNavigator;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityCommonTabpageindicatorBinding;
import com.brivivia.android.ui.fragment.TransferGameFragment;
import com.brivivia.android.ui.fragment.TransferHistoryFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import mvp.BasePresenter;

public class TransferGameActivity extends BaseTitleActivity {

    public AppActivityCommonTabpageindicatorBinding binding;

    public MainFragmentPagerAdapter pagerAdapter;

    public String[] titles;

    /**
     * Nothing changes this before onCreate calls selectTab, so the screen always opens on the
     * first tab.
     */
    public int currentIndex = 0;

    /**
     * One zero count per tab; the length must match titles.
     */
    public int[] counts = {0, 0};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public String questionUrl;

    public final void selectTab(int index) {
        this.binding.viewPager.setCurrentItem(index);
        this.currentIndex = index;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        // The binding is created here and is used in onCreate after super.onCreate, so the base
        // class has to call this method during its own onCreate.
        this.binding = AppActivityCommonTabpageindicatorBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("转游中心");
        setViewClickListener(R.id.iv_title_question, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read when the icon is tapped, so a value set after onCreate is still
                // used.
                ActivityNavigator.openWebUrlNoTitle(TransferGameActivity.this.questionUrl);
            }
        });
        this.titles = new String[]{"转入新游", "转游记录"};
        this.fragments.add(TransferGameFragment.newInstance());
        this.fragments.add(TransferHistoryFragment.newInstance());
        this.pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        // With only two tabs, a limit of 1 keeps both fragments alive.
        this.binding.viewPager.setOffscreenPageLimit(1);
        this.binding.indicator.setTitles(this.titles, this.counts);
        this.binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TransferGameActivity.this.binding.indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                TransferGameActivity.this.binding.indicator.select(position);
            }
        });
        this.binding.indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TransferGameActivity.this.selectTab(position);
            }
        });
        selectTab(this.currentIndex);
    }

    /**
     * Setter for the page opened by the title's question icon; the last value set before a tap is
     * used.
     */
    public void setQuestionUrl(String url) {
        this.questionUrl = url;
    }
}
