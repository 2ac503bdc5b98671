/*
 * Records a vehicle leaving without an entry record. The operator types the plate on a plate
 * keyboard, picks a vehicle category and plate type, a charge type and an exit channel, and
 * photographs the car. Charge types and exit channels load through ParkStationPresenter and come
 * back through the IParkView callbacks, which fill the lists behind three popups. On confirm the
 * inputs go into exitRecord and are checked, then a background thread writes the photo to internal
 * storage and uploads it. The returned URL passes through handler to managePresenter.noRecordExit,
 * and showEntranceOrExitResult opens the success screen and closes this one.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.OnClick;

import app.util.OssUploader;
import com.plate.keyboard.KeyboardHelper;
import com.plate.keyboard.KeyboardListener;

import com.melrero.parkmanage.ParkApplication;
import com.melrero.parkmanage.R;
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
import com.melrero.parkmanage.presenter.ManagePresenter;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.request.ExitNoRecordVo;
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

public class CarNoRecordExitActivity extends BaseActivity implements IManageView, TypePopupWindow.ItemSelectListener, IParkView {

    @Bind(R.id.inputView)
    public InputView inputView;
    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.rg_type)
    public RadioGroup rgType;
    @Bind(R.id.tv_out_name)
    public TextView tvOutName;
    @Bind(R.id.tv_car_type)
    public TextView tvCarType;
    @Bind(R.id.iv_car_photo)
    public ImageView ivCarPhoto;
    @Bind(R.id.tv_tip)
    public TextView tvTip;
    @Bind(R.id.tv_charge_type)
    public TextView tvChargeType;

    /**
     * One list per vehicle category. The checked radio button decides which list carTypePopup
     * shows, and the first entry of that list becomes the default plate type.
     */
    public List<String> freeCarTypes = new ArrayList<>();
    public List<String> smallCarTypes = new ArrayList<>();
    public List<String> bigCarTypes = new ArrayList<>();
    public List<String> superLargeCarTypes = new ArrayList<>();
    public TypePopupWindow carTypePopup;
    public KeyboardHelper keyboardHelper;
    /**
     * Category label that is submitted as carType. It is separate from the specific plate type,
     * which is read from tvCarType's text.
     */
    public String carType;
    //无记录出场通道
    public TypePopupWindow channelPopup;
    /**
     * channels and channelNames are parallel by index: a popup position picks the Channel at that
     * same index. chargeTypes and chargeTypeNames follow the same rule.
     */
    public List<Channel> channels = new ArrayList<>();
    public List<String> channelNames = new ArrayList<>();
    /**
     * 0 is the unset default. Confirm treats 0 as "no channel chosen", and only a channel picked
     * from the popup changes it.
     */
    public int channelId;
    public String channelName;
    public List<ChargeType> chargeTypes = new ArrayList<>();
    public List<String> chargeTypeNames = new ArrayList<>();
    public TypePopupWindow chargeTypePopup;
    public String chargeTypeName;
    public ParkStationPresenter parkStationPresenter;
    public OssUploader uploader;
    /**
     * The single request object. Confirm overwrites its fields on every press, and the photo URL
     * is added only after the upload, inside handler.
     */
    public ExitNoRecordVo exitRecord = new ExitNoRecordVo();
    /**
     * Decoded camera shot. Confirm refuses to proceed while it is null, and the upload thread
     * takes its bytes from it.
     */
    public Bitmap photoBitmap = null;
    public File photoFile;
    /**
     * Where the camera app writes the shot; onActivityResult decodes the image from this same URI.
     */
    public Uri photoUri;
    /**
     * Built once on the first valid confirm and then reused. Its button reads photoBitmap and
     * exitRecord when pressed, so a retaken photo is still the one uploaded.
     */
    public AlertDialog confirmDialog;
    /**
     * Created in a field initializer, so it runs on the looper of the thread that constructs the
     * activity. It brings the upload result back from the uploader's callback. Only what == 3, the
     * value the upload callback sets, is handled; any other message returns false.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    //图片上传成功
                    Log.d("ValetParking", "imgUrl:" + msg.obj.toString());
                    exitRecord.setPhoto(msg.obj.toString());
                    // Submission happens only here, after a successful upload, so the request
                    // always carries the photo URL.
                    managePresenter.noRecordExit(exitRecord);
                    return true;
            }
            return false;
        }
    });
    public ManagePresenter managePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_no_record_exit;
    }

    @Override
    public String getTitleText() {
        return "无记录出场";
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

        superLargeCarTypes.add("15挂车");


        keyboardHelper = new KeyboardHelper(this);
        // Binds the plate keyboard to inputView; the empty default plate starts with nothing
        // entered.
        keyboardHelper.attach(inputView, this);
        keyboardHelper.getController().setDefaultPlate("", true);

        keyboardHelper.getController().addListener(new KeyboardListener() {
            @Override
            public void onInputFinished(String number, boolean completed) {
                // Stores the plate when input finishes. Confirm reads inputView.getNumber() again
                // anyway, so that value is what gets submitted.
                exitRecord.setPlate(number);
                keyboardHelper.hide(CarNoRecordExitActivity.this);
            }

            @Override
            public void onInputChanged(String number, boolean finished) {

            }
        });
        // Starts on the small-car list to match the radio button checked below. Picks from this
        // popup reach onItemSelected through the listener set on the next line.
        carTypePopup = new TypePopupWindow(this, smallCarTypes);
        carTypePopup.itemSelectListener = this;

        //无记录出场所积费类型
        chargeTypePopup = new TypePopupWindow(this, chargeTypeNames);
        chargeTypePopup.itemSelectListener = (String curItem, int itemPosition) -> {
            this.tvChargeType.setText(curItem);
            this.chargeTypeName = this.chargeTypes.get(itemPosition).getName();
            this.chargeTypes.get(itemPosition).getId();
        };
        //无记录出场
        channelPopup = new TypePopupWindow(this, channelNames);
        // Records both the ID and the name of the picked exit channel; confirm submits both.
        channelPopup.itemSelectListener = (String curItem, int itemPosition) -> {
            this.channelId = this.channels.get(itemPosition).getId();
            this.channelName = this.channels.get(itemPosition).getName();
            this.tvOutName.setText(channels.get(itemPosition).getName());
        };
        parkStationPresenter = new ParkStationPresenter(this, this);
        // Loading the park info leads to showParkInfo, which then asks for that park's exit
        // channels.
        parkStationPresenter.loadParkInfo();
        parkStationPresenter.loadChargeTypes(ParkApplication.sharedHelper.getParkWatcher().getCompanyId(), ParkApplication.sharedHelper.getToken(), 1, 50);

        uploader = new OssUploader();
        managePresenter = new ManagePresenter(this, this);

        // The default is checked before the listener is attached, so the listener does not fire
        // for it, and the defaults are written by hand on the following lines.
        rgType.check(R.id.rb_small);
        tvCarType.setVisibility(View.VISIBLE);
        tvCarType.setText(smallCarTypes.get(0));
        this.carType = "小型车";
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each category swaps the popup's list, resets the selection to its first item,
                // shows that item as the plate type and stores the category label.
                switch (checkedId) {
                    case R.id.rb_free:
                        carTypePopup.setItems(freeCarTypes, 0);
                        carType = "免费车";
                        tvCarType.setText(freeCarTypes.get(0));
                        break;
                    case R.id.rb_small:
                        carTypePopup.setItems(smallCarTypes, 0);
                        carType = "小型车";
                        tvCarType.setText(smallCarTypes.get(0));
                        break;
                    case R.id.rb_big:
                        carTypePopup.setItems(bigCarTypes, 0);
                        carType = "大型车";
                        tvCarType.setText(bigCarTypes.get(0));
                        break;
                    case R.id.rb_large:
                        carTypePopup.setItems(superLargeCarTypes, 0);
                        carType = "超大型车";
                        tvCarType.setText(superLargeCarTypes.get(0));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_car_type, R.id.iv_take_photo, R.id.btn_confirm, R.id.tv_tip, R.id.tv_out_name, R.id.tv_charge_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_type:
                carTypePopup.show();
                break;
            case R.id.tv_charge_type:
                chargeTypePopup.show();
                break;
            case R.id.tv_out_name:
                channelPopup.show();
                break;
            // Both the photo and the tip text start the camera flow.
            case R.id.iv_take_photo:
            case R.id.tv_tip:
                requestCameraAndStorage();
                break;
            case R.id.btn_confirm:
                // Copies the current selections into exitRecord before checking them. The plate
                // type is the displayed text of tvCarType, and the plate comes straight from
                // inputView.
                exitRecord.setChargeType(chargeTypeName);
                exitRecord.setPlateType(tvCarType.getText().toString());
                exitRecord.setCarType(carType);
                exitRecord.setChannelName(channelName);
                exitRecord.setChannelId(channelId);
                exitRecord.setUserId(ParkApplication.sharedHelper.getUserId());
                exitRecord.setPlate(inputView.getNumber());
                // Checks run in order and the first failure shows its toast and stops the submit.
                // For example, a 6-character plate passes the empty check but fails the length
                // check, while a 7-character plate moves on to the charge-type check.
                if (TextUtils.isEmpty(exitRecord.getPlate())) {
                    showToast("请完善车牌信息");
                } else if (exitRecord.getPlate().length() < 7) {
                    showToast("请输入正确的车牌号");
                } else if (TextUtils.isEmpty(exitRecord.getChargeType())) {
                    showToast("请选择计费类型");
                } else if (TextUtils.isEmpty(exitRecord.getPlateType())) {
                    showToast("请选择车牌类型");
                } else if (photoBitmap == null) {
                    showToast("请拍摄出场图片");
                } else if (channelId == 0) {
                    showToast("请选择出场通道");
                } else {
                    // The dialog is only built and shown once every check passes; its positive
                    // button starts the upload.
                    if (confirmDialog == null) {
                        confirmDialog = new AlertDialog.Builder(activity).setTitle("系统提示")
                                .setMessage("确定让该车辆出场？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The loading indicator is shown on the UI thread before
                                        // the work moves to a background thread. It is hidden in
                                        // showEntranceOrExitResult.
                                        CommonUtils.showLoading(CarNoRecordExitActivity.this);
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Timestamp-based name under which the uploader
                                                // stores the photo; the local copy uses a fixed name
                                                // instead.
                                                String fileName = System.currentTimeMillis() + ".jpg";
                                                //压缩图片并保存到本地
                                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                                // Re-encodes the bitmap as JPEG at quality 100 into
                                                // memory. These same bytes are written to the local
                                                // file that gets uploaded.
                                                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                                Bitmap compressedBitmap = BitmapFactory.decodeStream(
                                                        new ByteArrayInputStream(outputStream.toByteArray()), null, null);
                                                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                                                String imgFolderPath = getFilesDir() + File.separator + "images" + File.separator;
                                                // Fixed local name in the app's private images
                                                // folder, so each confirm overwrites the previous
                                                // copy.
                                                File compressedFile = new File(imgFolderPath, "carPhoto-after-compress.jpg");
                                                if (!compressedFile.getParentFile().exists()) {
                                                    compressedFile.getParentFile().mkdirs();
                                                }
                                                // A write failure is only logged, and the upload is
                                                // still attempted with whatever the file holds.
                                                try {
                                                    FileOutputStream fileOutputStream = new FileOutputStream(compressedFile);
                                                    fileOutputStream.write(outputStream.toByteArray());
                                                    fileOutputStream.flush();
                                                    fileOutputStream.close();
                                                } catch (FileNotFoundException e) {
                                                    e.printStackTrace();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                if (compressedBitmap != null && !compressedBitmap.isRecycled()) {
                                                    compressedBitmap.recycle();
                                                }
                                                // Uploads the local file under fileName; the
                                                // callback reports the resulting URL.
                                                uploader.upload(CarNoRecordExitActivity.this, new OssUploader.UploadCallback() {
                                                    @Override
                                                    public void onComplete(String imgUrl) {
                                                        // A null URL is a failed upload: nothing is submitted.
                                                        if (imgUrl == null) {
                                                            CommonUtils.showUploadFailure(CarNoRecordExitActivity.this);
                                                            return;
                                                        }
                                                        // Passes the URL to handler with the what value it
                                                        // expects, so the submission runs on the handler's
                                                        // looper and not on the callback's thread.
                                                        Message message = handler.obtainMessage();
                                                        message.what = 3;
                                                        message.obj = imgUrl;
                                                        message.sendToTarget();
                                                    }

                                                    @Override
                                                    public void onProgress(long currentSize, long totalSize) {

                                                    }
                                                }, fileName, compressedFile.getAbsolutePath());
                                            }
                                        }).start();
                                    }
                                }).setNegativeButton("取消", null).create();
                    }

                    confirmDialog.show();
                }
                break;
        }
    }

    @Override
    public void onItemSelected(String curItemText, int curItemPosition) {
        // Only the displayed plate type changes; confirm reads it back from this text view.
        tvCarType.setVisibility(View.VISIBLE);
        tvCarType.setText(curItemText);
    }


    @Override
    public void onCameraPermissionGranted() {
        //调用相机
        String imgFolderPath = getFilesDir() + File.separator + "images" + File.separator;
        // The shot always goes to carPhoto.jpg in the private images folder, replacing any earlier
        // one.
        photoFile = new File(imgFolderPath, "carPhoto.jpg");
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }
        // From Android N on, the camera gets a FileProvider content URI for photoFile. Below N, a
        // new MediaStore image entry is created, and the camera writes there instead of photoFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(CarNoRecordExitActivity.this, "com.melrero.parkmanage", photoFile);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.TITLE, imgFolderPath);
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        // The request code must match the case checked in onActivityResult.
        startActivityForResult(intent, 231);
    }

    /**
     * 读取缩放后的图片
     */
    public Bitmap loadScaledBitmap(Uri uri) throws FileNotFoundException, IOException {

        // The first pass decodes only the bounds, so no pixels are loaded just to measure the
        // image.
        InputStream input = getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        BitmapFactory.decodeStream(input, null, options);
        input.close();

        float originWidth = options.outWidth;

        float originHeight = options.outHeight;

        // The decoder reports -1 when it can't read the bounds, and the method then returns null.
        if (originWidth == -1 || originHeight == -1) return null;
        float maxWidth = 1080f;

        float maxHeight = 1920f;

        // The sample factor comes from the longer side, truncated. For example, 4000x3000 is wide
        // with 4000 > 1080, so be = (int)(4000 / 1080) = 3. For 1080x2400 it is tall with 2400 >
        // 1920, so be = (int)(2400 / 1920) = 1. A square image matches neither branch and keeps be
        // = 1.
        int be = 1; // be=1表示不缩放
        if (originWidth > originHeight && originWidth > maxWidth) { // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (originWidth / maxWidth);
        } else if (originWidth < originHeight && originHeight > maxHeight) { // 如果高度高的话根据高度固定大小缩放
            be = (int) (originHeight / maxHeight);
        }
        // Keeps the sample size at least 1.
        if (be <= 0) be = 1;

        //比例压缩
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = be;//设置缩放比例
        options2.inDither = true;
        options2.inPreferredConfig = Bitmap.Config.RGB_565;
        // The stream is opened again because the bounds pass already read and closed the first
        // one.
        input = getContentResolver().openInputStream(uri);
        Bitmap resultBitmap = BitmapFactory.decodeStream(input, null, options2);
        input.close();

        return resultBitmap;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is handled; a cancelled one leaves the earlier photo and view
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 231:
                    try {
                        // If decoding throws, photoBitmap keeps its earlier value, which may be
                        // null. The bitmap shown is then that earlier value, and confirm refuses a
                        // null photo.
                        photoBitmap = loadScaledBitmap(photoUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ivCarPhoto.setImageBitmap(photoBitmap);
                    tvTip.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showCarEdited(String error) {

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
    public void showChargeTypes(List<ChargeType> chargeTypes) {
        // A null or empty result changes nothing. Otherwise the charge types are replaced, a name
        // is appended for each one, and the first entry becomes the displayed and submitted
        // default.
        if (chargeTypes != null && !chargeTypes.isEmpty()) {
            this.chargeTypes.clear();
            this.chargeTypes.addAll(chargeTypes);
            for (ChargeType chargeType : chargeTypes) {
                this.chargeTypeNames.add(chargeType.getName());
            }
            chargeTypePopup.setItems(chargeTypeNames, 0);
            tvChargeType.setText(this.chargeTypes.get(0).getName());
            this.chargeTypes.get(0).getId();
            this.chargeTypeName = this.chargeTypes.get(0).getName();
        }
    }

    @Override
    public void showEntranceResult(EntranceOrExitResponse exitResponse) {
    }

    @Override
    public void showRequestExitResult(RequestExitRes resultResponse) {

    }

    @Override
    public void showRequestEnterResult(RequestEnterRep response) {

    }

    @Override
    public void showParkStations(List<ParkStation> parkStations) {

    }

    @Override
    public void showParkInfo(ParkInfo parkInfo) {
        // Exit channels are requested only after the park ID is known from the park info.
        parkStationPresenter.loadExitChannels(parkInfo.getParkId());
    }

    @Override
    public void showChannelSwitched(String errMsg) {

    }

    @Override
    public void showEntranceOrExitResult(EntranceOrExitResponse movementResponse) {

        // Ends the loading started by confirm, passes the response to the success screen and
        // finishes, so pressing back does not return to this form.
        CommonUtils.hideLoading();
        Intent intent = new Intent(activity, NoRecordExitSucActivity.class);
        intent.putExtra("response", movementResponse);
        startActivity(intent);
        finish();
    }

    @Override
    public void showExitChannels(List<Channel> channels) {
        // The channel list is replaced and a name is appended for each channel. No channel is
        // preselected, so channelId stays as it was until the user picks one.
        this.channels.clear();
        this.channels.addAll(channels);
        if (!channels.isEmpty()) {
            for (Channel channel : channels) {
                this.channelNames.add(channel.getName());
            }
            channelPopup.setItems(channelNames, 0);
        }
    }

    @Override
    public void showControlDevices(List<ControlDevice> controlDevices) {
        //无效方法
    }

    @Override
    public void showCarsResult(CarsResult carsResult) {
        //无效方法
    }

    @Override
    public void showConfirmOutResult(ConfirmOutResponse confirmOutResponse) {
        //无效方法
    }

    @Override
    public void showFreeOutCauses(List<FreeOutCause> list) {
        //无效方法
    }

    @Override
    public void showAcknowledgement(Object object) {
        //无效方法
    }
}
