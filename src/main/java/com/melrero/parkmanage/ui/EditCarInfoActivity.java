/*
 * Lets the user change a car's plate number, car type, plate type and charge type, then submit the
 * change. initData attaches the plate keyboard to inputView, reads the Car from the intent, fills
 * the labels, builds the fixed type lists and three popups, and requests charge types;
 * showChargeTypes fills the charge popup once a non-empty list arrives. Popup choices update the
 * labels and the carTypeId, chargeId and chargeName fields. The save click copies those into
 * carEdit and sends it through the editCar API, and showCarEdited, when called, closes the screen.
 */
package com.melrero.parkmanage.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.OnClick;

import app.util.rx.observable.ObservableWrapper;
import com.plate.keyboard.KeyboardHelper;
import com.plate.keyboard.KeyboardListener;

import com.melrero.parkmanage.ParkApplication;
import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.ControlDevice;
import com.melrero.parkmanage.data.EntranceOrExitResponse;
import com.melrero.parkmanage.data.FreeOutCause;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.data.response.ConfirmOutResponse;
import com.melrero.parkmanage.data.response.RequestEnterRep;
import com.melrero.parkmanage.data.response.RequestExitRes;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.presenter.ManagePresenter;
import com.melrero.parkmanage.presenter.ManagePresenter.EditCarObserver;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.request.CarEditVo;
import com.melrero.parkmanage.ui.view.TypePopupWindow;
import com.melrero.parkmanage.view.IManageView;
import com.melrero.parkmanage.view.IParkView;
import com.parkingwang.keyboard.view.InputView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing the car passed in the "car" extra. Of the two view interfaces, only
 * showChargeTypes and showCarEdited have bodies here.
 */
public class EditCarInfoActivity extends BaseActivity implements IManageView, IParkView {

    @Bind(R.id.tv_car_type)
    public TextView tvCarType;
    @Bind(R.id.tv_plate_type)
    public TextView tvPlateType;
    @Bind(R.id.tv_charge_type)
    public TextView tvChargeType;
    @Bind(R.id.input_view)
    public InputView inputView;

    /**
     * plateNumber and carEdit's plate are set when the keyboard reports finished input, but the
     * save click overwrites carEdit's plate with inputView's current number.
     */
    public String plateNumber;
    public KeyboardHelper keyboardController;
    public ManagePresenter managePresenter;
    public ParkStationPresenter parkStationPresenter;
    public Car car;
    /**
     * The order of carTypes matters: position p selects the plate list and carTypeId p+1 in the
     * car-type popup listener.
     */
    public List<String> carTypes = new ArrayList<>();
    public List<String> chargeTypeNames = new ArrayList<>();
    public List<String> specialPlateTypes = new ArrayList<>();
    public List<String> smallPlateTypes = new ArrayList<>();
    public List<String> largePlateTypes = new ArrayList<>();
    public List<String> trailerPlateTypes = new ArrayList<>();
    /**
     * showChargeTypes fills chargeTypes and chargeTypeNames from the same list, so one popup
     * position indexes both.
     */
    public List<ChargeType> chargeTypes = new ArrayList<>();
    public CarEditVo carEdit = new CarEditVo();

    public TypePopupWindow carTypePopup;
    public TypePopupWindow plateTypePopup;
    public TypePopupWindow chargeTypePopup;

    /**
     * carTypeId is 1 to 4 once the car's type or a popup choice matches an entry of carTypes, and
     * stays 0 otherwise. chargeName and chargeId start from the car and change only when a charge
     * type is picked.
     */
    public int carTypeId;
    public String chargeName;
    public int chargeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.txt_edit_car);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        // The plate input goes through the keyboard helper's controller; the listener acts only
        // when input is finished and ignores whether the plate is complete.
        keyboardController = new KeyboardHelper(this);
        keyboardController.attach(inputView, this);
        keyboardController.getController().addListener(new KeyboardListener() {
            @Override
            public void onInputFinished(String text, boolean isComplete) {
                plateNumber = text;
                carEdit.setPlateOne(plateNumber);
                keyboardController.hide(EditCarInfoActivity.this);
            }

            @Override
            public void onInputChanged(String text, boolean isComplete) {

            }
        });
        managePresenter = new ManagePresenter(this, this);
        // The plate, charge label and charge fields are preloaded, and charge types requested,
        // only when a car extra is present.
        if (getIntent().getSerializableExtra("car") != null) {
            car = (Car) getIntent().getSerializableExtra("car");
            if (car != null) {
                keyboardController.getController().setDefaultPlate(car.getPlateOne(), true);
                tvChargeType.setText(car.getChargeName());
                chargeId = car.getChargeId();
                chargeName = car.getChargeName();
            }
            parkStationPresenter = new ParkStationPresenter(this, this);
            // The company id and token come from the application's shared helper. chargeTypeNames,
            // and with it the charge popup, stays empty until showChargeTypes receives a non-empty
            // list.
            parkStationPresenter.loadChargeTypes(ParkApplication.sharedHelper.getParkWatcher().getCompanyId(), ParkApplication.sharedHelper.getToken(), 1, 50);
        }

        // These four strings are also the case labels of the switch on car.getCarType(); a stored
        // type equal to none of them leaves carTypeId at 0.
        carTypes.add("免费车");
        carTypes.add("小型车");
        carTypes.add("大型车");
        carTypes.add("超大型车");

        // Each plate list belongs to one car type: special to 免费车, small to 小型车, large to 大型车,
        // trailer to 超大型车.
        specialPlateTypes.add("23警用汽车");
        specialPlateTypes.add("31武警号牌");
        specialPlateTypes.add("32军队号牌");

        smallPlateTypes.add("02小型汽车");
        smallPlateTypes.add("52小型新能源汽车号牌");
        smallPlateTypes.add("16教练汽车");
        smallPlateTypes.add("26香港入出境车");
        smallPlateTypes.add("27澳门入出境车");
        smallPlateTypes.add("22临时行驶车");
        smallPlateTypes.add("03使馆汽车");
        smallPlateTypes.add("04领馆汽车");

        largePlateTypes.add("01大型汽车");
        largePlateTypes.add("51大型新能源汽车号牌");
        largePlateTypes.add("13低速车");

        trailerPlateTypes.add("15挂车");

        // The labels start from the car's stored strings rather than the first entry of a list, so
        // the stored plate type keeps showing until a new car type is chosen.
        tvCarType.setText(car.getCarType());
        tvPlateType.setText(car.getPlateType());

        carTypePopup = new TypePopupWindow(this, carTypes);
        plateTypePopup = new TypePopupWindow(this, specialPlateTypes);
        chargeTypePopup = new TypePopupWindow(this, chargeTypeNames);


        // Picking a car type resets the plate popup and label to the first entry of the matching
        // list. For example, pos 1 (小型车) shows 02小型汽车 and sets carTypeId to 2. carEdit's plate
        // type is not set here, but save copies it from tvPlateType.
        carTypePopup.itemSelectListener = (type, pos) -> {
            switch (pos) {
                case 0:
                    plateTypePopup.setItems(specialPlateTypes, 0);
                    tvPlateType.setText(specialPlateTypes.get(0));
                    carTypeId = 1;
                    break;
                case 1:
                    plateTypePopup.setItems(smallPlateTypes, 0);
                    tvPlateType.setText(smallPlateTypes.get(0));
                    carTypeId = 2;
                    break;
                case 2:
                    plateTypePopup.setItems(largePlateTypes, 0);
                    tvPlateType.setText(largePlateTypes.get(0));
                    carTypeId = 3;
                    break;
                case 3:
                    plateTypePopup.setItems(trailerPlateTypes, 0);
                    tvPlateType.setText(trailerPlateTypes.get(0));
                    carTypeId = 4;
                    break;
            }
            tvCarType.setText(type);
            carEdit.setCarType(type);
        };
        plateTypePopup.itemSelectListener = (type, pos) -> {
            tvPlateType.setText(type);
            carEdit.setPlateType(type);
        };
        // Picks the plate list and carTypeId from the stored type without touching the labels; for
        // example, 大型车 gives largePlateTypes and carTypeId 3.
        switch (car.getCarType()) {
            case "免费车":
                plateTypePopup.setItems(specialPlateTypes, 0);
                carTypeId = 1;
                break;
            case "小型车":
                plateTypePopup.setItems(smallPlateTypes, 0);
                carTypeId = 2;
                break;
            case "大型车":
                plateTypePopup.setItems(largePlateTypes, 0);
                carTypeId = 3;
                break;
            case "超大型车":
                plateTypePopup.setItems(trailerPlateTypes, 0);
                carTypeId = 4;
                break;
        }
        // pos indexes chargeTypes, which works because chargeTypeNames was built from the same
        // list in the same order.
        chargeTypePopup.itemSelectListener = (type, pos) -> {
            tvChargeType.setText(type);
            chargeName = chargeTypes.get(pos).getName();
            chargeId = chargeTypes.get(pos).getId();
        };
    }

    /**
     * A null or empty list leaves the current charge types and popup unchanged. Otherwise the
     * types are replaced and their names are appended to the list the popup shows.
     */
    @Override
    public void showChargeTypes(List<ChargeType> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        chargeTypes.clear();
        chargeTypes.addAll(list);
        for (ChargeType chargeType : list) {
            chargeTypeNames.add(chargeType.getName());
        }
        chargeTypePopup.setItems(chargeTypeNames, 0);
    }

    @OnClick({R.id.tv_car_type, R.id.tv_plate_type, R.id.tv_charge_type, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_type:
                carTypePopup.show();
                break;
            case R.id.tv_plate_type:
                plateTypePopup.show();
                break;
            case R.id.tv_charge_type:
                // With no charge types loaded, a toast saying there are none is shown instead of
                // the popup.
                if (chargeTypeNames.isEmpty()) {
                    showToast("暂无收费类型");
                    return;
                }
                chargeTypePopup.show();
                break;
            case R.id.btn_save:
                // The plate is read from inputView at save time, so typed text counts even if the
                // keyboard never reported finished input.
                carEdit.setPlateOne(inputView.getNumber());
                if (TextUtils.isEmpty(carEdit.getPlateOne())) {
                    showToast("请完善车牌号码");
                    return;
                }
                // Plates shorter than 7 characters are refused: 京A12345 (7) passes, while 京A1234
                // (6) gets the toast asking for a correct plate.
                if (carEdit.getPlateOne().length() < 7) {
                    showToast("请输入正确的车牌号");
                    return;
                }
                // Car and plate type come from the labels, so they hold either the car's stored
                // values or the last popup choice. The ids come from fields set in initData and
                // the popup listeners.
                carEdit.setCarType(tvCarType.getText().toString());
                carEdit.setPlateType(tvPlateType.getText().toString());
                carEdit.setUserId(ParkApplication.sharedHelper.getUserId());
                carEdit.setId(car.getId());
                carEdit.setChargeName(chargeName);
                carEdit.setChargeId(chargeId);
                carEdit.setCarTypeId(carTypeId);
                carEdit.setParkId(ParkApplication.sharedHelper.getParkId());
                // Send the edit request off the main thread; the presenter's observer receives the result
                ManagePresenter presenter = managePresenter;
                CarEditVo editVo = carEdit;
                BaseModule module = presenter.parkModule;
                // The observer gets the presenter and its activity. bindUntilEvent(DESTROY)
                // disposes the subscription when the module's activity is destroyed.
                EditCarObserver observer = new EditCarObserver(presenter, presenter.activity, false);
                ObservableWrapper.wrapMessage(BaseModule.apiService.editCar(editVo).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())).compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(observer);
                break;
            default:
                break;
        }
    }

    @Override
    public void showEntranceOrExitResult(EntranceOrExitResponse response) {

    }

    @Override
    public void showEntranceResult(EntranceOrExitResponse response) {

    }

    @Override
    public void showCarsResult(CarsResult carsResult) {

    }

    /**
     * The message is ignored: a fixed car-updated toast is shown and the screen closes.
     */
    @Override
    public void showCarEdited(String message) {
        showToast("修改车辆成功");
        finish();
    }

    @Override
    public void showParkInfo(ParkInfo parkInfo) {

    }

    @Override
    public void showChannelSwitched(String errorInfo) {

    }

    @Override
    public void showParkStations(List<ParkStation> list) {

    }

    @Override
    public void showFreeOutCauses(List<FreeOutCause> list) {

    }

    @Override
    public void showConfirmOutResult(ConfirmOutResponse response) {

    }

    @Override
    public void showRequestEnterResult(RequestEnterRep requestEnterRes) {

    }

    @Override
    public void showRequestExitResult(RequestExitRes requestExitRes) {

    }

    @Override
    public void showCompletion(Object object) {

    }

    @Override
    public void showGateResult(Object object) {

    }

    @Override
    public void showEntranceChannels(List<Channel> list) {

    }

    @Override
    public void showAcknowledgement(Object object) {

    }

    @Override
    public void showControlDevices(List<ControlDevice> list) {

    }

    @Override
    public void showExitChannels(List<Channel> list) {

    }
}
