/*
 * Sends a phone number change together with its code and reports only the outcome to a PhoneView.
 */
package app.phone;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

public class PhonePresenter {
    public PhoneView view;

    public PhonePresenter(PhoneView phoneView) {
        view = phoneView;
    }

    public void updatePhone(String phone, String code) {
        NetWorkRequest.updatePhone(phone, code, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            // The begin and end hooks are empty, so the view's onBegin and onFinish are not called
            // for this request.
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onUpdatePhoneFail(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Success carries no data to the view; the result is dropped.
                view.onUpdatePhoneSuccess();
            }
        }));

    }
}
