/*
 * Sends feedback text and contact details through NetWorkRequest and reports the outcome to a
 * FeedbackView. Only the failure and success callbacks reach the view. The begin and end hooks are
 * left empty, so the screen gets no loading signal from here.
 */
package com.app.core.mvp.feedback;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Sends the user's feedback with a way to reach them.
 */
public class FeedbackPresenter {

    public FeedbackView view;

    public FeedbackPresenter(FeedbackView feedbackView) {
        view = feedbackView;
    }

    public void submitFeedback(String content, String contact) {
        NetWorkRequest.submitFeedback(content, contact, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                // Only the message reaches the view, and the result object is dropped.
                view.onFeedbackFail(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                view.onFeedbackSuccess();
            }
        }));
    }
}
