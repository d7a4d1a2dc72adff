/*
 * Runs three login requests that differ only in the credentials sent, and reports the results to a
 * LoginView. Each request forwards onBegin and onEnd to the view's onBegin and onFinish and sends
 * failures to onLoginFail with the callback's message. On success it logs the whole result, parses
 * its data field into a LoginResponse and passes that to onLoginSuccess.
 */
package app.login;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.LoginResponse;

import app.client.core.util.JsonUtils;
import app.client.core.util.Logger;

public class LoginPresenter {

    public LoginView view;

    public LoginPresenter(LoginView loginView) {
        view = loginView;
    }

    /**
     * type is passed through unchanged to userRegQQ.
     */
    public void loginByQq(String qqDuid, int type) {

        NetWorkRequest.userRegQQ(qqDuid, type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                // Login failures go to onLoginFail rather than the inherited onError, so an
                // implementation must handle the two paths separately.
                view.onLoginFail(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                Logger.log("loginQQ:" + JsonUtils.toJson(netWordResult));
                // Only the data field reaches the view; the result's code and message are dropped
                // after logging.
                LoginResponse loginResponse = JsonUtils.fromJson(netWordResult.getData(), LoginResponse.class);
                view.onLoginSuccess(loginResponse);
            }
        }));
    }

    /**
     * Sends phone, uuid and loginLanguage together to userRegMsg; success and failure are handled
     * the same way as in loginByQq.
     */
    public void loginByMsg(String phone, String uuid, int loginLanguage) {

        NetWorkRequest.userRegMsg(phone, uuid, loginLanguage, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onLoginFail(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                Logger.log("loginMsg:" + JsonUtils.toJson(netWordResult));
                LoginResponse loginResponse = JsonUtils.fromJson(netWordResult.getData(), LoginResponse.class);
                view.onLoginSuccess(loginResponse);
            }
        }));
    }

    /**
     * code and loginLanguage go to userRegWechat; the result is handled the same way as in the
     * other two login methods.
     */
    public void loginByWechat(String code, int loginLanguage) {

        NetWorkRequest.userRegWechat(code, loginLanguage, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onLoginFail(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                Logger.log("loginWeChat:" + JsonUtils.toJson(netWordResult));
                LoginResponse loginResponse = JsonUtils.fromJson(netWordResult.getData(), LoginResponse.class);
                view.onLoginSuccess(loginResponse);
            }
        }));
    }
}
