/*
 * Supplies the four tabs of the parking-record screen: the tab count and titles come from titles,
 * and each page is a new RecordFragment built from its tab position.
 */
package com.melrero.parkmanage.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melrero.parkmanage.ui.fragment.RecordFragment;

/**
 * 停车记录Activity中的Fragment的适配器
 */
public class RecordFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order of titles sets both the tab order and the position each RecordFragment receives.
     */
    public String[] titles = new String[]{"入场记录", "停车记录", "固定车辆", "车位池车辆"};

    public RecordFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        // The count follows the length of titles, which is four here.
        return titles != null ? titles.length : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is handed to RecordFragment so it can tell which record type to show; for
        // example, position 3 is the car-pool vehicle tab.
        return new RecordFragment(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
