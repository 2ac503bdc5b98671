package com.melrero.parkmanage.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import app.common.CommonUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.data.UpdateBean;
import com.melrero.parkmanage.data.response.WorkStatistic;
import com.melrero.parkmanage.presenter.AccountPresenter;
import com.melrero.parkmanage.ui.dialog.VerifyDialog;
import com.melrero.parkmanage.view.IAccountView;

/**
 * 找回密码：手机号 -> 图形验证码（VerifyDialog）换短信验证码 -> 短信验证码 + 新密码重置。
 * VerifyDialog reads etPhoneNum, imageCode and accountPresenter directly and sends the SMS request with
 * AccountPresenter.SmsCodeObserver, whose success string arrives in showSmsCodeSent.
 */
public class ForgetPwdActivity extends BaseActivity implements IAccountView, VerifyDialog.VerifyCallback {

    @Bind(R.id.et_phone_num)
    public EditText etPhoneNum;
    @Bind(R.id.et_sms_code)
    public EditText etSmsCode;
    @Bind(R.id.et_new_pwd)
    public EditText etNewPwd;
    @Bind(R.id.et_confirm_pwd)
    public EditText etConfirmPwd;
    @Bind(R.id.tv_get_code)
    public TextView tvGetCode;

    /**
     * The account presenter; VerifyDialog reads this one.
     */
    public AccountPresenter accountPresenter;
    /**
     * The image captcha typed in VerifyDialog, set by the dialog before it sends the SMS request.
     */
    public String imageCode;
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.forget_pwd_title);
    }

    @Override
    public void initData() {
        accountPresenter = new AccountPresenter(this, this);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_reset_pwd})
    public void onViewClicked(View view) {
        String phone = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不可为空");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The dialog loads the captcha for this phone and, once it is typed, requests the SMS.
                VerifyDialog verifyDialog = new VerifyDialog(this, phone);
                verifyDialog.callback = this;
                verifyDialog.show();
                break;
            case R.id.btn_reset_pwd:
                String code = etSmsCode.getText().toString();
                String password = etNewPwd.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不可为空");
                    return;
                }
                if (password.length() < 6) {
                    showToast("新密码不少于6位");
                    return;
                }
                if (!password.equals(etConfirmPwd.getText().toString())) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // The phone number is also the login account; the password is sent as the same
                // digest login sends.
                accountPresenter.resetPassword(code, phone, CommonUtils.encode(password), phone);
                break;
        }
    }

    /**
     * The SMS code was sent: show the server's message and block a new request for 60 seconds.
     */
    @Override
    public void showSmsCodeSent(String message) {
        showToast(message);
        tvGetCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(R.string.forget_pwd_5);
            }
        }.start();
    }

    /**
     * The password was reset.
     */
    @Override
    public void showPasswordReset(LoginResponse response) {
        showToast("密码重置成功");
        finish();
    }

    @Override
    public void showLoginResult(LoginResponse loginResponse) {

    }

    @Override
    public void showLogoutResult(String errorMsg) {

    }

    @Override
    public void showWorkStatistic(WorkStatistic workStatistic) {

    }

    @Override
    public void showUpdate(UpdateBean updateBean) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
