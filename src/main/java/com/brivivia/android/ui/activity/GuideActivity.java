package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import app.util2.AppPreferences;

/**
 * The three-page guide SplashActivity opens on the first launch; the last page's button (or
 * back) enters MainActivity. While it shows, MainActivity leaves pending intents alone (shown).
 */
public class GuideActivity extends BaseActivity {

    /** False while the guide is open. */
    public static boolean shown = true;

    /** Set false by SplashActivity before it opens the guide; true once the guide has entered the main page. */
    public static boolean mainEntered = true;

    public static final String[] PAGES = {"海量游戏 一键下载", "福利礼包 天天领取", "贴心客服 随时服务"};

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_guide_pages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = false;
        final View enter = findViewById(R.id.btn_guide_enter);
        enter.setOnClickListener(v -> enterMain());
        ViewPager pager = findViewById(R.id.vp_guide_pages);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                enter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        enterMain();
    }

    public final void enterMain() {
        shown = true;
        mainEntered = true;
        // From the next start on, the main screen shows its splash ad (MainActivity.handleLaunchIntent).
        AppPreferences.getInstance().setShowedMainPagerGuide(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
