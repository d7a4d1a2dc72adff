/*
 * Loading start and end, then the loaded topics with the requesting action type, or an error.
 */
package com.common.core.mvp.topiclist;

import com.dasc.base_self_innovate.model.OnlineResponse;

import java.util.List;

public interface TopicListView {
    void onBegin();

    void onFinish();

    void onTopicsLoaded(List<OnlineResponse> topics, int actionType);

    void onTopicError(String topicError);
}
