/*
 * Connects a chat screen to both the incoming message stream and the server. As an Observer of
 * MessageCenter it hands each incoming TIMMessage to the view, and it issues send and report
 * requests whose NetWorkCallBack events it maps onto ChatView methods. The view is the only state
 * and is set once in the constructor. attach starts message delivery and detach stops it; both
 * also drive the view's onBegin and onFinish, the same hooks the network requests use.
 */
package app.chat;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.tencent.imsdk.TIMMessage;

import java.util.Observable;
import java.util.Observer;

import app.client.core.message.MessageCenter;
import app.client.core.util.JsonUtils;
import app.client.core.util.Logger;

public class ChatPresenter implements Observer {

    public ChatView view;

    @Override
    public void update(Observable o, Object arg) {
        // The notifying Observable must pass a TIMMessage as arg; any other non-null type throws
        // ClassCastException here.
        TIMMessage message = (TIMMessage) arg;
        view.onNewMessage(message);
    }

    public void attach() {
        view.onBegin();
        // java.util.Observable ignores an observer that is already registered, so calling attach
        // twice still delivers each message once, though onBegin fires twice.
        MessageCenter.getInstance().addObserver(this);
    }

    public void detach() {
        view.onFinish();
        MessageCenter.getInstance().deleteObserver(this);
    }

    public ChatPresenter(ChatView chatView) {
        view = chatView;
    }

    public void sendMessage(long sessionId, long userId, int messageType, String content) {
        NetWorkRequest.sendMessage(sessionId, userId, messageType, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                Logger.log("sendChat  onfail:" + JsonUtils.toJson(netWordResult));
                // Code 110001 triggers onNeedLogin, and onSendFail still runs afterwards, so the
                // view gets both calls in that case.
                if (netWordResult.getCode() == 110001) {
                    view.onNeedLogin();
                }
                view.onSendFail(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                Logger.log("sendChat  success:" + JsonUtils.toJson(netWordResult));
                // Codes 0 and 1000 count as sent; NetWorkCallBack calls onSuccess only for these.
                if (netWordResult.getCode() == 0 || netWordResult.getCode() == 1000) {
                    view.onSendSuccess(netWordResult);
                }
            }
        }));
    }

    public void report(long toUserId, int reportType, String reportContent) {
        NetWorkRequest.report(toUserId, reportType, reportContent, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                // Report failures go to the inherited onError rather than a report-specific
                // method, and success passes none of the result to the view.
                view.onError(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                view.onReportSuccess();
            }
        }));
    }
}
