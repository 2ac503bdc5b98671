/*
 * Signs a user in with an account and password, then moves on to MainActivity. initData creates
 * the presenter and hides the action bar. It skips straight to MainActivity when a park id is
 * already stored, and prefills the account from preferences. On the login button, onViewClicked
 * validates both fields, encodes the password and subscribes AccountPresenter's LoginObserver to
 * the login request. showLoginResult then stores the token and starts MainActivity in a fresh
 * task, passing the response and account. The other IAccountView callbacks here are empty.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;
import app.util.rx.observable.ObservableWrapper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrero.parkmanage.ParkApplication;
import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.data.UpdateBean;
import com.melrero.parkmanage.data.response.WorkStatistic;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.presenter.AccountPresenter;
import com.melrero.parkmanage.presenter.AccountPresenter.LoginObserver;
import com.melrero.parkmanage.request.LoginVo;
import com.melrero.parkmanage.view.IAccountView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements IAccountView {

    @Bind(R.id.llBg)
    public LinearLayout llBg;
    @Bind(R.id.etPhoneNum)
    public EditText etPhoneNum;
    @Bind(R.id.etPwd)
    public EditText etPwd;
    public AccountPresenter accountPresenter;

    /**
     * Set each time login is pressed and forwarded to MainActivity, so it holds the account text
     * of the latest attempt.
     */
    public String account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showUpdate(UpdateBean update) {

    }

    @Override
    public void showLoginResult(LoginResponse response) {
        // The token is stored before MainActivity is started.
        ParkApplication.sharedHelper.setToken(response.getToken().getToken());
        showToast("登录成功");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("loginResponse", response);
        intent.putExtra("account", account);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so going back from
        // MainActivity does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSmsCodeSent(String msg) {

    }

    @Override
    public void showLogoutResult(String msg) {

    }

    @Override
    public void showPasswordReset(LoginResponse response) {

    }

    @Override
    public void showWorkStatistic(WorkStatistic workStatistic) {

    }

    @Override
    public void initData() {
        accountPresenter = new AccountPresenter(this,this);
        getSupportActionBar().hide();
        // With a nonzero park id stored, the form is skipped. finish() does not end initData, so
        // the account field below is still filled.
        if (ParkApplication.sharedHelper.getParkId() != 0) {
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        }
        // The prefill comes from the "account" preference, or an empty string when it was never
        // saved.
        etPhoneNum.setText(ParkApplication.sharedHelper.preferences.getString("account", ""));
    }

    @OnClick({R.id.btnLogin, R.id.tvForgetPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                account = etPhoneNum.getText().toString();
                String password = etPwd.getText().toString();
                // Both empty checks run before CommonUtils.encode, so blank input never reaches the request.
                if (TextUtils.isEmpty(account)) {
                    showToast("账号不可为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("密码不可为空");
                    return;
                }
                // Only the result of CommonUtils.encode is sent, not the typed text.
                password = CommonUtils.encode(password);
                // The presenter's module and activity fields are read directly. The lifecycle
                // binding below is taken from module.activity.
                BaseModule module = accountPresenter.accountModule;
                LoginObserver observer = new LoginObserver(accountPresenter, accountPresenter.activity);
                LoginVo vo = new LoginVo();
                vo.setAccount(account);
                vo.setPassword(password);
                // The request runs on Schedulers.io() and its result is delivered on the main thread.
                // It is disposed at DESTROY, so the observer gets nothing after the activity is
                // destroyed.
                ObservableWrapper.wrap(BaseModule.apiService.login(vo).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                        .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
                break;
            case R.id.tvForgetPwd:
                // The forgot-password label only opens ForgetPwdActivity; this screen stays open
                // behind it.
                startActivity(new Intent(activity, ForgetPwdActivity.class));
                break;
        }
    }
}
