/*
 * Sends the account-cancel request and reports its outcome to the view it was given. Success calls
 * onLogout, and failure passes only the message to onFailure. The begin and end callbacks are
 * empty.
 */
package core.base.common.mvp.setting;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Cancels the signed-in user's account.
 */
public class SetMenuPresenter {

    public SetMenuView view;

    public SetMenuPresenter(SetMenuView setMenuView) {
        view = setMenuView;
    }

    public void cancelAccount() {
        NetWorkRequest.cancelAccount(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The success result is not read, so any successful answer counts as signed out.
                view.onLogout();
            }
        }));
    }
}
