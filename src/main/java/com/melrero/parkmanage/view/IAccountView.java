package com.melrero.parkmanage.view;

import com.melrero.parkmanage.base.IBaseView;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.data.UpdateBean;
import com.melrero.parkmanage.data.response.WorkStatistic;

/**
 * Screen contract for login, logout, work statistics, update checks, SMS codes and password
 * changes. Each method receives one result or one message.
 */
public interface IAccountView extends IBaseView {
    void showLoginResult(LoginResponse loginResponse);
    void showSmsCodeSent(String message);
    void showLogoutResult(String message);
    void showWorkStatistic(WorkStatistic workStatistic);
    void showUpdate(UpdateBean updateBean);
    void showMessage(String message);

    void showPasswordReset(LoginResponse response);
}
