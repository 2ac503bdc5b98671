/*
 * Runs the screen that confirms a parked car's exit: it reads the Car from the launch intent, asks
 * for a bill with submitExitRequest and shows the parked time and amounts from the reply. When
 * money is owed it shows the payment panel with QR, cash and free-exit buttons; otherwise, when
 * the reply permits, it shows a single confirm button. The cash, confirm and free-exit paths
 * require an exit channel and a camera photo; the photo is compressed and uploaded on a background
 * thread, and handler messages 3 and 14 carry the uploaded image URL into the confirm-exit or
 * free-exit request. The shared objects exitRequest, exitVo, freeOutVo and confirmOutResponse are
 * filled step by step, and the summary ends up in OutSucActivity.
 */
package com.melrero.parkmanage.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.OnClick;

import app.park.common.listener.CashExitUploadCallback;
import app.park.common.listener.ConfirmExitClickListener;
import app.park.common.listener.FeeQrCodeClickListener;
import app.park.common.listener.FreeExitUploadCallback;
import app.util.DateUtils;
import app.util.OssUploader;
import app.util.PermissionUtils;
import app.util.rx.observable.ObservableWrapper;
import app.common.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.data.CarExitRequestVo;
import com.melrero.parkmanage.data.CarExitVo;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.ControlDevice;
import com.melrero.parkmanage.data.EntranceOrExitResponse;
import com.melrero.parkmanage.data.FreeOutCause;
import com.melrero.parkmanage.data.OutFreeVo;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.data.response.ConfirmOutResponse;
import com.melrero.parkmanage.data.response.ExitBill;
import com.melrero.parkmanage.data.response.ExitMaybeData;
import com.melrero.parkmanage.data.response.RequestEnterRep;
import com.melrero.parkmanage.data.response.RequestExitRes;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.presenter.ManagePresenter;
import com.melrero.parkmanage.presenter.ManagePresenter.FreeOutCausesObserver;
import com.melrero.parkmanage.presenter.ManagePresenter.FreeExitObserver;
import com.melrero.parkmanage.presenter.ManagePresenter.ConfirmExitObserver;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.ui.view.TypePopupWindow;
import com.melrero.parkmanage.view.IManageView;
import com.melrero.parkmanage.view.IParkView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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

/**
 * Serves as both the IParkView and the IManageView handed to ParkStationPresenter and
 * ManagePresenter in initData, so replies from both presenters arrive here; callbacks this screen
 * does not use have empty bodies.
 */
public class CarOutConfirmActivity extends BaseActivity implements IParkView, IManageView {

    /**
     * Turns the fee URL in exitMaybeData into a 1000 by 1000 QR code shown in a dialog with a
     * transparent background; closing the dialog requests the bill again. With no exit reply yet,
     * or a reply without a fee URL, only a toast appears.
     */
    public static void showFeeQrCode(CarOutConfirmActivity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_large_show_fee_qrcode, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        ImageView ivCode = view.findViewById(R.id.iv_code);
        view.setOnClickListener(new FeeQrCodeClickListener(activity, alertDialog));
        Bitmap qrBitmap = null;
        // exitMaybeData is set only by showRequestExitResult, so a tap before the first reply ends
        // up here.
        if (activity.exitMaybeData == null) {
            activity.showToast("网络延迟，请重试");
        } else {
            if (TextUtils.isEmpty(activity.exitMaybeData.getFeeURL())) {
                activity.showToast("获取账单信息异常");
                return;
            }

            String url = activity.exitMaybeData.getFeeURL();
            try {
                int width = 1000;
                int height = 1000;
                BitMatrix bitMatrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, width, height, null);

                // Pixels are stored row by row, so (x, y) lands at y * width + x; for example x =
                // 3, y = 2 is index 2003. Set modules become opaque black and unset ones opaque
                // white, packed the way ARGB_8888 expects.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            if (qrBitmap != null) {
                ivCode.setImageBitmap(qrBitmap);
                alertDialog.setView(view);
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.show();
                // The listener is attached after show, which suffices because dismissal comes
                // later; on dismissal submitExitRequest runs with a fresh out time, so the screen
                // fetches a new bill after the code is closed.
                alertDialog.setOnDismissListener(di -> {
                    Log.i("TAG", "showLargePhoto: getData");
                    activity.submitExitRequest();
                });
            } else {
                activity.showToast("获取收款二维码失败，请联系管理员");
            }
        }
    }

    /**
     * The bound widgets are public so the generated ViewBinder can assign and clear them directly.
     */
    @Bind(R.id.tv_out_name)
    public TextView tvOutName;
    @Bind(R.id.iv_car_photo)
    public ImageView ivCarPhoto;
    @Bind(R.id.tv_tip)
    public TextView tvTip;
    @Bind(R.id.tv_license)
    public TextView tvLicense;
    @Bind(R.id.tv_car_type)
    public TextView tvCarType;
    @Bind(R.id.tv_charge_type)
    public TextView tvChargeType;
    @Bind(R.id.tv_license_type)
    public TextView tvLicenseType;
    @Bind(R.id.tv_in_time)
    public TextView tvInTime;
    @Bind(R.id.tv_out_time)
    public TextView tvOutTime;
    @Bind(R.id.btn_confirm)
    public Button btnConfirm;
    @Bind(R.id.bt_scan)
    public Button btScan;
    @Bind(R.id.bt_cash)
    public Button btCash;
    @Bind(R.id.bt_free)
    public Button btFree;
    @Bind(R.id.ll_should_pay)
    public LinearLayout llShouldPay;
    @Bind(R.id.tv_should_fee)
    public TextView tvShouldFee;
    @Bind(R.id.tv_true_fee)
    public TextView tvTrueFee;
    @Bind(R.id.tv_discount_amount)
    public TextView tvDiscountAmount;
    @Bind(R.id.tv_parkTime)
    public TextView tvParkTime;
    @Bind(R.id.tv_charge_amount)
    public TextView tvChargeAmount;

    /**
     * The two popups list channelNames and freeCauseNames; picking an entry reports its text and
     * position to the popup's itemSelectListener.
     */
    public TypePopupWindow channelPopup;
    public TypePopupWindow freeCausePopup;
    public Uri photoUri;
    public File photoFile;

    /**
     * Comes from the "car" intent extra; initData and every bill request dereference it without a
     * null check, so the extra is required.
     */
    public Car car;
    /**
     * Used alongside channelNames: the channel popup's listener takes a position chosen in
     * channelNames as an index into channels.
     */
    public List<Channel> channels = new ArrayList<>();
    public List<String> channelNames = new ArrayList<>();
    /**
     * 0 means no exit channel chosen; the cash, confirm and free-exit paths stop with a toast
     * while it is 0.
     */
    public int outChannelId;
    public String outChannelName;
    public ParkStationPresenter parkStationPresenter;

    /**
     * Stays null until a capture is decoded in onActivityResult; the cash, confirm and free-exit
     * paths require it.
     */
    public Bitmap carPhoto = null;
    /**
     * Reused for every bill request; confirmFreeExit later reads its out time and plates.
     */
    public CarExitRequestVo exitRequest = new CarExitRequestVo();
    public ExitBill exitBill;
    /**
     * exitVo is filled by fillExitVo and completed with the photo URL in handler case 3; freeOutVo
     * is filled by confirmFreeExit and completed in case 14.
     */
    public CarExitVo exitVo = new CarExitVo();
    public ManagePresenter managePresenter;
    public OssUploader imageUploader;
    public List<FreeOutCause> freeOutCauses;
    public List<String> freeCauseNames = new ArrayList<>();
    public OutFreeVo freeOutVo = new OutFreeVo();
    public ExitMaybeData exitMaybeData;
    /**
     * Summary handed to OutSucActivity; showCompletion or confirmFreeExit sets its amounts before
     * the upload.
     */
    public ConfirmOutResponse confirmOutResponse = new ConfirmOutResponse();
    /**
     * Built with no Looper argument while the activity is constructed, so it handles messages on
     * the main thread; messages 3 and 14 each expect msg.obj to hold the uploaded photo URL.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 3: {
                    // exit photo uploaded: confirm the exit
                    Log.d("ValetParking", "imgUrl:" + msg.obj.toString());
                    exitVo.setPhoto(msg.obj.toString());
                    ManagePresenter presenter = managePresenter;
                    BaseModule module = presenter.parkModule;
                    // The request runs on an io thread, delivers on the main thread and stops
                    // delivering once the activity reaches DESTROY.
                    ConfirmExitObserver observer = new ConfirmExitObserver(presenter, presenter.activity, false);
                    ObservableWrapper.wrap(BaseModule.apiService.confirmExit(exitVo).subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                            .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(observer);
                    return true;
                }

                case 14: {
                    // exit photo uploaded: submit the free exit
                    Log.d("ValetParking", "imgUrl:" + msg.obj.toString());
                    // Same pipeline as case 3, but with the free-exit payload and
                    // FreeExitObserver, wrapped with wrapMessage.
                    freeOutVo.setPhoto(msg.obj.toString());
                    ManagePresenter presenter = managePresenter;
                    BaseModule module = presenter.parkModule;
                    FreeExitObserver observer = new FreeExitObserver(presenter, presenter.activity, false);
                    ObservableWrapper.wrapMessage(BaseModule.apiService.freeExit(freeOutVo).subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                            .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(observer);
                    break;
                }

            }
            // Returning false lets Handler's own handleMessage run as well, and this Handler does
            // not override it.
            return false;
        }
    });
    public AlertDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_out_confirm;
    }

    @Override
    public boolean showOptions() {
        return true;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_out);
    }

    /**
     * Fills the read-only fields from the Car, creates both presenters and popups, and wires the
     * scan, cash and free buttons. loadParkInfo starts the chain: showParkInfo picks the default
     * exit channel, requests the bill, then loads the exit channels.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        if (getIntent().getSerializableExtra("car") != null) {
            car = (Car) getIntent().getSerializableExtra("car");
        }
        confirmOutResponse.setCarType(car.getCarType());
        confirmOutResponse.setChargeName(car.getChargeName());
        confirmOutResponse.setPlateType(car.getPlateType());
        tvInTime.setText(DateUtils.formatTimestamp(String.valueOf(car.getInTime())));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvOutTime.setText(format.format(new Date()));
        tvCarType.setText(car.getCarType());
        tvLicense.setText(car.getPlateOne());
        tvChargeType.setText(car.getChargeName());
        tvLicenseType.setText(car.getPlateType());

        actionBarHolder.tvOptions.setText("重新计费");

        parkStationPresenter = new ParkStationPresenter(this, this);
        parkStationPresenter.loadParkInfo();

        imageUploader = new OssUploader();
        managePresenter = new ManagePresenter(this, this);

        freeCausePopup = new TypePopupWindow(this, freeCauseNames);

        channelPopup = new TypePopupWindow(this, channelNames);

        // The id is set before submitExitRequest because the request reads only outChannelId; the
        // name, updated afterwards, is what exitVo and freeOutVo copy.
        channelPopup.itemSelectListener = new TypePopupWindow.ItemSelectListener() {
            @Override
            public void onItemSelected(String item, int pos) {
                tvOutName.setText(item);
                outChannelId = channels.get(pos).getId();
                submitExitRequest();
                outChannelName = channels.get(pos).getName();
                tvOutName.setText(outChannelName);
            }
        };

        if (!channelNames.isEmpty()) {
            channelPopup.setItems(channelNames, 0);
            tvOutName.setText(channelNames.get(0));
        }

        btScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeeQrCode(CarOutConfirmActivity.this);

            }
        });
        /**
         * 现金
         */
        btCash.setOnClickListener(view -> {
            // managePresenter.submitExit receives exitBill, which is still null if no bill reply
            // has arrived.
            if (outChannelId == 0) {
                showToast("请选择出场通道");
                return;
            }

            if (carPhoto == null) {
                showToast("请拍摄出场图片");
                return;
            }

            exitVo.setChannelName(outChannelName);
            exitVo.setChannelId(outChannelId);
            managePresenter.submitExit(exitBill);
        });
        /**
         * 免费放行
         */
        btFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the channel is checked here; the photo is checked once a cause is picked,
                // in confirmFreeExit.
                if (outChannelId == 0) {
                    showToast("请选择出场通道");
                    return;
                }

                freeOutVo.setChannelName(outChannelName);

                // The names are rebuilt from freeOutCauses on every tap so the popup matches the
                // latest showFreeOutCauses; freeOutCauses is null until that callback runs, and
                // the list is cleared first, so it is empty on that path.
                freeCauseNames.clear();
                if (freeOutCauses == null || freeOutCauses.isEmpty()) {
                    showToast("请联系系统管理员设置免费放行原因");
                    return;
                }

                for (FreeOutCause cause : freeOutCauses) {
                    freeCauseNames.add(cause.getCause());
                }

                // Picking a cause goes to freeCausePopup.itemSelectListener, which
                // showRequestExitResult sets to confirmFreeExit when money is owed.
                freeCausePopup.setItems(freeCauseNames, 0);
                freeCausePopup.show();
            }
        });
    }

    @Override
    public void showChargeTypes(List<ChargeType> chargeTypes) {

    }

    @Override
    public void showFreeOutCauses(List<FreeOutCause> freeOutCauses) {
        this.freeOutCauses = freeOutCauses;
    }

    @Override
    public void onCameraPermissionGranted() {

    }

    /**
     * 重新计费: a new exit request stamped now, so the bill covers the stay up to this moment.
     */
    @Override
    public void onNotifyClick(View v) {

        submitExitRequest();
    }

    /**
     * Compresses the bitmap to JPEG at quality 50 in memory and writes those bytes to
     * images/carPhoto-after-compress.jpg under the app's files directory. The same file is
     * overwritten on every call and is returned even when writing fails, since exceptions are only
     * printed. Runs on the upload threads started by confirmFreeExit and showCompletion.
     */
    public File saveCompressedPhoto(Bitmap bitmap) {

        /**
         * 得到图片的字节数组
         */
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩bitmap到输出流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        Bitmap outBitmap = BitmapFactory.decodeStream(bais, null, null);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = sdf.format(new Date(System.currentTimeMillis()));

        String filePath = getFilesDir() + File.separator + "images" + File.separator;
        File saveFile = new File(filePath, "carPhoto-after-compress.jpg");
        if (!saveFile.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            saveFile.getParentFile().mkdirs();
        }

        try {
            FileOutputStream fos = new FileOutputStream(saveFile);
            try {
                //把压缩后的字节写入文件
                fos.write(baos.toByteArray());
                //将字节数组之中的数据刷新到文件中
                fos.flush();
                //关闭文件输出流
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (outBitmap != null && !outBitmap.isRecycled()) {
            outBitmap.recycle();
        }
        return saveFile;
    }

    /**
     * Reads the image twice: a bounds-only pass to learn its size, then a decode with a sample
     * size that shrinks it toward 1080 by 1920. Returns null when the bounds cannot be read.
     * RGB_565 uses 2 bytes per pixel instead of 4.
     */
    public Bitmap decodeSampledBitmap(Uri selectedImage) throws FileNotFoundException, IOException {

        int MAX_WIDTH = 1080;
        int MAX_HEIGHT = 1920;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        InputStream imageStream = getContentResolver().openInputStream(
                selectedImage);
        BitmapFactory.decodeStream(imageStream, null, options);
        imageStream.close();

        int width = options.outWidth, height = options.outHeight;
        if (width == -1 || height == -1) {
            // we cant find the bounds, return
            return null;
        }

        int inSampleSize = 1;
        // Landscape images are limited by width and portrait ones by height; a square image
        // matches neither branch and decodes at full size. Example: 4000 by 3000 gives 4000 / 1080
        // = 3.7, truncated to 3, which the decoder rounds down to the power of two 2, yielding
        // 2000 by 1500; 3000 by 4000 gives 4000 / 1920 = 2.08, so 2.
        if (width > height) {
            if (width > MAX_WIDTH) {
                inSampleSize = (int) (width / (float) MAX_WIDTH);
            }
        } else if (width < height) {
            if (height > MAX_HEIGHT) {
                inSampleSize = (int) (height / (float) MAX_HEIGHT);
            }
        }
        inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        // decode with inSampleSize
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = inSampleSize;
        o.inDither = true;
        o.inPreferredConfig = Bitmap.Config.RGB_565;

        // the first stream was consumed by the bounds pass, so reopen it to decode the image
        imageStream = getContentResolver().openInputStream(selectedImage);
        Bitmap result = BitmapFactory.decodeStream(imageStream, null, o);
        imageStream.close();

        return result;

    }

    /**
     * Stores the reply and the bill, shows the parked time and the four amounts, then chooses the
     * exit path. A missing reply or maybeData leaves earlier state untouched; a missing bill stops
     * right after the parking car id is stored.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showRequestExitResult(RequestExitRes exitRes) {
        if (exitRes == null || exitRes.getMaybeData() == null) {

            return;
        }

        exitMaybeData = exitRes.getMaybeData();
        // The id arrives as a string; Integer.parseInt throws NumberFormatException if it is not a
        // decimal int.
        exitVo.setParkingCarId(Integer.parseInt(exitMaybeData.getParkingCarId()));

        if (exitMaybeData.getBill() == null) {

            return;
        }

        exitBill = exitMaybeData.getBill();
        tvParkTime.setText(exitBill.getParkedTimeString());
        fillExitVo(exitBill);

        try {
            tvChargeAmount.setText(CommonUtils.formatMoney(Long.valueOf(exitBill.getTotalAmount()))
                    + "元");
            tvShouldFee.setText(CommonUtils.formatMoney(Long.valueOf(exitBill.getShouldPayAmount()))
                    + "元");
            tvTrueFee.setText(CommonUtils.formatMoney(Long.valueOf(exitBill.getTotalPrepayAmount()))
                    + "元");
            tvDiscountAmount.setText(CommonUtils.formatMoney(Long.valueOf(exitBill
                    .getTotalDiscountAmount())) + "元");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // When money is owed, the payment panel replaces the confirm button, free-exit causes are
        // fetched for the bill's park, and picking a cause calls confirmFreeExit; returning here
        // leaves the confirm button unwired.
        if (exitBill.getShouldPayAmount() > 0) {
            llShouldPay.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.GONE);
            ManagePresenter presenter = managePresenter;
            int parkId = exitBill.getParkId();
            BaseModule module = presenter.parkModule;
            FreeOutCausesObserver observer = new FreeOutCausesObserver(presenter, presenter.activity, false);
            ObservableWrapper.wrap(BaseModule.apiService.getFreeOutCauses(parkId).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                    .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(observer);

            freeCausePopup.itemSelectListener = this::confirmFreeExit;

            freeOutVo.setChannelName(outChannelName);
            return;
        }

        // The confirm button appears only when allowPassMode is 1 or 5 or isOpen is 1; otherwise
        // it keeps its current visibility and gets no listener.
        if (exitRes.getAllowPassMode() == 1
                || exitRes.getAllowPassMode() == 5
                || exitRes.getIsOpen() == 1) {
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        fillExitVo(exitBill);

        // The channel is copied into exitVo again at tap time because the user may have changed it
        // after fillExitVo ran. The dialog is built once and reused on later taps; its positive
        // button goes to ConfirmExitClickListener.
        btnConfirm.setOnClickListener(view -> {
            if (outChannelId == 0) {
                showToast("请选择出场通道");
                return;
            }

            if (carPhoto == null) {
                showToast("请拍摄出场图片");
                return;
            }

            exitVo.setChannelName(outChannelName);
            exitVo.setChannelId(outChannelId);

            if (confirmDialog == null) {
                confirmDialog = new AlertDialog.Builder(activity)
                        .setTitle("系统提示")
                        .setMessage("确定让该车辆出场？")
                        .setPositiveButton("确定", new ConfirmExitClickListener(this))
                        .setNegativeButton("取消", null)
                        .create();
            }

            confirmDialog.show();
        });
    }

    /**
     * Matches the (item, pos) shape of ItemSelectListener, so it can be set as a method reference;
     * pos is not used. It fills confirmOutResponse with nothing paid and freeOutVo from the bill,
     * then uploads the photo on a new thread.
     */
    public void confirmFreeExit(String cause, int pos) {

        if (outChannelId == 0) {
            showToast("请选择出场通道");
            return;
        }

        if (carPhoto == null) {
            showToast("请拍摄出场图片");
            return;
        }

        confirmOutResponse.setInTime(exitBill.getInTime());
        confirmOutResponse.setOutTime(Long.parseLong(exitRequest.getOutTime()));
        confirmOutResponse.setPlateOne(exitRequest.getPlateOne());
        confirmOutResponse.setPlateTwo(exitRequest.getPlateTwo());
        confirmOutResponse.setCarType(car.getCarType());
        confirmOutResponse.setPlateType(car.getPlateType());
        confirmOutResponse.setParkTime(exitVo.getParkTime());
        confirmOutResponse.setChargeName(car.getChargeName());

        freeOutVo.setCause(cause);
        freeOutVo.setChannelId(outChannelId);
        freeOutVo.setChannelName(outChannelName);
        freeOutVo.setParkingCarId(Integer.parseInt(exitMaybeData.getParkingCarId()));
        freeOutVo.setFreeMoney(exitBill.getShouldPayAmount());
        freeOutVo.setParkId(preferenceStore.getParkId());
        freeOutVo.setTotalDiscountAmount(exitBill.getTotalDiscountAmount());
        // Recomputed from the bill: total 1000, prepaid 200 and discount 300 give 500.
        freeOutVo.setShouldPayAmount(exitBill.getTotalAmount() - exitBill.getTotalPrepayAmount() - exitBill.getTotalDiscountAmount());

        confirmOutResponse.setDiscountAmount(exitBill.getTotalDiscountAmount());
        confirmOutResponse.setTotalAmount(exitBill.getTotalAmount());
        confirmOutResponse.setPayAmount(0);

        CommonUtils.showLoading(this);
        // Compression and upload both run on this thread, off the main thread; the loading
        // indicator stays up until a result callback hides it.
        new Thread(() ->
                imageUploader.upload(this, new FreeExitUploadCallback(this),
                        String.valueOf(System.currentTimeMillis()) + ".jpg",
                        saveCompressedPhoto(carPhoto).getAbsolutePath())
        ).start();
    }

    @Override
    public void showCarsResult(CarsResult carsResult) {

    }

    @Override
    public void showParkStations(List<ParkStation> stations) {

    }

    /**
     * The exit channels fill the popup; the park-info default channel stays the one billed.
     * Positions in channelNames are used as indexes into channels by the popup listener.
     */
    @Override
    public void showExitChannels(List<Channel> channels) {
        this.channels.clear();
        this.channels.addAll(channels);

        if (channels.isEmpty()) {
            return;
        }

        for (Channel channel : channels) {
            channelNames.add(channel.getName());
        }

        channelPopup.setItems(channelNames, 0);
    }

    /**
     * Uses the park's configured exit channel as the default, requests a bill for it, then loads
     * that park's exit channels.
     */
    @Override
    public void showParkInfo(ParkInfo parkInfo) {
        tvOutName.setText(parkInfo.getOutChannelName());
        outChannelId = parkInfo.getOutChannelId();
        submitExitRequest();
        outChannelName = parkInfo.getOutChannelName();

        parkStationPresenter.loadExitChannels(parkInfo.getParkId());
    }

    /**
     * Stamps the current time as out time on every call, so each request bills the stay up to that
     * moment. The park id comes from preferenceStore; the plates and car type come from the
     * intent's Car.
     */
    public final void submitExitRequest() {
        exitRequest.setParkId(preferenceStore.getParkId());
        exitRequest.setCarType(car.getCarType());
        exitRequest.setPlateTwo(car.getPlateTwo());
        exitRequest.setPlateOne(car.getPlateOne());
        exitRequest.setOutTime(String.valueOf(System.currentTimeMillis()));
        exitRequest.setChannelId(outChannelId);
        managePresenter.requestExit(exitRequest);
    }

    /**
     * Copies channel, user, park, plate and parked time into exitVo, with the channel values
     * current at call time. Both plate fields take the bill's single plate, and the out time is
     * reset to now on each call.
     */
    public final void fillExitVo(ExitBill exitBill) {
        exitVo.setChannelId(outChannelId);
        exitVo.setChannelName(outChannelName);
        exitVo.setOutHandleUser(preferenceStore.getParkWatcher().getUserName());
        exitVo.setParkId(exitBill.getParkId());
        exitVo.setCompanyId(preferenceStore.getParkWatcher().getCompanyId());
        exitVo.setOutTime(System.currentTimeMillis() + "");
        exitVo.setPlateOne(exitBill.getPlate());
        exitVo.setPlateTwo(exitBill.getPlate());
        exitVo.setOutWay(3);
        exitVo.setOutHandleUser(preferenceStore.getParkWatcher().getUserName());
        exitVo.setParkTime(exitBill.getParkedTime());
    }

    @Override
    public void showCarEdited(String errorMsg) {

    }

    @Override
    public void showGateResult(Object tag) {

    }

    /**
     * Sets the summary to paid in full with no discount, then compresses and uploads the photo off
     * the main thread with a CashExitUploadCallback.
     */
    @Override
    public void showCompletion(Object tag) {
        confirmOutResponse.setTotalAmount(exitBill.getShouldPayAmount());
        confirmOutResponse.setPayAmount(exitBill.getShouldPayAmount());
        confirmOutResponse.setDiscountAmount(0);

        CommonUtils.showLoading(this);
        new Thread(() -> imageUploader.upload(this, new CashExitUploadCallback(this), String.valueOf(System.currentTimeMillis()) + ".jpg", saveCompressedPhoto(carPhoto).getAbsolutePath())).start();

    }

    /**
     * Hides the loading indicator shown before the upload, passes the summary to OutSucActivity
     * and closes this screen.
     */
    @Override
    public void showAcknowledgement(Object tag) {
        CommonUtils.hideLoading();

        startActivity(new Intent(activity, OutSucActivity.class)
                .putExtra("response", confirmOutResponse));
        finish();
    }

    @Override
    public void showRequestEnterResult(RequestEnterRep requestEnterRep) {

    }

    @Override
    public void showEntranceResult(EntranceOrExitResponse exitOrEntranceRes) {

    }

    @Override
    public void showEntranceOrExitResult(EntranceOrExitResponse exitResponse) {

    }

    @Override
    public void showEntranceChannels(List<Channel> channelList) {

    }

    @Override
    public void showChannelSwitched(String errorMsg) {

    }

    @Override
    public void showControlDevices(List<ControlDevice> devices) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 231 is the request code used to launch the camera in onViewClicked; other results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 231) {

            try {
                // If decoding throws, carPhoto keeps its previous value; if the bounds are
                // unreadable it becomes null and the image view is cleared. The tip is hidden in
                // both cases.
                carPhoto = decodeSampledBitmap(photoUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            ivCarPhoto.setImageBitmap(carPhoto);
            tvTip.setVisibility(View.GONE);
        }
    }

    /**
     * The channel label opens the channel popup; the tip and camera icon both launch capture into
     * a new file named by the current millisecond under files/images.
     */
    @OnClick({R.id.tv_out_name, R.id.tv_tip, R.id.iv_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_out_name:
                channelPopup.show();
                break;
            case R.id.iv_take_photo:
            case R.id.tv_tip:
                String filePath = getFilesDir() + File.separator + "images" + File.separator;
                photoFile = new File(filePath, System.currentTimeMillis() + ".jpg");
                requestCameraAndStorage();
                // The camera starts only if CAMERA is granted at this moment, after
                // requestCameraAndStorage.
                if (PermissionUtils.hasPermission(Manifest.permission.CAMERA, activity)) {
                    if (!photoFile.getParentFile().exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        photoFile.getParentFile().mkdirs();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this, "com.melrero.parkmanage", photoFile);
                    } else {
                        // Before N the camera writes to a new MediaStore row instead of photoFile;
                        // onActivityResult reads photoUri in both cases.
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.TITLE, filePath);
                        photoUri = getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                        );
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, 231);
                }
                break;
        }
    }

    /**
     * The parameter shadows the field: the reply receives the amounts set locally in
     * this.confirmOutResponse before it is passed to OutSucActivity.
     */
    @Override
    public void showConfirmOutResult(ConfirmOutResponse confirmOutResponse) {

        confirmOutResponse.setTotalAmount(this.confirmOutResponse.getTotalAmount());
        confirmOutResponse.setPayAmount(this.confirmOutResponse.getPayAmount());
        confirmOutResponse.setDiscountAmount(this.confirmOutResponse.getDiscountAmount());

        CommonUtils.hideLoading();
        startActivity(new Intent(activity, OutSucActivity.class)
                .putExtra("response", confirmOutResponse));
        finish();
    }
}
