/*
 * Hosts three list fragments in a pager with a tab indicator and a shared keyword box. onCreate
 * creates the fragments and keeps a reference to each. It wires the pager and the indicator to
 * follow each other and opens the tab given by the intent. Each text change in the box is trimmed
 * and sent to search, which shows or hides the clear icon and passes the keyword to all three
 * fragments. Tapping the clear icon empties the box, which runs search again with an empty
 * keyword.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.BestDiscountFragment;
import com.brivivia.android.ui.fragment.BestH5Fragment;
import com.brivivia.android.ui.fragment.BestNormalFragment;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import mvp.BasePresenter;

/**
 * 精选游戏 (jump 79): normal, discount and H5 lists (extra KEY_TAB_INDEX picks the first
 * shown); the keyword box filters every tab's list as it is typed.
 */
public class BestAppListActivity extends BaseTitleActivity {

    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.view_line)
    public View mViewLine;
    @BindView(R.id.view_divider)
    public View mViewDivider;
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;

    /**
     * Titles are in the same order as the fragments added below: index 0 is normalFragment, 1 is
     * discountFragment and 2 is h5Fragment.
     */
    public final String[] tabTitles = {"常规", "折扣", "H5"};
    public BestNormalFragment normalFragment;
    public BestDiscountFragment discountFragment;
    public BestH5Fragment h5Fragment;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_best_list_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("精选游戏");
        normalFragment = BestNormalFragment.newInstance();
        discountFragment = BestDiscountFragment.newInstance();
        h5Fragment = BestH5Fragment.newInstance();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(normalFragment);
        fragments.add(discountFragment);
        fragments.add(h5Fragment);
        mViewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // size − 1 = 2 keeps up to two pages on each side of the current one alive, so all three
        // fragments stay in memory whichever tab is shown.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mSimpleViewPagerIndicator.setTitles(tabTitles);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(position -> mViewPager.setCurrentItem(position));
        // ViewPager clamps out-of-range values, so 5 opens the last (H5) tab. With no extra, the
        // first tab is shown.
        mViewPager.setCurrentItem(getIntent().getIntExtra("KEY_TAB_INDEX", 0));
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed so that a keyword made only of spaces counts as empty and
                // hides the clear icon.
                search(s.toString().trim());
            }
        });
    }

    public final void search(String keyword) {
        mIvDelete.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        normalFragment.applySearch(keyword);
        discountFragment.filterByKeyword(keyword);
        h5Fragment.filterByKeyword(keyword);
    }

    @OnClick
    public void onClick(View view) {
        // Clearing the text fires afterTextChanged, so the filters are reset through search("")
        // rather than here.
        if (view.getId() == R.id.iv_delete) {
            mEtKeyword.setText("");
        }
    }
}
