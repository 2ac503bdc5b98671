/*
 * Implements the password-change screen. The user enters the old password and the new password
 * twice. On confirm, the input is validated, both passwords are encoded, and a PwdChangeVo
 * carrying the stored user id is posted through the API service. The network call runs on the io
 * scheduler, and its result reaches the main thread through an observer built from
 * AccountPresenter. showMessage is the only IAccountView callback with a body: it shows a fixed
 * toast and closes the screen. initData must run before any click, because onViewClicked reads the
 * presenter's module and activity.
 */
package com.melrero.parkmanage.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.CommonUtils;
import app.util.rx.observable.ObservableWrapper;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.data.UpdateBean;
import com.melrero.parkmanage.data.response.WorkStatistic;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.presenter.AccountPresenter;
import com.melrero.parkmanage.presenter.AccountPresenter.ChangePwdObserver;
import com.melrero.parkmanage.request.PwdChangeVo;
import com.melrero.parkmanage.view.IAccountView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：密码修改界面
 */
public class SettingPwdActivity extends BaseActivity implements IAccountView {

    @Bind(R.id.et_old_pwd)
    public EditText etOldPwd;
    @Bind(R.id.et_phone_pwd)
    public EditText etPhonePwd;
    @Bind(R.id.et_phone_pwd_again)
    public EditText etPhonePwdAgain;

    /**
     * Created in initData. onViewClicked uses its accountModule and activity, not its own request
     * methods.
     */
    public AccountPresenter accountPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.change_password_title);
    }

    @Override
    public void initData() {
        accountPresenter = new AccountPresenter(this, this);
    }

    /**
     * The checks run in order: old password not empty, new password at least 6 characters, then
     * both new entries equal. The first failure shows a toast and returns without sending
     * anything. For example, a new password of "abc12" (5 chars) is rejected before the two
     * entries are compared.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
            showToast("\u8bf7\u8f93\u5165\u65e7\u5bc6\u7801");
            return;
        }

        if (etPhonePwd.getText().toString().length() < 6) {
            showToast("\u5bc6\u7801\u4e0d\u80fd\u5c0f\u4e8e6\u4f4d");
            return;
        }
        if (!etPhonePwd.getText().toString().equals(etPhonePwdAgain.getText().toString())) {
            showToast("\u5bc6\u7801\u4e0d\u4e00\u81f4");
            return;
        }

        // Only the encoded forms go into the request; the raw text from the fields is never set on
        // PwdChangeVo.
        String oldPwd = CommonUtils.encode(etOldPwd.getText().toString());
        String newPwd = CommonUtils.encode(etPhonePwd.getText().toString());
        BaseModule baseModule = accountPresenter.accountModule;
        ChangePwdObserver observer = new ChangePwdObserver(accountPresenter, accountPresenter.activity);
        PwdChangeVo pwdChangeVo = new PwdChangeVo();
        pwdChangeVo.setOldPwd(oldPwd);
        pwdChangeVo.setNewPwd(newPwd);
        pwdChangeVo.setStaffId(baseModule.preferenceStore.getUserId());
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // observer is not called on a finished screen.
        ObservableWrapper.wrapMessage(BaseModule.apiService.changePwd(pwdChangeVo)
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(baseModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }


    @Override
    public void showSmsCodeSent(String errorText) {

    }

    @Override
    public void showLogoutResult(String errorText) {

    }

    @Override
    public void showLoginResult(LoginResponse loginResponse) {

    }

    /**
     * The message argument is ignored: the toast text is fixed and the activity finishes right
     * after it.
     */
    @Override
    public void showMessage(String message) {
        showToast("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
        finish();
    }

    @Override
    public void showWorkStatistic(WorkStatistic workStatistic) {

    }

    @Override
    public void showPasswordReset(LoginResponse loginResponse) {

    }

    @Override
    public void showUpdate(UpdateBean updateBean) {

    }
}
