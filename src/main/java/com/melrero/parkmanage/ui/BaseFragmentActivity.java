/*
 * Main tabbed screen base. After BaseActivity's setup, it places RecordParentFragment,
 * WorkFragment and MineFragment in a ViewPager on activity_main and opens on the work tab. It
 * keeps recordTab and workTab pointing at the fragments the pager actually shows, so the search
 * and notify action-bar clicks open SearchRecordActivity or SubscribeNotifyLogActivity from the
 * right fragment. The IParkView display methods do nothing here.
 */
package com.melrero.parkmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.ui.fragment.MineFragment;
import com.melrero.parkmanage.ui.fragment.RecordParentFragment;
import com.melrero.parkmanage.ui.fragment.WorkFragment;
import com.melrero.parkmanage.view.IParkView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BaseFragmentActivity extends BaseActivity implements IParkView {

    public FragmentManager fragmentManager;
    /**
     * Bound by ButterKnife.bind(this) in BaseActivity.onCreate, which runs before this class's
     * onCreate body, so the field is set by the time setAdapter is called.
     */
    @Bind(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * List order fixes the pager positions: 0 record, 1 work, 2 mine. instantiateItem and
     * setCurrentItem(1) rely on this order.
     */
    public List<Fragment> fragments;
    public FragmentPagerAdapter pagerAdapter;
    public RecordTab recordTab;
    public WorkTab workTab;

    /**
     * Called from onCreate after BaseActivity's setup and before the fragments exist, and only
     * when getIntent() is non-null; empty by default.
     */
    public void handleIntent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onSearchClick(View view) {
        if (recordTab != null) {
            // Passes the record fragment's inner page as the type extra; for example, page 1 gives
            // type 1. requireNonNull throws if the fragment is not attached to an activity.
            RecordParentFragment fragment = (RecordParentFragment) recordTab;
            Objects.requireNonNull(fragment.getActivity())
                    .startActivity(new Intent(fragment.getActivity(), SearchRecordActivity.class)
                            .putExtra("type", fragment.viewPager.getCurrentItem()));
        }
    }

    @Override
    public void onNotifyClick(View view) {
        if (workTab != null) {
            Fragment fragment = (WorkFragment) workTab;
            Objects.requireNonNull(fragment.getActivity())
                    .startActivity(new Intent(fragment.getActivity(), SubscribeNotifyLogActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            handleIntent();
        }
        fragments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        RecordParentFragment recordFragment = new RecordParentFragment();
        WorkFragment workFragment = new WorkFragment();
        MineFragment mineFragment = new MineFragment();
        recordTab = recordFragment;
        workTab = workFragment;
        fragments.add(recordFragment);
        fragments.add(workFragment);
        fragments.add(mineFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown fragment reaches RESUMED; the
        // others stop at STARTED.
        pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a restore the pager hands back the restored fragment, not the new one.
                Object fragment = super.instantiateItem(container, position);
                if (position == 0) recordTab = (RecordTab) fragment;
                if (position == 1) workTab = (WorkTab) fragment;
                return fragment;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Opens on position 1, the WorkFragment.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The IParkView callbacks are no-ops here.
     */
    @Override
    public void showParkStations(List<ParkStation> result) {

    }

    @Override
    public void showParkInfo(ParkInfo result) {

    }

    @Override
    public void showExitChannels(List<Channel> result) {

    }

    @Override
    public void showEntranceChannels(List<Channel> result) {
    }

    @Override
    public void showChargeTypes(List<ChargeType> result) {
    }

    @Override
    public void showCarsResult(CarsResult result) {
    }

    @Override
    public void showChannelSwitched(String error) {

    }

    /**
     * Empty marker types. The casts in instantiateItem require the fragments at positions 0 and 1
     * to implement them, and onSearchClick and onNotifyClick cast back to the concrete fragment
     * classes.
     */
    public interface RecordTab {
    }

    public interface WorkTab {
    }
}
