/*
 * Shows a tab strip over a pager whose pages come from RecordFragmentPagerAdapter, set up once the
 * bound views exist.
 */
package com.melrero.parkmanage.ui.fragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.ui.BaseFragmentActivity;
import com.melrero.parkmanage.ui.adapter.RecordFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class RecordParentFragment extends BaseFragment implements BaseFragmentActivity.RecordTab {
    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    @Bind(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initViews() {
        // The tabs are linked to the pager before the adapter is set, so the tab strip rebuilds
        // its tabs from the adapter's page titles when the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager makes this fragment own the pages, and only the visible page
        // is resumed.
        RecordFragmentPagerAdapter adapter = new RecordFragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getContext());
        viewPager.setAdapter(adapter);
    }
}
