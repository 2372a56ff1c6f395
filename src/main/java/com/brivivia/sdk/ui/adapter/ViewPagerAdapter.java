/*
 * A pager adapter whose fragments and titles are copied into its own lists by setFragments. Each
 * call replaces both lists and then calls notifyDataSetChanged, so the pager redraws with the new
 * pages. Titles are optional and may be fewer than the fragments.
 */
package com.brivivia.sdk.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pages of a ViewPager set after construction, each with an optional tab title. */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void setFragments(List<Fragment> list) {
        // Passing no titles gives every page a null title.
        setFragments(list, new ArrayList<String>());
    }

    public void setFragments(List<Fragment> list, String[] tabTitles) {
        // The array's entries are copied into the title list, so changing the array later does not
        // change the titles.
        setFragments(list, Arrays.asList(tabTitles));
    }

    public void setFragments(List<Fragment> list, List<String> tabTitles) {
        fragments.clear();
        fragments.addAll(list);
        titles.clear();
        titles.addAll(tabTitles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position beyond the titles returns null. For example, with three fragments and two
        // titles, page 2 has no title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
