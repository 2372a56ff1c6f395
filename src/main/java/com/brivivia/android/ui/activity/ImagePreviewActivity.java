/*
 * Shows a list of images in a ViewPager whose pages are plain ImageViews built on demand, each
 * loaded with Glide and closing the activity when tapped. getIntentData supplies images and
 * currentItem, which the pager set up in onCreate reads. A page-change listener keeps the
 * "n/total" label in step with the visible page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen pictures (extras IMAGE_INFOS, CURRENT_ITEM), swiped one by one; a tap closes.
 */
public class ImagePreviewActivity extends BaseActivity {

    public ArrayList<ImageInfo> images;
    public int currentItem;
    public TextView indexView;

    @Override
    public void getIntentData() {
        images = getIntent().getParcelableArrayListExtra("IMAGE_INFOS");
        currentItem = getIntent().getIntExtra("CURRENT_ITEM", 0);
        // A missing extra becomes an empty list so getCount and the label can use size() without
        // null checks. With no images the label reads 1/0.
        if (images == null) {
            images = new ArrayList<>();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_image_pages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        indexView = findViewById(R.id.tv_image_index);
        ViewPager pager = findViewById(R.id.vp_image_pages);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setOnClickListener(v -> finish());
                ImageInfo info = images.get(position);
                // Prefers the big image and falls back to the thumbnail when the big URL is null
                // or empty. For example, an empty big URL loads the thumbnail instead.
                String url = TextUtils.isEmpty(info.getBigImageUrl()) ? info.getThumbImageUrl() : info.getBigImageUrl();
                Glide.with(view).load(url).into(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The label is also set directly, which covers the case where selecting the starting page
        // fires no onPageSelected. For example, CURRENT_ITEM 2 with five images shows 3/5.
        pager.setCurrentItem(currentItem);
        showIndex(currentItem);
    }

    public final void showIndex(int position) {
        // Turns the zero-based position into a one-based count.
        indexView.setText((position + 1) + "/" + images.size());
    }
}
