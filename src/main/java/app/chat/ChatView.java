/*
 * Callbacks a chat screen implements to receive send results, report success, incoming messages
 * and the login-required signal.
 */
package app.chat;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.tencent.imsdk.TIMMessage;

import app.common.BaseCallback;

public interface ChatView extends BaseCallback {

    void onNeedLogin();

    void onSendFail(String msg);

    void onSendSuccess(NetWordResult netWordResult);

    void onReportSuccess();

    void onNewMessage(TIMMessage message);
}
