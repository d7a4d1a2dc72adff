/*
 * Requests the topic list and passes every stage to a TopicListView: begin, end, the error
 * message, or on success the parsed OnlineResponse list together with the caller's action type.
 * The request itself takes no arguments. The action type never reaches the server and only tells
 * the view what the result was loaded for.
 */
package com.common.core.mvp.topiclist;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.request.NetWorkRequest;
import com.dasc.base_self_innovate.model.OnlineResponse;

import app.client.core.util.JsonUtils;

/**
 * Loads the next batch of online users and topics; the action type goes back with the list.
 */
public class TopicListPresenter {

    public TopicListView view;

    public TopicListPresenter(TopicListView topicListView) {
        view = topicListView;
    }

    /**
     * The parameter is final so the anonymous callback can capture it.
     */
    public void loadTopics(final int actionType) {
        NetWorkRequest.getTopicList(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                view.onTopicError(msg);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                view.onTopicsLoaded(JsonUtils.fromJsonList(netWordResult.getData(), OnlineResponse.class), actionType);
            }
        }));
    }
}
