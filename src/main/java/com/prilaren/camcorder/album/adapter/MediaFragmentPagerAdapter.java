/*
 * Supplies a ViewPager with fragments from the list given at construction, looked up by position.
 * The list is kept as the same reference, not copied; getCount reports zero for a null list, while
 * getItem indexes the list directly.
 */
package com.prilaren.camcorder.album.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MediaFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments;

    public MediaFragmentPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, 0);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
