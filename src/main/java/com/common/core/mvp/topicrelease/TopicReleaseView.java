/*
 * Receives the raw result of a topic release, or its error message.
 */
package com.common.core.mvp.topicrelease;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface TopicReleaseView {
    void onTopicReleased(NetWordResult netWordResult);

    void onCardError(String cardError);
}
