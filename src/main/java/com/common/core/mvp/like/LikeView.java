/*
 * Reports a failed like or unlike request with its result and message.
 */
package com.common.core.mvp.like;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface LikeView {
    void onActionFailed(NetWordResult result, String msg);
}
