/*
 * Receives the outcome of one comment or reply send.
 */
package com.common.core.mvp.comment;

import com.dasc.base_self_innovate.base_network.NetWordResult;

public interface CommentView {
    void onCommentSucceeded();

    void onCommentFailure(NetWordResult result, String msg);
}
