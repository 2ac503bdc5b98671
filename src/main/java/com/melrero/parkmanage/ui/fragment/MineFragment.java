/*
 * Shows the logged-in watcher's current shift: name and start time when the view is built, then
 * the area and shift statistics each time the fragment resumes. initViews creates the account
 * presenter and the preference store, which onResume then uses to subscribe to the statistics
 * call; the observer hands the result to showWorkStatistic. Taps on the switch, setting, arrow and
 * common-area views go through one click handler that opens other screens or folds the statistics
 * panel. The other account view callbacks do nothing here.
 */
package com.melrero.parkmanage.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.CommonUtils;
import app.util.DateUtils;
import app.util.PreferenceStore;
import app.util.rx.observable.ObservableWrapper;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.data.UpdateBean;
import com.melrero.parkmanage.data.response.WorkStatistic;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.presenter.AccountPresenter;
import com.melrero.parkmanage.presenter.AccountPresenter.WorkStatisticObserver;
import com.melrero.parkmanage.ui.SetCommonAreaActivity;
import com.melrero.parkmanage.ui.SettingActivity;
import com.melrero.parkmanage.ui.SwitchStationActivity;
import com.melrero.parkmanage.view.IAccountView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MineFragment extends BaseFragment implements IAccountView {

    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.tv_time)
    public TextView tvTime;
    @Bind(R.id.tv_should_receive)
    public TextView tvShouldReceive;
    @Bind(R.id.iv_arrow)
    public ImageView ivArrow;
    @Bind(R.id.ll_shrinkable)
    public LinearLayout llShrinkable;
    @Bind(R.id.tv_area)
    public TextView tvArea;
    @Bind(R.id.tv_enter_count)
    public TextView tvEnterCount;
    @Bind(R.id.tv_out_count)
    public TextView tvOutCount;
    @Bind(R.id.tv_total_cash)
    public TextView tvTotalCash;
    @Bind(R.id.tv_online_discount)
    public TextView tvOnlineDiscount;
    @Bind(R.id.tv_online_amount)
    public TextView tvOnlineAmount;
    @Bind(R.id.tv_free_amount)
    public TextView tvFreeAmount;

    /**
     * Set in initViews; onResume reads province and city from it.
     */
    public PreferenceStore sessionManager;
    /**
     * Created in initViews, which runs before onResume, and supplies both the activity and the
     * module used to bind the statistics call.
     */
    public AccountPresenter presenter;

    @SuppressLint("SetTextI18n")
    @Override
    public void showWorkStatistic(final WorkStatistic workStatistic) {
        // The counts are set before the try, so they show even if an amount below cannot be
        // parsed.
        tvEnterCount.setText("入场车辆数 "+ workStatistic.getCountCarIn());
        tvOutCount.setText("出场车辆数 "+workStatistic.getCountCarOut());

        // Replaces the device time written in initViews with the shift start from the server.
        tvTime.setText("上班时间： " + DateUtils.formatTimestamp(workStatistic.getInWorkTime()+""));
        // Amounts are parsed to long before formatting; if one fails, the catch skips the rest, so
        // later fields keep their earlier text. For example, an unparsable total cash leaves all
        // five amounts unchanged.
        try{
            tvTotalCash.setText(CommonUtils.formatMoney(Long.valueOf(workStatistic.getTotalCash())));
            tvShouldReceive.setText(CommonUtils.formatMoney(Long.valueOf(workStatistic.getTotalAmount())));
            tvFreeAmount.setText(CommonUtils.formatMoney(Long.valueOf(workStatistic.getOutFreeAmount())));
            tvOnlineAmount.setText(CommonUtils.formatMoney(Long.valueOf(workStatistic.getOnlineAmount())));
            tvOnlineDiscount.setText(CommonUtils.formatMoney(Long.valueOf(workStatistic.getOnlineDiscount())));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        // Reads the user name straight from the preference store, before sessionManager is
        // assigned below.
        tvName.setText(PreferenceStore.getInstance(getContext()).getParkWatcher().getUserName());
        // Shows the device's current time as the start time; showWorkStatistic overwrites it.
        tvTime.setText("上班时间"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        presenter = new AccountPresenter(getActivity(), this);
        sessionManager = PreferenceStore.getInstance(getContext());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // 加载当班统计数据
        WorkStatisticObserver observer = new WorkStatisticObserver(presenter, presenter.activity, false);
        ObservableWrapper.wrap(BaseModule.apiService.getWorkStatistic().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(presenter.accountModule.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
        // Province and city are joined with no separator.
        tvArea.setText(sessionManager.getProvince() + sessionManager.getCity());
    }

    /**
     * These account view callbacks are empty; this screen reacts only to showWorkStatistic.
     */
    @Override
    public void showLoginResult(LoginResponse result) {
    }

    @Override
    public void showLogoutResult(String message) {
    }

    @Override
    public void showPasswordReset(LoginResponse result) {
    }

    @Override
    public void showUpdate(UpdateBean update) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showToast(String err) {

    }

    @Override
    public void showSmsCodeSent(String message) {

    }

    @OnClick({R.id.tv_switch, R.id.tv_setting, R.id.iv_arrow, R.id.ll_common_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                //切换站点
                startActivity(new Intent(getContext(), SwitchStationActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.iv_arrow:
                // The arrow toggles the panel: a hidden panel is shown with the up arrow,
                // otherwise it is hidden with the down arrow.
                if (llShrinkable.getVisibility() == View.GONE) {
                    llShrinkable.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.drawable.ic_arrow_top);
                } else {
                    llShrinkable.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.drawable.ic_arrow_bottom);
                }
                break;
            // 修改常用区域
            case R.id.ll_common_area:
                // Opens the area screen for a result; 291 is the request code that result comes
                // back with.
                startActivityForResult(new Intent(getContext(), SetCommonAreaActivity.class),
                        291);
                break;
        }
    }
}
