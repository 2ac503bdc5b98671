/*
 * Click handler that closes the dialog it was built with when the QR code is tapped.
 */
package app.park.common.listener;

import android.app.AlertDialog;
import android.view.View;

import com.melrero.parkmanage.ui.CarOutConfirmActivity;

/**
 * 点击收款二维码关闭弹窗（关闭后界面重新请求账单）
 */
public class FeeQrCodeClickListener implements View.OnClickListener {

    public final CarOutConfirmActivity activity;
    public final AlertDialog alertDialog;

    public FeeQrCodeClickListener(CarOutConfirmActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog; no request is sent from here.
        alertDialog.dismiss();
    }
}
