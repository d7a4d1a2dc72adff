/*
 * Sends a user id and topic text through NetWorkRequest.releaseTopic and tells a TopicReleaseView
 * the outcome. Success passes the raw result on, and failure passes only the message. The begin
 * and end hooks are left empty.
 */
package com.common.core.mvp.topicrelease;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Sends a new topic card for review.
 */
public class TopicReleasePresenter {

    public TopicReleaseView view;

    public TopicReleasePresenter(TopicReleaseView topicReleaseView) {
        view = topicReleaseView;
    }

    public void releaseTopic(long userId, String text) {
        NetWorkRequest.releaseTopic(userId, text, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String msg) {
                view.onCardError(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The result is not parsed here, and the view decides what to read from it.
                view.onTopicReleased(netWordResult);
            }
        }));
    }
}
