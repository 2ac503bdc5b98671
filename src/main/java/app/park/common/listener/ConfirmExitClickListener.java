/*
 * Dialog button handler. It copies the exit bill's amounts into confirmOutResponse, then starts
 * the same background photo upload as a cash exit, using CashExitUploadCallback.
 */
package app.park.common.listener;

import android.content.DialogInterface;

import app.common.CommonUtils;

import com.melrero.parkmanage.ui.CarOutConfirmActivity;

/**
 * “确定让该车辆出场？”的确定按钮：记下账单金额，再像现金出场一样在后台上传出场图片，
 * 上传完成后由界面的 handler（what = 3）确认出场。
 */
public class ConfirmExitClickListener implements DialogInterface.OnClickListener {

    public final CarOutConfirmActivity activity;

    public ConfirmExitClickListener(CarOutConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is due on this path, so the amounts are the bill's total, prepaid and discount.
        activity.confirmOutResponse.setTotalAmount(activity.exitBill.getTotalAmount());
        activity.confirmOutResponse.setPayAmount(activity.exitBill.getTotalPrepayAmount());
        activity.confirmOutResponse.setDiscountAmount(activity.exitBill.getTotalDiscountAmount());

        // Opened on the UI thread before the worker starts; if the upload fails,
        // CashExitUploadCallback closes it through showUploadFailure.
        CommonUtils.showLoading(activity);
        // Compressing the photo and uploading it both run on this new thread, so the click returns
        // at once. The object name is the current milliseconds plus .jpg, such as
        // 1234567890123.jpg.
        new Thread(() -> activity.imageUploader.upload(activity, new CashExitUploadCallback(activity),
                String.valueOf(System.currentTimeMillis()) + ".jpg",
                activity.saveCompressedPhoto(activity.carPhoto).getAbsolutePath())).start();
    }
}
