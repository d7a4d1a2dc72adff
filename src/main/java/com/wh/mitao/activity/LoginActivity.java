/*
 * onCreate wires the phone, QQ and WeChat buttons to LoginPresenter. Presenter answers come back
 * through the LoginView callbacks. On success the login data is stored in AppConfigManager before
 * MainActivity opens, and this screen finishes.
 */
package com.wh.mitao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.core.util.AppConfigManager;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.wh.mitao.R;

import app.login.LoginPresenter;
import app.login.LoginView;
import standin.signin.SocialSignIn;

/**
 * Sign-in by phone, QQ or WeChat; success stores the login and opens the main screen.
 */
@Route(path = "/login_register/login")
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    public LoginPresenter loginPresenter;
    public EditText phoneEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginPresenter = new LoginPresenter(this);
        phoneEdit = findViewById(R.id.phone_edit);
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.qq_button).setOnClickListener(this);
        findViewById(R.id.wechat_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                String phone = phoneEdit.getText().toString().trim();
                // Trimming first means input that is only spaces is rejected with a toast.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // The second argument is the device's Android ID from Settings.Secure.
                loginPresenter.loginByMsg(phone, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), 1);
                break;
            case R.id.qq_button:
                // The account id for the "qq" provider comes from SocialSignIn; the WeChat branch
                // asks for "wechat" the same way.
                loginPresenter.loginByQq(SocialSignIn.accountId(this, "qq"), 1);
                break;
            case R.id.wechat_button:
                loginPresenter.loginByWechat(SocialSignIn.accountId(this, "wechat"), 1);
                break;
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse result) {
        // Response, token and user id are saved before MainActivity starts, so screens opened from
        // it can read them. The user id is stored as text, so 42 becomes "42".
        AppConfigManager.setLoginResponse(result);
        AppConfigManager.setToken(result.getToken());
        AppConfigManager.setUserId(String.valueOf(result.getUserVo().getUserId()));
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen from the back stack.
        finish();
    }

    @Override
    public void onLoginFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onBegin() {
        // onBegin and onFinish bracket each request with the loading indicator.
        showLoading();
    }

    @Override
    public void onFinish() {
        hideLoading();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }
}
