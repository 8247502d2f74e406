/*
 * Feeds the main screen's pager from a list that addFragment fills; the pager asks getCount for
 * the number of pages and getItem for each position, so pages show in the order they were added.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main screen, in the order they are added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> _fragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFragment(Fragment fragment) {
        _fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie in 0 to size minus 1; any other value throws
        // IndexOutOfBoundsException.
        return _fragments.get(position);
    }

    @Override
    public int getCount() {
        return _fragments.size();
    }
}
