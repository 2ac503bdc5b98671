/*
 * Shows an image captcha for a phone number and, once the user types the code, requests a
 * password-reset SMS through the owning screen's presenter. The captcha is loaded with Glide from
 * a URL built from the server base, the phone and the current time, and tapping the image fetches
 * a new one. On confirm the dialog takes the presenter, phone input and image code holder from the
 * callback, which must be the password-reset activity. It then subscribes to the SMS call, tied to
 * that activity's lifecycle, and closes itself.
 */
package com.melrero.parkmanage.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.network.ServiceFactory;
import app.util.rx.observable.ObservableWrapper;
import com.bumptech.glide.Glide;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.presenter.AccountPresenter;
import com.melrero.parkmanage.presenter.AccountPresenter.SmsCodeObserver;
import com.melrero.parkmanage.request.SmsEntity;
import com.melrero.parkmanage.ui.ForgetPwdActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyDialog extends AppCompatDialog {

    public ImageView captchaImage;
    public TextView confirmButton;

    public EditText imageCodeInput;

    public String phone;

    /**
     * Set after construction; onConfirmClick casts it to ForgetPwdActivity and sends the request
     * only when it is non-null.
     */
    public VerifyCallback callback;

    public VerifyDialog(Context context, String phone){
        super(context);
        this.phone = phone;
        setContentView(R.layout.layout_verify);
        captchaImage = findViewById(R.id.img_code);
        Window dialogWindow = getWindow();
        confirmButton = findViewById(R.id.btn_confirm);
        imageCodeInput = findViewById(R.id.et_img_code);
        if(dialogWindow != null) dialogWindow.setDimAmount(0);
        captchaImage.setOnClickListener(v -> {refreshCaptcha();});
        confirmButton.setOnClickListener(this::onConfirmClick);
        // The time parameter makes every URL different, so each load fetches a new image instead
        // of reusing Glide's cache for an earlier URL.
        loadCaptcha(ServiceFactory.baseUrl() + "notification/image/code/generate?phone="+  phone +"&date="+ System.currentTimeMillis());
    }

    public void onConfirmClick(View view){
        // An empty code does nothing and leaves the dialog open.
        if(TextUtils.isEmpty(imageCodeInput.getText().toString())) return;
        if(callback != null) {
            // 使用图形验证码请求找回密码的短信验证码
            String code = imageCodeInput.getText().toString();
            ForgetPwdActivity activity = (ForgetPwdActivity) callback;
            activity.imageCode = code;
            AccountPresenter presenter = activity.accountPresenter;
            // The number sent comes from the activity's phone input, not from the phone this
            // dialog was built with.
            String phoneNum = activity.etPhoneNum.getText().toString();
            SmsCodeObserver observer = new SmsCodeObserver(presenter, presenter.activity);
            SmsEntity entity = new SmsEntity();
            entity.setImageCode(activity.imageCode);
            entity.setPhone(phoneNum);
            entity.setType(2);
            // The call runs on the io scheduler, reports on the main thread and stops being
            // observed once the activity is destroyed.
            ObservableWrapper.wrapMessage(BaseModule.apiService.sendSms(entity).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                    .compose(presenter.accountModule.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
            // Without a callback nothing is sent and the dialog stays open.
            dismiss();
        }
    }

    public final void loadCaptcha(String url){
        Glide.with(getContext()).load(url).placeholder(R.drawable.ic_launcher_background).into(captchaImage);
    }

    public final void refreshCaptcha(){
        loadCaptcha(ServiceFactory.baseUrl() + "notification/image/code/generate?phone="+  phone + "&date="+ System.currentTimeMillis());
    }

    /**
     * Has no methods; it only marks the owner passed as callback.
     */
    public interface VerifyCallback{
    }
}
