/*
 * Drives manual car entry: the operator types a plate on a custom keyboard, picks a vehicle class,
 * plate type, entry channel and charge type, takes a photo and submits. initData fills the plate
 * type lists, builds three popups and asks ParkStationPresenter for park info and charge types.
 * showParkInfo then requests the entry channels that fill the channel popup. Confirm copies the
 * form into enterRequest, validates it and calls requestEntrance, and showRequestEnterResult uses
 * allowPassMode to stop, ask the operator, or continue to applyMaybeData. That fills carEnter,
 * compresses and uploads carPhoto on a worker thread, and the handler calls confirmEntrance once
 * it receives the image address.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.OnClick;

import app.ui.listener.EntranceUploadCallback;
import app.util.OssUploader;
import com.plate.keyboard.KeyboardHelper;

import com.melrero.parkmanage.ParkApplication;
import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.CarEnterRequestVo;
import com.melrero.parkmanage.data.CarEnterVo;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.ControlDevice;
import com.melrero.parkmanage.data.EntranceOrExitResponse;
import com.melrero.parkmanage.data.FreeOutCause;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.data.response.ConfirmOutResponse;
import com.melrero.parkmanage.data.response.MaybeData;
import com.melrero.parkmanage.data.response.RequestEnterRep;
import com.melrero.parkmanage.data.response.RequestExitRes;
import com.melrero.parkmanage.presenter.ManagePresenter;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.ui.view.TypePopupWindow;
import com.melrero.parkmanage.view.IManageView;
import com.melrero.parkmanage.view.IParkView;
import com.parkingwang.keyboard.view.InputView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.plate.keyboard.KeyboardListener;

/**
 * 车辆入场
 */
public class CarEntranceActivity extends BaseActivity implements IManageView, TypePopupWindow.ItemSelectListener,
        IParkView {

    public static final String TAG = CarEntranceActivity.class.getSimpleName();

    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.rg_type)
    public RadioGroup rgType;
    @Bind(R.id.tv_in_name)
    public TextView tvInName;
    @Bind(R.id.tv_car_type)
    public TextView tvCarType;
    @Bind(R.id.iv_car_photo)
    public ImageView ivCarPhoto;
    @Bind(R.id.tv_tip)
    public TextView tvTip;
    @Bind(R.id.tv_charge_type)
    public TextView tvChargeType;
    @Bind(R.id.inputView)
    public InputView inputView;
    /**
     * One plate type list per radio button. The selected list feeds carTypePopup, its first entry
     * becomes the text of tvCarType, and confirm sends that text as the plate type.
     */
    public List<String> freeCarTypes = new ArrayList<>();
    public List<String> smallCarTypes = new ArrayList<>();
    public List<String> bigCarTypes = new ArrayList<>();
    public List<String> oversizeCarTypes = new ArrayList<>();
    /**
     * channels and channelNames are index-aligned, as are chargeTypes and chargeTypeNames, so a
     * popup position picks the matching object.
     */
    public List<Channel> channels = new ArrayList<>();
    public List<String> channelNames = new ArrayList<>();
    public List<ChargeType> chargeTypes = new ArrayList<>();
    public List<String> chargeTypeNames = new ArrayList<>();
    public TypePopupWindow carTypePopup;
    public TypePopupWindow channelPopup;
    public TypePopupWindow chargeTypePopup;
    /**
     * Entry channel sent with the request. It is first set from the park default in showParkInfo
     * and is overwritten when the operator picks from the channel popup.
     */
    public int inChannelId;
    public String inChannelName;

    /**
     * Vehicle class sent with the request, set together with carTypeName by the radio group. It
     * starts at 2 with the small class, matching the button checked in initData.
     */
    public int carTypeId;
    public String carTypeName;
    /**
     * enterRequest collects the form for requestEntrance. carEnter is built from the server's
     * reply and is sent by confirmEntrance once the photo address is known.
     */
    public CarEnterRequestVo enterRequest = new CarEnterRequestVo();
    public CarEnterVo carEnter = new CarEnterVo();
    public ManagePresenter managePresenter;
    public ParkStationPresenter parkStationPresenter;
    public OssUploader imageUploader;
    /**
     * photoUri is where the camera writes the photo, and carPhoto is its downsampled decode; while
     * carPhoto is null, confirm is refused.
     */
    public Uri photoUri;
    public Bitmap carPhoto = null;
    public KeyboardHelper keyboardHelper;
    // 图片上传完成后收到图片地址，提交入场信息
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only messages with what 3 are handled; any other returns false, so the Handler falls
            // back to its own handleMessage.
            if (message.what != 3) {
                return false;
            }
            Log.d("ValetParking", "imgUrl:" + message.obj.toString());
            carEnter.setPhoto(message.obj.toString());
            // Second server call of the flow: carEnter already holds the MaybeData fields from
            // applyMaybeData, and the photo address is the last piece.
            managePresenter.confirmEntrance(carEnter);
            return true;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_entrance;
    }

    @Override
    public String getTitleText() {
        return "车辆入场";
    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        freeCarTypes.add("23警用汽车");
        freeCarTypes.add("31武警号牌");
        freeCarTypes.add("32军队号牌");
        smallCarTypes.add("02小型汽车");
        smallCarTypes.add("52小型新能源汽车号牌");
        smallCarTypes.add("16教练汽车");
        smallCarTypes.add("26香港入出境车");
        smallCarTypes.add("27澳门入出境车");
        smallCarTypes.add("22临时行驶车");
        smallCarTypes.add("03使馆汽车");
        smallCarTypes.add("04领馆汽车");
        bigCarTypes.add("01大型汽车");
        bigCarTypes.add("51大型新能源汽车号牌");
        bigCarTypes.add("13低速车");
        oversizeCarTypes.add("15挂车");
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.attach(inputView, this);
        // 设置默认车牌号
        keyboardHelper.getController().setDefaultPlate(ParkApplication.sharedHelper.getProvince() + ParkApplication.sharedHelper.getCity(), true);

        keyboardHelper.getController().addListener(new KeyboardListener() {

            @Override
            public void onInputChanged(String number, boolean finished) {
            }

            @Override
            public void onInputFinished(String plateNumber, boolean completed) {
                // Both plate fields take the same number. Confirm overwrites them again from
                // inputView, so this keeps enterRequest current and closes the keyboard when input
                // ends.
                enterRequest.setPlateOne(plateNumber);
                enterRequest.setPlateTwo(plateNumber);
                keyboardHelper.hide(CarEntranceActivity.this);
            }
        });
        // carTypePopup starts with the small list to match the radio button checked below; its
        // selections arrive in onItemSelected.
        carTypePopup = new TypePopupWindow(this, smallCarTypes);
        carTypePopup.itemSelectListener = this;
        chargeTypePopup = new TypePopupWindow(this, chargeTypeNames);
        chargeTypePopup.itemSelectListener = (item, position) -> {
            tvChargeType.setText(item);
            chargeTypes.get(position).getName();
            chargeTypes.get(position).getId();
        };
        chargeTypePopup.setCancelable(true);
        // A channel choice updates the id and name sent with the request as well as the label.
        // position indexes channels, which lines up with channelNames.
        channelPopup = new TypePopupWindow(this, channelNames);
        channelPopup.itemSelectListener = (item, position) -> {
            inChannelId = channels.get(position).getId();
            inChannelName = channels.get(position).getName();
            tvInName.setText(channels.get(position).getName());
        };
        carTypePopup.setCanceledOnTouchOutside(true);
        chargeTypePopup.setCanceledOnTouchOutside(true);
        channelPopup.setCanceledOnTouchOutside(true);
        // Both loads answer through the IParkView callbacks, in showParkInfo and showChargeTypes.
        parkStationPresenter = new ParkStationPresenter(this, this);
        parkStationPresenter.loadParkInfo();
        parkStationPresenter.loadChargeTypes(ParkApplication.sharedHelper.getParkWatcher().getCompanyId(),
                ParkApplication.sharedHelper.getToken(), 1, 50);
        imageUploader = new OssUploader();
        managePresenter = new ManagePresenter(this,
                this);
        // The small button is checked before the listener is registered, so this default does not
        // fire onCheckedChanged; the matching text, name and id are set by hand below.
        rgType.check(R.id.rb_small);
        tvCarType.setVisibility(View.VISIBLE);
        tvCarType.setText(smallCarTypes.get(0));
        carTypeName = "小型车";
        carTypeId = 2;
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch resets the popup to that class's list at position 0 and shows its
                // first entry, so a class change never keeps a plate type from another class. For
                // example, choosing rb_big sets carTypeId 3 and shows the first big entry.
                switch (checkedId) {
                    case R.id.rb_small:
                        carTypePopup.setItems(smallCarTypes,0);
                        carTypeName = "小型车";
                        carTypeId = 2;
                        tvCarType.setText(smallCarTypes.get(0));
                        break;
                    case R.id.rb_big:
                        carTypePopup.setItems(bigCarTypes,0);
                        carTypeName = "大型车";
                        carTypeId = 3;
                        tvCarType.setText(bigCarTypes.get(0));
                        break;
                    case R.id.rb_large:
                        carTypePopup.setItems(oversizeCarTypes, 0);
                        carTypeName = "超大型车";
                        carTypeId = 4;
                        tvCarType.setText(oversizeCarTypes.get(0));
                        break;
                    case R.id.rb_free:
                        carTypePopup.setItems(freeCarTypes,0);
                        carTypeName = "免费车";
                        carTypeId = 1;
                        tvCarType.setText(freeCarTypes.get(0));
                        break;
                }
            }
        });
        requestCameraAndStorage();
    }

    /**
     * 启动相机拍摄入场照片
     */
    @Override
    public void onCameraPermissionGranted() {
        // The photo goes to app-private storage under images, named with the current time so each
        // capture gets a new file.
        String savePath = getFilesDir() + File.separator + "images" + File.separator;
        File file = new File(savePath, System.currentTimeMillis() + "carOutNoRecordPhoto.jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.melrero.parkmanage", file);
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.TITLE, savePath);
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // 231 is the request code that onActivityResult matches to decode the photo.
        startActivityForResult(intent, 231);
    }

    @OnClick({R.id.tv_car_type, R.id.iv_take_photo, R.id.btn_confirm, R.id.tv_tip,
            R.id.tv_in_name, R.id.tv_charge_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_type:
                carTypePopup.show();
                break;
            case R.id.tv_charge_type:
                chargeTypePopup.show();
                break;
            case R.id.btn_confirm:
                // Fields are copied into enterRequest before any check, so a rejected attempt
                // still leaves them updated. The checks then stop at the first failure and show a
                // toast.
                enterRequest.setPlateType(tvCarType.getText().toString());
                enterRequest.setCarType(carTypeName);
                enterRequest.setCarTypeId(carTypeId);
                enterRequest.setChannelName(inChannelName);
                enterRequest.setChannelId(inChannelId);
                enterRequest.setPlateOne(inputView.getNumber());
                enterRequest.setPlateTwo(inputView.getNumber());
                enterRequest.setInTime(System.currentTimeMillis() + "");
                enterRequest.setParkId(ParkApplication.sharedHelper.getParkId());
                if (inputView.getNumber() == null) {
                    showToast("请输入正确的车牌号");
                    return;
                } else {
                    // Plates shorter than 7 characters are rejected, which includes an empty
                    // input.
                    if (inputView.getNumber().length() < 7) {
                        showToast("请输入正确的车牌号");
                        return;
                    }
                    if (TextUtils.isEmpty(enterRequest.getPlateOne())) {
                        showToast("请完善车牌信息");
                        return;
                    }
                    if (TextUtils.isEmpty(enterRequest.getPlateType())) {
                        showToast("请选择车牌类型");
                        return;
                    }
                    // carPhoto stays null until a capture decodes in onActivityResult, so entry
                    // cannot be requested without a photo.
                    if (carPhoto == null) {
                        showToast("请拍摄入场图片");
                        return;
                    }
                    // The reply arrives in showRequestEnterResult.
                    managePresenter.requestEntrance(enterRequest);
                }
                break;
            case R.id.iv_take_photo:
            // The camera icon and the tip text both retake the photo through the same permission
            // request.
            case R.id.tv_tip:
                requestCameraAndStorage();
                break;
            case R.id.tv_in_name:
                channelPopup.show();
                break;
        }
    }

    @Override
    public void showCarsResult(CarsResult result) {

    }

    @Override
    public void showChannelSwitched(String msg) {

    }

    @Override
    public void showCompletion(Object data) {

    }

    @Override
    public void showAcknowledgement(Object data) {

    }

    @Override
    public void showGateResult(Object data) {

    }

    /**
     * carEnter is filled from the server's MaybeData, not from the form, so server values win over
     * what the operator chose. The loading indicator shown here is dismissed in showEntranceResult.
     */
    public void applyMaybeData(MaybeData maybeData) {
        carEnter.setCarType(maybeData.getCarType());
        carEnter.setCarTypeId(maybeData.getCarTypeId());
        carEnter.setChargeId(maybeData.getChargeId());
        carEnter.setChargeName(maybeData.getChargeName());
        carEnter.setChannelId(maybeData.getChannelId());
        carEnter.setChannelName(maybeData.getChannelName());
        carEnter.setPlateOne(maybeData.getPlateOne());
        carEnter.setPlateTwo(maybeData.getPlateTwo());
        carEnter.setParkId(maybeData.getParkId());
        carEnter.setInTime(maybeData.getInTime() + "");
        // The handling user comes from the logged-in watcher, not from the server reply.
        carEnter.setInHandleUser(ParkApplication.sharedHelper.getParkWatcher().getUserName());
        carEnter.setPlateType(maybeData.getPlateType());
        carEnter.setInWay(3);
        CommonUtils.showLoading(this);
        // Compression, the file write and the upload run off the main thread, and the flow
        // continues in the handler's confirmEntrance.
        new Thread(this::compressAndUpload).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the earlier photo and the tip as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 231:
                    try {
                        // If decoding throws, carPhoto keeps its earlier value. setImageBitmap
                        // below runs after displayImage, so the view ends up showing carPhoto, and
                        // the tip is hidden either way.
                        carPhoto = decodeSampledBitmap(photoUri);
                        CommonUtils.displayImage(this, photoUri, ivCarPhoto);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ivCarPhoto.setImageBitmap(carPhoto);
                    tvTip.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 按最大宽高采样解码图片
     */
    public Bitmap decodeSampledBitmap(Uri contentUri) throws FileNotFoundException, IOException {
        InputStream input = getContentResolver().openInputStream(contentUri);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // First pass reads only the dimensions into opts and allocates no pixels.
        opts.inJustDecodeBounds = true;
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(input, null, opts);
        input.close();
        //下面压缩图片
        int width = opts.outWidth;
        int height = opts.outHeight;
        int maxWidth = 1080;//max width
        int maxHeight = 1920;//max height
        float scale = 1.0f;//实际的缩放比例
        // outWidth and outHeight stay -1 when the stream cannot be decoded, and null is returned
        // then. A landscape image is scaled by width against 1080 and a portrait one by height
        // against 1920. A square image, or one within bounds, keeps scale 1. Example: 4000x3000
        // gives 4000/1080 ≈ 3.70.
        if (width != -1 && height != -1) {
            if (width > height && width > maxWidth) {
                scale = (float) width / (float) maxWidth;
            } else if (width < height && height > maxHeight) {
                scale = (float) height / (float) maxHeight;
            }
        } else {
            return null;
        }
        if (scale <= 0) {
            scale = 1;
        }
        BitmapFactory.Options sampleOpts = new BitmapFactory.Options();
        // The cast truncates 3.70 to 3, and BitmapFactory rounds inSampleSize down to a power of
        // two, so 4000x3000 decodes at 2000x1500.
        sampleOpts.inSampleSize = (int) scale;
        sampleOpts.inDither = true;
        sampleOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // The stream is reopened because the bounds pass consumed the first one.
        input = getContentResolver().openInputStream(contentUri);
        Bitmap bmp = BitmapFactory.decodeStream(input, null, sampleOpts);
        input.close();
        return bmp;
    }

    /**
     * 压缩入场图片并上传
     */
    public void compressAndUpload() {
        EntranceUploadCallback callback = new EntranceUploadCallback(this);
        String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        Bitmap bitmap = carPhoto;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int options = 100;
        // Starts at full quality, and the loop re-encodes while the JPEG exceeds 1000 KB. It uses
        // quality 100 on its first pass, then 90, 80 and so on, and gives up after quality 10.
        // Example: if 100 gives 1500 KB and 90 gives 900 KB, the loop encodes at 100, then at 90,
        // and stops at 900 KB.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        while (outputStream.toByteArray().length / 1024 > 1000) {
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
            options -= 10;
            if (options <= 0) {
                break;
            }
        }
        Bitmap compressed = BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()), null, null);
        new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        String savePath = getFilesDir() + File.separator + "images" + File.separator;
        // The fixed name means each run overwrites the previous compressed file; the time-based
        // fileName is passed to the uploader separately.
        File file = new File(savePath, "carPhoto-after-compress.jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(outputStream.toByteArray());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 释放内存
        Bitmap[] bitList = new Bitmap[]{compressed};
        for (Bitmap item : bitList) {
            if (item != null && !item.isRecycled()) {
                item.recycle();
            }
        }
        // Called on the worker thread started by applyMaybeData; the callback is built with this
        // activity.
        imageUploader.upload(this, callback, fileName, file.getAbsolutePath());
    }

    @Override
    public void showParkStations(List<ParkStation> stations) {

    }

    @Override
    public void showParkInfo(ParkInfo parkInfo) {
        // Channel loading needs the park id, so it starts here rather than in initData. The park's
        // default entry channel is applied at once, and a later popup choice can replace it.
        parkStationPresenter.loadEntranceChannels(parkInfo.getParkId());
        inChannelId = parkInfo.getInChannelId();
        inChannelName = parkInfo.getInChannelName();
        tvInName.setText(parkInfo.getInChannelName());
        ParkApplication.sharedHelper.setParkName(parkInfo.getParkName());
    }

    @Override
    public void showChargeTypes(List<ChargeType> result) {
        if (result!= null && !result.isEmpty()) {
            // A null or empty result leaves the previous lists in place; otherwise the first
            // charge type becomes the shown default.
            chargeTypes.clear();
            chargeTypes.addAll(result);
            for (ChargeType chargeType : result) {
                chargeTypeNames.add(chargeType.getName());
            }
            chargeTypePopup.setItems(chargeTypeNames, 0);
            tvChargeType.setText(chargeTypes.get(0).getName());
            chargeTypes.get(0).getId();
            chargeTypes.get(0).getName();
        }
    }

    @Override
    public void showExitChannels(List<Channel> result) {

    }

    @Override
    public void showEntranceChannels(List<Channel> result) {
        // channels is replaced even when the result is empty, but the popup items are reset only
        // when at least one channel arrives.
        channels.clear();
        channels.addAll(result);
        if (!result.isEmpty()) {
            for (Channel channel : result) {
                channelNames.add(channel.getName());
            }
            channelPopup.setItems(channelNames,0);
        }
    }

    @Override
    public void showControlDevices(List<ControlDevice> devices) {

    }

    @Override
    public void onItemSelected(String name, int id) {
        // Only the displayed text changes; carTypeId and carTypeName keep what the radio group
        // set, and confirm reads the plate type from this text.
        tvCarType.setVisibility(View.VISIBLE);
        tvCarType.setText(name);
    }

    @Override
    public void showRequestEnterResult(RequestEnterRep response) {
        if (response != null) {
            // allowPassMode 3 only shows the server message, and 1 goes straight to
            // applyMaybeData. 2 asks the operator and continues only on the positive button. Other
            // values, or a missing MaybeData, do nothing.
            if (response.getAllowPassMode() == 3) {
                Log.d(TAG, "msg :" + response.getMsg());
                showToast(response.getMsg());
            } else if (response.getAllowPassMode() == 1) {
                if (response.getMaybeData() != null) {
                    applyMaybeData(response.getMaybeData());
                }
            } else if (response.getAllowPassMode() == 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示").setMessage(response.getMsg()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (response.getMaybeData() != null) {
                            applyMaybeData(response.getMaybeData());
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        }
    }

    @Override
    public void showRequestExitResult(RequestExitRes response) {

    }

    @Override
    public void showConfirmOutResult(ConfirmOutResponse response) {

    }

    @Override
    public void showEntranceResult(EntranceOrExitResponse response) {
        CommonUtils.hideLoading();
        // The response travels as an extra, so EntranceOrExitResponse has to be Serializable or
        // Parcelable, and finish removes this screen from the back stack.
        startActivity(new Intent(activity, EntranceSucActivity.class).putExtra("response", response));
        finish();
    }

    @Override
    public void showEntranceOrExitResult(EntranceOrExitResponse response) {

    }


    @Override
    public void showCarEdited(String message) {

    }


    @Override
    public void showFreeOutCauses(List<FreeOutCause> freeOutCauses) {

    }
}
