/*
 * Shows the details of one car pool record, which the launching intent must carry as a
 * Serializable extra under "carPool". initData copies each record field into its text view,
 * formats dates and money, and turns coded numbers into fixed Chinese labels. If the extra is
 * absent, every view keeps its layout text.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.CarPoolRecord;

public class CarPoolRecordDetailActivity extends BaseActivity {

    @Bind(R.id.tv_plate)
    public TextView tvPlate;
    @Bind(R.id.tv_type_name)
    public TextView tvTypeName;
    @Bind(R.id.tv_bonded_park)
    public TextView tvBondedPark;
    @Bind(R.id.tv_driver_name)
    public TextView tvDriverName;
    @Bind(R.id.tv_driver_phone)
    public TextView tvDriverPhone;
    @Bind(R.id.tv_effective_date)
    public TextView tvEffectiveDate;
    @Bind(R.id.tv_expiry_date)
    public TextView tvExpiryDate;
    @Bind(R.id.tv_unit_price)
    public TextView tvUnitPrice;
    @Bind(R.id.tv_each_time)
    public TextView tvEachTime;
    @Bind(R.id.tv_charging_rules)
    public TextView tvChargingRules;
    @Bind(R.id.tv_parking_num)
    public TextView tvParkingNum;
    @Bind(R.id.tv_is_allow_allowed_parking_num)
    public TextView tvIsAllowAllowedParkingNum;
    @Bind(R.id.tv_pool_license_plate_change_authority)
    public TextView tvPoolLicensePlateChangeAuthority;
    @Bind(R.id.tv_remark)
    public TextView tvRemark;

    @Override
    public String getTitleText() {
        return getString(R.string.car_pool_details);
    }

    /**
     * SetTextI18n is suppressed because labels are built by concatenating a value with a unit.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        CarPoolRecord poolRecord = (CarPoolRecord) getIntent().getSerializableExtra("carPool");
        if (poolRecord != null) {
            tvPlate.setText(poolRecord.getPlate());
            tvTypeName.setText(poolRecord.getMutipleCarTypeName());
            tvBondedPark.setText(poolRecord.getParkNames());
            tvDriverName.setText(poolRecord.getUserName());
            tvDriverPhone.setText(poolRecord.getMobilePhone());
            // Start and end times are turned into strings and then formatted as dates only.
            tvEffectiveDate.setText(DateUtils.formatDate(String.valueOf(poolRecord.getStartTime())));
            tvExpiryDate.setText(DateUtils.formatDate(String.valueOf(poolRecord.getEndTime())));
            // A failure in formatMoney is printed and leaves the price view unchanged, and the
            // fields after it are still filled.
            try {
                tvUnitPrice.setText(CommonUtils.formatMoney(poolRecord.getPrice()) + "元");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The count is followed by the months unit, so 12 shows as "12个月".
            tvEachTime.setText(poolRecord.getTime() + "个月");
            // A rule of 1 selects the first label; any other value, including 0, selects the
            // second.
            tvChargingRules.setText(poolRecord.getRule() == 1 ? "先出收费" : "后进收费");
            tvParkingNum.setText(String.valueOf(poolRecord.getLots()));
            // Only 0 reads as no; any other value reads as yes.
            tvIsAllowAllowedParkingNum.setText(poolRecord.getIsOver() == 0 ? "否" : "是");
            // An alterMode of 1 lets both owner and manager change plates; any other value shows
            // manager only.
            tvPoolLicensePlateChangeAuthority.setText(poolRecord.getAlterMode() == 1 ? "车主和管理方" : "仅限管理方");
            // Null or empty memos show the "none" label instead of a blank.
            tvRemark.setText(TextUtils.isEmpty(poolRecord.getMemo()) ? "无" : poolRecord.getMemo());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_pool_record_detail;
    }
}
