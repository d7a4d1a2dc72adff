/*
 * Callbacks for the login flow: a parsed LoginResponse on success or a message on failure.
 */
package app.login;

import app.common.BaseCallback;

import com.dasc.base_self_innovate.model.LoginResponse;

public interface LoginView extends BaseCallback {
    void onLoginSuccess(LoginResponse result);

    void onLoginFail(String msg);
}
