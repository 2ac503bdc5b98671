/*
 * Hosts the three-tab home screen, keeping the bottom radio group and the inherited viewPager in
 * step in both directions. initData wires both listeners. With no park id stored, it sends the
 * user to SelectStationActivity, forwarding the login response and account it received. Otherwise
 * it asks ParkStationPresenter to switch to the in and out channels saved in preferences.
 * onTabChecked moves the pager and sets which action-bar items show for each tab.
 */
package com.melrero.parkmanage.ui;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.melrero.parkmanage.ParkApplication;
import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.ui.view.MyRadioGroup;

public class MainActivity extends BaseFragmentActivity {

    @Bind(R.id.fragment_containr)
    public RelativeLayout fragmentContainer;
    @Bind(R.id.rb_record)
    public RadioButton rbRecord;
    @Bind(R.id.rb_work)
    public RadioButton rbWork;
    @Bind(R.id.rb_mine)
    public RadioButton rbMine;
    @Bind(R.id.rgBottombar)
    public MyRadioGroup rgBottombar;

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showSearch() {
        return true;
    }

    @Override
    public boolean showSubscribeNotify() {
        return true;
    }

    @Override
    public boolean showMessageNum() {
        return true;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.main_6);
    }

    @Override
    public void initData() {
        rgBottombar.setOnCheckedChangeListener(this::onTabChecked);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rbRecord.setChecked(true);
                        break;
                    case 1:
                        rbWork.setChecked(true);
                        break;
                    case 2:
                        rbMine.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A park id of 0 sends the user to SelectStationActivity and finishes this screen, passing
        // on the login response and account from this intent.
        if (ParkApplication.sharedHelper.getParkId() == 0) {
            showToast("请选择值班站点");
            LoginResponse loginResponse = (LoginResponse) getIntent().getSerializableExtra("loginResponse");
            String account = getIntent().getStringExtra("account");
            startActivity(new Intent(activity, SelectStationActivity.class).putExtra("loginResponse", loginResponse).putExtra("account",account));
            finish();
        } else {
            ParkStationPresenter parkStationPresenter = new ParkStationPresenter(this, this);
            // Both channel ids default to 0 when never saved and are passed to switchChannel as
            // they are.
            int inChannelId = ParkApplication.sharedHelper.preferences.getInt("inChannelId", 0);
            int outChannelId = ParkApplication.sharedHelper.preferences.getInt("outChannelId", 0);
            parkStationPresenter.switchChannel(ParkApplication.sharedHelper.getUserId(),inChannelId,outChannelId,ParkApplication.sharedHelper.getParkId());
        }
        // A limit of 2 keeps both neighbours of the current page alive, so all three pages stay
        // loaded.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Each tab sets all three action-bar flags, so the result does not depend on the previous tab.
     * Only the record tab shows search, only the work tab shows the subscribe notice, and the
     * message count is hidden on every tab.
     */
    public void onTabChecked(MyRadioGroup group, int id) {
        switch (id) {
            case R.id.rb_record:
                setSearchVisible(true);

                setSubscribeNotifyVisible(false);
                setMessageNumVisible(false);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_work:
                setSearchVisible(false);

                setSubscribeNotifyVisible(true);
                setMessageNumVisible(false);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_mine:
                setSearchVisible(false);

                setSubscribeNotifyVisible(false);
                setMessageNumVisible(false);
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
